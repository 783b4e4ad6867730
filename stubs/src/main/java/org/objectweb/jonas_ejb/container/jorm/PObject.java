// Stand-in for the EJB container's (jonas_ejb) persistent object: a bean's local or remote object
// with the persistent name of its identity.
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.naming.api.PName;

public interface PObject {
    PName getPName();
}
