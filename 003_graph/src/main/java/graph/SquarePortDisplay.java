package graph;

import java.awt.Graphics;

/**
 * The generic square display of a port.
 */
public
class SquarePortDisplay extends PortDisplay
{
    public final String RCSId = "@(#) $Id: SquarePortDisplay.java,v 1.4 2004/10/28 09:33:30 devuser Exp $";

    /* ---------------------------------------------------------------------- */
    /**
     * Create the square port display structure for a given port.
     *
     * @param graphPort port to display.
     */
    public
    SquarePortDisplay( GraphPort graphPort )
    {
        super( graphPort );
    }

    /* ---------------------------------------------------------------------- */
    /**
     * Compute the port layout.
     * Compute w, h.
     *
     * @param g   Graphic object used for some layout computings.
     * @param phase Phase of the layout process for the port.
     */
    public void
    layout( Graphics g, int phase )
    {
        TopoTrace.debug( this, "layout",
                "==> phase=" + phase +
                        " graphPort=" + graphPort );

        super.layout( g, phase );

        // Size is computed only in phase 0; that is the phase the container and node displays use
        // when they lay out a port.
        if ( phase != 0 )
            return;
        // With neither icon nor label shown, the port takes no space, so it does not widen the
        // node's port bands.
        if ( !graphPort.graphAdapter.showPortIcon
                && !graphPort.graphAdapter.showPortLabel )
        {
            w = h = 0;
            coreDX = coreDY = 0;
            return;
        }
        // The margin is added on both sides; for example a 16x12 core with margin 2 gives a 20x16
        // port.
        int coreMargin = 2 * scaledCoreMargin;
        w = coreW + coreMargin;
        h = coreH + coreMargin;
        coreDX = scaledCoreMargin;
        coreDY = scaledCoreMargin;
    }

    /* ---------------------------------------------------------------------- */
    /**
     * Set the location of the port and of its connection point
     * according to the orientation.
     *
     * @param x     X coordinate of the top left corner of the port in its viewport.
     * @param y     Y coordinate of the top left corner of the port in its viewport.
     * @param phase Phase of the setting location process for the port.
     */
    public void
    setLocation( int x, int y, int phase )
    {
        TopoTrace.debug( this, "setLocation",
                "==> phase=" + phase +
                        " graphPort=" + graphPort + " x=" + x + " y=" + y );

        this.x = x;
        this.y = y;

        // Not ready yet.
        if ( phase < 2 )
            return;
        if ( !graphPort.graphAdapter.showPortIcon
                && !graphPort.graphAdapter.showPortLabel )
        {
            // A port with no size connects at its corner, which lies on the node border.
            xCnx = x; // Connection point on the node border.
            yCnx = y;
            return;
        }
        switch ( orientation )
        {
            case NORTH:
                xCnx = x + w / 2;
                // The connection point sits one margin inside the port, on the side the port
                // faces.
                yCnx = y + scaledCoreMargin;
                break;
            case SOUTH:
                xCnx = x + w / 2;
                yCnx = y + h - scaledCoreMargin;
                break;
            case EAST:
                xCnx = x + w - scaledCoreMargin;
                yCnx = y + h / 2;
                break;
            case WEST:
                xCnx = x + scaledCoreMargin;
                yCnx = y + h / 2;
                break;
            default:
                // Any other orientation connects at the port centre.
                xCnx = x + w / 2; // Connection point on the port icon.
                yCnx = y + h / 2;
                break;
        }
    }
}
