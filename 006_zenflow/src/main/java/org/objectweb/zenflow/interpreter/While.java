/*
 * Runs a while activity: the condition is re-evaluated through toBoolean before each pass, and
 * each pass interprets the children in order up to the first null slot.
 */
package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CWhileActivity;

public class While extends Interpreter {

	CWhileActivity cwhile;

	public While(CWhileActivity cw) {
		cwhile = cw;
	}

	/**
	 * Do the while loop Limitation: does not handle exception
	 */
	public int interpret() {
		CGraphObject[] lobjects = cwhile.getTheListObject();
		while (toBoolean(cwhile.getCondition()) == true) {
			for (int i = 0; lobjects[i] != null; i++) {
				// Any negative child result ends the loop at once with -1.
				if (getActivity(lobjects[i]).interpret() < 0) {
					return -1;
				}
			}
		}
		return 1;
	}
}
