/*
 * Declares the visit callbacks for a WSDL model, one prefix and one suffix method for each of
 * eight node kinds. Each takes the visited node and returns an int status; CGenerateWsdlCode uses
 * 1 for success and -1 for a failed write.
 */
package org.objectweb.zenflow.wsdlVisitor;

import org.objectweb.zenflow.wsdl.CWSDLObject;

/**
 * Visitor abstract class 
 */
public abstract class CWsdlVisitor
{
	/**
	 * Prefix definition
	 */
	 public abstract int visitPrefixDefinition(CWSDLObject visitedObject);
	 public abstract int visitPrefixPartnerLinkType(CWSDLObject visitedObject);
	 public abstract int visitPrefixRole(CWSDLObject visitedObject);
	 public abstract int visitPrefixPorttype(CWSDLObject visitedObject);
	 public abstract int visitPrefixOperation(CWSDLObject visitedObject);
	 public abstract int visitPrefixMessage(CWSDLObject visitedObject);
	 public abstract int visitPrefixFaultMessage(CWSDLObject visitedObject);
	 public abstract int visitPrefixPart(CWSDLObject visitedObject);
	 
	/**
     * Suffix definition
     */
	public abstract int visitSuffixDefinition(CWSDLObject visitedObject);
	/**
	 * Implementations may keep state across a pair: CGenerateWsdlCode lowers its indentation depth
	 * in each suffix method after raising it in the matching prefix method, so every prefix call
	 * needs its suffix call.
	 */
	public abstract int visitSuffixPartnerLinkType(CWSDLObject visitedObject);
	public abstract int visitSuffixRole(CWSDLObject visitedObject);
	public abstract int visitSuffixPorttype(CWSDLObject visitedObject);
	public abstract int visitSuffixOperation(CWSDLObject visitedObject);
	public abstract int visitSuffixMessage(CWSDLObject visitedObject);
	public abstract int visitSuffixFaultMessage(CWSDLObject visitedObject);
	public abstract int visitSuffixPart(CWSDLObject visitedObject);
	 

} //End of CWsdlVisitor
