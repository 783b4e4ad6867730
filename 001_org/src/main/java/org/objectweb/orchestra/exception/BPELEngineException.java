package org.objectweb.orchestra.exception;

/**
 * Checked exception of the engine, when a process instance or its data cannot be handled.
 * The original failure, if any, is kept as the cause.
 */
public class BPELEngineException extends Exception {

    /**
     * Used when there is no underlying failure to keep.
     */
    public BPELEngineException(String message) {
        super(message);
    }

    public BPELEngineException(String message, Throwable cause) {
        super(message, cause);
    }
}
