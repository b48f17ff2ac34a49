/*
 * An indexed, iterable sequence of cells with replaceable positions.
 */
package edu.belsara.comp211.sudoku.data;

public interface ICellSet extends Iterable<ICell> {

	ICell elementAt(int index) ;

	void setElementAt(ICell cell, int index) ;

	int size() ;

}
