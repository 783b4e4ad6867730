// Stand-in for the EJB container's (jonas_ejb) collection of a one-to-many relation field
// (container-managed relations): the related beans' local objects, a listener that keeps the other
// side of the relation, and the binding through which the collection is read and stored. Reading
// and storing through the relation's class mapping is still to be written.
package org.objectweb.jonas_ejb.container.jorm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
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

    /** Loads the collection stored under that name. */
    public void read(PName pn, Object conn, Object tx) throws PException {
        throw new UnsupportedOperationException("relation read not written yet");
    }

    /** Stores the collection under that name. */
    public void write(PName pn, Object conn) throws PException {
        throw new UnsupportedOperationException("relation write not written yet");
    }

    private static GenClassElement element(Object o) {
        GenClassElement e = new GenClassElement();
        e.value = o;
        return e;
    }
}
