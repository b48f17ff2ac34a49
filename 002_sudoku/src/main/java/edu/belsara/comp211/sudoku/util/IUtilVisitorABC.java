/*
 * Adds a third case that UtilHostC dispatches to.
 */
package edu.belsara.comp211.sudoku.util;

public interface IUtilVisitorABC<R,P> extends IUtilVisitorAB<R,P> {

    public abstract R caseC(P... params);
}
