package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.CCase;

public class Case extends Interpreter {

	CCase ccase;

	public Case(CCase cc) {
		ccase = cc;
	}

	/**
	 * When the condition holds, runs the activities of the case and returns 2, so that the switch
	 * takes no other branch; otherwise returns 1 and runs nothing.
	 */
	public int interpret() {
		if (toBoolean(ccase.getCondition()) == false) {
			return 1;
		}
		// A failing activity gives -1 and not 2, so the switch stops instead of counting the case
		// as taken.
		if (interpretChildren(ccase) < 0) {
			return -1;
		}
		return 2;
	}
}
