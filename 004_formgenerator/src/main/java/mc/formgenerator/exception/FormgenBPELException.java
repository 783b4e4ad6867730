package mc.formgenerator.exception;

/**
 * Exception for errors in the BPEL part of the form generator.
 * <p/>
 */
public class FormgenBPELException extends FormgenException {

    /**
     * Constructor for the FormgenBPELException class.
     * @param mess The message to display
     * @param t The generic Throwable class throwed by methods of the class.
     */
    public FormgenBPELException(String mess, Throwable t){
        // The cause is passed on so the original stack trace stays reachable through getCause().
        super(mess, t);
    }
}
