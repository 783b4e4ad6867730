package org.objectweb.orchestra.engine;

import java.io.Serializable;

/**
 * The binding of a partner link's service, as the engine passes it to Engine.invoke and
 * Engine.manageFault: the deployed process (with its partner link and namespace) that serves the
 * partner role when the partner is a process of this engine, else the address of the partner
 * service; and the listener that gets the answer.
 */
public class WsdlBinding implements Serializable {

    /**
     * Null when the partner is not a process of this engine; the address is used then.
     */
    private String process;

    private String partnerLink;

    private String targetNamespace;

    private String address;

    /**
     * Transient, so a serialized copy of this binding has a null listener.
     */
    private transient OrchestraServiceListener listener;

    public WsdlBinding(String process, String partnerLink, String targetNamespace,
            String address, OrchestraServiceListener listener) {
        this.process = process;
        this.partnerLink = partnerLink;
        this.targetNamespace = targetNamespace;
        this.address = address;
        this.listener = listener;
    }

    /**
     * Returns the name of the deployed process that serves the partner, or null
     */
    public String getProcess() {
        return process;
    }

    /**
     * Returns the partner link of the serving process that offers the operation
     */
    public String getPartnerLink() {
        return partnerLink;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    /**
     * Returns the address of the partner service when it is no process of this engine
     */
    public String getAddress() {
        return address;
    }

    public OrchestraServiceListener getListener() {
        return listener;
    }
}
