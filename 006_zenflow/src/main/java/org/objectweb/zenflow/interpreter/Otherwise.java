package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.COtherwise;

/**
 * Runs the otherwise branch of a switch.
 */
public class Otherwise extends Interpreter {

	COtherwise cotherwise;

	public Otherwise(COtherwise co) {
		cotherwise = co;
	}

	/**
	 * The switch reaches the otherwise branch, its last child, only when no case ran: its activities
	 * run and it returns 2 as a case does.
	 */
	public int interpret() {
		// An interrupt in the children comes up as -1.
		if (interpretChildren(cotherwise) < 0) {
			return -1;
		}
		return 2;
	}
}
