package org.objectweb.orchestra.engine;

import java.io.Serializable;

/**
 * The value of a process variable declared with a schema type or element (a variable declared
 * with a message type holds a BPELMessage).
 */
public class BPELVariable implements Serializable {

    /**
     * Null until a value is assigned; EngineSession.createVariable starts every non-message
     * variable at null.
     */
    private Object value;

    public BPELVariable(Object value) {
        this.value = value;
    }

    /**
     * Returns the value of the variable
     */
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
