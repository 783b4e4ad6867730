/*
 * Draws an edge joining any number of ports as one shared bus with a perpendicular leg to each
 * port. updateCurve first calls processPorts, then places the bus from averages of the port
 * positions and extends it OverEdge past the outermost ports. It fills vCurve with a thin
 * rectangle for the bus plus one line per port, and vShape with margin-wide rectangles.
 * setLocation shifts the bus along its free axis. getItemAt reports the whole multi-edge when a
 * point falls in any of those rectangles.
 */
package graph;

import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

public class BusMultiEdgeDisplay extends MultiEdgeDisplay {

  public final String RCSId = "@(#) $Id: BusMultiEdgeDisplay.java,v 1.3 2003/11/07 06:39:58 sanmulti Exp $";

  /**
   * Extra length added at each end of the bus beyond the outermost port; being static, it is
   * shared by every instance.
   */
  public static int OverEdge = 5;
  protected double busStartX, busStartY, busEndX, busEndY;

  public BusMultiEdgeDisplay(GraphMultiEdge graphMultiEdge) { 
    super(graphMultiEdge); 
  }

  public void updateCurve() {
    processPorts();

    vCurve = new Vector();
    vShape = new Vector();

    // With fewer than two ports nothing is drawn: both vectors stay empty and position and bounds
    // are left as they were.
    if (ports.length < 2) return;

    // Pinned, the bus keeps the coordinate set by setLocation and only the other is recentred on
    // the port average; e.g. a horizontal bus pinned at y=100 with ports at x 10, 20 and 60 gets
    // x=30.
    if (pinned) {
      if (
   	((orientation != NORTH) &&
   	 (orientation != SOUTH))
      ) {
        x = (int)averageX();
      } else {
   	y = (int)averageY();
      }
    } else {
      x = (int)averageX();
      y = (int)averageY();
    }

    if (
      (orientation != NORTH) &&
      (orientation != SOUTH)
    ) {
      // Ports at x 10 and 60 give a bus from 5 to 65.
      busStartX = minX() - OverEdge;
      busStartY = y;
      busEndX = maxX() + OverEdge;
      busEndY = y;

      // The bus is drawn as a rectangle 2 units thick rather than as a line.
      vCurve.add(new Rectangle2D.Double(
        busStartX, busStartY,
        busEndX-busStartX, 2
      ));
      for(int i=0; i<ports.length; i++) 
        vCurve.add(new Line2D.Double(
          ports[i].x, busStartY,
          ports[i].x, ports[i].y
        ));

      vShape.add(new Rectangle2D.Double(
        busStartX-0, busStartY-ShapeMargin, 
        busEndX-busStartX+0, 2*ShapeMargin
      ));
      for(int i=0; i<ports.length; i++) {
        // Leg rectangles start at whichever end is smaller so their height stays non-negative.
        if (ports[i].y < busStartY)
          vShape.add(new Rectangle2D.Double(
            ports[i].x-ShapeMargin, ports[i].y, 
            2*ShapeMargin, busStartY-ports[i].y));
        else
          vShape.add(new Rectangle2D.Double(
            ports[i].x-ShapeMargin, busStartY, 
            2*ShapeMargin, ports[i].y-busStartY));
      }
    } else {
      busStartX = x;
      busStartY = minY() - OverEdge;
      busEndX = x;
      busEndY = maxY() + OverEdge;

      vCurve.add(new Rectangle2D.Double(
        busStartX, busStartY,
        2, busEndY-busStartY
      ));
      for(int i=0; i<ports.length; i++) 
        vCurve.add(new Line2D.Double(
          ports[i].x, ports[i].y,
          busStartX, ports[i].y
        ));
      
      vShape.add(new Rectangle2D.Double(
        busStartX-ShapeMargin, busStartY-0,
        2*ShapeMargin, busEndY-busStartY+0
      ));
      for(int i=0; i<ports.length; i++) {
        if (ports[i].x < busStartX)
          vShape.add(new Rectangle2D.Double(
            ports[i].x, ports[i].y-ShapeMargin, 
            busStartX-ports[i].x, 2*ShapeMargin));
        else
          vShape.add(new Rectangle2D.Double(
            busStartX, ports[i].y-ShapeMargin, 
            ports[i].x-busStartX, 2*ShapeMargin));
      }
    }

    // Bounds are truncated to int and take the larger of the bus end and the farthest port, then
    // widen to cover the core box centred on (x, y).
    xMax = Math.max((int)busEndX, (int)maxX());
    yMax = Math.max((int)busEndY, (int)maxY());

    coreDX = - coreW/2;
    coreDY = - coreH/2;

    xMax = Math.max(xMax, x+coreDX+coreW);
    yMax = Math.max(yMax, y+coreDY+coreH);
  }

  public void setLocation(int x, int y, int phase) {
    TopoTrace.debug(this, "setLocation", 
		    "==> atX=" + x + " atY=" + y + " phase=" + phase);

    // Non-positive phases leave the bus in place; otherwise only the free axis is stored.
    if (phase <= 0) return;

    if (
      (orientation == NORTH) ||
      (orientation == SOUTH)
    )
      this.x = x;
    else
      this.y = y;
    
    TopoTrace.debug(this, "setLocation", "<== " + this);
  }

  public GraphItem getItemAt(int x, int y) {
    // Hidden items and displays whose shapes have not been built yet hit nothing.
    if (graphItem.isHidden()) return null;
    if (vShape == null) return null;
    for(int s=0; s<vShape.size(); s++) {
      // The first rectangle containing the point ends the search; the result is the multi-edge
      // itself, never a port.
      if (((Shape)vShape.elementAt(s)).contains(x,y))
        return graphMultiEdge;
    }
    return null;
  }
}
