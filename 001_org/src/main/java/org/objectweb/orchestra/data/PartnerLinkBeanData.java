/*
 * Serializable record of one partner link: its name, its process, its partner link type, and both
 * roles with their port types and endpoints. EngineSession builds one per link when it keeps data
 * in memory and stores it under the key "bpi|name". Assign copies later read its endpoints and
 * rewrite the partner role endpoint.
 */
package org.objectweb.orchestra.data;

import java.io.Serializable;

import javax.xml.namespace.QName;

/**
 * Data holder of a PartnerLink bean, filled by PartnerLinkBeanCMP.getData: a detached copy
 * of the bean's fields.
 */
public class PartnerLinkBeanData implements Serializable {

    /**
     * Drawn from the same EngineSession counter as in-memory scopes and variables, so it is unique
     * across all three, not only among partner links.
     */
    private Integer id;

    private String name;

    /**
     * Holds the name of the process definition, not the instance id; the instance shows up only in
     * the map key EngineSession uses.
     */
    private String process;

    private QName type;

    private String myRole;

    private String partnerRole;

    /**
     * In memory this holds the QName that createPartnerLink receives as myServiceQName.
     */
    private QName myRolePortType;

    private QName partnerRolePortType;

    /**
     * In memory this holds the session bean name that createPartnerLink receives.
     */
    private String myRoleEndpoint;

    /**
     * The only endpoint an assign rewrites. A copy whose from names the partner link reads this
     * one unless its endpointReference is "myRole".
     */
    private String partnerRoleEndpoint;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public QName getType() {
        return type;
    }

    public void setType(QName type) {
        this.type = type;
    }

    public String getMyRole() {
        return myRole;
    }

    public void setMyRole(String myRole) {
        this.myRole = myRole;
    }

    public String getPartnerRole() {
        return partnerRole;
    }

    public void setPartnerRole(String partnerRole) {
        this.partnerRole = partnerRole;
    }

    public QName getMyRolePortType() {
        return myRolePortType;
    }

    public void setMyRolePortType(QName myRolePortType) {
        this.myRolePortType = myRolePortType;
    }

    public QName getPartnerRolePortType() {
        return partnerRolePortType;
    }

    public void setPartnerRolePortType(QName partnerRolePortType) {
        this.partnerRolePortType = partnerRolePortType;
    }

    public String getMyRoleEndpoint() {
        return myRoleEndpoint;
    }

    public void setMyRoleEndpoint(String myRoleEndpoint) {
        this.myRoleEndpoint = myRoleEndpoint;
    }

    public String getPartnerRoleEndpoint() {
        return partnerRoleEndpoint;
    }

    public void setPartnerRoleEndpoint(String partnerRoleEndpoint) {
        this.partnerRoleEndpoint = partnerRoleEndpoint;
    }
}
