/*
 * Draws a multi-edge as a bus: one bar, plus one straight segment from the bar to each port.
 * updateCurve puts the drawn pieces in vCurve and wider hit areas in vShape. It then grows xMax
 * and yMax so they cover the bar, the ports and the core centred on (x, y). An unpinned bar sits
 * just below the two highest ports when more than one edge ends at an inbound port, and otherwise
 * just above the two lowest.
 */
package org.objectweb.orchestra.bpem.view;

import graph.BusMultiEdgeDisplay;
import graph.GraphMultiEdge;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import org.objectweb.orchestra.bpem.model.ModelEdge;

public class BPEMGraphitBusMultiEdgeDisplay extends BusMultiEdgeDisplay {
    public BPEMGraphitBusMultiEdgeDisplay(GraphMultiEdge graphMultiEdge) {
        super(graphMultiEdge);
    }

    // Draws a bus bar with one segment from the bar to each port.
    public void updateCurve() {
        processPorts();
        vCurve = new Vector();
        vShape = new Vector();
        // With fewer than two ports, vCurve and vShape stay empty, and x, y, xMax, yMax and the
        // core offsets keep their previous values.
        if (ports.length<2) return;
        // A pinned bar keeps its own coordinate. Only the other coordinate is reset to the port
        // average, which moves the core along the bar.
        if (pinned) {
            if      ((orientation==NORTH)||(orientation==SOUTH)) y = (int) averageY();
            else x = (int) averageX();
        }
        else {
            x = (int) averageX();
            y = (int) determineBarY();
        }

        // NORTH and SOUTH give a vertical bar at x, all others a horizontal bar at y; the bar
        // overshoots the outer ports by OverEdge at each end.
        if      ((orientation!=NORTH)&&(orientation!=SOUTH)) {
            busStartX = minX()-OverEdge;
            busStartY = y;
            busEndX = maxX()+OverEdge;
            busEndY = y;
            vCurve.add(new Rectangle2D.Double(busStartX, busStartY, busEndX-busStartX, 2));
            for (int i=0; i<ports.length; i++) vCurve.add(new Line2D.Double(ports[i].x,busStartY,ports[i].x,ports[i].y));
            // The hit area is the bar widened by ShapeMargin on both sides. Each segment gets a
            // 2*ShapeMargin strip whose length is measured from whichever of port or bar comes
            // first, so it is never negative.
            vShape.add(new Rectangle2D.Double(busStartX, busStartY-ShapeMargin, busEndX-busStartX, 2*ShapeMargin));
            for (int i=0; i<ports.length; i++) {
                if (ports[i].y<busStartY) vShape.add(new Rectangle2D.Double(ports[i].x-ShapeMargin,ports[i].y,2*ShapeMargin,busStartY-ports[i].y));
                else vShape.add(new Rectangle2D.Double(ports[i].x-ShapeMargin,busStartY,2*ShapeMargin,ports[i].y-busStartY));
            }
        }
        else {
            busStartX = x;
            busStartY = minY()-OverEdge;
            busEndX = x;
            busEndY = maxY()+OverEdge;

            vCurve.add(new Rectangle2D.Double(busStartX, busStartY, 2, busEndY-busStartY));
            for (int i=0; i<ports.length; i++) vCurve.add(new Line2D.Double(ports[i].x,ports[i].y,busStartX,ports[i].y));
            vShape.add(new Rectangle2D.Double(busStartX-ShapeMargin, busStartY, 2*ShapeMargin, busEndY-busStartY));
            for (int i=0; i<ports.length; i++) {
                if (ports[i].x<busStartX) vShape.add(new Rectangle2D.Double(ports[i].x, ports[i].y-ShapeMargin,busStartX-ports[i].x,2*ShapeMargin));
                else vShape.add(new Rectangle2D.Double(busStartX, ports[i].y-ShapeMargin,ports[i].x-busStartX,2*ShapeMargin));
            }
        }

        xMax = Math.max((int) busEndX, (int) maxX());
        yMax = Math.max((int) busEndY, (int) maxY());

        coreDX = -coreW/2;
        coreDY = -coreH/2;

        xMax = Math.max(xMax,x+coreDX+coreW);
        yMax = Math.max(yMax,y+coreDY+coreH);
    }

    private double determineBarY() {
        if (ports.length==0) return 0;
        // Example: top ports at y=20 and 50 give a bar at 35+3=38. Bottom ports at 50 and 80 give
        // 65-7=58.
        if (multipleDestPorts()) return averageYOfTop2Ports() + 3;
        else                     return averageYOfBottom2Ports() -7;
    }

    /**
     * Counts edges whose destination port is inbound and stops as soon as it finds a second one.
     */
    private boolean multipleDestPorts() {
        int countDestPorts = 0;
        for (int i=0; i < graphMultiEdge.nbOfEdges(); i++) {
            ModelEdge edge = (ModelEdge) graphMultiEdge.getEdge(i).getUserObject();
            if (edge.getDestPort().isInbound())
                if (++countDestPorts>1) return true;
        }
        return false;
    }

    /**
     * Tracks the two smallest y values, with 0 meaning not yet set. Example with ports at 50, 20,
     * 80: 50 goes to y1 and 20 goes to y2. 80 replaces neither, so the result is (50+20)/2=35.
     */
    private double averageYOfTop2Ports() {
        double y1 = 0;
        double y2 = 0;
        for (int i=0; i<ports.length; i++) {
            double y = ports[i].y;
            if ((y<y1)&&(y<y2)) {if (y1>y2) y1=y; else y2=y;}
            else {
                if ((y1==0)||((y<y1)&&(y2!=0))) y1=y;
                else if ((y<y2)||(y2==0)) y2 =y;
            }
        }
        return (y1+y2)/2;
    }

    /**
     * Tracks the two largest y values. Example with ports at 50, 20, 80: 50 goes to y2, then 20
     * goes to y1. 80 is above both and replaces the smaller, y1, so the result is (80+50)/2=65.
     */
    private double averageYOfBottom2Ports() {
        double y1 = 0;
        double y2 = 0;
        for (int i=0; i<ports.length; i++) {
            double y = ports[i].y;
            if ((y>y1)&&(y>y2)) {if (y1<y2) y1=y; else y2=y;}
            else {
                if ((y>y1)||(y1==0)) y1=y;
                else if ((y>y2)||(y2==0)) y2=y;
            }
        }
        return (y1+y2)/2;
    }
}
