// Stand-in for the persistence framework's (jorm) state graph of a binding: which operation a
// binding accepts in which state, and the state it moves to.
package org.objectweb.jorm.api;

/**
 * Binding states, as the generated mappings read them: 1 bound to a stored object, 2 unexported
 * (its row is deleted by the next write), 3 exported (its row is inserted by the next write),
 * 4 unbound (the state init sets), 5 refused. Operations: 1 bind, 2 export, 3 unexport, 4 unbind,
 * 5 exist, 6 read, 7 write.
 */
public final class PStateGraph {

    private PStateGraph() {
    }

    /** The state after the operation, or 5 when the operation is refused in that state. */
    public static byte nextStatePBinding(byte status, byte operation) {
        switch (operation) {
        case 1: // bind: a pending insert or delete stays pending
            return (status == 2 || status == 3) ? status : (byte) 1;
        case 2: // export
            return (status == 4 || status == 1) ? (byte) 3 : (byte) 5;
        case 3: // unexport
            if (status == 1) return 2;
            if (status == 3) return 4;
            return 5;
        case 4: // unbind
            return 4;
        case 5: // exist
            return (status >= 1 && status <= 3) ? status : (byte) 5;
        case 6: // read
            return (status == 1) ? (byte) 1 : (byte) 5;
        case 7: // write
            if (status == 1 || status == 3) return 1;
            if (status == 2 || status == 4) return 4;
            return 5;
        default:
            return 5;
        }
    }
}
