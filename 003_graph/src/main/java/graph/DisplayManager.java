/*
 * Sizes, places and hit-tests the icon and label of one graph item, leaving setLocation and paint
 * to subclasses. A caller runs layout, which copies the zoom scale from the item's adapter and
 * rebuilds the cached icon and label images only when their done flags are cleared. It then stacks
 * the icon and label by orientation into a core box, whose size becomes w and h. Paints and colors
 * are resolved on each call through fallback chains: the per-item value, then a shared static
 * default where one exists, then the adapter's value. All layout results sit in protected fields
 * that subclasses read when painting.
 */
package graph;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;

abstract public class DisplayManager {
	public final String RCSId = "@(#) $Id: DisplayManager.java,v 1.5 2004/12/10 11:27:18 devuser Exp $";
	
	protected GraphItem graphItem;

	// =======================================================================
	// managed views
	static protected int ShapeMargin = 3;
	protected int coreMargin = 2;			// margin (for border + roundness)
	/**
	 * Recomputed on every phase-0 layout from coreMargin and the current scale, with an int cast:
	 * 2 at scale 1.5 gives 3, and at scale 0.4 gives 0.
	 */
	protected int scaledCoreMargin = coreMargin;

	// =======================================================================
	// orientation
	public static final int CENTER	= 0;
	public static final int NORTH	= 1;
	public static final int SOUTH	= 2;
	public static final int EAST	= 3;
	public static final int WEST	= 4;
	/**
	 * Holds one of CENTER, NORTH, SOUTH, EAST or WEST; CENTER and NORTH both put the icon above
	 * the label.
	 */
	protected int orientation;
		
	// =======================================================================
	// item parameters
	protected Paint background = null;
	/**
	 * When set, this overrides the item background in getBackground and the label backdrop in
	 * getLabelPaint.
	 */
	protected Paint contextBackground = null;

	/**
	 * Holds the adapter scale seen at the last layout; a mismatch triggers a full icon and label
	 * relayout.
	 */
	protected double scale = 1;

	// =======================================================================
	// layout results
	protected int x = 0;
	protected int y = 0;
	protected int w = 0;
	protected int h = 0;

	/**
	 * These give the core box size and its offset from x,y; this class never writes coreDX or
	 * coreDY, so they stay 0 unless a subclass sets them.
	 */
	protected int coreW = 0;
	protected int coreH = 0;
	protected int coreDX = 0;
	protected int coreDY = 0;
		
	/**
	 * Label and icon sizes are in scaled pixels, and their offsets are relative to the core box's
	 * top-left corner.
	 */
	protected int labelW = 0;
	protected int labelH = 0;
	protected int labelDX = 0;
	protected int labelDY = 0;

	protected int iconW = 0;
	protected int iconH = 0;
	protected int iconDX = 0;
	protected int iconDY = 0;
		
	// =======================================================================
	// states
	protected boolean pinned = false;
	/**
	 * Set while the pointer hovers the item; EdgeDisplay draws an extra outline when it is true.
	 */
	protected boolean fliedOver = false;
	protected boolean lastFliedOver = false;
	protected boolean dragged = false;

	// =======================================================================
	// appearance parameters
	public static Color itemLabelColor = null;
	/**
	 * These are shared by every display as the fallback when its own labelColor or fontColor is
	 * null.
	 */
	public static Color itemFontColor = null;
	
	protected Color labelColor = null;
	protected Color fontColor = null;
	protected Stroke periStroke = null;
	protected Color periColor = null;
	/**
	 * When true, getBackground returns the canvas background during blink phase 0, so the item
	 * alternately merges into the canvas.
	 */
	protected boolean backgroundBlink = false;
	
	/**
	 * These are the label size policies read from the adapter and applied in layoutLabel; any
	 * other value shows the label in full.
	 */
	public final static int LABEL_FULL = 0;
	public final static int LABEL_TRUNCATED = 1;
	public final static int LABEL_CONTRACTED = 2;

