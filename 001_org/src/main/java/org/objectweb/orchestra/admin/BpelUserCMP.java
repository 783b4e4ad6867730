package org.objectweb.orchestra.admin;

import java.sql.Date;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * Implementation for the <code>BpelUser</code> EJB: a user of the engine.
 * This one is with Container Manager Persistence.
 */
public abstract class BpelUserCMP implements EntityBean
{

    // Implementation of the create methods ---------------------------

    /**
     * Creates the user, stamped with the current date; its email and roles are set later.
     */
    public Integer ejbCreate(String name, String password)
    throws CreateException
    {
        // One timestamp serves both fields, so a new user's creation and modification dates are
        // equal.
        Date now = new Date(System.currentTimeMillis());
        setName(name);
        setPassword(password);
        // java.sql.Date keeps the milliseconds given here, time of day included.
        setCreationDate(now);
        setModificationDate(now);
        // Returns null as container-managed persistence requires; the container assigns the
        // Integer primary key.
        return null;
    }

    /**
     * Relations can be set only from here on. None is set, so a new user has no email and no
     * roles.
     */
    public void ejbPostCreate(String name, String password)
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

    public abstract String getPassword();
    public abstract void setPassword(String password);

    /**
     * Left null by ejbCreate until setEmail is called.
     */
    public abstract String getEmail();
    public abstract void setEmail(String email);

    public abstract Date getCreationDate();
    public abstract void setCreationDate(Date creationDate);

    public abstract Date getModificationDate();
    public abstract void setModificationDate(Date modificationDate);

    /**
     * Container-managed relation to the BpelAuthRole beans. Adding a BpelAuthRoleLocal to the
     * collection this returns records the link.
     */
    public abstract Collection getBpelAuthRoles();
    public abstract void setBpelAuthRoles(Collection bpelAuthRoles);
}
