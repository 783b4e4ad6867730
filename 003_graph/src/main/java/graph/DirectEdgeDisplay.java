/*
 * Draws an edge between two ports as one quadratic curve bending through the point (x, y), with an
 * optional two-stroke arrowhead at the destination. updateCurve rebuilds vCurve from three reused
 * geometry objects. It builds vShape from a closed band, ShapeMargin wide on each side of the
 * curve, that serves as the hit area. Edges inside a multi-edge are skipped by both updateCurve
 * and setLocation.
 */
package graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.QuadCurve2D;
import java.util.Vector;

public class DirectEdgeDisplay extends EdgeDisplay {

  public final String RCSId = "@(#) $Id: DirectEdgeDisplay.java,v 1.4 2004/10/28 09:32:20 sanmulti Exp $";

  /**
   * Reused on every update and reset in place rather than reallocated.
   */
  QuadCurve2D.Double directCurve = new QuadCurve2D.Double();
  Line2D.Double arrow1Curve = new Line2D.Double();
  Line2D.Double arrow2Curve = new Line2D.Double();
  protected double ArrowLength = 8;
  protected GeneralPath polygon;
  protected double controlX, controlY;
  

  public DirectEdgeDisplay(GraphEdge graphEdge) {
    super(graphEdge);
  }

  public void updateCurve() {

    if (graphEdge.inMultiEdge) return;

    fromX = graphEdge.srcPort.getXcnx();
    fromY = graphEdge.srcPort.getYcnx();
    toX = graphEdge.dstPort.getXcnx();
    toY = graphEdge.dstPort.getYcnx();
    
    if (!pinned) {
      x = (int)((fromX+toX)/2);
      y = (int)((fromY+toY)/2);
    }

    double ref_X = (fromX+toX)/2;
    double ref_Y = (fromY+toY)/2;
    // The control point is the reflection of the port midpoint through (x, y), so the curve's
    // midpoint lands on (x, y); e.g. ports (0,0) and (100,0) with (x,y)=(50,20) give control
    // (50,40), and the curve at t=1/2 reaches y = 40/2 = 20.
    controlX = 2*x - ref_X;
    controlY = 2*y - ref_Y;

    // Bounds use the curve's end points and the corner x+coreW, y+coreH; the control point is not
    // included.
    xMax = Math.max(fromX, toX);
    xMax = Math.max(xMax, x+coreW);
    yMax = Math.max(fromY, toY);
    yMax = Math.max(yMax, y+coreH);

    vCurve = new Vector();
    vCurve.add(directCurve);
    directCurve.setCurve(fromX, fromY, controlX, controlY, toX, toY);

    if (orientated) {
      double fromXToY = toY - fromY;
      double fromXToX = toX - fromX;
      // Angle of the straight source-to-destination line, used to tilt both arrow strokes around
      // the destination point.
      double arrowAngle = Math.atan2(fromXToY, fromXToX);

      double a1 = arrowAngle + Math.PI/3;
      double cosa1 = Math.cos(a1);
      double sina1 = Math.sin(a1);
      double a1x = ArrowLength * sina1;
      double a1y = ArrowLength * cosa1;
      vCurve.add(arrow1Curve);
      arrow1Curve.setLine(toX, toY, toX-a1x, toY+a1y);
      
      double a2 = arrowAngle - Math.PI/3;
      double cosa2 = Math.cos(a2);
      double sina2 = Math.sin(a2);
      double a2x = ArrowLength * sina2;
      double a2y = ArrowLength * cosa2;
      vCurve.add(arrow2Curve);
      arrow2Curve.setLine(toX, toY, toX+a2x, toY-a2y);
    }

    // Band outline: one offset copy of the curve runs from source to destination, a short line
    // crosses at the destination end, the opposite offset copy returns to the source, and
    // closePath seals it.
    polygon = new GeneralPath(GeneralPath.WIND_NON_ZERO);

    double angle1 = Math.atan2(controlY-fromY, controlX-fromX);
    double angle2 = Math.atan2(controlY-toY, controlX-toX);

    // Offsets are ShapeMargin long and perpendicular to the direction from each end point toward
    // the control point.
    double fromDy1 = ShapeMargin*Math.cos(angle1);
    double fromDx1 = ShapeMargin*Math.sin(angle1);

    double toDy1 = ShapeMargin*Math.cos(angle2);
    double toDx1 = ShapeMargin*Math.sin(angle2);

    polygon.moveTo((float)(fromX-fromDx1), (float)(fromY+fromDy1));
    polygon.quadTo((float)(controlX-fromDx1), (float)(controlY+fromDy1), (float)(toX+toDx1), (float)(toY-toDy1));

    polygon.lineTo((float)(toX-toDx1), (float)(toY+toDy1));
    polygon.quadTo((float)(controlX-toDx1), (float)(controlY+toDy1), (float)(fromX+fromDx1), (float)(fromY-fromDy1));

    polygon.closePath();

    vShape = new Vector(1);
    vShape.add(polygon);

    coreDX = - coreW/2;
    coreDY = - coreH/2;

  }

  public void setLocation(int x, int y, int phase) {
    // Non-positive phases are ignored; both coordinates are stored since the curve can bend either
    // way.
    if (phase <= 0) return;
    if (graphEdge.inMultiEdge) return;

    this.x = x;
    this.y = y;
  }

}
