package mc.formgenerator.exception;

/**
 * Exception for errors in the servlets of the form generator.
 * <p/>
 */
public class FormgenServletsException extends FormgenException {

    /**
     * Constructor for the FormgenServletsException class.
     * @param mess The message to display
     * @param t The generic Throwable class throwed by methods of the class.
     */
    public FormgenServletsException(String mess, Throwable t){
        // Message and cause go unchanged to FormgenException, so callers can catch the base type.
        super(mess, t);
    }
}
