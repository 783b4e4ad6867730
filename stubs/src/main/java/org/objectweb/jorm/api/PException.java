// Stand-in for the persistence framework's (jorm) base exception: a failure of the persistence
// layer, possibly wrapping the exception that caused it.
package org.objectweb.jorm.api;

public class PException extends Exception {
    private final Exception nestedException;

    public PException(String msg) {
        super(msg);
        nestedException = null;
    }

    public PException(Exception nested) {
        super(nested == null ? null : nested.getMessage(), nested);
        nestedException = nested;
    }

    public PException(Exception nested, String msg) {
        super(msg, nested);
        nestedException = nested;
    }

    /** The exception this one wraps, or null. */
    public Exception getNestedException() {
        return nestedException;
    }
}
