package org.objectweb.orchestra.tree;

/**
 * This class represents a "From" entry in the BPEL file 
 */
public class From extends Statement {
	/**
	 * Each source field is independent; nothing here stops several being set at once.
	 */
	private String fromVariable = null;
	private String fromPart = null;
	private String fromPartnerLink = null;
	private String fromEndpointReference = null;
	private String fromProperty = null;
	private String fromQuery = null;
	private String fromExpression = null;
	/** The literal value: its text, or a DOM element when it holds markup */
	private Object fromLiteral = null;

    /**
     * Only the identifier is set here. Every source field starts null and is filled through the
     * setters below, one per attribute present.
     */
    public From(Integer nb) {
        statementNb = nb;
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "From";
    }

    /**
     * Prints the value of the attributes fields
     */
    public void print() {
        // No children are printed, unlike the print of the other node types.
        System.out.println(" From :");
        System.out.println("   fromVariable : " + fromVariable);
        System.out.println("   fromPart : " + fromPart);
        System.out.println("   fromPartnerLink : " + fromPartnerLink);
        System.out.println("   fromProperty : " + fromProperty);
        System.out.println("   fromExpression : " + fromExpression);
        System.out.println("   fromLiteral : " + fromLiteral);
    }

    /****************** fix the fromTypes ***********************/
    public void setVariable(String variable) {
        // A null or literal "null" argument sets the field back to null, even one set earlier; a
        // later call overwrites an earlier one.
        fromVariable = isNull(variable) ? null : variable;
    }
    public void setPart(String part) {
        fromPart = isNull(part) ? null : part;
    }
    public void setPartnerLink(String partnerLink) {
        fromPartnerLink = isNull(partnerLink) ? null : partnerLink;
    }
    public void setEndpointReference(String endpointReference) {
        fromEndpointReference = isNull(endpointReference) ? null : endpointReference;
    }
    public void setProperty(String property) {
        fromProperty = isNull(property) ? null : property;
    }
    public void setQuery(String query) {
        fromQuery = isNull(query) ? null : query;
    }
    public void setExpression(String expression) {
        fromExpression = isNull(expression) ? null : expression;
    }
    /**
     * Stored as given, with no null filtering, unlike the String setters; the text "null" is kept
     * as is.
     */
    public void setLiteral(Object literal) {
        fromLiteral = literal;
    }

    /************** return the from informations *******************/
    public String getVariable() {
        return fromVariable;
    }
    public String getPart() {
        return fromPart;
    }
    public String getPartnerLink() {
        return fromPartnerLink;
    }
    public String getEndpointReference() {
        return fromEndpointReference;
    }
    public String getProperty() {
        return fromProperty;
    }
    public String getQuery() {
        return fromQuery;
    }
    public String getExpression() {
        return fromExpression;
    }
    /**
     * Returns whatever setLiteral stored, so callers must check its runtime type; null when never
     * set.
     */
    public Object getLiteral() {
        return fromLiteral;
    }
}
