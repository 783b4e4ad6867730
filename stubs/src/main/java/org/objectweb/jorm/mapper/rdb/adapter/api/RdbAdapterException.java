// Stand-in for the persistence framework's (jorm) exception for a failure of the relational adapter (an unknown type code).
package org.objectweb.jorm.mapper.rdb.adapter.api;

public class RdbAdapterException extends Exception {
    public RdbAdapterException(String msg) {
        super(msg);
    }
}
