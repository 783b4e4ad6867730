/*
 * Abstract base for nodes of a parsed WSDL tree: it holds a name, a prefix number, a namespace
 * prefix string and two flags, and leaves child handling and visitor dispatch to subclasses.
 * isTheSame matches nodes by name and prefix string. setDefinedWsdlNsReference derives the
 * new-element flag from the prefix number.
 */
package org.objectweb.zenflow.wsdl;

import org.objectweb.zenflow.wsdlVisitor.CWsdlVisitor;

public abstract class CWSDLObject {
	
	private String name="";
	/**
	 * Stays -1 until setPrefixID is called, so an unset node never equals a non-negative namespace
	 * number in setDefinedWsdlNsReference.
	 */
	private int prefixID=-1; // Prefix reference for this element
	private int name_reference; // Original reference
	private String reference_string="";
	private boolean isDefinedBPEL4WS = false;
	private boolean isNewWsdlElement = false;
	
	public CWSDLObject(){}
	

	public void setName(String name){ this.name=name; }
	public void setNameReference(int name_reference){ this.name_reference=name_reference; }
	public void setPrefixID(int prefixID){ this.prefixID=prefixID; }
	public String getName(){ return name; }
	public int getNameReference(){ return name_reference; }
	/**
	 * Returns prefixID, not name_reference, and setDefinedWsdlNsReference compares against this
	 * value.
	 */
	public int getReference(){ return prefixID; }
	
	public abstract void insertSon(CWSDLObject new_son);
	
	
	/**
	 * Empty by default, so inserting at a position does nothing unless a subclass overrides it.
	 */
	public void InsertSonAt(CWSDLObject new_son, int pos) {	}
	
	
	/**
	 * The prefix argument becomes the node name, while the namespace prefix string is cleared and
	 * the node is marked as defined.
	 */
	public CWSDLObject(boolean isNewWsdlElem, String prefix){
		
		setNewWsdlElement(isNewWsdlElem);
        setName(prefix);
        setNSPrefix("");
        setDefinedBPEL4WS(true);
	  }
	
	public abstract CWSDLObject[] getSons();
	public  abstract void setSons(CWSDLObject[] new_sons);
	

	
	public void setDefinedBPEL4WS(boolean flag){ isDefinedBPEL4WS=flag; }
	public boolean isDefinedInBPEL4WSD(){ return isDefinedBPEL4WS; }
	

	public void setNSPrefix(String prefix){ reference_string=prefix; }
	public  String getReferenceString(){ return reference_string; }
	
	/**
	 * Both name and prefix string must be equal, so the same name under two prefixes counts as two
	 * different nodes.
	 */
	public boolean isTheSame(CWSDLObject wsdlElem){
		if ((getName().compareTo(wsdlElem.getName())==0) && 
			(getReferenceString().compareTo(wsdlElem.getReferenceString())==0))	return true;
		else return false;
	}
	
	
	public abstract int visitNode(CWsdlVisitor visitor);
	
	public boolean isPorttype(){ return false; }
	public boolean isMessage(){ return false; }


	public boolean isNewWsdlElement() {	return isNewWsdlElement; }
	public void setNewWsdlElement(boolean flag) { isNewWsdlElement = flag; }


	public void setDefinedWsdlNsReference(int numberNsDefinition) {
		
		// Overwrites any earlier setNewWsdlElement value; for example, prefixID 3 and argument 3
		// give true, and an unset prefixID of -1 with argument 3 gives false.
		if (getReference() == numberNsDefinition) isNewWsdlElement = true;
		else isNewWsdlElement = false;
		
	}
	
  
}
