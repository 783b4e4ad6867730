package org.objectweb.zenflow.bpelGraphicObjects;

import java.util.ArrayList;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.global.MyGlobalDef;
import org.objectweb.zenflow.global.ObjectTypes;
import org.objectweb.zenflow.myGraphicsClasses.MyColor;
import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

/**
 * A node of the process graph: one BPEL element with its place on the drawing.
 *
 * (posx,posy) is the top left corner of the node box, node_width and node_height its size, and
 * object_width and object_height the size of the whole object with everything it contains. The
 * setters of the activity attributes do nothing here: each kind of node keeps the attributes it has,
 * so a reader can hand any attribute to any node.
 */
public abstract class CGraphObject implements Cloneable {

	/**
	 * Doubles so that moveHorizontal and moveVertical can add fractional steps; isInside compares
	 * whole-pixel clicks against them.
	 */
	protected double posx = 0, posy = 0;
	protected int object_width = 0, object_height = 0;
	protected int node_width = 0, node_height = 0;
	protected int objectID = 0;
	protected ObjectTypes mytype = new ObjectTypes();
	/**
	 * White until a subclass constructor sets its own color.
	 */
	protected MyColor mycolor = new MyColor(255, 255, 255);
	protected boolean isMultiSelected = false;
	protected boolean isSelected = false;
	protected boolean isDragging = false;
	protected boolean insideFaultHandler = false;
	protected int treeLevel = 0;
	protected int row = 0;

	// standard attributes of the activities
	protected String name = CDefineGraphics.NOTDEFINED;
	protected String joinCondition = CDefineGraphics.NOTDEFINED;
	protected boolean suppressJoinFailure = false;
	/**
	 * Empty rather than NOTDEFINED, and not copied by cloneStandardAttributes.
	 */
	protected String xmlComment = "";

	// the links leaving (sources) and entering (targets) this node, filled when the code is made
	protected ArrayList sourceLinks = new ArrayList();
	protected ArrayList targetLinks = new ArrayList();

	/**
	 * One black instance shared by every node.
	 */
	private static final MyColor FONT_COLOR = new MyColor(0, 0, 0);

	//get and set methods

	public double getX() { return posx; }

	public double getY() { return posy; }

	public void setXY(double x, double y) {
		posx = x;
		posy = y;
	}

	public int getWidth() { return object_width; }

	public int getHeight() { return object_height; }

	public int getNodeWidth() { return node_width; }

	public int getNodeHeight() { return node_height; }

	public int getID_Object() { return objectID; }

	public void setId_Object(int id) { objectID = id; }

	public ObjectTypes getType() { return mytype; }

	public MyColor getColor() { return mycolor; }

	public MyColor getColorFont() { return FONT_COLOR; }

	public MyColor getColorSelected() { return CDefineGraphics.COLOR_SELECTED_OBJECT; }

	public MyColor getColorMultiSelected() { return CDefineGraphics.COLOR_MULTI_SELECTED_OBJECT; }

	public int getTreeLevel() { return treeLevel; }

	public void setTreeLevel(int level) { treeLevel = level; }

	public int getRow() { return row; }

	public void setRow(int row) { this.row = row; }

	public String getName() { return name; }

	public void setName(String name) { this.name = name; }

	public String getJoinCondition() { return joinCondition; }

	public void setJoinCondition(String joinCondition) { this.joinCondition = joinCondition; }

	public boolean getSuppresJoinFailure() { return suppressJoinFailure; }

	public void setSuppressJoinFailure(boolean suppress) { suppressJoinFailure = suppress; }

	public String getXmlComment() { return xmlComment; }

	public void setXmlComment(String comment) { xmlComment = comment; }

	public boolean isInsideFaultHandler() { return insideFaultHandler; }

	public void setInsideFaultHandler(boolean inside) { insideFaultHandler = inside; }

	// attributes that only some nodes hold; the others ignore them

	public void setCondition(String condition) {}

	public void setDefinedfor(boolean definedFor) {}

	public void setPartnerLink(String partnerLink) {}

	public void setPortType(String portType) {}

	public void setOperation(String operation) {}

