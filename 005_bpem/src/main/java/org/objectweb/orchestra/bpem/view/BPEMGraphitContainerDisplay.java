/*
 * Lays out and paints a container node whose ports sit on its border, with inbound ports on the
 * north edge and outbound ports on the south. The ports surround a toggle icon, a core and, when
 * the container is expanded, the child layout. layout must run before setLocation and paintLimit.
 * It fills the per-side port arrays and sizes that setLocation reads, and computes the w, h and
 * limit box that paintLimit draws. paint picks the border colour from the model node's executed
 * state before handing over to the inherited paint.
 */
package org.objectweb.orchestra.bpem.view;

import graph.ContainerDisplay;
import graph.GraphConstants;
import graph.GraphContainer;
import graph.GraphLayoutManager;
import graph.GraphPort;
import graph.TopoTrace;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

import org.objectweb.orchestra.bpem.model.ModelNode;
import org.objectweb.orchestra.bpem.model.ModelPort;

public class BPEMGraphitContainerDisplay extends ContainerDisplay {
    /**
     * Width of the wider of the north and south port rows, and height of the taller of the west
     * and east port columns, as set by layout.
     */
    protected int portsW = 0;
    protected int portsH = 0;

    /**
     * Per-side port extents filled by layout. They reserve a band for each side's ports around the
     * border, and setLocation uses them to centre each side's ports.
     */
    protected int northPortsW = 0;
    protected int northPortsH = 0;
    protected int southPortsW = 0;
    protected int southPortsH = 0;
    protected int westPortsW = 0;
    protected int westPortsH = 0;
    protected int eastPortsW = 0;
    protected int eastPortsH = 0;

    /**
     * Each side's ports in the order layout found them. The fields are null until the first
     * layout; setLocation arranges and positions them.
     */
    GraphPort[] northPorts;
    GraphPort[] southPorts;
    GraphPort[] westPorts;
    GraphPort[] eastPorts;

    /**
     * Offset and size of the border rectangle relative to (x, y). It lies one LimitMargin inside
     * the port bands.
     */
    protected int limitDX = 0;
    protected int limitDY = 0;
    protected int limitW = 0;
    protected int limitH = 0;
    /**
     * When true, paintLimit draws corners with arcs of half the display's width and height.
     */
    protected boolean roundLimit = false;

    /**
     * Taken from the container's user object. When it is null, paint sets neither the tooltip nor
     * the border colour.
     */
    private final ModelNode mn;

    public BPEMGraphitContainerDisplay(GraphContainer graphContainer) {
        super(graphContainer);
        mn = (ModelNode) graphContainer.getUserObject();
        // Each dimension gets two margins per side: one between the port band and the border, and
        // one between the border and the contents. That is why layout adds 4*LimitMargin.
        LimitMargin = 10;
    }

