package org.objectweb.orchestra.data;

import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>BPUEntity</code> EJB: one unit of execution of a process instance.
 * This one is with Container Manager Persistence.
 */
public abstract class BPUEntityBeanCMP implements EntityBean
{

    // Implementation of the create methods ---------------------------

    /**
     * Creates the unit of execution at the given statement and scope.
     */
    public Integer ejbCreate(String process, int currentScopeId, String state, int statementNb)
    throws CreateException
    {
        // Only persistent fields can be set in ejbCreate. A relation such as the BPI must wait for
        // ejbPostCreate, when the entity already has its identity.
        setProcess(process);
        setCurrentScopeId(currentScopeId);
        setState(state);
        setStatementNb(statementNb);
        // Returns null as container-managed persistence requires; the container assigns the
        // Integer primary key.
        return null;
    }

    /**
     * This must take the same arguments as the ejbCreate it pairs with. It sets no relation, so
     * the new unit has no BPI until setBPI is called.
     */
    public void ejbPostCreate(String process, int currentScopeId, String state, int statementNb)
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

    public abstract String getProcess();
    public abstract void setProcess(String process);

    /**
     * The current scope is held as a plain int id, not as a relation to a Scope bean.
     */
    public abstract int getCurrentScopeId();
    public abstract void setCurrentScopeId(int currentScopeId);

    public abstract String getState();
    public abstract void setState(String state);

    public abstract int getStatementNb();
    public abstract void setStatementNb(int statementNb);

    /**
     * The monitor is a persisted Vector, so whatever it holds must be serializable for the
     * container to store it.
     */
    public abstract Vector getMonitor();
    public abstract void setMonitor(Vector monitor);

    public abstract BPIEntityLocal getBPI();
    public abstract void setBPI(BPIEntityLocal bpi);
}
