package org.objectweb.zenflow.bpelGraphicObjects;

/**
 * A line between two nodes of a flow: its source and target objects and the flow that declares
 * it. Before the objects are known (after reading or loading) the line keeps their ids, and
 * restoreSourceId/restoreTargetId give them back so the objects can be found again.
 */
public abstract class CBPelLine extends CGraphObject {

	protected CGraphObject objectSource = null;
	protected CGraphObject objectTarget = null;
	protected CFlowActivity objectFather = null;
	/**
	 * -1 until an id is kept or an object is attached.
	 */
	protected int sourceId = -1;
	protected int targetId = -1;
	/**
	 * The second end point of the line.
	 */
	protected double posx2 = 0, posy2 = 0;

	public CGraphObject getObjectSource() { return objectSource; }

	public CGraphObject getObjectTarget() { return objectTarget; }

	/**
	 * Attaching an object also keeps its id; a null object leaves the kept id as it was.
	 */
	public void setObjectSource(CGraphObject source) {
		objectSource = source;
		if (source != null)
			sourceId = source.getID_Object();
	}

	public void setObjectTarget(CGraphObject target) {
		objectTarget = target;
		if (target != null)
			targetId = target.getID_Object();
	}

	public CFlowActivity getObjectFather() { return objectFather; }

	public void setObjectFather(CFlowActivity father) { objectFather = father; }

	public void setSourceId(int id) { sourceId = id; }

	public void setTargetId(int id) { targetId = id; }

	/**
	 * The current id of the source object, or the kept id while no object is attached.
	 */
	public int getSourceId() { return objectSource != null ? objectSource.getID_Object() : sourceId; }

	/**
	 * Like getSourceId: the live id of the attached target, else the kept one.
	 */
	public int getTargetId() { return objectTarget != null ? objectTarget.getID_Object() : targetId; }

	/**
	 * A father id is never kept, so with no father object this is always -1.
	 */
	public int getFatherId() { return objectFather != null ? objectFather.getID_Object() : -1; }

	/**
	 * Always the kept id, even when an object is attached whose id has changed since it was set.
	 */
	public int restoreSourceId() { return sourceId; }

	public int restoreTargetId() { return targetId; }

	public double getX2() { return posx2; }

	public double getY2() { return posy2; }

	public boolean isLine() { return true; }
}
