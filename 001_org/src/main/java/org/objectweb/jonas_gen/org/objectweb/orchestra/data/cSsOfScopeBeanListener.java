package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

/**
 * Keeps each CS's single scope reference in step with the cSs collection of one Scope bean.
 */
class cSsOfScopeBeanListener implements GenClassListener {

    /**
     * The Scope bean this CMRField belongs to.
     */
    private JOnASScopeBean_594565833Bean bean = null;

    /**
     * Build a new listener for the "cSs" collection of the Scope bean
     * specified
     * @param bean the Scope bean this listener listens to.
     */
    protected cSsOfScopeBeanListener(JOnASScopeBean_594565833Bean bean) {

        this.bean = bean;
    }

    /**
     * Checks that the element is of type "CS"
     * @param element the element to check.
     * @throws IllegalArgumentException if the argument is of another type
     */
    public void isLegalElement(GenClassElement element) throws IllegalArgumentException {
        try {
            // The cast alone is the check and its result is unused. A null value is accepted,
            // since casting null never throws.
            JOnASCSBeanCoherenceHelper e = (JOnASCSBeanCoherenceHelper) element.value;
        } catch (ClassCastException cce) {
            // The ClassCastException is rethrown as the declared IllegalArgumentException, keeping
            // its message.
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    /**
     * Add the element in the relation as an item of the collection
     * "cSss.ofScope"
     * @param element is a reference to the added element.
     */
    public void gcAdd(GenClassElement element) {

        // A CS sits in one scope only. It is removed from the old scope's collection, then pointed
        // at this bean's local object.
        JOnASScopeBeanCoherenceHelper l = ((JOnASCSBeanCoherenceHelper) element.value).jonasGetScope();

        // Null means the CS had no scope yet.
        if (l != null) {
            l.jonasRemoveCSs(((JOnASCSBeanCoherenceHelper) element.value));
        }
        ((JOnASCSBeanCoherenceHelper) element.value).jonasSetScope((JOnASScopeBeanCoherenceHelper) bean.ejbContext.get2EJBLocalObject());
    }

    /**
     * Remove the element in the relation as an item of the collection
     * "cSss.ofScope"
     * @param element is a reference to the removed element.
     * @param refresh is as reflexive (signal from the inverse container)
     */
    public void gcRemove(GenClassElement element, boolean refresh) {
        ((JOnASCSBeanCoherenceHelper) element.value).jonasSetScope(null);
    }
}
