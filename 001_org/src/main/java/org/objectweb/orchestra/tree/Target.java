package org.objectweb.orchestra.tree;

/**
 * This class represents a "Target" entry in the BPEL file 
 */
public class Target extends Statement {
    
    private String targetLinkName = null;
	

    public Target(Integer nb, String linkName) {
        statementNb = nb;
        // The link name is normalised once here. Both null and the literal text "null" leave it
        // null, and no setter exists to change it later.
        if (isNull(linkName)) {
        	targetLinkName = null;
        } else {
        	targetLinkName = linkName;
        }
        cmpt = 0;
    }
    
    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Target";
    }
    
       
    /**
     * Prints the value of the attributes fields
     */
    public void print() {
        System.out.println(" Target :");
        System.out.println("   targetLinkName : " + targetLinkName);
    }
    
    /**
     * Returns the targetLinkName attribute
     */
    public String getLinkName () {
    	return this.targetLinkName;
    }

}
