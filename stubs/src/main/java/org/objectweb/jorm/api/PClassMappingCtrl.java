// Stand-in for the persistence framework's (jorm) class mapping control marker.
package org.objectweb.jorm.api;

public interface PClassMappingCtrl {
}
