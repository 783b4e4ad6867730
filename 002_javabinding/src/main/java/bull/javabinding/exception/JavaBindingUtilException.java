/*
 * Checked exception for utility failures, carrying a message and its cause.
 */
package bull.javabinding.exception;

public class JavaBindingUtilException extends JavaBindingException {
    public JavaBindingUtilException(String message, Throwable cause) {
        super(message, cause);
    }
}
