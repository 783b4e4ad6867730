/*
 * Holds the attributes of one reply statement read from the BPEL file, including an optional fault
 * name. The constructor hands name, join condition and suppressJoinFailure to Activity, sets the
 * statement number and keeps only the attributes that are present, so the getters return null for
 * any that are absent. print writes the attributes to standard output, then each child in turn,
 * and each child prints its own content and children.
 */
package org.objectweb.orchestra.tree;

/**
 * This class represents a "reply" entry in the BPEL file 
 */
public class Reply extends Activity {

    private String partnerLink = null;
    private String portType = null;
    private String operation = null;
    private String variable = null;
    private String faultName = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public Reply(Integer nb, String partnerLink, String portType, String operation,
            String variable, String faultName, String name, String joinCondition,
            String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        if (!isNull(partnerLink)) {
            this.partnerLink = partnerLink;
        }
        if (!isNull(portType)) {
            this.portType = portType;
        }
        if (!isNull(operation)) {
            this.operation = operation;
        }
        if (!isNull(variable)) {
            this.variable = variable;
        }
        if (!isNull(faultName)) {
            this.faultName = faultName;
        }
        // print reads only the first cmpt entries of childs, so a count of zero makes a new reply
        // print no children.
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Reply";
    }

    /**
     * Prints the content of the reply
     */
    public void print() {
        System.out.println("Reply : ");
        System.out.println("  replyName : " + name);
        System.out.println("  partnerLink : " + partnerLink);
        System.out.println("  portType : " + portType);
        System.out.println("  operation : " + operation);
        System.out.println("  variable : " + variable);
        // A reply with no fault name prints "faultName : null", because concatenation turns the
        // null reference into that text.
        System.out.println("  faultName : " + faultName);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            // Each child prints its own children inside this call, giving a depth-first listing.
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Reply");
    }

    /**
     * This getter and the ones below return null when the attribute was absent or given as "null".
     */
    public String getPartnerLink() {
        return partnerLink;
    }

    public String getPortType() {
        return portType;
    }

    public String getOperation() {
        return operation;
    }

    public String getVariable() {
        return variable;
    }

    public String getFaultName() {
        return faultName;
    }
}
