/*
 * Holds a switch whose branches are case and otherwise nodes, stacked top to bottom between the
 * opening and closing node, with at most one otherwise. canInsert, hasOtherwise and the
 * insertActivity override keep that shape while editing. generateCode brackets the branches' code
 * between the visitor's switch prefix and suffix, one level deeper.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the complex element switch.
 */
public class CSwitchActivity extends CObjComplexTopBottom {

	public CSwitchActivity(int id) {
		super();
		setId_Object(id);
		mytype.setSwitchActivity();
		mycolor = CDefineGraphics.SWITCH_COLOR;
		mystroke = new MyStroke(5f, true);
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
		frame.openStandartAttDialog(this);
	}

	/**
	 * Returns the otherwise branch, or null.
	 */
	public CGraphObject hasOtherwise() {
		// A linear scan up to the first null entry that returns the first otherwise it meets.
		for (int i = 0; children[i] != null; i++)
			if (children[i].getType().isOtherwise())
				return children[i];
		return null;
	}

	/**
	 * Cases go first and the otherwise branch last.
	 */
	public void insertActivity(CGraphObject newObject) {
		if (newObject.getType().isOtherwise())
			super.insertActivityByLast(newObject);
		else
			super.insertActivity(newObject);
	}

	public boolean canInsert(int type) {
		// Example: with two cases and no otherwise, CASE and OTHERWISE both return true. Once an
		// otherwise is present, OTHERWISE returns false and cases are still accepted. Any other
		// type, plain activities included, is refused.
		switch (type) {
			case CDefineGraphics.CASE:
				return true;
			case CDefineGraphics.OTHERWISE:
				return hasOtherwise() == null;
			default:
				return false;
		}
	}

	public boolean isActivity() {
		return true;
	}
	public int generateCode(Visitor visitor, int tree_level) {
		setTreeLevel(tree_level);
		int code_ok;
		if ((code_ok = visitor.visitPrefixSwitchActivity(this)) < 0) return code_ok;
		if ((code_ok = super.generateCode(visitor, tree_level + 1)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixSwitchActivity(this)) < 0) return code_ok;
		return 1;
	}

	/**
	 * Only a multi-selected object is copied, with its multi-selected children.
	 */
	public Object clone() {
		if (!isMultiSelected)
			return null;
		CSwitchActivity copy = new CSwitchActivity(0);
		cloneStandardAttributes(copy);
		// The copy is filled through insertActivityByLast, not the insertActivity override, so it
		// keeps the original branch order.
		for (int i = 0; children[i] != null; i++)
			if (children[i].isMultiSelected)
				copy.insertActivityByLast((CGraphObject) children[i].clone());
		return copy;
	}

	public String toString() {
		return "<switch>";
	}

	public void paint(Visitor visitor) {
		visitor.visitSuffixSwitchActivity(this);
		super.paint(visitor);
	}
}
