/*
 * Checked exception for analyser failures, carrying a message and its cause.
 */
package bull.javabinding.exception;

public class JavaBindingAnalyserException extends JavaBindingException {
    public JavaBindingAnalyserException(String message, Throwable cause) {
        super(message, cause);
    }
}
