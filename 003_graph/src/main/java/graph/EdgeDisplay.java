/*
 * Draws graph edges: a subclass's updateCurve fills vCurve with line shapes and vShape with
 * outline shapes. Paint draws in layers: background fill, perimeter, hover outline, debug outline
 * and curve, then the icon and label placed by the inherited layout. A point hits the edge if it
 * falls in the core box or inside any outline shape, and the reported bounds end at xMax and yMax
 * instead of x plus w.
 */
package graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.util.Vector;

abstract public class EdgeDisplay extends DisplayManager {
	public final String RCSId = "@(#) $Id: EdgeDisplay.java,v 1.4 2004/10/28 09:32:23 devuser Exp $";
	
	protected GraphEdge graphEdge;

	protected double xMax, yMax;

	/**
	 * Both vectors must hold only java.awt.Shape objects, since the draw, fill and hit-test loops
	 * cast each element.
	 */
	protected Vector vCurve = new Vector();

	protected Vector vShape = new Vector();

	// Curve stroke and color
	protected Color curveColor = Color.black;
	protected Stroke curveStroke = GraphConstants.PlainStroke;
	protected boolean orientated = true;

	protected float fromX, fromY, toX, toY;

	public EdgeDisplay(GraphEdge graphEdge) {
		super(graphEdge);
		this.graphEdge = graphEdge;
		// Edges start centered; setOrientation can change this later.
		this.orientation = CENTER;
	}

	public boolean getShowIcon() {
		return(graphItem.graphAdapter.showEdgeIcon && graphItem.getShowItemIcon());
	}
	
	public boolean getShowLabel() {
		return(graphItem.graphAdapter.showEdgeLabel && graphItem.getShowItemLabel());
	}
	
	// -- base ----------------------------------------------------------------------

	public int getXmax() {
		return ((int) xMax);
	}

	public int getYmax() {
		return ((int) yMax);
	}

	// -- parameter handling --------------------------------------------------------

	public void setCurveColor(Color curveColor) {
		this.curveColor = curveColor;
	}

	public Color getCurveColor() {
		return (curveColor);
	}

	public void setCurveStroke(Stroke curveStroke) {
		this.curveStroke = curveStroke;
	}

	public void setOrientated(boolean orientated) {
		this.orientated = orientated;
	}

	/**
	 * Returns the straight-line distance between the source and destination ports, truncated to
	 * int: ports at (0,0) and (3,4) give 5.
	 */
	public int getLength() {
		double length = (graphEdge.dstPort.getX() - graphEdge.srcPort.getX());
		length *= length;
		double length2 = (graphEdge.dstPort.getY() - graphEdge.srcPort.getY());
		length2 *= length2;
		length += length2;
		length = Math.sqrt(length);
		return ((int) length);
	}

	public abstract void updateCurve();

	// -- drawing ------------------------------------------------------------------

	public void paint(Graphics g) {
		if (graphItem.isHidden()) return;
		
		Graphics2D g2 = (Graphics2D) g;

		// fill background
		Paint bg = getBackground();
		if (bg != null) {
			// The fill is skipped when the item paint is the very object used as the canvas
			// background.
			if (bg != graphItem.graphAdapter.getBackground()) {
				g2.setPaint(bg);
				fillShape(g2);
			}
		}

		// draw perimeter
		if (periStroke != null) {
			g.setColor(periColor);
			g2.setStroke(periStroke);
			drawShape(g2);
		}

		if (fliedOver) {
			g.setColor(GraphConstants.FlyoverColor);
			g2.setStroke(GraphConstants.PlainStroke);
			drawShape(g2);
		}
		
		if (showPerimeter) {
			g.setColor(Color.black);
			g2.setStroke(GraphConstants.GridStroke);
			drawShape(g2);
		}

		// The curve is drawn after the outlines so that it stays on top; drawCurve sets its own
		// stroke.
		g.setColor(curveColor);
		drawCurve(g2);
		
		// -------------------------
		
		// icon
		if (getShowIcon()) {
			if (scaledIconImg != null) {
				// Images are placed at the item origin plus the core offset plus the part offset
				// from layoutWithOrientation.
				g.drawImage(scaledIconImg, x + coreDX + iconDX, y + coreDY + iconDY, null);
			}
		}
		
		// label
		if (getShowLabel()) {
			if (scaledLabelImg != null ) {
				g.drawImage(scaledLabelImg, x + coreDX + labelDX, y + coreDY + labelDY, null);
			}
		}
		
	}
	
	protected void drawCurve(Graphics2D g2) {
		g2.setStroke(curveStroke);
						
		for(int i = 0 ; i < vCurve.size() ; i++) {
			g2.draw((Shape) vCurve.elementAt(i));
		}
	}
	
	protected void drawShape(Graphics2D g2) {
		for (int i = 0 ; i < vShape.size() ; i++) {
			g2.draw((Shape) vShape.elementAt(i));
		}
	}
	
	protected void fillShape(Graphics2D g2) {
		for (int i = 0 ; i < vShape.size() ; i++) {
			g2.fill((Shape) vShape.elementAt(i));
		}
	}

	public GraphItem getItemAt(int x, int y) {
		if (graphItem.isHidden()) return(null);
		
		// The core box test is inclusive like contains; a point outside the box still hits if any
		// outline shape contains it.
		if ((x >= this.x + coreDX) && (x <= this.x + coreDX + coreW) && (y >= this.y + coreDY) && (y <= this.y + coreDY + coreH)) {
			return(graphEdge);	
		} else {
			for(int i = 0 ; i < vShape.size() ; i++) {
				if (((Shape) vShape.elementAt(i)).contains(x,y)) {
					return(graphEdge);
				}
			}
			return(null);
		}
	}

}
