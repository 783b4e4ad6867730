package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.CReply;

/**
 * Runs a reply activity.
 */
public class Reply extends Interpreter {

	CReply creply;

	public Reply(CReply cr) {
		creply = cr;
	}

	/**
	 * Sends the variable as the answer for the portType and operation of the reply: to the invoke of
	 * the process that waits for it, else to the Axis caller that does.
	 */
	public int interpret() {
		MessageInfo out = message(creply.getPortType(), creply.getOperation(), getVariable(creply.getVariable()));
		// An invoke of the process that is waiting comes first. The Axis caller gets the reply
		// only when no invoke took it.
		if (mserver.ReplyMessage(out) == false && axis != null) {
			// the caller adds its waiter before it leaves the monitor in wait, so holding the
			// monitor here makes sure the waiter is there
			synchronized (axis) {
				axis.ReplyMessage(out);
			}
		}
		return 1;
	}
}
