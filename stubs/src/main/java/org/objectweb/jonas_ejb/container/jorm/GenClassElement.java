// Stand-in for the EJB container's (jonas_ejb) element of a relation collection, handed to the
// generated relation listeners.
package org.objectweb.jonas_ejb.container.jorm;

public class GenClassElement {
    /** The related bean's local object. */
    public Object value;
}
