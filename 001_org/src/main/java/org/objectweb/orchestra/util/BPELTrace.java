package org.objectweb.orchestra.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Debug traces of the engine, one logger per area. A trace is written at level FINE, so it shows
 * only when the area's logger (java.util.logging) is set to FINE or finer; callers test the
 * is...DebugEnabled method first to skip building the message.
 */
public class BPELTrace {

    /** Traces of the binding framework (work manager, configuration, partner calls). */
    private static final Logger BF = Logger.getLogger("org.objectweb.orchestra.bindingframework");

    /** Traces of the data caches (messages, correlation sets, variables). */
    private static final Logger DATA = Logger.getLogger("org.objectweb.orchestra.data");

    /**
     * The trace methods write at FINE only, so test this first and build a costly message only
     * when it returns true.
     */
    public static boolean isBFDebugEnabled() {
        return BF.isLoggable(Level.FINE);
    }

    /**
     * Writes nothing unless the binding framework logger is set to FINE or finer.
     */
    public static void traceBF(String msg) {
        BF.fine(msg);
    }

    public static boolean isDataDebugEnabled() {
        return DATA.isLoggable(Level.FINE);
    }

    /**
     * Writes nothing unless the data logger is set to FINE or finer.
     */
    public static void traceData(String msg) {
        DATA.fine(msg);
    }
}