    public void layout(Graphics g,int phase) {
        String methLabel = "layout";
        TopoTrace.debug(this,"layout","==> phase="+phase+" graphContainer="+graphContainer);

        super.layout(g,phase);

        // The toggle icon follows the expanded state. Its size feeds both the core offset and the
        // width.
        if (graphContainer.getExpanded()) toggleImage = GraphConstants.retractIcon;
        else                              toggleImage = GraphConstants.expandIcon;
        toggleW = toggleImage.getIconWidth();
        toggleH = toggleImage.getIconHeight();

        // These totals are reset because layout runs for each phase and the loop below adds into
        // them.
        portsW = 0;
        northPortsW = 0; northPortsH = 0;
        southPortsW = 0; southPortsH = 0;
        westPortsW = 0; westPortsH = 0;
        eastPortsW = 0; eastPortsH = 0;

        Vector vNorthPorts = new Vector();
        Vector vSouthPorts = new Vector();
        Vector vWestPorts = new Vector();
        Vector vEastPorts = new Vector();

        for (int i=0; i<graphContainer.nbOfPorts(); i++) {
            GraphPort port = graphContainer.getPort(i);
            int portOrientation = getPortOrientation(port);
            port.setOrientation(portOrientation);
            port.layout(g,0);

            switch (portOrientation) {
                // North and south ports sit in a row, so widths add and height is the tallest;
                // east and west ports stack, so heights add and width is the widest.
                // getPortOrientation only yields NORTH or SOUTH, so the east and west lists
                // stay empty here.
                case NORTH:
                    vNorthPorts.add(port);
                    northPortsW += port.getW();
                    northPortsH = Math.max(northPortsH, port.getH());
                    break;
                case SOUTH:
                    vSouthPorts.add(port);
                    southPortsW += port.getW();
                    southPortsH = Math.max(southPortsH, port.getH());
                    break;
                case EAST:
                    vEastPorts.add(port);
                    eastPortsW = Math.max(eastPortsW, port.getW());
                    eastPortsH += port.getH();
                    break;
                case WEST:
                    vWestPorts.add(port);
                    westPortsW = Math.max(westPortsW, port.getW());
                    westPortsH += port.getH();
                    break;
            }
            // Recomputed after each port, so these hold the final maxima once the loop ends.
            portsW = Math.max(northPortsW,southPortsW);
            portsH = Math.max(westPortsH,eastPortsH);
        }

        northPorts  = (GraphPort[]) vNorthPorts.toArray(new GraphPort[0]);
        southPorts  = (GraphPort[]) vSouthPorts.toArray(new GraphPort[0]);
        westPorts   = (GraphPort[]) vWestPorts.toArray(new GraphPort[0]);
        eastPorts   = (GraphPort[]) vEastPorts.toArray(new GraphPort[0]);

        // The child layout always runs, but its size counts only while the container is expanded.
        GraphLayoutManager lm = graphContainer.getLayout();
        lm.layout(g,phase);

        if (graphContainer.getExpanded()) { subW = lm.getW( ); subH = lm.getH( ); }
        else                              { subW = 0;          subH = 0;          }

        // Worked example, with no west or east ports, LimitMargin 10, toggleW 16 and
        // scaledCoreMargin 5. With northPortsH 12, toggleDX is 20 and toggleDY is 32. coreDX is
        // 20+16+5=41, and the children start at coreDX, just below the core.
        toggleDX = westPortsW+2*LimitMargin;
        toggleDY = northPortsH+2*LimitMargin;
        coreDX = toggleDX+toggleW+scaledCoreMargin;
        coreDY = toggleDY;
        subDX = coreDX;
        subDY = toggleDY+coreH;

        // Continuing the example with coreW 80, subW 0 and north and south rows 60 and 40 wide: w
        // = 40+16+80+5 = 141, which both rows fit inside.
        w = 4*LimitMargin + toggleW + Math.max(coreW,subW) + 1*scaledCoreMargin + westPortsW+eastPortsW;
        w = Math.max(w,northPortsW);
        w = Math.max(w,southPortsW);

        // With coreH 30, subH 0 and 12-high north and south ports: h = 40+30+5+12+12 = 99.
        h = 4*LimitMargin + coreH + scaledCoreMargin + subH+ northPortsH+southPortsH;
        h = Math.max(h,westPortsH);
        h = Math.max(h,eastPortsH);

        limitDX = westPortsW+LimitMargin;
        limitDY = northPortsH+LimitMargin;
        // For the example: the limit box starts at (10, 22) and is 121 by 55, so its bottom at 77
        // sits 10 above the south ports at 87.
        limitW = w-2*LimitMargin-westPortsW-eastPortsW;
        limitH = h-2*LimitMargin-northPortsH-southPortsH;

        TopoTrace.debug(this,"layout","<== w="+w+" h="+h+" subW="+subW+" subH="+subH);
    }

