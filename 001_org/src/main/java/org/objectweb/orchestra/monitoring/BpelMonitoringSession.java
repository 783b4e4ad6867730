/*
 * Declares the remote view of the monitoring session bean. A client uses it to read one process
 * instance: its statements tree, its variables, its ended flows, its waiting targets and the last
 * statement of a BPU. Every call can fail with BPELMonitoringException or RemoteException.
 */
package org.objectweb.orchestra.monitoring;

import java.rmi.RemoteException;
import java.util.Vector;

import javax.ejb.EJBObject;

import org.objectweb.orchestra.exception.BPELMonitoringException;
import org.w3c.dom.Document;

/**
 * Remote component interface of the monitoring session bean: the execution tree and the
 * variables of a process instance.
 */
public interface BpelMonitoringSession extends EJBObject {

    Variable getVar(int processId, String bpelId, int sequenceNumber)
            throws BPELMonitoringException, RemoteException;

    String getProcessName(int processId) throws BPELMonitoringException, RemoteException;

    Document getStatementsTree(int processId) throws BPELMonitoringException, RemoteException;

    /**
     * The timestamp lets a client that polls skip a tree that has not changed since the last one
     * it received.
     */
    Document getStatementsTree(int processId, long timestamp) throws BPELMonitoringException, RemoteException;

    Vector getEndFlows(int processId) throws BPELMonitoringException, RemoteException;

    Vector getTargets(int processId) throws BPELMonitoringException, RemoteException;

    int getLastFromBpu(int processId, int bpuId) throws BPELMonitoringException, RemoteException;
}
