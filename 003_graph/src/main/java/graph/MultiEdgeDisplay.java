package graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.util.Vector;

/**
 * This abstract class can be used for representing a graphically pseudo-polygon (<code>n</code> sides) for a multi-edge :
 * its perimeter, its interior color, an icon, a label and a curve between its ports.
 */
public abstract class MultiEdgeDisplay extends DisplayManager {

  public final String RCSId = "@(#) $Id: MultiEdgeDisplay.java,v 1.4 2004/10/28 09:32:55 devuser Exp $";

  protected GraphMultiEdge graphMultiEdge;

  /**
   * Starts as an empty array; minX, minY, maxX and maxY read ports[0] and fail until processPorts
   * has found at least one visible port.
   */
  protected Port[] ports = new Port[]{};
    // visible ports, the coordinates of the pseudo-polygon

  protected int xMax;         // rectangular view
  protected int yMax;         // rectangular view

  protected Vector vCurve = new Vector();
  protected Vector vShape = new Vector();

  protected Color curveColor = Color.black;
  protected Stroke curveStroke = GraphConstants.PlainStroke;

//------------------------------------------------------------------------

  /**
   * Builds an empty new MultiEdgeDisplay for this graphMultiEdge.
   *
   * @param   graphMultiEdge  instance which is represented graphically by this MultiEdgeDisplay.
   */
  public MultiEdgeDisplay(GraphMultiEdge graphMultiEdge) {
    super(graphMultiEdge);
    this.graphMultiEdge = graphMultiEdge;
  }

//------------------------------------------------------------------------

  public boolean getShowIcon() {
    return graphItem.graphAdapter.showMultiEdgeIcon && graphItem.getShowItemIcon();
  }

  public boolean getShowLabel() {
    return graphItem.graphAdapter.showMultiEdgeLabel && graphItem.getShowItemLabel();
  }

  //------------------------------------------------------------------------

  public int getXmax() {
    return xMax;
  }

  public int getYmax() {
    return yMax;
  }

  //------------------------------------------------------------------------

  protected double minX() {
    // Starts from the first port, so no sentinel value is needed; the loop compares that port with
    // itself once.
    double x = ports[0].x;
    for(int i = 0; i < ports.length; i++) {
      x = Math.min(x, ports[i].x);
    }
    return x;
  }

  protected double minY() {
    double y = ports[0].y;
    for(int i = 0; i < ports.length; i++) {
      y = Math.min(y, ports[i].y);
    }
    return y;
  }

  protected double maxX() {
    double x = ports[0].x;
    for(int i = 0; i < ports.length; i++) {
      x = Math.max(x, ports[i].x);
    }
    return x;
  }

  protected double maxY() {
    double y = ports[0].y;
    for(int i = 0; i < ports.length; i++) {
      y = Math.max(y, ports[i].y);
    }
    return y;
  }

  public double averageX() {
    // The sum is an int, so each double coordinate is truncated as it is added, and the division
    // is an integer one. Example: x values 1.9 and 3 sum to 4, and 4 / 2 gives 2.
    int averageX = 0;
    for(int i = 0; i < ports.length; i++) {
      averageX += ports[i].x;
    }
    // No visible ports gives 0 instead of a division by zero.
    if(ports.length == 0) return 0;
    return averageX / ports.length;
  }

  public double averageY() {
    int averageY = 0;
    for(int i = 0; i < ports.length; i++) {
      averageY += ports[i].y;
    }
    if(ports.length == 0) return 0;
    return averageY / ports.length;
  }

  //------------------------------------------------------------------------

  /**
   * Changes the color used to stroke the curve of a GraphMultiEdge.
   *
   * @param   color color used to draw the curve of a GraphMultiEdge.
   */
  public void setCurveColor(Color color) {
    curveColor = color;
  }

  /**
   * Changes the stroke used to stroke the curve of a GraphMultiEdge.
   *
   * @param   stroke stroke used to draw the curve of a GraphMultiEdge.
   */
  public void setCurveStroke(Stroke stroke) {
    curveStroke = stroke;
  }

  //------------------------------------------------------------------------

  public void drag() {
  }

  //------------------------------------------------------------------------

