package org.objectweb.orchestra.data;

import java.io.Serializable;
import java.util.Date;

/**
 * Value object of a process instance (a BPIEntity bean), as the administration and monitoring
 * sessions hand it to their clients.
 */
public class BPIData implements Serializable {

    /**
     * Holds only plain serializable values and no bean references, so it can go to remote clients.
     */
    private int id;

    private String processName;

    private String targetNamespace;

    private String state;

    private Date creationDate;

    /**
     * Holds the values passed in. Later setter calls on the bean do not change this object.
     */
    public BPIData(int id, String processName, String targetNamespace, String state,
                   Date creationDate) {
        this.id = id;
        this.processName = processName;
        this.targetNamespace = targetNamespace;
        this.state = state;
        this.creationDate = creationDate;
    }

    public int getId() {
        return id;
    }

    public String getProcessName() {
        return processName;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public String getState() {
        return state;
    }

    public Date getCreationDate() {
        return creationDate;
    }
}
