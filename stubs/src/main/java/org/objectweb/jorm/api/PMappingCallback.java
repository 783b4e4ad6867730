// Stand-in for the persistence framework's (jorm) mapper as a class mapping sees it at init.
package org.objectweb.jorm.api;

public interface PMappingCallback extends PMapper {
}
