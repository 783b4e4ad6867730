// Stand-in for the persistence framework's (jorm) name getter: the field values a composite name
// is encoded to.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PException;

public interface PNameGetter {
    Integer pngetOintField(String fn, Object context) throws PException;
}
