package org.objectweb.orchestra.admin;

import java.sql.Date;
import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local component interface of the BpelUser entity bean: a user of the engine and its roles.
 */
public interface BpelUserLocal extends EJBLocalObject {

    Integer getId();

    String getName();

    void setName(String name);

    /**
     * The value is stored as given to create or setPassword.
     */
    String getPassword();

    void setPassword(String password);

    String getEmail();

    void setEmail(String email);

    Date getCreationDate();

    void setCreationDate(Date creationDate);

    Date getModificationDate();

    /**
     * Not updated by the container. Only callers that set it change it.
     */
    void setModificationDate(Date modificationDate);

    /**
     * The roles (BpelAuthRoleLocal) of this user.
     */
    Collection getBpelAuthRoles();

    /**
     * Replaces the whole set of roles. InsertAuthRoleUserSession adds one role instead, through
     * getBpelAuthRoles.
     */
    void setBpelAuthRoles(Collection bpelAuthRoles);
}
