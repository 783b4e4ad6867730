/*
 * Describes one message as a Serializable value: its ids, its routing by process, namespace, port
 * type, operation and partners, its payload, fault details and time. The thirteen-argument
 * constructor hands everything to the full one with partner null. Only statementNb, bpiId and
 * partner can change after construction; the rest stay as built.
 */
package org.objectweb.orchestra.data;

import java.io.Serializable;

/**
 * Value object of a message: the form MessageCache hands out in both engine modes, and the form
 * it keeps in memory when the engine runs without EJB. A statement number or BPI id of -1 means
 * none.
 */
public class MessageData implements Serializable {

    /**
     * Primitive, so every message has an id; there is no null key as with MessageBeanData's
     * Integer id.
     */
    private int messageId;

    private String processName;

    private String targetNamespace;

    private String portType;

    private String operation;

    private String refPartner;

    /**
     * Serializing the object fails with NotSerializableException if this payload's class is not
     * Serializable.
     */
    private Object value;

    private int statementNb;

    private boolean fault;

    /** Creation time in milliseconds since the epoch. */
    private long date;

    private String faultName;

    private String faultMessage;

    private int bpiId;

    /** The partner service the message is for; null for a message sent to the engine. */
    private String partner;

    public MessageData(int messageId, String processName, String targetNamespace,
                       String portType, String operation, String refPartner, Object value,
                       int statementNb, boolean fault, long date, String faultName,
                       String faultMessage, int bpiId) {
        this(messageId, processName, targetNamespace, portType, operation, refPartner, value,
                statementNb, fault, date, faultName, faultMessage, bpiId, null);
    }

    /**
     * Stores each argument as given, without checks; value is kept by reference, so later changes
     * to the payload object show through getValue.
     */
    public MessageData(int messageId, String processName, String targetNamespace,
                       String portType, String operation, String refPartner, Object value,
                       int statementNb, boolean fault, long date, String faultName,
                       String faultMessage, int bpiId, String partner) {
        this.messageId = messageId;
        this.processName = processName;
        this.targetNamespace = targetNamespace;
        this.portType = portType;
        this.operation = operation;
        this.refPartner = refPartner;
        this.value = value;
        this.statementNb = statementNb;
        this.fault = fault;
        // Stored as given; the constructor does not read the clock, so the caller supplies the
        // creation time.
        this.date = date;
        this.faultName = faultName;
        this.faultMessage = faultMessage;
        this.bpiId = bpiId;
        this.partner = partner;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getProcessName() {
        return processName;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public String getPortType() {
        return portType;
    }

    public String getOperation() {
        return operation;
    }

    public String getRefPartner() {
        return refPartner;
    }

    public Object getValue() {
        return value;
    }

    public int getStatementNb() {
        return statementNb;
    }

    public void setStatementNb(int statementNb) {
        this.statementNb = statementNb;
    }

    public boolean getFault() {
        return fault;
    }

    public long getDate() {
        return date;
    }

    public String getFaultName() {
        return faultName;
    }

    public String getFaultMessage() {
        return faultMessage;
    }

    public int getBPIId() {
        return bpiId;
    }

    /**
     * A message built with no instance can be tied to one later, for example setBPIId(7) turns -1
     * into instance 7.
     */
    public void setBPIId(int bpiId) {
        this.bpiId = bpiId;
    }

    public String getPartner() {
        return partner;
    }

    /**
     * Setting null makes the message one sent to the engine, by the partner field's rule.
     */
    public void setPartner(String partner) {
        this.partner = partner;
    }
}
