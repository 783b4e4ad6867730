package graph;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

/**
 * The generic square display of a container.
 */
public
class SquareContainerDisplay extends ContainerDisplay
{
	public final String RCSId = "@(#) $Id: SquareContainerDisplay.java,v 1.5 2004/10/28 09:33:26 devuser Exp $";

	protected int portsW = 0; // width of the widest line of ports
	protected int portsH = 0; // height of the highest column of ports
	protected int northPortsW = 0;
	protected int northPortsH = 0;
	protected int southPortsW = 0;
	protected int southPortsH = 0;
	protected int westPortsW = 0;
	protected int westPortsH = 0;
	protected int eastPortsW = 0;
	protected int eastPortsH = 0;
	
	GraphPort[] northPorts;
	GraphPort[] southPorts;
	GraphPort[] westPorts;
	GraphPort[] eastPorts;

	protected int limitDX = 0; // Dx of the limit box from top left corner
	protected int limitDY = 0; // Dy of the limit box from top left corner
	protected int limitW = 0; // width of the limit box
	protected int limitH = 0; // height of the limit box
	
	protected boolean roundLimit = false; // If true, use round box for the limit

/* ---------------------------------------------------------------------- */
/** Create the display structure for a given container.
* @param graphContainer The given container
*/
public
SquareContainerDisplay( GraphContainer graphContainer )
{
	super( graphContainer );
}

/* ---------------------------------------------------------------------- */
/** Compute the container layout.
* Compute w, h, subW, subH, limitW, limitH.
*/
public void
layout( Graphics g, int phase )
{
	TopoTrace.debug( this, "layout",
		"==> phase=" +  phase +
		" graphContainer=" + graphContainer );

	super.layout( g, phase );

	// Set the toggle image
	if ( graphContainer.expanded )
		toggleImage = GraphConstants.retractIcon;
	else
		toggleImage = GraphConstants.expandIcon;

	toggleW = toggleImage.getIconWidth();
	toggleH = toggleImage.getIconHeight();

	portsW = 0;
	northPortsW = 0;
	northPortsH = 0;
	southPortsW = 0;
	southPortsH = 0;
	westPortsW = 0;
	westPortsH = 0;
	eastPortsW = 0;
	eastPortsH = 0;
	
	Vector northList = new Vector();
	Vector southList = new Vector();
	Vector westList = new Vector();
	Vector eastList = new Vector();
	
	// Each port is sorted onto one side of the box, so the side lists and their sizes are rebuilt
	// from scratch on every layout call.
	for( int pIndex = 0 ; pIndex < graphContainer.nbOfPorts() ; pIndex++ )
	{
		GraphPort port = graphContainer.getPort( pIndex );
		
		/*
		 * Compute the orientation of the port
		 * (1 north, 2 south, 3 east, 4 west).
		 * We compute the average position of the opposite ports
		 * and set the orientation according to this average direction
		 * from the container. In case of dense container
		 * (container into a layered layout) the orientation
		 * is set to south or north but never to east and west.
		 */
		int cnx = 0;
		int cny = 0;
		int n = 0;
		GraphAdapter	adapter = graphContainer.graphAdapter;

		// Averages the centres of the visible ports at the other end of each edge; a hidden edge
		// still counts when it belongs to a multi-edge.
		for( int eIndex = 0 ; eIndex < port.nbOfEdges() ; eIndex++ )
		{
			GraphEdge eAdapt = port.getEdge( eIndex );
			GraphMultiEdge	mEdge = eAdapt.getMultiEdge();
			if ( eAdapt.isHidden() && ( mEdge == null ) )
				continue;
			
			GraphPort onePort;
			if ( eAdapt.getSrcPort() == port )
			{
				onePort = eAdapt.getDstPort();
			}
			else
			{
				onePort = eAdapt.getSrcPort();
			}
			if (  onePort.isHidden() )
				continue;
			n++;
				cnx += onePort.getX() + onePort.getW() / 2; 
				cny += onePort.getY() + onePort.getH() / 2;
		} // for eAdapt
		
		// A port with no visible opposite port stays on the south side.
		int orientation = SOUTH;
		
		GraphNodeSet nset = graphContainer.getParent();
		// Inside a layered layout only north and south are allowed, which keeps ports facing the
		// layers above and below.
		boolean		bDense = ( nset != null ) && ( nset.getLayout() instanceof GraphLayeredLayout );
				
		if ( n > 0 )
		{
			cnx /= n;
			cny /= n;
			// Offsets are measured from the container centre as it stood before this layout, so
			// they follow the previous placement.
			int dx = cnx - ( graphContainer.getX() + graphContainer.getW() / 2 );
			int dy = cny - ( graphContainer.getY() + graphContainer.getH() / 2 );
			// A side port needs the horizontal offset to reach twice the vertical one; for example
			// dx=30, dy=-10 gives 30 >= 20, so the port goes east rather than north.
			if ( dy < 0 )
				if ( bDense || ( Math.abs( dx ) < 2 * Math.abs( dy ) ) )
					orientation = NORTH;
				else if ( dx < 0 )
					orientation = WEST;
				else
					orientation = EAST;
			else if ( bDense || ( Math.abs( dx ) < 2 * Math.abs( dy ) ) )
				orientation = SOUTH;
			else if ( dx < 0 )
				orientation = WEST;
			else
				orientation = EAST;
		}
			
		/* Layout the port and get its size. */
		port.setOrientation( orientation );
		port.layout( g, 0 );

		/* Save it in the right list. */

		switch ( orientation )
		{
			case NORTH:
				northList.add( port );
				// North and south ports sit in a row, so widths add and the height is the tallest
				// port; east and west ports stack, so heights add instead.
				northPortsW += port.getW();
				northPortsH = Math.max( northPortsH, port.getH() );
				break;

			case EAST:
				eastList.add( port );
				eastPortsW = Math.max( eastPortsW, port.getW() );
				eastPortsH += port.getH();
				break;

			case SOUTH:
				southList.add( port );
				southPortsW += port.getW();
				southPortsH = Math.max( southPortsH, port.getH() );
				break;

			case WEST:
				westList.add( port );
				westPortsW = Math.max( westPortsW, port.getW() );
				westPortsH += port.getH();
				break;
		}
		portsW = Math.max( northPortsW, southPortsW );
		portsH = Math.max( westPortsH, eastPortsH );
	} // for pIndex

	northPorts = (GraphPort[])northList.toArray( new GraphPort[0] );
	southPorts = (GraphPort[])southList.toArray( new GraphPort[0] );
	westPorts = (GraphPort[])westList.toArray( new GraphPort[0] );
	eastPorts = (GraphPort[])eastList.toArray( new GraphPort[0] );

	/*
	* Layout the subordinate nodes.
	*/
	GraphLayoutManager	layout = graphContainer.getLayout();
	// The sub-layout always runs, even when retracted, but its size counts only while expanded.
	layout.layout( g, phase );
	if ( graphContainer.expanded )
	{
		subW = layout.getW();
		subH = layout.getH();
	}
	else
		subW = subH = 0;

   	// Set the location of each zone.
	toggleDX = westPortsW + 2*LimitMargin;
	toggleDY = northPortsH + 2*LimitMargin;
	coreDX = toggleDX + toggleW + scaledCoreMargin;
	coreDY = toggleDY;
	subDX = coreDX + coreW + scaledCoreMargin;
	subDY = toggleDY;

	// Compute the container size.
	 w = 4*LimitMargin + toggleW + coreW + 2*scaledCoreMargin + subW + westPortsW + eastPortsW;
	 // A row of ports wider than the content widens the container, so the ports never overhang its
	 // edges.
	 w = Math.max( w, northPortsW);
	 w = Math.max( w, southPortsW);
	 h = 4*LimitMargin + Math.max( coreH + 2*scaledCoreMargin, subH ) + northPortsH + southPortsH;
	 h = Math.max( h, westPortsH);
	 h = Math.max( h, eastPortsH);

	// Set the location of the limit box.
	limitDX = westPortsW + LimitMargin;
	limitDY = northPortsH + LimitMargin;
	// The limit box fills whatever remains inside the port bands and outer margins, including any
	// extra room added for wide port rows.
	limitW = w - 2*LimitMargin - westPortsW - eastPortsW;
	limitH = h - 2*LimitMargin - northPortsH - southPortsH;

	TopoTrace.debug( this, "layout",
		"<== w=" +  w + " h=" + h + " subW=" + subW + " subH=" + subH );
}

/* ---------------------------------------------------------------------- */
/** Set the location of the container and of its ports.
*/
public void
setLocation( int x, int y, int phase )
{
	TopoTrace.debug( this, "setLocation",
		"==> phase=" +  phase +
		" graphContainer=" + graphContainer + " x=" + x + " y=" + y );

	super.setLocation( x, y, phase );
	
	// Outside phase 1, ports are laid along their sides and centred on each side; in phase 1 they
	// are all stacked on the centre.
	if ( phase != 1 )
	{
		// The ports are centered on their zone.
		// Loop until every side is arranged, at most 10 times.
		boolean arranged;
		int nbLoops = 0;
		do
		{
			arranged = GraphPort.arrange( northPorts, 1, -1 );
			int portX = x + ( w - northPortsW ) / 2;
			int portY = y;
			for( int pIndex = 0 ; pIndex < northPorts.length; pIndex++ )
			{
				GraphPort port = northPorts[pIndex]; 
				port.setLocation( portX, portY, phase );
				portX += port.getW();
			}
				
			arranged = arranged && GraphPort.arrange( southPorts, 1, -1 );
			portX = x + ( w - southPortsW ) / 2;
			// Each south port is aligned by its own height to the bottom edge, so the initial
			// portY value is not used.
			portY = 0;
			for( int pIndex = 0 ; pIndex < southPorts.length; pIndex++ )
			{
				GraphPort port = southPorts[pIndex]; 
				port.setLocation( portX, y + h - port.getH(), phase );
				portX += port.getW();
			}
				
			arranged = arranged && GraphPort.arrange( westPorts, 2, -1 );
			portX = x;
			portY = y + ( h - westPortsH ) / 2;
			for( int pIndex = 0 ; pIndex < westPorts.length; pIndex++ )
			{
				GraphPort port = westPorts[pIndex]; 
				port.setLocation( portX, portY, phase );
				portY += port.getH();
			}
				
			arranged = arranged && GraphPort.arrange( eastPorts, 2, -1 );
			// Each east port is aligned by its own width to the right edge, so the initial portX
			// value is not used.
			portX = 0;
			portY = y + ( h - eastPortsH ) / 2;
			for( int pIndex = 0 ; pIndex < eastPorts.length; pIndex++ )
			{
				GraphPort port = eastPorts[pIndex]; 
				port.setLocation( x + w - port.getW(), portY, phase );
				portY += port.getH();
			}
				
			nbLoops++;
		}
		while ( !arranged && nbLoops < 10 );
		TopoTrace.debug( this, "setLocation",
			"container ports arranged in nbLoops=" + nbLoops );
	}
	else // displaying phase
	{
		// The ports are centered on the node core display.
		int coreX = x + w / 2;
		int coreY = y + h / 2;
		for( int pIndex = 0 ; pIndex < graphNode.nbOfPorts(); pIndex++ )
		{
			GraphPort port = graphNode.getPort( pIndex );
			port.setLocation(
				coreX - port.getW()/2, coreY - port.getH()/2,
				phase ); 
		}
	}

	// The location of the limit box has already been set in layout.
	TopoTrace.debug( this, "setLocation", "<== " );
}

/* ---------------------------------------------------------------------- */
/** Specify if the limit box should be round.
* @param roundLimit True if the container limit box is round.
*/
public void
setRoundLimit( boolean roundLimit )
{
	this.roundLimit = roundLimit;
}

/* ---------------------------------------------------------------------- */
/** Paint the container limit box.
* @param g The current graphic context.
*/
public void
paintLimit( Graphics g )
{
	if ( !graphContainer.getShowLimit() )
		return;

	((Graphics2D)g).setStroke( limitStroke );

	g.setColor( limitColor );
	if ( roundLimit )
		g.drawRoundRect( x + limitDX, y + limitDY, limitW, limitH, w/2, h/2 );
	else
		g.drawRect( x + limitDX, y + limitDY, limitW, limitH );
}

/* ---------------------------------------------------------------------- */
/** Paint the expand/retract toggle.
* @param g The current graphic context.
*/
public void
paintToggle( Graphics g )
{
	if ( !graphContainer.getShowToggle() )
		return;

	// No component is passed to paintIcon, so the icon draws only from the graphics context.
	toggleImage.paintIcon( null, g, x + toggleDX, y + toggleDY );
}
}