	// =======================================================================
	// scaled local images
	protected Image scaledLabelImg = null;
	/**
	 * Images from the last layout, already resized to the current scale, which paint draws without
	 * further scaling.
	 */
	protected Image scaledIconImg = null;

	// =======================================================================
	// layout work flow
	public boolean iconLayoutDone = false;
	/**
	 * Cached-layout flags; clearing one makes the next phase-0 layout rebuild that image, and
	 * layout clears both when the scale changes.
	 */
	public boolean labelLayoutDone = false;
	/**
	 * A global switch, shared by all displays, that makes EdgeDisplay outline the item shape.
	 */
	static public boolean showPerimeter = false;
	
	// =======================================================================

	public DisplayManager(GraphItem graphItem) {
		this.graphItem = graphItem;
	}

	public abstract boolean getShowIcon();
	public abstract boolean getShowLabel();

	// =======================================================================
	
	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}
	public boolean getPinned() {
		return(pinned);
	}
	
	public void setFliedOver(boolean fliedOver) {
		this.fliedOver = fliedOver;
	}

	public void setDragged(boolean dragged) {
		this.dragged = dragged;
	}
	
	// =======================================================================

	public void setBackground(Paint background) {
		this.background = background;
	}

	public void setContextBackground(Paint contextBackground) {
		this.contextBackground = contextBackground;
	}

	/**
	 * Returns the adapter background during blink phase 0; otherwise it returns the first non-null
	 * of the context background, the own background and the adapter background. For example, with
	 * blink off, no context background and a red background, red is returned.
	 */
	public Paint getBackground() {
		Paint p = null;
		
		TopoTrace.debug(this, "getBackground", "==> graphItem="+graphItem);	
		
		if (backgroundBlink && (graphItem.graphAdapter.getBlinkPhase() == 0)) {
			// item is blinking in contrast (when blink phase is 0)
			p = graphItem.graphAdapter.getBackground();
		} else {
			p = contextBackground;
			TopoTrace.debug(this, "getBackground", "contextBackground="+p);	
			if (p == null) {
				p = background;
				TopoTrace.debug(this, "getBackground", "background="+p);	
				if (p == null) { 
					p = graphItem.graphAdapter.getBackground();
					TopoTrace.debug(this, "getBackground", "graphAdapter.getBackground="+p);					
				}
			}
		}
		TopoTrace.debug(this, "getBackground", "<== p="+p);	
		return(p);
	}

	public void setBackgroundBlink(boolean backgroundBlink) {
		this.backgroundBlink = backgroundBlink;
	}

	public void setPerimeter(Stroke periStroke, Color periColor) {
		this.periStroke = periStroke;
		this.periColor = periColor;
	}

	// =======================================================================

	public void setLabelColor(Color labelColor) {
		this.labelColor = labelColor;
	}

	/**
	 * Picks the backdrop of the label image as the first non-null of the context background,
	 * labelColor, the static itemLabelColor and the adapter background.
	 */
	public Paint getLabelPaint() {
		Paint p = null;
		
		TopoTrace.debug(this, "getLabelPaint", "==> graphItem="+graphItem);	
		
		p = contextBackground;
		TopoTrace.debug(this, "getLabelPaint", "contextBackground="+p);	
		
		if (p == null) {
			p = labelColor;
			TopoTrace.debug(this, "getLabelPaint", "labelColor="+p);
			if (p == null) {
				p = itemLabelColor;
				TopoTrace.debug(this, "getLabelPaint", "itemLabelColor="+p);	
				if (p == null) {
					p = graphItem.graphAdapter.getBackground();
					TopoTrace.debug(this, "getLabelPaint", "graphAdapter.getBackground="+p);					
				}
			}
		}
		TopoTrace.debug(this, "getLabelPaint", "<== p="+p);	
		return(p);
	}

	// =======================================================================

	public void setFontColor(Color fontColor) {
		this.fontColor = fontColor;
	}

	/**
	 * Uses the own fontColor, then the static itemFontColor, then the adapter's font color.
	 */
	public Color getFontColor() {
		Color c;
		
		if (fontColor != null) {	
			c = fontColor;
		} else if (itemFontColor != null) {
			c = itemFontColor;
		} else {
			c = graphItem.graphAdapter.getFontColor();
		}
		return(c);
	}
	
	/**
	 * Policy and sizes come from the adapter, so all items of one graph share them.
	 */
	public int getLabelSizePolicy() {
		return(graphItem.graphAdapter.itemLabelSizePolicy);
	}

	public int getLabelMaxSize() {
		return(graphItem.graphAdapter.itemLabelMaxSize);
	}	

	public int getLabelPrefixSize() {
		return(graphItem.graphAdapter.itemLabelPrefixSize);
	}	

	public int getLabelSuffixSize() {
		return(graphItem.graphAdapter.itemLabelSuffixSize);
	}	

	// =======================================================================

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public int getOrientation() {
		return(orientation);
	}
	
	// =======================================================================

	public int getX() {
		return(x);
	}

	public int getY() {
		return(y);
	}

	public int getW() {
		return(w);
	}

	public int getH() {
		return(h);
	}

	public int getXmax() {
		return(x + w);
	}

	public int getYmax() {
		return(y + h);
	}

	// =======================================================================

	public void layout(Graphics g, int phase) {
		// Any phase but 0 leaves all sizes and images as they are.
		if (phase != 0) return;
		
		TopoTrace.debug(this, "layout", "==> phase="+phase+" graphItem="+graphItem);

		// The scale field of a node group is not synced here, so an adapter zoom does not
		// invalidate its cached images.
		if (!(graphItem instanceof GraphNodeGroup)) {
			if (this.scale != graphItem.graphAdapter.scale) {
				this.scale = graphItem.graphAdapter.scale;
				// redo layouts
				iconLayoutDone = false;
				labelLayoutDone = false;
			}
		}
		
		scaledCoreMargin = (int) (coreMargin * scale);
		
		// Icon and label must be sized before layoutWithOrientation, which reads iconW, iconH,
		// labelW and labelH.
		if (!iconLayoutDone) layoutIcon(g);
		if (!labelLayoutDone) layoutLabel(g);
		layoutWithOrientation(orientation);
	}
	
	/**
	 * Builds the label text under the adapter's size policy, renders it into an image, records its
	 * scaled size and stores the resized image in scaledLabelImg.
	 */
	public void layoutLabel(Graphics g) {
		TopoTrace.debug(this, "layoutLabel", "==> graphItem="+graphItem);
		
		// =============================

		String label = graphItem.getLabel();
		// The flag is set before any work, so an exception below is not retried on the next
		// layout.
		labelLayoutDone = true;
		
		if (label != null) {
			
			// =============================
			// compute label
			String labelStr = null;
			
			int labelMaxSize = getLabelMaxSize();
			
			switch(getLabelSizePolicy()) {
			case LABEL_FULL:
				labelStr = label;
				break;
			case LABEL_TRUNCATED:
				// For example, "ABCDEFGH" with max 5 becomes "ABCDE".
				if (label.length() > labelMaxSize) {
					// truncated
					labelStr = label.substring(0, labelMaxSize);
				} else {
					// full
					labelStr = label;
				}
				break;
			case LABEL_CONTRACTED:
				int labelPrefixSize = getLabelPrefixSize();
				int labelSuffixSize = getLabelSuffixSize();
				
				// Keeps a prefix and a suffix around "...": "ABCDEFGH" with max 5, prefix 2 and
				// suffix 3 gives "AB...FGH", so the result length is prefix plus suffix plus 3 and
				// is not bounded by max. Math.min keeps both substrings in range when a part is
				// longer than the label.
				if (label.length() > labelMaxSize) {
					// contracted
					String prefix = label.substring(0, Math.min(labelPrefixSize, label.length()));
					String suffix = label.substring(label.length() - Math.min(labelSuffixSize, label.length()), label.length());
				
					labelStr = prefix + "..." + suffix;
				} else {
					// full
					labelStr = label;
				}
				break;
			default:
				labelStr = label;
				break;
			}
			
			// =============================
			// layout label size
		
			BufferedImage labelImg = createTextImage(g, labelStr, getLabelPaint(), GraphConstants.LabelFont, getFontColor(), false);
			// The size is taken from the unscaled image drawn with the label font; zero sizes are
			// raised to 1 so that getScaledInstance gets positive values.
			labelW = labelImg.getWidth();
			labelH = labelImg.getHeight();
			if (labelW <= 0) labelW = 1;
			if (labelH <= 0) labelH = 1;
		
			// =============================
			// rescale
		
			labelW *= scale;
			labelH *= scale;		
			// The compound assignment casts back to int by truncation: a 60-pixel label is 30 at
			// scale 0.5, and at scale 0.01 it is 0, which is then raised to 1.
			if (labelW <= 0) labelW = 1;
			if (labelH <= 0) labelH = 1;

			// =============================
			// rescale local images
			if (scale != 1) {
				scaledLabelImg = labelImg.getScaledInstance(labelW, labelH, Image.SCALE_SMOOTH);
			} else {
				scaledLabelImg = labelImg;
			}
		} else {
			// no label
			labelW = 0;
			labelH = 0;
		}
	}

	/**
	 * Reads the item icon, stores its scaled size and keeps the resized image in scaledIconImg;
	 * unlike the label, the sizes are multiplied only when the scale differs from 1.
	 */
	public void layoutIcon(Graphics g) {
		TopoTrace.debug(this, "layoutIcon", "==> graphItem="+graphItem);
		
		// =============================

		iconLayoutDone = true;
		
		ImageIcon ii = graphItem.getIcon();

		if (ii != null)  {
			// =============================
			// icon size
			iconW = ii.getIconWidth();
			iconH = ii.getIconHeight();
			if (iconW <= 0) iconW = 1;
			if (iconH <= 0) iconH = 1;
			
			// =============================
			// rescale
			if (scale != 1) {
				iconW *= scale;
				iconH *= scale;
				if (iconW <= 0) iconW = 1;
				if (iconH <= 0) iconH = 1;
				scaledIconImg = ii.getImage().getScaledInstance(iconW, iconH, Image.SCALE_SMOOTH);
			}  else {
				scaledIconImg = ii.getImage();
			}
			TopoTrace.debug(this, "layoutIcon", "<==");
		} else {
			// no icon
			iconW = 0;
			iconH = 0;
		}
	}

	/**
	 * Stacks icon and label into the core box and copies its size into w and h. With NORTH, a
	 * 32x32 icon and a 60x14 label give a 60x46 core with iconDX 30-16=14, labelDX 0 and labelDY
	 * 32. SOUTH swaps the vertical order, EAST puts the label left of the icon and WEST puts the
	 * icon left of the label, and the smaller part is centered on the cross axis.
	 */
	protected void layoutWithOrientation(int orientation) {
		
		// Visibility is asked of the item's display object; a hidden part adds nothing to the core
		// even when its size was computed.
		if (graphItem.display.getShowIcon()) {
			if (graphItem.display.getShowLabel()) {
				switch(orientation) {
				case CENTER:
				case NORTH:
					coreW = Math.max(iconW, labelW);
					coreH = iconH + labelH;
					if (iconW < labelW) {
						iconDX = coreW/2 - iconW/2;
						labelDX = 0;
					} else {
						iconDX = 0;
						labelDX = coreW/2 - labelW/2;
					}
					iconDY = 0;
					labelDY = iconH;
					break;

				case SOUTH:
					coreW = Math.max(iconW, labelW);
					coreH = iconH + labelH;
					if (iconW < labelW) {
						iconDX = coreW/2 - iconW/2;
						labelDX = 0;
					} else {
						iconDX = 0;
						labelDX = coreW/2 - labelW/2;
					}
					iconDY = labelH;
					labelDY = 0;
					break;
	
				case EAST:
					// With EAST, a 16x16 icon and a 40x20 label give a 56x20 core with iconDY
					// 10-8=2 and iconDX 40.
					coreW = iconW + labelW;
					coreH = Math.max(iconH, labelH);
					if (iconH < labelH) {
						iconDY = coreH/2 - iconH/2;
						labelDY = 0;
					} else {
						iconDY = 0;
						labelDY = coreH/2 - labelH/2;
					}
					iconDX = labelW;
					labelDX = 0;
					break;

				case WEST:
					coreW = iconW + labelW;
					coreH = Math.max(iconH, labelH);
					if (iconH < labelH) {
						iconDY = coreH/2 - iconH/2;
						labelDY = 0;
					} else {
						iconDY = 0;
						labelDY = coreH/2 - labelH/2;
					}
					iconDX = 0;
					labelDX = iconW;
					break;

				// An unknown orientation keeps the core size and the offsets from the previous
				// layout.
				default:
					break;
				}
			} else {
				coreW = iconW;
				coreH = iconH;
				iconDX = 0;
				iconDY = 0;
			}
		} else if (graphItem.display.getShowLabel()) {
			coreW = labelW;
			coreH = labelH;
			labelDX = 0;
			labelDY = 0;
		} else {
			coreW = 0;
			coreH = 0;
		}
		// the default is the core
		w = coreW;
		h = coreH;
	}
	
	public abstract void setLocation(int x, int y, int orientation);

	// =======================================================================

	public abstract void paint(Graphics g);
	

	/**
	 * The bounds are inclusive on all four edges, so an item of width w accepts w+1 x values; a
	 * hidden item never matches.
	 */
	public boolean contains(int x, int y) {
		if (graphItem.isHidden()) return(false);
		if ((x >= this.x) && (x <= this.x + this.w) && (y >= this.y) && (y <= this.y + this.h)) {
			return(true);
		} else {
			return(false);
		}
	}
	
	/**
	 * Returns this item only for points accepted by contains; EdgeDisplay widens the hit area with
	 * its shapes.
	 */
	public GraphItem getItemAt(int x, int y) {
		if (graphItem.isHidden()) return(null);
		if (contains(x,y)) {
			return(graphItem);
		} else {
			return(null);
		}		
	}

	// =======================================================================

	public static BufferedImage createTextImage(Graphics graphics, String text, Paint background, Font font, Color color, boolean debug) {
		TopoTrace.debug(DisplayManager.class, "createTextImage", "==>");
		// Metrics come from the caller's Graphics, not from the image, so the sizes follow that
		// context's font rendering.
		FontMetrics fm = graphics.getFontMetrics(font);
		int h = fm.getAscent() + fm.getDescent();
		int w = 0;
		int wAcc = 0;
		
		if (text == null) text = ""; 
		  
		StringTokenizer tok = new StringTokenizer(text, "\n");
		String[] s = new String[tok.countTokens()];
		int i = 0;
		while(tok.hasMoreTokens()) {
			s[i] = tok.nextToken();
			w = Math.max(w, 2 + fm.stringWidth(s[i]));
			wAcc += h;
			i++;
		}

		// Empty or null text yields a 1x1 image, since a BufferedImage needs a positive width and
		// height.
		if (w == 0) w = 1;
		if (wAcc == 0) wAcc = 1;

		// TYPE_BYTE_INDEXED maps colors onto a fixed palette, so the background paint and the text
		// color may be approximated.
		BufferedImage img = new BufferedImage(w, wAcc, BufferedImage.TYPE_BYTE_INDEXED);
		Graphics2D g = (Graphics2D) img.getGraphics();
		g.setPaint(background);
		g.fillRect(0,0,w,wAcc);
		g.setFont(font);
		g.setColor(color);
		// The first baseline sits at the ascent and each line moves down by one line height; x=1
		// takes one pixel of the two-pixel padding on the left.
		int wStr = fm.getAscent();
		for (i = 0 ; i < s.length ;  i++) {
			g.drawString(s[i], 1, wStr);
			wStr += h;
		}
		
		if (debug) {
			// draw a rectangle at the border
			g.drawRect(0,0,w - 1, wAcc - 1);
		}
		TopoTrace.debug(DisplayManager.class, "createTextImage", "<==");
		return(img);
	}

	// =======================================================================

}