    public void setLocation(int x,int y,int phase) {
        String methLabel = "setLocation";
        TopoTrace.debug(this,"setLocation","==> phase="+phase+" graphContainer="+graphContainer+" x="+x+" y="+y);

        super.setLocation(x,y,phase);
        GraphPort port;

        // In phases other than 1, each side's ports are arranged and then placed along their edge
        // of the display.
        if (phase!=1) {
            int px,py,i;

            boolean arranged = true;
            int nbLoops = 0;
            // Repeats at most 10 passes until every arrange call reports success. Because &&
            // short-circuits, once one side reports false, the later sides skip arrange in that
            // pass but are still positioned.
            do {
                arranged = true;
                arranged = arranged && GraphPort.arrange(northPorts,1,-1);

                // The north row is centred along the top edge. With w 141 and northPortsW 60, it
                // starts at x+40.
                px = x+(w-northPortsW)/2;
                py = y;
                for (i=0 ; i<northPorts.length; i++) {
                    port = northPorts[i];
                    port.setLocation(px,py,phase);
                    px +=port.getW();
                }
                arranged = arranged && GraphPort.arrange(southPorts,1,-1);

                px = x+(w-southPortsW)/2;
                for (i=0; i<southPorts.length; i++) {
                    port = southPorts[i];
                    // Each south port's bottom edge lands on y+h, whatever its height.
                    py = y +h-port.getH();
                    port.setLocation(px,py,phase);
                    px +=port.getW();
                }
                arranged = arranged && GraphPort.arrange(westPorts,2,-1);

                // The west column hugs the left edge and the east column hugs the right, each
                // centred vertically. With NORTH and SOUTH as the only orientations, both arrays
                // are empty.
                px = x;
                py = y+(h-westPortsH)/2;
                for (i=0; i<westPorts.length; i++) {
                    port = westPorts[i];
                    port.setLocation(px,py,phase);
                    py +=port.getH();
                }
                arranged = arranged && GraphPort.arrange(eastPorts,2,-1);

                py = y+(h-eastPortsH)/2;
                for (i=0; i<eastPorts.length; i++) {
                    port = eastPorts[i];
                    px = x +w-port.getW();
                    port.setLocation(px,py,phase);
                    py +=port.getH();
                }
                nbLoops++;
            } while ((!arranged)&&(nbLoops<10));
            TopoTrace.debug(this,"setLocation","container ports arranged in nbLoops="+nbLoops);
        }
        else {
            // In phase 1, every port of the node is centred on the display's centre instead of
            // being spread along the edges.
            int cx = x+w/2;
            int cy = y+h/2;
            for (int i=0; i<graphNode.nbOfPorts(); i++) {
                port = graphNode.getPort(i);
                port.setLocation(cx-port.getW()/2, cy-port.getH()/2,phase);
            }
        }

        TopoTrace.debug(this,"setLocation","<== ");
    }

    public void setRoundLimit(boolean b) {
        roundLimit = b;
    }

    public void paint(Graphics g) {
        if (mn!=null) {
            // The tooltip is rebuilt from all of the model node's attributes on every paint.
            graphContainer.setToolTipText(mn.getAllAttrs());

            // Green marks an executed node and red one that has not run. A new Color object is
            // created on each paint.
            if (mn.isExecuted()) {
                limitColor = new Color(0,175,0);
            }
            else {
                limitColor = new Color(250,0,50);
            }
        }

        super.paint(g);
    }

    public void paintLimit(Graphics g) {
        if (!graphContainer.getShowLimit()) return;

        Graphics2D g2 = (Graphics2D) g;
        // The cast requires a Graphics2D so that limitStroke can be applied.
        g2.setStroke(limitStroke);

        g.setColor(limitColor);
        if (roundLimit)  g.drawRoundRect(x+limitDX,y+limitDY,limitW,limitH,w/2,h/2);
        else g.drawRect(x+limitDX,y+limitDY,limitW,limitH);
    }

    public void paintToggle(Graphics g) {
        if (!graphContainer.getShowToggle()) return;
        // Drawn at the toggle offset from layout, with no component as observer.
        toggleImage.paintIcon(null,g,x+toggleDX,y+toggleDY);
    }

    // Inbound ports go north, outbound ports south.
    private int getPortOrientation(GraphPort port){
        // Each port's user object must be a ModelPort.
        ModelPort mp = (ModelPort) port.getUserObject();
        if (mp.isInbound()) return NORTH;
        else                return SOUTH;
    }
}
