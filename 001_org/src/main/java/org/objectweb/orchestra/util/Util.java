package org.objectweb.orchestra.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.objectweb.orchestra.exception.BPELUtilException;

/**
 * Helpers shared by the engine's data caches.
 */
public class Util {

    /**
     * Converts a value into the form the data stores keep: a copy of it made through
     * serialization, as the entity beans store it. The caller keeps its own object, and the
     * in-memory caches hold a value that later changes to that object do not reach, as in the EJB
     * mode. Null stays null.
     *
     * @param value the value to store
     * @return its stored form
     * @throws BPELUtilException if the value is not serializable or cannot be copied
     */
    public static Object putValueObject(Object value) throws BPELUtilException {
        if (value == null) {
            return null;
        }
        if (!(value instanceof Serializable)) {
            throw new BPELUtilException("Value of class " + value.getClass().getName()
                    + " is not serializable");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
                // Classes of a deployed process are found through the thread's class loader.
                protected Class resolveClass(java.io.ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    ClassLoader cl = Thread.currentThread().getContextClassLoader();
                    if (cl != null) {
                        try {
                            return Class.forName(desc.getName(), false, cl);
                        } catch (ClassNotFoundException e) {
                            // falls back to the default resolution below
                        }
                    }
                    return super.resolveClass(desc);
                }
            };
            Object copy = in.readObject();
            in.close();
            return copy;
        } catch (IOException e) {
            throw new BPELUtilException("Value of class " + value.getClass().getName()
                    + " cannot be stored", e);
        } catch (ClassNotFoundException e) {
            throw new BPELUtilException("Value of class " + value.getClass().getName()
                    + " cannot be stored", e);
        }
    }
}
