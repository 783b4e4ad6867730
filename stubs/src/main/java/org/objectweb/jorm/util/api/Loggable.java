// Stand-in for the persistence framework's (jorm) loggable marker: an object that takes a logger.
package org.objectweb.jorm.util.api;

import org.objectweb.util.monolog.api.Logger;

public interface Loggable {
    void setLogger(Logger logger);
}
