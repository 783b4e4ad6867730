package org.objectweb.orchestra.data;

import java.util.Vector;

import javax.ejb.EJBLocalObject;

/**
 * Local component interface of the BPUEntity bean: one unit of execution of a process instance,
 * with its current statement and scope.
 */
public interface BPUEntityLocal extends EJBLocalObject {

    String getState();

    void setMonitor(Vector monitor);

    Vector getMonitor();

    String getProcess();

    int getStatementNb();

    void setStatementNb(int statementNb);

    BPIEntityLocal getBPI();

    Integer getId();

    /**
     * The id is the primary key; leave it as the container assigned it.
     */
    void setId(Integer id);

    void setState(String state);

    void setProcess(String process);

    void setBPI(BPIEntityLocal bpi);

    /**
     * This is an int scope id, not a Scope relation, so no container check ties it to an existing
     * scope.
     */
    int getCurrentScopeId();

    void setCurrentScopeId(int currentScopeId);
}
