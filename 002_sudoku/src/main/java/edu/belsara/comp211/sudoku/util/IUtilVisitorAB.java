/*
 * Visitor with one method per host case, each receiving the params given to accept.
 */
package edu.belsara.comp211.sudoku.util;

public interface IUtilVisitorAB<R,P> {

    public abstract R caseA(P... params);

    public abstract R caseB(P... params);
}
