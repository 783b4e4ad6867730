package org.objectweb.orchestra.tree;

/**
 * This class represents a "catch" entry in the BPEL file 
 */
public class Catch extends Statement {

    private String faultName = null;
    private String faultVariable = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public Catch(Integer nb, String faultName, String faultVariable) {
        statementNb = nb;
        // The literal text "null" counts as absent, like a null argument.
        if (!isNull(faultName)) {
            this.faultName = faultName;
        }
        if (!isNull(faultVariable)) {
            this.faultVariable = faultVariable;
        }
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Catch";
    }

    /**
     * Prints the content of the catch
     */
    public void print() {
        System.out.println("Catch : ");
        System.out.println("  faultName : " + faultName);
        System.out.println("  faultVariable : " + faultVariable);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Catch");
    }

    /**
     * The monitoring bean reads this by reflection as the "faultName" attribute.
     */
    public String getFaultName() {
        return faultName;
    }

    /**
     * Not among the monitoring bean's shown attributes, so the viewer never gets it.
     */
    public String getFaultVariable() {
        return faultVariable;
    }
}
