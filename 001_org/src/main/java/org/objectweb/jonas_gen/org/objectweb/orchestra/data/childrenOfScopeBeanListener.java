package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

/**
 * Keeps each child scope's single father reference in step with the children collection of one
 * Scope bean.
 */
class childrenOfScopeBeanListener implements GenClassListener {

    /**
     * The Scope bean this CMRField belongs to.
     */
    private JOnASScopeBean_594565833Bean bean = null;

    /**
     * Build a new listener for the "children" collection of the Scope bean
     * specified
     * @param bean the Scope bean this listener listens to.
     */
    protected childrenOfScopeBeanListener(JOnASScopeBean_594565833Bean bean) {

        this.bean = bean;
    }

    /**
     * Checks that the element is of type "Scope"
     * @param element the element to check.
     * @throws IllegalArgumentException if the argument is of another type
     */
    public void isLegalElement(GenClassElement element) throws IllegalArgumentException {
        try {
            // The cast alone is the check and its result is unused. A null value passes, since
            // casting null never throws.
            JOnASScopeBeanCoherenceHelper e = (JOnASScopeBeanCoherenceHelper) element.value;
        } catch (ClassCastException cce) {
            // The ClassCastException becomes the IllegalArgumentException this method declares,
            // keeping only its message.
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    /**
     * Add the element in the relation as an item of the collection
     * "childrens.ofFather"
     * @param element is a reference to the added element.
     */
    public void gcAdd(GenClassElement element) {

        // A scope has at most one father. It is removed from the old father's children, then its
        // father is set to this bean's local object.
        JOnASScopeBeanCoherenceHelper l = ((JOnASScopeBeanCoherenceHelper) element.value).jonasGetFather();

        // Null means the scope had no father yet, so there is nothing to detach.
        if (l != null) {
            l.jonasRemoveChildren(((JOnASScopeBeanCoherenceHelper) element.value));
        }
        ((JOnASScopeBeanCoherenceHelper) element.value).jonasSetFather((JOnASScopeBeanCoherenceHelper) bean.ejbContext.get2EJBLocalObject());
    }

    /**
     * Remove the element in the relation as an item of the collection
     * "childrens.ofFather"
     * @param element is a reference to the removed element.
     * @param refresh is as reflexive (signal from the inverse container)
     */
    public void gcRemove(GenClassElement element, boolean refresh) {
        ((JOnASScopeBeanCoherenceHelper) element.value).jonasSetFather(null);
    }
}
