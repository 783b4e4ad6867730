/*
 * Remote home that creates Manager beans and names the bean's environment and global JNDI entries.
 */
package org.objectweb.orchestra.engine;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the Manager session bean.
 */
public interface ManagerHome extends EJBHome {

    /**
     * Resolved in the looking-up component's own environment.
     */
    final static String COMP_NAME = "java:comp/env/ejb/Manager";

    final static String JNDI_NAME = "org/objectweb/orchestra/engine/ManagerHome";

    Manager create() throws CreateException, RemoteException;
}
