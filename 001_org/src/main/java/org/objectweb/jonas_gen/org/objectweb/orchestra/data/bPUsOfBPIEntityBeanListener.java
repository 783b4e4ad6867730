package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

/**
 * Keeps each BPU's single BPI reference in step with the bPUs collection of one BPIEntity bean.
 */
class bPUsOfBPIEntityBeanListener implements GenClassListener {

    /**
     * The BPIEntity bean this CMRField belongs to.
     */
    private JOnASBPIEntityBean_745919541Bean bean = null;

    /**
     * Build a new listener for the "bPUs" collection of the BPIEntity bean
     * specified
     * @param bean the BPIEntity bean this listener listens to.
     */
    protected bPUsOfBPIEntityBeanListener(JOnASBPIEntityBean_745919541Bean bean) {

        this.bean = bean;
    }

    /**
     * Checks that the element is of type "BPUEntity"
     * @param element the element to check.
     * @throws IllegalArgumentException if the argument is of another type
     */
    public void isLegalElement(GenClassElement element) throws IllegalArgumentException {
        try {
            // The cast is the only check and its result is unused. A null value passes, because
            // casting null never throws.
            JOnASBPUEntityBeanCoherenceHelper e = (JOnASBPUEntityBeanCoherenceHelper) element.value;
        } catch (ClassCastException cce) {
            // The ClassCastException is turned into the declared IllegalArgumentException, keeping
            // only its message.
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    /**
     * Add the element in the relation as an item of the collection
     * "bPUss.ofBPI"
     * @param element is a reference to the added element.
     */
    public void gcAdd(GenClassElement element) {

        // A BPU has one owning BPI. It leaves the old BPI's collection before being pointed at
        // this bean's local object.
        JOnASBPIEntityBeanCoherenceHelper l = ((JOnASBPUEntityBeanCoherenceHelper) element.value).jonasGetBPI();

        // Null means the BPU had no BPI yet, so there is nothing to remove.
        if (l != null) {
            l.jonasRemoveBPUs(((JOnASBPUEntityBeanCoherenceHelper) element.value));
        }
        ((JOnASBPUEntityBeanCoherenceHelper) element.value).jonasSetBPI((JOnASBPIEntityBeanCoherenceHelper) bean.ejbContext.get2EJBLocalObject());
    }

    /**
     * Remove the element in the relation as an item of the collection
     * "bPUss.ofBPI"
     * @param element is a reference to the removed element.
     * @param refresh is as reflexive (signal from the inverse container)
     */
    public void gcRemove(GenClassElement element, boolean refresh) {
        ((JOnASBPUEntityBeanCoherenceHelper) element.value).jonasSetBPI(null);
    }
}
