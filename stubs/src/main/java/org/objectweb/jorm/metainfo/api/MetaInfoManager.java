// Stand-in for the persistence framework's (jorm) meta-information manager: the classes it knows.
package org.objectweb.jorm.metainfo.api;

public interface MetaInfoManager {
    Class getClass(String jormClassName);
}