	public void setVariable(String variable) {}

	public void setCreateInstance(boolean createInstance) {}

	public void setFaultName(String faultName) {}

	public void setFaultVariable(String faultVariable) {}

	public void setCorrelations(Object[][] correlations) {}

	public void deleteVariableByIndex(int index) {}

	public void deletePartnerByIndex(int index) {}

	public void deleteCorrelationByIndex(int index) {}

	/**
	 * Only a flow holds links.
	 */
	public CGraphObject findLinkByName(String name) { return null; }

	/**
	 * Copies name, join condition and suppressJoinFailure into the given copy.
	 */
	public void cloneStandardAttributes(CGraphObject copy) {
		copy.setName(getName());
		copy.setJoinCondition(getJoinCondition());
		copy.setSuppressJoinFailure(getSuppresJoinFailure());
	}

	// links

	public void initLinkBuffer() {
		sourceLinks.clear();
		targetLinks.clear();
	}

	public void addSourceLink(CLinkLine link) { sourceLinks.add(link); }

	public void addTargetLink(CLinkLine link) { targetLinks.add(link); }

	/**
	 * Returns the live list, not a copy; changes to it change this node.
	 */
	public ArrayList getSourceLinks() { return sourceLinks; }

	public ArrayList getTargetLinks() { return targetLinks; }

	// kind of node

	public boolean isActivity() { return false; }

	public boolean isComplexNode() { return false; }

	public boolean isLine() { return false; }

	public boolean canMove() { return true; }

	/**
	 * Whether the type code is that of an activity: receive, reply, assign, throw, terminate,
	 * wait, empty, compensate, invoke, sequence, flow, while, switch, pick, scope or snippet.
	 */
	protected static boolean isActivityType(int type) {
		// Relies on the order of the type constants: every code from RECEIVE to COMPENSATE and
		// from INVOKE to SCOPE counts. A new constant placed inside these ranges counts as an
		// activity; one placed outside them does not.
		return (type >= CDefineGraphics.RECEIVE && type <= CDefineGraphics.COMPENSATE)
			|| (type >= CDefineGraphics.INVOKE && type <= CDefineGraphics.SCOPE)
			|| type == CDefineGraphics.BPELJSNIPPET;
	}

	/**
	 * A node is shown when its kind is: the MyGlobalDef flags say which kinds are.
	 */
	public boolean isVisible() {
		// Catch and catchAll share one flag, and so do case and otherwise; any type not listed is
		// always visible.
		switch (mytype.getType()) {
			case CDefineGraphics.RECEIVE: return MyGlobalDef.RECEIVE_VISIBLE;
			case CDefineGraphics.REPLY: return MyGlobalDef.REPLY_VISIBLE;
			case CDefineGraphics.ASSIGN: return MyGlobalDef.ASSIGN_VISIBLE;
			case CDefineGraphics.THROW: return MyGlobalDef.THROW_VISIBLE;
			case CDefineGraphics.TERMINATE: return MyGlobalDef.TERMINATE_VISIBLE;
			case CDefineGraphics.WAIT: return MyGlobalDef.WAIT_VISIBLE;
			case CDefineGraphics.EMPTY: return MyGlobalDef.EMPTY_VISIBLE;
			case CDefineGraphics.COMPENSATE: return MyGlobalDef.COMPENSATE_VISIBLE;
			case CDefineGraphics.LINKLINE: return MyGlobalDef.LINK_VISIBLE;
			case CDefineGraphics.INVOKE: return MyGlobalDef.INVOKE_VISIBLE;
			case CDefineGraphics.SEQUENCE: return MyGlobalDef.SEQUENCE_VISIBLE;
			case CDefineGraphics.FLOW: return MyGlobalDef.FLOW_VISIBLE;
			case CDefineGraphics.WHILE: return MyGlobalDef.WHILE_VISIBLE;
			case CDefineGraphics.SWITCH: return MyGlobalDef.SWITCH_VISIBLE;
			case CDefineGraphics.PICK: return MyGlobalDef.PICK_VISIBLE;
			case CDefineGraphics.SCOPE: return MyGlobalDef.SCOPE_VISIBLE;
			case CDefineGraphics.FAULT_HANDLER: return MyGlobalDef.FAULTHANDLER_VISIBLE;
			case CDefineGraphics.CATCH:
			case CDefineGraphics.CATCH_ALL: return MyGlobalDef.CATCH_VISIBLE;
			case CDefineGraphics.CASE:
			case CDefineGraphics.OTHERWISE: return MyGlobalDef.CASE_VISIBLE;
			case CDefineGraphics.ON_MESSAGE: return MyGlobalDef.ONMESSAGE_VISIBLE;
			case CDefineGraphics.ON_ALARM: return MyGlobalDef.ONALARM_VISIBLE;
			case CDefineGraphics.COMPENSATION_HANDLER: return MyGlobalDef.COMPENSATIONHANDLER_VISIBLE;
			case CDefineGraphics.EVENT_HANDLERS: return MyGlobalDef.EVENT_HANDLERS_VISIBLE;
			default: return true;
		}
	}

