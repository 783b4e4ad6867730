package org.objectweb.orchestra.bpem.view;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the lines of the variables tree, with the whole line as tooltip, since a long value is
 * cut at the pane's edge.
 */
public class TVCellRenderer extends DefaultTreeCellRenderer {

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		// super sets the text, icon and colours; the tooltip is set afterwards on the same
		// component.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		// A null value clears the tooltip.
		setToolTipText(value == null ? null : value.toString());
		return this;
	}
}
