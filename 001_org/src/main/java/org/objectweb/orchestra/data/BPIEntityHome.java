/*
 * Declares the remote view for creating and finding process instances; unlike the local home, it
 * has no per-process finder and no counts.
 */
package org.objectweb.orchestra.data;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Remote home of the BPIEntity bean.
 */
public interface BPIEntityHome extends EJBHome {

    final static String COMP_NAME = "java:comp/env/ejb/BPIEntityBean";

    /**
     * Global name, distinct from the local home's name ending in _L.
     */
    final static String JNDI_NAME = "org/objectweb/orchestra/data/BPIEntityHome";

    BPIEntity create(String processName, String targetNamespace)
            throws CreateException, RemoteException;

    BPIEntity findByPrimaryKey(Integer id) throws FinderException, RemoteException;

    Collection findAllBPI() throws FinderException, RemoteException;
}
