package mc.formgenerator.bpel;

import javax.wsdl.Message;
import javax.wsdl.Part;
import javax.xml.namespace.QName;

import org.apache.xerces.dom.DOMImplementationImpl;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Builds the XML documents describing a web service call.
 */
public class DocumentParser {

	/**
	 * Sets the head of the XML document to give to clients.
	 * @param processName Name of current process.
	 * @param serviceQN Name of current service.
	 * @param portName Name of current Port.
	 * @param operationName Name of the selected Operation.
	 * @param inputMessage Comes from the WSDL, contains
	 * informations about the used input message. If this parameter 
	 * equals null, than the selected operation has no input message.
	 * @param outputMessage Comes from the WSDL, contains
	 * informations about the used output message. If this parameter 
	 * equals null, than the selected operation has no output message.
	 * @return document Document containing the head of the future 
	 * XML document.
	 */
	public static Document createDocumentHead
		(
		String processName,
		QName serviceQN,
		String portName,
		String operationName,
		Message inputMessage,
		Message outputMessage
		){
		
		Document document = null;
		// The Xerces implementation is used directly. The root CallParameters has no namespace and
		// no doctype.
		DOMImplementation domImpl = new DOMImplementationImpl();
		document = domImpl.createDocument(null, "CallParameters", null);
	
		// Head of file section creation

		// Retrieve the root
		Element root = document.getDocumentElement();
		// Head elements creation
		Element el1 = document.createElement("Process");
		Text t1 = document.createTextNode(processName);
		el1.appendChild(t1);
		
		Element el2 = document.createElement("Service");
		Text t2 = document.createTextNode(serviceQN.toString());
		el2.appendChild(t2);

		Element el3 = document.createElement("Port");
		Text t3 = document.createTextNode(portName);
		el3.appendChild(t3);

		Element el4 = document.createElement("Operation");
		Text t4 = document.createTextNode(operationName);
		el4.appendChild(t4);
						
		// Without a message, InputMessage holds a fixed sentence instead of a QName string, so
		// readers must not parse this text as a QName unconditionally.
		String inName = "There is no input message";
		if (inputMessage != null) {
			inName = inputMessage.getQName().toString();
		}
		Element el5 = document.createElement("InputMessage");
		Text t5 = document.createTextNode(inName);
		el5.appendChild(t5);
						
		String outName = "There is no output message";
		if (outputMessage != null) {
			outName = outputMessage.getQName().toString();
		}
		Element el6 = document.createElement("OutputMessage");
		Text t6 = document.createTextNode(outName);
		el6.appendChild(t6);

		// Add the element under root
		root.appendChild(el1);
		root.appendChild(el2);
		root.appendChild(el3);
		root.appendChild(el4);
		root.appendChild(el5);
		root.appendChild(el6);

		return document;
		
	}
	
	/**
	 * Sets the XML document to give to clients.
	 * @param processName
	 * @param serviceQN
	 * @param portName
	 * @param operationName
	 * @param inputMessage
	 * @param outputMessage
	 * @return Document with its head and an empty "InputParts" element.
	 */
	public static Document createDocument
		(
		String processName,
		QName serviceQN,
		String portName,
		String operationName,
		Message inputMessage,
		Message outputMessage
		){
		
		Document document = createDocumentHead(
			processName,
			serviceQN,
			portName,
			operationName,
			inputMessage,
			outputMessage
		);

		// Retrieve the root
		Element root = document.getDocumentElement();
		
		// Parameters section creation
		Element elementParamsIn = document.createElement("InputParts");
		// InputParts is always present, even for operations without an input message, because
		// getPartsObjects refuses documents that lack it.
		root.appendChild(elementParamsIn);
		
		return document;
		
	}
	
	
	/**
	 * Adds a part to the given Document, with the good XML formatting.
	 *
	 * @param doc Document where the serialized part object 
	 * will be added.
	 * @param father Father Element of the part, it can be "InputParts"
	 * or "OutputParts".
	 * @param partTmp Xml Document containing the serialized form of the part
	 * @param part Current Part object.
	 */
	public static void addPart (
		Document doc,
		Element father,
		Document partTmp,
		Part part) 
	{
		// ----------------
		
		// Root of document containing serialized data about current part
		Element partEl = doc.createElement("Part");
		
		// Part name creation 
		Element partName = doc.createElement("Name");
		Text text = doc.createTextNode(part.getName());
		partName.appendChild(text);
		partEl.appendChild(partName);
		
		
		// We have to store the type of the part (Int of Type) if it has one,
		// or the Element if it hasn't a type.
		Element partType = null;
		
		// The Type or Element tag records which of the two the part declares. A part with neither
		// would throw a NullPointerException on getElementName.
		if (part.getTypeName() != null) { // The part has a type
			partType = doc.createElement("Type");
			Text t = doc.createTextNode(part.getTypeName().toString());
			partType.appendChild(t);
		}
		else { // The part is a reference to an element
			partType = doc.createElement("Element");
			Text t = doc.createTextNode(part.getElementName().toString());
			partType.appendChild(t);
		}
		partEl.appendChild(partType);
		
		// Adding serialized content
				
		// Getting root content
		Element tmp = partTmp.getDocumentElement();

		// Adding serialized content to part node
		Node node3 = doc.importNode(tmp, true);
		partEl.appendChild(node3);
		father.appendChild(partEl);

		return;

	}

	/**
	 * <p>Add a node "OutputParts" to the given document, to contain output
	 * parts if there are some output.</p>
	 * @param document Document where to add the "OutputParts" node.
	 * @return Document containing the "OutputParts" node.
	 */	
	public static Document addOutputMessageDocument( Document document) {
		// Retrieve the root
		Element root = document.getDocumentElement();
		
		// Parameters section creation
		Element elementParamsOut = document.createElement("OutputParts");		
		// The output of an earlier call of the same form gives way to this one.
		Node previous = document.getElementsByTagName("OutputParts").item(0);
		if (previous != null) {
			root.removeChild(previous);
		}
		root.appendChild(elementParamsOut);
		
		return document;
	}


	/**
	 * Add "OutputParts" element containing only the "ThereIsNoOutputPart" 
	 * element.
	 * @param document Document where to add the "OutputParts" node.
	 * @return Document containing the "OutputParts" node.
	 */
	public static Document addNoOutputMessageDocument(Document document) {
		document = addOutputMessageDocument(document);
		Element outputParts = 
			(Element)document.getElementsByTagName("OutputParts").item(0);
		Element noPart = document.createElement("ThereIsNoOutputPart");
		outputParts.appendChild(noPart);
		return document;
	}	

}
