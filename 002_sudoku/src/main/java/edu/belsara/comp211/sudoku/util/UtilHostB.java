/*
 * Stateless singleton host whose every accept overload calls caseB, passing the same params array
 * on.
 */
package edu.belsara.comp211.sudoku.util;

public class UtilHostB implements IUtilHostAB {

    public static final UtilHostB ONLY = new UtilHostB();
    
    /**
     * Private, so ONLY is the only instance.
     */
    private UtilHostB() { }

    public <R,P> R accept(final IUtilVisitorAB<R,P> algo, P... params) { return algo.caseB(params); }
    
    public <R,P> R accept(final IUtilVisitorABC<R,P> algo, P... params) { return algo.caseB(params); }

    public <R,P> R accept(final IUtilVisitorABCD<R,P> algo, P... params) { return algo.caseB(params); }
    
    /**
     * Yields the simple class name, "UtilHostB".
     */
    @Override public String toString() { return getClass().getSimpleName(); }
}
