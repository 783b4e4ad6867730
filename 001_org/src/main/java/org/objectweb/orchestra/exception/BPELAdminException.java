package org.objectweb.orchestra.exception;

/**
 * Checked exception of the administration session (deploying, listing, launching and setting up processes).
 * The original failure, if any, is kept as the cause.
 */
public class BPELAdminException extends Exception {

    /**
     * Used when there is no underlying failure to keep.
     */
    public BPELAdminException(String message) {
        super(message);
    }

    public BPELAdminException(String message, Throwable cause) {
        super(message, cause);
    }
}
