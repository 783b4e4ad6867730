// Stand-in for the EJB container's (jonas_ejb) type helper: a field value as the object the
// persistence layer takes.
package org.objectweb.jonas_ejb.lib;

public final class JavaType {

    private JavaType() {
    }

    /** The value itself: object values need no wrapping. */
    public static Object toObject(Object value) {
        return value;
    }
}
