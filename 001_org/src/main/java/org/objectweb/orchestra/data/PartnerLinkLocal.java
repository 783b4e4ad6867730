/*
 * Entity view of one partner link, with its roles, port types and endpoints, tied to the BPIEntity
 * of its instance.
 */
package org.objectweb.orchestra.data;

import javax.ejb.EJBLocalObject;
import javax.xml.namespace.QName;

/**
 * Local component interface of the PartnerLink bean: one partner link of a process instance.
 */
public interface PartnerLinkLocal extends EJBLocalObject {

    String getName();

    void setName(String name);

    QName getType();

    void setType(QName type);

    /**
     * EngineSession calls this setter when an assign copies into a partner link.
     */
    void setPartnerRoleEndpoint(String partnerRoleEndpoint);

    String getProcess();

    BPIEntityLocal getBPI();

    Integer getId();

    String getMyRole();

    String getPartnerRole();

    void setId(Integer id);

    void setProcess(String process);

    /**
     * createPartnerLink calls this right after create. Later lookups walk the instance's partner
     * links and match on getName.
     */
    void setBPI(BPIEntityLocal bpi);

    void setMyRole(String myRole);

    void setPartnerRole(String partnerRole);

    QName getMyRolePortType();

    void setMyRolePortType(QName myRolePortType);

    QName getPartnerRolePortType();

    void setPartnerRolePortType(QName partnerRolePortType);

    String getMyRoleEndpoint();

    void setMyRoleEndpoint(String myRoleEndpoint);

    String getPartnerRoleEndpoint();
}
