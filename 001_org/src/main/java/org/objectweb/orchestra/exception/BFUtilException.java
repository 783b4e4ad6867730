package org.objectweb.orchestra.exception;

/**
 * Checked exception of the binding framework utilities, when a message's parts cannot be turned
 * into the parameters of an operation. The original failure, if any, is kept as the cause.
 */
public class BFUtilException extends Exception {

    /**
     * Used when there is no underlying failure to keep.
     */
    public BFUtilException(String message) {
        super(message);
    }

    public BFUtilException(String message, Throwable cause) {
        super(message, cause);
    }
}
