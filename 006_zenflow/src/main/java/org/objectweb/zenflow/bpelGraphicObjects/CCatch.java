/*
 * Holds one catch handler: a fault name, a fault variable and at most one activity inside it.
 * generateCode visits the catch's prefix, then its children one tree level deeper, then its
 * suffix. The first negative code is returned; otherwise the result is 1. clone copies only a
 * multi-selected catch, with both names and its multi-selected children.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the complex element catch.
 */
public class CCatch extends CObjComplexTopBottom {

	/**
	 * Both values hold NOTDEFINED until their setters replace them.
	 */
	private String faultName = CDefineGraphics.NOTDEFINED;
	private String faultVariable = CDefineGraphics.NOTDEFINED;

	public CCatch(int id) {
		super();
		setId_Object(id);
		mytype.setCatch();
		mycolor = CDefineGraphics.CATCH_COLOR;
		mystroke = new MyStroke(5f, true);
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
		frame.openCatchDialog(this);
	}

	public String getFaultName() { return faultName; }

	public void setFaultName(String faultName) { this.faultName = faultName; }

	public String getFaultVariable() { return faultVariable; }

	public void setFaultVariable(String faultVariable) { this.faultVariable = faultVariable; }

	/**
	 * Refuses everything once one child is inside; otherwise accepts only activity types.
	 */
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
		if ((code_ok = visitor.visitPrefixCatch(this)) < 0) return code_ok;
		// Children are generated at tree_level + 1. A negative code from them skips the suffix.
		if ((code_ok = super.generateCode(visitor, tree_level + 1)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixCatch(this)) < 0) return code_ok;
		return 1;
	}

	/**
	 * Only a multi-selected object is copied, with its multi-selected children.
	 */
	public Object clone() {
		if (!isMultiSelected)
			return null;
		CCatch copy = new CCatch(0);
		copy.setFaultName(getFaultName());
		copy.setFaultVariable(getFaultVariable());
		cloneStandardAttributes(copy);
		// The loop stops at the first null slot, so children must be packed from index 0. Children
		// that are not multi-selected are dropped from the copy.
		for (int i = 0; children[i] != null; i++)
			if (children[i].isMultiSelected)
				copy.insertActivityByLast((CGraphObject) children[i].clone());
		return copy;
	}

	public String toString() {
		return "<catch>";
	}

	public void paint(Visitor visitor) {
		// The catch's own suffix is drawn first, then its children through super.paint.
		visitor.visitSuffixCatch(this);
		super.paint(visitor);
	}
}
