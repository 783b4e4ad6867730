package org.objectweb.zenflow.interpreter;

import java.util.Vector;

/**
 * Hands the messages sent to the simulated process (by Axis through WebServiceAxisImpl, or by an
 * invoke of the process) to the receive or pick that waits for them. A message that comes before
 * anyone waits for it is kept until someone does; messages are taken oldest first. The replies of
 * the process go to an invoke of the process that waits for them.
 */
public class MessageServer {

	/** The messages received and not yet taken, oldest first. */
	private Vector messages = new Vector();

	/** The invokes of the process that wait for a reply. */
	private Vector replyWaiters = new Vector();

	/**
	 * A new message for the process.
	 */
	public synchronized void ReceiveNewMessage(String process, String portype,
			String operation, Vector parameters) {
		// Null parameters are stored as an empty Vector, so a taker never gets null.
		messages.addElement(new MessagesReceivedInfo(process, portype,
				operation, parameters == null ? new Vector() : parameters));
		// Wakes every waiter, since each checks its own expected messages; waking only one could
		// wake one that does not match.
		notifyAll();
	}

	/**
	 * Takes the oldest message that matches one of the expected ones (see
	 * MessagesReceivedInfo.equals), waiting for it when there is none. With a timeout (in
	 * milliseconds, 0 for none) it returns null when the time passes first.
	 */
	synchronized MessagesReceivedInfo waitMessage(MessagesReceivedInfo[] expected,
			long timeout) throws InterruptedException {
		// Computed once, so wakeups for messages that do not match do not stretch the timeout.
		long end = System.currentTimeMillis() + timeout;
		while (true) {
			for (int i = 0; i < messages.size(); i++) {
				MessagesReceivedInfo m = (MessagesReceivedInfo) messages.elementAt(i);
				for (int j = 0; j < expected.length; j++) {
					if (m.equals(expected[j])) {
						messages.removeElementAt(i);
						return m;
					}
				}
			}
			// A timeout of 0 or less waits without end, so the result is then never null.
			if (timeout <= 0) {
				wait();
			} else {
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return null;
				}
				wait(left);
			}
		}
	}

	/**
	 * A reply of the process: it goes to the first invoke that waits for it. Returns whether one
	 * did.
	 */
	synchronized boolean ReplyMessage(MessageInfo reply) {
		for (int i = 0; i < replyWaiters.size(); i++) {
			MessageWaiterInfo waiter = (MessageWaiterInfo) replyWaiters.elementAt(i);
			// A waiter that already has its reply is passed over, so two replies never go to one
			// invoke.
			if (!waiter.m_received && reply.equals(waiter)) {
				waiter.parameters = reply.parameters;
				waiter.m_received = true;
				notifyAll();
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends a message of the process and waits for the reply to it.
	 */
	MessageWaiterInfo sendAndWaitReply(String process, String portype,
			String operation, Vector parameters) throws InterruptedException {
		MessageWaiterInfo waiter = new MessageWaiterInfo(process, portype,
				operation, new Vector());
		// The waiter is listed before the message is posted, under the same monitor. A reply
		// cannot come before the waiter is there, because it needs the monitor, which is only let
		// go in wait.
		synchronized (this) {
			replyWaiters.addElement(waiter);
			try {
				ReceiveNewMessage(process, portype, operation, parameters);
				while (!waiter.m_received) {
					wait();
				}
			} finally {
				for (int i = 0; i < replyWaiters.size(); i++) {
					if (replyWaiters.elementAt(i) == waiter) {
						replyWaiters.removeElementAt(i);
					}
				}
			}
		}
		return waiter;
	}
}
