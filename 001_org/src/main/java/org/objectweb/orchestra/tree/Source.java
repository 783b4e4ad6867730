package org.objectweb.orchestra.tree;

/**
 * This class represents a "Source" entry in the BPEL file 
 */
public class Source extends Statement {
    
    private String sourceLinkName = null;
    private String sourceTransitionCondition = null;


    /**
     * Attributes are normalised once here; this class has no setters to change them later.
     */
    public Source(Integer nb, 
    String linkName, String transitionCondition) {
        statementNb = nb;
        // An absent link name, given either as null or as the literal text "null", is stored as
        // null.
        if (isNull(linkName)) {
        	sourceLinkName = null;
        } else {
        	sourceLinkName = linkName;
        }
        // A missing transition condition becomes the expression true(), so getTransitionCondition
        // never returns null.
        if (isNull(transitionCondition)) {
        	sourceTransitionCondition = "true()";
        } else {
        	sourceTransitionCondition = transitionCondition;
        }
        cmpt = 0;
    }
    
    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Source";
    }
    
    /**
     * Returns the sourceLinkName of the current source
     */
    public String getLinkName() {
        return this.sourceLinkName;
    }
    
    /**
     * Returns the transition condition of the current source
     */
    public String getTransitionCondition() {
        return this.sourceTransitionCondition;
    }
    
    /**
     * Prints the value of the attributes fields
     */
    public void print() {
        System.out.println(" Source :");
        System.out.println("   sourceLinkName : " + sourceLinkName);
		System.out.println("   sourceTransitionCondition : " + sourceTransitionCondition);
    }

}
