package org.objectweb.orchestra.engine;

import java.io.Serializable;

import javax.xml.namespace.QName;

/**
 * The description of a WSDL message: its qualified name and its parts, in the order the WSDL
 * declares them.
 */
public class MessageStructure implements Serializable {

    private QName name;

    /**
     * The parts are kept in WSDL declaration order. The array is held as given, with no copy made.
     */
    private PartStructure[] parts;

    public MessageStructure(QName name, PartStructure[] parts) {
        this.name = name;
        this.parts = parts;
    }

    /**
     * Returns the message's qualified name
     */
    public QName getName() {
        return name;
    }

    /**
     * Returns the parts of the message
     */
    public PartStructure[] getParts() {
        // Returns the held array itself, so changes to it reach this structure.
        return parts;
    }
}
