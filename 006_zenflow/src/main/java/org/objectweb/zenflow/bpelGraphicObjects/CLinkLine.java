package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyColor;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

/**
 * A BPEL link of a flow, from its source activity to its target activity, with the transition
 * condition of the source.
 */
public class CLinkLine extends CBPelLine {

	private String condition = CDefineGraphics.NOTDEFINED;
	private int index = 0;
	private int selection = CDefineGraphics.LINK_NONE_SELECTED;

	public CLinkLine() {
		super();
		mytype.setLinkLine();
		mycolor = CDefineGraphics.COLOR_LINK;
	}

	/**
	 * A link declared by the flow father, the index-th of its links. The editor hands the
	 * selected container, which must be a flow.
	 */
	public CLinkLine(CObjectComplex father, int id, int index) {
		// Throws ClassCastException when father is not a CFlowActivity.
		this();
		objectID = id;
		objectFather = (CFlowActivity) father;
		this.index = index;
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
		frame.openLinkgDialog(this);
	}

	/** The transition condition. */
	public String getCondition() { return condition; }

	public void setCondition(String condition) { this.condition = condition; }

	/**
	 * Attaches obj as the source (isSource) or the target of this link.
	 */
	public void setObjectAndLink(CGraphObject obj, boolean isSource) {
		// Only the chosen end is set; the other keeps its value.
		if (isSource)
			setObjectSource(obj);
		else
			setObjectTarget(obj);
	}

	/**
	 * Hands this link to its source and target objects, which write it as their source and target
	 * elements.
	 */
	public void insertCodeSourceTarget() {
		// A null end is skipped, so a link with one end attached reaches only that node.
		if (objectSource != null)
			objectSource.addSourceLink(this);
		if (objectTarget != null)
			objectTarget.addTargetLink(this);
	}

	/** Which handle is selected: CDefineGraphics.LINK_SOURCE_SELECTED, ..._NONE_SELECTED. */
	public int getSelection() { return selection; }

	public void setSelection(int selection) { this.selection = selection; }

	/**
	 * A link is not dragged as a whole.
	 */
	public boolean canMove() { return false; }

	/**
	 * The handles are LINK_END_SIZE squares. The free ends of the index-th link of a flow sit
	 * LINK_END_NODE_Y apart below the flow's opening node, LINK_END_NODE_X wide.
	 */
	public void calculateDimension(MyGraphics g, int index) {
		this.index = index;
		calculateDimension(g);
	}

	public void calculateDimension(MyGraphics g) {
		// Without a father, the size is set but the position is left as it was.
		node_width = CDefineGraphics.LINK_END_SIZE;
		node_height = CDefineGraphics.LINK_END_SIZE;
		object_width = node_width;
		object_height = node_height;
		if (objectFather != null) {
			// The free end is a horizontal stub; the link with index 2 sits 3 × LINK_END_NODE_Y
			// below the flow's y.
			posx = objectFather.getX() + CDefineGraphics.LINK_END_NODE_X;
			posy = objectFather.getY() + CDefineGraphics.LINK_END_NODE_Y * (index + 1);
			posx2 = posx + CDefineGraphics.LINK_END_NODE_X;
			posy2 = posy;
		}
	}

	/**
	 * Always COLOR_LINK, whatever mycolor holds.
	 */
	public MyColor getColor() { return CDefineGraphics.COLOR_LINK; }

	public int generateCode(Visitor visitor, int tree_level) {
		setTreeLevel(tree_level);
		int code_ok;
		if ((code_ok = visitor.visitPrefixLinkLine(this)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixLinkLine(this)) < 0) return code_ok;
		return 1;
	}

	public Object clone() {
		if (!isMultiSelected)
			return null;
		// The copy has no father, source, target or index, and keeps no id or join attributes;
		// only name and condition are copied.
		CLinkLine copy = new CLinkLine();
		copy.setName(getName());
		copy.setCondition(getCondition());
		return copy;
	}

	public String toString() {
		return "<link>";
	}

	public void paint(Visitor visitor) {
		visitor.visitSuffixLinkLine(this);
	}
}
