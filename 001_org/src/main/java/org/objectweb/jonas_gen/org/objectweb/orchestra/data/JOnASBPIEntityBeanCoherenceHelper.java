package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

/**
 * Coherence attributes of BPIEntityBean.
 */
public interface JOnASBPIEntityBeanCoherenceHelper {

    /**
     * The BPU entities of this instance. The Add and Remove methods change single members, while
     * Set replaces the whole collection.
     */
    public java.util.Collection jonasGetBPUs();
    /**
     * Set takes a raw Collection, so the compiler does not check the element type. Add and Remove
     * take the helper type.
     */
    public void jonasSetBPUs(java.util.Collection coll);
    public void jonasAddBPUs(JOnASBPUEntityBeanCoherenceHelper elem);
    public void jonasRemoveBPUs(JOnASBPUEntityBeanCoherenceHelper elem);

    /**
     * The partner links of this instance.
     */
    public java.util.Collection jonasGetPartnerLinks();
    public void jonasSetPartnerLinks(java.util.Collection coll);
    public void jonasAddPartnerLinks(JOnASPartnerLinkBeanCoherenceHelper elem);
    public void jonasRemovePartnerLinks(JOnASPartnerLinkBeanCoherenceHelper elem);

    /**
     * The scopes of this instance.
     */
    public java.util.Collection jonasGetScopes();
    public void jonasSetScopes(java.util.Collection coll);
    public void jonasAddScopes(JOnASScopeBeanCoherenceHelper elem);
    public void jonasRemoveScopes(JOnASScopeBeanCoherenceHelper elem);

    /**
     * The messages of this instance.
     */
    public java.util.Collection jonasGetMessages();
    public void jonasSetMessages(java.util.Collection coll);
    public void jonasAddMessages(JOnASMessageBeanCoherenceHelper elem);
    public void jonasRemoveMessages(JOnASMessageBeanCoherenceHelper elem);

    /**
     * The process of this instance; it is paired with the BPIs collection of that process.
     */
    public JOnASBpelProcessBeanCoherenceHelper jonasGetProcess();
    /**
     * This side holds a single process, so there is no Add or Remove. Set replaces the one value.
     */
    public void jonasSetProcess(JOnASBpelProcessBeanCoherenceHelper elem);

    /**
     * The variables of this instance.
     */
    public java.util.Collection jonasGetVariables();
    public void jonasSetVariables(java.util.Collection coll);
    public void jonasAddVariables(JOnASVariableBeanCoherenceHelper elem);
    public void jonasRemoveVariables(JOnASVariableBeanCoherenceHelper elem);

}
