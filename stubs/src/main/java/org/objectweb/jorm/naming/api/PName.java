// Stand-in for the persistence framework's (jorm) persistent name: the identity of a stored
// object, here an integer key.
package org.objectweb.jorm.naming.api;

public interface PName {
    /** The key, or null for the null name. */
    Integer encodeOint() throws PExceptionNaming;

    /** The coder (a binder or naming context) that made this name. */
    PNameCoder getPNameManager();

    boolean isNull();
}
