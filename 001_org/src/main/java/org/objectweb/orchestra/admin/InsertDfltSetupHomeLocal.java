/*
 * Local home of the default-setup bean for callers in the same container; the looked-up object is
 * cast directly, with no narrowing.
 */
package org.objectweb.orchestra.admin;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the InsertDfltSetup session bean.
 */
public interface InsertDfltSetupHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/InsertDfltSetupLocal";

    final static String JNDI_NAME = "org/objectweb/orchestra/admin/InsertDfltSetupHome_L";

    InsertDfltSetupLocal create() throws CreateException;
}
