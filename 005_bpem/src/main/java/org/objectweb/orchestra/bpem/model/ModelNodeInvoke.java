/*
 * Model node that ModelNodeFactory builds for the invoke type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeInvoke extends ModelNode {
	public ModelNodeInvoke(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
