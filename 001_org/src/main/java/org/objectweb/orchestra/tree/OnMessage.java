package org.objectweb.orchestra.tree;

/**
 * This class represents a "onMessage" entry in the BPEL file 
 */
public class OnMessage extends Statement {

    private String partnerLink = null;
    private String portType = null;
    private String operation = null;
    private String variable = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public OnMessage(Integer nb, String partnerLink, String portType, String operation,
            String variable) {
        // Not an Activity, so no name or join settings are taken; only the four message attributes
        // are kept.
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
        // Each attribute is checked on its own; e.g. operation "op" with variable "null" keeps
        // "op" and leaves variable null.
        if (!isNull(variable)) {
            this.variable = variable;
        }
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "OnMessage";
    }

    /**
     * Prints the content of the onMessage
     */
    public void print() {
        System.out.println("OnMessage : ");
        System.out.println("  partnerLink : " + partnerLink);
        System.out.println("  portType : " + portType);
        System.out.println("  operation : " + operation);
        System.out.println("  variable : " + variable);
        // Children print in index order, each between numbered lines; none while cmpt is 0.
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End OnMessage");
    }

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
}
