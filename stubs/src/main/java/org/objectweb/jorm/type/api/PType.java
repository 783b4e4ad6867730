// Stand-in for the persistence framework's (jorm) type: a field type or a persistent class.
package org.objectweb.jorm.type.api;

public interface PType {
    /** The class name of a class type, the type name of a primitive one. */
    String getJormName();

    /** The known sub-types of a class type; empty for a primitive one. */
    PType[] getSubTypes();

    /** One of the TYPECODE values of PTypeSpace. */
    int getTypeCode();
}
