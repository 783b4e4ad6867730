package org.objectweb.orchestra.tree;

/**
 * This class represents a "compensationHandler" entry in the BPEL file 
 */
public class CompensationHandler extends Statement {

    /**
     * Holds no attributes of its own; only its children carry content, and it starts with none, so
     * print shows just the two framing lines.
     */
    public CompensationHandler(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "CompensationHandler";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" CompensationHandler :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End CompensationHandler");
    }
}
