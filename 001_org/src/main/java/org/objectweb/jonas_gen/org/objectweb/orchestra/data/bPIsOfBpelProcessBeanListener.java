package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

/**
 * Keeps each BPI's single process reference in step with the bPIs collection of one BpelProcess
 * bean.
 */
class bPIsOfBpelProcessBeanListener implements GenClassListener {

    /**
     * The BpelProcess bean this CMRField belongs to.
     */
    private JOnASBpelProcessBean_675656125Bean bean = null;

    /**
     * Build a new listener for the "bPIs" collection of the BpelProcess bean
     * specified
     * @param bean the BpelProcess bean this listener listens to.
     */
    protected bPIsOfBpelProcessBeanListener(JOnASBpelProcessBean_675656125Bean bean) {

        this.bean = bean;
    }

    /**
     * Checks that the element is of type "BPIEntity"
     * @param element the element to check.
     * @throws IllegalArgumentException if the argument is of another type
     */
    public void isLegalElement(GenClassElement element) throws IllegalArgumentException {
        try {
            // The cast is the only check and its result is unused. A null value passes, since
            // casting null never throws.
            JOnASBPIEntityBeanCoherenceHelper e = (JOnASBPIEntityBeanCoherenceHelper) element.value;
        } catch (ClassCastException cce) {
            // The ClassCastException is rethrown as the IllegalArgumentException this method
            // declares, keeping only its message.
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    /**
     * Add the element in the relation as an item of the collection
     * "bPIss.ofProcess"
     * @param element is a reference to the added element.
     */
    public void gcAdd(GenClassElement element) {

        // A BPI belongs to one process at a time. It is first taken out of its previous process's
        // collection, then pointed at this bean's local object.
        JOnASBpelProcessBeanCoherenceHelper l = ((JOnASBPIEntityBeanCoherenceHelper) element.value).jonasGetProcess();

        // Null means the BPI had no process yet, so there is nothing to detach.
        if (l != null) {
            l.jonasRemoveBPIs(((JOnASBPIEntityBeanCoherenceHelper) element.value));
        }
        ((JOnASBPIEntityBeanCoherenceHelper) element.value).jonasSetProcess((JOnASBpelProcessBeanCoherenceHelper) bean.ejbContext.get2EJBLocalObject());
    }

    /**
     * Remove the element in the relation as an item of the collection
     * "bPIss.ofProcess"
     * @param element is a reference to the removed element.
     * @param refresh is as reflexive (signal from the inverse container)
     */
    public void gcRemove(GenClassElement element, boolean refresh) {
        ((JOnASBPIEntityBeanCoherenceHelper) element.value).jonasSetProcess(null);
    }
}
