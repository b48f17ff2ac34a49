/*
 * Generates a nine-row puzzle from the two lines of test.txt, saves the rows joined by
 * concatenateRows to a temporary file, and checks that loading that file gives the same board as
 * loading the rows directly.
 */
package edu.belsara.comp211.sudoku.generate;

import edu.belsara.comp211.sudoku.data.ICellSet;
import edu.belsara.comp211.sudoku.model.GameModel;
import edu.belsara.comp211.sudoku.model.IViewAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import junit.framework.TestCase;

/**
 * Reads puzzle_src/test.txt of the tests' working directory.
 */
public class Test_GeneratePuzzle extends TestCase {

	IViewAdapter nullView = new IViewAdapter() {
		public void setCellViews(Vector<ICellSet> vals) {
		}
		public void showMessageDialog(String msg) {
		}
	};

	public void test_generateAndSave() throws IOException {
		GeneratePuzzle gen = GeneratePuzzle.ONLY;
		Vector<String> lines = gen.loadFile("test.txt");
		assertEquals(2, lines.size());

		Vector<String> rows = gen.generatePuzzle(2, lines);
		assertEquals(9, rows.size());
		assertEquals("3\t5\t-\t-\t-\t-\t-\t9\t-", rows.elementAt(0));
		Vector<String> random = gen.generatePuzzle(0, lines);
		// Index 0 is accepted as matching either of the puzzles built from indices 1 and 2.
		assertTrue(random.equals(rows) || random.equals(gen.generatePuzzle(1, lines)));

		File f = File.createTempFile("puzzle", ".txt");
		f.deleteOnExit();
		gen.saveFile(f, gen.concatenateRows(rows));
		GameModel saved = new GameModel(3, nullView);
		saved.load(f);
		GameModel generated = new GameModel(3, nullView);
		generated.loadStrs(rows);
		assertEquals(generated.getCurrentBoard(), saved.getCurrentBoard());
		// Cell (0,2) is "-" in the first row, and the test expects it to load with nine values.
		assertEquals(9, saved.getCurrentBoard().rows.elementAt(0).elementAt(2).getValueSet().size());
	}
}
