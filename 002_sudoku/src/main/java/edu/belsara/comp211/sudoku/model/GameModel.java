package edu.belsara.comp211.sudoku.model;

import edu.belsara.comp211.sudoku.data.ACellVisitor;
import edu.belsara.comp211.sudoku.data.Board;
import edu.belsara.comp211.sudoku.data.ICell;
import edu.belsara.comp211.sudoku.data.ICellSet;
import edu.belsara.comp211.sudoku.data.ICellVisitor;
import edu.belsara.comp211.sudoku.generate.GeneratePuzzle;
import edu.belsara.comp211.sudoku.util.IUtilHostABC;
import edu.belsara.comp211.sudoku.util.IUtilHostABCD;
import edu.belsara.comp211.sudoku.util.IUtilVisitorABC;
import edu.belsara.comp211.sudoku.util.IUtilVisitorABCD;
import edu.belsara.comp211.sudoku.util.UtilHostA;
import edu.belsara.comp211.sudoku.util.UtilHostB;
import edu.belsara.comp211.sudoku.util.UtilHostC;
import edu.belsara.comp211.sudoku.util.UtilHostD;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

/**
 * This is the Model of the Sudoku application. This class implements the functionality
 * of the Sudoku game, including board representation and algorithms for solving a
 * correctly configured board and validating possible solutions.
 *
 */
public class GameModel {

	private IViewAdapter view;
	private int order = 3;
	private Board currentBoard;

	/**
	 * Construct a Sudoku game with a square board. 
	 * @param order is the number of blocks wide a Sudoku board will be, where each
	 *        block will have order number of cells in each row and column. A 3x3 board
	 *        is the classic Sudoku board. 
	 * @param view is the GUI View that displays the board.
	 *        The "view" must implement a very minimal interface IViewAdapter.
	 */
	public GameModel(int order, IViewAdapter view) {
		this.view = view;
		setOrder(order);
	}

	/**
	 * Set the order (size) of the Sudoku puzzle that will be displayed and solved.
	 * @param order is the number of cells in each row and column of a block.  
	 */
	public void setOrder(int order) {
		// The vals array built below is never passed on; only the new Board decides the cells
		// shown.
		this.order = order;
		int order2 = order * order;
		int[][] vals = new int[order2][order2];
		for (int i=0; i<vals.length; i++) {
			for (int j=0; j<vals[i].length; j++) {
				vals[i][j] = order2 * i + j;
			}
		}
		currentBoard = new Board(order);
		// The view receives the block sets, matching GameFrame.addCells, which lays out one panel
		// per block.
		view.setCellViews(currentBoard.blks);
	}
	
	/**
	 * Fill the cell with all possible integers from 1 to order2, inclusive. Used for
	 * file entries of a single dash.
	 * @param c is the cell to fill with the allowable values. 
	 * @param order2 is order * order, equals number of columns in a board, etc.
	 * @return the same cell, c, now containing the values 1...order2. 
	 */
	private ICell fillWithAllValues(ICell c, int order2) {
		// For order 3, order2 is 9, so the cell gets the guesses 1 through 9; values already in
		// the set stay.
		for (int i=1; i<=order2; i++) {
			c.getValueSet().add(i);
		}
		return c;
	}
	
	/**
	 * Read the configuration file for the Sudoku puzzle. The file will contain lines
	 * for each row of the puzzle, where each line has a number of entries corresponding
	 * to the number of columns. Entries are separated by whitespace.
	 * A dash, "-", means all values are possible for that cell, while a single 0 leaves
	 * the cell without any values.
	 * @param selectedFile is the file storing the Sudoku puzzle configuration.
	 * @return the vector of rows of strings to be parsed by loadStrs. 
	 */
	public Vector<String> readFile(File selectedFile) {
		Vector<String> rowStrs = new Vector<String>();
		// Any read failure is logged and shown, and the lines read so far are returned, so a bad
		// file yields a short or empty vector that loadStrs then rejects or passes over.
		try (BufferedReader br = new BufferedReader(new FileReader(selectedFile))) {
			for (String line=br.readLine(); null != line; line=br.readLine()) {
				rowStrs.add(line);
			}
		} catch (Exception e) {
			System.err.println("GameModel.load: Error reading file \""+selectedFile+"\": "+e);
			e.printStackTrace();
			view.showMessageDialog("Error reading file \""+selectedFile+"\": "+e);
		}
		return rowStrs;
	}
	
