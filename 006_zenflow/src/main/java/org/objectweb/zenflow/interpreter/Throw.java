package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;
import org.objectweb.zenflow.bpelGraphicObjects.CThrow;

public class Throw extends Interpreter {

	CThrow cthrow;

	public Throw(CThrow tt) {
		cthrow = tt;
	}

	/**
	 * is there any fault handling activity?
	 */
	CGraphObject HasMainFaultHandler() {
		CGraphObject[] lobjects = getMainObject().getTheListObject();
		for (int i = 0; lobjects[i] != null; i++) {
			if (lobjects[i].getType().isFaultHandler() == true) {
				return lobjects[i];
			}
		}
		return null;
	}

	/**
	 * Perform the Throw : - put the global variable 'fault' to true
	 * setFault(on,Name,Value) - interpret the scope returned by getOScope(),
	 * or the main fault handler when there is none - reset the fault
	 */
	public int interpret() {
		// The fault is set before anything is interpreted, so a Scope run here takes its
		// fault-handler branch.
		setFault(true, cthrow.getFaultName(), cthrow.getFaultVariable());
		CScope oScope = getOScope();
		if (oScope != null) {
			if (getActivity(oScope).interpret() < 0) {
				return -1;
			}
		} else {
			// With no enclosing scope, the first fault handler of the main object handles the
			// fault.
			if (getActivity(HasMainFaultHandler()).interpret() < 0) {
				return -1;
			}
		}
		// The fault is cleared only when handling succeeded. A -1 return leaves it set.
		setFault(false, "", "");
		return 1;
	}
}
