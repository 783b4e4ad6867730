/*
 * Declares one accessor pair that reads and replaces a PartnerLink bean's link to its BPI
 * coherence helper.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

/**
 * Coherence attributes of PartnerLinkBean.
 */
public interface JOnASPartnerLinkBeanCoherenceHelper {

    public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI();
    public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper elem);


}
