/*
 * Checked exception for task failures; CompileTask wraps analyser errors in it.
 */
package bull.javabinding.exception;

public class JavaBindingTaskException extends JavaBindingException {
    public JavaBindingTaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
