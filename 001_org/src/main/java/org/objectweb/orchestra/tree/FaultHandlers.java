package org.objectweb.orchestra.tree;

/**
 * This class represents a "faultHandlers" entry in the BPEL file 
 */
public class FaultHandlers extends Statement {

    /**
     * Container with no attributes; it starts childless, so print writes only the two framing
     * lines until cmpt grows.
     */
    public FaultHandlers(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "FaultHandlers";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" FaultHandlers :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End FaultHandlers");
    }
}
