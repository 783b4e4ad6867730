package org.objectweb.orchestra.tree;

/**
 * This class represents a "link" entry in the BPEL file 
 */
public class Link extends Statement {

    private String linkName = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public Link(Integer nb, String linkName) {
        // Only linkName is kept; it stays null when absent, and getLinkName then returns null. The
        // node starts with no children.
        statementNb = nb;
        if (!isNull(linkName)) {
            this.linkName = linkName;
        }
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Link";
    }

    /**
     * Prints the content of the link
     */
    public void print() {
        System.out.println("Link : ");
        System.out.println("  linkName : " + linkName);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Link");
    }

    public String getLinkName() {
        return linkName;
    }
}
