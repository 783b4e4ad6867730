// Stand-in for the EJB container's (jonas_ejb) listener of a relation collection: the generated
// *Listener classes keep the other side of the relation as elements come and go.
package org.objectweb.jonas_ejb.container.jorm;

public interface GenClassListener {
    void isLegalElement(GenClassElement element) throws IllegalArgumentException;

    void gcAdd(GenClassElement element);

    void gcRemove(GenClassElement element, boolean refresh);
}
