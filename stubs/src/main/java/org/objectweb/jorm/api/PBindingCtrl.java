// Stand-in for the persistence framework's (jorm) binding control: lets a class mapping move a
// binding to its next state, and a binder give it its persistent name.
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

public interface PBindingCtrl {
    void setStatus(byte status);

    void setPName(PName pn);
}
