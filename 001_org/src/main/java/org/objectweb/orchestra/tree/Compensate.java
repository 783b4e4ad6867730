package org.objectweb.orchestra.tree;

/**
 * This class represents a "compensate" entry in the BPEL file 
 */
public class Compensate extends Activity {

    private String scope = null;

    /**
     * Each attribute given as null or as the literal text "null" stays null.
     */
    public Compensate(Integer nb, String scope, String name, String joinCondition,
            String suppressJoinFailure) {
        // Java requires the superclass call first; name, joinCondition and suppressJoinFailure go
        // to Activity, and only scope is kept here.
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        if (!isNull(scope)) {
            this.scope = scope;
        }
        // Starts with no children; print loops over childs only up to cmpt.
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Compensate";
    }

    /**
     * Prints the content of the compensate
     */
    public void print() {
        System.out.println("Compensate : ");
        System.out.println("  compensateName : " + name);
        System.out.println("  scope : " + scope);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Compensate");
    }

    public String getScope() {
        return scope;
    }
}
