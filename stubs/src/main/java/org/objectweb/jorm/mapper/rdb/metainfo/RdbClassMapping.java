// Stand-in for the persistence framework's (jorm) meta-information of how a class maps onto its
// tables.
package org.objectweb.jorm.mapper.rdb.metainfo;

import org.objectweb.jorm.metainfo.api.MetaObject;

public interface RdbClassMapping extends MetaObject {
}
