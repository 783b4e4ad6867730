package mc.formgenerator.exception;

/**
 * The generic Exception of the project.
 */
public class FormgenException extends Exception {
    /**
     * Every project exception takes a message and a cause; there is no message-only constructor.
     */
    public FormgenException(String mess, Throwable t){
        super(mess,t);
    }
}
