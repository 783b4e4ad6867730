/*
 * Copies a partner link's persistent fields into a PartnerLinkBeanData holder through getData, and
 * forwards each EntityBean lifecycle callback to PartnerLinkBean, whose versions are empty. The
 * accessors are declared abstract again so that the container supplies their bodies under
 * container-managed persistence.
 */
package org.objectweb.orchestra.data;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;
import javax.xml.namespace.QName;

/**
 * CMP bean class for PartnerLinkBean.
 * 
 */
public abstract class PartnerLinkBeanCMP extends PartnerLinkBean implements
        EntityBean {
    /**
     * Returns a data holder with the values of this bean.
     */
    public PartnerLinkBeanData getData() {
        // The holder is either fully filled or an exception is thrown, so getData never returns
        // null.
        PartnerLinkBeanData dataHolder = null;
        try {
            dataHolder = new PartnerLinkBeanData();
            // Each field is copied through its abstract getter, so each value is whatever the
            // container currently holds for this entity. The BPI relationship is not copied, so
            // the holder has no link to a BPIEntity.
            dataHolder.setId(getId());
            dataHolder.setName(getName());
            dataHolder.setProcess(getProcess());
            dataHolder.setType(getType());
            dataHolder.setMyRole(getMyRole());
            dataHolder.setPartnerRole(getPartnerRole());
            dataHolder.setMyRolePortType(getMyRolePortType());
            dataHolder.setPartnerRolePortType(getPartnerRolePortType());
            dataHolder.setMyRoleEndpoint(getMyRoleEndpoint());
            dataHolder.setPartnerRoleEndpoint(getPartnerRoleEndpoint());
        } catch (final RuntimeException e) {
            // Any RuntimeException from a getter or a holder setter reaches the caller as an
            // EJBException with the original as its cause.
            throw new EJBException(e);
        }
        return dataHolder;
    }

    /**
     * Do nothing.
     */
    public void ejbPostCreate(final String name, final String process,
            QName type, String myRole, String partnerRole,
            QName myRolePortType, QName partnerRolePortType,
            String myRoleEndpoint, String partnerRoleEndpoint) {
    }

    /**
     * Load the entity.
     */
    public void ejbLoad() {
        // Each lifecycle override from here down delegates to the PartnerLinkBean version, so
        // logic added to the base class also runs for this class.
        super.ejbLoad();
    }

    /**
     * Store the entity.
     */
    public void ejbStore() {
        super.ejbStore();
    }

    /**
     * Activate the entity.
     */
    public void ejbActivate() {
        super.ejbActivate();
    }

    /**
     * Passivate the entity.
     */
    public void ejbPassivate() {
        super.ejbPassivate();
    }

    /**
     * Sets the entity context.
     */
    public void setEntityContext(final EntityContext ctx) {
        super.setEntityContext(ctx);
    }

    /**
     * Unset the entity context.
     */
    public void unsetEntityContext() {
        super.unsetEntityContext();
    }

    /**
     * Remove the entity.
     */
    public void ejbRemove() throws RemoveException {
        super.ejbRemove();
    }

    /**
     * The PartnerLinkBean.ejbCreate setters run against these container-generated implementations,
     * which store the values passed at creation.
     */
    public abstract Integer getId();

    public abstract void setId(Integer id);

    public abstract String getName();

    public abstract void setName(String name);

    public abstract String getProcess();

    public abstract void setProcess(String process);

    public abstract QName getType();

    public abstract void setType(QName type);

    public abstract String getMyRole();

    public abstract void setMyRole(String myRole);

    public abstract String getPartnerRole();

    public abstract void setPartnerRole(String partnerRole);

    public abstract QName getMyRolePortType();

    public abstract void setMyRolePortType(QName myRolePortType);

    public abstract QName getPartnerRolePortType();

    public abstract void setPartnerRolePortType(QName partnerRolePortType);

    public abstract String getMyRoleEndpoint();

    public abstract void setMyRoleEndpoint(String myRoleEndpoint);

    public abstract String getPartnerRoleEndpoint();

    public abstract void setPartnerRoleEndpoint(String partnerRoleEndpoint);

}
