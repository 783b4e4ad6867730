/*
 * Model node that ModelNodeFactory builds for the pick type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodePick extends ModelNode {
	public ModelNodePick(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
