package org.objectweb.orchestra.engine;

import javax.ejb.EJBLocalObject;

import org.objectweb.orchestra.exception.BPELEngineException;

/**
 * Local component interface of the Manager session bean, which hands incoming messages to the
 * process instances.
 */
public interface ManagerLocal extends EJBLocalObject {

    void invoke(String process, String refPartner, String portType, String operation,
            BPELMessage message, String targetNamespace, boolean oneWay)
            throws BPELEngineException;

    void restart(String process, int processId) throws BPELEngineException;

    void restartEngine() throws BPELEngineException;

    /**
     * Called when instance processId starts to wait, so that messages kept for its process before
     * then can reach it.
     */
    void bpiWaiting(int processId, String process, String targetNamespace);

    /**
     * Called when the instance ends, so that its stored records take its end state.
     */
    void endBPI(int processId);
}
