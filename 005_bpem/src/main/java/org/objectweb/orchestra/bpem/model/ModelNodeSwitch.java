/*
 * Model node that ModelNodeFactory builds for the switch type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeSwitch extends ModelNode {
	public ModelNodeSwitch(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
