// Stand-in for the persistence framework's (jorm) meta-information of a class within one project:
// its mapping on each mapper.
package org.objectweb.jorm.metainfo.api;

public interface ClassProject extends MetaObject {
    /** The mapping of the class on the named mapper (an RdbMapping for "rdb"). */
    MetaObject getMapping(String mapperName);
}
