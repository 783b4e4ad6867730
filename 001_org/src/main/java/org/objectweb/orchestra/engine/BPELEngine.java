package org.objectweb.orchestra.engine;

import java.io.File;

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
     * Name of the system property that names the folder of the deployed processes: process P is
     * the folder P in it, holding P.bpel and the WSDL files of its messages and partners.
     * Default: the folder "processes" in the working directory.
     */
    public static final String PROCESS_DIR = "org.objectweb.orchestra.engine.processDir";

    /**
     * Name of the system property that gives how long (milliseconds) a request-response call
     * waits for the process's reply. Default 60000.
     */
    public static final String REPLY_TIMEOUT = "org.objectweb.orchestra.engine.replyTimeout";

    /**
     * Tells whether the engine keeps its data in entity beans (true) or in the in-memory caches
     * (false). The setting is read on each call.
     */
    public static boolean isWithEjb() {
        // Only "false", in any letter case, turns the beans off. Any other value, such as "no" or
        // "0", keeps them on.
        return !"false".equalsIgnoreCase(System.getProperty(WITH_EJB, "true"));
    }

    /**
     * Returns the folder of the deployed processes.
     */
    public static File getProcessDir() {
        // A relative path is resolved against the working directory each time the folder is used.
        return new File(System.getProperty(PROCESS_DIR, "processes"));
    }

    /**
     * Returns how long a request-response call waits for the process's reply, in milliseconds.
     */
    public static long getReplyTimeout() {
        // A value that is not a number also falls back to 60000, as Long.getLong does for a
        // malformed property.
        return Long.getLong(REPLY_TIMEOUT, 60000L).longValue();
    }
}
