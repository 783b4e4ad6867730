// Stand-in for the persistence framework's (jorm) binding control: lets a class mapping move a
// binding to its next state.
package org.objectweb.jorm.api;

public interface PBindingCtrl {
    void setStatus(byte status);
}
