// Stand-in for the persistence framework's (jorm) binding: links one persistent object to its
// name and class mapping (the generated *Binding classes implement it).
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

public interface PBinding {
    void bind(PName pn) throws PException;

    boolean exist(Object conn) throws PException;

    PName export(Object conn, Object hints) throws PException;

    PName getPName();

    byte getStatus();

    void init(PClassMapping pcm) throws PException;

    void read(Object conn, PAccessor pa, Object txctx, boolean forUpdate) throws PException;

    void unbind() throws PException;

    void unexport(Object conn) throws PException;

    void write(Object conn, PAccessor pa) throws PException;
}
