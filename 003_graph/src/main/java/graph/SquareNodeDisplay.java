package graph;

import java.awt.Graphics;
import java.util.Vector;

/**
 * The generic square display of a node.
 */
public
class SquareNodeDisplay extends NodeDisplay
{
public final String RCSId = "@(#) $Id: SquareNodeDisplay.java,v 1.5 2004/10/28 09:33:27 devuser Exp $";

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

/* ---------------------------------------------------------------------- */
/** Create the display structure for a given node.
* @param graphNode The given node.
*/
public
SquareNodeDisplay( GraphNode graphNode )
{
	super( graphNode );
}

/* ---------------------------------------------------------------------- */
/** Compute the node layout.
* Compute w, h, coreDX, coreDY.
*/
public void
layout( Graphics g, int phase )
{
	TopoTrace.debug( this, "layout",
		"==> phase=" +  phase +
		" graphNode=" + graphNode );

	super.layout( g, phase );
	
	portsW = 0;
	portsH = 0;
	northPortsW = 0;
	northPortsH = 0;
	southPortsW = 0;
	southPortsH = 0;
	westPortsW = 0;
	westPortsH = 0;
	eastPortsW = 0;
	eastPortsH = 0;
	
	// Ports are sorted onto sides only after phase 1; in earlier phases the side sizes stay zero
	// and the node size comes from the core alone.
	if ( phase > 1 )
	{
		Vector northList = new Vector();
		Vector southList = new Vector();
		Vector westList = new Vector();
		Vector eastList = new Vector();

		for( int pIndex = 0 ; pIndex < graphNode.nbOfPorts() ; pIndex++ )
		{
			GraphPort port = graphNode.getPort( pIndex );
			
			/*
			 * Compute the orientation of the port
			 * (1 north, 2 south, 3 east, 4 west).
			 * We compute the average position of the opposite ports
			 * and set the orientation according to this average direction
			 * from the node. In case of dense node
			 * (node into a layered layout) the orientation
			 * is set to south or north but never to east and west.
			 */
			int cnx = 0;
			int cny = 0;
			int n = 0;
			GraphAdapter	adapter = graphNode.graphAdapter;
	
			// Averages the centres of the visible ports at the other end of each edge; a hidden
			// edge still counts when it belongs to a multi-edge.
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
			
			GraphNodeSet nset = graphNode.getParent();
			// A node in a layered layout takes only north or south ports.
			boolean		bDense = ( nset != null ) && ( nset.getLayout() instanceof GraphLayeredLayout );
					
			if ( n > 0 )
			{
				cnx /= n;
				cny /= n;
				int dx = cnx - ( graphNode.getX() + graphNode.getW() / 2 );
				int dy = cny - ( graphNode.getY() + graphNode.getH() / 2 );
				// A side port needs the horizontal offset to reach twice the vertical one; for
				// example dx=-30, dy=10 gives 30 >= 20, so the port goes west.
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
					// Rows add widths and keep the tallest height; columns add heights and keep
					// the widest width.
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
					westPortsW = Math.max( westPortsW,  port.getW() );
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
	}
	// The middle band is the wider of the port rows and the padded core, framed by the east and
	// west port columns.
	w = Math.max( portsW, coreW + 2 * scaledCoreMargin ) + westPortsW + eastPortsW;
	h = Math.max( portsH, coreH + 2 * scaledCoreMargin ) + northPortsH + southPortsH;
	// Centres the core in the middle band; for example w=100 with west 10, east 10 and coreW 20
	// gives 10+40-10=40.
	coreDX = westPortsW + ( w - westPortsW - eastPortsW ) / 2 - coreW / 2;
	coreDY = northPortsH + ( h -  northPortsH - southPortsH ) / 2 - coreH / 2;
	
	TopoTrace.debug( this, "layout",
		"<== w=" +  w + " h=" + h );
}
	
/* ---------------------------------------------------------------------- */
/** Set the location of the node and of its ports.
*/
public void
setLocation( int x, int y, int phase )
{
	TopoTrace.debug( this, "setLocation",
		"==> phase=" +  phase +
		" graphNode=" + graphNode + " x=" + x + " y=" + y );

	this.x = x;
	this.y = y;

	// The port arrays are built only by a layout with phase > 1, which must run before any
	// setLocation call outside phase 1.
	if ( phase != 1 )
	{
		// The ports are centered on their zone.
		// Loop until every side is arranged, at most 10 times.
		boolean arranged;
		int nbLoops = 0;
		// Passes repeat while any side reports not arranged, with at most 10 passes.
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
			portY = 0;
			for( int pIndex = 0 ; pIndex < southPorts.length; pIndex++ )
			{
				GraphPort port = southPorts[pIndex]; 
				// South ports are aligned by their own heights to the bottom edge, so portY is not
				// used here.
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
			portX = 0;
			portY = y + ( h - eastPortsH ) / 2;
			for( int pIndex = 0 ; pIndex < eastPorts.length; pIndex++ )
			{
				GraphPort port = eastPorts[pIndex]; 
				// East ports are aligned by their own widths to the right edge, so portX is not
				// used here.
				port.setLocation( x + w - port.getW(), portY, phase );
				portY += port.getH();
			}
				
			nbLoops++;
		}
		while ( !arranged && nbLoops < 10 );
		TopoTrace.debug( this, "setLocation",
			"node ports arranged in nbLoops=" + nbLoops );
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
	TopoTrace.debug( this, "setLocation", "<== " );
}
}
