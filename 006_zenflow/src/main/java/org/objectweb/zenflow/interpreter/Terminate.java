package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.CTerminate;

public class Terminate extends Interpreter {

	CTerminate cterminate;

	public Terminate(CTerminate ct) {
		cterminate = ct;
	}

	/**
	 * See BPEL4WS for explanation of what to do for the terminate command
	 */
	public int interpret() {
		// Interrupts every listed thread up to the first null, then exits the JVM, so the return
		// is never reached.
		for (int i = 0; l_thread.getThreadAt(i) != null; i++) {
			l_thread.getThreadAt(i).interrupt();
		}
		System.exit(0);
		return 1;
	}

}
