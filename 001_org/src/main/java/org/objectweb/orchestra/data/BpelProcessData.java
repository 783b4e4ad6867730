/*
 * Copies one process's fields into a Serializable object that can travel without the bean. Every
 * value is set once by the constructor and only read afterwards, since the class has no setters.
 */
package org.objectweb.orchestra.data;

import java.io.Serializable;
import java.util.Date;

/**
 * Value object of a process known to the engine (a BpelProcess bean), as the administration
 * session lists it to its clients.
 */
public class BpelProcessData implements Serializable {

    private Integer id;

    private String processName;

    private Date creationDate;

    private String creator;

    /**
     * Boxed, unlike log and trace, so it may be null; BpelProcessBeanCMP.ejbCreate starts a new
     * process at Boolean.FALSE.
     */
    private Boolean deployed;

    private boolean log;

    private String logLevel;

    private boolean trace;

    private String traceLevel;

    private String historic;

    /**
     * Parameters are stored in the order given, with no checks or copies, so the Date stays shared
     * with whoever passed it.
     */
    public BpelProcessData(Integer id, String processName, Date creationDate, String creator,
                           Boolean deployed, boolean log, String logLevel, boolean trace,
                           String traceLevel, String historic) {
        this.id = id;
        this.processName = processName;
        this.creationDate = creationDate;
        this.creator = creator;
        this.deployed = deployed;
        this.log = log;
        this.logLevel = logLevel;
        this.trace = trace;
        this.traceLevel = traceLevel;
        this.historic = historic;
    }

    public Integer getId() {
        return id;
    }

    public String getProcessName() {
        return processName;
    }

    /**
     * Returns the stored Date itself; changing it changes this object.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    public String getCreator() {
        return creator;
    }

    public Boolean getDeployed() {
        return deployed;
    }

    public boolean getLog() {
        return log;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public boolean getTrace() {
        return trace;
    }

    public String getTraceLevel() {
        return traceLevel;
    }

    public String getHistoric() {
        return historic;
    }
}
