package org.objectweb.orchestra.admin;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>BpelAuthRole</code> EJB: a role of the engine's users.
 * This one is with Container Manager Persistence.
 */
public abstract class BpelAuthRoleCMP implements EntityBean
{

    // Implementation of the create methods ---------------------------

    /**
     * Creates the role in its group; its users are set later.
     */
    public Integer ejbCreate(String name, String bpelRoleGroup)
    throws CreateException
    {
        // Only CMP fields may be set here. The users relation is a CMR field, and EJB allows
        // setting it from ejbPostCreate onward.
        setName(name);
        setBpelRoleGroup(bpelRoleGroup);
        // Returns null as container-managed persistence requires; the container assigns the
        // Integer primary key.
        return null;
    }

    /**
     * Sets no relation, so a new role starts with no users.
     */
    public void ejbPostCreate(String name, String bpelRoleGroup)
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
    /**
     * This is the primary-key field. It is for the container only, and it must not change after
     * creation.
     */
    public abstract void setId(Integer id);

    public abstract String getName();
    public abstract void setName(String name);

    public abstract String getBpelRoleGroup();
    public abstract void setBpelRoleGroup(String bpelRoleGroup);

    /**
     * Container-managed relation to the BpelUser beans. Adding to the collection this returns
     * records the link.
     */
    public abstract Collection getBpelUsers();
    public abstract void setBpelUsers(Collection bpelUsers);
}
