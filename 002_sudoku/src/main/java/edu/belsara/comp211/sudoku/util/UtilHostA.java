/*
 * Stateless singleton host whose every accept overload calls caseA, passing the same params array
 * on.
 */
package edu.belsara.comp211.sudoku.util;

public class UtilHostA implements IUtilHostAB {

    public static final UtilHostA ONLY = new UtilHostA();
    
    /**
     * Private, so ONLY is the only instance.
     */
    private UtilHostA() { }

    public <R,P> R accept(final IUtilVisitorAB<R,P> algo, P... params) { return algo.caseA(params); }
    
    public <R,P> R accept(final IUtilVisitorABC<R,P> algo, P... params) { return algo.caseA(params); }

    public <R,P> R accept(final IUtilVisitorABCD<R,P> algo, P... params) { return algo.caseA(params); }
    
    /**
     * Yields the simple class name, "UtilHostA".
     */
    @Override public String toString() { return getClass().getSimpleName(); }
}
