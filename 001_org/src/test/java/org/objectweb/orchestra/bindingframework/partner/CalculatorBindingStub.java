/**
 * CalculatorBindingStub.java
 *
 * This file was auto-generated from WSDL
 * by the Apache Axis 1.4 Apr 22, 2006 (06:55:48 PDT) WSDL2Java emitter.
 * Test fixture: the generated client of the tests' partner service (partner/Calculator.wsdl).
 */

package org.objectweb.orchestra.bindingframework.partner;

public class CalculatorBindingStub extends org.apache.axis.client.Stub implements org.objectweb.orchestra.bindingframework.partner.CalculatorPortType {
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    /**
     * Shared by every instance and filled once by the static initializer below. Index 0 is the
     * divide description that divide sets on its Call.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        _operations = new org.apache.axis.description.OperationDesc[1];
        _initOperationDesc1();
    }

    /**
     * Describes divide as RPC/literal. It takes two int IN parameters with unqualified names
     * dividend and divisor, and returns an int read from the unqualified element quotient. That
     * matches the reply of CalcComponent.answer: a divideResponse in urn:calc holding a quotient
     * element.
     */
    private static void _initOperationDesc1(){
        org.apache.axis.description.OperationDesc oper;
        org.apache.axis.description.ParameterDesc param;
        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("divide");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "dividend"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false);
        oper.addParameter(param);
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "divisor"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"), int.class, false, false);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "int"));
        oper.setReturnClass(int.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "quotient"));
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations[0] = oper;

    }

    /**
     * Passes a null service, so a fresh Axis Service is built and no endpoint is cached. Until an
     * endpoint is set, divide throws NoEndPointException.
     */
    public CalculatorBindingStub() throws org.apache.axis.AxisFault {
         this(null);
    }

    /**
     * this(service) must run first, since a constructor call has to come first. The endpoint is
     * cached afterwards, and createCall then applies it to every Call.
     */
    public CalculatorBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    /**
     * A null service is replaced by a new Axis Service. Type mapping version 1.2 is set in both
     * cases.
     */
    public CalculatorBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
    }

    /**
     * Copies only the settings that were given. The session flag is copied only when
     * maintainSessionSet says it was set explicitly, and each cached property is copied by key.
     * Any Throwable, including one from _createCall, comes out as an AxisFault.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Needs a cached endpoint, or it fails before any Call is built. It sends SOAP 1.1 with
     * SOAPAction urn:calc#divide and no encoding style, as literal use requires. It also sends no
     * xsi:type attributes and no multi-ref serialization. The operation QName is urn:calc/divide,
     * the namespace the partner answers in.
     */
    public int divide(int dividend, int divisor) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("urn:calc#divide");
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("urn:calc", "divide"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // The two ints go out boxed, in the parameter order declared above. A RemoteException returned as
 // a value is rethrown. An AxisFault from invoke, such as the fault CalcComponent answers for
 // divisor 0, passes through unchanged.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {new java.lang.Integer(dividend), new java.lang.Integer(divisor)});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // With an endpoint set, divide(7, 2) gets the reply quotient 3, which is usually
                // deserialized as Integer 3. If the value comes back as another type,
                // JavaUtils.convert coerces it to int.
                return ((java.lang.Integer) _resp).intValue();
            } catch (java.lang.Exception _exception) {
                return ((java.lang.Integer) org.apache.axis.utils.JavaUtils.convert(_resp, int.class)).intValue();
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

}
