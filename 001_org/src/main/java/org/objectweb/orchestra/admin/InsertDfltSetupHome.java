/*
 * Remote home of the bean that writes the default setup; each create() call returns an
 * InsertDfltSetup, whose single method creates or updates that row.
 */
package org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the InsertDfltSetup session bean.
 */
public interface InsertDfltSetupHome extends EJBHome {

    final static String COMP_NAME = "java:comp/env/ejb/InsertDfltSetup";

    final static String JNDI_NAME = "org/objectweb/orchestra/admin/InsertDfltSetupHome";

    InsertDfltSetup create() throws CreateException, RemoteException;
}
