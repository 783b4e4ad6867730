/*
 * Remote home through which clients get an InsertAuthRoleUser; the object found under JNDI_NAME is
 * remote, so it must be narrowed before the cast.
 */
package org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the InsertAuthRoleUser session bean.
 */
public interface InsertAuthRoleUserHome extends EJBHome {

    /**
     * Resolves only inside a component that declares this reference in its environment.
     */
    final static String COMP_NAME = "java:comp/env/ejb/InsertAuthRoleUser";

    final static String JNDI_NAME = "org/objectweb/orchestra/admin/InsertAuthRoleUserHome";

    InsertAuthRoleUser create() throws CreateException, RemoteException;
}
