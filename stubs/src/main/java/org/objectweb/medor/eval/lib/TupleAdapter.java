// Stand-in for the query framework's (medor) tuple helper: a column value as the object of a
// field type.
package org.objectweb.medor.eval.lib;

import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.tuple.api.Tuple;

public final class TupleAdapter {

    private TupleAdapter() {
    }

    /** The value of column i as an object of that type, or null when the column has none. */
    public static Object getObject(Tuple t, int i, PType type) throws MedorException {
        if (!t.isDefined(i)) return null;
        Object v = t.getObject(i);
        if (v instanceof Number) {
            Number n = (Number) v;
            int code = type.getTypeCode();
            if (code == PTypeSpace.OBJINT.getTypeCode() || code == PTypeSpace.INT.getTypeCode())
                return Integer.valueOf(n.intValue());
            if (code == PTypeSpace.LONG.getTypeCode()) return Long.valueOf(n.longValue());
        }
        return v;
    }
}
