package org.objectweb.orchestra.tree;

/**
 * This class represents a "copy" entry in the BPEL file 
 */
public class Copy extends Statement {

    /**
     * No attributes; with cmpt at 0 print writes only the opening and closing lines.
     */
    public Copy(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Copy";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" Copy :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End Copy");
    }
}
