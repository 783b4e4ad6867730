/*
 * Model node that ModelNodeFactory builds for the scope type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeScope extends ModelNode {
	public ModelNodeScope(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
