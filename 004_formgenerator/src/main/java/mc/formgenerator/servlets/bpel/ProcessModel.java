package mc.formgenerator.servlets.bpel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import mc.formgenerator.exception.FormgenServletsException;
import mc.formgenerator.utils.Util;

import org.objectweb.orchestra.util.Explorer;

/**
 * the model associated to a BPEL process
 *
 */
public class ProcessModel {
	// name of the process
	private String processName = null;
	// full path of wsdl file (on the server)
	private String wsdlPath = null;
	// wsdl file definition
	private Definition definition = null;
	
	/**
	 * Model constructor
	 * @param processName
	 */
	public ProcessModel(String processName) {
		// Only the path is resolved here. The WSDL file is not read until analyse() is called.
		this.processName = processName;
		wsdlPath = Explorer.getWsdlPath(processName);
	}
	
	/**
	 * @return the process name 
	 */
	public String getProcessName() {
		return processName;
	}
	
	/**
	 * @return the wsdl file path 
	 */
	public String getWsdlPath() {
		return wsdlPath;
	}
	
	/**
	 * @return the definition
	 */
	public Definition getDefinition() {
		return definition;
	}
	
	/**
	 * analyze the document wsdl associated to the process
	 * @throws FormgenServletsException 
	 */
	public void analyse() throws FormgenServletsException {
        // definition stays null until this succeeds, and every lookup method below uses it
        // directly, so analyse() must run before any of them.
        try {
	        WSDLFactory wsdlfactory = WSDLFactory.newInstance();
	        WSDLReader reader = wsdlfactory.newWSDLReader();
	        // definition is assigned only when the read succeeds. A WSDLException leaves any
	        // earlier definition in place.
	        definition = reader.readWSDL(wsdlPath);
        } catch(WSDLException e) {
        	throw new FormgenServletsException("WSDLException ProcessModel analyse :\n", e);
        }
	}
	
	/**
	 * @return the list of services contained in the definition document (if it exists)
	 */
	public Vector getServices() {
		// Only the Service values are kept, in the map's iteration order. The QName keys are
		// dropped, and changes to the returned Vector do not reach the definition.
		Vector services = new Vector();
		Map servMap = definition.getServices();
		Set servSet = servMap.entrySet();
		Iterator iterator = servSet.iterator();
		Entry entry = null;
		while(iterator.hasNext()) {
			entry = (Entry) iterator.next();
			services.addElement(entry.getValue());
		}
		return services;
	}
	
	/**
	 * @param serviceQN the qualified name of a service
	 * @return the service
	 */
	public Service getService(QName serviceQN) {
		return definition.getService(serviceQN);
	}
	
	/**
	 * @param serviceQN
	 * @param portName 
	 * @return the portType
	 */
	public PortType getPortType(QName serviceQN, String portName) {
		// No step in the chain is checked, so the caller must pass a service and port name that
		// exist in the definition.
		return getService(serviceQN).getPort(portName).getBinding().getPortType();
	}
	
	/**
	 * @param serviceQNAsString
	 * @return the list of ports associated to the service (concrete representation of the service)
	 */
	public Vector getPorts(String serviceQNAsString) {
		// The string is parsed into a QName by Util and then handled exactly like the QName
		// overload.
		QName serviceQN = Util.getQNameFromString(serviceQNAsString);
		return getPorts(serviceQN);
	}
	
	/**
	 * @param serviceQN
	 * @return the list of ports associated to the service (concrete representation of the service)
	 */
	public Vector getPorts(QName serviceQN) {
		Vector ports = new Vector();
		// The service must exist in the definition. Its ports are copied into a new Vector in the
		// map's iteration order.
		Service service = getService(serviceQN);
		Map portsMap = service.getPorts();
		Set portsSet = portsMap.entrySet();
		Iterator iterator = portsSet.iterator();
		Entry entry = null;
		while(iterator.hasNext()) {
			entry = (Entry) iterator.next();
			ports.addElement(entry.getValue());
		}
		return ports;
	}
	
	/**
	 * @param serviceQN
	 * @param portName
	 * @return the binding associated to the service port (how the service should communicate)
	 */
	public Binding getBinding(QName serviceQN, String portName) {
		Port port = getService(serviceQN).getPort(portName);
		return port.getBinding();
	}
	
	/**
	 * @param serviceQNAsString
	 * @param portName
	 * @return the list of operations associated to the service port
	 */
	public Vector getOperations(String serviceQNAsString, String portName) {
		QName serviceQN = Util.getQNameFromString(serviceQNAsString);
		return getOperations(serviceQN, portName);
	}
	
	/**
	 * @param serviceQN
	 * @param portName
	 * @return the list of operations associated to the service port
	 */
	public Vector getOperations(QName serviceQN, String portName) {
		Vector operations = new Vector();
		Port port = getService(serviceQN).getPort(portName);
		Binding binding = port.getBinding();
		// Operations come from the abstract port type behind the port's binding, so ports sharing
		// a binding return the same operations.
		PortType portType = binding.getPortType();
		List operationsList = portType.getOperations();
		Iterator iterator = operationsList.iterator();
		Operation op = null;
		while(iterator.hasNext()) {
			op = (Operation) iterator.next();
			operations.addElement(op);
		}
		return operations;
	}
	
	/**
	 * @param serviceQN
	 * @param portName
	 * @param operationName
	 * @return the operation named operationName associated to the service port
	 */
	public Operation getOperation(QName serviceQN, String portName, String operationName) {
		Operation op = null;
		Vector operations = getOperations(serviceQN, portName);
		Operation tmp = null;
		// The loop stops at the first name match, so if several operations share a name the
		// earliest one wins. The method returns null when nothing matches.
		for(int i=0;i<operations.size() && op == null;i++) {
			tmp = (Operation) operations.get(i);
			if (tmp.getName().equals(operationName))
				op = tmp;
		}
		return op;
	}
	
}
