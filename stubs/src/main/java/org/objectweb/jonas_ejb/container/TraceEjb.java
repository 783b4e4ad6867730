// Stand-in for the EJB container's (jonas_ejb) loggers: the container logger and the interposition
// logger of the generated wrappers, written on java.util.logging.
package org.objectweb.jonas_ejb.container;

import java.util.logging.Level;

import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;

public final class TraceEjb {
    public static final Logger logger = julLogger("org.objectweb.jonas_ejb");
    public static final Logger interp = julLogger("org.objectweb.jonas_ejb.interp");

    private TraceEjb() {
    }

    private static Logger julLogger(String name) {
        final java.util.logging.Logger jul = java.util.logging.Logger.getLogger(name);
        return new Logger() {
            public boolean isLoggable(int level) {
                return jul.isLoggable(toJul(level));
            }

            public void log(int level, Object message) {
                jul.log(toJul(level), String.valueOf(message));
            }

            public void log(int level, Object message, Throwable t) {
                jul.log(toJul(level), String.valueOf(message), t);
            }
        };
    }

    private static Level toJul(int level) {
        // Every level below ERROR, WARN and INFO included, becomes FINE, which java.util.logging
        // does not print by default.
        return level >= BasicLevel.ERROR ? Level.SEVERE : Level.FINE;
    }
}
