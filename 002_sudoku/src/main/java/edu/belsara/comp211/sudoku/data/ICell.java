/*
 * Describes a cell with a mutable set of integer values, its containing sets, and visitor
 * dispatch.
 */
package edu.belsara.comp211.sudoku.data;

import java.util.HashSet;
import java.util.Vector;

public interface ICell {
	
	<R, P> R accept(ICellVisitor<R, P> algo, P... params) ;

	HashSet<Integer> getValueSet() ;
	
	Vector<ICellSet> getCellSets() ;

	void setCellSets(ICellSet... cellSets) ;
	
	int[] getValueArray() ;

}
