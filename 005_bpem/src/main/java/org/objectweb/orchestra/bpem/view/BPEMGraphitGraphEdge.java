package org.objectweb.orchestra.bpem.view;

import graph.GraphEdge;
import graph.GraphNode;
import graph.GraphPort;

public class BPEMGraphitGraphEdge extends GraphEdge {
	public BPEMGraphitGraphEdge(String key) {
		super(key);
	}

	public void setUnderRetracted(boolean underRetracted) {
		super.setUnderRetracted(underRetracted);

	}

	/** Returns whether this edge is hidden, also when one of its ports or a parent node
	 * of a port is hidden or retracted
	 */
	public boolean isHidden() {
		// srcPort and dstPort must be non-null. The edge also counts as hidden when either port,
		// or any ancestor node of a port, is hidden or retracted. The walk stops at a null parent.
		if (anyHiddenPort(srcPort)) {
			return true;
		}
		if (anyHiddenPort(dstPort)) {
			return true;
		}
		return super.isHidden();
	}

	private boolean anyHiddenPort(GraphPort port) {
		if (port.isUnderRetracted()) {
			return true;
		}
		if (port.isHidden()) {
			return true;
		}
		return anyHiddenParent(port.getNode());
	}

	private boolean anyHiddenParent(GraphNode node) {
		if (node == null) {
			return false;
		}
		if (node.isHidden()) {
			return true;
		}
		if (node.isUnderRetracted()) {
			return true;
		}
		return anyHiddenParent(node.getParent());
	}
}
