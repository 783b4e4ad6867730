package org.objectweb.orchestra.tree;

/**
 * This class represents a "Wait" entry in the BPEL file 
 */
public class Wait extends Activity {
    
    private String waitFor = null;
    private String waitUntil = null;
	

    /**
     * The duration and deadline are not constructor arguments; both stay null until setFor or
     * setUntil is called.
     */
    public Wait(Integer nb, String name, 
    	String joinCondition, String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        cmpt = 0;
    }
    
    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Wait";
    }
    
       
    /**
     * Prints the value of the attributes fields
     */
    public void print() {
        System.out.println(" Wait :");
        System.out.println("  waitFor : " + waitFor);
        System.out.println("  waitUntil : " + waitUntil);
    }
    
    /**
     * Fix the for value of the Wait activity
     */
    public void setFor (String wFor) {
        // Both null and the literal text "null" clear the value, so calling this can also reset a
        // previously set duration.
        if (isNull(wFor)) {
            this.waitFor = null;
        } else {
            this.waitFor = wFor;
        }
    }

    /**
     * Fix the until value of the Wait activity
     */
    public void setUntil (String wUntil) {
        // Same null handling as setFor.
        if (isNull(wUntil)) {
            this.waitUntil = null;
        } else {
            this.waitUntil = wUntil;
        }
    }
    
    /**
     * Returns the For value of the Wait activity
     */
    public String getFor () {
    	return this.waitFor;
    }
    
    /**
     * Returns the Until value of the Wait activity
     */
    public String getUntil () {
    	return this.waitUntil;
    }

}
