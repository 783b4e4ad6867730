package org.objectweb.orchestra.interpreter;

import javax.xml.namespace.QName;

import org.objectweb.orchestra.exception.BPELEngineException;

/**
 * A BPEL fault raised while an instance runs (by a throw, a faulted invoke, or one of the
 * standard faults), with the data it carries. It goes up the tree until a scope catches it.
 */
public class BPELFault extends BPELEngineException {

    private QName faultName;

    private Object faultData;

    /**
     * The message shows the QName in {namespace}local form.
     */
    public BPELFault(QName faultName, Object faultData) {
        super("BPEL fault " + faultName);
        this.faultName = faultName;
        this.faultData = faultData;
    }

    /**
     * A standard fault of the BPEL namespace (selectionFailure, joinFailure...)
     */
    public BPELFault(String standardFault, String message) {
        // faultData stays null for a standard fault. For example "selectionFailure" gives the name
        // (BPWS_NS, "selectionFailure") and the message "BPEL fault bpws:selectionFailure: ...".
        super("BPEL fault bpws:" + standardFault + ": " + message);
        this.faultName = new QName(ProcessDefinition.BPWS_NS, standardFault);
    }

    public QName getFaultName() {
        return faultName;
    }

    public Object getFaultData() {
        return faultData;
    }
}
