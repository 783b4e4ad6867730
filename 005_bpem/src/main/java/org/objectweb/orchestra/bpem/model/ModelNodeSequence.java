/*
 * Model node that ModelNodeFactory builds for the sequence type, matched case-insensitively.
 */
package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

public class ModelNodeSequence extends ModelNode {
	public ModelNodeSequence(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
