/*
 * Declares a getter and a setter for a single JOnASBPIEntityBeanCoherenceHelper reference.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

public interface JOnASMessageBeanCoherenceHelper {
    public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI();

    public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper r);
}
