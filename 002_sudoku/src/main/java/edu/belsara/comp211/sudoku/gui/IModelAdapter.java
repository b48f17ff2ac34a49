package edu.belsara.comp211.sudoku.gui;

import java.io.File;

/**
 * This is the set of methods that the GUI View can legitimately call on the Model.
 *
 */
public interface IModelAdapter {
	/**
	 * Set the order of the Sudoku game.
	 * @param n is the number of blocks to be laid out from left-to-right
	 * in each row and column. The number of cells will be n * n wide
	 * in each row and column, respectively. 
	 */
	public void setOrder(int n);
	/**
	 * Attempt to solve the Sudoku board represented by the current model.
	 */
	public void solve();
	/**
	 * Set the configuration of the current Sudoku board by loading it from a file,
	 * typically chosen via a file chooser dialog.
	 * @param selectedFile of the file containing the board configuration. The file is
	 * simply text with entries given left-to-right, where rows contain as many elements
	 * as columns. A dash means all values are possible and a number means the cell
	 * has only that number as the possible guess. Numbers with commas means
	 * there is a choice of guesses. A single 0 leaves the cell without any values.
	 */
	public void load(File selectedFile);
	/**
	 * Validate the board. Return a string which is an error message or "Board is valid,
	 * but not solved!" or "Board is solved!".
	 * @return a validation message string.
	 */
	public String validateBoard();
	/**
	 * Reduce the board by (iteratively) filling in or eliminating possible guesses for
	 * cells through Sudoku rules.
	 */
	public void reduceBoard();
	/**
	 * Report which cell in the current interface representation of the Sudoku board should
	 * be chosen for extending a current hypothesis when solving the Sudoku problem.
	 * @return a string representation of the cell that the game solver chose if/when 
	 * using this board configuration.
	 */
	public String findMinChoiceCell();
	/**
	 * Save the current board configuration to the given file.
	 * @param selectedFile is the file to which the board configuration is to be saved.
	 */
	public void saveFile(File selectedFile);

}
