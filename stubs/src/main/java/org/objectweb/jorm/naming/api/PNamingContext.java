// Stand-in for the persistence framework's (jorm) naming context: a coder that also names the
// values of a reference or relation field.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PException;

public interface PNamingContext extends PNameCoder {
    PName export(Object conn, Object en, Object hints) throws PException;
}
