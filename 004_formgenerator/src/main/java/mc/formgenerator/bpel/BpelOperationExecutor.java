package mc.formgenerator.bpel;

import bull.javabinding.analyser.Analyser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.xml.namespace.QName;
import javax.xml.rpc.Call;

import mc.formgenerator.exception.FormgenBPELException;
import mc.formgenerator.exception.FormgenInvocationException;
import mc.formgenerator.exception.FormgenUtilsException;
import mc.formgenerator.servlets.bpel.ProcessModel;
import mc.formgenerator.utils.JavaBindingAccess;
import mc.formgenerator.utils.StringTool;

import org.objectweb.orchestra.bindingframework.BFUtil;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.MessageStructure;
import org.objectweb.orchestra.engine.PartStructure;
import org.objectweb.orchestra.exception.BFUtilException;
import org.objectweb.orchestra.exception.BPELUtilException;
import org.objectweb.orchestra.util.ClassLoaderMap;
import org.objectweb.orchestra.util.Util;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class that will receive XML data about a web service call from a client, 
 * parse them, then launching the call.	
 *
 */
public class BpelOperationExecutor {
	
	
	/** Name of current process. */
	private String processName = null;
	
	/** Model of the process to inovke the operation. */
	private ProcessModel pm = null;
	
	/** QName of the service to invoke. */
	private QName serviceQN = null;
		
	/** Name of the wanted port. */
	private String portName = null;
	
	/** Name of the wanted operation. */
	private String operationName = null;
	
	/** XML file that has been filled by the user. */
	private Document filledDocument = null;
	
