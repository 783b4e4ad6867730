package org.objectweb.zenflow.layout;

/**
 * Place and size of one component in an AbsoluteLayout, in pixels from the container's top left
 * inner corner. A width or height of 0 or less means the component's preferred size.
 */
public class AbsoluteLayoutConstraints implements Cloneable {

	public int x;
	public int y;
	public int width;
	public int height;

	/**
	 * All zero: the top left inner corner, at the preferred size.
	 */
	public AbsoluteLayoutConstraints() {
	}

	public AbsoluteLayoutConstraints(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * All fields are ints, so the copy is independent of this one.
	 */
	public Object clone() {
		return new AbsoluteLayoutConstraints(x, y, width, height);
	}
}
