package org.objectweb.orchestra.tree;

/**
 * This class represents a "empty" entry in the BPEL file 
 */
public class Empty extends Activity {

    public Empty(Integer nb, String name, String joinCondition,
    	String suppressJoinFailure) {
        // The superclass call must come first in Java; the empty activity keeps nothing beyond its
        // name and join settings.
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Empty";
    }

    /**
     * Prints the content of the empty
     */
    public void print() {
        System.out.println("Empty : ");
        System.out.println("  emptyName : " + name);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Empty");
    }
}
