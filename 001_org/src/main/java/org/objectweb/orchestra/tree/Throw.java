package org.objectweb.orchestra.tree;

/**
 * This class represents a "Thow" entry in the BPEL file 
 */
public class Throw extends Activity {
	private String throwFaultName = null;
	private String throwFaultVariable = null;

	public Throw (Integer nb, String faultName, String faultVariable, 
		String name, String joinCondition, String suppressJoinFailure) {
        super(name, joinCondition, suppressJoinFailure);
        statementNb = nb;
        // Fault name and variable are each optional. Null or the literal text "null" leaves the
        // field null, so the getters may return null.
        if (isNull(faultName)) {
        	throwFaultName = null;
        } else {
        	throwFaultName = faultName;
        }
        if (isNull(faultVariable)) {
        	throwFaultVariable = null;
        } else {
        	throwFaultVariable = faultVariable;
        }
        cmpt = 0;
    }
    
    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Throw";
    }
      
    /**
     * Prints the content of the throw
     */
    public void print() {
        System.out.println("Throw : ");
        System.out.println("  throwFaultName : " + throwFaultName);
        System.out.println("  throwFaultVariable : " + throwFaultVariable);
        // Children are printed up to cmpt only, so a throw with no child array allocated prints
        // just its two attributes.
        for (int i = 0; i < cmpt; i++) {
            System.out.println("    Child " + i + " :");
            childs[i].print();
            System.out.println("    End Child " + i);
        }
        System.out.println("End Throw");
    }
    
    /**
     * Returns the throwFaultName attribute of the current Throws
     */
    public String getFaultName () {
    	return this.throwFaultName;
    }
    
    /**
     * Returns the throwFaultVariable attribute of the current Throws
     */
    public String getFaultVariable () {
    	return this.throwFaultVariable;
    }
}
