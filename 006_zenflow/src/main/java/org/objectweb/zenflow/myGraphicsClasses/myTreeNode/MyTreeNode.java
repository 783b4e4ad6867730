package org.objectweb.zenflow.myGraphicsClasses.myTreeNode;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;

/**
 * A node of the text view's tree, on whichever toolkit shows it. The text viewer adds a row for
 * each graph object (editable: it selects and edits that object) and rows for its attributes
 * (not editable).
 */
public abstract class MyTreeNode {

	/**
	 * Adds, as the last child of this node, a row that stands for the given object.
	 */
	public abstract MyTreeNode addEditableNode(String text, CGraphObject object);

	/**
	 * Adds, as the last child of this node, a row of text.
	 */
	public abstract MyTreeNode addNonEditableNode(String text);
}
