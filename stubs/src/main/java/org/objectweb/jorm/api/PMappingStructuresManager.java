// Stand-in for the persistence framework's (jorm) manager of mapping structures: the class
// mappings declare their classes and dependencies to it.
package org.objectweb.jorm.api;

public interface PMappingStructuresManager {
    void declareClass(String jormClassName) throws PException;

    void addDependency(String jormClassName, String dependsOn) throws PException;

    void classDefined(String jormClassName) throws PException;
}
