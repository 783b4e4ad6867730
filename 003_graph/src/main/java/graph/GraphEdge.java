package graph;

import java.awt.Color;
import java.awt.Stroke;
import java.awt.geom.Line2D;

/**
 * This class is used to handle edge graphics elements.
 */
public class GraphEdge extends GraphItem
{
  final public String RCSId =
		"@(#) $Id: GraphEdge.java,v 1.3 2003/11/07 06:40:15 devuser Exp $";

	//--- Private class variables
	/** Reference to the source port of this graphics edge */
	protected GraphPort srcPort;

	/** Reference to the destination port of this graphics edge */
	protected GraphPort dstPort;

	/** Reference to the multiedge into which this edge is aggregated */
	protected GraphMultiEdge multiEdge;

	/** Tells whether the edge is part of a multiple grouping */
	protected boolean inMultiEdge = false;

  //--- Public class variables
  /** Grouping states of an edge: single or multiple */
  static final public int SINGLE = 1;
  static final public int MULTIPLE = 2;

  /** Grouping state of this edge: single or multiple */
  protected int grouping = SINGLE;

	/** Type of this edge, used when multiple */
	protected int type;

	/**
	 * Constructor of GraphEdge class
	 *@param key - internal name of this edge */
	public GraphEdge(String key)
	{
		super(key);
		// An edge has no layout of its own, so it counts as laid out from the start.
		layoutDone = true;
	} /* end of GraphEdge() */

	//--- Public methods

	/**
	 * Changes the source port of this edge.
	 *@param graphPort - the source port */
	public void setSrcPort(GraphPort graphPort)
	{
		srcPort = graphPort;
	} /* end of setSrcPort() */


	/**
	 * @return the source port of this edge */
	public GraphPort getSrcPort()
	{
		return srcPort;
	} /* end of getSrcPort() */


	/**
	 * Changes the destination port of this edge.
	 *@param graphPort - the destination port */
	public void setDstPort(GraphPort graphPort)
	{
		dstPort = graphPort;
	} /* end of setDstPort() */


	/**
	 * @return the destination port of this edge */
	public GraphPort getDstPort()
	{
		return dstPort;
	} /* end of getDstPort() */


	/**
	 * @return the source node of this edge */
	public GraphNode getSrcNode()
	{
		// Throws NullPointerException if the source port has not been set.
		return srcPort.getNode();
	} /* end of getSrcNode() */


	/**
	 * @return the destination node of this edge */
	public GraphNode getDstNode()
	{
		return dstPort.getNode();
	} /* end of getDstNode() */


	/**
	 * Attached this edge into a specific group.
	 *@param multiEdge - the group to which that edge should be attached */
	public void setMultiEdge(GraphMultiEdge multiEdge)
	{
		this.multiEdge = multiEdge;
		this.inMultiEdge = (multiEdge != null);
	} /* end of setMultiEdge() */


	/**
	 * @return the group to which that edge has been attached, or null if none */
	public GraphMultiEdge getMultiEdge()
	{
		return multiEdge;
	} /* end of getMultiEdge() */


	/**
	 * Sets this edge's grouping state: either SINGLE or MULTIPLE.
	 *@param grouping - the new grouping state */
	public void setGrouping(int grouping)
	{
		this.grouping = grouping;
	} /* end of setGrouping() */


	/**
	 * @return this edge's grouping state: either SINGLE or MULTIPLE */
	public int getGrouping()
	{
		return grouping;
	} /* end of getGrouping() */


	/**
	 * Changes the type of this edge for aggregation purpose.
	 *@param type - the new type */
	public void setType(int type)
	{
		this.type = type;
	} /* end of setType() */


	/**
	 * @return the type of this edge */
	public int getType()
	{
		return type;
	} /* end of getType() */


	/**
	 * @see graph.GraphItem#isHidden() */
	public boolean isHidden()
	{
		// When multiedges are shown, an edge grouped into one is hidden so it is drawn only
		// through the multiedge.
		if (graphAdapter.showMulti && (multiEdge != null)) return true;
		// An edge is hidden as soon as either of its ports is hidden; both ports must be set.
		if (srcPort.isHidden() || dstPort.isHidden()) return true;
		return super.isHidden();
	} /* end of isHidden() */


	/**
	 * Sets the color of the edge
	 *@param color  to be used to display this edge */
	public void setCurveColor(Color color)
	{
		((EdgeDisplay)display).setCurveColor(color);
	} /* end of setCurveColor() */


	/**
	 * @return the color used to display this edge */
	public Color getCurveColor()
	{
		return ((EdgeDisplay)display).getCurveColor();
	} /* end of getCurveColor() */


	/**
	 * Sets the stroke of the edge
	 *@param stroke  to be used to display this edge */
	public void setCurveStroke(Stroke stroke)
	{
		((EdgeDisplay)display).setCurveStroke(stroke);
	} /* end of setCurveStroke() */


	/**
	 * Updates the curve shape for that edge (normally when either source
	 * or destination object is moved). */
	public void updateCurve()
	{
		// Does nothing while no display is attached.
		if (display != null) ((EdgeDisplay)display).updateCurve();
	} /* end of updateCurve() */

	/**
	 * @return true if this edge is crossing the other edge, false if not.
	 *@param anEdge  another edge to be compared.
	 */
	public boolean isCrossing(GraphEdge anEdge) 
	{
		GraphPort fromPort1 = getSrcPort();
		GraphPort toPort1 = getDstPort();
		GraphPort fromPort2 = anEdge.getSrcPort();
		GraphPort toPort2 = anEdge.getDstPort();
		int fromX1 = fromPort1.getX() ;
		int fromY1 = fromPort1.getY();
		int toX1 = toPort1.getX();
		int toY1 = toPort1.getY();
		int fromX2 = fromPort2.getX();
		int fromY2 = fromPort2.getY();
		int toX2 = toPort2.getX();
		int toY2 = toPort2.getY();
		// Edges sharing an end point are not considered crossing
		if ((fromX1 == fromX2) && (fromY1 == fromY2)) return false;
		if ((fromX1 == toX2) && (fromY1 == toY2)) return false;
		if ((toX1 == fromX2) && (toY1 == fromY2)) return false;
		if ((toX1 == toX2) && (toY1 == toY2)) return false;
		// Touching and collinear overlapping segments also count as intersecting here.
		return Line2D.linesIntersect(fromX1, fromY1, toX1, toY1, fromX2, fromY2, toX2, toY2);
	}

	//---------------------------------------------------------------------------
  // END OF CLASS
  //---------------------------------------------------------------------------

} /* end of class GraphEdge */
