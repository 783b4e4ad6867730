package graph;

import java.awt.Color;
import java.awt.Stroke;
import java.util.Vector;

/**
 * This class is used to group graph nodes into special containers.
 *             */
public class GraphContainer extends GraphNodeSet
{
	final public String RCSId =
		"@(#) $Id: GraphContainer.java,v 1.4 2004/10/28 09:32:30 devuser Exp $";

	/**
	 * Constructor of class GraphContainer */
	public GraphContainer(String key)
	{
		super(key);
	} /* end of GraphContainer() */


	//--- Public methods
	public void setSubnetId(String subnetId)
	{
		// The container takes the subnet id first, then passes it on to every direct child.
		TopoTrace.debug(this, "setSubnetId", "==> subnetId="+subnetId);
		super.setSubnetId(subnetId);
		for (int i = 0; i < vChildren.size(); i++)
			((GraphNode)vChildren.get(i)).setSubnetId(subnetId);
		TopoTrace.debug(this, "setSubnetId", "<==");
	}

	
	/**
	 * Counts the container's own edges plus each direct child's; an edge between two children is
	 * counted once per child end.
	 */
	public int nbOfEdges()
	{
		int nb = super.nbOfEdges();
		for (int i = 0; i < vChildren.size(); i++)
			nb += ((GraphNode)vChildren.get(i)).nbOfEdges();
		return nb;
	}

	
	/**
	 * Only the children's neighbours are gathered, without duplicates; the container's own edges
	 * add nothing here, and an empty container gives an empty vector.
	 */
	public Vector getNeighbours(int filter)
	{
		Vector vResult = new Vector();
		for (int j = 0; j < vChildren.size(); j++)
		{
			Vector vMore = ((GraphNode)vChildren.get(j)).getNeighbours(filter);
			for (int i = 0; i < vMore.size(); i++)
			{
				GraphNode node = (GraphNode)vMore.get(i);
				if (!vResult.contains(node)) vResult.add(node);
			}
		}
		return vResult;
	}
	

	/**
	 * Sets the expanded state of this container.
	 * @param expanded  true if expanded */
	public void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
	} /* end of setExpanded() */


	/**
	 * Tells if the point at (X,Y) is in the expand/retract icon, and thus if
	 * a double click action means expand/retract.
	 * @param X  in node/screen coordinates
	 * @param Y  in node/screen coordinates
	 * @return true if yes */
	public boolean isInToggle(int X, int Y)
	{
		// Requires the display to be a ContainerDisplay, otherwise a ClassCastException is thrown.
		return ((ContainerDisplay)display).isInToggle(X, Y);
	} /* end of isInToggle() */


	public void setLimitColor(Color color)
	{
		((ContainerDisplay)display).setLimitColor(color);
	} /* end of setLimitColor() */


	public void setLimitStroke(Stroke stroke)
	{
		((ContainerDisplay)display).setLimitStroke(stroke);
	} /* end of setLimitStroke() */


} /* end of class GraphContainer */
