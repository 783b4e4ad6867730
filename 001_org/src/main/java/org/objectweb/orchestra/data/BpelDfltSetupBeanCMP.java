package org.objectweb.orchestra.data;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>BpelDfltSetup</code> EJB: the engine's default log, trace and
 * historic settings.
 * This one is with Container Manager Persistence.
 */
public abstract class BpelDfltSetupBeanCMP implements EntityBean
{

    // Implementation of the create methods ---------------------------

    /**
     * Creates the default setup.
     */
    public Integer ejbCreate(boolean log, boolean trace, String historic, String traceLevel, String logLevel)
    throws CreateException
    {
        // The D-prefixed fields hold the defaults, and each ejbCreate argument maps onto one of
        // them in the same order.
        setDLog(log);
        setDTrace(trace);
        setDHistoric(historic);
        setDTraceLevel(traceLevel);
        setDLogLevel(logLevel);
        // Returns null as container-managed persistence requires; the container assigns the
        // Integer primary key.
        return null;
    }

    /**
     * The container pairs this with the ejbCreate of the same signature, so both must keep
     * identical parameter lists.
     */
    public void ejbPostCreate(boolean log, boolean trace, String historic, String traceLevel, String logLevel)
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

    public abstract boolean getDLog();
    public abstract void setDLog(boolean dLog);

    public abstract boolean getDTrace();
    public abstract void setDTrace(boolean dTrace);

    /**
     * Historic is a string setting, unlike the log and trace flags, and it has no level of its
     * own.
     */
    public abstract String getDHistoric();
    public abstract void setDHistoric(String dHistoric);

    public abstract String getDTraceLevel();
    public abstract void setDTraceLevel(String dTraceLevel);

    public abstract String getDLogLevel();
    public abstract void setDLogLevel(String dLogLevel);
}
