// Stand-in for the persistence framework's (jorm) exception for an object that the data store already holds.
package org.objectweb.jorm.api;

public class PExceptionExistingDSI extends PException {
    public PExceptionExistingDSI(String msg) {
        super(msg);
    }
}