	/** Path to the wsdl associated with the process. */
	private String wsdlPath = null; 
	
	
	/**
	 * Constructor of BpelOperationExecutor.
	 * @param pm Contains information about the currently used process. 
	 * @param serviceQN Contains infos about the service data to retrieve.	 
	 * @param portName Contains infos about the service data to retrieve.
	 * @param operationName Contains infos about the service data to retrieve.
	 * @param filledDocument Complete document with 
	 * serialized parts data.
	 */
	public BpelOperationExecutor
		(ProcessModel pm,
		QName serviceQN,
		String portName,
		String operationName,
		Document filledDocument) {
		
		// Getting attributes
		this.pm = pm;
		// Only stores references; nothing about the WSDL or the generated client is resolved until
		// invokeWebService runs.
		processName = pm.getProcessName();
		this.serviceQN = serviceQN;
		this.portName = portName;
		this.operationName = operationName;
		this.filledDocument = filledDocument;	
		wsdlPath = pm.getWsdlPath();
	}
	
	
	/**
	 * Main method of this Class. Mainly launches other methods.
	 * @return filledDocument If returned document does not contain any OutputParts
	 * Xml element, than the service launched does not use output parameters, 
	 * thus output parameters are not serialized into the returned document.
	 * @throws FormgenBPELException Launched carrying an error message.
	 * @throws FormgenInvocationException Launched in case the web service launched
	 * by the client threw an exception, to propagate this exception to the
	 * client, with error message + WS exception.
	 */
	public Document invokeWebService()
		throws FormgenBPELException, FormgenInvocationException {

		// Getting Vector containing the parts values
		Vector partsObjects = getPartsObjects(filledDocument);
		
		// Invocation of the wanted operation
		return invoke(partsObjects);

	}
	
	
	/**
	 * Parses the given Document and builds a Vector 
	 * containing the part datas
	 * @param doc Document that contains all the relative data 
	 * to the web service :  operation name, service name, ...
	 * as serialized part objects.
	 * @return partsObjects Vector containing part object in the 
	 * Java type they have in the programmer's code. Also contains 
	 * parameters names to be able to map part value and types in the 
	 * getInputValues method.
	 * @throws FormgenBPELException Launched carrying an error message.
	 */
	private Vector getPartsObjects(Document doc)
		throws FormgenBPELException {
		
		Vector partsObjects = new Vector();
		
		// Initialization of parameter node
		
		Element root = doc.getDocumentElement();
		
		// Only the first InputParts element is read. A document without one is rejected before any
		// class loading happens.
		NodeList paramsInList = root.getElementsByTagName("InputParts");
		if (paramsInList.getLength() == 0) {
			throw new FormgenBPELException
				("No paramsIn in the filled document !", new Exception());
		}
		Node paramsIn = paramsInList.item(0);
		
		// Retrieval of parts datas
		try {
			// Only the element children of InputParts and of each Part are read; whitespace and
			// other text between them is skipped.
			Node part = paramsIn.getFirstChild();
			Element partEl = null;
			while (part != null) {
				if (part.getNodeType() != Node.ELEMENT_NODE) {
					part = part.getNextSibling();
					continue;
				}
				partEl = (Element) part;
				NodeList children = partEl.getChildNodes();
				String partName = null;
				Node partValue = null;
				// Inside a Part, Name gives the part name and Type is skipped. Any other child
				// becomes the value, and the last one wins. For an element part written by addPart
				// (Name, Element, serialized root), Element is overwritten by the serialized root.
				for (int i = 0 ; i < children.getLength() ; i++) {
					if (children.item(i).getNodeType() != Node.ELEMENT_NODE) {
						continue;
					}
					Element child = (Element) children.item(i);
					if (child.getNodeName().equals("Name")) {
						// Name must contain a text node as its first child. An empty Name element
						// would throw a NullPointerException.
						partName = child.getChildNodes().item(0).getNodeValue();
					}
					else if (! child.getNodeName().equals("Type")) {
						partValue = child;
					}//the node is a type; do nothing
				}
				// Getting java class for this part
				ClassLoader classL = ClassLoaderMap.getCL(processName);
				Object analyser = JavaBindingAccess.getAnalyser(wsdlPath);
				Object o = JavaBindingAccess.getAxisObject
					(classL, analyser, partValue);
		
				// partValue stays null when a Part holds only Name and Type. The pair is still
				// added, with whatever getAxisObject returns for null.
				PartData pd = new PartData(partName, o);
				partsObjects.addElement(pd);
		
				// Current part to the next
				part = part.getNextSibling();
			}
		}
		catch (BPELUtilException e) {
			throw new FormgenBPELException
				("BPELUtilException BpelOperationExecutor getPartsObjects :\n",
				e);
		} catch (FormgenUtilsException e) {
			throw new FormgenBPELException
				("FormgenUtilsException BpelOperationExecutor getPartsObjects :\n",
				e);
		}
		
		return partsObjects;
		
	}
	
	

	
	/**
	 * Method called by invokeWebService Method. From the given Vector of PartData 
	 * objects, it invokes the wanted webservice.
	 * @param params Vector containing mapping 
	 * between parameters names and parameters objects.
	 * @return resultDocument Document with output parts
	 * "attached" to the filled document, or only this document 
	 * if no output message.	
	 * @throws FormgenBPELException Launched carrying an error message.
	 * @throws FormgenInvocationException Launched in case the web service launched
	 * by the client threw an exception, to propagate this exception to the
	 * client, with error message + WS exception. 
	 */	
	private Document invoke(Vector params)
		throws FormgenBPELException, FormgenInvocationException {
		return invokeWS (params);
	}
	
	

	
	/**
	 * Creates an instance from and returns the service locator class instance.
	 * @param serviceLocatorClass Class instance of service locator.
	 * @return serviceLocatorInstance Instance of locator, used to build port. 
	 * @throws FormgenBPELException Launched carrying an error message.
	 */
	private Object getServiceLocatorInstance(Class serviceLocatorClass) 
		throws FormgenBPELException {
		Object serviceLocatorInstance = null;
		try {
			// newInstance needs an accessible no-argument constructor on the locator class.
			serviceLocatorInstance = serviceLocatorClass.newInstance();
		}
		catch (IllegalAccessException e) {
			throw new FormgenBPELException
				("IllegalAccessException ReflexProcessing "+
				"invokeWS when getting serviceLocatorInstance :\n", e);
		}
		catch (IllegalArgumentException e) {
			throw new FormgenBPELException
				("IllegalArgumentException ReflexProcessing "+
				"invokeWS when getting serviceLocatorInstance :\n", e);
		}
		catch (InstantiationException e) {
			throw new FormgenBPELException
				("InvocationTargetException ReflexProcessing "
				+"invokeWS when getting serviceLocatorInstance :\n", e);
		}
		return serviceLocatorInstance;
	}
	
	
	/**
	 * Builds the service locator that will be used to get the selected port of 
	 * the chosen webservice.
	 * @return serviceLocatorClass Object containing the class
	 * of the service locator.
	 * @throws FormgenBPELException Launched carrying an error message.
	 */
	private Class getServiceLocatorClass() throws FormgenBPELException {
		
		// Getting needed package
		String pack = Util.getPackageFromNamespace(serviceQN.getNamespaceURI());
		
		// Building service locator class name
		String serviceLocatorClassName =
			pack + "." +
			StringTool.firstUpper(serviceQN.getLocalPart()) +
			"Locator";
		
		// Getting service locator
		Class serviceLocatorClass = getClass(serviceLocatorClassName, processName);
		
		return serviceLocatorClass;
	}
	
	
	/**
	 * Gets and returns the instance of the port used in the operation to invoke. 
	 * @param serviceLocatorInstance
	 * @return portInstance Java instance of the wanted port.
	 * @throws FormgenBPELException Launched carrying an error message.
	 */
	private Object getPortInstance(Object serviceLocatorInstance)
		throws FormgenBPELException {
		// Getting the correct getter
		String portGetterName = "get" + portName;
		Object portInstance = null;
		try {
			Method getPortMethod =
				serviceLocatorInstance.getClass().getDeclaredMethod
				(portGetterName, (Class[]) null);
			// Getting used portInstance
			portInstance = getPortMethod.invoke
				(serviceLocatorInstance, (Object[]) null);
		}
		catch (IllegalAccessException e) {
			throw new FormgenBPELException("IllegalAccessException BpelOperationExecutor invokeWS when getting portTypeInstance :\n", e);
		}
		catch (IllegalArgumentException e) {
			throw new FormgenBPELException("IllegalArgumentException BpelOperationExecutor invokeWS when getting portTypeInstance :\n", e);
		}
		catch (InvocationTargetException e) {
			throw new FormgenBPELException
				("InvocationTargetException BpelOperationExecutor "
				+"invokeWS when getting portTypeInstance :\n", e);
		}
		catch (NoSuchMethodException e) {
			throw new FormgenBPELException
				("NoSuchMethodException BpelOperationExecutor "
				+"invokeWS when getting portTypeInstance :\n", e);
		}
		return portInstance;
	}
	
	
	/**
	 * Calls given operation and returns its result. 
	 * @param operationToInvoke
	 * @param portInstance
	 * @param finalParameters
	 * @return result Result of invocation. 
	 * @throws FormgenBPELException Launched carrying an error message.
	 * @throws FormgenInvocationException Launched in case the web service launched
	 * by the client threw an exception, to propagate this exception to the
	 * client, with error message + WS exception.
	 */
	private Object makeCall(Method operationToInvoke, Object portInstance, Object[] finalParameters) throws FormgenBPELException, FormgenInvocationException {
		// Getting result of method call
		Object result = null;
		try {
			result = operationToInvoke.invoke
				(portInstance, finalParameters);
		}
		catch (IllegalAccessException e) {
			throw new FormgenBPELException("IllegalAccessException BpelOperationExecutor invokeWS when getting result :\n", e);
		}
		catch (IllegalArgumentException e) {
			throw new FormgenBPELException("IllegalArgumentException BpelOperationExecutor invokeWS when getting result :\n", e);
		}
		catch (InvocationTargetException e) {
			// WS call failed : exception propagation to client
			throw new FormgenInvocationException("InvocationTargetException BpelOperationExecutor invokeWS when getting result :\n", e.getTargetException());
		}
		return result;
	}
	
	
	/**
	 * Precondition : The port must have been used previously 
	 * @param portInstance
	 * @return call Called operation in generated client.
	 * @throws FormgenBPELException Launched carrying an error message.
	 */
	private Call getCall(Object portInstance) throws FormgenBPELException {
		Call call = null;
		try {
			Method met = portInstance.getClass().getMethod
				("getMyCalls", (Class[]) null);
			Vector myCalls = (Vector) met.invoke
				(portInstance, (Object[]) null);
			// The vector alternates operation QNames and their Call objects
			for (int i = 0 ; i < myCalls.size() ; i++) {
				QName tmpCall = (QName) myCalls.get(i);
				i++;
				if (tmpCall.getLocalPart().equals(operationName)) {
					call = (Call) myCalls.get(i);
				}
			}
		} catch (InvocationTargetException e) {
			throw new FormgenBPELException
				("InvocationTargetException BpelOperationExecutor "
				+"invokeWS when getting myCalls :\n", e);
		} catch (NoSuchMethodException e) {
			throw new FormgenBPELException
				("NoSuchMethodException BpelOperationExecutor "
				+"invokeWS when getting myCalls :\n", e);
		} catch (IllegalAccessException e) {
			throw new FormgenBPELException
				("IllegalAccessException BpelOperationExecutor "
				+"invokeWS when getting myCalls :\n", e);
		}
		return call;
	}
	
	
	/**
	 * Gets invocation result and fills the BPELMessage containing OutParts.
	 * @param call Called operation in generated client.
	 * @param outJM OutParts message.
	 * @param result Result from invocation of operation to launch.
	 * @return outJM
	 */
	private BPELMessage getOutBPELMessage(
		Call call,
		BPELMessage outJM,
		Object result) {
		
		Map outputMap = call.getOutputParams();
		Set set = outputMap.entrySet();
		
		MessageStructure ms = outJM.getStructure();
		PartStructure ps[] = ms.getParts();
		Object tmp;
		int usedParts[] = new int[ps.length]; // Marks used parts of message
		// 1 means you can't use the value of this part
		for (int k = 0 ; k < ps.length ; k++) {
			usedParts[k] = -1;
			String partName = ps[k].getName();
			String partElement = ps[k].getElement();
			String key = partName;
			if (partElement != null) {
				key = partElement;
			}
			// A part is matched by its element name when it has one, otherwise by its part name.
			// For example, part "out" with element "resp" is looked up under "resp".
			tmp = getOutputParam(set, key, usedParts, k);
			if (tmp != null) {
				outJM.setPart(partName, tmp);
			}
		}
		// Putting invocation result to every part not already used.
		if (result != null) {
			// Every part with no matching output parameter (still -1) receives the method's return
			// value. For example, with parts a and b where only a is found in the output map, b
			// gets the result. If the result is null, unmatched parts stay unset.
			for (int k = 0 ; k < ps.length ; k++) {
				if (usedParts[k] == -1) {
					outJM.setPart(ps[k].getName(), result);
				}
			}
		}
		
		return outJM;
	}
	
	
	/**
	 * Finds the output parameter corresponding to a certain part.
	 * Also marks this part as used.
	 * @param set
	 * @param key
	 * @param usedParts
	 * @param index
	 * @return value The output parameter value.
	 */
	private Object getOutputParam(
		Set set,
		String key,
		int[] usedParts,
		int index) {
		Iterator iterator = set.iterator();
		Map.Entry entry;
		boolean again = true;
		Object value = null;
		entry = null;
		while (iterator.hasNext() && again) {
			entry = (Map.Entry) iterator.next();
			// Keys are compared through toString, so a key matches only when its string form
			// equals the part or element name exactly.
			if (entry.getKey().toString().equals(key)) {
				value = entry.getValue();
				again = false;
				// The first match ends the scan and marks the part at index as filled, so the
				// return value is not later copied into it.
				usedParts[index] =  1;
			}
		}
		return value;
	}
	

