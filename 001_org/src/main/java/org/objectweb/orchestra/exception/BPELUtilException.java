package org.objectweb.orchestra.exception;

/**
 * Checked exception of the engine utilities, when a value cannot be converted.
 * The original failure, if any, is kept as the cause.
 */
public class BPELUtilException extends Exception {

    /**
     * Used when there is no underlying failure to keep.
     */
    public BPELUtilException(String message) {
        super(message);
    }

    public BPELUtilException(String message, Throwable cause) {
        super(message, cause);
    }
}
