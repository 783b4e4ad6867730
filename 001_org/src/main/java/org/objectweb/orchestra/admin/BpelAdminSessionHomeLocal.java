/*
 * Local home for callers in the same container; create returns BpelAdminSessionLocal and throws no
 * RemoteException, and both names differ from the remote home's.
 */
package org.objectweb.orchestra.admin;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the administration session bean.
 */
public interface BpelAdminSessionHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/BpelAdminSessionLocal";

    final static String JNDI_NAME = "org/objectweb/orchestra/admin/BpelAdminSessionHome_L";

    BpelAdminSessionLocal create() throws CreateException;
}
