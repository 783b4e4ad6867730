// Stand-in for the persistence framework's (jorm) exception for a persistent name that is already exported.
package org.objectweb.jorm.naming.api;

public class PExceptionExistingName extends PExceptionNaming {
    public PExceptionExistingName(String msg) {
        super(msg);
    }
}
