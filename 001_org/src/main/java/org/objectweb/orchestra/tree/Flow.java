package org.objectweb.orchestra.tree;

/**
 * This class represents a "Flow" entry in the BPEL file 
 */
public class Flow extends Activity {

    public Flow(Integer nb, String name, String joinCondition,
    	String suppressJoinFailure) {
        // All three arguments go to Activity; Flow adds no attributes of its own, and print shows
        // only name and children.
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Flow";
    }

    /**
     * Prints the content of the flow
     */
    public void print() {
        System.out.println("Flow : ");
        System.out.println("  flowName : " + name);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Flow");
    }
}
