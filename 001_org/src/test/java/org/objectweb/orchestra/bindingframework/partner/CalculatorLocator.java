/**
 * CalculatorLocator.java
 *
 * This file was auto-generated from WSDL
 * by the Apache Axis 1.4 Apr 22, 2006 (06:55:48 PDT) WSDL2Java emitter.
 * Test fixture: the generated client of the tests' partner service (partner/Calculator.wsdl).
 */

package org.objectweb.orchestra.bindingframework.partner;

/**
 * Service locator for Calculator. Every stub it hands out is a CalculatorBindingStub with a port
 * name set.
 */
public class CalculatorLocator extends org.apache.axis.client.Service implements org.objectweb.orchestra.bindingframework.partner.Calculator {

    public CalculatorLocator() {
    }


    public CalculatorLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public CalculatorLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for CalculatorPort
    private java.lang.String CalculatorPort_address = "http://127.0.0.1:1/calc";

    /**
     * Only the no-argument getCalculatorPort and getPort(Class) read this address. Changing it
     * affects stubs created later; stubs already made keep their own URL.
     */
    public java.lang.String getCalculatorPortAddress() {
        return CalculatorPort_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String CalculatorPortWSDDServiceName = "CalculatorPort";

    public java.lang.String getCalculatorPortWSDDServiceName() {
        return CalculatorPortWSDDServiceName;
    }

    public void setCalculatorPortWSDDServiceName(java.lang.String name) {
        CalculatorPortWSDDServiceName = name;
    }

    public org.objectweb.orchestra.bindingframework.partner.CalculatorPortType getCalculatorPort() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed address is reported as ServiceException.
            endpoint = new java.net.URL(CalculatorPort_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getCalculatorPort(endpoint);
    }

    public org.objectweb.orchestra.bindingframework.partner.CalculatorPortType getCalculatorPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            org.objectweb.orchestra.bindingframework.partner.CalculatorBindingStub _stub = new org.objectweb.orchestra.bindingframework.partner.CalculatorBindingStub(portAddress, this);
            // The port name is the WSDD service name, which is CalculatorPort unless
            // setCalculatorPortWSDDServiceName changed it.
            _stub.setPortName(getCalculatorPortWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub gives null here, not an exception.
            return null;
        }
    }

    public void setCalculatorPortEndpointAddress(java.lang.String address) {
        CalculatorPort_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Any supertype of CalculatorPortType also gets the stub. A null interface throws
            // inside the try and comes out as ServiceException.
            if (org.objectweb.orchestra.bindingframework.partner.CalculatorPortType.class.isAssignableFrom(serviceEndpointInterface)) {
                org.objectweb.orchestra.bindingframework.partner.CalculatorBindingStub _stub = new org.objectweb.orchestra.bindingframework.partner.CalculatorBindingStub(new java.net.URL(CalculatorPort_address), this);
                _stub.setPortName(getCalculatorPortWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached for any interface the stub cannot implement.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // With no port name, the stub is chosen by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so CalculatorPort in any namespace gets the default
        // stub.
        if ("CalculatorPort".equals(inputPortName)) {
            return getCalculatorPort();
        }
        else  {
            // Any other name still gets a stub if the interface fits, labelled with the requested
            // port name.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:calc", "Calculator");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Built on the first call; it holds the single port.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("urn:calc", "CalculatorPort"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// Port names must match exactly; any other name throws.
if ("CalculatorPort".equals(portName)) {
            setCalculatorPortEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // The namespace is ignored, and a null QName throws NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
