// Stand-in for the persistence framework's (jorm) class mapping: reads, writes and checks the
// stored state of the objects of one class (the generated jorm.rdb.*Mapping classes implement it).
package org.objectweb.jorm.api;

import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;

public interface PClassMapping {
    PBinding createPBinding() throws PException;

    boolean exist(PBinding binding, Object conn) throws PException;

    PBinder getPBinder();

    void init(PMappingCallback mapper, MetaObject mo) throws PException;

    /** Init by a mapper reference of the plain type: the mapper is always a PMappingCallback. */
    default void init(PMapper mapper, MetaObject mo) throws PException {
        init((PMappingCallback) mapper, mo);
    }

    boolean match(Object dsi, boolean avoidObjectCheck) throws PException;

    void read(PBinding binding, Object conn, PAccessor pa) throws PException;

    void read(PBinding binding, Object conn, PAccessor pa, Object txctx) throws PException;

    void read(PBinding binding, Object conn, PAccessor pa, Object txctx, boolean forUpdate)
        throws PException;

    void write(PBinding binding, Object conn, PAccessor pa) throws PException;

    /** Hands a class mapping the name coders of its reference fields. */
    interface ReferenceConfigurator {
        /** The coder of a reference field to that class. */
        PNameCoder getPNameCoder(String className, String fieldName, String referencedClassName)
            throws PException;

        /** The coder of a relation collection field of those types. */
        PNameCoder getPNameCoder(String className, String fieldName, String[] collectionTypes)
            throws PException;

        /** The mapping of a relation collection field of those types, holding that class. */
        PClassMapping getGenClassMapping(String className, String fieldName,
                                         String[] collectionTypes, String elementClassName)
            throws PException;
    }
}
