package org.objectweb.orchestra.exception;

/**
 * Checked exception of the binding framework, when a partner service is called or its configuration is read.
 * The original failure, if any, is kept as the cause.
 */
public class BPELBindingFrameworkException extends Exception {

    /**
     * Used when there is no underlying failure to keep.
     */
    public BPELBindingFrameworkException(String message) {
        super(message);
    }

    public BPELBindingFrameworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
