/*
 * Host that dispatches a two-case visitor and inherits the accept methods for three- and four-case
 * visitors.
 */
package edu.belsara.comp211.sudoku.util;

public interface IUtilHostAB extends IUtilHostABC {

    public abstract <R,P> R accept(IUtilVisitorAB<R,P> algo, P... params);
}
