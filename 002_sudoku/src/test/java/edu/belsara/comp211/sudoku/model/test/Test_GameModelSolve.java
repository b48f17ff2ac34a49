/*
 * Builds small boards with loadStrs from rows of space-separated tokens, where "-" is a blank, a
 * single number a given value and a comma list a set of candidates. reduceBoard and solve each
 * return one of the UtilHostA, UtilHostB or UtilHostC singletons, and the tests check which one
 * along with the cells' candidate sets.
 */
package edu.belsara.comp211.sudoku.model.test;

import edu.belsara.comp211.sudoku.data.Board;
import edu.belsara.comp211.sudoku.data.ICell;
import edu.belsara.comp211.sudoku.data.ICellSet;
import edu.belsara.comp211.sudoku.generate.GeneratePuzzle;
import edu.belsara.comp211.sudoku.model.GameModel;
import edu.belsara.comp211.sudoku.model.IViewAdapter;
import edu.belsara.comp211.sudoku.util.UtilHostA;
import edu.belsara.comp211.sudoku.util.UtilHostB;
import edu.belsara.comp211.sudoku.util.UtilHostC;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import junit.framework.TestCase;

/**
 * The solving, validating and saving methods of GameModel, through a view that records nothing.
 */
public class Test_GameModelSolve extends TestCase {

    IViewAdapter nullView = new IViewAdapter() {
	public void setCellViews(Vector<ICellSet> vals) {
	}
	public void showMessageDialog(String msg) {
	}
    };

    private GameModel load(String... rows) {
	GameModel gm = new GameModel(2, nullView);
	gm.loadStrs(new Vector<String>(Arrays.asList(rows)));
	return gm;
    }

    private HashSet<Integer> values(GameModel gm, int row, int col) {
	return gm.getCurrentBoard().rows.elementAt(row).elementAt(col).getValueSet();
    }

    public void test_validateBoard() {
	assertEquals("Board is solved!", load("1 2 3 4", "3 4 1 2", "2 1 4 3", "4 3 2 1").validateBoard());
	assertEquals("Board is valid, but not solved!", load("1 - 3 4", "3 4 1 2", "2 1 4 3", "4 3 2 1").validateBoard());
	// Each repeat is reported once per unit it breaks: the two 1s share row 0 and block 0 but no
	// column.
	assertEquals("Row #0: Same value appears twice: 1\nBlock #0: Same value appears twice: 1\n",
		load("1 1 3 4", "3 4 - 2", "2 - 4 3", "4 3 2 -").validateBoard());
	// A "0" cell is reported empty in its row, column and block, while the "-" cells of the
	// earlier cases are not.
	assertEquals("Row #1: Empty cell found!\nColumn #2: Empty cell found!\nBlock #1: Empty cell found!\n",
		load("1 2 3 4", "3 4 0 2", "2 1 4 3", "4 3 2 1").validateBoard());
    }

    public void test_reduceBoard() {
	GameModel gm = load("1 2 3 4", "3 4 1 2", "2 1 4 3", "4 3 - 1");
	// The lone blank at (3,2) narrows to the only value its row lacks, and the test expects
	// UtilHostA.
	assertSame(UtilHostA.ONLY, gm.reduceBoard());
	assertEquals(new HashSet<Integer>(Arrays.asList(2)), values(gm, 3, 2));

	gm = load("1 - - -", "- - - -", "- - - -", "- - - -");
	assertSame(UtilHostB.ONLY, gm.reduceBoard());
	// With only the 1 at (0,0), its row and block lose 1, while (2,2), sharing no unit with it,
	// keeps all four.
	assertEquals(new HashSet<Integer>(Arrays.asList(2, 3, 4)), values(gm, 0, 3));
	assertEquals(new HashSet<Integer>(Arrays.asList(2, 3, 4)), values(gm, 1, 1));
	assertEquals(4, values(gm, 2, 2).size());

	// Two 1s in block 0, or a cell whose row already holds all its candidates, make the test
	// expect UtilHostC.
	assertSame(UtilHostC.ONLY, load("1 - - -", "- 1 - -", "- - - -", "- - - -").reduceBoard());
	assertSame(UtilHostC.ONLY, load("1 2 3 1,2,3", "- - - -", "- - - -", "- - - -").reduceBoard());
    }

    public void test_findMinChoiceCell() {
	GameModel gm = load("1 - - -", "- - - 2,3", "3,4 - - -", "- - - -");
	// (1,3) and (2,0) each list two values; the test expects the one reached first in row order.
	assertSame(gm.getCurrentBoard().rows.elementAt(1).elementAt(3), gm.findMinChoiceCell());
	// A solved board gives null.
	assertNull(load("1 2 3 4", "3 4 1 2", "2 1 4 3", "4 3 2 1").findMinChoiceCell());
    }

    public void test_solve() {
	GameModel gm = new GameModel(3, nullView);
	gm.loadStrs(GeneratePuzzle.ONLY.generatePuzzle(1, GeneratePuzzle.ONLY.loadFile("test.txt")));
	Board puzzle = gm.getCurrentBoard().clone();
	assertSame(UtilHostA.ONLY, gm.solve());
	assertEquals("Board is solved!", gm.validateBoard());
	for (int row = 0; row < 9; row++) {
	    for (int col = 0; col < 9; col++) {
		ICell given = puzzle.rows.elementAt(row).elementAt(col);
		// Solving may only narrow a cell: each solved cell's values lie within the puzzle's given
		// set.
		assertTrue(given.getValueSet().containsAll(values(gm, row, col)));
	    }
	}

	// Three cells of a row share two values: every guess fails, and the board stays.
	gm = load("1,2 1,2 1,2 -", "- - - -", "- - - -", "- - - -");
	assertSame(UtilHostC.ONLY, gm.solve());
	assertEquals(new HashSet<Integer>(Arrays.asList(1, 2)), values(gm, 0, 0));
    }

    public void test_saveFile() throws IOException {
	GameModel gm = load("1 0 3 4", "2 1 - 3", "3 4,3,1 1 2", "4 3 2 1");
	File f = File.createTempFile("sudoku", ".txt");
	f.deleteOnExit();
	gm.saveFile(f);
	GameModel loaded = new GameModel(3, nullView);
	loaded.load(f);
	// The model is made with order 3, yet the test expects the order 2 board back from the file.
	assertEquals(gm.getCurrentBoard(), loaded.getCurrentBoard());
    }

    public void test_setOrder() {
	GameModel gm = load("1 2 3 4", "3 4 1 2", "2 1 4 3", "4 3 2 1");
	gm.setOrder(3);
	// setOrder drops the loaded board for a fresh Board of the new order.
	assertEquals(new Board(3), gm.getCurrentBoard());
	assertEquals(9, gm.getCurrentBoard().rows.size());
    }
}
