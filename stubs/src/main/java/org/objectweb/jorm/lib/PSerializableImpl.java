// Stand-in for the persistence framework's (jorm) base of serializable persistent state: holds the
// persistent name of the object.
package org.objectweb.jorm.lib;

import java.io.Serializable;

import org.objectweb.jorm.naming.api.PName;

public abstract class PSerializableImpl implements Serializable {
    protected PName pName;
}
