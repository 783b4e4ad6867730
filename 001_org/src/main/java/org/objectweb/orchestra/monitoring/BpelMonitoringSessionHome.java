/*
 * Remote home through which clients obtain the monitoring session, found under one of two names.
 */
package org.objectweb.orchestra.monitoring;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the monitoring session bean.
 */
public interface BpelMonitoringSessionHome extends EJBHome {

    /**
     * Name under the component's environment.
     */
    final static String COMP_NAME = "java:comp/env/ejb/BpelMonitoringSession";

    /**
     * Global JNDI name.
     */
    final static String JNDI_NAME = "org/objectweb/orchestra/monitoring/BpelMonitoringSessionHome";

    BpelMonitoringSession create() throws CreateException, RemoteException;
}
