/*
 * Visitor over cells, with one case each for solved, unsolved and empty.
 */
package edu.belsara.comp211.sudoku.data;

public interface ICellVisitor<R, P> {
	R forSolved(ICell host, @SuppressWarnings("unchecked") P... params);

	R forUnSolved(ICell host, @SuppressWarnings("unchecked") P... params);

	R forEmpty(ICell host, @SuppressWarnings("unchecked") P... params);
}
