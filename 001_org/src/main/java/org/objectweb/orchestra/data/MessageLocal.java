package org.objectweb.orchestra.data;

import javax.ejb.EJBLocalObject;

/**
 * This is the local component interface for MessageBean.
 * 
 */
public interface MessageLocal extends EJBLocalObject {
    // Setters and getters

    /**
     * Returns the message id.
     * 
     * @return the message id.
     */
    Integer getId();

    /**
     * Sets the id.
     * 
     * @param id the id.
     */
    void setId(Integer id);

    /**
     * Returns the process name.
     * 
     * @return the process name.
     */
    String getProcessName();

    /**
     * Sets the process name.
     * 
     * @param processName the name of the process.
     */
    void setProcessName(String processName);

    /**
     * Returns the process namespace.
     * 
     * @return the process namespace.
     */
    String getTargetNamespace();

    /**
     * Sets the process namespace.
     * 
     * @param targetNamespace the namespace of the process.
     */
    void setTargetNamespace(String targetNamespace);

    /**
     * Returns the message value.
     * 
     * @return the message value.
     */
    Object getValue();

    /**
     * Sets the message value.
     * 
     * @param value the message value.
     */
    void setValue(Object value);

    /**
     * Returns the message value class.
     * 
     * @return the message value class.
     */
    Class getType();

    /**
     * Sets the message value class.
     * 
     * @param type the message value class.
     */
    void setType(Class type);

    /**
     * Returns the state.
     * 
     * @return the state.
     */
    String getState();

    /**
     * Sets the state.
     * 
     * @param state the state.
     */
    void setState(String state);

    /**
     * Returns the instance namespace.
     * 
     * @return the instance namespace.
     */
    String getNamespace();

    /**
     * Sets the instance namespace.
     * 
     * @param namespace the instance namespace.
     */
    void setNamespace(String namespace);

    /**
     * Set to -1 when MessageCache creates the message without a statement number.
     */
    public int getStatementNb();

    public void setStatementNb(int statementNb);

    public String getPortType();

    public void setPortType(String portType);

    public String getOperation();

    public void setOperation(String operation);

    /**
     * Written by MessageCache.setMessagePartner. This is a separate accessor pair from refPartner.
     */
    public String getPartner();

    public void setPartner(String partner);

    public String getRefPartner();

    public void setRefPartner(String refPartner);

    /**
     * True for messages made by MessageCache.createFaultMessage, which leaves portType, operation
     * and refPartner null.
     */
    public boolean getFault();

    public void setFault(boolean fault);

    public String getFaultName();

    public void setFaultName(String faultName);

    public String getFaultMessage();

    public void setFaultMessage(String faultMessage);

    /**
     * Creation time in milliseconds since the epoch, taken from System.currentTimeMillis when the
     * message is created.
     */
    public long getDate();

    public void setDate(long date);

    // Relationships

    BPIEntityLocal getBPI();

    /**
     * MessageCache reads this relation as the message's bpiId. When it is null, the message counts
     * as belonging to no BPI and maps to -1.
     */
    void setBPI(BPIEntityLocal bPIEntity);

}
