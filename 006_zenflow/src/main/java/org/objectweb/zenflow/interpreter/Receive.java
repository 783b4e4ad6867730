package org.objectweb.zenflow.interpreter;

import java.util.Vector;

import org.objectweb.zenflow.bpelGraphicObjects.CReceive;

/**
 * Runs a receive activity.
 */
public class Receive extends Interpreter {

	CReceive creceive;

	public Receive(CReceive cr) {
		creceive = cr;
	}

	/**
	 * Waits for a message to the process for the portType and operation of the receive, and puts
	 * its parameters in the variable. An interrupt returns -1.
	 */
	public int interpret() {
		MessagesReceivedInfo expected = message(creceive.getPortType(), creceive.getOperation(), new Vector());
		MessagesReceivedInfo m;
		try {
			// A timeout of 0 waits without end, so m is never null after this.
			m = mserver.waitMessage(new MessagesReceivedInfo[] { expected }, 0);
		} catch (InterruptedException e) {
			return -1;
		}
		// With no variable the message is still taken from the queue, then dropped.
		if (isDefined(creceive.getVariable())) {
			setVariable(creceive.getVariable(), m.parameters);
		}
		return 1;
	}
}
