package mc.formgenerator.exception;

/**
 * Exception for errors during invocation.
 * <p/>
 */
public class FormgenInvocationException extends FormgenException {

    /**
     * Constructor for the FormgenInvocationException class.
     * @param mess The message to display
     * @param t The generic Throwable class throwed by methods of the class.
     */
    public FormgenInvocationException(String mess, Throwable t){
        // Message and cause go unchanged to FormgenException, so callers can catch the base type.
        super(mess, t);
    }
}
