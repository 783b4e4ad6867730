package org.objectweb.orchestra.tree;

/**
 * This class represents a "correlationSets" entry in the BPEL file 
 */
public class CorrelationSets extends Statement {

    /**
     * Container node with no attributes; its children are printed in index order between the
     * framing lines.
     */
    public CorrelationSets(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "CorrelationSets";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" CorrelationSets :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End CorrelationSets");
    }
}
