/*
 * Keeps an ordered vector of cells whose text form separates cells with tabs, writes a cell with
 * no values as 0 and joins several candidates with commas. For example, cells {3,5} and {} print
 * as 3,5, then a tab, then 0.
 */
package edu.belsara.comp211.sudoku.data;

import java.util.Vector;

public class CellSet extends Vector<ICell> implements ICellSet {

	private static final long serialVersionUID = 3053477590069974489L;

	public CellSet() {
		super();
	}

	public CellSet(int initialCapacity) {
		super(initialCapacity);
	}

	@Override
	public String toString() {
		String result = "";
		if (size() > 0) {
			if (elementAt(0).getValueSet().isEmpty())
				result += "0";
			else
				result += elementAt(0).toString().replace(' ', ',');
			for (int i = 1; i < size(); ++i) {
				if (elementAt(i).getValueSet().isEmpty())
					result += "\t0";
				else
					result += "\t" + elementAt(i).toString().replace(' ', ',');
			}
		}
		return result;
	}
}
