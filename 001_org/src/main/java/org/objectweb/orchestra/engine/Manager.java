/*
 * Remote view of the Manager session bean: it declares the same five operations as ManagerLocal,
 * each also throwing RemoteException, and ManagerSession supplies their bodies.
 */
package org.objectweb.orchestra.engine;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.objectweb.orchestra.exception.BPELEngineException;

/**
 * Remote component interface of the Manager session bean.
 */
public interface Manager extends EJBObject {

    /**
     * Throws BPELEngineException when the named process is undeployed.
     */
    void invoke(String process, String refPartner, String portType, String operation,
            BPELMessage message, String targetNamespace, boolean oneWay)
            throws BPELEngineException, RemoteException;

    /**
     * Does nothing while that instance is still running.
     */
    void restart(String process, int processId) throws BPELEngineException, RemoteException;

    void restartEngine() throws BPELEngineException, RemoteException;

    void bpiWaiting(int processId, String process, String targetNamespace)
            throws RemoteException;

    void endBPI(int processId) throws RemoteException;
}
