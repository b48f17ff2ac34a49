/*
 * Host that dispatches a three-case visitor and inherits the accept method for four-case visitors.
 */
package edu.belsara.comp211.sudoku.util;

public interface IUtilHostABC extends IUtilHostABCD {

    public abstract <R,P> R accept(IUtilVisitorABC<R,P> algo, P... params);
}
