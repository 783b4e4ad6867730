/*
 * Model node that ModelNodeFactory builds for the receive type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeReceive extends ModelNode {

	public ModelNodeReceive(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
