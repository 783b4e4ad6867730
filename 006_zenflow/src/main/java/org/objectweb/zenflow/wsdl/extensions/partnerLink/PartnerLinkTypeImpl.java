/*
 * Holds a partner link type's name and its one or two roles. The constructor requires a name and a
 * first role, while a null second role stands for a link with a single role. Element type and
 * required flag start as null and are set later through setters.
 */
package org.objectweb.zenflow.wsdl.extensions.partnerLink;

import javax.xml.namespace.QName;

public class PartnerLinkTypeImpl implements PartnerLinkType {

    private String name;
    private Role firstRole;
    private Role secondRole;
    private Boolean required;
    private QName elementType;

    public PartnerLinkTypeImpl(String name, Role firstRole, Role secondRole) throws IllegalArgumentException {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        if (firstRole == null) {
            throw new IllegalArgumentException("firstRole cannot be null");
        }
        this.name = name;
        this.firstRole = firstRole;
        // secondRole is not checked, so getSecondRole may return null; marshall tests for that
        // before writing a second role.
        this.secondRole = secondRole;
    }

    public String getName() {
        return name;
    }

    public Role getFirstRole() {
        return firstRole;
    }

    public Role getSecondRole() {
        return secondRole;
    }

    public void setElementType(QName elementType) {
        this.elementType = elementType;
    }

    public QName getElementType() {
        return this.elementType;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public Boolean getRequired() {
        return this.required;
    }
}
