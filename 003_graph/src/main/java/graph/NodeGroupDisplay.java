package graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;

import javax.swing.ImageIcon;

/**
 * This abstract class can be used for representing graphically a node, which is the representative of a group in a graph layout tree.
 *
 * It optionally offers directly several displays for a single node : its perimeter, its interior color, an icon or a label.
 * When the group is expanded, its children are painted inside it. A toggle and a limit are drawn by the subclasses.
 */
public abstract class NodeGroupDisplay extends NodeDisplay {

  public final String RCSId = "@(#) $Id: NodeGroupDisplay.java,v 1.4 2004/10/28 09:32:58 devuser Exp $";

  protected GraphNodeGroup graphNodeGroup;

  protected ImageIcon toggleImage;   // the Image of the toggle
  protected int toggleW, toggleH;   // the width and height of the toggle
  protected int subW, subH;
  protected int toggleDX, toggleDY;      // x, y offset of the toggle from the x, y of the GraphNodeGroup
  protected int subDX, subDY;               // x, y offset of the children layout from the x, y of the GraphNodeGroup

  protected int LimitMargin = 5;
  protected Color limitColor = Color.black;
  protected Stroke limitStroke = GraphConstants.WideStroke;

  public static boolean showNodeGroupIcon = true;
    // permission to show icons of graph node groups. Default value: true
  public static boolean showNodeGroupLabel = true;
    // permission to show labels of graph node groups. Default value: true

  //------------------------------------------------------------------------

  /**
   * Builds a new default NodeGroupDisplay, the parameters of this new NodeGroupDisplay are generally default values.
   *
   * @param   graphNodeGroup  GraphNodeGroup instance graphically represented by this NodeGroupDisplay.
   */
  public NodeGroupDisplay(GraphNodeGroup graphNodeGroup) {
    super(graphNodeGroup);
    this.graphNodeGroup = graphNodeGroup;
  }

  public boolean getShowIcon() {
    return NodeGroupDisplay.showNodeGroupIcon && graphItem.getShowItemIcon();
  }

  public boolean getShowLabel() {
    return NodeGroupDisplay.showNodeGroupLabel && graphItem.getShowItemLabel();
  }

  //------------------------------------------------------------------------

  /**
   * Sets the color used to stroke a limit of a GraphNodeGroup.
   *
   * @param   color color used for drawing the limit of a GraphNodeGroup.
   */
  public void setLimitColor(Color color) {
    limitColor = color;
  }

  /**
   * Sets the stroke used to stroke a limit of a GraphNodeGroup. It is a WideStroke by default.
   *
   * @param   stroke stroke used for drawing a limit of a GraphNodeGroup.
   */
  public void setLimitStroke(Stroke stroke) {
    limitStroke = stroke;
  }

  /**
   * Changes the location of the group. When the group is expanded, the layout of its children is moved too.
   * Nothing is done for a phase &#60;= 0.
   */
  public void setLocation(int xr, int yr, int phase) {

    // A phase of 0 or less moves neither the group nor its children.
    if(phase <= 0) return;   // phase >= 1

    TopoTrace.debug(this, "setLocation", "==> phase=" + phase + " graphNodeGroup=" + graphNodeGroup + " x=" + xr + " y=" + yr);

    this.x = xr;
    this.y = yr;

    if(graphNodeGroup.expanded == true) {
      // Children move only while the group is expanded; a collapsed group keeps their stale
      // positions until it is moved again while expanded.
      graphNodeGroup.getLayout().setLocation(xr + subDX, yr + subDY, phase);
    }

    TopoTrace.debug(this, "setLocation", "<== ");
  }

  //------------------------------------------------------------------------

  /**
   * Draws the content of this GraphNodeGroup.
   */
  public void paint(Graphics g) {

    if(graphItem.isHidden()) return;
    Graphics2D g2d = ((Graphics2D) g);

    Paint paint = getBackground();
    // With a null background nothing is filled, so items drawn before show through.
    if(paint != null) {
      g2d.setPaint(paint);
      g.fillRect(x, y, w + 1, h + 1);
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
    // Children are painted before the limit and the toggle, so those two are drawn over them.
    paintNodes(g);
    paintLimit(g);
    paintToggle(g);
  }

  /**
   * Draws the nodes inside this GraphNodeGroup.
   */
  public void paintNodes(Graphics g) {
    if(graphNodeGroup.expanded == true) {
      for(int i = 0; i < graphNodeGroup.nbOfChildren(); i++) {
        graphNodeGroup.getChild(i).paint(g);
      }
    }
  }

  /**
   * Draws the limit of this GraphNodeGroup.
   */
   public abstract void paintLimit(Graphics g);

  /**
   * Draws the Toggle of the GraphNodeGroup.
   */
  public abstract void paintToggle(Graphics g);

  //------------------------------------------------------------------------

  /**
   * Returns the GraphItem at coord. xi, yi in this GraphNodeGroup. It asks to the nodes inside if they are hit.
   * Note that the 0, 0 coordinates stand for the left top corner.
   *
   * @param   xi  absolute x location of the target.
   * @param   yi  absolute y location of the target.
   * @return  the GraphItem target.
   */
  public GraphItem getItemAt(int xi, int yi) {

    if(graphItem.isHidden()) return null;
    // The core area (icon and label) is hit before the children, so a child under it can never be
    // picked. The bounds are inclusive on every side.
    if(xi >= x + coreDX && xi <= x + coreDX + coreW && yi >= y + coreDY && yi <= y + coreDY + coreH) return graphNodeGroup;
    if(contains(xi, yi)) {
      // The toggle returns the group itself, so it also takes priority over children.
      if(isInToggle(xi, yi) == true) return graphNodeGroup;
      if(graphNodeGroup.expanded == true) {
        Object p = null;
        for(int i = 0; i < graphNodeGroup.nbOfChildren(); i++) {
          GraphItem c = graphNodeGroup.getChild(i).getItemAt(xi, yi);
          if(c != null) return c;
        }
      }
    }
    return null;
  }

  //
  // Location of the toggle.
  //

  public boolean isInToggle(int xi, int yi) {
  /**
   * Returns true if the point xi, yi absolute is inside the toggle of the GraphNodeGroup.
   * Note that the 0, 0 coordinates stand for the left top corner.
   *
   * @param   xi  absolute x location of the investigated point.
   * @param   yi  absolute y location of the investigated point.
   */
    if(graphItem.isHidden() || graphNodeGroup.getShowToggle() == false ) return false;
    // The bounds are inclusive, so the hit area is toggleW + 1 by toggleH + 1 pixels.
    if(xi >= x + toggleDX && xi <= x + toggleDX + toggleW && yi >= y + toggleDY && yi <= y + toggleDY + toggleH) return true;
    return false;
  }
}
