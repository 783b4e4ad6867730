package org.objectweb.orchestra.data;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>CS</code> EJB: one correlation set of a process instance.
 * This one is with Container Manager Persistence.
 */
public abstract class CSBeanCMP implements EntityBean
{

    // Implementation of the create methods ---------------------------

    /**
     * Creates the correlation set with its value; its scope is set later.
     */
    public Integer ejbCreate(Integer bpiId, String csName, Object csValue)
    throws CreateException
    {
        // The BPI id is a plain Integer field, not a relation, so it can be set here. The scope
        // relation must wait until ejbPostCreate or later.
        setBPIId(bpiId);
        setCSName(csName);
        setCSValue(csValue);
        // Returns null as container-managed persistence requires; the container assigns the
        // Integer primary key.
        return null;
    }

    /**
     * Each ejbCreate needs an ejbPostCreate with the same arguments; the container pairs them by
     * signature.
     */
    public void ejbPostCreate(Integer bpiId, String csName, Object csValue)
    {
    }

    /**
     * Creates the correlation set without a value; its value and scope are set later.
     */
    public Integer ejbCreate(Integer bpiId, String csName)
    throws CreateException
    {
        // The value stays null until setCSValue is called.
        setBPIId(bpiId);
        setCSName(csName);
        // Returns null as container-managed persistence requires; the container assigns the
        // Integer primary key.
        return null;
    }

    public void ejbPostCreate(Integer bpiId, String csName)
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

    public abstract Integer getBPIId();
    public abstract void setBPIId(Integer bpiId);

    public abstract String getCSName();
    public abstract void setCSName(String csName);

    /**
     * This is an Object-typed persisted field, so the value must be serializable for the container
     * to store it.
     */
    public abstract Object getCSValue();
    public abstract void setCSValue(Object csValue);

    /**
     * This starts without a scope; neither create method sets one.
     */
    public abstract ScopeLocal getScope();
    public abstract void setScope(ScopeLocal scope);
}
