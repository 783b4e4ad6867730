/*
 * Abstract container-managed entity bean behind the Message interface. Its fields exist only as
 * abstract get/set pairs that the container implements, so the class keeps no state of its own.
 * ejbCreate fills eleven fields from its arguments and clears the partner. The id, type, state,
 * namespace and BPI link are left for later setters. The lifecycle callbacks do nothing, so
 * MessageBeanCMP can override them by simply delegating here.
 */
package org.objectweb.orchestra.data;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>Message</code> EJB.
 * It represents an abstract class. To use this EJB, use a concrete subclass
 * such as <code>MessageBeanCMP</code>.
 */
public abstract class MessageBean implements EntityBean
{

    // Implementation of the create methods ---------------------------

    /**
     * Creates the message EJB.
     */
    public Integer ejbCreate(String processName,
                                                  String targetNamespace,
                                                  String portType,
                                                  String operation,
                                                  String refPartner,
                                                  Object value,
                                                  int statementNb,
                                                  boolean isFault,
                                                  long date,
                                                  String faultName,
                                                  String faultMessage)
    throws CreateException
    {
        // The order of these setters carries no meaning, because each one writes a separate field
        // and nothing here reads a field back.
        setPortType(portType);
        setOperation(operation);
        setRefPartner(refPartner);
        setValue(value);
        setStatementNb(statementNb);
        setProcessName(processName);
        setTargetNamespace(targetNamespace);
        setFault(isFault);
        setDate(date);
        setFaultName(faultName);
        setFaultMessage(faultMessage);
        // no partner service : this EJB represents
        // a message sent to the engine
        setPartner(null);

        // Under container-managed persistence ejbCreate returns null, so the Integer primary key
        // is not set from any argument here.
        return null;
    }

    public abstract Integer getId();
    public abstract void setId(Integer id);

    public abstract String getProcessName();
    public abstract void setProcessName(String processName);

    public abstract String getTargetNamespace();
    public abstract void setTargetNamespace(String targetNamespace);

    public abstract Object getValue();
    public abstract void setValue(Object value);

    public abstract Class getType();
    public abstract void setType(Class type);

    public abstract String getState();
    public abstract void setState(String state);

    public abstract String getNamespace();
    public abstract void setNamespace(String namespace);

    public abstract int getStatementNb();
    public abstract void setStatementNb(int statementNb);

    public abstract String getPortType();
    public abstract void setPortType(String portType);

    public abstract String getOperation();
    public abstract void setOperation(String operation);

    public abstract String getPartner();
    public abstract void setPartner(String partner);

    public abstract String getRefPartner();
    public abstract void setRefPartner(String refPartner);

    public abstract boolean getFault();
    public abstract void setFault(boolean fault);

    public abstract String getFaultName();
    public abstract void setFaultName(String faultName);

    public abstract String getFaultMessage();
    public abstract void setFaultMessage(String faultMessage);

    public abstract long getDate();
    public abstract void setDate(long date);


    /**
     * Holds a BPIEntityLocal reference that ejbCreate never sets, so a new message has no process
     * instance until setBPI is called.
     */
    public abstract BPIEntityLocal getBPI();
    public abstract void setBPI(BPIEntityLocal bpi);

    // Implementation of EntityBean interface -------------------------

    public void setEntityContext(EntityContext ec)
    {
    }

    /**
     * Every callback here is empty: the container loads and stores the abstract fields, so there
     * is nothing to cache, release or reset between activations.
     */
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

    public void unsetEntityContext()
    {
    }

    /**
     * Empty, so no cleanup of any kind happens in the bean itself when an entity is removed.
     */
    public void ejbRemove()
    throws RemoveException
    {
    }

}
