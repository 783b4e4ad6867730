/*
 * Holds one onMessage branch: partner link, port type, operation, variable and correlations, with
 * at most one activity added through canInsert. generateCode brackets the inherited child code
 * between the visitor's onMessage prefix and suffix, one tree level deeper. clone copies the
 * branch and its multi-selected children only when the branch itself is multi-selected.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the complex element onMessage.
 */
public class COnMessage extends CObjComplexLeftRight {

	/**
	 * Each of these four stays NOTDEFINED until set, and the formatter leaves an attribute out
	 * when its value is NOTDEFINED, null or empty.
	 */
	private String partnerLink = CDefineGraphics.NOTDEFINED;
	private String portType = CDefineGraphics.NOTDEFINED;
	private String operation = CDefineGraphics.NOTDEFINED;
	private String variable = CDefineGraphics.NOTDEFINED;
	/** Rows [correlation set index, Boolean initiate, pattern]. */
	private Object[][] the_correlations = null;

	public COnMessage(int id) {
		super();
		setId_Object(id);
		mytype.setOnMessage();
		mycolor = CDefineGraphics.ONMESSAGE_COLOR;
		mystroke = new MyStroke(5f, true);
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
		frame.openOnMessageDialog(this, mainObject);
	}

	public String getPartnerLink() { return partnerLink; }

	public void setPartnerLink(String partnerLink) { this.partnerLink = partnerLink; }

	public String getPortType() { return portType; }

	public void setPortType(String portType) { this.portType = portType; }

	public String getOperation() { return operation; }

	public void setOperation(String operation) { this.operation = operation; }

	public String getVariable() { return variable; }

	public void setVariable(String variable) { this.variable = variable; }

	public Object[][] getCorrelations() { return the_correlations; }

	public void setCorrelations(Object[][] correlations) { this.the_correlations = correlations; }

	public boolean canInsert(int type) {
		// holds a single activity
		if (getNObjects() != 0)
			return false;
		return isActivityType(type);
	}

	public boolean isActivity() {
		return false;
	}
	public int generateCode(Visitor visitor, int tree_level) {
		setTreeLevel(tree_level);
		int code_ok;
		if ((code_ok = visitor.visitPrefixOnMessage(this)) < 0) return code_ok;
		if ((code_ok = super.generateCode(visitor, tree_level + 1)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixOnMessage(this)) < 0) return code_ok;
		return 1;
	}

	/**
	 * Only a multi-selected object is copied, with its multi-selected children.
	 */
	public Object clone() {
		if (!isMultiSelected)
			return null;
		COnMessage copy = new COnMessage(0);
		copy.setPartnerLink(getPartnerLink());
		copy.setPortType(getPortType());
		copy.setOperation(getOperation());
		copy.setVariable(getVariable());
		// Array clone copies only the outer array, so the copy gets its own list of rows but
		// shares each row array with this branch; editing a row in place shows in both.
		copy.setCorrelations(getCorrelations() == null ? null : getCorrelations().clone());
		cloneStandardAttributes(copy);
		// The loop needs a null entry after the last child. Only multi-selected children are
		// cloned and appended in their current order, so unselected ones are left out of the copy.
		for (int i = 0; children[i] != null; i++)
			if (children[i].isMultiSelected)
				copy.insertActivityByLast((CGraphObject) children[i].clone());
		return copy;
	}

	public String toString() {
		return "<onMessage>";
	}

	public void paint(Visitor visitor) {
		visitor.visitSuffixOnMessage(this);
		super.paint(visitor);
	}
}
