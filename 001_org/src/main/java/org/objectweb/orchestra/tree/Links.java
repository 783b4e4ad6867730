package org.objectweb.orchestra.tree;

/**
 * This class represents a "links" entry in the BPEL file 
 */
public class Links extends Statement {

    /**
     * Container with no attributes; print shows only its children between framing lines.
     */
    public Links(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Links";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" Links :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End Links");
    }
}
