// Stand-in for the persistence framework's (jorm) relational properties of a generic class
// mapping: the table of a relation collection and how it is stored.
package org.objectweb.jorm.mapper.rdb.genclass;

import org.objectweb.jorm.genclass.api.GenClassProp;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;

public interface RdbGenClassProp extends GenClassProp {
    void setTableName(String tableName);

    void setColocated(boolean colocated);

    void setColocatedMaster(boolean colocatedMaster);

    void setReadOnly(boolean readOnly);

    void setTypeConverter(RdbAdapter adapter);
}
