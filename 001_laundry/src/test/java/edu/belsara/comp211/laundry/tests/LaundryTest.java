package edu.belsara.comp211.laundry.tests;

import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.io.StringOutputStream;
import edu.belsara.comp211.laundry.io.TerminalIO;
import edu.belsara.comp211.laundry.list.BiList;
import edu.belsara.comp211.laundry.list.BiListI;
import edu.belsara.comp211.laundry.student.Student;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import junit.framework.TestCase;

/**
 * Example that simulates a student doing laundry. Start with preliminary
 * information about the pants, shirt, and socks, receive some garments, and
 * complete laundry cycle after a few times.
 * 
 */

public class LaundryTest extends TestCase {

	static final Shirt whShirt = new Shirt("white");

	static final Pants whPants = new Pants("white");

	static final Socks whSocks = new Socks("white");

	/**
	 * Compares the output collected in a stream to the predetermined answer
	 * stored in a file.
	 * 
	 * @param os
	 *            the stream holding the output to check
	 * @param answer
	 *            the file holding the expected output
	 */
	
	static void compareFiles(StringOutputStream os, File answer)
			throws IOException {
		BufferedReader testRdr = new BufferedReader(new StringReader(os
				.toString()));
		try (BufferedReader answerRdr = new BufferedReader(new FileReader(answer))) {
			compareReaders(testRdr, answerRdr);
		}
	}

	/**
	 * Compares the result to the answer from the files that was predetermined.
	 * 
	 * @param test
	 *            The file holding the result to be compared
	 * @param answer
	 *            The file holding the expected answer
	 */
	
	static void compareFiles(File test, File answer) throws IOException {
		try (BufferedReader testRdr = new BufferedReader(new FileReader(test));
				BufferedReader answerRdr = new BufferedReader(new FileReader(answer))) {
			compareReaders(testRdr, answerRdr);
		}
	}

	/**
	 * Compares the two readers line by line; a missing line counts as an
	 * empty one.
	 * 
	 * @param testRdr
	 *            The reader for the result to be compared
	 * @param answerRdr
	 *            The reader for the answer to the result.
	 */
	
	private static void compareReaders(BufferedReader testRdr,
			BufferedReader answerRdr) throws IOException {

		// Lines are compared in order until either reader runs out. The line where one side ends
		// is compared against an empty string, so a missing trailing line passes only if the other
		// side's line is blank.
		String answerText = "";
		String testText = "";
		for (int linectr = 0;; ++linectr) {
			String answerLine = answerRdr.readLine();
			if (answerLine != null) {
				answerText = answerLine;
			} else {
				answerText = "";
			}
			String testLine = testRdr.readLine();
			if (testLine != null) {
				testText = testLine;
			} else {
				testText = "";
			}

			assertEquals("line [" + linectr + "] mismatch.", answerText,
					testText);

			// The check happens after the assert, so the final pair of lines is still compared
			// before stopping.
			if (testLine == null || answerLine == null) {
				break;
			}
		}
	}

	/**
	 * Runs a simulation of a student on the commands read from the input file
	 * and compares the collected output to the expected output file.
	 * 
	 * @param prefix
	 *            prefix of the input ("In") and output ("Out") file names
	 */
	
	public void runTestSimulate(String prefix) throws IOException {
		// For the prefix "sample" this reads commands from the file "sampleIn" and expects output
		// to match "sampleOut", both relative to the working directory.
		String inName = prefix + "In";
		String outName = prefix + "Out";
		StringOutputStream temp = new StringOutputStream();
		TerminalIO ioProc = new TerminalIO(inName, temp);
		Student acker = new Student("J. H. Acker", whShirt, whPants, whSocks);

		// Output goes to an in-memory stream so it can be compared with the expected file
		// afterwards.
		acker.simulate(ioProc, false);
		File out = new File(outName);
		compareFiles(temp, out);
	}

	/**
	 * Test for the sample user information.
	 */
	
	public void testSample() throws IOException {
		runTestSimulate("sample");
	}

	/**
	 * Does the converting of the string to a stream.
	 * 
	 * @param s
	 *            The string that converts to a byte stream
	 */
	
	private static InputStream convertToStream(String s)
			throws UnsupportedEncodingException {
		// Encoded as UTF-8 so the bytes do not depend on the platform's default charset.
		return new ByteArrayInputStream(s.getBytes("UTF-8"));
	}

	/**
	 * Testing if a student receives laundry when simulating.
	 */
	
	public void testReceive() throws IOException {
		// Commands are separated by spaces, not newlines: two receives followed by a change of
		// shirt.
		InputStream is = convertToStream("receive Hawaiian shirt " + "receive "
				+ "purple shirt change shirt");
		StringOutputStream os = new StringOutputStream();
		TerminalIO ioProc = new TerminalIO(is, os);
		Student acker = new Student("J. H. Acker", whShirt, whPants, whSocks);

		acker.simulate(ioProc, false);

		BiList<Garment> emptyGarments = new BiList<Garment>();
		Shirt hiShirt = new Shirt("Hawaiian");
		Shirt puShirt = new Shirt("purple");

		// The purple shirt is worn, so only the Hawaiian one stays in the clean pile.
		BiList<Garment> shirts = new BiList<Garment>().insertFront(hiShirt);

		// Changing shirts puts the white shirt that was worn into the dirty pile.
		BiList<Garment> dirtyPile = new BiList<Garment>().insertFront(whShirt);

		// Compared with equals, so the expected piles must match the actual ones in content.
		Student answer = new Student("J. H. Acker", puShirt, whPants, whSocks,
				shirts, emptyGarments, // clean pants
				emptyGarments, // clean socks
				dirtyPile, new BiList<BiListI<Garment>>());
		assertEquals("CorrectFinalState", answer, acker);

		String output = "received Hawaiian shirt\n"
				+ "received purple shirt\n"
				+ "doffed white shirt, donned purple shirt\n";
		assertEquals("CorrectStreamOutput", output, os.toString());
	}
}
