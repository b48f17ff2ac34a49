/*
 * Turns puzzle lines, read from a file under puzzle_src, into tab-separated board rows and writes
 * text to a chosen file. The private constructor leaves ONLY as the single instance.
 */
package edu.belsara.comp211.sudoku.generate;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Random;
import java.util.Vector;

public class GeneratePuzzle {

	public static final GeneratePuzzle ONLY = new GeneratePuzzle();

	private GeneratePuzzle() {
		super();
	}

	public Vector<String> loadFile(String filename) {
		Vector<String> lines = new Vector<String>();
		String FS = File.separator;
		File f = new File("puzzle_src" + FS + filename);
		// On a read error the stack trace is printed, and whatever lines were read so far,
		// possibly none, are returned.
		try (BufferedReader br = new BufferedReader(new FileReader(f))) {
			String line = br.readLine();
			while (null != line) {
				lines.add(line);
				line = br.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lines;
	}

	private Random rand = new Random();

	public Vector<String> generatePuzzle(int idx, Vector<String> lines) {
		Vector<String> result = new Vector<String>();

		String temp = "";
		if (0 == idx) {
			// Index 0 picks a random puzzle numbered 1 to size; with no lines, nextInt throws.
			idx = rand.nextInt(lines.size()) + 1;
		}
		String line = lines.elementAt(idx - 1);
		// An 81-character line gives 9 cells per row. Each character is one cell, 0 becomes "-",
		// and a row closes after every ninth character.
		int order2 = (int) Math.round(Math.sqrt(line.length()));
		for (int i = 0; i < line.length(); ++i) {
			String s = line.substring(i, i + 1);
			if (s.equals("0"))
				s = "-";
			if (0 == (i + 1) % order2) {
				result.add(temp + s);
				temp = "";
			} else {
				temp += s + "\t";
			}
		}
		return result;
	}

	public String concatenateRows(Vector<String> rowStrs) {
		String result = "";
		for (int row = 0; row < rowStrs.size(); ++row) {
			result += rowStrs.elementAt(row) + "\n";
		}
		return result;
	}

	/**
	 * @return false if the file could not be written
	 */
	public boolean saveFile(File selectedFile, String text) {
		try (BufferedWriter fw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
				selectedFile), "UTF-8"))) {
			// Each line is written followed by the platform line separator from newLine.
			String[] strs = text.split("\n");
			for (String s : strs) {
				fw.write(s);
				fw.newLine();
			}
			fw.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