	/**
	 * Load the game board from a collection of strings where each string corresponds
	 * to a row. Entries in a row are separated by whitespace. This method
	 * will try to infer the dimension of the Sudoku board automatically by taking the square
	 * root of the number of entries in the first row. Other rows must have this
	 * same number of entries, otherwise loading fails. The entries within a
	 * record are expected to be comma-separated numbers corresponding to board values,
	 * with the exception of a single dash indicating all values were possible or a single
	 * "0" leaving the cell without any values. 
	 * @param rowStrs is a vector of configuration strings, one for each row of the Sudoku
	 * puzzle to be loaded.
	 */
	public void loadStrs(Vector<String> rowStrs) {
		try {
			int order = 0;
			int order2 = 0;
			int nrows = 0;
			Board newBoard = null;
			for (; nrows<rowStrs.size(); nrows++) {
				String line = rowStrs.elementAt(nrows);
				// Runs of whitespace split entries, but leading whitespace yields an empty first
				// entry that counts toward the row length.
				String[] svals = line.split("[\\s]+");
				if (0 == order) {
					// The first row fixes the size: 9 entries gives order 3 and order2 9, and 10
					// entries gives -1 and fails.
					order = getRoot(svals.length);
					if (-1 == order) {
						throw new IllegalArgumentException("GameModel.load: "+
								"A line has the incorrect number of elements: "+svals.length+
								" is not the square of an integer value.");
					}
					order2 = order * order;
					newBoard = new Board(order);
				} else {
					if (order2 != svals.length) {
						throw new IllegalArgumentException("GameModel.loadStrs: "+
								"A line has the incorrect number of elements, "+
								svals.length+", instead of "+order2);
					}
				}
				for (int col=0; col<svals.length; col++) {
					if ("-".equals(svals[col])) {
						fillWithAllValues(newBoard.rows.elementAt(nrows).elementAt(col), order2);
					} else {
						String[] sSubVals = svals[col].split("[,]");
						for (String s : sSubVals) {
							int x = Integer.parseInt(s);
							// A lone 0 leaves the cell with no values; a 0 inside a comma list
							// such as "0,3" is instead rejected as out of range.
							if (0 == x && 1 == sSubVals.length) {
								break;
							}
							if (x<1 || x>order2) {
								throw new IllegalArgumentException("GameMode.loadStrs: "+
										"Out of range value encountered: "+x+" is not within"+
										" [1, "+order2+"]");
							}
							newBoard.rows.elementAt(nrows).elementAt(col).getValueSet().add(x);
						}
					}
				}
			}	
			// An empty vector leaves order2 at 0 with nrows 0, so it passes this check and
			// newBoard stays null below, keeping the current board.
			if (nrows != order2) {
				throw new IllegalArgumentException("GameModel.load: Invalid number of rows, "+nrows+
						", which should be "+order2);
			}
			if (null != newBoard) {
				// The board and order change only after every row parsed, so a failed parse never
				// leaves a half-filled board in place.
				setCurrentBoard(newBoard);
			}
		} catch (Exception e) {
			System.err.println("GameModel.load: Error parsing row strings: "+e);
			e.printStackTrace();
			
			// On failure the board is replaced by an empty Board of the model's order (the local
			// order is out of scope here), and the view shows it.
			setCurrentBoard(new Board(order));
		}
	}
	
	/**
	 * Loads a new board from a file and displays it.
	 * If a problem occurs, the board will be reset to an empty one.
	 * @param selectedFile is the file storing the Sudoku puzzle configuration.
	 */
	public void load(File selectedFile) {
		loadStrs(readFile(selectedFile));
	}
	
