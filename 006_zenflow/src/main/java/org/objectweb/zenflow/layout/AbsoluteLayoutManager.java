package org.objectweb.zenflow.layout;

import java.awt.Component;
import java.awt.LayoutManager;

/**
 * This interface is an enhancement of the default java.awt.LayoutManager interface
 */
public interface AbsoluteLayoutManager
    extends LayoutManager, Cloneable {

    /**
     * Sets the constraints that define the possible movements of a component, i.e. the bounds in which the component can
     * be moved.
     *
     * @param component The component to constrain
     * @param constraints The constraints to apply to the component: the component can't be moved outside the area of
     * the parent container defined by these constraints.
     */
    public void setConstraints(Component component, Object constraints);

    /**
     * Gets the constraints that define the possible movements of a component, i.e. the bounds in which the component can
     * be moved.
     *
     * @param component The component whose constraints are needed.
     * @return The constraints associated with the component.
     */
    public Object getConstraints(Component component);

    /**
     * Redeclared with a public return type so callers holding this interface can copy a layout
     * manager without a cast or a checked exception.
     */
    public Object clone();

}
