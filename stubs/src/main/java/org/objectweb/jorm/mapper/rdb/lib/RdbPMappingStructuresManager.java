// Stand-in for the persistence framework's (jorm) relational mapping structures manager: collects
// the tables and columns the class mappings declare.
package org.objectweb.jorm.mapper.rdb.lib;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingStructuresManager;

public interface RdbPMappingStructuresManager extends PMappingStructuresManager {
    /** Declares a column; sqlType is a java.sql.Types code (RdbAdapter.getSqlType). */
    void addTableColumn(String jormClassName, String tableName, String columnName, int sqlType,
                        boolean notNull, boolean primaryKey, boolean colocated) throws PException;

    PMapper getPMapper();
}