	/**
	 * Determine whether the current Sudoku board is correct.
	 * @return a message indicating if the board is valid but not solved, invalid configuration,
	 * or is correct. If there is at least one error with the board, the message will go on 
	 * multiple lines.
	 */
	public String validateBoard() {
		String result = "";
		boolean isSolved = true;
		String s;
		for (int row=0; row<currentBoard.rows.size(); row++) {
			s = validateCellSet(currentBoard.rows.elementAt(row), "Row #"+row+": ");
			// These comparisons use reference identity, which works only because validateCellSet
			// returns the "Solved!" literal itself; building that string another way would break
			// it.
			if ("Solved!" != s) {
				isSolved = false;
				result += s;
			}
		}
		for (int col=0; col<currentBoard.cols.size(); col++) {
			s = validateCellSet(currentBoard.cols.elementAt(col), "Column #"+col+": ");
			if ("Solved!" != s) {
				isSolved = false;
				result += s;
			}
		}
		for (int blk=0; blk<currentBoard.blks.size(); blk++) {
			s = validateCellSet(currentBoard.blks.elementAt(blk), "Block #"+blk+": ");
			if ("Solved!" != s) {
				isSolved = false;
				result += s;
			}
		}
		// isSolved stays true only when every row, column and block reported "Solved!", so any
		// partial or erroneous set forces the message path.
		if (isSolved) {
			return "Board is solved!";
		}
		// If no errors appeared but the board wasn't solved, then the board is valid but
		// not solved.
		return (result.equals("")) ? "Board is valid, but not solved!" : result;
	}

	/**
	 * Verify whether a cell set contains unique cells with correct values.
	 * @param cs is the cell vector in question
	 * @param prefixStr is a string prepended to every message line
	 * @return an error message if an error exists, "Solved!" if every cell is solved with
	 * correct and unique values, otherwise an empty string (there could still be
	 * unsolved cells).
	 */
	private String validateCellSet(ICellSet cs, final String prefixStr) {
		final boolean[] isSolved = new boolean[] {true};
		// Slot val-1 marks that a solved value was seen, so values must lie in 1 to cs.size(); a
		// 9-cell row accepts 1 to 9.
		final boolean[] isChecked = new boolean[cs.size()];
		for (ICell cell : cs) {
			// The first non-empty message ends the scan of this set, so at most one error per set
			// is reported.
			String s = cell.accept(new ICellVisitor<String, Void>() {
				public String forSolved(ICell host, Void... params) {
					int val = host.getValueArray()[0];
					if (val > isChecked.length || val<=0) {
						isSolved[0] = false;
						return prefixStr+"Invalid cell value found: "+val+"\n";
					}
					if (isChecked[val-1]) {
						isSolved[0] = false;
						return prefixStr+"Same value appears twice: "+val+"\n";
					}
					isChecked[val-1] = true;
					return "";
				}
				public String forUnSolved(ICell host, Void... params) {
					isSolved[0] = false;
					for (int val : host.getValueSet()) {
						if (val > isChecked.length || val<=0) {
							return prefixStr+"Invalid guess value found: "+val+"\n";
						}
					}
					return "";
				}
				public String forEmpty(ICell host, Void... params) {
					isSolved[0] = false;
					return prefixStr+"Empty cell found!\n";
				}
			});
			if (!s.equals("")) {
				return s;
			}
		}
		if (isSolved[0]) {
			return "Solved!";
		} else {
			return "";
		}
	}
	
	/**
	 * Acquire the set of values taken on by the solved cells. 
	 * @param cs is the cell set vector to find all solved values for.
	 * @return the set of values of the cells that have been solved. 
	 */
	private HashSet<Integer> getSolvedCellValues(ICellSet cs) {
		final HashSet<Integer> result = new HashSet<Integer>();
		for (ICell c : cs) {
			// Only solved cells add their value; the base visitor handles unsolved and empty
			// cells.
			c.accept(new ACellVisitor<Void, Void>(null) {
				public Void forSolved(ICell host, Void... nu) {
					result.add(host.getValueArray()[0]);
					return null;
				}
			});
		}
		return result;
	}
	
