/*
 * Base host type, which dispatches a four-case visitor by passing the params on to one of its
 * cases.
 */
package edu.belsara.comp211.sudoku.util;

public interface IUtilHostABCD {

	public abstract <R, P> R accept(IUtilVisitorABCD<R, P> algo, P... params);

}
