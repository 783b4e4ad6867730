package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.CInvoke;

/**
 * Runs one invoke activity of the simulated process.
 */
public class Invoke extends Interpreter {

	CInvoke cinvoke;

	public Invoke(CInvoke ci) {
		cinvoke = ci;
	}

	/**
	 * Sends the input variable as a message of the process for the portType and operation of the
	 * invoke, to the receive or pick that takes it. With an output variable, it waits for the reply
	 * and puts its parameters there. An interrupt returns -1.
	 */
	public int interpret() {
		MessageInfo in = message(cinvoke.getPortType(), cinvoke.getOperation(), getVariable(cinvoke.getInputVariable()));
		// With no output variable the invoke is one-way: it queues the message and goes on without
		// waiting.
		if (!isDefined(cinvoke.getOutputVariable())) {
			mserver.ReceiveNewMessage(in.process, in.portype, in.operation, in.parameters);
			return 1;
		}
		try {
			// Blocks until a reply matches this portType and operation.
			MessageWaiterInfo reply = mserver.sendAndWaitReply(in.process, in.portype, in.operation, in.parameters);
			setVariable(cinvoke.getOutputVariable(), reply.parameters);
		} catch (InterruptedException e) {
			return -1;
		}
		return 1;
	}
}
