// Stand-in for the logging framework's level constants (monolog API), as far as the engine's
// generated container code uses them. The values are those of the java.util.logging levels that
// the stand-in Logger maps them onto.
package org.objectweb.util.monolog.api;

public interface BasicLevel {
    /** Detail messages: java.util.logging FINE. */
    int DEBUG = 500;
    /** Failures: java.util.logging SEVERE. */
    int ERROR = 1000;
}
