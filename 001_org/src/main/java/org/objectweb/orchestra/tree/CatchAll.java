package org.objectweb.orchestra.tree;

/**
 * This class represents a "catchAll" entry in the BPEL file 
 */
public class CatchAll extends Statement {

    /**
     * Takes no attributes; only its number and children.
     */
    public CatchAll(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "CatchAll";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        // Prints only its children, since it has no attributes.
        System.out.println(" CatchAll :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End CatchAll");
    }
}
