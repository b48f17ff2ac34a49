package edu.belsara.comp211.laundry.ui;

import edu.belsara.comp211.laundry.command.Command;
import edu.belsara.comp211.laundry.command.CommandVisitor;
import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.io.IOProcess;
import edu.belsara.comp211.laundry.iterator.ReadIteratorI;
import edu.belsara.comp211.laundry.list.BiListI;
import edu.belsara.comp211.laundry.list.EnumI;
import edu.belsara.comp211.laundry.student.Student;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The model for a particular student.
 * 
 */

public class StudentModel {

	/**
	 * The student being managed by this StudentModel
	 */
	
	private Student student;

	/**
	 * The CommandVisitor being used for processing instructions to the Student
	 */
	
	private CommandVisitor<Void> commandVisitor;

	/**
	 * Sets the student to be modeled by this StudentModel
	 * 
	 * @param pStudent
	 *            The student to model
	 * @param pIOProcess
	 *            The IOProcess to use for this model. This IOProcess will be
	 *            used for creating the student's CommandVisitor.
	 */
	
	protected void setStudent(Student pStudent, IOProcess pIOProcess) {
		student = pStudent;
		// With a null IOProcess the student changes but the previous command visitor is kept, and
		// stays null if none was set before.
		if (pIOProcess != null) {
			commandVisitor =
					student.getCommandVisitor(pIOProcess, false);
		}
	}

	/**
	 * Executes the given Command using the student's CommandVisitor.
	 * 
	 * @param pCommand
	 *            The command to execute.
	 */
	
	protected void executeCommand(Command pCommand) {
		// Throws if no IOProcess has yet been given to setStudent, because the visitor is still
		// null.
		pCommand.accept(commandVisitor);
	}

	/**
	 * Provides a list the student's current garments (i.e. those currently
	 * being worn)
	 * 
	 * @return a List of Garments, with first element being the student's shirt,
	 *         second their pants, and third their socks
	 */
	
	protected List<Garment> currentGarments() {
		// Order is fixed at shirt, pants, socks; callers rely on the index.
		List<Garment> garments = new ArrayList<Garment>(3);
		garments.add(student.shirt());
		garments.add(student.pants());
		garments.add(student.socks());
		return garments;
	}

	/**
	 * Converts the given EnumI (typically a clean/dirty pile) to a List for use
	 * in populating a JList
	 * 
	 * @param inputEnum
	 *            The EnumI to convert to a List
	 * @return A List containing all the elements of inputEnum
	 */
	
	private <T> List<T> convertToList(EnumI<T> inputEnum) {
		// Takes a snapshot: later changes to the pile do not appear in the returned list.
		List<T> result = new LinkedList<T>();
		ReadIteratorI<T> readIter = inputEnum.newIterator();
		// Walks from the iterator's start to its end; an empty pile gives an empty list.
		while (!readIter.atEnd()) {
			result.add(readIter.currentItem());
			readIter.next();
		}
		return result;
	}

	/**
	 * Returns a list of all items in the student's clean shirt pile
	 * 
	 * @return a list of all items in the student's clean shirt pile
	 */
	
	protected List<Garment> cleanShirts() {
		return convertToList(student.cleanShirts());
	}

	/**
	 * Returns a list of all items in the student's clean pants pile
	 * 
	 * @return a list of all items in the student's clean pants pile
	 */
	
	protected List<Garment> cleanPants() {
		return convertToList(student.cleanPants());
	}

	/**
	 * Returns a list of all items in the student's clean socks pile
	 * 
	 * @return a list of all items in the student's clean socks pile
	 */
	
	protected List<Garment> cleanSocks() {
		return convertToList(student.cleanSocks());
	}

	/**
	 * Returns a list of all items in the student's dirty pile
	 * 
	 * @return a list of all items in the student's dirty pile
	 */
	
	protected List<Garment> dirtyPile() {
		return convertToList(student.dirtyPile());
	}

	/**
	 * Returns a list of all the piles of garments in the student's laundry
	 * pile. Note that the piles themselves are not indicated, and that a
	 * separate Garment object (null) is used to indicate the separation between
	 * piles for appropriate rendering in our JList.
	 * 
	 * @return a list of all the piles of garments in the student's laundry pile
	 */
	
	protected List<Garment> laundryRoom() {
		// Null marks the end of each pile; the cell renderer draws a divider for any non-garment
		// value.
		final Garment separator = null; // TODO: need a separator object
		final BiListI<BiListI<Garment>> laundryPiles =
				student.laundryRoom();

		List<Garment> result = new LinkedList<Garment>();
		ReadIteratorI<BiListI<Garment>> readIter = laundryPiles.newIterator();
		while (!readIter.atEnd()) {
			result.addAll(convertToList(readIter.currentItem()));
			// A separator follows every pile, including the last, so n piles give n separators;
			// with no piles the result is empty.
			result.add(separator);
			readIter.next();
		}
		return result;
	}
}
