package org.objectweb.orchestra.admin;

import javax.ejb.EJBLocalObject;

import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * Local component interface of the InsertAuthRoleUser session bean, which writes the users, the roles
 * and the roles of each user.
 */
public interface InsertAuthRoleUserLocal extends EJBLocalObject {

    void initializeUser(String user, String password, String role) throws BPELAdminException;

    /**
     * Fails with BPELAdminException when no user has this name.
     */
    void initializeAuthRole(String user, String role) throws BPELAdminException;
}
