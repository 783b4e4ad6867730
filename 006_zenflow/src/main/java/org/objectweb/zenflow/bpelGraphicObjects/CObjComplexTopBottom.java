package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

/**
 * Base of the containers whose children stand side by side (flow, switch, pick, handlers, ...):
 * every child hangs between this container's opening node and its closing node, and the children
 * are stacked from top to bottom, 50 pixels apart, 50 pixels right of the opening node.
 */
public abstract class CObjComplexTopBottom extends CObjectComplex {

	public CObjComplexTopBottom() {
		super();
	}

	/**
	 * Each branch starts again at this container's opening node.
	 */
	protected double getNextLeftNodeX(CObjectComplex cObj) {
		return getX();
	}

	protected double getNextLeftNodeY(CObjectComplex cObj) {
		return getY();
	}

	/**
	 * All branches end at the closing node, which recolocate puts at the opening node's height.
	 */
	protected double getFinalRightNodeX() {
		return getX2();
	}

	protected double getFinalRightNodeY() {
		return getY2();
	}

	public void recolocate(MyRectangle r) {
		if (!isFolded) {
			setXY(r.getX(), r.getY());
			// The closing node's left edge lies one node box inside the right edge of the whole
			// object.
			setX2(r.getX() + object_width - node_width);
			setY2(getY());
			// Children start 50 pixels right of the opening node: with r.x 10 and node_width 80,
			// at 140.
			int current_x = r.getX() + node_width + 50;
			int current_y = r.getY();
			// The children array ends at its first null entry; every loop over it stops there.
			for (int i = 0; children[i] != null; i++) {
				// Lines are skipped, and a hidden complex node still takes its place in the stack.
				if ((children[i].isVisible() || children[i].isComplexNode()) && !children[i].isLine()) {
					children[i].recolocate(new MyRectangle(current_x, current_y, object_width, object_height));
					current_y = current_y + children[i].object_height + 50;
				}
			}
		} else {
			// Folded, both nodes coincide and no child is placed.
			setXY(r.getX(), r.getY());
			setX2(getX());
			setY2(getY());
		}
	}

	/**
	 * Open: two node boxes, 50, the widest child and 50 wide; as high as the children stacked with
	 * 50 between them (at least one node box). Folded: one node box.
	 */
	public void calculateDimension(MyGraphics g) {
		if (!isFolded) {
			node_width = g.getStringWidth(toString()) + 20;
			node_height = g.getHeightFontMetric() + 20;
			object_width = node_width * 2 + 50;
			object_height = 0;
			int child_width = 0;
			for (int i = 0; children[i] != null; i++) {
				if ((children[i].isVisible() || children[i].isComplexNode()) && !children[i].isLine()) {
					children[i].calculateDimension(g);
					object_height += children[i].getHeight() + 50;
					if (children[i].getWidth() > child_width)
						child_width = children[i].getWidth();
				}
			}
			object_width += child_width;
			if (child_width != 0) object_width += 50;
			if (object_height == 0) object_height = node_height;
			else object_height = object_height - 50;
		} else {
			object_width = g.getStringWidth(toString()) + 20;
			object_height = g.getHeightFontMetric() + 20;
			node_width = object_width;
			node_height = object_height;
		}
	}
}
