package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyDataPanelInterface;
import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;
import org.objectweb.zenflow.projectBPELCompiler.BPELGlobalData;
import org.objectweb.zenflow.wsdl.CWSDLData;

/**
 * The root of a process graph: the BPEL process element. It holds at most one fault handler, one
 * compensation handler, one eventHandlers and one activity, and it keeps the process data (the
 * BPEL declarations, the WSDL data) and the file the process was read from.
 *
 * The process itself has no box: its children are stacked from top to bottom, 50 pixels apart,
 * starting ADD_LEFT_BORDER and ADD_TOP_BORDER from the corner it is placed at.
 */
public class CMainObject extends CObjComplexLeftRight {

	private BPELGlobalData bpelData = new BPELGlobalData();
	private CWSDLData wsdlData = new CWSDLData();
	private String fileName = "";
	private String absoluteFileName = "";
	private String wsdlDocument = CDefineGraphics.NOTDEFINED;
	private String wsdlNsReference = "";
	private MyDataPanelInterface myDataPanel = null;

	public CMainObject() {
		super();
		setId_Object(0);
		mytype.setMainObject();
		mycolor = CDefineGraphics.COLOR_TEXT_FATHER_NODE;
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
		frame.openMainDialog(this);
	}

	/** The panel that shows and edits this process. */
	public void setMyDataPanel(MyDataPanelInterface myDataPanel) { this.myDataPanel = myDataPanel; }

	public MyDataPanelInterface getMyDataPanel() { return myDataPanel; }

	public BPELGlobalData getBPELData() { return bpelData; }

	public void setBPELData(BPELGlobalData bpelData) { this.bpelData = bpelData; }

	public CWSDLData getWSDLData() { return wsdlData; }

	public void setWsdlData(CWSDLData wsdlData) { this.wsdlData = wsdlData; }

	public String getFileName() { return fileName; }

	public void setFileName(String fileName) { this.fileName = fileName; }

	public String getAbsoluteFileName() { return absoluteFileName; }

	public void setAbsoluteFileName(String absoluteFileName) { this.absoluteFileName = absoluteFileName; }

	/** The WSDL document the process is defined against, NOTDEFINED while there is none. */
	public String getWsdlDocument() { return wsdlDocument; }

	public void setWsdlDocument(String wsdlDocument) { this.wsdlDocument = wsdlDocument; }

	/** The namespace prefix of that WSDL document. */
	public String getWsdlNsReference() { return wsdlNsReference; }

	public void setWsdlNsReference(String wsdlNsReference) { this.wsdlNsReference = wsdlNsReference; }

	/**
	 * The first child of the type, or null. The loop needs a null slot after the last child.
	 */
	private CGraphObject findChild(int type) {
		for (int i = 0; children[i] != null; i++)
			if (children[i].getType().getType() == type)
				return children[i];
		return null;
	}

	public CGraphObject hasFaultHandler() { return findChild(CDefineGraphics.FAULT_HANDLER); }

	public CGraphObject hasCompensationHandler() { return findChild(CDefineGraphics.COMPENSATION_HANDLER); }

	public CGraphObject hasEventHandlers() { return findChild(CDefineGraphics.EVENT_HANDLERS); }

	/**
	 * The activity of the process, or null.
	 */
	public CGraphObject hasActivity() {
		// Goes by isActivity, so the handlers, which answer false, are never returned here.
		for (int i = 0; children[i] != null; i++)
			if (children[i].isActivity())
				return children[i];
		return null;
	}

	/**
	 * One activity, one fault handler, one compensation handler, one eventHandlers.
	 */
	public boolean canInsert(int type) {
		// Each handler kind is allowed once; in the default branch a non-activity type such as a
		// catch is always refused.
		switch (type) {
			case CDefineGraphics.FAULT_HANDLER:
				return hasFaultHandler() == null;
			case CDefineGraphics.COMPENSATION_HANDLER:
				return hasCompensationHandler() == null;
			case CDefineGraphics.EVENT_HANDLERS:
				return hasEventHandlers() == null;
			default:
				return isActivityType(type) && hasActivity() == null;
		}
	}

	/**
	 * The process node is not drawn and cannot be picked.
	 */
	public boolean isVisible() {
		return false;
	}

	public void calculateDimension(MyGraphics g) {
		node_width = 0;
		node_height = 0;
		object_width = 0;
		object_height = 0;
		for (int i = 0; children[i] != null; i++) {
			// A hidden container is still measured so its visible contents get room; a hidden leaf
			// takes none.
			if (children[i].isVisible() || children[i].isComplexNode()) {
				children[i].calculateDimension(g);
				// Example: children 40 and 60 high give 100 + 2 × VERTICAL_SEPARATION here, less
				// one separation below, plus ADD_TOP_BORDER.
				object_height += children[i].getHeight() + CDefineGraphics.VERTICAL_SEPARATION;
				if (children[i].getWidth() > object_width)
					object_width = children[i].getWidth();
			}
		}
		// The guard keeps a process with nothing shown at 0 rather than a negative height.
		if (object_height > 0)
			object_height -= CDefineGraphics.VERTICAL_SEPARATION;
		object_width += CDefineGraphics.ADD_LEFT_BORDER;
		object_height += CDefineGraphics.ADD_TOP_BORDER;
	}

	public void recolocate(MyRectangle r) {
		// The corner and the second point both sit at the inner corner, so a connector from the
		// process starts where the first child is placed.
		int x = r.getX() + CDefineGraphics.ADD_LEFT_BORDER;
		int y = r.getY() + CDefineGraphics.ADD_TOP_BORDER;
		setXY(x, y);
		setX2(x);
		setY2(y);
		for (int i = 0; children[i] != null; i++) {
			if (children[i].isVisible() || children[i].isComplexNode()) {
				// Every child gets the whole object size as its rectangle; only its corner
				// differs.
				children[i].recolocate(new MyRectangle(x, y, object_width, object_height));
				y += children[i].getHeight() + CDefineGraphics.VERTICAL_SEPARATION;
			}
		}
	}

	/**
	 * Visits the process, then its fault handler, compensation handler, eventHandlers and activity,
	 * in the order BPEL writes them.
	 */
	public int generateCode(Visitor visitor, int tree_level) {
		setTreeLevel(tree_level);
		int code_ok;
		if ((code_ok = visitor.visitPrefixMainObject(this)) < 0) return code_ok;
		// The order is fixed whatever the order of the children; only the first child of each kind
		// is visited, and absent parts are skipped.
		CGraphObject[] parts = { hasFaultHandler(), hasCompensationHandler(), hasEventHandlers(), hasActivity() };
		for (int i = 0; i < parts.length; i++)
			if (parts[i] != null && (code_ok = parts[i].generateCode(visitor, tree_level + 1)) < 0)
				return code_ok;
		if ((code_ok = visitor.visitSuffixMainObject(this)) < 0) return code_ok;
		return 1;
	}

	public String toString() {
		return "<process>";
	}

	/**
	 * Drawn by the suffix method, then the children through super.paint.
	 */
	public void paint(Visitor visitor) {
		visitor.visitSuffixMainObject(this);
		super.paint(visitor);
	}
}
