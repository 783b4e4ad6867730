package org.objectweb.orchestra.tree;

public class Terminate extends Activity {

    public Terminate(Integer nb, String name, 
    String joinCondition, String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Terminate";
    }


    /**
     * Prints the value of the attributes fields
     */
    public void print() {
        // Only the label is printed; a Terminate carries no attributes of its own beyond those
        // passed to Activity.
        System.out.println(" Terminate");
    }
}
