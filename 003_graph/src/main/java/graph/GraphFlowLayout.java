package graph;

import java.awt.Graphics;
import java.util.Arrays;
import java.util.Vector;

/**
 * This class is used to layout graph nodes into one flow (horizontal or vertical) 
 * of graph nodes.             */
public class GraphFlowLayout extends GraphLayoutManager
{
	final public String RCSId =
		"@(#) $Id: GraphFlowLayout.java,v 1.5 2004/10/28 09:32:31 devuser Exp $";

	/** Margin between two available graph nodes in the flow */
	public static int InterNodeMargin = 20;

	/** Array holding the graph nodes in flow order */
	Node layoutMatrix[] = new Node[0];
	
	/** X (horizontal flow) or Y (vertical flow) offset of every node in the layout */
	int cellXY[];

	/**
	 * GraphFlowLayout constructor.
	 * @param aParent  parent node of this layout manager   */
	public GraphFlowLayout(GraphNodeSet aParent)
	{
		super(aParent);
    mnemo = "F";
	} /* end of GraphFlowLayout() */
	
	/**
	 * Layouting stuff proper to GraphFlowLayout
	 * @see graph.GraphLayoutManager#initSpecific()	 * */
	protected void initSpecific()
	{
		TopoTrace.debug(this, "initSpecific", "==>");
		// Both arrays are sized to nbNodes, so layoutMatrix and cellXY match the node count.
		layoutMatrix = new Node[nbNodes];
    cellXY = new int[nbNodes];
		TopoTrace.debug(this, "initSpecific", "<==");
	} /* end of initSpecific() */


	/**
	 * Compute the flow size (w,h) for this layout manager and the offset of
	 * every node along the flow.
	 * @param g - graphics context
	 * @param phase - layout phase   */
	public void layout(Graphics g, int phase)
	{
		TopoTrace.debug(this, "layout", "==> phase="+phase);
		super.layout(g, phase);
		// With no nodes, w and h keep whatever the superclass layout left in them.
		if (nbNodes == 0) return;
		
		// Fill the display matrix with the sorted nodes
		fillMatrix();

		int maxWidth = 0;
		int maxHeight = 0;
		for (int j = 0; j < layoutMatrix.length; j++)
		{
			GraphNode cell = layoutMatrix[j].graphNode;
			// Each offset is the sum of the preceding sizes plus margins, e.g. widths 30 and 40
			// give offsets 0 and 50, and w = 110; the trailing margin stays in the total.
			if (orientation == GraphLayoutManager.HORIZONTAL)
			{
				cellXY[j] = maxWidth;
				maxWidth += cell.getW()+InterNodeMargin;
				maxHeight = Math.max(maxHeight, cell.getH());
			}
			else
			{
				cellXY[j] = maxHeight;
				maxWidth = Math.max(maxWidth, cell.getW());
				maxHeight += cell.getH()+InterNodeMargin;
			}
		}
		w = maxWidth;
		h = maxHeight;
		
		TopoTrace.debug(this, "layout", "<== w="+w+" h="+h);
	} /* end of layout() */


  /**
   * Set the display coordinates for every node (GraphNode or GraphNodeSet) in
   * this manager, using the provided parameters to indicate where (x,y)
   * this manager is overall set.
   * @param x - x coordinate of the top-left corner of that manager
   * @param y - y coordinate of the top-left corner of that manager
   * @param phase - layout phase   */
  public void setLocation(int x, int y, int phase)
  {
		TopoTrace.debug(this, "setLocation", "==> phase="+phase);

		if (orientation == GraphLayoutManager.HORIZONTAL) // Proceeding left to right
		{
			for (int j = 0; j < layoutMatrix.length; j++)
			{
				GraphNode cell = layoutMatrix[j].graphNode;
				int nX, nY;
				switch(alignment)
				{
			  	case GraphLayoutManager.TOP: nX = cellXY[j]; nY = 0; break;
					case GraphLayoutManager.BOTTOM: nX = cellXY[j]; nY = h-cell.getH(); break;
					// Any other alignment centres the node across the flow; integer division
					// rounds odd gaps down.
					default: nX = cellXY[j]; nY = (h-cell.getH())/2;
				} 
				cell.setLocation(x+nX, y+nY, phase);
			}
		}
		else
		{
			for (int j = 0; j < layoutMatrix.length; j++)
			{
				GraphNode cell = layoutMatrix[j].graphNode;
				int nX, nY;
				switch (alignment)
				{
					case GraphLayoutManager.LEFT: 	nX = 0; nY = cellXY[j]; break;
					case GraphLayoutManager.RIGHT: nX = w-cell.getW(); nY = cellXY[j]; break;
					default: nX = (w-cell.getW())/2; nY = cellXY[j];
				}
				cell.setLocation(x+nX, y+nY, phase);
			}
		}
		
		TopoTrace.debug(this, "setLocation", "<==");
	} /* end of setLocation() */


