// Stand-in for the persistence framework's (jorm) exception for an object that the data store does not hold.
package org.objectweb.jorm.api;

public class PExceptionNoDSI extends PException {
    public PExceptionNoDSI(String msg) {
        super(msg);
    }
}
