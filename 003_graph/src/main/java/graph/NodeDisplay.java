package graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * This abstract class can be used for representing a graphically a node in a graph layout, with its ports.
 * It optionally offers directly several displays for a single node : its perimeter, its interior color, an icon or a label.
 */
public abstract class NodeDisplay extends DisplayManager {

  public final String RCSId = "@(#) $Id: NodeDisplay.java,v 1.4 2004/10/28 09:32:57 devuser Exp $";

  protected GraphNode graphNode;

  //------------------------------------------------------------------------

  /**
   * Builds a new default NodeDisplay, the parameters of this new NodeDisplay are generally default values.
   *
   * @param   graphNode  GraphNode instance graphically represented by this NodeDisplay.
   */
  public NodeDisplay(GraphNode graphNode) {
    super(graphNode);
    this.graphNode = graphNode;
  }

  public boolean getShowIcon() {
    return graphItem.graphAdapter.showNodeIcon && graphItem.getShowItemIcon();
  }

  public boolean getShowLabel() {
    return graphItem.graphAdapter.showNodeLabel && graphItem.getShowItemLabel();
  }

  //------------------------------------------------------------------------

  /**
   * Paints the node : background, perimeter, icon, label, then its ports.
   * Note that the 0, 0 coordinates stand for the left top corner.
   */
  public void paint(Graphics g) {

    TopoTrace.debug(this, "paint", "key=" + graphItem.key);

    if(graphNode.isHidden()) return;
    Graphics2D g2d = ((Graphics2D) g);

    g2d.setPaint(getBackground());
    // The fill is one pixel wider and taller because drawRect with w and h covers w + 1 by h + 1
    // pixels.
    g.fillRect(x, y, w + 1, h + 1);

    if(periStroke != null) {
      g.setColor(periColor);
      g2d.setStroke(periStroke);
      g.drawRect(x, y, w, h);
    }
    if(fliedOver) {
      g.setColor(GraphConstants.FlyoverColor);
      g2d.setStroke(GraphConstants.PlainStroke);
      g.drawRect(x, y, w, h);
    }
    if(showPerimeter) {
      g.setColor(Color.black);
      g2d.setStroke(GraphConstants.GridStroke);
      g.drawRect(x, y, w, h);
    }
    if(getShowIcon() && scaledIconImg != null) {
      g.drawImage(scaledIconImg, x + coreDX + iconDX, y + coreDY + iconDY, null);
    }
    if(getShowLabel() && scaledLabelImg != null) {
      g.drawImage(scaledLabelImg, x + coreDX + labelDX, y + coreDY + labelDY, null);
    }
    // Ports are painted after the node body so they show on top of it.
    paintPorts(g);
  }

  /**
   * Draws the Ports of this node.
   */
  public void paintPorts(Graphics g) {
    for(int i = 0; i < graphNode.nbOfPorts(); i++) {
      graphNode.getPort(i).paint(g);
    }
  }

  public GraphItem getItemAt(int xi, int yi) {
  /**
   * Returns the GraphItem at the point xi, yi : the pointed GraphPort, or the GraphNode if the point is not in a port, null if outside.
   * Note that the 0, 0 coordinates stand for the left top corner.
   *
   * @param   xi  absolute x location of the investigated point.
   * @param   yi  absolute y location of the investigated point.
   */
    if(graphItem.isHidden()) return null;
    // Ports are tested only inside the node bounds, so any part of a port outside them cannot be
    // hit. The first port hit wins.
    if(contains(xi, yi)) {
      for(int i = 0; i < graphNode.nbOfPorts(); i++) {
        GraphItem p = graphNode.getPort(i).getItemAt(xi, yi);
        if(p != null) return p;
      }
      return graphNode;
    }
    return null;
  }

  //------------------------------------------------------------------------

}
