package org.objectweb.orchestra.data;

import java.io.Serializable;

/**
 * Value object of a process variable, as the engine hands it out: its name, its BPEL typing
 * (message type, type or element, and BPELJ type), its value, and the scope and process instance
 * it belongs to. A scope id of -1 means no scope.
 */
public class VariableData implements Serializable {

    /**
     * With entity beans this is the Variable bean's primary key, which EngineSession.setVar uses
     * to find the bean. In memory it is a number from EngineSession's own counter.
     */
    private int variableId;

    private int bpiId;

    private int scopeId;

    private String name;

    private String messageType;

    private String type;

    private String element;

    private String bpelJType;

    private Object value;

    /**
     * Nothing is copied. value is the caller's object, so changing a held BPELMessage changes it
     * for every holder of that object.
     */
    public VariableData(int variableId, int bpiId, int scopeId, String name,
                        String messageType, String type, String element, String bpelJType,
                        Object value) {
        this.variableId = variableId;
        this.bpiId = bpiId;
        this.scopeId = scopeId;
        this.name = name;
        this.messageType = messageType;
        this.type = type;
        this.element = element;
        this.bpelJType = bpelJType;
        this.value = value;
    }

    public int getVariableId() {
        return variableId;
    }

    public int getBPIId() {
        return bpiId;
    }

    public int getScopeId() {
        return scopeId;
    }

    public String getName() {
        return name;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getType() {
        return type;
    }

    public String getElement() {
        return element;
    }

    public String getBPELJType() {
        return bpelJType;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Only the value can change; every other field is fixed at construction.
     */
    public void setValue(Object value) {
        this.value = value;
    }
}
