/*
 * Holds shared string constants: the element names used for the call-parameter XML, with
 * CallParameters as the root name, and a part name that marks an operation without an output
 * message.
 */
package mc.formgenerator.utils;

/**
 * static way to get constants.
 */

public interface FormgenConstants {
	
	/**
	 * The .* between the host and XMLSchema lets this value serve as a regular expression that
	 * accepts any path segment in that position.
	 */
	public final static String w3cNS = "http://www.w3.org/.*./XMLSchema";
    
    public final static String NODE_START = "";
    public final static String NODE_END = "";
    
	// xml node names
    public final static String ROOT_NODE_NAME = "CallParameters";
    public final static String PROCESS_NODE_NAME = "Process";
    public final static String SERVICE_NODE_NAME = "Service";
    public final static String PORT_NODE_NAME = "Port";

    public final static String OPERATION_NODE_NAME = "Operation";
    public final static String INPUT_MESSAGE_NODE_NAME = "InputMessage";
    public final static String OUTPUT_MESSAGE_NODE_NAME = "OutputMessage";
    public final static String INPUT_PARTS_NODE_NAME = "InputParts";
    public final static String OUTPUT_PARTS_NODE_NAME = "OutputParts";
    
    public final static String PART_NODE_NAME = "Part";
    public final static String PART_NAME_NODE_NAME = "Name";
    public final static String PART_TYPE_NODE_NAME = "Type";
    public final static String PART_ELEMENT_NODE_NAME = "Element";
    
	// part name for an operation without output message
    public final static String NO_OUTPUT_PART = "NoOutputPart";

}
