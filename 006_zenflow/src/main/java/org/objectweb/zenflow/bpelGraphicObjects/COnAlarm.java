/*
 * Holds one onAlarm branch: a duration or deadline expression plus, as its child, the activity it
 * runs. canInsert accepts an activity only while the branch is still empty. generateCode brackets
 * the inherited child code between the visitor's onAlarm prefix and suffix. clone copies the
 * branch only when it is multi-selected.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the complex element onAlarm.
 */
public class COnAlarm extends CObjComplexLeftRight {

	/** The duration (for) or the deadline (until) expression; definedFor tells which. */
	private String condition = CDefineGraphics.NOTDEFINED;
	/**
	 * True writes the condition as a for duration and false as an until deadline;
	 * BPELFormatter_1_1 picks the attribute name from this flag.
	 */
	private boolean definedFor = true;

	public COnAlarm(int id) {
		super();
		setId_Object(id);
		mytype.setOnAlarm();
		mycolor = CDefineGraphics.ONALARM_COLOR;
		mystroke = new MyStroke(5f, true);
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
		frame.openOnAlarmDialog(this);
	}

	public String getCondition() { return condition; }

	public void setCondition(String condition) { this.condition = condition; }

	public boolean isDefinedFor() { return definedFor; }

	public void setDefinedfor(boolean definedFor) { this.definedFor = definedFor; }

	public boolean canInsert(int type) {
		// holds a single activity
		if (getNObjects() != 0)
			return false;
		return isActivityType(type);
	}

	public boolean isActivity() {
		return false;
	}
	/**
	 * Returns the first negative code from the prefix, from the inherited pass at tree_level + 1
	 * or from the suffix, and 1 when all three succeed.
	 */
	public int generateCode(Visitor visitor, int tree_level) {
		setTreeLevel(tree_level);
		int code_ok;
		if ((code_ok = visitor.visitPrefixOnAlarm(this)) < 0) return code_ok;
		if ((code_ok = super.generateCode(visitor, tree_level + 1)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixOnAlarm(this)) < 0) return code_ok;
		return 1;
	}

	/**
	 * Only a multi-selected object is copied, with its multi-selected children.
	 */
	public Object clone() {
		if (!isMultiSelected)
			return null;
		COnAlarm copy = new COnAlarm(0);
		copy.setCondition(getCondition());
		copy.setDefinedfor(isDefinedFor());
		cloneStandardAttributes(copy);
		for (int i = 0; children[i] != null; i++)
			if (children[i].isMultiSelected)
				copy.insertActivityByLast((CGraphObject) children[i].clone());
		return copy;
	}

	public String toString() {
		return "<onAlarm>";
	}

	public void paint(Visitor visitor) {
		visitor.visitSuffixOnAlarm(this);
		super.paint(visitor);
	}
}
