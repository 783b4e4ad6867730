package org.objectweb.orchestra.data;

import java.util.Collection;
import java.util.Date;

import javax.ejb.EJBLocalObject;

/**
 * Local component interface of the BPIEntity bean: one process instance, with its process, its
 * BPUs, scopes, variables, partner links and messages.
 */
public interface BPIEntityLocal extends EJBLocalObject {

    String getState();

    String getTargetNamespace();

    void setTargetNamespace(String targetNamespace);

    String getProcessName();

    Collection getVariables();

    Collection getPartnerLinks();

    Collection getMessages();

    /**
     * The process is a bean of its own, while getProcessName gives the name as a plain string.
     */
    BpelProcessLocal getProcess();

    Collection getBPUs();

    Date getCreationDate();

    Integer getId();

    /**
     * The id is the primary key the container assigned at creation; changing it on an existing
     * entity is not allowed.
     */
    void setId(Integer id);

    void setState(String state);

    void setProcessName(String processName);

    void setCreationDate(Date creationDate);

    void setBPUs(Collection bpus);

    void setVariables(Collection variables);

    void setMessages(Collection messages);

    Collection getScopes();

    void setScopes(Collection scopes);

    void setProcess(BpelProcessLocal process);

    void setPartnerLinks(Collection partnerLinks);
}
