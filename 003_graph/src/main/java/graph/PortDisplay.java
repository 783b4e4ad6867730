package graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/** Defines an abstract display for GraphPort.
 * It concerns only ports that are on a periphery of their GraphNode. Ports inside GraphNode are handled by GraphAdapters.
 */
public abstract class PortDisplay extends DisplayManager {
	/**
	 * Revision identifier string kept in each instance. No code shown here reads it.
	 */
	public final String RCSId = "@(#) $Id: PortDisplay.java,v 1.5 2004/12/10 11:27:26 devuser Exp $";
	protected GraphPort graphPort;
	/* the X location of the connection */
	protected int xCnx;
	/* the Y location of the connection */
	protected int yCnx;
	/**
	 * Static default, shared by all ports. The getters below read the adapter's portLabelMaxSize
	 * instead, so changing this field does not affect them.
	 */
	public static int portLabelMaxSize = 6;

	/** Constructor.
	 * @param graphPort The GraphPort to display.
	 */
	public PortDisplay(GraphPort graphPort) {
		// The superclass keeps the item as graphItem. graphPort holds the same object under its
		// port type, so port methods can be called without a cast.
		super(graphPort);
		this.graphPort = graphPort;
	}
	/** Returns the X location of the connection. */
	public int getXcnx() {
		return xCnx;
	}
	/** Returns the Y location of the connection. */
	public int getYcnx() {
		return yCnx;
	}
	/** Specifies the way labels must be displayed (elided or not)
	 * @return LABEL_ELIDE_POLICY, LABEL_ELIDE_DOT, LABEL_ELIDE_PRE, LABEL_ELIDE_SUF, LABEL_ELIDE_PRESUF, LABEL_NO_ELIDE
	 */
	public int getLabelSizePolicy() {
		// Label policy and sizes are read from the adapter on every call. Every port of one
		// adapter therefore shares them, and a change to the adapter shows up at the next paint.
		return graphItem.graphAdapter.portLabelSizePolicy;
	}
	/** Specifies the limits at which a label is elided.
	 * @return A size expressed in number of characters.
	 */
	public int getLabelMaxSize() {
		return graphItem.graphAdapter.portLabelMaxSize;
	}
	/** Specifies the number of characters kept on the beginning of the label when it is elided.
	 * @return The number of character to keep.
	 */
	public int getLabelPrefixSize() {
		return graphItem.graphAdapter.portLabelPrefixSize;
	}
	/** Specifies the number of characters kept on the end of the label when it is elided.
	 * @return The number of character to keep.
	 */
	public int getLabelSuffixSize() {
		return graphItem.graphAdapter.portLabelSuffixSize;
	}
	/** Tells if icon must be shown.
	 * It takes into account various criteria (specific to the GraphPortDisplay and to the GraphPortAdapter) !
	 * @return true if the icon must be shown
	 */
	public boolean getShowIcon() {
		// The adapter switch and the item's own flag must both be true for the icon to show.
		return (graphItem.graphAdapter.showPortIcon && graphItem.getShowItemIcon());
	}
	/** Tells if label must be shown.
	 * It takes into account various criteria (specific to the GraphPortDisplay and to the GraphPortAdapter) !
	 * @return true if the label must be shown
	 */
	public boolean getShowLabel() {
		return (graphItem.graphAdapter.showPortLabel && graphItem.getShowItemLabel());
	}
	/** paints the displayItem on the given Graphics2D (swing graphic context)
	 * @param gCtx The graphic context
	 */
	public void paint(Graphics gCtx) {
		// A hidden port draws nothing at all, not even its background.
		if (graphPort.isHidden()) return;
		Graphics2D g2 = (Graphics2D)gCtx;
		g2.setPaint(getBackground());
		// The fill is one pixel larger than the rectangles drawn below, so it also covers the
		// pixels under their right and bottom outline.
		gCtx.fillRect(x, y, w+1, h+1);
		if (periStroke != null) {
			gCtx.setColor(periColor);
			g2.setStroke(periStroke);
			gCtx.drawRect(x, y, w, h);
		}
		// Overlays are drawn in this order: perimeter stroke, fly-over outline, grid outline. Each
		// later one paints over the earlier outline on the same rectangle.
		if (fliedOver) {
			gCtx.setColor(GraphConstants.FlyoverColor);
			g2.setStroke(GraphConstants.PlainStroke);
			gCtx.drawRect(x, y, w, h);
		}
		if (showPerimeter) {
			gCtx.setColor(Color.black);
			g2.setStroke(GraphConstants.GridStroke);
			gCtx.drawRect(x, y, w, h);
		}
		// Only the adapter flag is tested here, not getShowIcon(). The item's own show flags are
		// assumed to be reflected already in whether the scaled image exists.
		if (graphItem.graphAdapter.showPortIcon && scaledIconImg != null) gCtx.drawImage(scaledIconImg, x+coreDX+iconDX, y+coreDY+iconDY, null);
		if (graphItem.graphAdapter.showPortLabel && scaledLabelImg != null) gCtx.drawImage(scaledLabelImg, x+coreDX+labelDX, y+coreDY+labelDY, null);
	}
}
