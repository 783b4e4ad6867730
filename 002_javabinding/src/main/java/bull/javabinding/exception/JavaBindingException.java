/*
 * Root checked exception of the binding exceptions, wrapping a message and a cause.
 */
package bull.javabinding.exception;

public class JavaBindingException extends Exception {
    public JavaBindingException(String message, Throwable cause) {
        super(message, cause);
    }
}
