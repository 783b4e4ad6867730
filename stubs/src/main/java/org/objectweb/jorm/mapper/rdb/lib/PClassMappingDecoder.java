// Stand-in for the persistence framework's (jorm) marker of a class mapping that decodes names
// from result rows.
package org.objectweb.jorm.mapper.rdb.lib;

public interface PClassMappingDecoder {
}
