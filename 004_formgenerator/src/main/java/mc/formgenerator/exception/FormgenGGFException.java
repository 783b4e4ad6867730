package mc.formgenerator.exception;

/**
 * Exception thrown by classes in the formgenerator.ggf package.
 * - GGF
 * - XalanExecutor
 * <p/>
 */
public class FormgenGGFException extends FormgenException {

    /**
     * Constructor for the FormgenGGFException class.
     * @param mess The message to display
     * @param t The generic Throwable class throwed by methods of the class.
     */
    public FormgenGGFException(String mess, Throwable t){
        // Wraps the TransformerException or a nested FormgenGGFException thrown while loading or
        // running a stylesheet.
        super(mess, t);
    }
}
