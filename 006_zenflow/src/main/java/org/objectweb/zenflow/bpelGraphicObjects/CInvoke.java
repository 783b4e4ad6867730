/*
 * Models an invoke activity that carries its partner link, port type, operation, input and output
 * variables and correlation rows, and may contain catches, one catchAll and one
 * compensationHandler. The insertion rules keep catchAll last, and hasCatchAll and
 * hasCompensationHandler scan the packed children array to enforce the one-of-each limits. While
 * it is empty it sizes itself like a leaf; once it has children it counts as a complex node and
 * the parent class lays it out. Code generation visits the prefix, then the children one level
 * deeper, then the suffix.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

/**
 * Contains the graphic information of the Invoke activity. An invoke may hold its own catch,
 * catchAll and compensationHandler; while it holds none it is drawn and laid out as a single node
 * with its operation below the tag.
 */
public class CInvoke extends CObjComplexTopBottom {
	/**
	 * Each attribute starts as NOTDEFINED and is replaced through these overrides of the setters
	 * that do nothing in CGraphObject.
	 */
	private String partnerLink = CDefineGraphics.NOTDEFINED;
	private String portType = CDefineGraphics.NOTDEFINED;
	private String operation = CDefineGraphics.NOTDEFINED;
	private String inputVariable = CDefineGraphics.NOTDEFINED;
	private String outputVariable = CDefineGraphics.NOTDEFINED;
	/** Rows [correlation set index, Boolean initiate, pattern]. */
	private Object[][] the_correlations = null;

	public CInvoke(int id) {
		super();
		setId_Object(id);
		mytype.setInvoke();
		mycolor = CDefineGraphics.INVOKE_COLOR;
		mystroke = new MyStroke(5f, true);
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
		frame.openInvokeDialog(this, mainObject);
	}

	public String getPartnerLink() { return partnerLink; }

	public void setPartnerLink(String partnerLink) { this.partnerLink = partnerLink; }

	public String getPortType() { return portType; }

	public void setPortType(String portType) { this.portType = portType; }

	public String getOperation() { return operation; }

	public void setOperation(String operation) { this.operation = operation; }

	public String getInputVariable() { return inputVariable; }

	public void setInputVariable(String inputVariable) { this.inputVariable = inputVariable; }

	public String getOutputVariable() { return outputVariable; }

	public void setOutputVariable(String outputVariable) { this.outputVariable = outputVariable; }

	public Object[][] getCorrelations() { return the_correlations; }

	public void setCorrelations(Object[][] correlations) { this.the_correlations = correlations; }

	/**
	 * Catches (catchAll last, one at most) and one compensation handler.
	 */
	public boolean canInsert(int type) {
		// CATCH is always accepted, so several catches may be added; catchAll and
		// compensationHandler are accepted only while none is present.
		switch (type) {
			case CDefineGraphics.CATCH:
				return true;
			case CDefineGraphics.CATCH_ALL:
				return hasCatchAll() == null;
			case CDefineGraphics.COMPENSATION_HANDLER:
				return hasCompensationHandler() == null;
			default:
				return false;
		}
	}

	public void insertActivity(CGraphObject newObject) {
		// A catchAll goes through insertActivityByLast so that it stays after every catch;
		// everything else uses the parent's insertActivity.
		if (newObject.getType().isCatchAll())
			super.insertActivityByLast(newObject);
		else
			super.insertActivity(newObject);
	}

	public CGraphObject hasCatchAll() {
		// The scan stops at the first null slot and returns the first catchAll it finds, or null.
		for (int i = 0; children[i] != null; i++)
			if (children[i].getType().isCatchAll())
				return children[i];
		return null;
	}

	public CGraphObject hasCompensationHandler() {
		for (int i = 0; children[i] != null; i++)
			if (children[i].getType().isCompensationHandler())
				return children[i];
		return null;
	}

	public boolean isActivity() {
		return true;
	}

	/**
	 * An invoke counts as a container only while it holds something.
	 */
	public boolean isComplexNode() {
		return getNObjects() > 0;
	}

	/**
	 * Without children: the node is the tag and the object the operation strip, as for receive.
	 */
	public void calculateDimension(MyGraphics g) {
		// With children, the parent's container sizing applies; without them, the invoke is sized
		// like a leaf.
		if (isComplexNode()) {
			super.calculateDimension(g);
			return;
		}
		if (isVisible()) {
			// Example: an operation text 60 pixels wide and a 12-pixel font give an object of 80
			// by 32; the node is sized the same way from the tag text.
			object_width = g.getStringWidth(getOperation()) + 20;
			object_height = g.getHeightFontMetric() + 20;
			node_width = g.getStringWidth(toString()) + 20;
			node_height = g.getHeightFontMetric() + 20;
		} else {
			// A hidden invoke with no children takes up no space.
			object_width = 0;
			object_height = 0;
			node_width = 0;
			node_height = 0;
		}
	}

	public int generateCode(Visitor visitor, int tree_level) {
		setTreeLevel(tree_level);
		int code_ok;
		if ((code_ok = visitor.visitPrefixInvoke(this)) < 0) return code_ok;
		if ((code_ok = super.generateCode(visitor, tree_level + 1)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixInvoke(this)) < 0) return code_ok;
		return 1;
	}

	public Object clone() {
		if (!isMultiSelected)
			return null;
		CInvoke copy = new CInvoke(0);
		copy.setPartnerLink(getPartnerLink());
		copy.setPortType(getPortType());
		copy.setOperation(getOperation());
		copy.setInputVariable(getInputVariable());
		copy.setOutputVariable(getOutputVariable());
		// Only the outer array is cloned, so the copy shares its row arrays with the original.
		copy.setCorrelations(getCorrelations() == null ? null : getCorrelations().clone());
		cloneStandardAttributes(copy);
		for (int i = 0; children[i] != null; i++)
			if (children[i].isMultiSelected)
				copy.insertActivityByLast((CGraphObject) children[i].clone());
		return copy;
	}

	public String toString() {
		return "<invoke>";
	}

	/**
	 * Draws the invoke node first, then hands over to the parent's paint for the children.
	 */
	public void paint(Visitor visitor) {
		visitor.visitSuffixInvoke(this);
		super.paint(visitor);
	}
}
