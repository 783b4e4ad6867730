package org.objectweb.orchestra.tree;

/**
 * This class represents a "assign" entry in the BPEL file 
 */
public class Assign extends Activity {

    public Assign(Integer nb, String name, String joinCondition,
    	String suppressJoinFailure) {
        // The reader sets the number and attributes here and adds the copy children afterwards.
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        // No children yet; print walks only the first cmpt entries of childs.
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Assign";
    }

    /**
     * Prints the content of the assign
     */
    public void print() {
        System.out.println("Assign : ");
        System.out.println("  assignName : " + name);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Assign");
    }
}
