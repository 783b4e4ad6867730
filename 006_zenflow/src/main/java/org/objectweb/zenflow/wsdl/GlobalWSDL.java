/*
 * Shared constants for WSDL handling: capacity limits, the element and attribute names looked for
 * in a WSDL document, and matching integer codes. The class has only static final fields and no
 * behavior.
 */
package org.objectweb.zenflow.wsdl;

public class GlobalWSDL {
	
	/**
	 * Capacity limits: every WSDL part type is capped at 40, and MAX_WSDL_TREE is capped at 10.
	 */
	public static final int MAX_SERVICES=40;
	public static final int MAX_PORTTYPES=40;
	public static final int MAX_OPERATION=40;
	public static final int MAX_MESSAGE=40;
	public static final int MAX_DEFINITIONS=40;
	public static final int MAX_FAULTS=40;
	public static final int MAX_WSDL_TREE=10;
	
	/**
	 * Local names with no namespace prefix, so a name arriving with a prefix such as wsdl:message
	 * needs the prefix stripped before it can equal these.
	 */
	public final static String the_definitions="definitions";
	public final static String the_partnerLinkType = "partnerLinkType";
	public final static String the_portType = "portType";
	public final static String the_operation = "operation";
	public final static String the_message = "message";
	public final static String the_role = "role";
	public final static String the_input="input";
	public final static String the_output = "output";
	public final static String the_part = "part";
	public final static String the_type = "type";
	public final static String the_fault = "fault";
	
	/**
	 * Codes 1 to 14 are distinct and 0 is unused; their order differs from the strings above, for
	 * example role is 5 and message is 6.
	 */
	public final static int definitions=1;
	public final static int partnerLinkType=2;
	public final static int portType=3;
	public final static int operation=4;
	public final static int role=5;
	public final static int message=6;
	public final static int name=7;
	public final static int xmlns=8;
	public final static int targetnamespace=9;
	public final static int input=10;
	public final static int output=11;
	public final static int part=12;
	public final static int type=13;
	public final static int fault=14;
	
	/**
	 * Attribute names that pair with codes name=7, xmlns=8 and targetnamespace=9.
	 */
	public final static String the_name = "name";
	public final static String the_xmlns = "xmlns";
	public final static String the_targetNameSpace = "targetNamespace";

	

}
