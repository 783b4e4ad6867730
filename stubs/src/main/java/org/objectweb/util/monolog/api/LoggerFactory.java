// Stand-in for the logging framework's logger factory (monolog API). The engine's mappings only
// hold a reference to one; no member is called.
package org.objectweb.util.monolog.api;

public interface LoggerFactory {
}
