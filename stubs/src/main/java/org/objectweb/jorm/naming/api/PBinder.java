// Stand-in for the persistence framework's (jorm) binder: the name coder of one class, which binds
// and exports its bindings.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.type.api.PType;

public interface PBinder extends PNameCoder {
    void bind(PName pn, PBinding binding) throws PException;

    PName export(Object conn, PBinding binding) throws PException;

    PName export(Object conn, PBinding binding, Object hints) throws PException;

    PClassMapping getBinderClassMapping();

    PType getPType();

    void unbind(PBinding binding) throws PException;

    void unexport(Object conn, PName pn, PBinding binding) throws PException;
}
