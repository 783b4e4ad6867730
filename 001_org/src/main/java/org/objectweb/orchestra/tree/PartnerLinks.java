package org.objectweb.orchestra.tree;

/**
 * This class represents a "partnerLinks" entry in the BPEL file 
 */
public class PartnerLinks extends Statement {

    /**
     * Container with no attributes; it starts childless and prints its children in index order
     * between framing lines.
     */
    public PartnerLinks(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "PartnerLinks";
    }

    /**
     * Prints the content of the statement
     */
    public void print() {
        System.out.println(" PartnerLinks :");
        for (int i = 0; i < cmpt; i++) {
            childs[i].print();
        }
        System.out.println(" End PartnerLinks");
    }
}
