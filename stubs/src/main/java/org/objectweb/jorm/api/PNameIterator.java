// Stand-in for the persistence framework's (jorm) iterator over the names of stored objects.
package org.objectweb.jorm.api;

import java.util.Iterator;

public interface PNameIterator extends Iterator {
}
