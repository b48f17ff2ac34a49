/*
 * Singleton host that calls caseC and has no two-case overload, because IUtilHostABC does not
 * require one.
 */
package edu.belsara.comp211.sudoku.util;

public class UtilHostC implements IUtilHostABC {

    public static final UtilHostC ONLY = new UtilHostC();
    
    private UtilHostC() { }

    public <R,P> R accept(final IUtilVisitorABC<R,P> algo, P... params) { return algo.caseC(params); }
    
    public <R,P> R accept(final IUtilVisitorABCD<R,P> algo, P... params) { return algo.caseC(params); }
    
    @Override public String toString() { return getClass().getSimpleName(); }
}
