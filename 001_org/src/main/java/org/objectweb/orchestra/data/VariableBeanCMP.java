package org.objectweb.orchestra.data;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>Variable</code> EJB: one variable of a process instance.
 * This one is with Container Manager Persistence.
 */
public abstract class VariableBeanCMP implements EntityBean
{

    // Implementation of the create methods ---------------------------

    /**
     * Creates the variable with its name and BPEL typing; its value, scope and instance are set
     * later.
     */
    public Integer ejbCreate(String element, String type, String name, String messageType, String bpelJType)
    throws CreateException
    {
        // Only the typing fields are set here. Value, scope and BPI stay unset until
        // EngineSession.createVariable sets them right after create.
        setElement(element);
        setType(type);
        setName(name);
        setMessageType(messageType);
        setBPELJType(bpelJType);
        // Returns null as container-managed persistence requires; the container assigns the
        // Integer primary key.
        return null;
    }

    /**
     * Left empty: container-managed relations cannot be set in ejbCreate, and the caller sets
     * scope and BPI after create instead.
     */
    public void ejbPostCreate(String element, String type, String name, String messageType, String bpelJType)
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

    public abstract String getType();
    public abstract void setType(String type);

    public abstract String getMessageType();
    public abstract void setMessageType(String messageType);

    public abstract String getElement();
    public abstract void setElement(String element);

    public abstract String getBPELJType();
    public abstract void setBPELJType(String bpelJType);

    /**
     * Holds a BPELMessage for a message-typed variable and a BPELVariable otherwise.
     * EngineSession.setVar calls setValue again after changing the held object in place.
     */
    public abstract Object getValue();
    public abstract void setValue(Object value);

    public abstract BPIEntityLocal getBPI();
    public abstract void setBPI(BPIEntityLocal bpi);

    public abstract ScopeLocal getScope();
    public abstract void setScope(ScopeLocal scope);
}
