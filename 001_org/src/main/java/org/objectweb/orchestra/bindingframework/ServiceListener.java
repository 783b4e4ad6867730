package org.objectweb.orchestra.bindingframework;

import java.util.EventListener;

/**
 * Listener class for service responses
 * 
 */
public interface ServiceListener extends EventListener {

    /**
     * Fault occurred in the service call. <br/>
     * 
     * @param se
     */
    public void faultOccurred(ServiceEvent se);

    /**
     * Synchronous response received from the service call. The data will be in
     * the ServiceData.result object.<br/>
     * 
     * @param se
     */
    public void responseReceived(ServiceEvent se);

    /**
     * Asynchronous call, the partner sent back the message. The data will be in
     * the ServiceData.result object.<br/>
     * 
     * @param se
     */
    public void replyReceived(ServiceEvent se);
}
