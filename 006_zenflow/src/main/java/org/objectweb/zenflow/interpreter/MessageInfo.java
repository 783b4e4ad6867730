package org.objectweb.zenflow.interpreter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * A message between a simulated process and its partners: the fields, matching and hashing of
 * MessagesReceivedInfo, sent over RMI. MessagesReceivedInfo is not serializable, so its fields are
 * written and read here.
 */
public class MessageInfo extends MessagesReceivedInfo implements Serializable {

	/**
	 * Both RMI ends need the same value, or reading the message fails.
	 */
	private static final long serialVersionUID = -5409235874630472318L;

	public MessageInfo() {
		super();
	}

	/**
	 * The inherited fields go in this order; readObject must read them in the same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(process);
		out.writeObject(portype);
		out.writeObject(operation);
		out.writeObject(parameters);
	}

	/**
	 * Reads the fields in the order writeObject wrote them.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		process = (String) in.readObject();
		portype = (String) in.readObject();
		operation = (String) in.readObject();
		parameters = (Vector) in.readObject();
	}
}