	// selection

	public boolean isSelected() { return isSelected; }

	public void setSelectedObject(boolean selected) { isSelected = selected; }

	public boolean isMultiSelected() { return isMultiSelected; }

	public void setMultiSelected(boolean selected) { isMultiSelected = selected; }

	public void multipleUnSelect() { isMultiSelected = false; }

	public boolean hasMultiSelection() { return isMultiSelected; }

	/**
	 * This node if it is multi-selected, else null.
	 */
	public ArrayList getMultiSelection() {
		// Null, not an empty list, when the node is not multi-selected.
		if (!isMultiSelected)
			return null;
		ArrayList list = new ArrayList();
		list.add(this);
		return list;
	}

	public ArrayList getAllMultiSelection() {
		return getMultiSelection();
	}

	/**
	 * Selects this node when it has the id and returns it; otherwise it returns null.
	 */
	public CGraphObject setSelectedObjectById(int id) {
		// A node without the id keeps its current selection; nothing is cleared here.
		if (objectID == id) {
			setSelectedObject(true);
			return this;
		}
		return null;
	}

	public boolean isDragging() { return isDragging; }

	public void setDragging(boolean dragging) { isDragging = dragging; }

	// geometry

	public boolean isInside(int x, int y) {
		// Tests only the node box, edges included, not the whole object; a node of size 0 still
		// matches its own corner point.
		return x >= posx && x <= posx + getNodeWidth() && y >= posy && y <= posy + getNodeHeight();
	}

	public void moveHorizontal(double dx) { posx += dx; }

	public void moveVertical(double dy) { posy += dy; }

	protected void addOffset(int dx, int dy) { setXY(getX() + dx, getY() + dy); }

	public double getLeftMargin() { return getX(); }

	public double getRightMargin() { return getX() + getNodeWidth(); }

	public double getTop() { return getY(); }

	public double getBottom() { return getY() + getNodeHeight(); }

	/**
	 * A single node has nothing to pull together.
	 */
	public void reduceGraph() {}

	/**
	 * Node and object both take the width of the text plus 20 and the font height plus 20.
	 */
	public void calculateDimension(MyGraphics g) {
		// Example: a tag 60 pixels wide with a font 12 high gives 80 by 32.
		node_width = g.getStringWidth(toString()) + 20;
		node_height = g.getHeightFontMetric() + 20;
		object_width = node_width;
		object_height = node_height;
	}

	/**
	 * Places the node at the top left corner of the given rectangle.
	 */
	public void recolocate(MyRectangle r) {
		setXY(r.getX(), r.getY());
	}

	/**
	 * CGraphObject implements Cloneable, so super.clone does not throw here. The copy is shallow:
	 * it shares mytype, mycolor and both link lists with this node.
	 */
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public abstract void defineNode(MyFrame frame, CMainObject mainObject);

	/**
	 * Visits this node for code: the visitor's prefix method, the children, the suffix method. A
	 * negative visitor result stops the walk and is returned.
	 */
	public abstract int generateCode(Visitor visitor, int treeLevel);

	/**
	 * Visits this node (and its children) to draw it.
	 */
	public abstract void paint(Visitor visitor);
}
