/*
 * Base for drawable graph items that pairs an identity key and plain attributes (label, icon,
 * tooltip, user and custom objects, display flags) with a DisplayManager that holds geometry and
 * appearance. Most appearance setters forward to the display and do nothing while no display is
 * set. The geometry getters and layout read the display directly, so setDisplay must come before
 * them. An item is painted only after layout has run once, and items sort by key, with static
 * comparators available for the two coordinate types.
 */
package graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Paint;
import java.awt.Stroke;
import java.util.Comparator;

import javax.swing.ImageIcon;

public abstract class GraphItem implements Comparable {
    public final String RCSId = "@(#) $Id: GraphItem.java,v 1.5 2004/10/28 09:32:33 devuser Exp $";

    /**
     * A getable mnemo which identify the item.
     */
    protected String key;

    protected String label = null;

    protected ImageIcon icon = null;

    protected String toolTipText = "";

    /** Object attached to the item by user */
    protected Object userObject;

    /** Object attached to the item by custom */
    protected Object customObject;

    public DisplayManager display;

    public GraphAdapter graphAdapter;

    /**
     * Sole input to isHidden; a hidden item reports zero extents when the adapter is compact.
     */
    protected boolean underRetracted = false;

    /**
     * Set once layout has run and never cleared here; paint draws nothing until then.
     */
    protected boolean layoutDone = false;

    public boolean showItemIcon = true;

    public boolean showItemLabel = true;

    public static final int XCOORD = 1;

    public static final int YCOORD = 2;

    public GraphItem(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public void setGraphAdapter(GraphAdapter a) {
        this.graphAdapter = a;
    }

    /** getter of this.userObject */
    public Object getUserObject() {
        return this.userObject;
    }

    /** setter of this.userObject */
    public void setUserObject(Object o) {
        this.userObject = o;
    }

    /** getter of this.customObject */
    public Object getCustomObject() {
        return this.customObject;
    }

    /** setter of this.customObject */
    public void setCustomObject(Object o) {
        this.customObject = o;
    }

    public void setLabel(String p) {
        label = p;
        // Marks the display's label layout as not done so it is redone; with no display only the
        // field changes.
        if (display != null) {
            display.labelLayoutDone = false;
        }
    }

    public String getLabel() {
        return (label);
    }

    public void setIcon(ImageIcon p) {
        icon = p;
        // Same pattern as setLabel, but for the icon layout flag.
        if (display != null) {
            display.iconLayoutDone = false;
        }
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public void setToolTipText(String p) {
        this.toolTipText = p;
    }

    public String getToolTipText() {
        return (this.toolTipText);
    }

    public void setDisplay(DisplayManager d) {
        this.display = d;
    }

    public void setUnderRetracted(boolean b) {
        this.underRetracted = b;
    }

    public boolean isUnderRetracted() {
        return this.underRetracted;
    }

    public void setShowItemIcon(boolean b) {
        this.showItemIcon = b;
    }

    public boolean getShowItemIcon() {
        return this.showItemIcon;
    }

    public void setShowItemLabel(boolean b) {
        this.showItemLabel = b;
    }

    public boolean getShowItemLabel() {
        return this.showItemLabel;
    }

    public void setPinned(boolean b) {
        if (this.display != null) {
            display.setPinned(b);
        }
    }

    /**
     * Unlike setPinned, this reads display without a null check, so a display must be set first;
     * the same holds for getOrientation, getBackground, the geometry getters, layout and contains.
     */
    public boolean getPinned() {
        return this.display.getPinned();
    }

    public void setFliedOver(boolean b) {
        if (this.display != null) {
            display.setFliedOver(b);
        }
    }

    public void setDragged(boolean b) {
        if (display != null) {
            display.setDragged(b);
        }
    }

    public void setOrientation(int d) {
        if (display != null) {
            display.setOrientation(d);
        }
    }

    public int getOrientation() {
        return this.display.getOrientation();
    }

    public void setBackground(Paint p) {
        if (this.display != null) {
            display.setBackground(p);
        }
    }

    public void setContextBackground(Paint p) {
        if (this.display != null) {
            display.setContextBackground(p);
        }
    }

    public Paint getBackground() {
        return display.getBackground();
    }

    public void setBackgroundBlink(boolean b) {
        if (display != null) {
            display.setBackgroundBlink(b);
        }
    }

    public void setLabelColor(Color c) {
        if (display != null) {
            display.setLabelColor(c);
        }
    }

    public void setFontColor(Color c) {
        if (display != null) {
            display.setFontColor(c);
        }
    }

    public void setPerimeter(Stroke s, Color c) {
        if (this.display != null) {
            display.setPerimeter(s, c);
        }
    }

    public int getX() {
        return (display.getX());
    }

    public int getY() {
        return (display.getY());
    }

    public int getW() {
        return (display.getW());
    }

    public int getH() {
        return (display.getH());
    }

    /**
     * When the adapter is compact, a hidden item returns 0 so it adds nothing to the extent;
     * otherwise the display's value is used. graphAdapter must be set before calling.
     */
    public int getXmax() {
        if (this.graphAdapter.compact && isHidden()) {
            return (0);
        }
        return (display.getXmax());
    }

    public int getYmax() {
        if (this.graphAdapter.compact && isHidden()) {
            return (0);
        }
        return (display.getYmax());
    }

    /**
     * Delegates to the display for the given phase, then marks the item as laid out, which is what
     * enables paint.
     */
    public void layout(Graphics g, int phase) {
        display.layout(g, phase);
        layoutDone = true;
    }

    public void setLocation(int x, int y, int phase) {
        this.display.setLocation(x, y, phase);
    }

    public void paint(Graphics g) {
        if (display != null && layoutDone) {
            display.paint(g);
        }
    }

    /**
     * Only the underRetracted flag decides here; getXmax and getYmax consult this method.
     */
    public boolean isHidden() {
        if (underRetracted)
            return (true);
        return (false);
    }

    /**
     * default implementation
     */
    public boolean contains(int x, int y) {
        return (display.contains(x,y));
    }
    
	/**
	 * Asks the display which item lies at the point; null when no display is set.
	 */
	public GraphItem getItemAt(int x, int y){
	    if(this.display != null){
	        return(display.getItemAt(x, y));
	    }
	    return (null);
	}    

    /**
     * Returns a new comparator for XCOORD (1) or YCOORD (2) and null for any other type, so
     * callers must check before sorting with it.
     */
    public static Comparator getComparator(int type) {
        Comparator c = null;

        switch (type) {
        case GraphItem.XCOORD:
            c = new XComparator();
            break;
        case GraphItem.YCOORD:
            c = new YComparator();
            break;
        default:
            c = null;
        }
        return (c);

    }

    /** implements Comparable interface - based on keys */
    public int compareTo(Object o) {
        return this.key.compareTo(((GraphItem) o).getKey());
    }
}
