package org.objectweb.orchestra.admin;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * Remote component interface of the BpelUser entity bean: a user of the engine and its roles.
 */
public interface BpelUser extends EJBObject {

    /**
     * The primary key, assigned by the container. This interface has no setter for it.
     */
    Integer getId() throws RemoteException;

    String getName() throws RemoteException;

    void setName(String name) throws RemoteException;

    /**
     * The value is stored as given to create or setPassword.
     */
    String getPassword() throws RemoteException;

    void setPassword(String password) throws RemoteException;

    String getEmail() throws RemoteException;

    void setEmail(String email) throws RemoteException;

    /**
     * Set by ejbCreate to the moment of creation.
     */
    Date getCreationDate() throws RemoteException;

    void setCreationDate(Date creationDate) throws RemoteException;

    /**
     * ejbCreate sets it to the creation date. InsertAuthRoleUserSession.initialize sets it again
     * when it changes the password.
     */
    Date getModificationDate() throws RemoteException;

    void setModificationDate(Date modificationDate) throws RemoteException;

    /**
     * The roles (BpelAuthRole) of this user.
     */
    Collection getBpelAuthRoles() throws RemoteException;

    /**
     * Replaces the whole set of roles of this user.
     */
    void setBpelAuthRoles(Collection bpelAuthRoles) throws RemoteException;
}