  /**
   * Get the X dragging position for a specific node during dragging operation
   * @param draggedNode - node being currently dragged
   * @param mouseX - mouse current X position on the graphics context
   * @return new X position imposed for the dragged node */
  public int getDragX(GraphNode draggedNode, int mouseX)
  {
		// In a horizontal flow the node follows the mouse only along X; its Y stays fixed.
		if (orientation == GraphLayoutManager.HORIZONTAL)
	  	return mouseX;
		else
	  	return draggedNode.getX();
	} /* end of getDragX() */


  /**
   * Get the Y dragging position for a specific node during dragging operation
   * @param draggedNode - node being currently dragged
   * @param mouseY - mouse current Y position on the graphics context
   * @return new Y position imposed for the dragged node   */
  public int getDragY(GraphNode draggedNode, int mouseY)
  {
		if (orientation == GraphLayoutManager.VERTICAL)
	  	return mouseY;
		else
	  	return draggedNode.getY();
	} /* end of getDragY() */


  /**
   * Tell the manager a node has been dropped at a specific location
   * @param droppedNode - node being dropped
   * @param mouseX - mouse current X position on the graphics context
   * @param mouseY - mouse current Y position on the graphics context
   * @param zoneX - X position where the dragged node was grabbed
   * @param zoneY - Y position where the dragged node was grabbed. */
  public void dropAt(GraphNode droppedNode, int mouseX, int mouseY,
  	int zoneX, int zoneY)
  {
		// First, find node
		int nDropped = -1;
		for (int i = 0; i < nodes.length; i++)
	  	if (nodes[i].graphNode == droppedNode)
	  	{
				nDropped = i;
				break;
	  	}
		if (nDropped < 0) return; // Node not managed here

		// Then indicate that it should be dropped a specific location
		boolean done = false;
		if (orientation == GraphLayoutManager.HORIZONTAL) // Proceeding left to right
		{
			for (int j = 0; j < nodes.length; j++)
	  	  if ((j != nDropped) && (nodes[j].graphNode.getX() > zoneX))
				{
					// j-0.5 puts the dropped node just before node j, so the sort in fillMatrix
					// moves it there and then renumbers the positions.
					nodes[nDropped].x = j-0.5;
					done = true;
					break;
				}
		}
		else
		{
			for (int j = 0; j < nodes.length; j++)
	  	  if ((j != nDropped) && (nodes[j].graphNode.getY() > zoneY))
				{
					nodes[nDropped].x = j-0.5;
					done = true;
					break;
				}
		}
		if (!done)
	  	nodes[nDropped].x = nodes.length;
  	fillMatrix();
  } /* end of dropAt() */
	

	/**
	 * Fill the internal display matrix with nodes sorted by position,
	 * then renumber their positions.*/
	protected void fillMatrix()
	{
		// Sorting relies on the natural ordering of Node, presumably its x value, and it reorders
		// the nodes array itself.
		Arrays.sort(nodes);
		for (int i = 0; i < nbNodes; i++)
		{
			layoutMatrix[i] = nodes[i];
			nodes[i].x = i;
		}
	} /* end of fillMatrix() */


  /**
   * @return an Object containing the current positions of all nodes being layouted
   * in this manager: the ordered list of the graph node keys.*/
  public Object getCurrentPositions()
  {
		Vector vList = new Vector();
		for (int i = 0; i < layoutMatrix.length; i++)
		{
	  	// Null slots are skipped, e.g. before layout has filled the matrix.
	  	if (layoutMatrix[i] == null) continue;
	  	if (!(layoutMatrix[i] instanceof Node)) continue;
			vList.add(layoutMatrix[i].graphNode.getKey());
		}
		return vList;
  } /* end of getCurrentPositions() */


  /**
   * Change the positions of the elements being currently in this manager. This
   * method is typically used when the positions have been memorized and must be
   * restored
   * @param anObject - object to be applied within this context */
  public void applyPositions(Object anObject)
  {
		if (anObject == null) return;
		Vector vList = (Vector)anObject;
		int x = 0;
		for (int i = 0; i < vList.size(); i++)
		{
	  	String nodeName = (String)vList.get(i);
	  	// Keys no longer managed here are skipped, so the remaining nodes still get consecutive
	  	// positions from 0; nodes missing from the list keep their old x.
	  	int pos = findNode(nodeName);
	  	if (pos < 0) continue;
	  	nodes[pos].x = x++;
		}
  } /* end of applyPositions() */


  /**
   * One step of relaxation for this manager. Exit true when relaxation is done.
   * @return true when relaxation is completed */
  public boolean relax()
  {
  	// A flow layout has no iterative relaxation, so it finishes at once.
  	return true;
  } /* end of relax() */


} /* end of class GraphFlowLayout */
