/*
 * Defines negative integer error codes for BPEL process checks and maps each to a user-facing
 * message through a single static lookup.
 */
package org.objectweb.zenflow.graphicsUtilities;

public class CBpel4wsErrors {

  /**
   * Holds no state; all codes and the lookup are static.
   */
  public CBpel4wsErrors(){

  }

  /**
   * UNKNOWN_ERROR has no case in getErrorMessage, so it gets the default text.
   */
  public final static int UNKNOWN_ERROR = -1;
  public final static int PORT_TYPE_NOT_EXIST = -2;
  public final static int OPERATION_NOT_EXIST = -3;
  public final static int NO_VARIABLE_FOR_MESSAGE = -4;
  public final static int VARIABLE_NAME_NOT_DECLARATED = -5;
  public final static int INCORRECT_VARIABLE_TYPE = -6;
  public final static int INPUT_MESSAGE_NOT_DEFINED = -7;
  public final static int NO_FAULT_NAME_IN_OPERATION = -8;
  public final static int FAULT_TYPE_MISMATCH = -9;
  /**
   * NO_CORRELATION_SET_DEFINED has a case that sets no text, so its message stays the default.
   */
  public final static int NO_CORRELATION_SET_DEFINED = -10;
  public final static int UNEXPECTED_ELEMENT = -11;
  public final static int UNEXPECTED_ATTRIBUTE = -12;
  public final static int NO_SERVICE_LINK_TYPE_PARTNER = -13;
  public final static int NO_OPERATION_OUTPUT = -14;
  public final static int SPECIFY_VALID_INPUTVARIABLE = -15;
  public final static int SPECIFY_VALID_VAR = -16;
  public final static int SPECIFY_VALID_OPERATION = -17;
  public final static int SPECIFY_VALID_PARTNERLINK = -18;
  public final static int SPECIFY_VALID_PORTTYPE = -19;
  public final static int SPECIFY_VALID_NAME = -20;
  public final static int SPECIFY_VALID_CONDITION = -21;
  public final static int SPECIFY_VALID_FAULTNAME = -22;
  public final static int SPECIFY_VALID_FORUNTIL = -23;
  public final static int SPECIFY_VALID_VARIABLE = -24;
	public final static int SPECIFY_VALID_LINKNAME = -25;
	public final static int CONTAIN_ACTIVITY = -26;
	public final static int PROCESS_BEGIN_SEQUENCE = -27;
	public final static int HAVE_COPY_CLAUSE = -28;
	public final static int HAVE_CASE_CLAUSE = -29;
	public final static int CONTAIN_ONMESSAGE = -30;
	public final static int PROCESS_CONTAIN_ACTIVITY = -31;
	/**
	 * Codes run from -1 to -32 with no gaps or repeats; a new code needs its own case below, or it
	 * falls back to the default text.
	 */
	public final static int SNIPPET_IS_EMPTY = -32;
	
	
	/**
	 * Looks up the message for a code, e.g. getErrorMessage(-26) returns "Activity must contain an
	 * activity."; positive values, zero and any unlisted code return "Unknown error...".
	 */
	public static String getErrorMessage(int errorId){
    // Default text, kept when no case matches.
    String tipus = "Unknown error...";
    
    // Every case ends in break, so the order of the cases has no effect on the result.
    switch (errorId) {
			case PROCESS_CONTAIN_ACTIVITY: tipus = "Process must contain at least a sequence activity.";
			break;
			
			case HAVE_COPY_CLAUSE: tipus = "Activity must have at least one copy clause.";
			break;
			
			case PROCESS_BEGIN_SEQUENCE: tipus = "Process main activity must be sequence activity.";
			break;
			
			case CONTAIN_ONMESSAGE: tipus = "Activity must contain at least one 'onMessage' clause.";
			break;
			
			case HAVE_CASE_CLAUSE:	tipus = "Activity must have at least one case clause.";
			break;
			
			case CONTAIN_ACTIVITY:	tipus = "Activity must contain an activity.";
			break;
			
	 		case PORT_TYPE_NOT_EXIST:	tipus = "This porttype is not from this partnerlink.";
			break;
			
			case OPERATION_NOT_EXIST:	tipus = "This operation is not from this partner.";
			break;
			
			case NO_VARIABLE_FOR_MESSAGE:	tipus = "This type of message has no variable associated. Create a variable for this type of message.";
			break;
			
			case VARIABLE_NAME_NOT_DECLARATED:	tipus = "The name of this variable is not declarated.";
			break;
			
			case INCORRECT_VARIABLE_TYPE:	tipus = "Type mismatch for the variable in the object. Select other variable please.";
			break;
			
			case INPUT_MESSAGE_NOT_DEFINED:	tipus = "Variable not defined in this object. Define it please.";
			break;
			
			case NO_FAULT_NAME_IN_OPERATION:	tipus = "The operation has no defined fault name. Change it in the object.";
			break;
			
			case FAULT_TYPE_MISMATCH:	tipus = "Both faultname of proccess and the operation selected MUST ahve the same types.";
			break;
			
			// The empty statement leaves the default message in place for this code.
			case NO_CORRELATION_SET_DEFINED:	;
			break;
			
			case UNEXPECTED_ELEMENT:	tipus = "Unexpected element found.";
			break;
			
			case UNEXPECTED_ATTRIBUTE:	tipus = "Unexpected attribute found.";
			break;
			
			case NO_SERVICE_LINK_TYPE_PARTNER:	tipus = "No partner link type. Load the corresponding WSDL document.";
			break;
			
			case NO_OPERATION_OUTPUT:	tipus = "The operation has no output message. You can not define outputvariables.";
			break;
			
			case SPECIFY_VALID_INPUTVARIABLE:	tipus = "Activity does not specify a valid input variable.";
			break;
			
			// SPECIFY_VALID_VAR and SPECIFY_VALID_VARIABLE are separate codes with different
			// texts: one reports an invalid variable, the other a missing one.
			case SPECIFY_VALID_VAR:	tipus = "Activity does not specify a valid variable.";
			break;
			
			case SPECIFY_VALID_VARIABLE:	tipus = "Activity must specify a variable.";
			break;
			
			case SPECIFY_VALID_OPERATION:	tipus = "Activity does not specify a valid operation.";
			break;
			
			case SPECIFY_VALID_PARTNERLINK:	tipus = "Activity does not specify a valid partnerLink.";
			break;
			
			case SPECIFY_VALID_PORTTYPE:	tipus = "Activity does not specify a valid port type.";
			break;
			
			case SPECIFY_VALID_NAME:	tipus = "Activity does not specify a name.";
			break;
			
			case SPECIFY_VALID_CONDITION:	tipus = "Activity does not specify a condition.";
			break;
			
			case SPECIFY_VALID_FAULTNAME:	tipus = "Activity does not specify a fault name.";
			break;
			
			case SPECIFY_VALID_FORUNTIL:	tipus = "Activity must specify for or until expression.";
			break;
			
			case SPECIFY_VALID_LINKNAME:	tipus = "Link does not specify a name.";
			break;
			
			case SNIPPET_IS_EMPTY: tipus = "Snippet contains no java code.";
			break;
    }
    return tipus;
	}
}
