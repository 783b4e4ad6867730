/*
 * Draws a multi-edge as a small ring at a center point, with a straight spoke from the ring to
 * each port, and builds matching hit shapes. updateCurve rebuilds the drawn curves and the hit
 * shapes. getItemAt records the hit point and whether it fell on the ring. drag turns that flag
 * into radius mode, and setLocation then either resizes the ring from the recorded point or moves
 * the center.
 */
package graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.Vector;

public class StarMultiEdgeDisplay extends MultiEdgeDisplay {
    public final String RCSId = "@(#) $Id: StarMultiEdgeDisplay.java,v 1.3 2003/11/07 06:40:58 devuser Exp $";

    /**
     * Ring radius before zoom; updateCurve and setLocation scale it by the adapter's scale factor.
     */
    public int Radius = 5;

    /**
     * Set by getItemAt, true for a ring hit and false for a spoke hit; drag copies it into
     * dragRadius.
     */
    protected boolean mouseOnLoop = false;

    protected boolean dragRadius = false;

    /**
     * Last point passed to getItemAt; setLocation measures the new radius from it.
     */
    protected int mouseAtX;

    protected int mouseAtY;

    public StarMultiEdgeDisplay(GraphMultiEdge graphMultiEdge) {
        super(graphMultiEdge);
    }

    public void drag() {
        dragRadius = false;
        if (mouseOnLoop) {
            dragRadius = true;
        }
    }

    public void updateCurve() {

        processPorts();

        vCurve = new Vector();
        vShape = new Vector();

        // With fewer than two ports both vectors stay empty, so getItemAt reports no hit and
        // fillShape draws nothing.
        if (ports.length < 2) return;

        if (!pinned) {
            /* centered on port edge center */
            x = (int) averageX();
            y = (int) averageY();
        }
        // The center is settled before sorting, since the ports are sorted about it.
        sortPortsFromCenter(x, y);

        // Example: Radius 5 at scale 2 gives sR 10, so the outer drawn circle is 20 pixels across
        // and the inner one 16.
        int sR = (int) (Radius * graphItem.graphAdapter.scale);
        vCurve.add(new Ellipse2D.Double(x - sR, y - sR, 2 * sR, 2 * sR));
        vCurve.add(new Ellipse2D.Double(x - sR + 2, y - sR + 2, 2 * sR - 4, 2 * sR - 4));
        // Indices 0 and 1 of vShape are the ring's outer and inner hit bounds, grown and shrunk by
        // ShapeMargin; getItemAt and fillShape rely on this order.
        vShape.add(new Ellipse2D.Double(x - sR - ShapeMargin, y - sR - ShapeMargin, 2 * sR + 2 * ShapeMargin,
                2 * sR + 2 * ShapeMargin));
        vShape.add(new Ellipse2D.Double(x - sR + ShapeMargin, y - sR + ShapeMargin, 2 * sR - 2 * ShapeMargin,
                2 * sR - 2 * ShapeMargin));
        xMax = x + sR + ShapeMargin;
        yMax = y + sR + ShapeMargin;
        for (int e = 0; e < ports.length; e++) {
            // (mX, -mY) has length ShapeMargin, so each path is a strip twice ShapeMargin wide
            // around the spoke from the ring to the port.
            double mX = ShapeMargin * Math.cos(ports[e].theta);
            double mY = ShapeMargin * Math.sin(ports[e].theta);
            double rX = x + sR * Math.sin(ports[e].theta);
            double rY = y + sR * Math.cos(ports[e].theta);
            double xx = ports[e].x;
            double yy = ports[e].y;
            vCurve.add(new Line2D.Double(rX, rY, xx, yy));
            GeneralPath path;
            path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
            path.moveTo((float) (rX - mX), (float) (rY + mY));
            path.lineTo((float) (rX + mX), (float) (rY - mY));
            path.lineTo((float) (xx + mX), (float) (yy - mY));
            path.lineTo((float) (xx - mX), (float) (yy + mY));
            path.closePath();
            vShape.add(path);
            Rectangle bounds;
            bounds = path.getBounds();
            // xMax and yMax keep the right and bottom extent of the ring and every strip.
            xMax = Math.max(xMax, bounds.x + bounds.width);
            yMax = Math.max(yMax, bounds.y + bounds.height);
        }
        coreDX = - coreW / 2;
        coreDY = - coreH / 2;
    }

    public void setLocation(int atX, int atY, int phase) {
        TopoTrace.debug(this, "setLocation", "==> atX=" + atX + " atY=" + atY + " phase=" + phase);
        // Phases of zero or below change nothing.
        if (phase <= 0) return;

        if (dragged && dragRadius) {
            /* dragging the ring resizes the center circle */
            int eucX = mouseAtX - x;
            int eucY = mouseAtY - y;
            // With the last hit 3 right and 4 below the center at scale 1, the new Radius is 5.
            Radius = (int) (Math.sqrt(eucX * eucX + eucY * eucY) / graphItem.graphAdapter.scale);
        } else {
            // Otherwise the ring center moves to the given point.
            x = atX;
            y = atY;
        }
        TopoTrace.debug(this, "setLocation", "<== " + this);
    }

    protected void fillShape(Graphics2D g) {
        // Starts at index 2 so that only the spoke strips are filled, not the ring's bounding
        // ellipses.
        for (int i = 2; i < vShape.size(); i++) {
            g.fill((Shape) (vShape.elementAt(i)));
        }
    }

    public GraphItem getItemAt(int atX, int atY) {
        if (graphItem.isHidden()) return null;
        if (vShape == null || vShape.size() < 2) return null;

        // Stored before any hit test, so a later radius drag uses this point even when nothing was
        // hit.
        mouseAtX = atX;
        mouseAtY = atY;
        /* hit on the ring between the outer and inner circle shapes */
        if (((Shape) vShape.elementAt(0)).contains(atX, atY)
                && !((Shape) vShape.elementAt(1)).contains(atX, atY)) {
            mouseOnLoop = true;
            return graphMultiEdge;
        }
        // Reached only when the ring test fails, so a point on both the ring and a strip counts as
        // a ring hit.
        for (int i = 2; i < vShape.size(); i++) {
            if (((Shape) vShape.elementAt(i)).contains(atX, atY)) {
                mouseOnLoop = false;
                return graphMultiEdge;
            }
        }
        // On a miss mouseOnLoop keeps its previous value.
        return null;
    }
}
