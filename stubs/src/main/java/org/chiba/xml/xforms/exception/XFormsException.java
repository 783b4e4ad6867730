// Stand-in for the XForms processor's exception: what the web console catches when a form cannot be
// loaded, bound, submitted or rendered.
package org.chiba.xml.xforms.exception;

public class XFormsException extends Exception {

    public XFormsException(String message) {
        super(message);
    }

    public XFormsException(String message, Throwable cause) {
        super(message, cause);
    }
}
