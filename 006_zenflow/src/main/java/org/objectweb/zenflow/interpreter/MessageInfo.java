package org.objectweb.zenflow.interpreter;

import java.io.Serializable;

/**
 * A message between a simulated process and its partners: the fields, matching and hashing of
 * MessagesReceivedInfo, sent over RMI.
 */
public class MessageInfo extends MessagesReceivedInfo implements Serializable {

	public MessageInfo() {
		super();
	}
}
