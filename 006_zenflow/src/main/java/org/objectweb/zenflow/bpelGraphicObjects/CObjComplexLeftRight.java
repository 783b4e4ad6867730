package org.objectweb.zenflow.bpelGraphicObjects;

/**
 * Base of the containers whose children run one after another (sequence, while, case, ...): the
 * connector after a child starts at that child's closing node, and the last one runs into this
 * container's closing node. The children are laid out left to right, as CObjectComplex does.
 */
public abstract class CObjComplexLeftRight extends CObjectComplex {

	public CObjComplexLeftRight() {
		super();
	}

	/**
	 * cObj is the child just passed; its X2 and Y2 are read as they stand, so its layout must
	 * already have set them.
	 */
	protected double getNextLeftNodeX(CObjectComplex cObj) {
		return cObj.getX2();
	}

	protected double getNextLeftNodeY(CObjectComplex cObj) {
		return cObj.getY2();
	}

	protected double getFinalRightNodeX() {
		return getX2();
	}

	protected double getFinalRightNodeY() {
		return getY2();
	}
}
