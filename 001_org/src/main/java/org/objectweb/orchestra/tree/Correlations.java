package org.objectweb.orchestra.tree;

/**
 * This class represents a "correlations" entry in the BPEL file 
 */
public class Correlations extends Statement {

    /**
     * No attributes; print shows only its children, in index order, between an opening and a
     * closing line.
     */
    public Correlations(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Correlations";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" Correlations :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End Correlations");
    }
}
