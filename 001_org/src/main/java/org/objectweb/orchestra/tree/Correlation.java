package org.objectweb.orchestra.tree;

/**
 * This class represents a "Correlation" entry in the BPEL file 
 */
public class Correlation extends Statement {

    public Correlation(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Correlation";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" Correlation :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End Correlation");
    }
}
