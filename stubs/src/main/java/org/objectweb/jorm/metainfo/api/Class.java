// Stand-in for the persistence framework's (jorm) meta-information of one persistent class.
package org.objectweb.jorm.metainfo.api;

public interface Class extends MetaObject {
    ClassProject getClassProject(String projectName);
}
