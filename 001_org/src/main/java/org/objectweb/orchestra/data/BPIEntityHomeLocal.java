/*
 * Declares the in-container view for creating, finding and counting process instances, including a
 * finder by process name.
 */
package org.objectweb.orchestra.data;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the BPIEntity bean; BPIEntityBeanUtil.getLocalHome looks it up by JNDI_NAME.
 */
public interface BPIEntityHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/BPIEntityBeanLocal";

    final static String JNDI_NAME = "org/objectweb/orchestra/data/BPIEntityHome_L";

    BPIEntityLocal create(String processName, String targetNamespace) throws CreateException;

    BPIEntityLocal findByPrimaryKey(Integer id) throws FinderException;

    Collection findAllBPI() throws FinderException;

    Collection findByProcess(String processName) throws FinderException;

    /**
     * Home method: the container sends it to BPIEntityBeanCMP.ejbHomeGetBPICnt, which returns the
     * count from the generated ejbSelectBPICnt query.
     */
    int getBPICnt() throws FinderException;

    /**
     * Likewise routed to ejbHomeGetBPINameCnt and its ejbSelectBPINameCnt query.
     */
    int getBPINameCnt(String processName) throws FinderException;
}
