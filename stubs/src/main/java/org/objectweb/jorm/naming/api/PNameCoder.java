// Stand-in for the persistence framework's (jorm) name coder: turns persistent names into stored
// values and back.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.type.api.PType;

public interface PNameCoder {
    PName decodeAbstract(Object encoded, Object context) throws PExceptionNaming;

    PName decodeOint(Integer encoded) throws PExceptionNaming;

    Object encodeAbstract(PName pn) throws PExceptionNaming;

    Integer encodeOint(PName pn) throws PExceptionNaming;

    PName getNull();

    void setPType(PType type);
}
