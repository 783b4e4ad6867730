package org.objectweb.orchestra.monitoring;

import java.util.Vector;

import javax.ejb.EJBLocalObject;

import org.objectweb.orchestra.exception.BPELMonitoringException;
import org.w3c.dom.Document;

/**
 * Local component interface of the monitoring session bean: the execution tree and the variables
 * of a process instance.
 */
public interface BpelMonitoringSessionLocal extends EJBLocalObject {

    Variable getVar(int processId, String bpelId, int sequenceNumber)
            throws BPELMonitoringException;

    String getProcessName(int processId) throws BPELMonitoringException;

    Document getStatementsTree(int processId) throws BPELMonitoringException;

    /**
     * With a timestamp, returns null when nothing in the instance ran later than it.
     */
    Document getStatementsTree(int processId, long timestamp) throws BPELMonitoringException;

    Vector getEndFlows(int processId) throws BPELMonitoringException;

    Vector getTargets(int processId) throws BPELMonitoringException;

    /**
     * The statement number that BPU bpuId of the instance is on, or -1.
     */
    int getLastFromBpu(int processId, int bpuId) throws BPELMonitoringException;
}
