/*
 * Creates and finds persistent partner links, by id, by process name, or by process and link name.
 */
package org.objectweb.orchestra.data;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;
import javax.xml.namespace.QName;

/**
 * Local home of the PartnerLink bean.
 */
public interface PartnerLinkHomeLocal extends EJBLocalHome {

    final static String COMP_NAME = "java:comp/env/ejb/PartnerLinkBeanLocal";

    /**
     * EngineSession looks the home up directly under this name with a default InitialContext.
     */
    final static String JNDI_NAME = "org/objectweb/orchestra/data/PartnerLinkHome_L";

    /**
     * EngineSession passes the myServiceQName it receives as myRolePortType, the session bean name
     * as myRoleEndpoint, and the partner service name as partnerRoleEndpoint.
     */
    PartnerLinkLocal create(String name, String process, QName type, String myRole, String partnerRole, QName myRolePortType, QName partnerRolePortType, String myRoleEndpoint, String partnerRoleEndpoint) throws CreateException;

    PartnerLinkLocal findByPrimaryKey(Integer id) throws FinderException;

    Collection findByProcess(String processName) throws FinderException;

    Collection findAllPartnerLink() throws FinderException;

    PartnerLinkLocal findByProcessAndName(String processName, String partnerLinkName) throws FinderException;
}
