/*
 * Local home for callers in the same container; its objects offer only initializeUser and
 * initializeAuthRole, and need no narrowing after lookup.
 */
package org.objectweb.orchestra.admin;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the InsertAuthRoleUser session bean.
 */
public interface InsertAuthRoleUserHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/InsertAuthRoleUserLocal";

    final static String JNDI_NAME = "org/objectweb/orchestra/admin/InsertAuthRoleUserHome_L";

    InsertAuthRoleUserLocal create() throws CreateException;
}
