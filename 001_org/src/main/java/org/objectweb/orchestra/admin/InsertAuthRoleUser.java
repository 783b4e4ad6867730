package org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * Remote component interface of the InsertAuthRoleUser session bean, which writes the users, the roles
 * and the roles of each user.
 */
public interface InsertAuthRoleUser extends EJBObject {

    /**
     * Creates the user, or changes the password of the user already there. It gives no role.
     */
    void initialize(String user, String password) throws BPELAdminException, RemoteException;

    /**
     * Writes the user first, then gives it the role.
     */
    void initializeUser(String user, String password, String role)
            throws BPELAdminException, RemoteException;

    /**
     * The user must already exist. The role is created if it does not.
     */
    void initializeAuthRole(String user, String role) throws BPELAdminException, RemoteException;
}
