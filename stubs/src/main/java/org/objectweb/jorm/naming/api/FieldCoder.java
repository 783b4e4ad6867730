// Stand-in for the persistence framework's (jorm) field coder: an object that encodes and decodes
// the names held in its reference fields (the generated *State classes implement it).
package org.objectweb.jorm.naming.api;

public interface FieldCoder {
    PName decode(String coder, PNameGetter encodedPName, Object context) throws PExceptionNaming;

    PNameGetter encode(String coder, PName exportedPName) throws PExceptionNaming;
}
