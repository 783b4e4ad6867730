// Stand-in for the query framework's (medor) base exception: a failure while evaluating a query or
// reading its result, possibly wrapping the exception that caused it.
package org.objectweb.medor.api;

public class MedorException extends Exception {
    private final Exception nestedException;

    public MedorException(String msg) {
        super(msg);
        nestedException = null;
    }

    public MedorException(Exception nested) {
        super(nested == null ? null : nested.getMessage(), nested);
        nestedException = nested;
    }

    public MedorException(String msg, Exception nested) {
        super(msg, nested);
        nestedException = nested;
    }

    /** The exception this one wraps, or null. */
    public Exception getNestedException() {
        return nestedException;
    }
}
