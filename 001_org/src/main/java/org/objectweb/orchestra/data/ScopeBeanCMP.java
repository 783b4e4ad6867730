package org.objectweb.orchestra.data;

import java.util.Collection;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>Scope</code> EJB: one scope of a process instance.
 * This one is with Container Manager Persistence.
 */
public abstract class ScopeBeanCMP implements EntityBean
{

    // Implementation of the create methods ---------------------------

    /**
     * Creates the scope of the given statement number; it is not finished yet.
     */
    public Integer ejbCreate(String nb)
    throws CreateException
    {
        // The statement number is stored as a string. Name, iteration and end date stay null until
        // set.
        setNb(nb);
        // The flag starts as Boolean.FALSE rather than null, so a new scope always reads as
        // unfinished.
        setFinished(Boolean.FALSE);
        // Returns null as container-managed persistence requires; the container assigns the
        // Integer primary key.
        return null;
    }

    /**
     * Same parameters as ejbCreate, as the container pairs them. The BPI, father and children
     * relations can only be set from here on.
     */
    public void ejbPostCreate(String nb)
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

    public abstract String getNb();
    public abstract void setNb(String nb);

    /**
     * Iteration is an Integer and stays null until set, so unboxing it early fails.
     */
    public abstract Integer getIter();
    public abstract void setIter(Integer iter);

    public abstract Boolean getFinished();
    public abstract void setFinished(Boolean finished);

    public abstract Date getEndDate();
    public abstract void setEndDate(Date endDate);

    public abstract BPIEntityLocal getBPI();
    public abstract void setBPI(BPIEntityLocal bpi);

    public abstract ScopeLocal getFather();
    public abstract void setFather(ScopeLocal father);

    /**
     * Children and father are two sides of one tree of scopes, all held as container-managed
     * relations.
     */
    public abstract Collection getChildren();
    public abstract void setChildren(Collection children);

    /**
     * Correlation sets join this collection through CSBeanCMP.setScope, never at their creation.
     */
    public abstract Collection getCSs();
    public abstract void setCSs(Collection css);

    public abstract Collection getVariables();
    public abstract void setVariables(Collection variables);
}
