package org.objectweb.orchestra.bindingframework;

/**
 * Failure of a partner service call, as a ServiceEvent hands it to the ServiceListener. The
 * original failure (for a SOAP fault, the org.apache.axis.AxisFault with its fault code and
 * string) is kept as the cause.
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }

    /**
     * Used when an underlying failure exists. Listeners reach its fault code and string through
     * getCause.
     */
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
