/*
 * Model node that ModelNodeFactory builds for the flow type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeFlow extends ModelNode {
	public ModelNodeFlow(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
