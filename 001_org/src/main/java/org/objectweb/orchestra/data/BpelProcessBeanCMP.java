package org.objectweb.orchestra.data;

import java.util.Collection;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>BpelProcess</code> EJB: one process known to the engine.
 * This one is with Container Manager Persistence.
 */
public abstract class BpelProcessBeanCMP implements EntityBean
{

    // Implementation of the create methods ---------------------------

    /**
     * Creates the process, stamped with the current time; it is not deployed yet.
     */
    public Integer ejbCreate(String name, String creator)
    throws CreateException
    {
        setName(name);
        setCreator(creator);
        // The creation time comes from the server clock when the bean is created, never from the
        // caller.
        setCreationDate(new Date());
        // The flag starts as Boolean.FALSE rather than null, so a new process always reads as
        // undeployed.
        setDeployed(Boolean.FALSE);
        // Returns null as container-managed persistence requires; the container assigns the
        // Integer primary key.
        return null;
    }

    /**
     * Same parameters as ejbCreate, as the container pairs them. Relations such as the BPIs can
     * only be set from here on.
     */
    public void ejbPostCreate(String name, String creator)
    {
    }

    // Implementation of EntityBean interface -------------------------

    public void setEntityContext(EntityContext ctx)
    {
    }

    public void unsetEntityContext()
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    public void ejbLoad()
    {
    }

    public void ejbStore()
    {
    }

    public void ejbRemove()
    throws RemoveException
    {
    }

    // Container-managed fields and relations: the container generates their bodies. --

    public abstract Integer getId();
    public abstract void setId(Integer id);

    public abstract String getName();
    public abstract void setName(String name);

    public abstract String getCreator();
    public abstract void setCreator(String creator);

    public abstract Date getCreationDate();
    public abstract void setCreationDate(Date creationDate);

    public abstract Boolean getDeployed();
    public abstract void setDeployed(Boolean deployed);

    /**
     * ejbCreate leaves log, trace and historic unset, so they start at false or null until set.
     */
    public abstract boolean getLog();
    public abstract void setLog(boolean log);

    public abstract String getLogLevel();
    public abstract void setLogLevel(String logLevel);

    public abstract boolean getTrace();
    public abstract void setTrace(boolean trace);

    public abstract String getTraceLevel();
    public abstract void setTraceLevel(String traceLevel);

    public abstract String getHistoric();
    public abstract void setHistoric(String historic);

    /**
     * This is the relation side of the bean; it cannot be filled in ejbCreate.
     */
    public abstract Collection getBPIs();
    public abstract void setBPIs(Collection bpis);
}