	/**
	 * Remove any guesses on cells that are already solved in a given collection
	 * of cells.
	 * @param cs is the vector of cells being reduced.
	 * @return the utility host object: C if the set has an empty cell or a value twice,
	 * else D if guesses were removed, else A if every cell is solved, else B.
	 */
	private IUtilHostABCD reduceCellSet(ICellSet cs) {
		final HashSet<Integer> solvedVals = getSolvedCellValues(cs);
		// counts[0]: solved cells, counts[1]: cells that lost guesses, counts[2]: empty cells
		final int[] counts = new int[3];
		ICellVisitor<Void, Void> reduceCellVisitor = new ICellVisitor<Void, Void>() {
			public Void forSolved(ICell host, Void... params) {
				counts[0]++;
				return null;
			}
			public Void forUnSolved(ICell host, Void... params) {
				if (host.getValueSet().removeAll(solvedVals)) {
					counts[1]++;
				}
				if (host.getValueSet().isEmpty()) {
					counts[2]++;
				}
				return null;
			}
			public Void forEmpty(ICell host, Void... params) {
				counts[2]++;
				return null;
			}
		};
		for (ICell c : cs) {
			c.accept(reduceCellVisitor);
		}
		// More solved cells than distinct solved values means a value appears twice.
		if (counts[2] > 0 || counts[0] > solvedVals.size()) {
			return UtilHostC.ONLY;
		}
		if (counts[1] > 0) {
			return UtilHostD.ONLY;
		}
		return counts[0] == cs.size() ? UtilHostA.ONLY : UtilHostB.ONLY;
	}
	
	/**
	 * Reduce every row, column and block of a board until no guess can be removed.
	 * @param board is the board to reduce in place.
	 * @return A if the board is solved, B if it is irreducible and C if it has no solution.
	 */
	private IUtilHostABC reduce(Board board) {
		// flags[0]: a set changed, flags[1]: a set is not solved, flags[2]: a set has no solution
		final boolean[] flags = new boolean[3];
		IUtilVisitorABCD<Void, Void> recordVisitor = new IUtilVisitorABCD<Void, Void>() {
			public Void caseA(Void... params) {
				return null;
			}
			public Void caseB(Void... params) {
				flags[1] = true;
				return null;
			}
			public Void caseC(Void... params) {
				flags[2] = true;
				return null;
			}
			public Void caseD(Void... params) {
				flags[0] = true;
				flags[1] = true;
				return null;
			}
		};
		do {
			flags[0] = false;
			flags[1] = false;
			for (Vector<ICellSet> sets : Arrays.asList(board.rows, board.cols, board.blks)) {
				for (ICellSet cs : sets) {
					reduceCellSet(cs).accept(recordVisitor);
					if (flags[2]) {
						return UtilHostC.ONLY;
					}
				}
			}
		} while (flags[0]);
		return flags[1] ? UtilHostB.ONLY : UtilHostA.ONLY;
	}
	
	/**
	 * Reduce the size of the sets of guesses for every cell in the current
	 * game board representation.
	 * @return the utility host object of the reduce operation.
	 */
	public IUtilHostABCD reduceBoard() {
		IUtilHostABCD result = reduce(currentBoard);
		view.setCellViews(currentBoard.blks);
		return result;
	}
	
	/**
	 * Attempt to solve the puzzle on the board representation.
	 * @return the utility host object of the solve.
	 */
	public IUtilHostABC solve() {
		IUtilHostABC result = reduce(currentBoard).accept(new IUtilVisitorABC<IUtilHostABC, Void>() {
			public IUtilHostABC caseA(Void... params) {
				return UtilHostA.ONLY;
			}
			public IUtilHostABC caseB(Void... params) {
				return solveIrreducibleBoard() ? UtilHostA.ONLY : UtilHostC.ONLY;
			}
			public IUtilHostABC caseC(Void... params) {
				return UtilHostC.ONLY;
			}
		});
		view.setCellViews(currentBoard.blks);
		return result;
	}
	
	
	/**
	 * Visitor that visits each cell to see how many choices are associated
	 * with them. Doesn't mutate the set, of course. Will throw an exception if
	 * there are any empty cells.
	 */
	private ICellVisitor<Integer, Void> countCellChoicesVisitor = new ICellVisitor<Integer, Void>() {
		public Integer forSolved(ICell host, Void... params) {
			return 0;
		}
		public Integer forUnSolved(ICell host, Void... params) {
			// A solved cell counts 0, not 1, so a set that is fully solved totals 0 choices.
			return host.getValueSet().size();
		}
		public Integer forEmpty(ICell host, Void... params) {
			// An empty cell has no valid choices, so counting through this visitor stops with an
			// exception rather than returning 0.
			throw new IllegalStateException("Cannot count the choices of an empty cell!");
		}
	};
	
