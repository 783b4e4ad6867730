package org.objectweb.orchestra.engine;

import java.io.Serializable;

import javax.xml.namespace.QName;

/**
 * The description of one part of a WSDL message: its name and its type or element.
 */
public class PartStructure implements Serializable {

    private String name;

    /**
     * getType and getElement both say the field is null when the part uses the other one.
     */
    private QName type;

    /**
     * The element is held as a local name string, while the type is a full QName.
     */
    private String element;

    public PartStructure(String name, QName type, String element) {
        this.name = name;
        this.type = type;
        this.element = element;
    }

    /**
     * Returns the part's name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the part's schema type, or null when the part names an element
     */
    public QName getType() {
        return type;
    }

    /**
     * Returns the local name of the part's element, or null when the part names a type
     */
    public String getElement() {
        return element;
    }
}
