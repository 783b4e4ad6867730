package org.objectweb.zenflow.interpreter;

import java.util.Vector;

public class MessageWaiterInfo extends MessageInfo {

	private static final long serialVersionUID = 7636732529645183213L;
	/**
	 * used to define if a message waiter received a message
	 */
	public boolean m_received = false;

	/**
	 * Return an object of type MessageWaiterInfo
	 * @param process
	 * @param portype
	 * @param operation
	 * @param p
	 */
	public MessageWaiterInfo(String process, String portype, String operation,
			Vector p) {
		this.process = process;
		this.portype = portype;
		this.operation = operation;
		this.parameters = p;
	}

	/**
	 * defines the computation of the hashcode for this object 
	 */
	public int hashCode() {
		// The hash is the sum of the process, portype and operation hashes, plus 1 once a reply
		// has been received, so it changes when m_received is set.
		if (m_received) {
			return process.hashCode() + portype.hashCode()
					+ operation.hashCode() + 1;
		} else {
			return process.hashCode() + portype.hashCode()
					+ operation.hashCode();
		}
	}

	/**
	 * determines if an object is equal to this one
	 * @param o
	 * @return
	 */
	public boolean equals(Object o) {
		MessageWaiterInfo m = (MessageWaiterInfo) o;

		// A match also needs both waiters to be in the same received state.
		if (super.equals(o) && m.m_received == this.m_received) {
			return true;
		} else {
			return false;
		}
	}
}
