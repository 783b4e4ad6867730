/*
 * Container-managed-persistence layer of the Message bean, still abstract so that the container
 * can generate the accessor bodies. ejbPostCreate takes the same eleven arguments as
 * MessageBean.ejbCreate, as the EJB contract requires for a matching create method, but it does
 * nothing, so the BPI link is not set at creation. getData copies the persistent fields into a
 * separate MessageBeanData holder. The lifecycle overrides only call the empty MessageBean
 * versions.
 */
package org.objectweb.orchestra.data;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>Message</code> EJB.
 * This one is with Container Manager Persistence.
 */
public abstract class MessageBeanCMP extends MessageBean implements EntityBean
{

    // EntityBean implementation --------------------------------------

    public void ejbPostCreate(String processName,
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
    {
    }



    /**
     * Returns a data-holder <code>MessageBeanData</code> object representing
     * this instance of entity bean, and having the same attributes.
     */
    public MessageBeanData getData()
    {
        MessageBeanData dataHolder = null;

        try
        {
            // A new holder is built on each call, so two calls return distinct holders.
            dataHolder = new MessageBeanData();

            // Sixteen fields are copied one by one, including type, state and namespace, which
            // ejbCreate leaves unset; the BPI relationship is not copied, so the holder carries no
            // process-instance link.
            dataHolder.setId(getId());
            dataHolder.setProcessName(getProcessName());
            dataHolder.setTargetNamespace(getTargetNamespace());
            dataHolder.setValue(getValue());
            dataHolder.setType(getType());
            dataHolder.setState(getState());
            dataHolder.setNamespace(getNamespace());
            dataHolder.setStatementNb(getStatementNb());
            dataHolder.setPortType(getPortType());
            dataHolder.setOperation(getOperation());
            dataHolder.setPartner(getPartner());
            dataHolder.setRefPartner(getRefPartner());
            dataHolder.setFault(getFault());
            dataHolder.setFaultName(getFaultName());
            dataHolder.setFaultMessage(getFaultMessage());
            dataHolder.setDate(getDate());

            return dataHolder;
        }
        catch (RuntimeException e)
        {
            // A RuntimeException from any getter or setter is wrapped in EJBException, the EJB
            // system exception, so the container handles the failure as a system error and the
            // caller never receives a partly filled holder.
            throw new EJBException(e);
        }
    }

    // Others Bean methods --------------------------------------------

    public void ejbLoad()
    {
        // Each override just forwards to MessageBean, whose callbacks are empty; any per-instance
        // loading or cleanup would have to be added in these methods.
        super.ejbLoad();
    }

    public void ejbStore()
    {
        super.ejbStore();
    }

    public void ejbActivate()
    {
        super.ejbActivate();
    }

    public void ejbPassivate()
    {
        super.ejbPassivate();
    }

    public void setEntityContext(EntityContext ctx)
    {
        super.setEntityContext(ctx);
    }

    public void unsetEntityContext()
    {
        super.unsetEntityContext();
    }

    public void ejbRemove()
    throws RemoveException
    {
        // The throws clause lets this hook veto removal with a RemoveException, although neither
        // class throws one.
        super.ejbRemove();
    }

    /**
     * These abstract accessors repeat MessageBean's declarations and the container supplies their
     * bodies; getData depends on every one of them, so renaming a field means changing both
     * classes and getData together.
     */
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
}
