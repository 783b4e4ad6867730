package org.objectweb.orchestra.tree;

public class Variables extends Statement {
    
    public Variables(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Variables";
    }

    /**
     * Prints each of the contained variables
     */
    public void print() {
        System.out.println(" Variables :");
        // Prints each added child in order; unfilled slots past cmpt are skipped.
        for (int i = 0; i< cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End Variables");
    }

}
