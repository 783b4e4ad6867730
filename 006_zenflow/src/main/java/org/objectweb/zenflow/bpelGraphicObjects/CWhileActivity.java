/*
 * Holds a while loop: a condition and a single body activity. The while dialog edits the
 * condition, and canInsert accepts one activity only while the body is empty. generateCode
 * brackets the body's code between the visitor's while prefix and suffix, one level deeper. clone
 * copies the loop with its condition and multi-selected child when the loop is multi-selected.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the complex element while.
 */
public class CWhileActivity extends CObjComplexLeftRight {

	/**
	 * Starts as NOTDEFINED, which the formatter omits, so an unedited loop is written with no
	 * condition attribute.
	 */
	private String condition = CDefineGraphics.NOTDEFINED;

	public CWhileActivity(int id) {
		super();
		setId_Object(id);
		mytype.setWhileActivity();
		mycolor = CDefineGraphics.WHILE_COLOR;
		mystroke = new MyStroke(5f, true);
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
		frame.openWhileDialog(this);
	}

	public String getCondition() { return condition; }

	public void setCondition(String condition) { this.condition = condition; }

	/**
	 * Example: an empty while accepts any activity type, but after one is inserted getNObjects is
	 * 1 and every type is refused.
	 */
	public boolean canInsert(int type) {
		// holds a single activity
		if (getNObjects() != 0)
			return false;
		return isActivityType(type);
	}

	public boolean isActivity() {
		return true;
	}
	public int generateCode(Visitor visitor, int tree_level) {
		setTreeLevel(tree_level);
		int code_ok;
		if ((code_ok = visitor.visitPrefixWhileActivity(this)) < 0) return code_ok;
		if ((code_ok = super.generateCode(visitor, tree_level + 1)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixWhileActivity(this)) < 0) return code_ok;
		return 1;
	}

	/**
	 * Only a multi-selected object is copied, with its multi-selected children.
	 */
	public Object clone() {
		if (!isMultiSelected)
			return null;
		CWhileActivity copy = new CWhileActivity(0);
		copy.setCondition(getCondition());
		cloneStandardAttributes(copy);
		for (int i = 0; children[i] != null; i++)
			if (children[i].isMultiSelected)
				copy.insertActivityByLast((CGraphObject) children[i].clone());
		return copy;
	}

	public String toString() {
		return "<while>";
	}

	public void paint(Visitor visitor) {
		visitor.visitSuffixWhileActivity(this);
		super.paint(visitor);
	}
}
