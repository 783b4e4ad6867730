/**
 * Calculator.java
 *
 * This file was auto-generated from WSDL
 * by the Apache Axis 1.4 Apr 22, 2006 (06:55:48 PDT) WSDL2Java emitter.
 * Test fixture: the generated client of the tests' partner service (partner/Calculator.wsdl).
 */

package org.objectweb.orchestra.bindingframework.partner;

/**
 * Hands out CalculatorPortType proxies, bound either to the default address or to a given URL.
 */
public interface Calculator extends javax.xml.rpc.Service {
    /**
     * This is the address the no-argument getCalculatorPort uses.
     */
    public java.lang.String getCalculatorPortAddress();

    public org.objectweb.orchestra.bindingframework.partner.CalculatorPortType getCalculatorPort() throws javax.xml.rpc.ServiceException;

    public org.objectweb.orchestra.bindingframework.partner.CalculatorPortType getCalculatorPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
