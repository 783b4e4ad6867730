package org.objectweb.orchestra.tree;

/**
 * This class represents a "While" entry in the BPEL file 
 */
public class While extends Activity {
    
    private String whileCondition = null;

    public While(Integer nb, String condition, String name, String joinCondition, 
    String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        // A missing condition, given as null or the literal text "null", is kept as null, so
        // getCondition may return null.
        if (isNull(condition)) {
            whileCondition = null;
        } else {
            whileCondition = condition;
        }
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "While";
    }

    /**
     * Prints the content of the while
     */
    public void print() {
        System.out.println(" While :");
        System.out.println("   whileName : " + whileCondition);
        System.out.println("     Begin While :");
        // Only the cmpt children added are printed; empty slots and an unallocated child array are
        // never touched.
        for (int i =0; i< cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("     End While ");
    }
    
    /**
     * Returns the condition of the current While
     */
    public String getCondition () {
    	return whileCondition;
    }

}
