package org.objectweb.orchestra.tree;

/**
 * This class represents a "Sequence" entry in the BPEL file 
 */
public class Sequence extends Activity {
    
    /**
     * Iterates only over the cmpt children actually added, so unfilled array slots are skipped. A
     * sequence whose child array was never allocated prints no children.
     */
    public Sequence (Integer nb, String name, String joinCondition, 
    	String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        cmpt = 0;
    }
    
    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Sequence";
    }

    /**
     * Prints the content of the sequence
     */
    public void print() {
        System.out.println("Sequence : ");
        System.out.println("  sequenceName : " + name);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Sequence");
    }

}
