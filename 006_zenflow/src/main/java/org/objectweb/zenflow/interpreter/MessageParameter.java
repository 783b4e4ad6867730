package org.objectweb.zenflow.interpreter;

import java.io.Serializable;

/**
 * One part of a message, or of a variable of the simulated process: its name and its value. Two
 * parameters are equal when both name and value are.
 */
public class MessageParameter implements Serializable {

	private static final long serialVersionUID = 2934015584215737641L;

	public String name;
	public String value;

	public MessageParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Sums both hashes, with null counting as 0, so equal parameters always hash alike.
	 */
	public int hashCode() {
		return (name == null ? 0 : name.hashCode()) + (value == null ? 0 : value.hashCode());
	}

	public boolean equals(Object o) {
		if (!(o instanceof MessageParameter)) {
			return false;
		}
		MessageParameter p = (MessageParameter) o;
		return (name == null ? p.name == null : name.equals(p.name))
				&& (value == null ? p.value == null : value.equals(p.value));
	}

	/**
	 * A null name or value shows as "null".
	 */
	public String toString() {
		return name + "=" + value;
	}
}
