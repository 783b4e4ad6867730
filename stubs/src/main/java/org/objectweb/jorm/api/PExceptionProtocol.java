// Stand-in for the persistence framework's (jorm) exception for an operation that the binding protocol refuses in the current state.
package org.objectweb.jorm.api;

public class PExceptionProtocol extends PException {
    public PExceptionProtocol(String msg) {
        super(msg);
    }

    public PExceptionProtocol(Exception nested, String msg) {
        super(nested, msg);
    }
}
