package graph;

/**
 * Display settings shared by the graphics view.
            */
public class GraphDisplay
{
	private final String RCSId =
		"@(#) $Id: GraphDisplay.java,v 1.2 2003/09/26 08:13:12 devuser Exp $";

	//--- Public class variables
	/** Indicates if the floor has to be re-laid out in compact mode, ie based
	* on the effective size of its graph node sets rather than their original size */
	public boolean compact = false;

	/** Indicates if the graphics edges along with any multiedge should be displayed */
	public boolean showMulti = true;

	/** Forcing the default layout method used by all GraphNodeSets */
	public Class defaultLayout = GraphLayeredLayout.class;

	/** Global scaling factor used by all graphics in the graphics view */
	public double scale = 1.0;
} /* end of class GraphDisplay */
