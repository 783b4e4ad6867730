/*
 * Holds the negative error codes -1 to -10 used when reading WSDL documents and turns a code into
 * text and a severity. Callers get codes from the get or is methods, which return the same
 * constants. They pass a code to getErrorMessage for display and to getErrorMessageType for its
 * severity. An unlisted code falls back to the unknown-error text and severity 2.
 */
package org.objectweb.zenflow.wsdl;

import java.io.Serializable;

public class CWsdlErrorTypes implements Serializable {

	private static final long serialVersionUID = 644797026342092683L;
		/**
		 * Both switches below match on the literal values -1 to -9 rather than these constants, so
		 * renumbering a constant means changing those case labels as well.
		 */
		private static final int TARGETNAMESPACEDEFINED = -1;
		private static final int INVALIDELEMENTREFERENCE = -2;
		private static final int INVALIDREFERENCE = -3;
		private static final int UNEXPECTEDATTRIBUTE = -4;
		private static final int UNEXPECTEDELEMENT = -5;
		private static final int NOPORTTYPEDEFINED = -6;
		private static final int BADREFERENCEDPORTTYPE = -7;
		private static final int NOMESSAGEDEFINED = -8;
		private static final int BADREFERENCEDMESSAGE = -9;
		/**
		 * No switch below has a case for -10, so this code reaches the default branch like any
		 * unlisted value.
		 */
		private static final int UNKNOWNERROR = -10;
			
		  public CWsdlErrorTypes(){ }

		  public int getTargetNamespaceDefined(){ return TARGETNAMESPACEDEFINED; }
		  public int getInvalidElementReference(){ return INVALIDELEMENTREFERENCE; }
		  public int getInvalidReference() { return INVALIDREFERENCE; }
		  public int getUnexpectedAttribute(){ return UNEXPECTEDATTRIBUTE; }
		  public int getUnexpectedElement(){ return UNEXPECTEDELEMENT; }
		  public int getNoPorttypeDefined(){ return NOPORTTYPEDEFINED; }
		  public int getBadReferencePorttype(){ return BADREFERENCEDPORTTYPE; }
		  public int getNoMessageDefined() { return NOMESSAGEDEFINED; }
		  public int getBadReferenceMessage() { return BADREFERENCEDMESSAGE; }
		  public int getUnknownError(){ return UNKNOWNERROR; }
		  
	
	/*
	***********************************************************
	* Return the error code for an already defined target namespace
	***********************************************************
	*/
	public int isTargetNamespaceDefined(){ return TARGETNAMESPACEDEFINED; }
	
	/*
	***********************************************************
	* Return the error code for an invalid element reference
	***********************************************************
	*/
	public int isInvalidElementReference(){ return INVALIDELEMENTREFERENCE; }
	
	/*
	***********************************************************
	* Return the error code for an invalid reference
	***********************************************************
	*/
	public int isInvalidReference(){ return INVALIDREFERENCE; }	

	/*
	***********************************************************
	* Return the error code for an unknown error
	***********************************************************
	*/
	public int isUnknownError(){ return UNKNOWNERROR; }

	
	public String getErrorMessage(int error_mess){
		
		// A non-negative or out-of-range code such as 0 or -11 falls to default and yields the
		// same text as UNKNOWNERROR.
		switch(error_mess){
		case -1: 
			return "Target namespace already defined....";
		case -2: 
			return "Invalid reference of an element of the document...  NO namspace associated to this document.";
		case -3: 
			return "Invalid reference. The namespace does not exists or is bad written in the wsdl document...";
		case -4: 
			return "Unexpected attribute found. ";
		case -5: 
			return "Unexpected element found. ";
		case -6:
			return "Not defined this porttype in any WSDL document. ";
		case -7: 
			return "Bad namespace reference of this porttype. ";
		case -8: 
			return "Not defined this message in any WSDL document. ";
		case -9: 
			return "Bad namespace reference of this message. ";
		default:
			return "Unknown error...";
			
		}

		
		
	}

	// 2: total error, 1: error
	public int getErrorMessageType(int errorType) {
		
		// Only -4 and -5, an unexpected attribute or element, give severity 1. Every other code,
		// including unknown ones, gives 2.
		switch(errorType){
		case -1: 
			return 2;
		case -2: 
			return 2;
		case -3: 
			return 2;
		case -4: 
			return 1;
		case -5: 
			return 1;
		case -6:
			return 2;
		case -7: 
			return 2;
		case -8: 
			return 2;
		case -9: 
			return 2;
		default:
			return 2;
			
		}

	}
	

}
