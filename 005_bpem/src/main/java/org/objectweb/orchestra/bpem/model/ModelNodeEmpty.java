/*
 * Model node that ModelNodeFactory builds for the empty type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeEmpty extends ModelNode {
	public ModelNodeEmpty(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
