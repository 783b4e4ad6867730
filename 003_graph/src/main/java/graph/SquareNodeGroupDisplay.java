package graph;

import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * The generic square display of a node group.
 */
public
class SquareNodeGroupDisplay extends NodeGroupDisplay
{
public final String RCSId = "@(#) $Id: SquareNodeGroupDisplay.java,v 1.5 2004/10/28 09:33:29 devuser Exp $";

	protected int limitDX = 0; // Dx of the limit box from top left corner
	protected int limitDY = 0; // Dy of the limit box from top left corner
	protected int limitW = 0; // width of the limit box
	protected int limitH = 0; // height of the limit box

/* ---------------------------------------------------------------------- */
/** Create the square node group display structure for a given node group.
* @param graphNodeGroup The node group to display.
*/
public
SquareNodeGroupDisplay( GraphNodeGroup graphNodeGroup )
{
	super( graphNodeGroup );
}

/* ---------------------------------------------------------------------- */
/** Compute the node group layout.
* Compute w, h, subW, subH, limitW, limitH.
*/
public void
layout( Graphics g, int phase )
{
	TopoTrace.debug( this, "layout",
		"==> phase=" +  phase +
		" group=" + graphNodeGroup );

	// A group has no ports, so the limit box is inset only by one margin on each side.
	super.layout( g, phase );

	// Set the toggle image
	if ( graphNodeGroup.expanded )
		toggleImage = GraphConstants.retractIcon;
	else
		toggleImage = GraphConstants.expandIcon;

	toggleW = toggleImage.getIconWidth();
	toggleH = toggleImage.getIconHeight();

	/*
	* Layout the subordinate nodes.
	*/
	GraphLayoutManager	layout = graphNodeGroup.getLayout();
	// The sub-layout always runs, but its size counts only while expanded, so a retracted group
	// shrinks to its toggle and core.
	layout.layout( g, phase );
	if ( graphNodeGroup.expanded )
	{
		subW = layout.getW();
		subH = layout.getH();
	}
	else
		subW = subH = 0;

   	// Set the location of each zone.
	toggleDX = 2*LimitMargin;
	toggleDY = 2*LimitMargin;
	coreDX = toggleDX + toggleW + scaledCoreMargin;
	coreDY = toggleDY;
	subDX = coreDX + coreW + scaledCoreMargin;
	subDY = toggleDY;

	// Compute the node group size.
	 w = 4*LimitMargin + toggleW + coreW + 2*scaledCoreMargin + subW;
	 h = 4*LimitMargin + Math.max( coreH + 2*scaledCoreMargin, subH );

	// Set the location of the limit box.
	limitDX = LimitMargin;
	limitDY = LimitMargin;
	// The limit box leaves exactly one margin around it on every side.
	limitW = w - 2*LimitMargin;
	limitH = h - 2*LimitMargin;

	TopoTrace.debug( this, "layout",
		"<== " + this + " w=" +  w + " h=" + h + " subW=" + subW + " subH=" + subH );
}

/* ---------------------------------------------------------------------- */
/** Paint the node group limit box.
* @param g The current graphic context.
*/
public void
paintLimit( Graphics g )
{
	if ( !graphNodeGroup.getShowLimit() )
		return;

	((Graphics2D)g).setStroke( limitStroke );

	g.setColor( limitColor );
	g.drawRect( x + limitDX, y + limitDY, limitW, limitH );
}

/* ---------------------------------------------------------------------- */
/** Paint the expand/retract toggle.
* @param g The current graphic context.
*/
public void
paintToggle( Graphics g )
{
	if ( !graphNodeGroup.getShowToggle() )
		return;

	// No component is passed to paintIcon, so the icon draws only from the graphics context.
	toggleImage.paintIcon( null, g, x + toggleDX, y + toggleDY );
}
}
