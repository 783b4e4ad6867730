package org.objectweb.orchestra.engine;

/**
 * Settings of the process engine.
 */
public class BPELEngine {

    /**
     * Name of the system property that chooses where the engine keeps its data: "true" (the
     * default) in entity beans, "false" in memory only.
     */
    public static final String WITH_EJB = "org.objectweb.orchestra.engine.withEjb";

    /**
     * Tells whether the engine keeps its data in entity beans (true) or in the in-memory caches
     * (false). The setting is read on each call.
     */
    public static boolean isWithEjb() {
        return !"false".equalsIgnoreCase(System.getProperty(WITH_EJB, "true"));
    }
}
