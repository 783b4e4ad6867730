/*
 * Models a fault that refers to one message: insertSon replaces that message rather than adding
 * one, and visiting calls the visitor's fault prefix and suffix without descending into the
 * message, returning 1.
 */
package org.objectweb.zenflow.wsdl;

import org.objectweb.zenflow.wsdlVisitor.CWsdlVisitor;

public class CFaultWsdl extends CWSDLObject {
	// a fault holds a single Message
	CMessage messagename = null;
	
	public CFaultWsdl() {		
	}
	public CMessage getMessage() {		
		return messagename;
	}
	public void setMessage(CMessage message) {		
		messagename=message;
	}
	public void insertSon(CWSDLObject obj) {
		messagename = (CMessage)obj;
	}

	public CWSDLObject[] getSons() 
	{
		return null;

	}

	public void setSons(CWSDLObject[] objects) 
	{
	}

	public int visitNode(CWsdlVisitor visitor) 
	{
		visitor.visitPrefixFaultMessage(this);
		visitor.visitSuffixFaultMessage(this);
		return 1;
	}
}
