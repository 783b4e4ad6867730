package mc.formgenerator.exception;

/**
 * Exception for errors in the utility classes of the form generator.
 * <p/>
 */
public class FormgenUtilsException extends FormgenException {

    /**
     * Constructor for the FormgenUtilsException class.
     * @param mess The message to display
     * @param t The generic Throwable class throwed by methods of the class.
     */
    public FormgenUtilsException(String mess, Throwable t){
        // Message and cause go unchanged to FormgenException, so callers can catch the base type.
        super(mess, t);
    }
}
