// Stand-in for the persistence framework's (jorm) marker of a relational class mapping that can
// prefetch the state of the objects it lists.
package org.objectweb.jorm.mapper.rdb.lib;

public interface RdbPrefetchablePCM {
}
