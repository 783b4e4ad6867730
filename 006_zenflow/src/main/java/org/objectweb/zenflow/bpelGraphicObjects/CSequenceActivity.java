/*
 * Holds a sequence activity that accepts any number of child activities. generateCode brackets the
 * inherited child code between the visitor's sequence prefix and suffix, one tree level deeper.
 * clone copies it, with its multi-selected children, only when it is itself multi-selected.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the complex element sequence.
 */
public class CSequenceActivity extends CObjComplexLeftRight {

	public CSequenceActivity(int id) {
		super();
		setId_Object(id);
		mytype.setSequenceActivity();
		mycolor = CDefineGraphics.SEQUENCE_COLOR;
		mystroke = new MyStroke(5f, true);
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
		frame.openStandartAttDialog(this);
	}

	public boolean canInsert(int type) {
		// There is no count check here, unlike the single-child containers, so every insertion of
		// an activity type is allowed.
		return isActivityType(type);
	}

	public boolean isActivity() {
		return true;
	}
	public int generateCode(Visitor visitor, int tree_level) {
		setTreeLevel(tree_level);
		int code_ok;
		if ((code_ok = visitor.visitPrefixSequenceActivity(this)) < 0) return code_ok;
		if ((code_ok = super.generateCode(visitor, tree_level + 1)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixSequenceActivity(this)) < 0) return code_ok;
		return 1;
	}

	/**
	 * Only a multi-selected object is copied, with its multi-selected children.
	 */
	public Object clone() {
		if (!isMultiSelected)
			return null;
		CSequenceActivity copy = new CSequenceActivity(0);
		cloneStandardAttributes(copy);
		// Appending with insertActivityByLast keeps the selected children in their original order.
		for (int i = 0; children[i] != null; i++)
			if (children[i].isMultiSelected)
				copy.insertActivityByLast((CGraphObject) children[i].clone());
		return copy;
	}

	public String toString() {
		return "<sequence>";
	}

	public void paint(Visitor visitor) {
		visitor.visitSuffixSequenceActivity(this);
		super.paint(visitor);
	}
}
