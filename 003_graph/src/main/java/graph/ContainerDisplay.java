/*
 * Base display for a node that holds child items. It paints the node's box, its ports, and its
 * children when the container is expanded, followed by a limit and a toggle whose drawing
 * subclasses supply. setLocation moves the box and passes the position, shifted by subDX and
 * subDY, to the container's layout along with the phase. getItemAt resolves a point by checking,
 * in order, the core box, the toggle, each port and each child. If none matches but the point is
 * inside the container's area, it falls back to the container itself.
 */
package graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.ImageIcon;

public abstract class ContainerDisplay extends NodeDisplay {

  public final String RCSId = "@(#) $Id: ContainerDisplay.java,v 1.4 2004/10/28 09:32:19 sanmulti Exp $";

  /**
   * Kept with its concrete type so container calls such as getLayout, nbOfChildren and expanded
   * need no cast.
   */
  protected GraphContainer graphContainer;
  protected ImageIcon toggleImage;
  protected int toggleW, toggleH, subW, subH;
  protected int toggleDX, toggleDY, subDX, subDY;
  protected int LimitMargin = 5;
  protected Color limitColor = Color.black;
  protected Stroke limitStroke = GraphConstants.WideStroke;

  public ContainerDisplay(GraphContainer graphContainer) {
    super(graphContainer);
    this.graphContainer = graphContainer;

    // Set after the superclass constructor, so containers use a core margin of 5 whatever that
    // constructor chose.
    this.coreMargin = 5;
  }

  public void setLimitColor(Color color) { limitColor = color; }
  public void setLimitStroke(Stroke stroke) { limitStroke = stroke; }

  public void setLocation(int x, int y, int phase) {
    TopoTrace.debug(this, "setLocation", 
      "==> graphContainer=" + graphContainer + " x=" + x + " y=" + y + " phase=" + phase
    );

    this.x = x; 
    this.y = y;
    // The layout receives the inner origin (position plus sub offsets) so children are placed
    // inside the container rather than on its corner.
    graphContainer.getLayout().setLocation(x+subDX, y+subDY, phase);

    TopoTrace.debug(this, "setLocation", "<== " + this);
  }

  /**
   * Paint order sets stacking: background, borders, icon and label, then ports, children, limit
   * and toggle, so later items cover earlier ones.
   */
  public void paint(Graphics graphics) {
    if (graphItem.isHidden()) return;

    Graphics2D g2d = (Graphics2D) graphics; 
    g2d.setPaint(getBackground());
    // Filled one unit larger than the w by h outline so the fill reaches the far edges of the
    // drawn rectangle.
    graphics.fillRect(x, y, w+1, h+1);

    if (periStroke != null) {
      graphics.setColor(periColor);
      g2d.setStroke(periStroke);
      graphics.drawRect(x, y, w, h);
    }

    // The flyover highlight and the perimeter grid outline are drawn over the border, each with
    // its own stroke.
    if (fliedOver) {
      graphics.setColor(GraphConstants.FlyoverColor);
      g2d.setStroke(GraphConstants.PlainStroke);
      graphics.drawRect(x, y, w, h);
    }

    if (showPerimeter) {
      graphics.setColor(Color.black);
      g2d.setStroke(GraphConstants.GridStroke);
      graphics.drawRect(x, y, w, h);
    }

    if (getShowIcon() && (scaledIconImg != null))
      graphics.drawImage(scaledIconImg, x + coreDX + iconDX, y + coreDY + iconDY, null);

    if (getShowLabel() && (scaledLabelImg != null))
      graphics.drawImage(scaledLabelImg, x + coreDX + labelDX, y + coreDY + labelDY, null);

    paintPorts(graphics);
    paintChildren(graphics);
    paintLimit(graphics);
    paintToggle(graphics);
  }

  public void paintChildren(Graphics graphics) {
    // Collapsed containers draw no children.
    if (graphContainer.expanded) {
      for (int c=0; c<graphContainer.nbOfChildren(); c++)
        graphContainer.getChild(c).paint(graphics);
    }
  }

  public abstract void paintLimit(Graphics graphics);
  public abstract void paintToggle(Graphics graphics);

  public GraphItem getItemAt(int atX, int atY) {
    GraphItem itemAt;
    if (graphItem.isHidden()) return null;

    // A point inside the core box selects the container before ports or children are tried.
    if (
      (atX >= x + coreDX) && (atX <= x + coreDX + coreW) && 
      (atY >= y + coreDY) && (atY <= y + coreDY + coreH)
    ) 
      return graphContainer;

    if (contains(atX, atY)) {
      // A toggle hit also returns the container; callers tell the two cases apart with isInToggle.
      if (isInToggle(atX, atY))
        return graphContainer;
      // Ports are tested before children, so a port overlapping a child wins.
      for(int i=0; i<graphContainer.nbOfPorts(); i++) {
        itemAt = 
	  graphContainer.getPort(i).getItemAt(atX, atY);
	if (itemAt != null) 
	  return itemAt;
      }
      itemAt = null;

      if (graphContainer.expanded) { 
        for(int i=0; i<graphContainer.nbOfChildren(); i++) {
          itemAt = 
	    graphContainer.getChild(i).getItemAt(atX, atY);
	  if (itemAt != null) 
	    return itemAt;
        }
      }

      // Inside the area but on no port or child, the container itself is hit.
      return graphContainer;
    }

    return null;
  }

  public boolean isInToggle(int atX, int atY) {
    if ((graphItem.isHidden())) return false;
    // With the toggle hidden, no point counts as inside it; otherwise both bounds of the toggle
    // rectangle are inclusive.
    if (!graphContainer.getShowToggle()) return false;

    if (
      (atX >= (x + toggleDX)) && 
      (atX <= (x + toggleDX + toggleW)) && 
      (atY >= (y + toggleDY)) && 
      (atY <= (y + toggleDY + toggleH))
    )
      return true;

    return false;
  }

}
