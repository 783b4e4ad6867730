package org.objectweb.orchestra.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.wsdl.toJava.Utils;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.MessageStructure;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.exception.BPELUtilException;
import org.objectweb.orchestra.interpreter.ProcessDefinition;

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
        // Only the top-level class is checked here; a non-serializable field fails later in
        // writeObject and is reported as an IOException.
        if (!(value instanceof Serializable)) {
            throw new BPELUtilException("Value of class " + value.getClass().getName()
                    + " is not serializable");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream, so every byte is in the buffer before it is read
            // back.
            out.close();
            // The default resolution uses the nearest class loader on the call stack, which does
            // not see a deployed process's classes; the thread's context loader is asked first.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
                // Classes of a deployed process are found through the thread's class loader.
                protected Class resolveClass(java.io.ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    ClassLoader cl = Thread.currentThread().getContextClassLoader();
                    if (cl != null) {
                        try {
                            // false keeps static initializers from running while the copy is read.
                            return Class.forName(desc.getName(), false, cl);
                        } catch (ClassNotFoundException e) {
                            // falls back to the default resolution below
                        }
                    }
                    // Reached when there is no context loader or it does not know the class.
                    return super.resolveClass(desc);
                }
            };
            // The result is a new object graph: changes to the caller's value after this call
            // never reach the stored copy.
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

    /**
     * Gives the Java package that Axis's WSDL2Java generates the client classes of a namespace
     * into (the package of a service's locator class).
     *
     * @param namespace a namespace URI
     * @return its package name
     */
    public static String getPackageFromNamespace(String namespace) {
        return Utils.makePackageName(namespace);
    }

    /**
     * Builds an empty message of a deployed process: the structure of the WSDL message of that
     * name, as the process's WSDL declares it, with no part set.
     *
     * @param processName the name of the deployed process
     * @param messageName the qualified name of the message
     * @return the message
     * @throws BPELUtilException if the process cannot be read or declares no such message
     */
    public static BPELMessage buildJM(String processName, QName messageName) throws BPELUtilException {
        MessageStructure structure;
        try {
            // Looked up by QName.toString(), which is "{namespace}localPart", or only the local
            // part when the namespace is empty.
            structure = ProcessDefinition.get(processName).getMessage(messageName.toString());
        } catch (BPELEngineException e) {
            throw new BPELUtilException("Cannot read the process " + processName, e);
        }
        // Null means the process's WSDL declares no message under that key.
        if (structure == null) {
            throw new BPELUtilException("The process " + processName + " has no message " + messageName);
        }
        return new BPELMessage(structure);
    }
}
