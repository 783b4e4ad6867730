package org.objectweb.orchestra.tree;

/**
 * This class represents a "otherwise" entry in the BPEL file 
 */
public class Otherwise extends Statement {

    /**
     * No attributes or name; all content is in its children, printed in index order.
     */
    public Otherwise(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Otherwise";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" Otherwise :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End Otherwise");
    }
}
