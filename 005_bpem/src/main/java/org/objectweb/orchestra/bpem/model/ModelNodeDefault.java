package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

/**
 *  Default node of the information model.
 *  Don't confused it with the JGraph nodes
 *
 */
public class ModelNodeDefault extends ModelNode {	
		
	/**
	 * Used when no ModelNode class matches a node's type, or when construction by reflection
	 * fails.
	 */
	public ModelNodeDefault(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
