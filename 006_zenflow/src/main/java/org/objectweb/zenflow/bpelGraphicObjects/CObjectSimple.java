package org.objectweb.zenflow.bpelGraphicObjects;

/**
 * Base of the activities that hold no other activity: one node box, placed and sized by
 * CGraphObject.
 */
public abstract class CObjectSimple extends CGraphObject {

	public CObjectSimple() {
		super();
	}
}
