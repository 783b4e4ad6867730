package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;

public class Scope extends Interpreter {

	CScope cscope;
	CGraphObject[] lobjects;

	/**
	 * Class Constructor.
	 */
	public Scope(CScope cor) {
		this.cscope = cor;
		lobjects = cscope.getTheListObject();
	}

	/**
	 * is there any fault handling activity?
	 */
	CGraphObject HasFaultHandler() {
		// The object list ends at its first null entry, and the array must hold one for this loop
		// to stop.
		for (int i = 0; lobjects[i] != null; i++) {
			if (lobjects[i].getType().isFaultHandler() == true) {
				return lobjects[i];
			}
		}
		return null;
	}

	/**
	 * if there any compensation handler ?
	 */
	CGraphObject HasCompensationHandler() {
		for (int i = 0; lobjects[i] != null; i++) {
			if (lobjects[i].getType().isCompensationHandler() == true) {
				return lobjects[i];
			}
		}
		return null;
	}

	/**
	 * Run the compensation handler when compensating, the fault handler when
	 * a fault is set, otherwise run all the activities of the scope
	 */
	public int interpret() {
		// Compensation takes priority over fault handling. A scope with no compensation handler
		// fails with -1.
		if (isCompensate() == true) {
			if (HasCompensationHandler() == null) {
				return -1;
			}
			if (getActivity(HasCompensationHandler()).interpret() < 0) {
				return -1;
			}
		} else if (isFault() == true) {
			// A faulted scope with no fault handler still returns 1.
			if (HasFaultHandler() != null) {
				if (getActivity(HasFaultHandler()).interpret() < 0) {
					return -1;
				}
			}
		} else {
			// addScope and eraseScope bracket the normal run only. An early -1 return leaves the
			// scope added.
			addScope(cscope);
			for (int i = 0; lobjects[i] != null; i++) {
				if (getActivity(lobjects[i]).interpret() < 0) {
					return -1;
				}
			}
			eraseScope();
		}
		return 1;
	}
}
