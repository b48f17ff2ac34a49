/*
 * Drives a StudentModel one command at a time with executeCommand, instead of simulate, and checks
 * that its list views match the student's state afterwards.
 */
package edu.belsara.comp211.laundry.ui;

import edu.belsara.comp211.laundry.command.Command;
import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.io.IOProcess;
import edu.belsara.comp211.laundry.io.StringOutputStream;
import edu.belsara.comp211.laundry.io.TerminalIO;
import edu.belsara.comp211.laundry.student.Student;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import junit.framework.TestCase;

public class StudentModelTest extends TestCase {

	public void testListsFollowCommands() throws IOException {
		IOProcess io = new TerminalIO(new ByteArrayInputStream(("receive red shirt receive blue socks "
				+ "receive green pants change shirt launder change socks").getBytes("UTF-8")),
				new StringOutputStream());
		StudentModel model = new StudentModel();
		model.setStudent(new Student("J. H. Acker", new Shirt("white"), new Pants("white"),
				new Socks("white")), io);
		// Takes commands from the same io the model was set up with, in the order read.
		for (Command c = io.nextCommand(); c != null; c = io.nextCommand()) {
			model.executeCommand(c);
		}
		// Worn: the red shirt from change shirt and the blue socks from change socks, pants
		// unchanged; green pants stay clean since no change pants runs.
		assertEquals(Arrays.<Garment>asList(new Shirt("red"), new Pants("white"), new Socks("blue")),
				model.currentGarments());
		assertEquals(Arrays.<Garment>asList(new Pants("green")), model.cleanPants());
		assertTrue(model.cleanShirts().isEmpty());
		// The white socks doffed after launder stay on the dirty pile, while the white shirt went
		// into the load.
		assertEquals(Arrays.<Garment>asList(new Socks("white")), model.dirtyPile());
		assertEquals(Arrays.<Garment>asList(new Shirt("white"), null), model.laundryRoom());
	}
}
