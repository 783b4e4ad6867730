/*
 * Mirrors a MyColor as an AWT-side color and converts either kind to java.awt.Color by copying the
 * red, green and blue components; the Color constructor rejects any component outside 0 to 255.
 */
package org.objectweb.zenflow.myGraphicsClasses;

import java.awt.Color;

/**
 * AWT adapter for colors.
 */


public class MyColorAWT extends MyColor{

    public MyColorAWT(MyColor myColor) {
	super(myColor.getRed(), myColor.getGreen(), myColor.getBlue());
    }

	public MyColorAWT(int red, int green, int blue) {
		super(red, green, blue);
	}

	public Color getAWT() {
		return new Color(red, green, blue);
	}

	/**
	 * @param myColor MyColor
	 * @return Color
	 */
	public static Color getAWT(MyColor myColor) {
		return new Color(myColor.getRed(), myColor.getGreen(), myColor.getBlue()); 
	}

    /**
     * @return MyColorAWT
     */
    public static MyColorAWT BLUE() {
        // The components are read from the AWT constant, so the result is 0, 0, 255.
        int red = Color.BLUE.getRed();
	    int green = Color.BLUE.getGreen();
		int blue = Color.BLUE.getBlue();
	    return new MyColorAWT(red, green, blue); 
    }

}
