package org.objectweb.orchestra.data;

import java.util.Collection;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>BPIEntity</code> EJB: one process instance.
 * This one is with Container Manager Persistence.
 */
public abstract class BPIEntityBeanCMP implements EntityBean
{

    // Implementation of the create methods ---------------------------

    /**
     * Creates the process instance of the named process, stamped with the current time. Its
     * state and relations are set later.
     */
    public Integer ejbCreate(String processName, String targetNamespace)
    throws CreateException
    {
        setProcessName(processName);
        setTargetNamespace(targetNamespace);
        setCreationDate(new Date());
        // Returns null as container-managed persistence requires; the container assigns the
        // Integer primary key.
        return null;
    }

    /**
     * Under container-managed persistence, relation fields cannot be set in ejbCreate. Callers set
     * state and relations after create returns.
     */
    public void ejbPostCreate(String processName, String targetNamespace)
    {
    }

    // Home methods ---------------------------------------------------

    /**
     * Returns the number of process instances.
     */
    public int ejbHomeGetBPICnt()
    throws FinderException
    {
        // ejbSelect methods can be called only from inside the bean, so home methods expose the
        // counts to clients.
        return ejbSelectBPICnt();
    }

    /**
     * Returns the number of instances of the named process.
     */
    public int ejbHomeGetBPINameCnt(String processName)
    throws FinderException
    {
        // Counts only instances whose processName equals the argument exactly.
        return ejbSelectBPINameCnt(processName);
    }

    /**
     * Counts every process instance; the container generates the query.
     */
    public abstract int ejbSelectBPICnt() throws FinderException;

    /**
     * Counts the instances of the named process; the container generates the query.
     */
    public abstract int ejbSelectBPINameCnt(String processName) throws FinderException;

    // Implementation of EntityBean interface -------------------------

    public void setEntityContext(EntityContext ctx)
    {
    }

    /**
     * All state is in container-managed fields, so there is nothing to acquire, load, store or
     * release in these callbacks.
     */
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

    public abstract String getProcessName();
    public abstract void setProcessName(String processName);

    public abstract String getTargetNamespace();
    public abstract void setTargetNamespace(String targetNamespace);

    public abstract String getState();
    public abstract void setState(String state);

    public abstract Date getCreationDate();
    public abstract void setCreationDate(Date creationDate);

    public abstract BpelProcessLocal getProcess();
    public abstract void setProcess(BpelProcessLocal process);

    public abstract Collection getBPUs();
    public abstract void setBPUs(Collection bpus);

    public abstract Collection getScopes();
    public abstract void setScopes(Collection scopes);

    public abstract Collection getVariables();
    public abstract void setVariables(Collection variables);

    public abstract Collection getPartnerLinks();
    public abstract void setPartnerLinks(Collection partnerLinks);

    public abstract Collection getMessages();
    public abstract void setMessages(Collection messages);
}
