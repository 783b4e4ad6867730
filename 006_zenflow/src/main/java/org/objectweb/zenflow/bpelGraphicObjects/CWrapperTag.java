package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;

/**
 * A container that only wraps its children in one BPEL tag (getTagName), with no attributes of
 * its own; visitors handle all such tags through visitPrefixWrapperTag and visitSuffixWrapperTag.
 */
public abstract class CWrapperTag extends CObjComplexTopBottom {

	public CWrapperTag() {
		super();
	}

	/**
	 * Used for both the opening and the closing tag, so it must return the same name on each call.
	 */
	public abstract String getTagName();

	/**
	 * Children are visited one level deeper; a negative result is passed up, otherwise 1.
	 */
	public int generateCode(Visitor visitor, int tree_level) {
		setTreeLevel(tree_level);
		int code_ok;
		if ((code_ok = visitor.visitPrefixWrapperTag(this)) < 0) return code_ok;
		if ((code_ok = super.generateCode(visitor, tree_level + 1)) < 0) return code_ok;
		if ((code_ok = visitor.visitSuffixWrapperTag(this)) < 0) return code_ok;
		return 1;
	}

	public void paint(Visitor visitor) {
		visitor.visitSuffixWrapperTag(this);
		super.paint(visitor);
	}
}
