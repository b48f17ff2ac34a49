/*
 * Adds the fourth case, which only UtilHostD dispatches to.
 */
package edu.belsara.comp211.sudoku.util;

public interface IUtilVisitorABCD<R,P> extends IUtilVisitorABC<R,P> {

    public abstract R caseD(P... params);
}
