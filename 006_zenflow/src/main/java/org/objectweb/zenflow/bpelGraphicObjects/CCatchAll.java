package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the complex element catchAll.
 */
public class CCatchAll extends CObjComplexTopBottom {

	/**
	 * The copy made by clone is built with this constructor and id 0, so whatever it sets is what
	 * every copied catchAll starts with.
	 */
	public CCatchAll(int id) {
		super();
		setId_Object(id);
		mytype.setCatchAll();
		mycolor = CDefineGraphics.CATCH_ALL_COLOR;
		mystroke = new MyStroke(5f, true);
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
	}

	/**
	 * Once a child is in, every type is refused, even an activity; while empty, only
	 * isActivityType codes pass.
	 */
	public boolean canInsert(int type) {
		// holds a single activity
		if (getNObjects() != 0)
			return false;
		return isActivityType(type);
	}

	/**
	 * False keeps a catchAll out of lookups by isActivity, such as CMainObject.hasActivity.
	 */
	public boolean isActivity() {
		return false;
	}
	public int generateCode(Visitor visitor, int tree_level) {
		setTreeLevel(tree_level);
		int code_ok;
		if ((code_ok = visitor.visitPrefixCatchAll(this)) < 0) return code_ok;
		// Children are visited at tree_level + 1, one level below this node.
		if ((code_ok = super.generateCode(visitor, tree_level + 1)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixCatchAll(this)) < 0) return code_ok;
		return 1;
	}

	/**
	 * Only a multi-selected object is copied, with its multi-selected children.
	 */
	public Object clone() {
		if (!isMultiSelected)
			return null;
		// The copy starts with id 0, not this node's id.
		CCatchAll copy = new CCatchAll(0);
		cloneStandardAttributes(copy);
		// Children that are not multi-selected are left out; the rest keep their order. The loop
		// needs a null slot after the last child.
		for (int i = 0; children[i] != null; i++)
			if (children[i].isMultiSelected)
				copy.insertActivityByLast((CGraphObject) children[i].clone());
		return copy;
	}

	public String toString() {
		return "<catchAll>";
	}

	/**
	 * Drawn as its sibling kind (a catch node, with its own tag); the visitors' CatchAll methods
	 * are for the code.
	 */
	public void paint(Visitor visitor) {
		visitor.visitSuffixCatch(this);
		super.paint(visitor);
	}
}
