/*
 * Holds a cell's candidate values in a hash set, along with the row, column and block sets it
 * belongs to. Visitors are dispatched on the number of values, and equality and hashing depend
 * only on the values.
 */
package edu.belsara.comp211.sudoku.data;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public class Cell implements ICell {
	// It must allow no duplication so HashSet is required
	private HashSet<Integer> values = new HashSet<Integer>();

	// the cell sets (row, column, block) this cell belongs to
	private Vector<ICellSet> cellSets = new Vector<ICellSet>(3);

	public Cell(int... vals) {
		for (int i : vals)
			values.add(i);
	}

	@Override
	public <R, P> R accept(ICellVisitor<R, P> algo, @SuppressWarnings("unchecked") P... params) {
		// No values means empty, exactly one means solved, and two or more means unsolved.
		if (values.isEmpty())
			return algo.forEmpty(this, params);
		else
			return 1 == values.size() ? algo.forSolved(this, params) : algo
					.forUnSolved(this, params);
	}

	@Override
	public HashSet<Integer> getValueSet() {
		// The live set is returned, so callers such as the text-field editor change the cell
		// directly.
		return values;
	}

	@Override
	public Vector<ICellSet> getCellSets() {
		return cellSets;
	}

	@Override
	public void setCellSets(ICellSet... cellSets) {
		this.cellSets = new Vector<ICellSet>(3);
		for (ICellSet cs : cellSets)
			this.cellSets.add(cs);
	}

	@Override
	public String toString() {
		String result = "";
		Iterator<Integer> it = values.iterator();
		result = it.hasNext() ? it.next().toString() : "";
		while (it.hasNext()) {
			result += " " + it.next();
		}
		return result;
	}

	@Override
	public int[] getValueArray() {
		int[] result = new int[values.size()];
		Iterator<Integer> it = values.iterator();
		int i = 0;
		while (it.hasNext()) {
			result[i] = it.next();
			++i;
		}
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof ICell)
			return values.equals(((ICell) other).getValueSet());
		return false;
	}

	@Override
	public int hashCode() {
		// Summing the values keeps equal sets at equal hashes, though {1,4} and {2,3} both give 5.
		int hc = 0;
		for (int x : values)
			hc += x;
		return hc;
	}
}
