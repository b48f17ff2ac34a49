package edu.belsara.comp211.sudoku.model.test;

import edu.belsara.comp211.sudoku.data.Board;
import edu.belsara.comp211.sudoku.data.ICellSet;
import edu.belsara.comp211.sudoku.model.GameModel;
import edu.belsara.comp211.sudoku.model.IViewAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import junit.framework.TestCase;

import org.junit.Test;

/**
 * Loads fixture files by relative path, so the tests must run with those text files in the working
 * directory.
 */
public class Test_GameModel extends TestCase {
    
    // Dummy anonymous class implementation for testing load()
    IViewAdapter nullView = new IViewAdapter() {
	public void setCellViews(Vector<ICellSet> vals) {
	    System.out.println("IViewAdapter.setCellViews() called.");
	}
	public void showMessageDialog(String msg) {
	    System.out.println("IViewAdapter.showMessageDialog: msg = " + msg);
	}
    };
    
    /**
     * Helper to make a Sudoku Board object for testing.
     * A positive value sets that value, a negative value sets the entire
     * cell domain and zero leaves the cell empty.
     */
    private Board makeBoard(int order, int[][] vals) {
	Board result = new Board(order); // start with an empty board

	for (int row = 0; row < result.rows.size(); row++)
	    for (int col = 0; col < result.rows.elementAt(row).size(); col++) {
			if (vals[row][col] > 0)
			    result.rows.elementAt(row).elementAt(col).getValueSet().add(vals[row][col]);
			else if (vals[row][col]< 0) {
			    // A negative entry fills the cell with every value 1..order*order, e.g. 1..4 for
			    // order 2.
			    for (int i = 1; i <= order*order; i++) // set entire cell domain
                     result.rows.elementAt(row).elementAt(col).getValueSet().add(i);
			}
	    }
	return result;
    }
    
   @Test public void test_Load() {
	int testVals[][] = { {1, 2, 3, 4}, {2, 1, 4, 3}, {3, 4, 1, 2}, {4, 3, 2, 1} }; // order 2 Sudoku
	int order = 2;
	GameModel gm = new GameModel(order, nullView);
	Board board = makeBoard(order, testVals);
	System.out.println("board = \n" + board);
	// Equality against the clone is checked first, so a failing load assertion is not caused by
	// clone.
	assertEquals("Board.clone equality test", board, board.clone()); // be sure clone works
	gm.load(new File("solved_order2.txt"));
	
	assertEquals("GameModel.load of solved_order2.txt", board, gm.getCurrentBoard());
	
	// The zero leaves a cell empty and the -1 fills a cell with its whole domain 1..4.
	testVals = new int[][] { {1, 0, 3, 4}, {2, 1, -1, 3}, {3, 4, 1, 2}, {4, 3, 2, 1} }; // order 2 Sudoku
	
	board = makeBoard(order, testVals);
	System.out.println("board = \n" + board);
	// Cell (2,1) already holds 4; adding 3 and 1 gives it three candidates.
	board.rows.elementAt(2).elementAt(1).getValueSet().add(3);
	board.rows.elementAt(2).elementAt(1).getValueSet().add(1);
	assertEquals("Board.clone equality test #2", board, board.clone()); // be sure clone works
	gm.load(new File("loadtest_order2.txt"));
	assertEquals("GameModel.load of loadtest_order2.txt", board, gm.getCurrentBoard());

	
	// The same model, built for order 2, is reused here to load an order 3 file.
	order = 3;
	
	testVals = new int[][] {
		{8, 5, 1, 4, 9, 2, 7, 3, 6}, 
		{9, 7, 3, 5, 6, 8, 2, 1, 4}, 
		{2, 4, 6, 1, 3, 7, 5, 8, 9}, 
		{1, 3, 4, 7, 8, 6, 9, 2, 5}, 
		{5, 2, 7, 3, 1, 9, 6, 4, 8}, 
		{6, 8, 9, 2, 5, 4, 3, 7, 1}, 
		{7, 1, 2, 6, 4, 5, 8, 9, 3}, 
		{3, 6, 8, 9, 7, 1, 4, 5, 2}, 
		{4, 9, 5, 8, 2, 3, 1, 6, 7}  }; 
	
	board = makeBoard(order, testVals);
	System.out.println("board = \n" + board);
	assertEquals("Board.clone equality test #3", board, board.clone()); // be sure clone works
	gm.load(new File("order3_easy1_solved.txt"));
	
	assertEquals("GameModel.load of order3_easy1_solved.txt", board, gm.getCurrentBoard());
    }

   @Test public void test_LoadMalformedRow() {
	final Vector<Vector<ICellSet>> shown = new Vector<Vector<ICellSet>>();
	GameModel gm = new GameModel(2, new IViewAdapter() {
	    public void setCellViews(Vector<ICellSet> vals) {
		shown.add(vals);
	    }
	    public void showMessageDialog(String msg) {
	    }
	});
	gm.loadStrs(new Vector<String>(Arrays.asList("1 2 3 4", "3 4 1")));
	// The emptied board is the one the view shows.
	assertSame("view after a malformed row", gm.getCurrentBoard().blks, shown.lastElement());
    }
}
