package org.objectweb.zenflow.interpreter;

/**
 * The empty activity, and the nodes that the simulator does not run.
 */
public class Empty extends Interpreter {

	public int interpret() {
		// Always 1, so the enclosing sequence goes on.
		return 1;
	}
}
