// Stand-in for the persistence framework's (jorm) table of a query's FROM clause.
package org.objectweb.jorm.mapper.rdb.adapter.api;

public class JoinedTable {
    final String name;

    public JoinedTable(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
