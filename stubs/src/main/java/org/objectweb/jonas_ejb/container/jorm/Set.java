// Stand-in for the EJB container's (jonas_ejb) collection of a one-to-many relation field
// (container-managed relations): the related beans' local objects, a listener that keeps the other
// side of the relation, and the binding through which the collection is read and stored through
// the relation's class mapping (the keys of the elements, by the key of the owner).
package org.objectweb.jonas_ejb.container.jorm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassMapping;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.naming.api.PName;

public class Set extends HashSet {
    private PClassMapping pClassMapping;
    private PBinding pBinding;
    private JEntityContext entityContext;
    private GenClassListener listener;
    private boolean modified;

    public void setPClassMapping(PClassMapping pcm) {
        this.pClassMapping = pcm;
    }

    public void setPBinding(PBinding binding) {
        this.pBinding = binding;
    }

    public void setEntityContext(JEntityContext ctx) {
        this.entityContext = ctx;
    }

    public void setListener(GenClassListener listener) {
        this.listener = listener;
    }

    /** The binding of the relation's stored collection. */
    public PBinding gcGetPBinding() {
        return pBinding;
    }

    /** True once an element was added or removed since the last read, write or reset. */
    public boolean gcIsModified() {
        return modified;
    }

    /** Adds the element and has the listener set the other side of the relation. */
    public boolean add(Object o) {
        return add(o, true);
    }

    /** Adds the element; the listener sets the other side only when notify is true. */
    public boolean add(Object o, boolean notify) {
        GenClassElement e = element(o);
        if (listener != null) listener.isLegalElement(e);
        if (!super.add(o)) return false;
        modified = true;
        if (notify && listener != null) listener.gcAdd(e);
        return true;
    }

    /** Removes the element and has the listener clear the other side of the relation. */
    public boolean remove(Object o) {
        return remove(o, true);
    }

    /** Removes the element; the listener clears the other side only when notify is true. */
    public boolean remove(Object o, boolean notify) {
        if (!super.remove(o)) return false;
        modified = true;
        if (notify && listener != null) listener.gcRemove(element(o), false);
        return true;
    }

    public void clear() {
        gcClear(true);
    }

    /** Removes every element; the listener clears the other sides only when notify is true. */
    public void gcClear(boolean notify) {
        for (Iterator it = new ArrayList(this).iterator(); it.hasNext();) {
            remove(it.next(), notify);
        }
    }

    /** Empties the collection without touching the other sides: the instance serves a new identity. */
    public void reset() {
        super.clear();
        modified = false;
    }

    /** Iterates over a copy: removing an element may change the set through the listeners. */
    public Iterator iterator() {
        final Iterator it = new ArrayList(this).iterator();
        return new Iterator() {
            private Object last;

            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                return last = it.next();
            }

            public void remove() {
                Set.this.remove(last);
            }
        };
    }

    /**
     * Loads the collection stored under that name: the local objects of its elements. A new
     * owner's collection has no name yet, and no elements.
     */
    public void read(PName pn, Object conn, Object tx) throws PException {
        if (pn == null || pn.isNull()) {
            reset();
            return;
        }
        RdbGenClassMapping gcm = (RdbGenClassMapping) pClassMapping;
        MedorFactory f = (MedorFactory) entityContext.getEntityFactory();
        Object c = conn != null ? conn : f.getConnection(null);
        try {
            List keys = gcm.readElements(RdbConnectionWrapper.narrow2SQL(c), pn.encodeOint());
            PClassMapping elements = gcm.getElementMapping();
            super.clear();
            for (Iterator it = keys.iterator(); it.hasNext();) {
                PName epn = elements.getPBinder().decodeOint((Integer) it.next());
                super.add(((JEntityFactory) elements).getEJB(epn).getLocal());
            }
            modified = false;
        } finally {
            if (conn == null) f.releaseConnection(c);
        }
    }

    /** Stores the collection under that name (unless the other side of the relation stores it). */
    public void write(PName pn, Object conn) throws PException {
        List keys = new ArrayList();
        for (Iterator it = new ArrayList(this).iterator(); it.hasNext();)
            keys.add(((PObject) it.next()).getPName().encodeOint());
        ((RdbGenClassMapping) pClassMapping).writeElements(RdbConnectionWrapper.narrow2SQL(conn), pn.encodeOint(), keys);
        modified = false;
    }

    private static GenClassElement element(Object o) {
        GenClassElement e = new GenClassElement();
        e.value = o;
        return e;
    }
}
