package org.objectweb.orchestra.data;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;
import javax.xml.namespace.QName;

/**
 * This class implements an EJB to store the partner links of a process.
 * 
 */

public abstract class PartnerLinkBean implements EntityBean {

    /**
     * Constructor. Does nothing.
     */
    public PartnerLinkBean() {

    }

    /**
     * Returns a new PartnerLinkBean primary key. Is called when the bean is
     * created.
     * 
     * @return a new PartnerLinkBean primary key.
     */
    public Integer ejbCreate(final String name, final String process,
            final QName type, String myRole, String partnerRole,
            QName myRolePortType, QName partnerRolePortType,
            String myRoleEndpoint, String partnerRoleEndpoint)
            throws CreateException {

        // Sets the partner link data.
        setName(name);
        // These fields are written through the abstract CMP setters, so the container stores them
        // as part of the new entity. All nine arguments may be null, because nothing here checks
        // them.
        setProcess(process);
        // The type and both role port types are kept as QName values, not strings.
        setType(type);
        setMyRole(myRole);
        setPartnerRole(partnerRole);
        setMyRolePortType(myRolePortType);
        setPartnerRolePortType(partnerRolePortType);
        // Endpoints are stored as plain strings. Nothing here parses or validates them.
        setMyRoleEndpoint(myRoleEndpoint);
        setPartnerRoleEndpoint(partnerRoleEndpoint);

        // A container-managed ejbCreate returns null, and the container supplies the primary key.
        // The id is never set in this method, and the BPI relation cannot be set here either. Any
        // relation has to be assigned later through setBPI, because relationships are not
        // available during ejbCreate.
        return null;
    }

    // Abstract methods

    /**
     * Return id.
     * 
     * @return the partnerLink id.
     */
    public abstract Integer getId();

    /**
     * Set id.
     * 
     * @param id the partnerLink id.
     */
    public abstract void setId(Integer id);

    /**
     * Return the name.
     * 
     * @return the name.
     */
    public abstract String getName();

    /**
     * Set the name.
     * 
     * @param name the name.
     */
    public abstract void setName(String name);

    /**
     * Return the process.
     * 
     * @return the process.
     */
    public abstract String getProcess();

    /**
     * Set the process.
     * 
     * @param process the process.
     */
    public abstract void setProcess(String process);

    /**
     * Return the type.
     * 
     * @return the type.
     */
    public abstract QName getType();

    /**
     * Set the type.
     * 
     * @param type the type.
     */
    public abstract void setType(QName type);

    /**
     * Return the my role.
     * 
     * @return the my role.
     */
    public abstract String getMyRole();

    /**
     * Set the my role.
     * 
     * @param myRole the my role.
     */
    public abstract void setMyRole(String myRole);

    /**
     * Return the partner role.
     * 
     * @return the partner role.
     */
    public abstract String getPartnerRole();

    /**
     * Set the partner role.
     * 
     * @param partnerRole the partner role.
     */
    public abstract void setPartnerRole(String partnerRole);

    /**
     * Return the my role port type.
     * 
     * @return the my role port type.
     */
    public abstract QName getMyRolePortType();

    /**
     * Set the my role port type.
     * 
     * @param myRolePortType the my role port type.
     */
    public abstract void setMyRolePortType(QName myRolePortType);

    /**
     * Return the partner role port type.
     * 
     * @return the partner role port type.
     */
    public abstract QName getPartnerRolePortType();

    /**
     * Set the partner role port type.
     * 
     * @param partnerRolePortType the partner role port type.
     */
    public abstract void setPartnerRolePortType(QName partnerRolePortType);

    /**
     * Return the my role endpoint.
     * 
     * @return the my role endpoint.
     */
    public abstract String getMyRoleEndpoint();

    /**
     * Set the my role endpoint.
     * 
     * @param myrole the my role endpoint.
     */
    public abstract void setMyRoleEndpoint(String myrole);

    /**
     * Return the partner role endpoint.
     * 
     * @return the partner role endpoint.
     */
    public abstract String getPartnerRoleEndpoint();

    /**
     * Set the partner role endpoint.
     * 
     * @param partnerRole the partner role endpoint.
     */
    public abstract void setPartnerRoleEndpoint(String partnerRole);

    /**
     * Returns the BPI.
     * 
     * @return the BPI to which this partner link belongs.
     */
    public abstract BPIEntityLocal getBPI();

    /**
     * Set the BPI.
     * 
     * @param BPI the BPI.
     */
    public abstract void setBPI(BPIEntityLocal BPI);

    //
    // Unused EntityBean methods.
    //

    /**
     * Sets the entity context.
     */
    public void setEntityContext(final EntityContext entityContext) {
    }

    /**
     * Unset the entity context.
     */
    public void unsetEntityContext() {
    }

    /**
     * Load the entity.
     */
    public void ejbLoad() {
    }

    /**
     * Store the entity.
     */
    public void ejbStore() {
    }

    /**
     * Activate the entity.
     */
    public void ejbActivate() {
    }

    /**
     * Passivate the entity.
     */
    public void ejbPassivate() {
    }

    /**
     * Remove the entity.
     */
    public void ejbRemove() throws RemoveException {
    }

}
