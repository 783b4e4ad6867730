// Stand-in for the persistence framework's (jorm) binder of a class whose objects are named by an
// integer key; also the naming context of a reference or relation field (then with no class mapping).
package org.objectweb.jorm.naming.lib;

import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PType;

public class IntBinder implements PBinder, PNamingContext {
    private final PClassMapping mapping;
    private final PName nullName = new IntPName(null);
    private PType type;

    /** mapping: the class mapping whose objects this binder names, or null for a field's context. */
    public IntBinder(PClassMapping mapping) {
        this.mapping = mapping;
    }

    public PName decodeOint(Integer key) {
        return key == null ? nullName : new IntPName(key);
    }

    public Integer encodeOint(PName pn) throws PExceptionNaming {
        return pn == null ? null : pn.encodeOint();
    }

    /** A name getter holds the key under the field name null (the generated *State classes). */
    public PName decodeAbstract(Object encoded, Object context) throws PExceptionNaming {
        if (encoded == null || encoded instanceof Integer) return decodeOint((Integer) encoded);
        try {
            return decodeOint(((PNameGetter) encoded).pngetOintField(null, context));
        } catch (PException e) {
            throw new PExceptionNaming(e, "Cannot decode " + encoded);
        }
    }

    public Object encodeAbstract(PName pn) throws PExceptionNaming {
        MapPNameGetter getter = new MapPNameGetter();
        getter.set(null, encodeOint(pn));
        return getter;
    }

    public PName getNull() {
        return nullName;
    }

    public void setPType(PType type) {
        this.type = type;
    }

    public PType getPType() {
        return type;
    }

    public PClassMapping getBinderClassMapping() {
        return mapping;
    }

    public void bind(PName pn, PBinding binding) throws PException {
        move(binding, (byte) 1, "bind");
        ((PBindingCtrl) binding).setPName(pn);
    }

    public void unbind(PBinding binding) throws PException {
        move(binding, (byte) 4, "unbind");
        ((PBindingCtrl) binding).setPName(null);
    }

    public PName export(Object conn, PBinding binding) throws PException {
        return export(conn, binding, (Object) null);
    }

    /** Names a new object by the key given as hints; its row is inserted by the next write. */
    public PName export(Object conn, PBinding binding, Object hints) throws PException {
        if (!(hints instanceof Integer)) throw new PExceptionNaming("No integer key to export: " + hints);
        move(binding, (byte) 2, "export");
        PName pn = decodeOint((Integer) hints);
        ((PBindingCtrl) binding).setPName(pn);
        return pn;
    }

    /** The name of a relation collection: the key of the object that owns it (hints). */
    public PName export(Object conn, Object en, Object hints) throws PException {
        if (!(hints instanceof PName)) throw new PExceptionNaming("No owner name to name a collection: " + hints);
        return decodeOint(((PName) hints).encodeOint());
    }

    /** Marks the object's row for deletion by the next write. */
    public void unexport(Object conn, PName pn, PBinding binding) throws PException {
        move(binding, (byte) 3, "unexport");
    }

    private static void move(PBinding binding, byte operation, String what) throws PException {
        byte next = PStateGraph.nextStatePBinding(binding.getStatus(), operation);
        if (next == 5) throw new PExceptionProtocol("Unauthorized " + what + " operation, status=" + binding.getStatus());
        ((PBindingCtrl) binding).setStatus(next);
    }

    /** A name: the key, compared within the binder that made it. */
    private final class IntPName implements PName {
        private final Integer key;

        IntPName(Integer key) {
            this.key = key;
        }

        public Integer encodeOint() {
            return key;
        }

        public org.objectweb.jorm.naming.api.PNameCoder getPNameManager() {
            return IntBinder.this;
        }

        public boolean isNull() {
            return key == null;
        }

        public boolean equals(Object o) {
            return o instanceof IntPName && ((IntPName) o).getPNameManager() == getPNameManager()
                && (key == null ? ((IntPName) o).key == null : key.equals(((IntPName) o).key));
        }

        public int hashCode() {
            return key == null ? 0 : key.hashCode();
        }

        public String toString() {
            return (type == null ? "" : type.getJormName()) + "#" + key;
        }
    }
}
