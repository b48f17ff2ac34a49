/*
 * Tests the BiList through its BiListI interface. It checks emptiness and the parenthesised string
 * form, insertion and removal at both ends along with length, and a walk with a two-way iterator.
 * That walk inserts at the end position, removes items from the back, and checks that an operation
 * with no current item throws IteratorException. EMPTY and TWO are static and only read. TWO_FIVE
 * is an instance field, so each test method sees its own list.
 */
package edu.belsara.comp211.laundry.tests;

import edu.belsara.comp211.laundry.iterator.BiIteratorI;
import edu.belsara.comp211.laundry.iterator.IteratorException;
import edu.belsara.comp211.laundry.list.BiList;
import edu.belsara.comp211.laundry.list.BiListI;

import junit.framework.TestCase;

/**
 * unit test for lists
 */
public class BiListTest extends TestCase {

	/**
	 * Shared by all test methods; none of them changes it.
	 */
	static final BiListI<Integer> EMPTY = new BiList<Integer>();

	/**
	 * insertFront returns the list itself, which lets the build be chained into a constant.
	 */
	static final BiListI<Integer> TWO = new BiList<Integer>().insertFront(2);

	/**
	 * Built as (2 5) for each test, since testNewListAndIterator changes it through an iterator.
	 */
	final BiListI<Integer> TWO_FIVE = new BiList<Integer>()
			.insertFront(2).insertRear(5);

	/**
	 * Test isEmpty method
	 */
	
	public void testIsEmpty() {
		assertTrue("Empty isEmpty", EMPTY.isEmpty());
		assertTrue("TWO is non-empty", !TWO.isEmpty());
		assertTrue("TWO_FIVE is non-empty", !TWO_FIVE.isEmpty());
	}
	
	/**
	 * Test the string representation of lists
	 */
	
	public void testToString() {
		assertEquals("Print Empty", "()", EMPTY.toString());
		assertEquals("Print TWO", "(2)", TWO.toString());
	}

	/**
	 * Test of insert and rem methods (insert constructs the front and end of
	 * the
	 * BiList, rem methods removes from the front and the end of the BiList)
	 */
	
	public void testListInsertRemAndLength() {
		BiListI<Integer> b = new BiList<Integer>();
		assertEquals("b is empty", "()", b.toString());
		assertEquals("b has zero length", 0, b.length());

		// insertFront returns b itself, so the string and the length checked next both describe b.
		assertEquals("b is '(2)'", "(2)", b.insertFront(2).toString());
		assertEquals("b has length 1", 1, b.length());

		assertEquals("b is '(1 2)'", "(1 2)", b.insertFront(1).toString());
		assertEquals("b has length 2", 2, b.length());

		assertEquals("b is '(1 2 3)'", "(1 2 3)", b.insertRear(3).toString());
		assertEquals("b has length 3", 3, b.length());

		// remRear returns the removed element, which is unboxed to int here: (1 2 3) gives 3 and
		// leaves (1 2).
		int last = b.remRear();
		assertEquals("last is 3", 3, last);
		assertEquals("b is '(1 2)'", "(1 2)", b.toString());
		assertEquals("b has length 2", 2, b.length());

		last = b.remRear();
		assertEquals("last is 2", 2, last);
		assertEquals("b is '(1)'", "(1)", b.toString());
		assertEquals("b has length 1", 1, b.length());

		last = b.remRear();
		assertEquals("last is 1", 1, last);
		assertEquals("b is empty", "()", b.toString());
		assertEquals("b has length 0", 0, b.length());

		// Refilling the list after it was emptied checks that both ends link up again: (2), then
		// (2 3), then (1 2 3).
		assertEquals("b is '(2)'", "(2)", b.insertRear(2).toString());
		assertEquals("b is '(2 3)'", "(2 3)", b.insertRear(3).toString());
		assertEquals("b is '(1 2 3)'", "(1 2 3)", b.insertFront(1).toString());

		int first = b.remFront();
		assertEquals("first is 1", 1, first);
		assertEquals("b is '(2 3)'", "(2 3)", b.toString());

		first = b.remFront();
		assertEquals("first is 2", 2, first);
		assertEquals("b is '(3)'", "(3)", b.toString());

		first = b.remFront();
		assertEquals("first is 3", 3, first);
		assertEquals("b is empty", "()", b.toString());
	}

	/**
	 * Test of newList and newIterator methods in List
	 */
	
	public void testNewListAndIterator() {
		assertTrue("newList() is empty", TWO.newList().isEmpty());
		// Compared by reference: newList must return a new instance, not the receiver.
		assertTrue("newList() is distinct", EMPTY != EMPTY.newList());

		BiIteratorI<Integer> it = TWO_FIVE.newIterator();

		// A new iterator starts on the first item, so it is at the start and not at the end.
		int current = it.currentItem();
		assertEquals("current = 2", 2, current);
		assertTrue("it atStart()", it.atStart());
		assertTrue("it not atEnd()", !it.atEnd());

		it.next();
		assertEquals("next is 5", Integer.valueOf(5), it.currentItem());
		current = it.currentItem();
		assertEquals("current = 5", 5, current);
		assertTrue("it not atStart()", !it.atStart());
		assertTrue("it not atEnd()", !it.atEnd());

		it.next();
		// Past the last item the iterator is at the end position and has no current item.
		assertTrue("it atEnd()", it.atEnd());

		// Inserting at the end position appends at the rear, giving (2 5 10), and the iterator
		// stays at the end.
		it.insert(10);
		assertEquals("TWO_FIVE = '(2 5 10)'", "(2 5 10)", TWO_FIVE.toString());
		assertTrue("it atEnd()", it.atEnd());
		assertEquals("length is 3", 3, TWO_FIVE.length());

		it.first();
		assertTrue("it atStart()", it.atStart());
		current = it.currentItem();
		assertEquals("current = 2", 2, current);

		it.last();
		current = it.currentItem();
		assertEquals("current = 10", 10, current);

		// Removing 10 leaves (2 5) and moves the iterator to the end position.
		it.remove();
		assertTrue(it.atEnd());
		assertEquals("length = 2", 2, TWO_FIVE.length());

		// prev from the end position lands on the last item, 5.
		it.prev();
		current = it.currentItem();
		assertEquals("current = 5", 5, current);

		it.remove();
		assertTrue("it atEnd", it.atEnd());

		// With only (2) left, prev from the end reaches 2, which is also the start.
		it.prev();
		assertTrue("it atStart", it.atStart());

		// Removing the only item empties the list, and the iterator then reports the end position
		// but not the start.
		it.remove();
		assertTrue("it not atStart", !it.atStart());
		assertTrue("it atEnd (list is circular)", it.atEnd());

		// The empty catch is the passing path, because with no current item remove must throw
		// IteratorException.
		try {
			it.remove();
			fail("Exception not thrown for remove with no currentItem");
		} catch (IteratorException e) {
		}

		try {
			// currentItem must also throw on the empty list.
			it.currentItem();
			fail("Exception not thrown for currentItem with no currentItem");
		} catch (IteratorException e) {
		}
	}
}
