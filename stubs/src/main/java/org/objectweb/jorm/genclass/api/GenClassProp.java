// Stand-in for the persistence framework's (jorm) properties of a generic class mapping (the
// mapping of a relation collection): its identifier, index and element fields and its type.
package org.objectweb.jorm.genclass.api;

import org.objectweb.jorm.type.api.PType;

public interface GenClassProp {
    void setIdentifierDesc(FieldDesc[] fields);

    void setIndexDesc(FieldDesc[] fields);

    void setElemDesc(FieldDesc[] fields);

    void setPType(PType type);
}