	/**
	 * Serializes the OutParts BPELMessage and adds it to the filledDocument.
	 * @param operation Wanted operationto invoke. 
	 * @param outJM OutParts message.
	 * @return filledDocument Document with output parts.
	 * @throws FormgenBPELException Launched carrying an error message.
	 */
	private Document getOutFilledDocument(Operation operation, BPELMessage outJM) 
		throws FormgenBPELException {

		// Reached only when outJM is non-null, which guarantees the operation has an output
		// message.
		Message outputMessage = operation.getOutput().getMessage();
		
		// Adding outputParts to filledDocument
		filledDocument = DocumentParser.addOutputMessageDocument(filledDocument);
		Element paramsOut =
			(Element) filledDocument.getElementsByTagName("OutputParts").item(0);
		
		// Getting output message parts
		Set partsSet = outputMessage.getParts().entrySet();
		
		// Creating serialized part value in case there is an out
		// message
		for (Iterator i = partsSet.iterator() ; i.hasNext() ; ) {
			Map.Entry entry0 = (Map.Entry) i.next();

			Part part = (Part) entry0.getValue();
			String partName = part.getName();
			Object partValue = outJM.getPart(partName);
			
			Object JBFObject = null;
			Document partDoc = null;
			try {
				Object analyser = JavaBindingAccess.getAnalyser(wsdlPath);
				JBFObject = JavaBindingAccess.getJBFObject
					((Analyser) analyser, part, partValue );
					
				partDoc = JavaBindingAccess.serialize
					(analyser, JBFObject);
			} catch (FormgenUtilsException e) {
				throw new FormgenBPELException
					("FormgenUtilsException BpelOperationExecutor invokeWS :\n", e);
			} 

			// Adding output part to document
			DocumentParser.addPart
				(filledDocument, paramsOut, partDoc, part);
		}
		return filledDocument;
	}
	
	
	/**
	 * Calls the webservice through its generated client.
	 * @param parameters Vector containing PartData objects
	 * that succinctly describe the service parameters : 
	 * their value and their name.
	 * @return filledDocument If returned document does not contain any OutputParts
	 * Xml element, than the service launched does not use output parameters, 
	 * thus output parameters are not serialized into the returned document.
	 * @throws FormgenBPELException Launched carrying an error message.
	 * @throws FormgenInvocationException Launched in case the web service launched
	 * by the client threw an exception, to propagate this exception to the
	 * client, with error message + WS exception.
	 */
	public Document invokeWS(Vector parameters)
		throws FormgenBPELException, FormgenInvocationException {
		// ------------------
		// Initialization
		
		// Getting class of the service to invoke.
		Class serviceLocatorClass = getServiceLocatorClass();

		// Creating an instance of this service locator
		Object serviceLocatorInstance =
			getServiceLocatorInstance(serviceLocatorClass);
		
		// Getting used portInstance
		Object portInstance = getPortInstance(serviceLocatorInstance);
		
		// Getting used portType class
		Class portClass = portInstance.getClass();
					
		// Getting methods for this port type
		Method[] methods = portClass.getDeclaredMethods();
		
		// Getting the wanted operation to invoke
		Method operationToInvoke = findMethod(methods, operationName);
		Operation operation =
			pm.getOperation(serviceQN, portName, operationName);
		// -----------------
		// Constructing the BPELMessage dedicated to store inputs
		BPELMessage inJM = getBPELMessage(operation, "in");
		inJM = fillJM (parameters, inJM);
		BPELMessage outJM = getBPELMessage(operation, "out");
		
		// Getting the parameter list that will be used to invoke the method
		Object finalParameters[] = getInputValues(inJM, outJM, operationToInvoke);
		
		// Getting result of method call
		Object result = makeCall(operationToInvoke, portInstance, finalParameters);
		
		// outJM is null only when the operation has no output message. In that case OutputParts
		// carries just a ThereIsNoOutputPart marker, so clients can tell "no output" apart from
		// "output with no parts".
		if (outJM != null) {
			// Get the Call that performed the operation just called by the generated client
			Call call = getCall(portInstance);
			// Put the operation output parameters in the dedicated BPEL Message
			outJM = getOutBPELMessage(call, outJM, result);
			// Serialize the jm containing the output parameters of the last operation invocation
			// and insert it to filledDocument that is used as the method return.
			filledDocument = getOutFilledDocument(operation, outJM);
		}
		else {
			System.out.println("dans le else \n\n\n\n\n******************************\n\n\n\n\n\n");
			filledDocument = DocumentParser.addNoOutputMessageDocument(filledDocument);		
		}
		return filledDocument;
	}

	
	