  public void processPorts() {
    Vector vPorts = graphMultiEdge.vPorts;
    // Hidden ports are counted first so the array can be sized exactly before it is filled.
    int visibles = vPorts.size();
    for(int i = 0; i < vPorts.size(); i++) {
      if(((GraphPort) vPorts.get(i)).isHidden()) visibles--;
    }
    ports = new Port[visibles];
    int visible = 0;
    for(int i = 0; i < vPorts.size(); i++) {
      if(!((GraphPort) vPorts.get(i)).isHidden()) {
        // Each Port copies the connection point at this moment, so processPorts must run again
        // after the GraphPorts move.
        ports[visible++] = new Port((GraphPort) vPorts.get(i));
      }
    }
  }

  /**
   * rx and ry are not used; the angles are taken around the x and y fields of this display.
   */
  public void sortPortsFromCenter(double rx, double ry) {
    // compute the polar angle theta of each port around x, y, then sort the ports on theta.
    int i, j;
    Port port;

    for(i = 0; i < ports.length; i++) {
      // The arguments are passed as (dx, dy), so theta is measured from the y axis.
      ports[i].theta = Math.atan2(ports[i].x - x, ports[i].y - y);
    }
    // The loop swaps whenever ports[i].theta > ports[j].theta for any pair i != j. The resulting
    // order is not shown to be ascending, so check it before relying on it.
    for(i = 0; i < ports.length; i++) {
      for(j = 0; j < ports.length; j++) {
        if(i != j) {
          if(ports[i].theta > ports[j].theta) {
            port = ports[i];
            ports[i] = ports[j];
            ports[j] = port;
          }
        }
      }
    }
  }

  public abstract void updateCurve();

  //------------------------------------------------------------------------

  public void paint(Graphics g) {
    if(graphMultiEdge.isHidden()) return;
    Graphics2D g2d = (Graphics2D) g;
    Paint paint = getBackground();
    // The fill is skipped when it would only repeat the adapter background.
    if(paint != null && paint != graphItem.graphAdapter.getBackground()) {
      g2d.setPaint(paint);
      fillShape(g2d);
    }
    if(periStroke != null) {
      g.setColor(periColor);
      g2d.setStroke(periStroke);
      drawShape(g2d);
    }
    if(fliedOver) {
      g.setColor(GraphConstants.FlyoverColor);
      g2d.setStroke(GraphConstants.PlainStroke);
      drawShape(g2d);
    }
    if(showPerimeter) {
      g.setColor(Color.black);
      g2d.setStroke(GraphConstants.GridStroke);
      drawShape(g2d);
    }
    // The curve is drawn after the shape outlines, and the icon and label are drawn last, above
    // the curve.
    g.setColor(curveColor);
    drawCurve(g2d);
    if(scaledIconImg != null && getShowIcon()) {
      g.drawImage(scaledIconImg, x + coreDX + iconDX, y + coreDY + iconDY, null);
    }
    if(scaledLabelImg != null && getShowLabel()) {
      g.drawImage(scaledLabelImg, x + coreDX + labelDX, y + coreDY + labelDY, null);
    }
  }

  protected void drawCurve(Graphics2D g2d) {
    g2d.setStroke(curveStroke);
    for(int i = 0; i < vCurve.size(); i++) {
      g2d.draw((Shape) vCurve.elementAt(i));
    }
  }

  protected void drawShape(Graphics2D g2d) {
    for(int i = 0; i < vShape.size(); i++) {
      g2d.draw((Shape) vShape.elementAt(i));
    }
  }

  protected void fillShape(Graphics2D g2d) {
    for(int i = 0; i < vShape.size(); i++) {
      g2d.fill((Shape) vShape.elementAt(i));
    }
  }

//------------------------------------------------------------------------

  protected class Port {
    public GraphPort graphPort = null;
    public double x;   // connection x of the associated GraphPort
    public double y;   // connection y of the associated GraphPort
    public double theta;

    public Port(GraphPort graphPort) {
      this.graphPort = graphPort;
      this.x = graphPort.getXcnx();
      this.y = graphPort.getYcnx();
      this.theta = 0;
    }
  }

//------------------------------------------------------------------------
}
