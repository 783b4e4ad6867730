package org.objectweb.orchestra.bpem.model;

import org.w3c.dom.Node;

/**
 *  Node of the information model.
 *  Don't confused it with the JGraph nodes
 *
 */
public class ModelNodeAssign extends ModelNode {	
	
	/**
	 * Picked by ModelNodeFactory for nodes of type "assign".
	 */
	public ModelNodeAssign(Node nDomNode, ModelNode mnParent) {
		super(nDomNode, mnParent);
	}
}