	/*******************************************************************
	 * ***** Utils *****
	 * These methods are used in the big method called when invoking WS.
	 * ***** Utils *****
	 *******************************************************************/
	
	/**
	 * Launches exception if object to test is null.
	 * @param object Object to compare with null.
	 * @param exceptionMessage Message to pass the exception.
	 * @throws FormgenBPELException
	 */
	private void manageException
		(Object object, String exceptionMessage)
		throws FormgenBPELException {
		if (object == null) {
			// A fresh Exception is used as the cause so FormgenBPELException always receives a
			// non-null cause.
			throw new FormgenBPELException (exceptionMessage, new Exception());
		}
		
	}

	
	/**
	 * Gets class instance of the given class name.
	 * @param className Name of the class that will be returned.
	 * @param pName Name of current process.
	 * @return classToReturn Class Instance of the desired class.
	 * @throws FormgenBPELException Launched carrying an error message.
	 */
	private Class getClass
		(String className, String pName)
		throws FormgenBPELException {
		// Variables
		Class classToReturn = null;
		
		// -------------
		
		try {
			// ClassLoader retrieval
			ClassLoader classL = ClassLoaderMap.getCL (pName);
			
			// Class instance
			classToReturn = Class.forName(className, true, classL);
			
		}
		catch (ClassNotFoundException e) {
			throw new FormgenBPELException
				("ClassNotFoundException BpelOperationExecutor getClass :\n", e);
		}
		catch (BPELUtilException e) {
			throw new FormgenBPELException
				("BPELUtilException BpelOperationExecutor getClass :\n", e);
		}
				
		return classToReturn;
	}
	
	
	/**
	 * Gets the Method instance of the method to invoke.
	 * @param methods Array of the methods found in the port type class.
	 * @param methodName Name of the method we're looking for.
	 * @return Java instance of wanted method.
	 * @throws FormgenBPELException Launched carrying an error message.
	 */
	private Method findMethod
		(Method[] methods, String methodName)
		throws FormgenBPELException {
			
		// Checking parameters
		manageException(methods, "Methods parameter cannot be null");
		manageException(methodName, "methodName parameter cannot be null");
		
		// Initializing variable whose value will be returned
		Method method = null;
		
		// Loop on methods retrieved previously
		for (int cpt = 0 ; cpt < methods.length ; cpt++) {
			if (methods[cpt].getName().equals(methodName)) {
				method = methods[cpt];
			}
		}
		manageException
			(method, "Cannot retrieve method named " + methodName);
		return method;
	}
	

