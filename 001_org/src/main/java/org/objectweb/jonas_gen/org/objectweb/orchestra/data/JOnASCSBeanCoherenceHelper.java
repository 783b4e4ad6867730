package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

/**
 * Coherence attributes of CSBean.
 */
public interface JOnASCSBeanCoherenceHelper {

    /**
     * The scope of this correlation set; it is paired with the CSs collection of that scope.
     */
    public JOnASScopeBeanCoherenceHelper jonasGetScope();
    /**
     * Sets the scope that jonasGetScope returns for this correlation set.
     */
    public void jonasSetScope(JOnASScopeBeanCoherenceHelper elem);

}
