/*
 * Holds the five optional attributes of a BPEL "To" entry, which start as null and are filled one
 * by one through setters after construction. Each setter passes its argument through
 * Statement.isNull, so a Java null and the literal text "null" both end up as a null field. Each
 * getter returns the stored value unchanged. The entry has no children, so its fill counter stays
 * at zero.
 */
package org.objectweb.orchestra.tree;

/**
 * This class represents a "To" entry in the BPEL file 
 */
public class To extends Statement {
	private String toVariable = null;
	private String toPart = null;
	private String toPartnerLink = null;
	private String toProperty = null;
	private String toQuery = null;
    
    /**
     * Only the identifier is set here, so callers must use the setters to supply any attribute.
     */
    public To(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }
    
    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "To";
    }
    
    /**
     * Prints the value of the attributes fields
     */
    public void print() {
        System.out.println(" To :");
        System.out.println("   toVariable : " + toVariable);
        System.out.println("   toPart : " + toPart);
        System.out.println("   toPartnerLink : " + toPartnerLink);
		System.out.println("   toProperty : " + toProperty);
    }
    
    /****************** fix the toTypes ***********************/
    public void setVariable(String variable) {
        // For example, setVariable("null") stores null, while setVariable("v1") stores "v1".
        if (isNull(variable)) {
        	toVariable = null;
        } else {
        	toVariable = variable;
        }
    }
	public void setPart(String part) {
        if (isNull(part)) {
        	toPart = null;
        } else {
        	toPart = part;
        }
    }
	public void setPartnerLink(String partnerLink) {
        if (isNull(partnerLink)) {
        	toPartnerLink = null;
        } else {
        	toPartnerLink = partnerLink;
        }
    }
	public void setProperty(String property) {
        if (isNull(property)) {
        	toProperty = null;
        } else {
        	toProperty = property;
        }
    }
	public void setQuery(String query) {
        if (isNull(query)) {
        	toQuery = null;
        } else {
        	toQuery = query;
        }
    }
    
    /************** return the to informations *******************/
    public String getVariable() {
    	return toVariable;
    }
    public String getPart () {
    	return toPart;
    }
    public String getPartnerLink () {
    	return toPartnerLink;
    }
    public String getProperty () {
    	return toProperty;
    }
    public String getQuery() {
    	return toQuery;
    }

}
