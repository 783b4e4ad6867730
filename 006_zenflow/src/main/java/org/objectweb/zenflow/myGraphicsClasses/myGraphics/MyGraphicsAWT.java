/*
 * Wraps one Graphics2D and forwards each drawing call to it, so the graphic objects never depend
 * on AWT directly. Colors, fonts and icons pass through the AWT adapter classes on each call. The
 * stroke is the only state kept here, because getStroke must return the MyStroke the caller set.
 * The font metric calls read the font currently set on g, so setFont has to come before any
 * measuring.
 */
package org.objectweb.zenflow.myGraphicsClasses.myGraphics;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Image;

import org.objectweb.zenflow.myGraphicsClasses.MyColor;
import org.objectweb.zenflow.myGraphicsClasses.MyColorAWT;
import org.objectweb.zenflow.myGraphicsClasses.MyFont;
import org.objectweb.zenflow.myGraphicsClasses.MyFontAWT;
import org.objectweb.zenflow.myGraphicsClasses.MyImageAWT;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;

/**
 * MyGraphics drawing on an AWT Graphics2D.
 */
public class MyGraphicsAWT extends MyGraphics {

	private Graphics2D g;
	/**
	 * Reported by getStroke until setStroke is first called; it is not pushed onto g here.
	 */
	private MyStroke stroke = new MyStroke(1.0F);

	public MyGraphicsAWT(Graphics2D g) {
		this.g = g;
	}

	public Graphics2D getAWT() {
		return g;
	}

	public void setColor(MyColor color) {
		g.setColor(MyColorAWT.getAWT(color));
	}

	public void setFont(MyFont font) {
		g.setFont(MyFontAWT.getAWT(font));
	}

	public void setStroke(MyStroke stroke) {
		// The MyStroke is remembered as well as applied, because a BasicStroke cannot be turned
		// back into one.
		this.stroke = stroke;
		// An advanced stroke has round ends and joins, a plain one the AWT defaults.
		if (stroke.isAdvanced())
			g.setStroke(new BasicStroke(stroke.getLineWidth(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		else
			g.setStroke(new BasicStroke(stroke.getLineWidth()));
	}

	public MyStroke getStroke() {
		return stroke;
	}

	public void setAlpha(float alpha) {
		// AlphaComposite.getInstance rejects values outside 0 to 1, so alpha is clamped first: 1.5
		// becomes 1 and -0.2 becomes 0. SRC_OVER blends new drawing over what is already there.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0f, Math.min(1f, alpha))));
	}

	public int getStringWidth(String text) {
		// Null text is measured as an empty string, which is 0 wide.
		return g.getFontMetrics().stringWidth(text == null ? "" : text);
	}

	public int getHeightFontMetric() {
		// The full line height of the current font: ascent plus descent plus leading.
		return g.getFontMetrics().getHeight();
	}

	public int getAscentFontMetric() {
		return g.getFontMetrics().getAscent();
	}

	public int getLeadingFontMetric() {
		return g.getFontMetrics().getLeading();
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	public void drawRect(int x, int y, int width, int height) {
		g.drawRect(x, y, width, height);
	}

	public void fillRect(int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}

	public void fill3DRect(int x, int y, int width, int height, boolean raised) {
		g.fill3DRect(x, y, width, height, raised);
	}

	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		g.drawArc(x, y, width, height, startAngle, arcAngle);
	}

	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		g.fillArc(x, y, width, height, startAngle, arcAngle);
	}

	public void drawPolygon(int[] x, int[] y, int points) {
		g.drawPolygon(x, y, points);
	}

	public void fillPolygon(int[] x, int[] y, int points) {
		g.fillPolygon(x, y, points);
	}

	public void drawString(String text, int x, int y) {
		// Null text draws nothing, which matches the zero width that getStringWidth gives it.
		if (text != null)
			g.drawString(text, x, y);
	}

	public void drawImage(String name, int x, int y) {
		// The icon is looked up by name on every call and drawn at its natural size, without an
		// ImageObserver.
		Image image = new MyImageAWT(name).getAWT().getImage();
		g.drawImage(image, x, y, null);
	}
}
