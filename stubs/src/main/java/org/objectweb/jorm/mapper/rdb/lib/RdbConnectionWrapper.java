// Stand-in for the persistence framework's (jorm) connection helper: the JDBC connection behind
// the connection object the container hands to the mappings.
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;

import org.objectweb.jorm.api.PException;

public final class RdbConnectionWrapper {

    private RdbConnectionWrapper() {
    }

    public static Connection narrow2SQL(Object conn) throws PException {
        if (conn instanceof Connection) return (Connection) conn;
        throw new PException("Not a JDBC connection: " + conn);
    }
}
