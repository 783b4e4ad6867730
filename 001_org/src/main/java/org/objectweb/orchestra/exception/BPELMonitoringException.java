package org.objectweb.orchestra.exception;

/**
 * Checked exception of the monitoring session, when the state of an instance cannot be read.
 * The original failure, if any, is kept as the cause.
 */
public class BPELMonitoringException extends Exception {

    /**
     * Used when there is no underlying failure to keep.
     */
    public BPELMonitoringException(String message) {
        super(message);
    }

    public BPELMonitoringException(String message, Throwable cause) {
        super(message, cause);
    }
}
