package org.objectweb.orchestra.admin;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 * Remote component interface of the BpelAuthRole entity bean: a role, its group and its users.
 */
public interface BpelAuthRole extends EJBObject {

    /**
     * The primary key, which the container assigns. This interface has no setter for it.
     */
    Integer getId() throws RemoteException;

    String getName() throws RemoteException;

    void setName(String name) throws RemoteException;

    /**
     * InsertAuthRoleUserSession puts every role it creates in ROLE_GROUP.
     */
    String getBpelRoleGroup() throws RemoteException;

    void setBpelRoleGroup(String bpelRoleGroup) throws RemoteException;

    /**
     * The users (BpelUser) that have this role.
     */
    Collection getBpelUsers() throws RemoteException;

    /**
     * Replaces the whole set of users of this role.
     */
    void setBpelUsers(Collection bpelUsers) throws RemoteException;
}
