// Stand-in for the logging framework's logger (monolog API): the members the engine's generated
// code calls. TraceEjb hands out an implementation on java.util.logging.
package org.objectweb.util.monolog.api;

public interface Logger {
    boolean isLoggable(int level);

    void log(int level, Object message);

    void log(int level, Object message, Throwable t);
}
