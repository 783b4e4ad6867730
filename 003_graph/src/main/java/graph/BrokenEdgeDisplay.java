/*
 * Draws a two-port edge as a bus with two legs: one straight segment (the bus) placed at the
 * edge's own coordinate, plus one perpendicular segment from each port to that bus. updateCurve
 * reads the connection points of the source and destination ports and picks the bus position. It
 * then rebuilds vCurve with the three lines to draw and vShape with three rectangles, ShapeMargin
 * thick on each side, that serve as the hit area. Finally it grows xMax and yMax to cover the legs
 * and the core box centred on (x, y). setLocation only moves the bus along its free axis, and the
 * new value shows at the next updateCurve.
 */
package graph;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

public class BrokenEdgeDisplay extends EdgeDisplay {

  public final String RCSId = "@(#) $Id: BrokenEdgeDisplay.java,v 1.3 2003/11/07 06:39:56 sanmulti Exp $";

  protected float busStartX, busStartY, busEndX, busEndY;

  public BrokenEdgeDisplay(GraphEdge graphEdge) {
    super(graphEdge);
    // Starts in the layout where the bus is horizontal at y; only NORTH and SOUTH give a
    // vertical bus at x.
    this.orientation = EAST;
  }

  public void updateCurve() {
    TopoTrace.debug(this, "updateCurve", "==> " + this);
    
    fromX = graphEdge.srcPort.getXcnx();
    fromY = graphEdge.srcPort.getYcnx();
    toX = graphEdge.dstPort.getXcnx();
    toY = graphEdge.dstPort.getYcnx();

    // When pinned, the bus keeps the coordinate stored by setLocation and only the other one is
    // recentred between the ports; e.g. ports (10,40) and (50,80) with a horizontal bus pinned at
    // y=100 give x=30 and a bus at y=100 running from 10 to 50.
    if (pinned) {
      if (
   	((orientation == NORTH) ||
   	 (orientation == SOUTH))
      ) {
        y = (int)((fromY+toY)/2);
      } else {
   	x = (int)((fromX+toX)/2);
      }
    } else {
      // Unpinned, both coordinates sit at the port midpoint, so the bus runs halfway between the
      // ports: (10,40) and (50,80) put a horizontal bus at y=60.
      x = (int)((fromX+toX)/2);
      y = (int)((fromY+toY)/2);
    }

    // Any orientation other than NORTH or SOUTH takes this horizontal-bus branch.
    if (
      (orientation != NORTH) &&
      (orientation != SOUTH)
    ) {
      // The bus spans exactly from the leftmost to the rightmost port x, and each leg drops from
      // its port to the bus at that port's x.
      busStartX = Math.min(fromX, toX);
      busStartY = y;
      busEndX = Math.max(fromX, toX);
      busEndY = y;

      // The order is bus first, then source leg, then destination leg; vShape follows the same
      // order.
      vCurve = new Vector(3);
      vCurve.add(new Line2D.Double(busStartX, busStartY, busEndX, busEndY));
      vCurve.add(new Line2D.Double(fromX, busStartY, fromX, fromY));
      vCurve.add(new Line2D.Double(toX, busStartY, toX, toY));

      vShape = new Vector(3);
      // Left/Right Bus:
      vShape.add(new Rectangle2D.Double(
        busStartX, busStartY-ShapeMargin, 
        busEndX-busStartX, 2*ShapeMargin
      ));
      // Top/Bottom src:
      if (fromY < busStartY)
        vShape.add(new Rectangle2D.Double(
          fromX-ShapeMargin, fromY, 
          2*ShapeMargin, busStartY-fromY));
      else
        vShape.add(new Rectangle2D.Double(
          fromX-ShapeMargin, busStartY, 
          2*ShapeMargin, fromY-busStartY));
      // Top/Bottom dst:
      if (toY < busStartY)
        vShape.add(new Rectangle2D.Double(
          toX-ShapeMargin, toY, 
          2*ShapeMargin, busStartY-toY));
      else
        vShape.add(new Rectangle2D.Double(
          toX-ShapeMargin, busStartY, 
          2*ShapeMargin, toY-busStartY));
    } else {
      // Vertical-bus mirror of the case above: the bus spans the port y range at x, and legs run
      // horizontally from each port.
      busStartX = x;
      busStartY = Math.min(fromY, toY);
      busEndX = x;
      busEndY = Math.max(fromY, toY);

      vCurve = new Vector(3);
      vCurve.add(new Line2D.Double(busStartX, busStartY, busEndX, busEndY));
      vCurve.add(new Line2D.Double(fromX, fromY, busStartX, fromY));
      vCurve.add(new Line2D.Double(toX, toY, busStartX, toY));
      
      vShape = new Vector(3);
      // Top/Bottom Bus:
      vShape.add(new Rectangle2D.Double(
        busStartX-ShapeMargin, busStartY,
        2*ShapeMargin, busEndY-busStartY
      ));
      // Left/Right src:
      if (fromX < busStartX)
        vShape.add(new Rectangle2D.Double(
          fromX, fromY-ShapeMargin, 
          busStartX-fromX, 2*ShapeMargin));
      else
        vShape.add(new Rectangle2D.Double(
          busStartX, fromY-ShapeMargin, 
          fromX-busStartX, 2*ShapeMargin));
      // Left/Right dst:
      if (toX < busStartX)
        vShape.add(new Rectangle2D.Double(
          toX, toY-ShapeMargin, 
          busStartX-toX, 2*ShapeMargin));
      else
        vShape.add(new Rectangle2D.Double(
          busStartX, toY-ShapeMargin, 
          toX-busStartX, 2*ShapeMargin));
    }

    // The legs may reach past the bus end towards their ports, so the ports count too.
    xMax = Math.max(busEndX, Math.max(fromX, toX)) + ShapeMargin;
    yMax = Math.max(busEndY, Math.max(fromY, toY)) + ShapeMargin;

    // The core box (coreW by coreH) is centred on (x, y), so the bounds must also reach its far
    // corner.
    coreDX = - coreW/2;
    coreDY = - coreH/2;

    xMax = Math.max(xMax, x+coreDX+coreW);
    yMax = Math.max(yMax, y+coreDY+coreH);

    TopoTrace.debug(this, "updateCurve", "<== " + this);
  }

  public void setLocation(int x, int y, int phase) {
    TopoTrace.debug(this, "setLocation", 
		    "==> atX=" + x + " atY=" + y + " phase=" + phase);

    // Non-positive phases and edges shown as part of a multi-edge leave the bus where it is.
    if (phase <= 0) return;
    if (graphEdge.inMultiEdge) return;

    // Only the axis the bus can slide on is stored: x for a vertical bus, y for a horizontal one;
    // the other is recomputed from the ports.
    if (
      (orientation == NORTH) ||
      (orientation == SOUTH)
    )
      this.x = x;
    else
      this.y = y;
    
    TopoTrace.debug(this, "setLocation", "<== " + this);
  }

}
