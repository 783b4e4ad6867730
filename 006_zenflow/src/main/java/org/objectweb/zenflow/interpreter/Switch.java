/*
 * Runs a switch activity by interpreting each child object in order until one returns 2, which
 * means its case matched. If no case matched, the first child whose isActivity is true runs as the
 * otherwise branch. Any negative child result aborts the switch with -1.
 */
package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CSwitchActivity;

public class Switch extends Interpreter {

	CSwitchActivity cswitch;
	CGraphObject[] lobjects;

	/**
	 * Class Constructor.
	 */
	public Switch(CSwitchActivity cor) {
		this.cswitch = cor;
		lobjects = cswitch.getTheListObject();
	}

	/**
	 * is there any otherwise branch?
	 */
	CGraphObject HasOtherwise() {
		for (int i = 0; lobjects[i] != null; i++) {
			if (lobjects[i].isActivity() != false) {
				return lobjects[i];
			}
		}
		return null;
	}

	/**
	 * Perform the if/elseif/else
	 */
	public int interpret() {
		// Starts at 0, so with no children (first slot null) no case has matched and the otherwise
		// branch is still tried.
		int result = 0;
		// a result of 2 means a case matched
		for (int i = 0; lobjects[i] != null && result != 2; i++) {
			result = getActivity(lobjects[i]).interpret();
			if (result < 0) {
				return -1;
			}
		}
		if (result != 2) {
			CGraphObject oth = HasOtherwise();
			if (oth != null) {
				if (getActivity(oth).interpret() < 0) {
					return -1;
				}
			}
		}

		return 1;
	}
}
