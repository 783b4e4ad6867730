package org.objectweb.orchestra.admin;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local component interface of the BpelAuthRole entity bean: a role, its group and its users.
 */
public interface BpelAuthRoleLocal extends EJBLocalObject {

    /**
     * The primary key, assigned by the container.
     */
    Integer getId();

    String getName();

    void setName(String name);

    String getBpelRoleGroup();

    void setBpelRoleGroup(String bpelRoleGroup);

    /**
     * The users that have this role.
     */
    Collection getBpelUsers();

    /**
     * Replaces the whole set of users. Adding to getBpelUsers changes it one user at a time.
     */
    void setBpelUsers(Collection bpelUsers);
}
