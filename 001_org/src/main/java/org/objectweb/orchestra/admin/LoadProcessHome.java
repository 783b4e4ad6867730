/*
 * Remote home of the LoadProcess bean; create() returns the remote object on which addProcess and
 * initProcesses are called.
 */
package org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the LoadProcess session bean.
 */
public interface LoadProcessHome extends EJBHome {

    final static String COMP_NAME = "java:comp/env/ejb/LoadProcess";

    final static String JNDI_NAME = "org/objectweb/orchestra/admin/LoadProcessHome";

    LoadProcess create() throws CreateException, RemoteException;
}
