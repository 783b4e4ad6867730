/*
 * Declares how in-container code creates the default log, trace and historic settings and finds
 * them, either by key or with the keyless findRow.
 */
package org.objectweb.orchestra.data;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the BpelDfltSetup bean.
 */
public interface BpelDfltSetupHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/BpelDfltSetupBeanLocal";

    final static String JNDI_NAME = "org/objectweb/orchestra/data/BpelDfltSetupHome_L";

    /**
     * Arguments reach BpelDfltSetupBeanCMP.ejbCreate in this order; historic comes before both
     * level strings.
     */
    BpelDfltSetupLocal create(boolean log, boolean trace, String historic, String traceLevel, String logLevel) throws CreateException;

    BpelDfltSetupLocal findByPrimaryKey(Integer id) throws FinderException;

    BpelDfltSetupLocal findRow() throws FinderException;
}
