package org.objectweb.orchestra.tree;

/**
 * This class represents a "Invoke" entry in the BPEL file 
 */
public class Invoke extends Activity {

    public Invoke(Integer nb, String name, String joinCondition,
    	String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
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
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Invoke");
    }
}
