package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

/**
 * Keeps each variable's scope reference consistent with the "variables" collection of one Scope
 * bean. This is separate from the variable's BPI link.
 */
class variablesOfScopeBeanListener implements GenClassListener {

    /**
     * The Scope bean this CMRField belongs to.
     */
    private JOnASScopeBean_594565833Bean bean = null;

    /**
     * Build a new listener for the "variables" collection of the Scope
     * bean specified
     * @param bean the Scope bean this listener listens to.
     */
    protected variablesOfScopeBeanListener(JOnASScopeBean_594565833Bean bean) {

        this.bean = bean;
    }

    /**
     * Contrôle si l'élément est de type "Variable"
     * @param element the element to check.
     * @throws IllegalArgumentException if the argument is of another type
     */
    public void isLegalElement(GenClassElement element) throws IllegalArgumentException {
        try {
            // Legality is only the cast: non-variables fail, and null passes.
            JOnASVariableBeanCoherenceHelper e = (JOnASVariableBeanCoherenceHelper) element.value;
        } catch (ClassCastException cce) {
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    /**
     * Add the element in the relation as an item of the collection
     * "variabless.ofScope"
     * @param element is a reference to the added element.
     */
    public void gcAdd(GenClassElement element) {

        // A variable moving from another scope is first removed from that scope's collection. A
        // null owner skips this step.
        JOnASScopeBeanCoherenceHelper l = ((JOnASVariableBeanCoherenceHelper) element.value).jonasGetScope();

        if (l != null) {
            l.jonasRemoveVariables(((JOnASVariableBeanCoherenceHelper) element.value));
        }
        ((JOnASVariableBeanCoherenceHelper) element.value).jonasSetScope((JOnASScopeBeanCoherenceHelper) bean.ejbContext.get2EJBLocalObject());
    }

    /**
     * Remove the element in the relation as an item of the collection
     * "variabless.ofScope"
     * @param element is a reference to the removed element.
     * @param refresh is as reflexive (signal from the inverse container)
     */
    public void gcRemove(GenClassElement element, boolean refresh) {
        ((JOnASVariableBeanCoherenceHelper) element.value).jonasSetScope(null);
    }
}
