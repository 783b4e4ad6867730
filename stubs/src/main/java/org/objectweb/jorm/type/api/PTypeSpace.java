// Stand-in for the persistence framework's (jorm) type space: the field types the generated
// mappings name, and the class types a mapper creates.
package org.objectweb.jorm.type.api;

public interface PTypeSpace {
    PType BOOLEAN = PTypes.primitive(0, "boolean");
    PType OBJBOOLEAN = PTypes.primitive(1, "java.lang.Boolean");
    PType INT = PTypes.primitive(2, "int");
    PType OBJINT = PTypes.primitive(3, "java.lang.Integer");
    PType LONG = PTypes.primitive(4, "long");
    PType STRING = PTypes.primitive(5, "java.lang.String");
    PType DATE = PTypes.primitive(6, "java.util.Date");
    PType SERIALIZED = PTypes.primitive(7, "java.io.Serializable");
    /** The type of any reference to a persistent class. */
    PType REFTOP = PTypes.primitive(8, "reference");

    /** The class type of that name, made a sub-type of the named super-types. */
    PType createPType(String jormClassName, String[][] superClassNames);

    /** The type of a collection class of that name, implementing the named types. */
    PType createPType(String[] implementedTypes, String jormClassName, String[][] superClassNames);
}
