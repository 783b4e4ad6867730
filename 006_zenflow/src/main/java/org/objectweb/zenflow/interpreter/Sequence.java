package org.objectweb.zenflow.interpreter;

import org.objectweb.zenflow.bpelGraphicObjects.CGraphObject;
import org.objectweb.zenflow.bpelGraphicObjects.CSequenceActivity;

public class Sequence extends Interpreter {

	CSequenceActivity csequence;

	public Sequence(CSequenceActivity cso) {
		csequence = cso;
	}

	/**
	 * Execute recursively all the element of the Sequence in an ordered way
	 * limitation: does not deal with exception
	 */
	public int interpret() {
		CGraphObject[] lobjects = csequence.getTheListObject();
		// Runs the children in array order up to the first null. The first negative result stops
		// the rest and is reported as -1.
		for (int i = 0; lobjects[i] != null; i++) {
			if (getActivity(lobjects[i]).interpret() < 0) {
				return -1;
			}
		}
		return 1;
	}
}
