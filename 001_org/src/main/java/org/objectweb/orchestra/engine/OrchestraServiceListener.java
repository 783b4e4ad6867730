package org.objectweb.orchestra.engine;

import org.objectweb.orchestra.bindingframework.ServiceEvent;
import org.objectweb.orchestra.bindingframework.ServiceException;
import org.objectweb.orchestra.bindingframework.ServiceListener;
import org.objectweb.orchestra.tree.Invoke;

/**
 * The engine's listener of a partner's answer to one invoke, as it passes itself to
 * Engine.manageInvokeResponse: the invoke it waits for, and the response (or the failure)
 * received.
 */
public class OrchestraServiceListener implements ServiceListener {

    private Invoke invoke;

    private BPELMessage response = null;

    private BPELMessage request = null;

    private ServiceException failure = null;

    public OrchestraServiceListener(Invoke invoke) {
        this.invoke = invoke;
    }

    public Invoke getInvoke() {
        return invoke;
    }

    /**
     * Returns the answer received, or null while there is none
     */
    public synchronized BPELMessage getResponse() {
        return response;
    }

    /**
     * Returns the failure of the call, or null
     */
    public synchronized ServiceException getFailure() {
        return failure;
    }

    /**
     * Takes the request sent to a partner that answers it as its reply
     */
    public synchronized void requestSent(BPELMessage request) {
        this.request = request;
    }

    /**
     * Waits until the answer comes (at most timeout milliseconds) and returns it, or null
     */
    public BPELMessage waitResponse(long timeout) throws InterruptedException {
        // With no request sent, waitResponse returns the current response at once.
        BPELMessage sent;
        synchronized (this) {
            if (response != null || request == null) {
                return response;
            }
            sent = request;
        }
        // The lock is released while waiting, so responseReceived can run meanwhile.
        BPELMessage reply = sent.waitReply(timeout);
        synchronized (this) {
            // An answer set by responseReceived during the wait wins over the reply.
            if (response == null) {
                response = reply;
            }
            return response;
        }
    }

    /**
     * Takes the partner's answer (a fault answer names its fault)
     */
    public synchronized void responseReceived(BPELMessage response) {
        this.response = response;
        notifyAll();
    }

    public void responseReceived(ServiceEvent se) {
        Object result = se.getServiceData().getResult();
        // Any other result only wakes waiters and leaves the response null.
        if (result instanceof BPELMessage) {
            responseReceived((BPELMessage) result);
        } else {
            synchronized (this) {
                notifyAll();
            }
        }
    }

    /**
     * A reply is handled exactly as a response.
     */
    public void replyReceived(ServiceEvent se) {
        responseReceived(se);
    }

    /**
     * A failure is recorded and the response stays null, so callers check getFailure.
     */
    public synchronized void faultOccurred(ServiceEvent se) {
        failure = se.getException();
        notifyAll();
    }
}
