package mc.formgenerator.bpel;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.xml.namespace.QName;

import mc.formgenerator.exception.FormgenBPELException;
import mc.formgenerator.exception.FormgenUtilsException;
import mc.formgenerator.servlets.bpel.ProcessModel;
import mc.formgenerator.utils.JavaBindingAccess;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class that provides an XML form containing the data about the wanted WS
 * call : serialized objects for the parameters, process name, service,
 * port, operation, ...
 *
 */
public class BpelOperationAdapter {
	
	
	/**
	 * Binding framework analyser object.
	 */
	private Object analyser = null;
	
	/** Name of the process that will contain the web service to invoke. */
	private String processName = null;
	
	/** Path to the wsdl associated with the process. */
	private String wsdlPath = null; 
	
	/** Model of the currently used process. */
	private ProcessModel pm = null;
	
	/**
	 * Constructor of BpelOperationAdapter.
	 * @param pm Contains information about the currently used process. 
	 * @throws FormgenBPELException Launched throwing the error message.
	 */
	public BpelOperationAdapter
		(ProcessModel pm) throws FormgenBPELException {
		// Getting attributes
		this.pm = pm;
		// The analyser is built once per adapter from the process WSDL and reused for every part.
		// Without it no part can be serialized, so a failure aborts construction instead of
		// leaving a half-built adapter.
		processName = pm.getProcessName();
		wsdlPath = pm.getWsdlPath();
		try {
			// Analyser creation
			analyser = JavaBindingAccess.getAnalyser(wsdlPath);
		} catch (FormgenUtilsException e) {
			throw new FormgenBPELException
				("FormgenUtilsException BpelOperationAdapter constructor :\n",
				e);
		}
	}
	
	
	/**
	 * Serializes the data contained in an operation and returns an XML file 
	 * containing them.
	 * @param serviceQN Contains infos about the service data to retrieve.	 
	 * @param portName Contains infos about the service data to retrieve.
	 * @param operationName Contains infos about the service data to retrieve.
	 * @param inputMessage Input message of the operation, or null.
	 * @param outputMessage Output message of the operation, or null.
	 * @throws FormgenBPELException Launched carrying an error message.
	 * @return Document with serialized data about the given operation.
	 */
	private Document serializeParts(
		QName serviceQN,
		String portName,
		String operationName,
		Message inputMessage,
		Message outputMessage 
	) throws FormgenBPELException {
		// Creation of document
		Document docToSerialize = DocumentParser.createDocument(
			processName,
			serviceQN,
			portName,
			operationName,
			inputMessage,
			outputMessage
		);
		// Operation without input message : no part to serialize
		if (inputMessage == null) {
			// The returned document still holds an empty InputParts element, because
			// createDocument always adds one. BpelOperationExecutor.getPartsObjects rejects any
			// document lacking it.
			return docToSerialize;
		}
		// Retrieval of paramsIn Element
		Element paramsIn = (Element) docToSerialize.getElementsByTagName
			("InputParts").item(0);

		// Getting input message parts
		Part	part = null;
		QName	partType = null;
		QName	partElement = null;
		
		// Parts are appended under InputParts in the iteration order of the message's part map.
		// The executor reads them back in document order.
		Set partsSet = inputMessage.getParts().entrySet();		
		Iterator i = partsSet.iterator();
		
		String element = null;
				
		// Loop for parts treatment
		while (i.hasNext()) {
			Map.Entry entry0 = (Map.Entry) i.next();
			part = (Part) entry0.getValue();
			
			// Getting part type name
			partType = part.getTypeName();
			partElement = part.getElementName();
			
			Document partTmp = null;
			// Typed parts are mapped through getDefaultElementName using only the type's local
			// part. Both branches therefore hand serializeFromTypeName a bare local name, never a
			// namespaced QName.
			if(partType != null){
				String local = partType.getLocalPart();
				element = JavaBindingAccess.getDefaultElementName(local);
			}
			else{
				// A part with no type name is taken to reference an element, and its local name is
				// used directly. A part with neither a type nor an element name would throw a
				// NullPointerException here.
				element = partElement.getLocalPart();	
			}
			
			
			try {
				// Serializing current part object
				partTmp = JavaBindingAccess.serializeFromTypeName
					(analyser, element);
			} catch (FormgenUtilsException e) {
				throw new FormgenBPELException
					("FormgenUtilsException BpelOperationAdapter serializeParts :\n", e);
			}
			// Adding part data to the current document
			DocumentParser.addPart(docToSerialize, paramsIn, partTmp, part);			
		}
		return docToSerialize;
	}
	
	
	/**
	 * Public Method that calls the private serializeParts method, 
	 * and returns the needed document.
	 * @param serviceQN Contains infos about the service data to retrieve.
	 * @param portName Contains infos about the service data to retrieve.
	 * @param operationName Contains infos about the service data to retrieve.
	 * @throws FormgenBPELException Launched carrying an error message.
	 * @return Document with serialized data about the selected operation.
	 */
	public Document getOperationData
		(QName serviceQN, String portName , String operationName)
		throws FormgenBPELException {
		Document operationDocument = null;
		Operation operation = pm.getOperation
	        (serviceQN, portName, operationName);
		// An operation may lack an input or an output. The null message is passed on so the
		// document header records its absence and serializeParts skips the part loop.
		Input input = operation.getInput();
		Message inputMessage = null;
		if (input != null) {
			inputMessage = input.getMessage();
		}
		Output output = operation.getOutput();
		Message outputMessage = null;
		if (output != null) {
			outputMessage = output.getMessage();
		}
		
		operationDocument = serializeParts
		    (serviceQN, portName, operationName, inputMessage, outputMessage);
		
		return operationDocument;
	}
	
}
