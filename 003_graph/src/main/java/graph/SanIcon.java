package graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/** This class defines icons which can be softly loaded.
 * It also manages a cache of already loaded icons.
 */
public class SanIcon {
	private final String RCSId = "@(#) $Id: SanIcon.java,v 1.5 2004/10/28 09:28:27 devuser Exp $";
	/* debug */
	private final static Class dbgClass = SanIcon.class;
	public final static int SMALL_ICON = 1;
	public final static int BIG_ICON = 2;
	/** A default filter to display a ImageIcon in gray scales, remapped onto a given color. */
	static public GSFilter DefaultGSFilter = new GSFilter();
	/** The icons catalog. */
	private static Hashtable icons = new Hashtable();
	/** true when running in a applet
	 */
	public static boolean isInApplet = false;

	/** This method allows to get the right icon from it name, i.e. if that icon has already been used, it returns the same ImageIcon.
	 * @param imageName The name of the icon image file.
	 * @return The ImageIcon if any, null if it cannot load the icon. In that case, an error is reported !
	 */
	public static ImageIcon getIcon(String imageName) {
		TopoTrace.debug(dbgClass, "getIcon", imageName);
		if (imageName == null) return null;
		// Cache key for a plain icon is its file name alone. Filtered and combined icons use the
		// longer keys built below.
		ImageIcon icon = (ImageIcon)icons.get(imageName);
		if (icon != null) {
			// Already loaded
			return icon;
		}
		icon = loadIcon(imageName);
		// Failed loads are not cached, so each later request for the same name tries again and
		// reports the error again.
		if (icon != null) {
			icons.put(imageName, icon);
		}
		return icon;
	}
	/** This method allows to get the right combined icon from its names i.e. if that icon has already been used, it returns the same ImageIcon.
	 * @param imageName1 The name of the first icon image file.
	 * @param imageName2 The name of the second icon image file, placed to the right of the first one.
	 * @return The ImageIcon if any, null if it cannot load the icon. In that case, an error is reported !
	 */
	public static ImageIcon getIcon(String imageName1, String imageName2) {
		return getIcon(imageName1, imageName2, null, null, Color.white);
	}
	/** This method gets the right filtered icon from it name, i.e. if that icon has already been used, it returns the same ImageIcon.
	 * @param filter The ImageFilter to apply to the icon.
	 * @param imageName The name of the icon image file.
	 * @return The ImageIcon if any, null if it cannot load the icon. In that case, an error is reported !
	 */
	public static ImageIcon getIcon(String imageName, ImageFilter filter) {
		if (imageName == null) return null;
		if (filter == null) return getIcon(imageName);
		// The key depends on the filter's toString(). Two filters that print the same text share
		// one cached icon.
		String iconName = imageName + "." + filter;
		ImageIcon icon = (ImageIcon)icons.get(iconName);
		if (icon != null) {
			// Already loaded
			return icon;
		}
		TopoTrace.debug(dbgClass, "getIcon", "build new icon="+iconName);
		ImageIcon imageIcon = getIcon(imageName);
		// The unfiltered base icon is fetched through the cache first, so it is loaded only once
		// for all of its filters.
		if (imageIcon == null) return null;
		Image filteredImg = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(imageIcon.getImage().getSource(), filter));
		icon = new ImageIcon(filteredImg);
		icons.put(iconName, icon);
		return icon;
	}
	/** This method allows to get the right combined icon from its names i.e. if that icon has already been used, it returns the same ImageIcon.
	 * @param imageName1 The name of the first icon image file.
	 * @param imageName2 The name of the second icon image file, placed to the right of the first one.
	 * @param filter1 The ImageFilter to apply to the first icon.
	 * @param filter2 The ImageFilter to apply to the second icon.
	 * @param background The paint of the background
	 * @return The ImageIcon if any, null if it cannot load the icon. In that case, an error is reported !
	 */
	public static ImageIcon getIcon(String imageName1, String imageName2, ImageFilter filter1, ImageFilter filter2, Paint background) {
		// Unlike the single-name variant, null filters are valid here. They give keys ending in
		// ".null", and getIcon(name, null) returns the unfiltered icon.
		if (imageName1 == null || imageName2 == null) return null;
		String icon1Name = imageName1 + "." + filter1;
		String icon2Name = imageName2 + "." + filter2;
		// The key covers both names, both filters and the background paint. Changing any one of
		// them builds a new combined image.
		String iconName = icon1Name+"+"+icon2Name+"/"+background;
		ImageIcon combinedIcon = (ImageIcon)icons.get(iconName);
		if (combinedIcon != null) {
			// already loaded
			return combinedIcon;
		}
		TopoTrace.debug(dbgClass, "getIcon", "build new icon="+iconName);
		// We must combine
		ImageIcon icon1 = getIcon(imageName1, filter1);
		ImageIcon icon2 = getIcon(imageName2, filter2);
		if (icon1 == null || icon2 == null) return null;
		int icon1Width = icon1.getIconWidth();
		int icon2Width = icon2.getIconWidth();
		int icon1Height = icon1.getIconHeight();
		int icon2Height = icon2.getIconHeight();
		int iconWidth = icon1Width + icon2Width;
		// Example: icons 16x16 and 24x12 give a 40x16 image. The second icon is offset (16-12)/2 =
		// 2 pixels down.
		int iconHeight = Math.max(icon1Height, icon2Height);
		// TYPE_BYTE_INDEXED limits the combined image to an indexed palette.
		BufferedImage bufImg = new BufferedImage(iconWidth, iconHeight, BufferedImage.TYPE_BYTE_INDEXED);
		Graphics2D g2d = (Graphics2D)bufImg.getGraphics();
		g2d.setPaint(background);
		g2d.fillRect(0 , 0, iconWidth, iconHeight);
		// The first icon is always drawn at the top. Only the second icon is centred vertically,
		// and only when it is the shorter one.
		g2d.drawImage(icon1.getImage(), 0 , 0, null);
		g2d.drawImage(icon2.getImage(), icon1Width , Math.max(0, icon1Height - icon2Height)/2, null);
		combinedIcon = new ImageIcon(bufImg);
		icons.put(iconName, combinedIcon);
		return combinedIcon;
	}
	/** Loads an ImageIcon, from the JAR when in an applet, from the system resources otherwise.
	 * @param imageName The name of the icon image file.
	 * @return The ImageIcon if any, null if it cannot load the icon. In that case, an error is reported !
	 */
	private static ImageIcon loadIcon(String imageName) {
		TopoTrace.debug(dbgClass, "loadIcon", "==> imageName="+imageName);
		URL imURL;
		ImageIcon icon;
		if (isInApplet) {
			// Applet lookup is relative to this class with a leading "/images/" path. The other
			// branch uses the system class loader with "graph/images/".
			Image image = getImageFromJAR("/images/" + imageName);
			if (image == null) {
				TopoTrace.error("ERR_NoSuchResource "+imageName);
				TopoTrace.debug(dbgClass, "loadIcon", "<== (null)");
				return null;
			}
			TopoTrace.debug(dbgClass, "loadIcon", "<== ");
			icon = new ImageIcon(image);
		} else {
			imURL = ClassLoader.getSystemResource("graph/images/" + imageName);
			if (imURL == null) {
				TopoTrace.error("ERR_NoSuchResource "+imageName);
				TopoTrace.debug(dbgClass, "loadIcon", "<== (null)");
				return null;
			}
			TopoTrace.debug(dbgClass, "loadIcon", "<== ");
			icon = new ImageIcon(imURL);
		}
		return icon;
	}
	/** gets an Image from the Jar file of the plugin
	* @param fileName Name of the file
	* @return an Image object
	*/
	public static Image getImageFromJAR(String fileName) {
		TopoTrace.debug(dbgClass, "getImageFromJAR", "fileName");
		if (fileName == null) return null;
		Image image = null;
		Object buffer = null;
		Object object = null;
		InputStream fIS = SanIcon.class.getResourceAsStream(fileName);
		if (fIS == null) return null;
		try {
			// available() only sizes the read chunk. The bytes are collected in a growing
			// stream, so the whole resource is kept.
			int contentLength = fIS.available();
			byte[] temp = new byte[Math.max(contentLength, 1024)];
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			do {
				// The loop stops at end of stream (-1). All the bytes copied become the
				// image data.
				contentLength = fIS.read(temp);
				if (contentLength > 0) {
					out.write(temp, 0, contentLength);
				}
			} while (contentLength >= 0);
			buffer = out.toByteArray();
			image = Toolkit.getDefaultToolkit().createImage((byte[])buffer);
		} catch (Exception e) {
			TopoTrace.error("ERR_InternalError "+e);
		}
		return image;
	}
}
