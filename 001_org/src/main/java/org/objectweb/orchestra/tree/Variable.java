/*
 * Records a variable declaration. The name and four typing attributes are stored exactly as
 * passed, without the isNull check that other entries apply, so the text "null" stays a string
 * here. print dumps all five values, and the getters return them unchanged.
 */
package org.objectweb.orchestra.tree;

/**
 * This class represents a "Variable" entry in the BPEL file 
 */
public class Variable extends Statement {
	private String variableName;
	private String messageType = null;
    private String type = null;
	private String element = null;
	private String BPELJType = null;
	
    public Variable(Integer nb, String name, String messageType, String type, 
    	String element, String BPELJType) {
        statementNb = nb;
        variableName = name;
        this.messageType = messageType;
        this.type = type;
        this.element = element;
        this.BPELJType = BPELJType;
        // No children are expected, so the fill counter stays at zero.
        cmpt = 0;
    }

    /**
     * Returns the type of the Statement
     */
    public String getType() {
        return "Variable";
    }


    /**
     * Prints all the variable fields
     */
    public void print() {
        System.out.println("Variable");
        System.out.println("  Variable Name : " + variableName);
        System.out.println("  Variable MessageType : " + messageType);
        System.out.println("  Variable Type : " + type);
        System.out.println("  Variable Element : " + element);
        System.out.println("  Variable BPELJ Type : " + BPELJType);
    }
    
    /*********** All the return type of a Variable ****************/
    public String getVariableName() {
    	return variableName;
    }
  	public String getMessageType() {
    	return messageType;
    }
  	/**
  	 * Named getVarType because getType is already the Statement method, and it returns the fixed
  	 * kind "Variable" rather than this type attribute.
  	 */
  	public String getVarType() {
    	return type;
    }
  	public String getElement() {
    	return element;
    }
  	public String getBPELJType() {
    	return BPELJType;
    }
}
