/*
 * Builds a square grid with order squared rows and columns. Each cell is created once, and the
 * same object is placed in its row, its column and its block. Because cells are shared, a value
 * change seen through any one of these sets shows in the other two.
 */
package edu.belsara.comp211.sudoku.data;

import java.util.Vector;

public class Board {

	public final int order;
	/**
	 * the rows, columns and blocks of the board; each cell is shared by one of each
	 */
	public final Vector<ICellSet> rows, cols, blks;

	public Board(int order) {
		this.order = order;
		int order2 = order * order;
		rows = new Vector<ICellSet>(order2);
		cols = new Vector<ICellSet>(order2);
		blks = new Vector<ICellSet>(order2);
		for (int i = 0; i < order2; ++i) {
			rows.add(makeEmptyCellSet(order2));
			cols.add(makeEmptyCellSet(order2));
			blks.add(makeEmptyCellSet(order2));
		}
		for (int row = 0; row < order2; ++row) {
			for (int col = 0; col < order2; ++col) {
				// each cell belongs to three sets
				ICell c = new Cell();
				rows.elementAt(row).setElementAt(c, col);
				cols.elementAt(col).setElementAt(c, row);

				// For order 3, row 4 and column 7 give block 3*1+2 = 5 and position 3*1+1 = 4
				// within it, so blocks fill left to right, then top to bottom.
				int blkIdx = order * (row / order) + (col / order);
				int cellIdx = order * (row % order) + (col % order);
				blks.elementAt(blkIdx).setElementAt(c, cellIdx);

				c.setCellSets(rows.elementAt(row), cols.elementAt(col), blks.elementAt(blkIdx));
			}
		}
	}

	/*
	 * Creates a cell set with n empty (null) slots, which the constructor then
	 * fills with the shared cells.
	 */
	private ICellSet makeEmptyCellSet(int n) {
		// Vector.setElementAt rejects any index not below the size, so the slots must exist before
		// the constructor places cells in them.
		CellSet cs = new CellSet(n);
		for (int i = 0; i < n; ++i) {
			cs.add(null);
		}
		return cs;
	}

	@Override
	public Board clone() {
		// The copy gets fresh cells, and only their values are copied, row by row. Because cells
		// are shared, the copy's columns and blocks match too.
		Board copy = new Board(order);
		for (int row = 0; row < rows.size(); ++row)
			for (int col = 0; col < rows.elementAt(row).size(); ++col) {
				copy.rows.elementAt(row).elementAt(col).getValueSet().addAll(rows.elementAt(row).elementAt(col).getValueSet());
			}
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof Board) {
			Board bOther = (Board) other;
			return order == bOther.order && rows.equals(bOther.rows) && cols.equals(bOther.cols)
					&& blks.equals(bOther.blks);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return order + rows.hashCode() + cols.hashCode() + blks.hashCode();
	}

	@Override
	public String toString() {
		String prefix = "[";
		String result = "";
		for (int row = 0; row < rows.size(); ++row) {
			result += prefix + rows.elementAt(row) + (row == rows.size() - 1 ? "]" : "\n");
			prefix = " ";
		}
		return result;
	}

}
