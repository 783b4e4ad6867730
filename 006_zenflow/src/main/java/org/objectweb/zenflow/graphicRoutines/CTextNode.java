package org.objectweb.zenflow.graphicRoutines;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A row of the text view's tree, holding its text and whether it is shown expanded.
 */
public abstract class CTextNode extends DefaultMutableTreeNode {

	/**
	 * New rows start expanded. The flag only records the state; setting it does not expand or
	 * collapse the tree.
	 */
	private boolean expanded = true;

	public CTextNode(String text) {
		super(text);
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
}
