/*
 * Models one invoke activity as a tree node. The constructor records the identifier, passes the
 * common name, join condition and suppress flag to Activity, and keeps the partner link, port
 * type, operation and the two variable names as text. The getters return those texts as stored,
 * possibly null. print writes them and then each nested child in index order, recursing through
 * each child's own print.
 */
package org.objectweb.orchestra.tree;

/**
 * This class represents a "invoke" entry in the BPEL file 
 */
public class Invoke extends Activity {

    /**
     * Each field defaults to null, so an attribute that was not supplied reads back as null
     * through its getter and prints as the word null.
     */
    private String partnerLink = null;
    private String portType = null;
    private String operation = null;
    private String inputVariable = null;
    private String outputVariable = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public Invoke(Integer nb, String partnerLink, String portType, String operation,
            String inputVariable, String outputVariable, String name, String joinCondition,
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
        if (!isNull(inputVariable)) {
            this.inputVariable = inputVariable;
        }
        if (!isNull(outputVariable)) {
            this.outputVariable = outputVariable;
        }
        // With cmpt at zero, print lists no children until the count is raised.
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Invoke";
    }

    /**
     * Prints the content of the invoke
     */
    public void print() {
        System.out.println("Invoke : ");
        System.out.println("  invokeName : " + name);
        System.out.println("  partnerLink : " + partnerLink);
        System.out.println("  portType : " + portType);
        System.out.println("  operation : " + operation);
        System.out.println("  inputVariable : " + inputVariable);
        System.out.println("  outputVariable : " + outputVariable);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Invoke");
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

    public String getInputVariable() {
        return inputVariable;
    }

    public String getOutputVariable() {
        return outputVariable;
    }
}
