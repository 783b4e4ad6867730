package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;

/**
 * Mirrors each change to this role's users onto the user itself, so both sides of the many-to-many
 * relation stay in step.
 */
class bpelUsersOfBpelAuthRoleListener implements GenClassListener {

    /**
     * The BpelAuthRole bean this CMRField belongs to.
     */
    private JOnASBpelAuthRole_800406463Bean bean = null;

    /**
     * Build a new listener for the "bpelUsers" collection of the BpelAuthRole bean
     * specified
     * @param bean the BpelAuthRole bean this listener listens to.
     */
    protected bpelUsersOfBpelAuthRoleListener(JOnASBpelAuthRole_800406463Bean bean) {

        this.bean = bean;
    }

    /**
     * Checks that the element is of type "BpelUser"
     * @param element the element to check.
     * @throws IllegalArgumentException if the argument is of another type
     */
    public void isLegalElement(GenClassElement element) throws IllegalArgumentException {
        try {
            // The cast only tests the type and the result is never used. A null value passes,
            // because casting null never fails.
            JOnASBpelUserCoherenceHelper e = (JOnASBpelUserCoherenceHelper) element.value;
        } catch (ClassCastException cce) {
            // Only the message is kept. The ClassCastException is not attached as the cause.
            throw new IllegalArgumentException(cce.getMessage());
        }
    }

    /**
     * Add the element in the relation as an item of the collection
     * "bpelUsers.ofBpelAuthRole": the relation is many to many, so this role is added to the
     * roles of the user.
     * @param element is a reference to the added element.
     */
    public void gcAdd(GenClassElement element) {
        ((JOnASBpelUserCoherenceHelper) element.value).jonasAddBpelAuthRoles((JOnASBpelAuthRoleCoherenceHelper) bean.ejbContext.get2EJBLocalObject());
    }

    /**
     * Remove the element in the relation as an item of the collection
     * "bpelUsers.ofBpelAuthRole": this role is removed from the roles of the user.
     * @param element is a reference to the removed element.
     * @param refresh is as reflexive (signal from the inverse container)
     */
    public void gcRemove(GenClassElement element, boolean refresh) {
        ((JOnASBpelUserCoherenceHelper) element.value).jonasRemoveBpelAuthRoles((JOnASBpelAuthRoleCoherenceHelper) bean.ejbContext.get2EJBLocalObject());
    }
}
