package org.objectweb.zenflow.interpreter;

import java.util.Enumeration;
import java.util.Vector;

/**
 * a.equals(b) asks whether every parameter of b is in a, so swapping the operands can change the
 * result.
 */
public class MessagesReceivedInfo {

	/**
	 * description of a message 
	 */
	public String operation;
	public String portype;
	public String process;
	public Vector parameters;

	/**
	 * Return an object of type MessagesReceivedInfo
	 * @param process
	 * @param portype
	 * @param operation
	 * @param p
	 */
	public MessagesReceivedInfo(String process, String portype,
			String operation, Vector p) {
		this.process = process;
		this.portype = portype;
		this.operation = operation;
		this.parameters = p;
	}

	/**
	 * Parameters are left out of the hash, so messages that match by parameter containment still
	 * share a hash.
	 */
	public int hashCode() {
		return process.hashCode() + portype.hashCode() + operation.hashCode();
	}

	/**
	 * Matches when process, portype and operation are equal and every
	 * parameter of the other message is contained in this one
	 */
	public boolean equals(Object o) {
		MessagesReceivedInfo m = (MessagesReceivedInfo) o;
		if (m.process.equals(process) && m.portype.equals(portype)
				&& m.operation.equals(operation)) {
			if (m.parameters.equals(parameters)) {
				return true;
			} else {
				// An empty parameter list in the other message matches any parameters of this one.
				if (m.parameters.size() == 0) {
					return true;
				}
				Enumeration e = m.parameters.elements();
				while (e.hasMoreElements()) {
					MessageParameter p = (MessageParameter) e.nextElement();
					if (parameters.contains(p) == false) {
						return false;
					}
				}
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Every field but parameters starts null, so hashCode and equals throw until process, portype
	 * and operation are set.
	 */
	public MessagesReceivedInfo() {
		process = null;
		portype = null;
		operation = null;
		parameters = new Vector();
	}
}
