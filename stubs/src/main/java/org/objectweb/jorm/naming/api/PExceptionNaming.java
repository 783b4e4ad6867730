// Stand-in for the persistence framework's (jorm) exception for a failure to encode, decode or export a persistent name.
package org.objectweb.jorm.naming.api;

public class PExceptionNaming extends org.objectweb.jorm.api.PException {
    public PExceptionNaming(String msg) {
        super(msg);
    }

    public PExceptionNaming(Exception nested, String msg) {
        super(nested, msg);
    }
}
