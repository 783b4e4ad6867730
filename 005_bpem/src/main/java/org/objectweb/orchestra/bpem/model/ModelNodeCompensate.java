/*
 * Model node that ModelNodeFactory builds for the compensate type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeCompensate extends ModelNode {
	public ModelNodeCompensate(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
