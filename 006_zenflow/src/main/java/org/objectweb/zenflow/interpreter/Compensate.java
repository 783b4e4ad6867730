package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.CCompensate;
import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CObjectComplex;
import org.objectweb.zenflow.bpelGraphicObjects.CScope;

public class Compensate extends Interpreter {

	CCompensate ccompensate;

	public Compensate(CCompensate cc) {
		ccompensate = cc;
	}

	/**
	 * Runs the compensation handler of the scope the activity names (the scope takes its
	 * compensation branch while compensating). A name that no scope of the process has compensates
	 * nothing.
	 */
	public int interpret() {
		CScope scope = findScope(getMainObject(), ccompensate.getScope());
		if (scope == null) {
			return 1;
		}
		// The flag is shared by the whole run, so threads of a flow see it too while the scope
		// compensates.
		setCompensate(true);
		int result = getActivity(scope).interpret();
		setCompensate(false);
		// Any non-negative result of the scope, 2 included, counts as done.
		return result < 0 ? -1 : 1;
	}

	private CScope findScope(CGraphObject o, String name) {
		// When several scopes share the name, the first one in depth-first order is taken.
		if (o.getType().isScope() && o.getName().equals(name)) {
			return (CScope) o;
		}
		if (o instanceof CObjectComplex) {
			CGraphObject[] lobjects = ((CObjectComplex) o).getTheListObject();
			// The child list ends at its first null entry; an array with no null would be read
			// past its end.
			for (int i = 0; lobjects[i] != null; i++) {
				CScope found = findScope(lobjects[i], name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
