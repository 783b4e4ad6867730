/*
 * Declares the coherence accessors of a Scope bean: single-valued links to a BPI and a father, and
 * three collection-valued links for children, CSs and variables, each with get, set, add and
 * remove.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

/**
 * Coherence attributes of ScopeBean.
 */
public interface JOnASScopeBeanCoherenceHelper {

    public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI();
    public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper elem);

    /**
     * Father and children both use this interface's own type, so a scope can refer to parent and
     * child scopes.
     */
    public JOnASScopeBeanCoherenceHelper jonasGetFather();
    public void jonasSetFather(JOnASScopeBeanCoherenceHelper elem);

    /**
     * Collections are untyped; add and remove take the element interface, while set replaces the
     * whole collection.
     */
    public java.util.Collection jonasGetChildren();
    public void jonasSetChildren(java.util.Collection coll);
    public void jonasAddChildren(JOnASScopeBeanCoherenceHelper elem);
    public void jonasRemoveChildren(JOnASScopeBeanCoherenceHelper elem);

    public java.util.Collection jonasGetCSs();
    public void jonasSetCSs(java.util.Collection coll);
    public void jonasAddCSs(JOnASCSBeanCoherenceHelper elem);
    public void jonasRemoveCSs(JOnASCSBeanCoherenceHelper elem);

    public java.util.Collection jonasGetVariables();
    public void jonasSetVariables(java.util.Collection coll);
    public void jonasAddVariables(JOnASVariableBeanCoherenceHelper elem);
    public void jonasRemoveVariables(JOnASVariableBeanCoherenceHelper elem);


}
