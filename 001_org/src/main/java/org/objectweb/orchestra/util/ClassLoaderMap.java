package org.objectweb.orchestra.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;

import org.objectweb.orchestra.exception.BPELUtilException;

/**
 * The class loaders of the clients compiled for the deployed processes (compileClient of the
 * administration session), one per process: the web console loads the service locator, the port
 * stub and the types of a process through it.
 */
public class ClassLoaderMap {

    /**
     * Keyed by process name, one loader per process; a later putCL for the same name replaces the
     * earlier loader.
     */
    private static Hashtable loaders = new Hashtable();

    /**
     * Returns the class loader of the process's client. After a restart it is made again from the
     * client classes in the process's folder.
     *
     * @throws BPELUtilException if no client was compiled for the process
     */
    public static ClassLoader getCL(String processName) throws BPELUtilException {
        ClassLoader cl = (ClassLoader) loaders.get(processName);
        if (cl == null) {
            // For process "echo" this is <process folder>/echo/client/classes; a missing folder
            // means no client, not an empty loader.
            File classes = new File(Explorer.getProcessDir(processName), "client" + File.separator + "classes");
            if (!classes.isDirectory()) {
                throw new BPELUtilException("No client compiled for the process " + processName);
            }
            cl = putCL(processName, classes.getPath());
        }
        return cl;
    }

    /**
     * Makes the class loader of the client classes in the given folder the one of the process.
     */
    public static ClassLoader putCL(String processName, String classesPath) throws BPELUtilException {
        try {
            // The parent is this class's loader, so engine and Axis classes resolve through it and
            // only the client's own classes come from the folder.
            ClassLoader cl = new URLClassLoader(new URL[] {new File(classesPath).toURI().toURL()},
                    ClassLoaderMap.class.getClassLoader());
            // Classes already loaded through a replaced loader stay distinct from those of the new
            // one.
            loaders.put(processName, cl);
            return cl;
        } catch (MalformedURLException e) {
            throw new BPELUtilException("Bad client folder " + classesPath, e);
        }
    }

    /**
     * Forgets the class loader of the process.
     */
    public static void removeCL(String processName) {
        // The next getCL builds a fresh loader from the client folder if it still exists, or
        // throws.
        loaders.remove(processName);
    }
}
