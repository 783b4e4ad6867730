/**
 * CalculatorPortType.java
 *
 * This file was auto-generated from WSDL
 * by the Apache Axis 1.4 Apr 22, 2006 (06:55:48 PDT) WSDL2Java emitter.
 * Test fixture: the generated client of the tests' partner service (partner/Calculator.wsdl).
 */

package org.objectweb.orchestra.bindingframework.partner;

/**
 * Remote view of the partner's single operation.
 */
public interface CalculatorPortType extends java.rmi.Remote {
    /**
     * A division by zero comes back from the partner as a SOAP fault, so it surfaces here as
     * RemoteException.
     */
    public int divide(int dividend, int divisor) throws java.rmi.RemoteException;
}
