/*
 * Keeps a map from each component to its own copy of its AbsoluteLayoutConstraints, and uses that
 * map both to size the container and to place its children. setConstraints stores a clone, so
 * later changes to the caller's object do not move the component, and getConstraints hands back
 * another clone. preferredLayoutSize and layoutContainer walk the container's children in the same
 * way, skip any without an entry, and size each one with the same rule.
 */
package org.objectweb.zenflow.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Places each component at the position and size of its AbsoluteLayoutConstraints. The
 * constraints are given with setConstraints before the component is added; a component without
 * constraints is left where it is.
 */
public class AbsoluteLayout implements AbsoluteLayoutManager {

	/**
	 * Keyed by the Component itself; AWT components keep Object's equals and hashCode, so each
	 * entry belongs to one component instance.
	 */
	private Map constraints = new HashMap();

	public void setConstraints(Component component, Object constraint) {
		// Any other value, null included, drops the entry, so the component is no longer sized or
		// moved by this layout.
		if (constraint instanceof AbsoluteLayoutConstraints)
			constraints.put(component, ((AbsoluteLayoutConstraints) constraint).clone());
		else
			constraints.remove(component);
	}

	public Object getConstraints(Component component) {
		AbsoluteLayoutConstraints c = (AbsoluteLayoutConstraints) constraints.get(component);
		return c == null ? null : c.clone();
	}

	/**
	 * Adding by name registers nothing; only setConstraints gives a component a place here.
	 */
	public void addLayoutComponent(String name, Component component) {
	}

	public void removeLayoutComponent(Component component) {
		constraints.remove(component);
	}

	private Dimension size(Component component, AbsoluteLayoutConstraints c) {
		Dimension preferred = component.getPreferredSize();
		// A width or height of 0 or less falls back to the preferred size: constraints width 0,
		// height 40 with a preferred 120x25 give 120x40.
		return new Dimension(c.width > 0 ? c.width : preferred.width, c.height > 0 ? c.height : preferred.height);
	}

	public Dimension preferredLayoutSize(Container parent) {
		int width = 0, height = 0;
		Component[] components = parent.getComponents();
		for (int i = 0; i < components.length; i++) {
			AbsoluteLayoutConstraints c = (AbsoluteLayoutConstraints) constraints.get(components[i]);
			if (c == null)
				continue;
			Dimension d = size(components[i], c);
			// The size reaches the furthest right and bottom edges: a component at x 10 that is
			// 120 wide needs width 130. With no constrained children the result is only the
			// insets.
			width = Math.max(width, c.x + d.width);
			height = Math.max(height, c.y + d.height);
		}
		Insets insets = parent.getInsets();
		return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		// No smaller minimum is offered, so the whole extent of the constrained components is
		// asked for.
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		Component[] components = parent.getComponents();
		for (int i = 0; i < components.length; i++) {
			AbsoluteLayoutConstraints c = (AbsoluteLayoutConstraints) constraints.get(components[i]);
			if (c == null)
				continue;
			Dimension d = size(components[i], c);
			// Offsetting by the insets puts constraint (0,0) at the inner corner, inside any
			// border.
			components[i].setBounds(insets.left + c.x, insets.top + c.y, d.width, d.height);
		}
	}

	public Object clone() {
		AbsoluteLayout copy = new AbsoluteLayout();
		for (Iterator it = constraints.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			// The constraints are copied one by one, but the keys are the same Component objects,
			// so the copy only serves those components.
			copy.constraints.put(e.getKey(), ((AbsoluteLayoutConstraints) e.getValue()).clone());
		}
		return copy;
	}
}
