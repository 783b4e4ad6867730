// Stand-in for the persistence framework's (jorm) meta-information object.
package org.objectweb.jorm.metainfo.api;

public interface MetaObject {
}
