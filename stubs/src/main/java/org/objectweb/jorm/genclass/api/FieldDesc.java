// Stand-in for the persistence framework's (jorm) description of a field of a generic class
// (a relation collection).
package org.objectweb.jorm.genclass.api;

public interface FieldDesc {
}
