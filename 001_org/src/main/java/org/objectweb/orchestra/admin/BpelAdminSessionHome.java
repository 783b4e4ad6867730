/*
 * Remote home from which clients create BpelAdminSession objects; COMP_NAME is the name in the
 * component environment, JNDI_NAME the global one.
 */
package org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the administration session bean.
 */
public interface BpelAdminSessionHome extends EJBHome {

    final static String COMP_NAME = "java:comp/env/ejb/BpelAdminSession";

    final static String JNDI_NAME = "org/objectweb/orchestra/admin/BpelAdminSessionHome";

    BpelAdminSession create() throws CreateException, RemoteException;
}
