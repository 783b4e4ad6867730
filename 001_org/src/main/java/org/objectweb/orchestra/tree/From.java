package org.objectweb.orchestra.tree;

/**
 * This class represents a "From" entry in the BPEL file 
 */
public class From extends Statement {

    public From(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "From";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" From :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End From");
    }
}
