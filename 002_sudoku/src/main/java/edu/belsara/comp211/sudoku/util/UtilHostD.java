/*
 * Singleton host that calls caseD and accepts only four-case visitors, the only kind with a caseD.
 */
package edu.belsara.comp211.sudoku.util;

public class UtilHostD implements IUtilHostABCD {

    public static final UtilHostD ONLY = new UtilHostD();
    
    private UtilHostD() { }

    public <R,P> R accept(final IUtilVisitorABCD<R,P> algo, P... params) { return algo.caseD(params); }
    
    @Override public String toString() { return getClass().getSimpleName(); }
}
