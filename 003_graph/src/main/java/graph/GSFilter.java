/*
 * Turns each pixel gray by averaging red, green and blue while keeping alpha;
 * canFilterIndexColorModel lets palette images be filtered through their color table.
 */
package graph;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

public class GSFilter extends RGBImageFilter {
  private final String RCSId = "@(#) $Id: GSFilter.java,v 1.2 2004/10/28 09:28:11 devuser Exp $";

  public GSFilter() {
	  canFilterIndexColorModel = true;
  }

  public int filterRGB(int x, int y, int rgb) {
	  // The integer average truncates, so pure red becomes gray 85.
	  Color color = new Color(rgb, true);

	  // intensity = (r+g+b)/3
	  int intensity = (color.getRed() + color.getGreen() + color.getBlue()) / 3;
	  // The alpha of the input pixel is kept.
	  color = new Color(intensity,intensity,intensity,color.getAlpha());

	  return color.getRGB();
  }

  public String toString() {
	  return "GS";
  }
}
