/*
 * Creates Engine session beans. create takes no arguments because each call names its instance by
 * id.
 */
package org.objectweb.orchestra.engine;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the Engine session bean.
 */
public interface EngineHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/EngineLocal";

    final static String JNDI_NAME = "org/objectweb/orchestra/engine/EngineHome_L";

    EngineLocal create() throws CreateException;
}
