/*
 * Declares access to a process bean's BPI collection: get, replace, add one and remove one
 * element.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.util.Collection;

public interface JOnASBpelProcessBeanCoherenceHelper {

  Collection jonasGetBPIs();

  void jonasSetBPIs(Collection c);

  void jonasAddBPIs(JOnASBPIEntityBeanCoherenceHelper c);

  void jonasRemoveBPIs(JOnASBPIEntityBeanCoherenceHelper c);

}
