/*
 * Wraps a Swing tree node and grows it with CEditableNode or CNonEditableNode children. Each add
 * returns a new wrapper around the child, so callers can nest further rows beneath it.
 */
package org.objectweb.zenflow.myGraphicsClasses.myTreeNode;

import javax.swing.tree.DefaultMutableTreeNode;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.graphicRoutines.CEditableNode;
import org.objectweb.zenflow.graphicRoutines.CNonEditableNode;

/**
 * MyTreeNode on a Swing tree node: the rows are the CEditableNode and CNonEditableNode that
 * MyTextPanel reads back.
 */
public class MyTreeNodeAWT extends MyTreeNode {

	private DefaultMutableTreeNode node;

	public MyTreeNodeAWT(DefaultMutableTreeNode node) {
		this.node = node;
	}

	/**
	 * This gives the Swing node for a tree model. Wrappers are made fresh on each add, so nodes
	 * are compared through this, not by wrapper.
	 */
	public DefaultMutableTreeNode getAWT() {
		return node;
	}

	public MyTreeNode addEditableNode(String text, CGraphObject object) {
		DefaultMutableTreeNode child = new CEditableNode(text, object) {
		};
		node.add(child);
		return new MyTreeNodeAWT(child);
	}

	public MyTreeNode addNonEditableNode(String text) {
		DefaultMutableTreeNode child = new CNonEditableNode(text) {
		};
		node.add(child);
		return new MyTreeNodeAWT(child);
	}
}
