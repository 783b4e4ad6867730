/*
 * Stores one partnerLink declaration as a tree node, holding its identifier, link name, link type
 * and two role names, all as text. Unlike Invoke and ForEach it extends Statement directly and
 * calls no Activity constructor, so it carries no name, join condition or suppress flag. print
 * dumps the four values and then each child in index order.
 */
package org.objectweb.orchestra.tree;

/**
 * This class represents a "partnerLink" entry in the BPEL file 
 */
public class PartnerLink extends Statement {

    private String partnerLinkName = null;
    private String partnerLinkType = null;
    /**
     * Either role may stay null, since each is assigned only when its argument passes the isNull
     * check; callers of getMyRole and getPartnerRole must handle that.
     */
    private String myRole = null;
    private String partnerRole = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public PartnerLink(Integer nb, String partnerLinkName, String partnerLinkType,
            String myRole, String partnerRole) {
        statementNb = nb;
        if (!isNull(partnerLinkName)) {
            this.partnerLinkName = partnerLinkName;
        }
        if (!isNull(partnerLinkType)) {
            this.partnerLinkType = partnerLinkType;
        }
        if (!isNull(myRole)) {
            this.myRole = myRole;
        }
        if (!isNull(partnerRole)) {
            this.partnerRole = partnerRole;
        }
        // The node starts with no children, and this is the count the print loop walks.
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "PartnerLink";
    }

    /**
     * Prints the content of the partnerLink
     */
    public void print() {
        System.out.println("PartnerLink : ");
        System.out.println("  partnerLinkName : " + partnerLinkName);
        System.out.println("  partnerLinkType : " + partnerLinkType);
        System.out.println("  myRole : " + myRole);
        System.out.println("  partnerRole : " + partnerRole);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End PartnerLink");
    }

    public String getPartnerLinkName() {
        return partnerLinkName;
    }

    public String getPartnerLinkType() {
        return partnerLinkType;
    }

    public String getMyRole() {
        return myRole;
    }

    public String getPartnerRole() {
        return partnerRole;
    }
}
