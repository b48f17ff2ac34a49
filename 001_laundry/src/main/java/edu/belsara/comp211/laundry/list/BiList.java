/*
 * Keeps items in a ring of nodes closed by the dummy, and does every insertion and removal through
 * an anonymous iterator whose cursor is a node of that ring. Iterators of one list share its
 * nodes, so a change made through one shows in every other. length, toString and equals each walk
 * from the first item up to the dummy.
 */
package edu.belsara.comp211.laundry.list;

import edu.belsara.comp211.laundry.iterator.BiIteratorI;
import edu.belsara.comp211.laundry.iterator.IteratorException;

/**
 * A circular doubly linked list. A dummy node stands between the last and the first items, so
 * an iterator past the last item rests on it.
 */
public class BiList<T> implements BiListI<T> {

  private static class Node<T> {
    T item;
    Node<T> prev;
    Node<T> next;
  }

  private final Node<T> dummy = new Node<T>();

  /**
   * Linking the dummy to itself makes the empty ring, so first and last both land on the dummy
   * with no null checks.
   */
  public BiList() {
    dummy.prev = dummy;
    dummy.next = dummy;
  }

  public boolean isEmpty() {
    return dummy.next == dummy;
  }

  public int length() {
    int n = 0;
    for (final BiIteratorI<T> it = newIterator(); !it.atEnd(); it.next()) {
      n++;
    }
    return n;
  }

  public BiList<T> insertFront(final T item) {
    newIterator().insert(item);
    return this;
  }

  public BiList<T> insertRear(final T item) {
    // Steps from the last item onto the dummy, or stays on it when the list is empty, so the
    // insert before the dummy lands at the rear.
    final BiIteratorI<T> it = newIterator();
    it.last();
    it.next();
    it.insert(item);
    return this;
  }

  /**
   * On an empty list the cursor starts on the dummy, so currentItem throws IteratorException.
   */
  public T remFront() {
    return removeAt(newIterator());
  }

  public T remRear() {
    final BiIteratorI<T> it = newIterator();
    it.last();
    return removeAt(it);
  }

  private T removeAt(final BiIteratorI<T> it) {
    // Read before remove, which moves the cursor.
    final T item = it.currentItem();
    it.remove();
    return item;
  }

  public BiList<T> newList() {
    return new BiList<T>();
  }

  /**
   * A new iterator stands on the first item, or on the dummy when the list is empty.
   */
  public BiIteratorI<T> newIterator() {
    return new BiIteratorI<T>() {
      Node<T> cursor = dummy.next;

      public void first() {
        cursor = dummy.next;
      }

      public void next() {
        cursor = cursor.next;
      }

      public void prev() {
        cursor = cursor.prev;
      }

      public void last() {
        cursor = dummy.prev;
      }

      public boolean atStart() {
        // The dummy check keeps an empty list, where dummy.next is the dummy, from counting as at
        // the start.
        return cursor != dummy && cursor == dummy.next;
      }

      public boolean atEnd() {
        return cursor == dummy;
      }

      public T currentItem() {
        if (atEnd()) {
          throw new IteratorException("No current item");
        }
        return cursor.item;
      }

      public void insert(final T item) {
        final Node<T> n = new Node<T>();
        n.item = item;
        n.prev = cursor.prev;
        n.next = cursor;
        // Must run before cursor.prev is overwritten, or the old predecessor would never point to
        // the new node.
        cursor.prev.next = n;
        cursor.prev = n;
      }

      public void remove() {
        if (atEnd()) {
          throw new IteratorException("No current item to remove");
        }
        cursor.prev.next = cursor.next;
        cursor.next.prev = cursor.prev;
        cursor = cursor.next;
      }
    };
  }

  /**
   * Items separated by single spaces inside parentheses, e.g. "(1 2 3)" or "()".
   */
  @Override
  public String toString() {
    String s = "";
    for (final BiIteratorI<T> it = newIterator(); !it.atEnd(); it.next()) {
      // Only the first item gets no leading space: items 1, 2, 3 build "1 2 3".
      s += (it.atStart() ? "" : " ") + it.currentItem();
    }
    return "(" + s + ")";
  }

  /**
   * Equal to any BiListI holding equal items in the same order.
   */
  @Override
  public boolean equals(final Object o) {
    if (!(o instanceof BiListI)) {
      return false;
    }
    final BiIteratorI<T> it = newIterator();
    final BiIteratorI<?> other = ((BiListI<?>) o).newIterator();
    while (!it.atEnd() && !other.atEnd()) {
      if (!it.currentItem().equals(other.currentItem())) {
        return false;
      }
      it.next();
      other.next();
    }
    // Both must be at the end, so a list that is a prefix of the other, such as (1 2) and (1 2 3),
    // is unequal.
    return it.atEnd() && other.atEnd();
  }
}
