/*
 * Model node subclass that adds no behaviour; it only hands the DOM node and parent to ModelNode.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeWhile extends ModelNode {
	public ModelNodeWhile(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
