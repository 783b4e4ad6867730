// Stand-in for the persistence framework's (jorm) relational mapper: a mapper with the adapter of
// its database.
package org.objectweb.jorm.mapper.rdb.lib;

import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;

public interface PMapperRdb extends PMapper {
    RdbAdapter getRdbAdapter();
}
