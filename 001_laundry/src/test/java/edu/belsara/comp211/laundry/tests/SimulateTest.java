/*
 * Runs a Student on command text through TerminalIO, reading UTF-8 bytes and writing into a
 * StringOutputStream, then compares the printed lines and the piles. The two entry-point tests
 * swap System.in, out or err for in-memory streams and put them back in finally blocks.
 */
package edu.belsara.comp211.laundry.tests;

import edu.belsara.comp211.laundry.Main;
import edu.belsara.comp211.laundry.command.CommandException;
import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.io.StringOutputStream;
import edu.belsara.comp211.laundry.io.TerminalIO;
import edu.belsara.comp211.laundry.list.BiList;
import edu.belsara.comp211.laundry.list.BiListI;
import edu.belsara.comp211.laundry.student.Student;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

/**
 * The laundry rules that the sample script does not pin down, and the text
 * mode's entry points.
 */
public class SimulateTest extends TestCase {

	static final Shirt whShirt = new Shirt("white");

	static final Pants whPants = new Pants("white");

	static final Socks whSocks = new Socks("white");

	/**
	 * Returns everything the commands printed, with debug off.
	 */
	private static String simulate(Student s, String commands) throws IOException {
		StringOutputStream os = new StringOutputStream();
		s.simulate(new TerminalIO(new ByteArrayInputStream(commands.getBytes("UTF-8")), os), false);
		return os.toString();
	}

	/**
	 * Only the dirty pile varies; the clean piles and the laundry room start empty.
	 */
	private static Student student(BiListI<Garment> dirtyPile) {
		return new Student("J. H. Acker", whShirt, whPants, whSocks, new BiList<Garment>(),
				new BiList<Garment>(), new BiList<Garment>(), dirtyPile, new BiList<BiListI<Garment>>());
	}

	public void testLaunderTakesAtMostFifteen() throws IOException {
		BiList<Garment> dirty = new BiList<Garment>();
		String first = "washed ";
		for (int i = 1; i <= 16; i++) {
			dirty.insertRear(new Socks("s" + i));
			// Builds "washed s1 socks, s2 socks, ..., s15 socks": s1 with no comma, s2 to s15 with
			// one, and s16 left for the second launder.
			first += i == 1 ? "s1 socks" : i <= 15 ? ", s" + i + " socks" : "";
		}
		Student acker = student(dirty);
		assertEquals(first + "\nwashed s16 socks\n", simulate(acker, "launder launder"));
		// Loads come out oldest first: the first launder holds 15 socks, the second the one left
		// over.
		assertEquals(15, acker.laundryRoom().remFront().length());
		assertEquals(1, acker.laundryRoom().remFront().length());
	}

	public void testChangeTakesLeastRecentlyWornFromDirtyPile() throws IOException {
		BiList<Garment> dirty = new BiList<Garment>().insertRear(new Shirt("red"))
				.insertRear(new Shirt("blue")).insertRear(new Pants("grey"));
		Student acker = student(dirty);
		// With a red and a blue shirt in the pile, the rear one, blue, is donned; white goes to
		// the front of the pile and blue leaves it.
		assertEquals("doffed white shirt, donned blue shirt\n", simulate(acker, "change shirt"));
		assertEquals("(white shirt red shirt grey pants)", dirty.toString());
	}

	public void testBadCommandEndsSimulation() throws IOException {
		StringOutputStream os = new StringOutputStream();
		try {
			new Student("J. H. Acker", whShirt, whPants, whSocks).simulate(new TerminalIO(
					new ByteArrayInputStream("outfit wash outfit".getBytes("UTF-8")), os), false);
			fail("No CommandException for a misspelt command");
		} catch (CommandException e) {
			assertEquals("Illegal command", e.getMessage());
		}
		assertEquals("wearing white shirt, white pants, white socks\n", os.toString());
	}

	public void testMainDumpsStateOnStandardErrorWithD() throws IOException {
		PrintStream out = System.out;
		PrintStream err = System.err;
		StringOutputStream os = new StringOutputStream();
		StringOutputStream es = new StringOutputStream();
		try {
			System.setOut(new PrintStream(os, true));
			System.setErr(new PrintStream(es, true));
			// Reads sampleIn from the working directory; -d sends the state dump and command trace
			// to standard error while the outfit text stays on standard output.
			Main.main(new String[] {"-d", "sampleIn"});
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		assertTrue(os.toString().startsWith("wearing white shirt, white pants, white socks\n"));
		assertTrue(es.toString().startsWith("* J. H. Acker's environment is:\n"
				+ "*   Outfit: white shirt, white pants, white socks\n"));
		assertTrue(es.toString().contains("*     (red shirt)\n"));
		assertTrue(es.toString().contains("Command is: receive red shirt\n"));
		assertTrue(es.toString().endsWith("End of File reached\n"));
		assertFalse(os.toString().contains("environment"));
	}

	public void testTerminalIOMainEchoesParsedCommands() throws IOException {
		InputStream in = System.in;
		PrintStream out = System.out;
		StringOutputStream os = new StringOutputStream();
		try {
			// A tab and a newline split words just as spaces do, and the last command may end the
			// input without a newline.
			System.setIn(new ByteArrayInputStream("receive red socks change\tshirt\nfold".getBytes("UTF-8")));
			System.setOut(new PrintStream(os, true));
			TerminalIO.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		assertEquals("Parsed command: receive red socks\nParsed command: change shirt\n"
				+ "Parsed command: fold\n", os.toString());
	}
}
