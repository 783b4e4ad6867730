package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

/**
 * Mirrors each change to this user's roles onto the role itself, so both sides of the many-to-many
 * relation stay in step.
 */
class bpelAuthRolesOfBpelUserListener implements GenClassListener {

    /**
     * The BpelUser bean this CMRField belongs to.
     */
    private JOnASBpelUser278898715Bean bean = null;

    /**
     * Build a new listener for the "bpelAuthRoles" collection of the BpelUser bean
     * specified
     * @param bean the BpelUser bean this listener listens to.
     */
    protected bpelAuthRolesOfBpelUserListener(JOnASBpelUser278898715Bean bean) {

        this.bean = bean;
    }

    /**
     * Checks that the element is of type "BpelAuthRole"
     * @param element the element to check.
     * @throws IllegalArgumentException if the argument is of another type
     */
    public void isLegalElement(GenClassElement element) throws IllegalArgumentException {
        try {
            // The cast only tests the type and the result is never used. A null value passes,
            // because casting null never fails.
            JOnASBpelAuthRoleCoherenceHelper e = (JOnASBpelAuthRoleCoherenceHelper) element.value;
        } catch (ClassCastException cce) {
            // Only the message is kept. The ClassCastException is not attached as the cause.
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    /**
     * Add the element in the relation as an item of the collection
     * "bpelAuthRoles.ofBpelUser": the relation is many to many, so this user is added to the
     * users of the role.
     * @param element is a reference to the added element.
     */
    public void gcAdd(GenClassElement element) {
        ((JOnASBpelAuthRoleCoherenceHelper) element.value).jonasAddBpelUsers((JOnASBpelUserCoherenceHelper) bean.ejbContext.get2EJBLocalObject());
    }

    /**
     * Remove the element in the relation as an item of the collection
     * "bpelAuthRoles.ofBpelUser": this user is removed from the users of the role.
     * @param element is a reference to the removed element.
     * @param refresh is as reflexive (signal from the inverse container)
     */
    public void gcRemove(GenClassElement element, boolean refresh) {
        ((JOnASBpelAuthRoleCoherenceHelper) element.value).jonasRemoveBpelUsers((JOnASBpelUserCoherenceHelper) bean.ejbContext.get2EJBLocalObject());
    }
}
