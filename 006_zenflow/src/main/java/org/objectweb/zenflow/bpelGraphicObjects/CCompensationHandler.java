/*
 * Models a compensationHandler as a top-to-bottom container that accepts a single activity and
 * nothing else. Code generation wraps the parent class's visit of the children, one tree level
 * deeper, between the handler's prefix and suffix visits. Painting draws the handler through its
 * suffix visit and then hands over to the parent's paint for the contents.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the complex element compensationHandler.
 */
public class CCompensationHandler extends CObjComplexTopBottom {

	public CCompensationHandler(int id) {
		super();
		setId_Object(id);
		mytype.setCompensationHandler();
		mycolor = CDefineGraphics.COMPENSATION_HANDLER_COLOR;
		mystroke = new MyStroke(5f, true);
	}

	public void defineNode(MyFrame frame, CMainObject mainObject) {
	}

	/**
	 * Once any child is present, every type is refused. With none, only activity type codes pass,
	 * so a catch or another handler cannot go in.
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
		if ((code_ok = visitor.visitPrefixCompensationHandler(this)) < 0) return code_ok;
		if ((code_ok = super.generateCode(visitor, tree_level + 1)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixCompensationHandler(this)) < 0) return code_ok;
		return 1;
	}

	/**
	 * Only a multi-selected object is copied, with its multi-selected children.
	 */
	public Object clone() {
		// Children outside the multi-selection are dropped. The loop stops at the first null slot,
		// so the children must be packed from index 0.
		if (!isMultiSelected)
			return null;
		CCompensationHandler copy = new CCompensationHandler(0);
		cloneStandardAttributes(copy);
		for (int i = 0; children[i] != null; i++)
			if (children[i].isMultiSelected)
				copy.insertActivityByLast((CGraphObject) children[i].clone());
		return copy;
	}

	public String toString() {
		return "<compensationHandler>";
	}

	public void paint(Visitor visitor) {
		visitor.visitSuffixCompensationHandler(this);
		super.paint(visitor);
	}
}
