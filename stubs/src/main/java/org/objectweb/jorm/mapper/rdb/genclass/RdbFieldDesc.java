// Stand-in for the persistence framework's (jorm) relational description of a field of a generic
// class: its name, type and the column that holds it.
package org.objectweb.jorm.mapper.rdb.genclass;

import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.type.api.PType;

public class RdbFieldDesc implements FieldDesc {
    final String name;
    final String compositeName;
    final PType type;
    final String columnName;
    /** A java.sql.Types code (RdbAdapter.getSqlType), or null. */
    final Integer sqlType;

    public RdbFieldDesc(String name, String compositeName, PType type, String columnName,
                        Integer sqlType) {
        this.name = name;
        this.compositeName = compositeName;
        this.type = type;
        this.columnName = columnName;
        this.sqlType = sqlType;
    }
}
