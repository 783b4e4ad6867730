package org.objectweb.orchestra.tree;

/**
 * This class represents a "Scope" entry in the BPEL file 
 */
public class Scope extends Activity {

    public Scope(Integer nb, String name, String joinCondition,
    	String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        // print walks only childs[0] to childs[cmpt - 1], so a new scope prints its name and no
        // child.
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Scope";
    }

    /**
     * Prints the content of the scope
     */
    public void print() {
        System.out.println("Scope : ");
        System.out.println("  scopeName : " + name);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Scope");
    }
}
