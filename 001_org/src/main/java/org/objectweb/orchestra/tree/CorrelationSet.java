package org.objectweb.orchestra.tree;

/**
 * This class represents a "correlationSet" entry in the BPEL file 
 */
public class CorrelationSet extends Statement {

    private String setName = null;
    private String properties = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public CorrelationSet(Integer nb, String setName, String properties) {
        // Only setName and properties are kept; the getters return null for any attribute that was
        // absent, and print shows it as null.
        statementNb = nb;
        if (!isNull(setName)) {
            this.setName = setName;
        }
        if (!isNull(properties)) {
            this.properties = properties;
        }
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "CorrelationSet";
    }

    /**
     * Prints the content of the correlationSet
     */
    public void print() {
        System.out.println("CorrelationSet : ");
        System.out.println("  setName : " + setName);
        System.out.println("  properties : " + properties);
        // Each child is framed by numbered lines, 0 to cmpt - 1; a node with cmpt 0 prints only
        // its header fields.
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End CorrelationSet");
    }

    public String getSetName() {
        return setName;
    }

    public String getProperties() {
        return properties;
    }
}
