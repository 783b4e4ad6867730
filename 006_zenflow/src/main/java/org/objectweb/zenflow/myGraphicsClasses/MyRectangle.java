package org.objectweb.zenflow.myGraphicsClasses;

/**
 * AWT independent rectangle: the place and size given to an object when it is laid out.
 */
public class MyRectangle {

	/**
	 * No setters, so a rectangle keeps the values it was built with.
	 */
	private int x, y, width, height;

	public MyRectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