	/**
	 * Gets relative BPELMessage corresponding to the operation in paramater.
	 * @param operation Tested wanted operation.
	 * @param inputType Test whether the message to be returned
	 * must be the input or the output.
	 * @return jm The jm to be returned, or null if the operation has no
	 * such message.
	 * @throws FormgenBPELException Launched carrying an error message.
	 */
	private BPELMessage getBPELMessage
		(Operation operation, String inputType)
		throws FormgenBPELException {
		BPELMessage jm = null;
		// Only the exact string "in" selects the input message; any other value selects the output
		// message.
		if (inputType.equals("in")) {
			Input input = operation.getInput();
			// Check if input message exists
			if (input != null) {
				try {
					jm = Util.buildJM
						(processName, input.getMessage().getQName());
				} catch (BPELUtilException e) {
					throw new FormgenBPELException
						("BPELUtilException BpelOperationExecutor getInputValues when building inJM :\n", e);
				}
			}
		}
		else {
			Output output = operation.getOutput();
			// Check if output message exists
			if (output != null) {
				try {
					jm = Util.buildJM
						(processName, output.getMessage().getQName());
				} catch (BPELUtilException e) {
					throw new FormgenBPELException
						("BPELUtilException BpelOperationExecutor getInputValues when building outJM :\n", e);
				}
			}
		}
		return jm;
	}
	
	
	/**
	 * Returns relevant values to put in parameter of the method. 
	 * @param inJM Message containing inputs of the Operation.
	 * @param outJM Message containing outputs of the Operation.
	 * @param operationToInvoke Method corresponding to the operation to invoke.
	 * @return Array of the parameters used to launch the method.
	 * @throws FormgenBPELException Launched carrying an error message.
	 */
	private Object[] getInputValues
		(BPELMessage inJM, BPELMessage outJM, Method operationToInvoke)
		throws FormgenBPELException {
		Object result[] = null;
		try {
			result = BFUtil.getInputValues
				(inJM, outJM, operationToInvoke, processName).toArray();
		}
		catch (BFUtilException e) {
			throw new FormgenBPELException
				("BPELUtilException BpelOperationExecutor getInputValues :\n", e);
		}
		return result;
	}
	
	
	/**
	 * Sets each given part value in the message.
	 * @param parameters Vector of PartData objects.
	 * @param jm Message to fill.
	 * @return jm The filled message.
	 */
	private BPELMessage fillJM
		(Vector parameters, BPELMessage jm) {
		// Parts are written into the message in vector order, which is the document order of the
		// Part elements.
		for (int i = 0 ; i < parameters.size() ; i += 1) {
			PartData pd = (PartData)parameters.get(i);
			jm.setPart(pd.getPartName(), pd.getPartValue());
		}
		return jm;
	}
	
	
}
