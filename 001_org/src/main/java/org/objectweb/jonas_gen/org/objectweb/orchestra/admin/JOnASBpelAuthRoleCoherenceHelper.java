/*
 * Declares access to a raw collection of bpel users: read it, replace it whole, or add or remove
 * one JOnASBpelUserCoherenceHelper element.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.util.Collection;

public interface JOnASBpelAuthRoleCoherenceHelper {

    public Collection jonasGetBpelUsers();
    public void jonasSetBpelUsers(Collection  coll);
    public void jonasAddBpelUsers(JOnASBpelUserCoherenceHelper elem);
    public void jonasRemoveBpelUsers(JOnASBpelUserCoherenceHelper elem);

}
