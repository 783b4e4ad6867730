package org.objectweb.orchestra.tree;

/**
 * This class represents a "ForEach" entry in the BPEL file 
 */
public class ForEach extends Activity {

    public ForEach(Integer nb, String name, String joinCondition,
    	String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "ForEach";
    }

    /**
     * Prints the content of the foreach
     */
    public void print() {
        System.out.println("ForEach : ");
        System.out.println("  forEachName : " + name);
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End ForEach");
    }
}
