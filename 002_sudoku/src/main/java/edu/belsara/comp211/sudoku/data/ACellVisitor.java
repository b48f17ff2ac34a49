/*
 * Gives a cell visitor whose three cases all return one value fixed at construction, so a subclass
 * overrides only the cases that need other behaviour.
 */
package edu.belsara.comp211.sudoku.data;

public abstract class ACellVisitor<R, P> implements ICellVisitor<R, P> {
	private R defaultValue;

	public ACellVisitor(R defaultValue) {
		this.defaultValue = defaultValue;
	}

	@Override
	public R forSolved(ICell host, @SuppressWarnings("unchecked") P... params) {
		return defaultValue;
	}

	@Override
	public R forUnSolved(ICell host, @SuppressWarnings("unchecked") P... params) {
		return defaultValue;
	}

	@Override
	public R forEmpty(ICell host, @SuppressWarnings("unchecked") P... params) {
		return defaultValue;
	}
}
