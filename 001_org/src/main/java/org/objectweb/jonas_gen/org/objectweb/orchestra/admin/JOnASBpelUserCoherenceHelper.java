/*
 * Declares get and set for a raw Collection, plus add and remove of single
 * JOnASBpelAuthRoleCoherenceHelper values.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.util.Collection;

public interface JOnASBpelUserCoherenceHelper {
    Collection jonasGetBpelAuthRoles();

    void jonasSetBpelAuthRoles(Collection value);

    void jonasAddBpelAuthRoles(JOnASBpelAuthRoleCoherenceHelper value);

    void jonasRemoveBpelAuthRoles(JOnASBpelAuthRoleCoherenceHelper value);
}
