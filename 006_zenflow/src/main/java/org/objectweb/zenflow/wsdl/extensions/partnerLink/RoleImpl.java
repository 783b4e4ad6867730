/*
 * Pairs a role name with the qualified name of its port type. The constructor rejects a null name,
 * a null port type name, or one with a null local part, and both fields are set only there, so the
 * getters always return non-null values.
 */
package org.objectweb.zenflow.wsdl.extensions.partnerLink;

import javax.xml.namespace.QName;

public class RoleImpl implements Role {

    private String name;
    private QName portTypeName;

    public RoleImpl(String name, QName portTypeName) throws IllegalArgumentException {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        if (portTypeName == null || portTypeName.getLocalPart()== null) {
            throw new IllegalArgumentException("the portTypeName must be specified (must not be null and must have a non null local part)");
        }
        this.name = name;
        this.portTypeName = portTypeName;
    }

    public String getName() {
        return name;
    }

    public QName getPortTypeName() {
        return portTypeName;
    }
}
