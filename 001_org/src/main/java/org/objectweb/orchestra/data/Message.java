package org.objectweb.orchestra.data;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * EJB aiming to keep <code>receive</code> and <code>reply</code>
 * activities waiting.
 */
public interface Message extends EJBObject{

    public Integer getId() throws RemoteException;

    public void setId(Integer id) throws RemoteException;

    /**
     * The process name (MMS) which sent the message (from the correlation set).
     */
    public String getProcessName() throws RemoteException;

    /**
     * Sets the process name (MMS) which sent the message.
     */
    public void setProcessName(String processName) throws RemoteException;

    /**
     * Returns the target namespace of the process which sent the
     * message (coming from the correlation set).
     */
    public String getTargetNamespace() throws RemoteException;

    /**
     * Sets the target namespace of the process which
     * sent the message.
     */
    public void setTargetNamespace(String targetNamespace) throws RemoteException;

    public Object getValue() throws RemoteException;

    public void setValue(Object value) throws RemoteException;

    /**
     * Class of the value.
     */
    public Class getType() throws RemoteException;

    /**
     * Sets class of the value.
     */
    public void setType(Class type) throws RemoteException;

    /**
     * Returns sstate of the message. Its value is one of
     * <ul>
     * <li><code>SENT</code> : The message has beens sent. The value has been filled
     *     by a service. The <code>Listener</code> client has to call
     *     <code>getValue</code> to recover the value (XML) sent by the remote service,
     *     pass the value to the receive  or reply activity waiting,
     *     and remove the corresponding EJB.
     * </ul>
     */
    public String getState() throws RemoteException;

    /**
     * Sets state of the message.
     */
    public void setState(String state) throws RemoteException;

    /**
     * The namespace and the name identify the remote service, and let the <code>Listener</code>
     * know which message an instance of the current EJB contains.
     */
    public String getNamespace() throws RemoteException;

    /**
     * Sets the namespace.
     */
    public void setNamespace(String namespace) throws RemoteException;

    /**
     * Returns the process statement id which waits for a message and created the
     * current EJB. Allows to pass the message to the process instance and activity id.
     */
    public int getStatementNb() throws RemoteException;

    /**
     * Sets the statement id.
     */
    public void setStatementNb(int statementNb) throws RemoteException;

    public String getPortType() throws RemoteException;

    public void setPortType(String portType) throws RemoteException;

    /**
     * The operation : 'receive', 'reply', 'pick', 'onMessage'
     */
    public String getOperation() throws RemoteException;

    /**
     * Sets the operation.
     */
    public void setOperation(String operation) throws RemoteException;

    public String getPartner() throws RemoteException;

    public void setPartner(String partner) throws RemoteException;

    /* The reference of the partner. */
    public String getRefPartner() throws RemoteException;

    public void setRefPartner(String refPartner) throws RemoteException;

    /**
     * Returns true if the message is a fault message, false in other case.
     */
    public boolean getFault() throws RemoteException;

    /**
     * Sets whether the message is a fault message.
     */
    public void setFault(boolean fault) throws RemoteException;

    /**
     * Returns the fault name (scope name) of the message.
     */
    public String getFaultName() throws RemoteException;

    /**
     * Sets the fault name.
     */
    public void setFaultName(String faultName) throws RemoteException;

    /**
     * This message is for a 'reply' operation, with <code>fault</code> at <code>true</code>.
     * Represents the message to catch.
     */
    public String getFaultMessage() throws RemoteException;

    public void setFaultMessage(String faultMessage) throws RemoteException;

    /**
     * Returns the number of millisecond since 1st January 1970.
     */
    public long getDate() throws RemoteException;

    /**
     * Sets the number of millisecond since 1st January 1970.
     */
    public void setDate(long date) throws RemoteException;

    /**
     * Returns a local bean reference through a remote interface.
     */
    public BPIEntityLocal getBPI() throws RemoteException;

    public void setBPI(BPIEntityLocal bpi) throws RemoteException;

}
