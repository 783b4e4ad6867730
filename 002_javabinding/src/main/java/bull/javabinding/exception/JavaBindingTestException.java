/*
 * Checked exception for test failures, carrying a message and its cause.
 */
package bull.javabinding.exception;

public class JavaBindingTestException extends JavaBindingException {
    public JavaBindingTestException(String message, Throwable cause) {
        super(message, cause);
    }
}