	/**
	 * Visit the interface representation of the Sudoku board, counting the number of choices
	 * on every cell, and return the reference to the interface cell that has the fewest.
	 * @return the cell to consider next for branching possible guesses when solving the puzzle
	 */
	public ICell findMinChoiceCell() {
		return findMinChoiceCell(currentBoard);
	}
	
	/**
	 * Find the unsolved cell of a board with the fewest choices, the first in row order on a tie.
	 * @param board is the board to search.
	 * @return the cell, or null if every cell is solved.
	 */
	private ICell findMinChoiceCell(Board board) {
		ICell result = null;
		int min = Integer.MAX_VALUE;
		for (ICellSet row : board.rows) {
			for (ICell c : row) {
				int n = c.accept(countCellChoicesVisitor);
				if (0 < n && n < min) {
					min = n;
					result = c;
				}
			}
		}
		return result;
	}
	
	/**
	 * Execute a visitor to visit each cell in a cell set counting how many
	 * choices they have.
	 * @param cs is the cell set to count the choices in
	 * @return the total number of option choices currently available.
	 */
	private int countCellSetChoices(ICellSet cs) {
		int result = 0;
		for (ICell c : cs) {
			result += c.accept(countCellChoicesVisitor).intValue();
		}
		return result;
	}
	
	
	/**
	 * When the board is in fully-reduced state, we have to find the cell with the
	 * fewest choices, a legitimate hypothesis, and continue.
	 * @return a boolean indicating if the resulting board state represents a solution.
	 */
	private boolean solveIrreducibleBoard() {
		Board solution = solveIrreducible(currentBoard);
		if (null == solution) {
			return false;
		}
		currentBoard = solution;
		return true;
	}
	
	/**
	 * Try each value of the cell with the fewest choices in turn, on a clone of the board
	 * holding only that value in the cell, and reduce the clone; go on the same way while
	 * the clone is irreducible.
	 * @param board is an irreducible board; it is not changed.
	 * @return the first clone that ends solved, or null if no value leads to a solution.
	 */
	private Board solveIrreducible(Board board) {
		IUtilVisitorABC<Board, Board> guessVisitor = new IUtilVisitorABC<Board, Board>() {
			public Board caseA(Board... guess) {
				return guess[0];
			}
			public Board caseB(Board... guess) {
				return solveIrreducible(guess[0]);
			}
			public Board caseC(Board... guess) {
				return null;
			}
		};
		for (int val : findMinChoiceCell(board).getValueArray()) {
			Board guess = board.clone();
			// The clone holds the same values, so its min choice cell is at the same place.
			ICell cell = findMinChoiceCell(guess);
			cell.getValueSet().clear();
			cell.getValueSet().add(val);
			Board result = reduce(guess).accept(guessVisitor, guess);
			if (null != result) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Convert the board into a string representation and save to the given file. 
	 * @param selectedFile is the file to save a Sudoku board configuration to.
	 */
	public void saveFile(File selectedFile) {
		String text = "";
		// One line per row, relying on the row set's string form to match the format that loadStrs
		// reads back.
		for (int row=0; row<currentBoard.rows.size(); row++) {
			text += currentBoard.rows.elementAt(row)+"\n";
		}
		if (!GeneratePuzzle.ONLY.saveFile(selectedFile, text)) {
			view.showMessageDialog("Error saving file \""+selectedFile+"\"");
		}
	}
	
	
	/**
	 * Determine the integer square root of a number, if it is a perfect square.
	 * @param x is the integer to find whether it is a perfect square, i.e., a root.
	 * @return the integer root of x if it's a perfect square; otherwise, -1.
	 */
	public int getRoot(int x) {
		// Rounding absorbs floating error in sqrt; the check below rejects non-squares, e.g. 10
		// rounds to 3 and 9 is not 10, so -1.
		int root = (int)Math.round(Math.sqrt(x));
		return x == root * root ? root : -1;
	}

	public Board getCurrentBoard() {
		return currentBoard;
	}

	public void setCurrentBoard(Board currentBoard) {
		this.currentBoard = currentBoard;
		// Order is taken from the board so the two never disagree after a board is swapped in.
		order = currentBoard.order;
		this.view.setCellViews(currentBoard.blks);
	}
	
}
