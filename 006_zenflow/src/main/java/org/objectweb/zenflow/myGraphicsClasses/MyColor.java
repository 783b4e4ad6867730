/*
 * Holds three channel values exactly as given; the constructor does no range check, so any int
 * passes through to whatever converts the color.
 */
package org.objectweb.zenflow.myGraphicsClasses;

import java.io.Serializable;

/**
 * AWT independent color: three channels from 0 to 255.
 */
public class MyColor implements Serializable {

	protected int red;
	protected int green;
	protected int blue;

	public MyColor(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}
}
