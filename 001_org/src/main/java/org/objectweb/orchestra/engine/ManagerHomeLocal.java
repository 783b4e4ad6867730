package org.objectweb.orchestra.engine;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the Manager session bean; ManagerUtil.getLocalHome looks it up by JNDI_NAME.
 */
public interface ManagerHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/ManagerLocal";

    /**
     * ManagerUtil.getLocalHome looks up this name. It differs from the remote home's name only by
     * its _L suffix.
     */
    final static String JNDI_NAME = "org/objectweb/orchestra/engine/ManagerHome_L";

    ManagerLocal create() throws CreateException;
}
