package org.objectweb.orchestra.exception;

/**
 * Checked exception of the monitoring viewer, when the execution tree or a variable of the
 * watched instance cannot be read or shown. The original failure is kept as the cause.
 */
public class BPELBpemException extends Exception {

    /**
     * This exception always carries the failure that caused it.
     */
    public BPELBpemException(String message, Throwable cause) {
        super(message, cause);
    }
}
