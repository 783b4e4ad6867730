/*
 * Declares a setter and a getter that link this helper to a JOnASBPIEntityBeanCoherenceHelper.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

public interface JOnASBPUEntityBeanCoherenceHelper
{

    public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper arg0);

    public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI();
}
