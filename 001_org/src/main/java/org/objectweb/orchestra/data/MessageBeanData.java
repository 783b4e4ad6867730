/*
 * Holds a message's fields in a Serializable bean with a getter and setter for each, so the values
 * can be passed around without the entity. Nothing is set at construction: references start null,
 * statementNb and date start at 0 and fault at false until the setters run.
 */
package org.objectweb.orchestra.data;

import java.io.Serializable;

/**
 * Data holder of a Message bean, filled by MessageBeanCMP.getData: a detached copy of the
 * bean's fields but its BPI relation.
 */
public class MessageBeanData implements Serializable {

    /**
     * Boxed key, unlike MessageData's int messageId, so an unfilled holder reports null.
     */
    private Integer id;

    private String processName;

    private String targetNamespace;

    /**
     * Any payload; serializing this holder fails with NotSerializableException if the value's
     * class is not Serializable.
     */
    private Object value;

    /**
     * Kept apart from value; nothing here checks that the two agree.
     */
    private Class type;

    /**
     * state, namespace and type have no counterpart in MessageData, while MessageData's bpiId has
     * none here.
     */
    private String state;

    private String namespace;

    /**
     * Primitive, so an unset holder reads 0, not the -1 that MessageData uses for no statement.
     */
    private int statementNb;

    private String portType;

    private String operation;

    /**
     * partner and refPartner are independent strings; setting one leaves the other as it was.
     */
    private String partner;

    private String refPartner;

    /**
     * faultName and faultMessage are separate fields; nothing here ties them to this flag.
     */
    private boolean fault;

    private String faultName;

    private String faultMessage;

    /**
     * Plain long, so it reads 0 until setDate is called.
     */
    private long date;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public void setTargetNamespace(String targetNamespace) {
        this.targetNamespace = targetNamespace;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Class getType() {
        return type;
    }

    public void setType(Class type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public int getStatementNb() {
        return statementNb;
    }

    public void setStatementNb(int statementNb) {
        this.statementNb = statementNb;
    }

    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getRefPartner() {
        return refPartner;
    }

    public void setRefPartner(String refPartner) {
        this.refPartner = refPartner;
    }

    public boolean getFault() {
        return fault;
    }

    public void setFault(boolean fault) {
        this.fault = fault;
    }

    public String getFaultName() {
        return faultName;
    }

    public void setFaultName(String faultName) {
        this.faultName = faultName;
    }

    public String getFaultMessage() {
        return faultMessage;
    }

    public void setFaultMessage(String faultMessage) {
        this.faultMessage = faultMessage;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
