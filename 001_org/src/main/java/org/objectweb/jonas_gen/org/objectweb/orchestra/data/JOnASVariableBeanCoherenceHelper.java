package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

/**
 * Coherence attributes of VariableBean.
 */
public interface JOnASVariableBeanCoherenceHelper {

    /**
     * The BPI entity that owns this variable; it is paired with the variables collection of that
     * BPI.
     */
    public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI();
    /**
     * Single-valued side of the BPI pairing, matched by the variables collection of the BPI passed
     * in.
     */
    public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper elem);

    /**
     * The scope that declares this variable; it is paired with the variables collection of that
     * scope.
     */
    public JOnASScopeBeanCoherenceHelper jonasGetScope();
    /**
     * Single-valued side of the scope pairing, matched by that scope's variables collection.
     */
    public void jonasSetScope(JOnASScopeBeanCoherenceHelper elem);

}
