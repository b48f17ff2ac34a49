package edu.belsara.comp211.sudoku.gui;

import java.awt.Component;

/**
 * This interface represents any GUI component that represents a Sudoku Cell.
 *
 */
public interface ICellView {
	/**
	 * Construct a GUI Component (of whatever type desired) so it can be added
	 * to any appropriate views.
	 * @return an abstract component that can be added to any views.
	 */
	public Component getComponent();

}
