/*
 * Local home that creates the monitoring session inside the same container, found under one of two
 * names.
 */
package org.objectweb.orchestra.monitoring;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the monitoring session bean.
 */
public interface BpelMonitoringSessionHomeLocal extends EJBLocalHome {

    /**
     * Environment name.
     */
    final static String COMP_NAME = "java:comp/env/ejb/BpelMonitoringSessionLocal";

    /**
     * Global JNDI name.
     */
    final static String JNDI_NAME = "org/objectweb/orchestra/monitoring/BpelMonitoringSessionHome_L";

    BpelMonitoringSessionLocal create() throws CreateException;
}
