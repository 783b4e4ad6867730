package org.objectweb.zenflow.myGraphicsClasses.myGraphics;

import org.objectweb.zenflow.myGraphicsClasses.MyColor;
import org.objectweb.zenflow.myGraphicsClasses.MyFont;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;

/**
 * AWT independent drawing surface: the graphic objects measure themselves and the viewer paints
 * them through it.
 */
public abstract class MyGraphics {

	public abstract void setColor(MyColor color);

	public abstract void setFont(MyFont font);

	public abstract void setStroke(MyStroke stroke);

	public abstract MyStroke getStroke();

	/**
	 * 1 draws opaque, 0 draws nothing.
	 */
	public abstract void setAlpha(float alpha);

	/**
	 * Width in pixels of text in the current font.
	 */
	public abstract int getStringWidth(String text);

	/**
	 * Line height of the current font: ascent, descent and leading.
	 */
	public abstract int getHeightFontMetric();

	/**
	 * Distance from the baseline up to the top of the characters.
	 */
	public abstract int getAscentFontMetric();

	public abstract int getLeadingFontMetric();

	public abstract void drawLine(int x1, int y1, int x2, int y2);

	public abstract void drawRect(int x, int y, int width, int height);

	public abstract void fillRect(int x, int y, int width, int height);

	public abstract void fill3DRect(int x, int y, int width, int height, boolean raised);

	/**
	 * In MyGraphicsAWT the angles are degrees, counterclockwise from 3 o'clock.
	 */
	public abstract void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle);

	public abstract void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle);

	public abstract void drawPolygon(int[] x, int[] y, int points);

	public abstract void fillPolygon(int[] x, int[] y, int points);

	/**
	 * In MyGraphicsAWT y is the baseline of the text, not its top.
	 */
	public abstract void drawString(String text, int x, int y);

	/**
	 * Draws the icon named name (icons/name.png) with its top left corner at (x,y).
	 */
	public abstract void drawImage(String name, int x, int y);
}
