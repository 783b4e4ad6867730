package org.objectweb.orchestra.engine;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A message that a process instance receives or sends, as the engine's session beans and the
 * binding framework pass it along (Manager.invoke, ServiceImpl): the structure of its WSDL
 * message and the value of each part. A message handed to a request-response operation of a
 * process gets the process's answer as its reply when the process replies (a fault reply names
 * its fault; an instance that ends without replying answers with a fault).
 */
public class BPELMessage implements Serializable {

    private MessageStructure structure;

    /**
     * setPart and getPart are not synchronized. EngineSession.setVar writes parts while holding
     * this message's monitor.
     */
    private Map parts = new HashMap();

    private BPELMessage reply = null;

    private String faultName = null;

    public BPELMessage(MessageStructure structure) {
        this.structure = structure;
    }

    /**
     * Returns the structure of the message
     */
    public MessageStructure getStructure() {
        return structure;
    }

    /**
     * Returns the value of a part, or null when it is not set
     */
    public Object getPart(String partName) {
        return parts.get(partName);
    }

    /**
     * Sets the value of a part
     */
    public void setPart(String partName, Object value) {
        parts.put(partName, value);
    }

    /**
     * Returns the answer of the process to this request, or null while there is none
     */
    public synchronized BPELMessage getReply() {
        return reply;
    }

    public synchronized void setReply(BPELMessage reply) {
        this.reply = reply;
        // Wakes every thread blocked in waitReply so it can see the new reply.
        notifyAll();
    }

    /**
     * Waits until the reply comes, at most timeout milliseconds, and returns it (null when
     * none came)
     */
    public synchronized BPELMessage waitReply(long timeout) throws InterruptedException {
        // The deadline is fixed once, so an early wakeup does not restart the full wait. For
        // example, with timeout 60000 and a wakeup after 20000 with no reply, the loop waits about
        // 40000 more.
        long deadline = System.currentTimeMillis() + timeout;
        long left;
        // The left > 0 test keeps wait(0) from blocking forever. A timeout of 0 or less returns
        // the current reply at once.
        while (reply == null && (left = deadline - System.currentTimeMillis()) > 0) {
            wait(left);
        }
        return reply;
    }

    /**
     * Returns the fault name of a fault message, null for a normal message
     */
    public String getFaultName() {
        return faultName;
    }

    public void setFaultName(String faultName) {
        this.faultName = faultName;
    }
}
