/*
 * Attribute set for one port of a model node, keyed by a caller-supplied prefix joined to the
 * node's key, and flagged as inbound or outbound.
 */
package org.objectweb.orchestra.bpem.model;

public class ModelPort extends ModelAttributes {
	private final ModelNode mn;
	private final boolean inbound;

	public String getNodeKey() {
		return mn.getKey();
	}

	public boolean isInbound() {
		return inbound;
	}

	public ModelPort(ModelNode mn, String keyPrefix, boolean inbound) {
		super(keyPrefix + mn.getKey());
		this.mn = mn;
		this.inbound = inbound;
	}
}
