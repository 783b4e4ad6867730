// Stand-in for the persistence framework's (jorm) name getter on a map: holds field values under
// their field names.
package org.objectweb.jorm.naming.lib;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PNameGetter;

public class MapPNameGetter implements PNameGetter {
    private final Map values = new HashMap();

    public void set(String fn, Object value) {
        values.put(fn, value);
    }

    public Integer pngetOintField(String fn, Object context) throws PException {
        Object v = values.get(fn);
        if (v == null || v instanceof Integer) return (Integer) v;
        if (v instanceof Number) return Integer.valueOf(((Number) v).intValue());
        throw new PException("The field " + fn + " does not hold an integer: " + v);
    }
}
