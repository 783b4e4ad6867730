package org.objectweb.orchestra.monitoring;

import java.io.Serializable;

/**
 * A variable of a process instance as the monitoring session returns it: the kind of its value
 * ("BPELMessage" or "BPELVariable") and the value itself.
 */
public class Variable implements Serializable {

    private String type;

    private Object value;

    /**
     * The session bean builds it with "BPELMessage" or "BPELVariable"; nothing here checks the
     * type.
     */
    public Variable(String type, Object value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
