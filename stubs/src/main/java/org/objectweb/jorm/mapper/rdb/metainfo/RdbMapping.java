// Stand-in for the persistence framework's (jorm) meta-information of the relational mapping of
// a class.
package org.objectweb.jorm.mapper.rdb.metainfo;

import org.objectweb.jorm.metainfo.api.MetaObject;

public interface RdbMapping extends MetaObject {
    /** The RdbClassMapping of the class. */
    MetaObject getClassMapping();
}
