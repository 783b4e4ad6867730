// Stand-in for the persistence framework's (jorm) accessor marker: an object whose persistent
// fields a class mapping reads and writes (the generated *Accessor interfaces extend it).
package org.objectweb.jorm.api;

public interface PAccessor {
}
