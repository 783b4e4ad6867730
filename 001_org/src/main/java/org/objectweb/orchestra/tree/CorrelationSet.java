package org.objectweb.orchestra.tree;

/**
 * This class represents a "CorrelationSet" entry in the BPEL file 
 */
public class CorrelationSet extends Statement {

    public CorrelationSet(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "CorrelationSet";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" CorrelationSet :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End CorrelationSet");
    }
}
