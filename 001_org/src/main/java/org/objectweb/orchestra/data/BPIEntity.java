/*
 * Remote view of one persisted process instance, with paired getters and setters for its name,
 * namespace, state, id and creation date (the five values BPIData copies for clients), its
 * process, and its collections of BPUs, scopes, variables, partner links and messages. Every
 * method throws RemoteException, as EJB remote interfaces require, so any call may cross the
 * network and fail there.
 */
package org.objectweb.orchestra.data;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;

import javax.ejb.EJBObject;

/**
 * Remote component interface of the BPIEntity bean: one process instance, with its process, its
 * BPUs, scopes, variables, partner links and messages.
 */
public interface BPIEntity extends EJBObject {

    String getState() throws RemoteException;

    String getTargetNamespace() throws RemoteException;

    void setTargetNamespace(String targetNamespace) throws RemoteException;

    String getProcessName() throws RemoteException;

    Collection getVariables() throws RemoteException;

    Collection getPartnerLinks() throws RemoteException;

    Collection getMessages() throws RemoteException;

    /**
     * Same local process-bean type whose deployed beans LoadProcessSession lists by name through
     * findDeployed.
     */
    BpelProcessLocal getProcess() throws RemoteException;

    Collection getBPUs() throws RemoteException;

    Date getCreationDate() throws RemoteException;

    Integer getId() throws RemoteException;

    void setId(Integer id) throws RemoteException;

    void setState(String state) throws RemoteException;

    void setProcessName(String processName) throws RemoteException;

    void setCreationDate(Date creationDate) throws RemoteException;

    /**
     * These collections are untyped, so callers must cast their elements.
     */
    void setBPUs(Collection bpus) throws RemoteException;

    void setVariables(Collection variables) throws RemoteException;

    void setMessages(Collection messages) throws RemoteException;

    Collection getScopes() throws RemoteException;

    void setScopes(Collection scopes) throws RemoteException;

    void setProcess(BpelProcessLocal process) throws RemoteException;

    void setPartnerLinks(Collection partnerLinks) throws RemoteException;
}
