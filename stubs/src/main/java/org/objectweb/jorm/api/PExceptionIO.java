// Stand-in for the persistence framework's (jorm) exception for a failure while reading or writing the data store.
package org.objectweb.jorm.api;

public class PExceptionIO extends PException {
    public PExceptionIO(String msg) {
        super(msg);
    }

    public PExceptionIO(Exception nested, String msg) {
        super(nested, msg);
    }
}
