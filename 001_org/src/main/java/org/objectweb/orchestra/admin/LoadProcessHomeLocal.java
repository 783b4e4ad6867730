/*
 * Local EJB home from which LoadProcessLocal session objects are created.
 */
package org.objectweb.orchestra.admin;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the LoadProcess session bean.
 */
public interface LoadProcessHomeLocal extends EJBLocalHome {

    /**
     * Lookup name relative to the caller's own component environment (java:comp/env); JNDI_NAME
     * below is the global name.
     */
    final static String COMP_NAME = "java:comp/env/ejb/LoadProcessLocal";

    final static String JNDI_NAME = "org/objectweb/orchestra/admin/LoadProcessHome_L";

    LoadProcessLocal create() throws CreateException;
}
