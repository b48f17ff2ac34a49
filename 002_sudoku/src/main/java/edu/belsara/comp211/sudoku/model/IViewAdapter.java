package edu.belsara.comp211.sudoku.model;

import edu.belsara.comp211.sudoku.data.ICellSet;

import java.util.Vector;

/**
 * This adapter represents the minimal information that the Model needs to
 * interact with whatever View is currently active. When solving the
 * game, the Model only needs to present data to the View and allow the View
 * to display it.
 *
 */
public interface IViewAdapter {
	/**
	 * When a new puzzle needs to be set up in the view, the View should
	 * create display components for the given cell sets, replacing the old ones.
	 * @param cellSets are the cell sets to be displayed.
	 */
	public void setCellViews(Vector<ICellSet> cellSets);
	/**
	 * Display a string message to the user, e.g., in a dialog.
	 * @param msg is the string to display for the user to acknowledge. 
	 */
	public void showMessageDialog(String msg);

}
