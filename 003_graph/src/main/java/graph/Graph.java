package graph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

//===============================================================
// Class Graph
//
/**
 * <code>Graph</code> is a component which can be inserted in a JScrollPane
 * in order to view a graph model in a 2D dynamic map.
 * This class manages user interaction.
 *
 * @see GraphModel, GraphAdapter, GraphLayoutManager.
*/
//===============================================================
public class Graph extends JPanel
    implements MouseListener,MouseMotionListener,
               ActionListener,Printable
{
    public final String RCSId =
        "@(#) $Id: Graph.java,v 1.7 2004/12/10 11:27:19 devuser Exp $";

//-------------------------------------------------------------------------
// CONSTANTS
//-------------------------------------------------------------------------
    /** Constant corresponding to an action equivalent to "fly over an item." */
    public final static int FLY_OVER_ITEM     = 1;
    /** Constant corresponding to an action equivalent to "left-click on an item." */
    public final static int LEFT_CLICK_ITEM   = 2;
    /** Constant corresponding to an action equivalent to "right-click on an item." */
    public final static int RIGHT_CLICK_ITEM  = 3;
    /** Constant corresponding to an action equivalent to "drop an item."
     *  The user dragged an item with the pressed left button of his mouse
     *  and released the button on a particular item.
     */
    public final static int DROP_ITEM         = 4;
    /**
     * Tolerance in pixels between the press and click positions. The comparison is strict, so the
     * accepted offset is less than this value.
     */
    public final static int ClickDelta       = 2;

//-------------------------------------------------------------------------
// ATTRIBUTES
//-------------------------------------------------------------------------
    /* Current width of the graph drawing area */
    private int            areaWidth    = 0;
    /* Current height of the graph drawing area */
    private int            areaHeight   = 0;
    /* Global width of the entire graph */
    private int            graphWidth   = 0;
    /* Global height of the entire graph */
    private int            graphHeight  = 0;
    /* Last received mouse event */
    private MouseEvent     lastMouseEvent;
    /* Current graphic context */
    private Graphics       curGraphics;
    /* Graph data model */
    private GraphModel     graphModel;
    /* Object responsible of several operations dealing with this graph */
    private GraphAdapter   graphAdapter;
    /* What phase to do at next method paint call.
     * (0= layout graph, 1=drop position, -1= repaint only) */
    private int            layoutPhase = 0;
    /* Item currently under the mouse cursor ("fly over" mode) */
    private GraphItem      lastFliedOver;
    /* Item currently dragged */
    private GraphItem      draggedItem;
    /* X coordinate of a mouse event when it was processed as a mouse press */
    private int            pressedX;
    /* Y coordinate of a mouse event when it was processed as a mouse press */
    private int            pressedY;
    /* True if right mouse button was pressed */
    private boolean        rightPressed;
    /* Mouse x offset relative to the dragged GraphItem */
    private int            catchAtX;
    /* Mouse y offset relative to the dragged GraphItem */
    private int            catchAtY;
    /* Mouse x coordinate when the last item was flied over */
    private int            flyOverX;
    /* Mouse y coordinate when the last item was flied over */
    private int            flyOverY;
    /* Scrollbar pane to give dynamic scrolling features */
    private JScrollPane    scrollPane;
    /* Scroll indicator member */
    private int            scrollAtX;
    /**
     * Mouse position at the last left press, used as the reference point for scrolling by dragging
     * the background.
     */
    private int            scrollAtY;
    /* Previous cursor saving member */
    private Cursor         saveCursor;
    /** Blink state flag */
    private boolean        blinkFlag   = true;
    /** Timer for tooltip */
    private Timer          tooltipTimer;
    /** flag for drawing tooltip */
    private boolean        drawToolTip = false;

//-------------------------------------------------------------------------
// CONSTRUCTOR
//-------------------------------------------------------------------------
    //--------------------------------------------------------------------
    /**
     * Constructor.
     * @param gmodel Data model.
     * @param adapter Object reponsible for graphic representation.
     */
    //--------------------------------------------------------------------
    public Graph(GraphModel gmodel, GraphAdapter adapter)
    {
        graphModel   = gmodel;
        graphAdapter = adapter;
        // We need no layout manager in order to directly manage
        // graph item positioning.
        setLayout(null);
        addMouseListener(this);
        addMouseMotionListener(this);
        // Prepare timer for processing the tooltip
        tooltipTimer = new Timer(GraphConstants.toolTipTimer, this);
        tooltipTimer.setRepeats(false);
    }


//-------------------------------------------------------------------------
// ACCESS OPERATIONS
//-------------------------------------------------------------------------

    //-------------------------------------------------------------------
    /**
     * Set scrollable pane.
     */
    //-------------------------------------------------------------------
    public void setScrollPane(JScrollPane sPane)
    {
        scrollPane = sPane;
    }


//-------------------------------------------------------------------------
// READ-ONLY ACCESS OPERATIONS
//-------------------------------------------------------------------------

    //-------------------------------------------------------------------
    /**
     * Get the data model for this graph.
     */
    //-------------------------------------------------------------------
    public GraphModel getModel()
        { return graphModel; }

    //-------------------------------------------------------------------
    /**
     * Get the adapter for this graph.
     */
    //-------------------------------------------------------------------
    public GraphAdapter getAdapter()
        { return graphAdapter; }


//-------------------------------------------------------------------------
// PHASE MANAGMENT
//-------------------------------------------------------------------------
    //-------------------------------------------------------------------
    /**
     * Set phase to be executed when next <code>paintComponent()</code>
     * <br> Values:
     * <br>  0 = any layouting plus repaint
     * <br>  n = pass-individual-layouting plus repaint
     * <br> -1 = no layouting, repaint only
     */
    //-------------------------------------------------------------------
    public void setLayoutPhase(int phase)
        { layoutPhase = phase; }


//-------------------------------------------------------------------------
// NODES COUNTING METHODS
//-------------------------------------------------------------------------

    //-------------------------------------------------------------------
    /**
     * Get the number of edges between two nodes.
     * @param src, dst The two nodes
     * @return The number of edges connecting the two nodes.
     */
    //-------------------------------------------------------------------
    public static int nbOfEdgesBetween(GraphNode src, GraphNode dst)
    {
        Vector  srcEdges;
        GraphEdge edge;
        int       cpt;
        int       ret = 0;
        srcEdges = src.getEdges();
        for (cpt=0;cpt<srcEdges.size();cpt++)
        {
            edge = (GraphEdge)srcEdges.get(cpt);
            // An edge counts if either end is dst, because only src's edge list is scanned. When
            // src == dst, every edge of src that touches itself counts.
            if (edge.getSrcNode() == dst || edge.getDstNode() == dst)
                ret++;
        }
        return ret;
    }

    //-------------------------------------------------------------------
    /**
     * Get the edges between two nodes.
     * @param src, dst The two nodes
     * @return The vector of edges connecting the two nodes.
     */
    //-------------------------------------------------------------------
    public static Vector getEdgesBetween(GraphNode src, GraphNode dst)
    {
        Vector  srcEdges;
        Vector  ret = new Vector();
        GraphEdge edge;
        int       cpt;
        srcEdges = src.getEdges();
        for (cpt=0;cpt<srcEdges.size();cpt++)
        {
            edge = (GraphEdge)srcEdges.get(cpt);
            if (edge.getSrcNode() == dst || edge.getDstNode() == dst)
                ret.add(edge);
        }
        return ret;
    }


//-------------------------------------------------------------------------
// AUTOMATIC BOUNDS UPDATING METHOD
//-------------------------------------------------------------------------

    //-------------------------------------------------------------------
    /**
     * Update current bounds of the graph according to the content.
     * This may be necessary especially when the graph is put in a scrollpane.
     */
    //-------------------------------------------------------------------
    public void updateBounds()
    {
        TopoTrace.debug(this,"updateBounds","==> ");
        GraphNode rootNode;
        rootNode = graphModel.getRootNode();
        graphWidth  = rootNode.getXmax();
        graphHeight = rootNode.getYmax();
        // A scroll pane must be set before the first layout paint, otherwise this throws.
        Dimension view = scrollPane.getViewport().getSize();
        Dimension self = getSize();
        // Update actual size according to current content and viewport size
        if (view.width < graphWidth && view.height <= graphHeight)
            setSize(new Dimension(graphWidth, graphHeight));
        // Update preferred size according to current content
        if (self.width != graphWidth || self.height != graphHeight)
            setPreferredSize(new Dimension(graphWidth, graphHeight));
        TopoTrace.debug(this,"updateBounds","revalidate");
        revalidate();
        TopoTrace.debug(this,"updateBounds","<== ");
    }


//-------------------------------------------------------------------------
// GRAPHIC SCROLLING METHODS
//-------------------------------------------------------------------------

    //-------------------------------------------------------------------
    /**
     * Scroll the contents of the frame view to the item corresponding to
     * the specified key. Also, the corresponding item is marked as
     * searched/selected.
     * @param key The item key.
     * @return The found item, otherwise null.
     */
    //-------------------------------------------------------------------
    public GraphItem selectItem(String key)
    {
        TopoTrace.debug(this,"selectItem", "==> key="+key);
        int    cpt;    // Loop counter
        // Browse the nodes
        for (cpt=0;cpt<graphModel.numOfNodes();cpt++)
        {
            GraphNode node = graphModel.getNode(cpt);
            if (node.getKey().equals(key))
            {
                // Selection reuses the click path as a single left click with no modifier at the
                // origin. For a node set, this can toggle it when (0,0) falls in its toggle.
                clickItem(node, false, 0, 0, false, 0);
                // Expand all the parents of the node
                GraphNode curNode = node;
                // Every ancestor set is expanded so that the selected node becomes visible, and
                // each ancestor's layout refreshes its preferences for the new size.
                while (curNode != null)
                {
                    GraphNodeSet parent = curNode.getParent();
                    if (parent == null)
                        break;
                    else
                    {
                        parent.setExpanded(true);
                        parent.getLayout().setPreferences();
                        layoutPhase = 0;
                    }
                    curNode = parent;
                }
                repaint();
                return node;
            }
        }
        // Browse the ports
        for (cpt=0;cpt<graphModel.numOfPorts();cpt++)
        {
            GraphPort port = graphModel.getPort(cpt);
            if (port.getKey().equals(key))
            {
                clickItem(port, false, 0, 0, false, 0);
                repaint();
                return port;
            }
        }
        // Browse the edges
        for (cpt=0;cpt<graphModel.numOfEdges();cpt++)
        {
            GraphEdge edge = graphModel.getEdge(cpt);
            if (edge.getKey().equals(key))
            {
                clickItem(edge, false, 0, 0, false, 0);
                repaint();
                return edge;
            }
        }
        return null;
    }

    //-------------------------------------------------------------------
    /**
     * Highlight the given list of items.
     * @param vKeys The item keys
     */
    //-------------------------------------------------------------------
    public void highlightItems(Vector vKeys)
    {
        TopoTrace.debug(this,"highlightItems", "==> vKeys="+vKeys);
        // Clear previous highlighted items
        graphAdapter.clearHighlightedItems();
        // Add highlighting on specified items
        for (int cpt=0; cpt<vKeys.size(); cpt++)
        {
            // Every entry must be a String, otherwise the cast throws.
            String key = (String)vKeys.get(cpt);
            highlightItem(key);
        }
        // Proceeds with dressing of the items
        graphAdapter.dressItems(graphModel);
        // Proceeds with a force layout of the graph
        layoutPhase = 0;
        repaint();
        TopoTrace.debug(this,"highlightItems", "<== ");
    }

    //-------------------------------------------------------------------
    /**
     * Highlight the item corresponding to the specified key.
     * @param key The item key.
     * @return The found item, otherwise null.
     */
    //-------------------------------------------------------------------
    public GraphItem highlightItem(String key)
    {
        TopoTrace.debug(this,"highlightItem", "==> key="+key);
        // Browse the ports
        for (int cpt=0;cpt<graphModel.numOfPorts();cpt++)
        {
            GraphPort port = graphModel.getPort(cpt);
            if (port.getKey().equals(key))
            {
                graphAdapter.addHighlightedItem(port);
                graphAdapter.dress(port);
                return port;
            }
        }
        return null;
    }

    //-------------------------------------------------------------------
    /**
     * Scroll the contents of the frame view to center on the <code>
     * GraphItem</code> whose reference is passed in parameter.
     * @param item  <code>GraphItem</code> to center on.
     */
    //-------------------------------------------------------------------
    public void centerOnItem(GraphItem item)
    {
	TopoTrace.debug(this,"centerOnItem", "==> item="+item);
        if (item == null) return;

	//our Viewport
	JViewport viewport = this.scrollPane.getViewport();
	//position of top-left corner in the scrollPane
	Point topleft = viewport.getViewPosition();
	//size of the viewport
	Dimension scrollPaneSize = viewport.getSize();
	//size of the graph
	Dimension graphSize = viewport.getViewSize();
	//center position for the viewport
	int viewportX, viewportY;
	// The view origin is chosen so the item's centre lands in the centre of the viewport. For
	// example, an item at x=500 with w=40 in a 300-wide viewport gives 500+20-150 = 370.
	viewportX = item.getX()+item.getW()/2-scrollPaneSize.width/2;
	viewportY = item.getY()+item.getH()/2-scrollPaneSize.height/2;

	//check overflows
        int x_overflow = graphSize.width -viewportX -scrollPaneSize.width;
	// A negative overflow means the view would run past the right edge of the graph, so it is
	// pulled back by that amount.
	if ( x_overflow<0 ) {
            viewportX += x_overflow;
        }
        int y_overflow = graphSize.height-viewportY -scrollPaneSize.height;
	if ( y_overflow<0 ) {
            viewportY += y_overflow;
        }

        // The zero clamps come last so that, for a graph smaller than the viewport, the top-left
        // corner wins over the right and bottom fit.
        if ( viewportX<0 ) {
            viewportX = 0;
        }
        if ( viewportY<0 ) {
            viewportY = 0;
        }

        viewport.setViewPosition(new Point(viewportX, viewportY));
    }

//-------------------------------------------------------------------------
// INTERACTION METHODS
//-------------------------------------------------------------------------

    //-------------------------------------------------------------------
    /**
     * Find the item of the graph at the given coordinates.
     * @param atX, atY Mouse pointed coordinates.
     * @return The pointed item or <code>null</code> if there is no item at
     *         this position.
     */
    //-------------------------------------------------------------------
    public GraphItem getItemAt(int atX, int atY)
    {
        int       cpt;
        GraphItem item = null;
        GraphEdge curEdge;
        GraphMultiEdge curMulti;
        synchronized(graphModel)
        {
            // Browse the edges
            for (cpt =0;cpt<graphModel.numOfEdges();cpt++)
            {
                curEdge = graphModel.getEdge(cpt);
                item    = curEdge.getItemAt(atX, atY);
                // The item being dragged is skipped, so a drop reports the item underneath it
                // rather than the dragged item itself.
                if (item != null && item != draggedItem)
                    return item;
            }
            // Browse the multiple edges
            for (cpt=0;cpt<graphModel.numOfMultiEdges();cpt++)
            {
                curMulti = graphModel.getMultiEdge(cpt);
                item     = curMulti.getItemAt(atX, atY);
                if (item != null && item != draggedItem)
                    return item;
            }
            // If not found above, then return a node
            // or null if none was found
            GraphNode rootNode = graphModel.getRootNode();
            // Edges and multi-edges are tested before nodes, so a line crossing a node takes
            // precedence. When nothing is hit, the result is whatever the root node returns.
            return rootNode.getItemAt(atX, atY);
        }
    }

    //-------------------------------------------------------------------
    /**
     * Process a mouse event.
     * @return <code>true</code> if something has changed, else <code>
     *         false</code>.
     */
    //-------------------------------------------------------------------
    public boolean processEvent(MouseEvent e)
    {
        boolean ret = false;
        Object obj = e.getSource();
        if (obj instanceof Component)
            curGraphics = ((Component)obj).getGraphics();
        int atX = e.getX();
        int atY = e.getY();
        synchronized(graphModel)
        {
            // Hit-testing and handling run under the model lock, the same lock paintComponent
            // holds, so layout and interaction never interleave.
            GraphItem item = getItemAt(atX, atY);
            switch (e.getID())
            {
            case MouseEvent.MOUSE_CLICKED:
                // A click counts only if it lands strictly within ClickDelta-1 pixels of the press
                // point, so with ClickDelta=2 the offset must be at most 1 px on each axis. A
                // press followed by a drag and release elsewhere is therefore not treated as a
                // click.
                if ( atX > pressedX - ClickDelta
                     && atX < pressedX + ClickDelta
                     && atY > pressedY - ClickDelta
                     && atY < pressedY + ClickDelta )
                {
                    // Only the SHIFT bit is kept and passed to the adapter. Every other modifier
                    // is dropped.
                    int modifier = e.getModifiers() & InputEvent.SHIFT_MASK;
                    // The value passed as dblClick is always true for mouse clicks. selectItem
                    // passes false.
                    ret |= clickItem(item, rightPressed, atX, atY, true, modifier);
                }
                break;

            case MouseEvent.MOUSE_PRESSED:
                pressedX = atX;
                pressedY = atY;
                // The button is recorded at press time. Release, drag and click all rely on this
                // flag, because the button state of those later events is not consulted.
                rightPressed = SwingUtilities.isRightMouseButton(e);
                if ( !rightPressed )
                {
                    // The cursor is saved only for left presses. The release handler restores it
                    // only when non-null, and then clears it so that a later release cannot
                    // restore a stale cursor.
                    saveCursor = getCursor();
                    // Change cursor to MOVE cursor on background, HAND cursor on an item
                    if (item == null)
                        setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                    else
                        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }

                if (!rightPressed)
                {
                    // A press on the background keeps draggedItem null because catchItem returns
                    // early. This makes the following drag scroll the view instead of moving an
                    // item.
                    catchItem(item, atX, atY);
                    scrollAtX=atX;
                    scrollAtY=atY;
                }

                break;

            case MouseEvent.MOUSE_RELEASED:
                if (saveCursor != null)
                {
                    setCursor(saveCursor);
                    saveCursor = null;
                }
                if (!rightPressed) ret |= dropItem(item, atX, atY);
                break;

            case MouseEvent.MOUSE_MOVED:
                ret |= flyOverItem(item, atX, atY);
                break;

            case MouseEvent.MOUSE_DRAGGED:
                if (!rightPressed) ret |= dragItem(atX, atY);
                break;
            }
        }
        return ret;
    }

    //-------------------------------------------------------------------
    /**
     * Called from processEvent() on fly-over changes.
     * The member lastFliedOver is used in order to remember
     * if the graphic representation should be updated.
     * @param       item        Pointed item or null if none is pointed.
     * @return      true if the flied over item has changed, else false.
     */
    //-------------------------------------------------------------------
    public boolean flyOverItem(GraphItem item, int atX, int atY)
    {
        boolean ret = false;
        // Work is done only when the hovered item changes. Moving within the same item neither
        // resets the tooltip timer nor reports a change.
        if (item != lastFliedOver)
        {
            flyOverX = atX;
            flyOverY = atY;
            if (lastFliedOver != null)
                lastFliedOver.setFliedOver(false);
            if (item != null)
                item.setFliedOver(true);
            ret = true;
            lastFliedOver = item;
            // Start the timer and prepare the event
            drawToolTip = false;
            tooltipTimer.restart();
        };
        return ret;
    }

    //-------------------------------------------------------------------
    /**
     * Called from processEvent() on item selections.
     * By default, call graphAdapter.leftClick() or graphAdapter.rightClick().
     * @param       item        Item that is clicked.
     * @return      true if something has changed, else false (currently, always
     *              true).
     */
    //-------------------------------------------------------------------
    public boolean clickItem(GraphItem item, boolean rightClick, int atX, int atY,
                             boolean dblClick, int modifier)
    {
        TopoTrace.debug(this,"clickItem","==> graphItem="+item);
        if (item != null)
        {
            // Check whether the item is a node set
            if (item instanceof GraphNodeSet)
            {
                // If the click occurred on the toggle, then switch the expanded
                // state of the node set.
                GraphNodeSet set = (GraphNodeSet)item;
                // A click on a node-set toggle only expands or collapses the set and requests a
                // full layout. The adapter receives no click in this case.
                if (set.isInToggle(atX, atY))
                {
                    set.setExpanded(!set.getExpanded());
                    // Register update of the parent node set
                    GraphNodeSet parent = set.getParent();
                    if (parent != null)
                        parent.getLayout().setPreferences();
                    layoutPhase = 0; // Force complete layouting
                    return true;
                }
            }
            // A real left/right click was performed
            if (rightClick)
                graphAdapter.rightClick(this, item, atX, atY);
            else
                graphAdapter.leftClick(this, item, atX, atY, dblClick, modifier);
        }
        else
        {
            // No item was pointed, but click was on background
            if (!rightClick) graphAdapter.leftClick(this, null, atX, atY, dblClick, modifier);
        }
        // Every click forces a full relayout and returns true, even when nothing was hit.
        layoutPhase = 0; // Force complete layouting
        TopoTrace.debug(this,"clickItem","<==");
        return true;
    }

    //-------------------------------------------------------------------
    /**
     * Called from processEvent() when the left mouse button is pressed
     * on an item. Mark the given <code>GraphItem</code> as the currently
     * dragged item.
     * @param       item        Item that is clicked.
     */
    //-------------------------------------------------------------------
    public void catchItem(GraphItem item, int atX, int atY)
    {
        TopoTrace.debug(this,"catchItem","==> graphItem="+item);
        // A press on nothing keeps any previous dragged item. Otherwise the old one is released
        // first, so at most one item is ever marked dragged.
        if (item == null) return;
        if (draggedItem != null) draggedItem.setDragged(false);
        draggedItem = null;
        // Only nodes can be dragged
        if (item instanceof GraphNode)
        {
            draggedItem = item;
            // The grab offset is kept so the node does not jump to the cursor: a press at (120,80)
            // on a node at (100,70) gives an offset of (20,10).
            catchAtX    = atX - item.getX();
            catchAtY    = atY - item.getY();
            item.setDragged(true);
        }
        TopoTrace.debug(this,"catchItem","<==");
    }

    //-------------------------------------------------------------------
    /**
     * Called from processEvent() when the mouse is dragged with the left
     * button down.
     */
    //-------------------------------------------------------------------
    public boolean dragItem(int atX, int atY)
    {
        TopoTrace.debug(this,"dragItem","==> atX="+atX
            +" atY="+atY);
        boolean ret = false;
        if (draggedItem != null)
        {
            // Once moved by hand, a node stays pinned. The parent layout receives it again in
            // dropItem through dropAt.
            draggedItem.setPinned(true);
            int x = atX - catchAtX;
            int y = atY - catchAtY;
            // Retrieve limitations in the motion of the dragged node.
            if (draggedItem instanceof GraphNode)
            {
                GraphNode node = (GraphNode)draggedItem;
                GraphNodeSet set = node.getParent();
                if (set != null)
                {
                    GraphLayoutManager layout = set.getLayout();
                    // The parent's layout manager may clamp or snap the requested position. The
                    // raw target is the mouse point minus the catch offset recorded in catchItem.
                    x = layout.getDragX(node, x);
                    y = layout.getDragY(node, y);
                }
            }
            // The third argument passes phase 2 to setLocation. The layout-phase convention of
            // paintComponent is reused for a live move.
            draggedItem.setLocation(x,y,2);
            updateCurves();
            // While dragging, drawing goes straight to the Graphics captured in processEvent
            // rather than waiting for paintComponent. dragItem returns false on this path, so no
            // repaint is queued and no relayout runs mid-drag.
            quickRepaint(curGraphics);
        }
        else
        {
            // No item dragged: scroll the view
            JViewport viewport = this.scrollPane.getViewport();
            //position of top-left corner in the scrollPane
            Point topleft = viewport.getViewPosition();
            //size of the viewport
            Dimension scrollPaneSize = viewport.getSize();
            //size of the graph
            Dimension graphSize = viewport.getViewSize();
            Point pos = new Point();

            int movedX, movedY;
            // The view moves opposite to the mouse. Dragging 30 px to the right from the press
            // point gives movedX = -30, so the view shows content further left. scrollAtX/Y are
            // set only on press, so every drag event measures from the original press point
            // against the current view position.
            movedX = scrollAtX - atX;
            movedY = scrollAtY - atY;

            pos.x = topleft.x + movedX;
            pos.y = topleft.y + movedY;
            // Clamps so the viewport never shows beyond the right or bottom edge. If the graph is
            // smaller than the viewport, this bound is negative, so the 0 bound is applied after it.
            if (pos.x > graphSize.width - scrollPaneSize.width ) {
                pos.x = graphSize.width - scrollPaneSize.width;
            }
            if ( pos.x<0) {
                pos.x = 0;
            }
            if (pos.y > graphSize.height - scrollPaneSize.height ) {
                pos.y = graphSize.height - scrollPaneSize.height;
            }
            if ( pos.y<0) {
                pos.y = 0;
            }
            viewport.setViewPosition(pos);
        }
        TopoTrace.debug(this,"dragItem","<== "
            +"rc="+ret);
        return ret;
    }

    //-------------------------------------------------------------------
    /**
     * Called from processEvent() when the mouse is release after a
     * left-button down (and maybe a drag).
     * @param       item        Item on which the drop occurs.
     * @return      true if someting has changed, else false.
     */
    //-------------------------------------------------------------------
    public boolean dropItem(GraphItem item, int atX, int atY)
    {
        TopoTrace.debug(this,"dropItem","==> atX="+atX
            +" atY="+atY);
        boolean ret = false;
        if (draggedItem != null)
        {
            draggedItem.setDragged(false);
            int x = atX - catchAtX;
            int y = atY - catchAtY;
            // The pinned node must be processed by the parent set
            if (draggedItem instanceof GraphNode)
            {
                GraphNode node = (GraphNode)draggedItem;
                GraphNodeSet set = node.getParent();
                if (set != null)
                    set.getLayout().dropAt(node,atX,atY,x,y);
            }
            // Phase 1 makes the next paint skip layout pass 0 and keep the dropped position.
            layoutPhase = 1; // "Drop mode"

            if (item != null)
            {
                // A drop on the graph is processed only if there is
                // a target item.
                graphAdapter.drop(this, item, draggedItem, atX, atY);
            }
            draggedItem = null;
            ret = true;
        }
        TopoTrace.debug(this,"dropItem","<== rc="+ret);
        return ret;
    }

    //-------------------------------------------------------------------
    /**
     * Update the curve parts of all edges of the graph.
     */
    //-------------------------------------------------------------------
    private void updateCurves()
    {
        TopoTrace.debug(this,"updateCurves","==> ");
        int cpt;
        // Browse the edges
        for (cpt =0;cpt<graphModel.numOfEdges();cpt++)
            graphModel.getEdge(cpt).updateCurve();

        // Browse the multiple edges
        for (cpt=0;cpt<graphModel.numOfMultiEdges();cpt++)
            graphModel.getMultiEdge(cpt).updateCurve();

        TopoTrace.debug(this,"updateCurves","<== ");
    }

    //-------------------------------------------------------------------
    /**
     * Quick repainting main method.
     * @param gc The painter context on which the repainting occurs.
     */
    //-------------------------------------------------------------------
    private void quickRepaint(Graphics gc)
    {
        if (gc == null) return;
        TopoTrace.debug(this,"quickRepaint","==> ");
        GraphNode rootNode = graphModel.getRootNode();
        int       cpt;
        //---------------------------------------------------------------
        // Ensure a non-empty drawing area
        //---------------------------------------------------------------
        if (areaWidth == 0) areaWidth = 1;
        if (areaHeight== 0) areaHeight= 1;

        //---------------------------------------------------------------
        // Clear the background of the graph
        //---------------------------------------------------------------
        gc.setColor(graphAdapter.getBackground());
        gc.fillRect(0,0,areaWidth,areaHeight);

        //---------------------------------------------------------------
        // First, paint all nodes
        //---------------------------------------------------------------
        TopoTrace.debug(this,"quickRepaint","paint nodes");
        rootNode.paint(gc);

        //---------------------------------------------------------------
        // Second, paint all edges
        //---------------------------------------------------------------
        TopoTrace.debug(this,"quickRepaint","paint edges");
        for (cpt =0;cpt<graphModel.numOfEdges();cpt++)
            graphModel.getEdge(cpt).paint(gc);

        //---------------------------------------------------------------
        // Third, paint the multiple edges
        //---------------------------------------------------------------
        TopoTrace.debug(this,"quickRepaint","paint multiple edges");
        for (cpt=0;cpt<graphModel.numOfMultiEdges();cpt++)
            graphModel.getMultiEdge(cpt).paint(gc);

        //---------------------------------------------------------------
        // Fourth, paint the tooltip for the last flied over item
        //---------------------------------------------------------------
        if (lastFliedOver != null && draggedItem == null)
        {
            String text = null;
            TopoTrace.debug(this,"quickRepaint","update tooltiptext");
            BufferedImage image = DisplayManager.createTextImage(
                gc, graphAdapter.getToolTipText(lastFliedOver),
                  GraphConstants.ToolTipColor, GraphConstants.ToolTipTextFont,
                  Color.black, true);

            if (image != null)
            {
                int displayX = flyOverX + 10;
                int displayY = flyOverY + 10;

                JViewport viewport = this.scrollPane.getViewport();
                //position of top-left corner in the scrollPane
                Point topleft = viewport.getViewPosition();
                //size of the viewport
                Dimension scrollPaneSize = viewport.getSize();

                // The tooltip is drawn 10 px below and to the right of the pointer, then shifted
                // back so it stays inside the visible viewport. For example, with a view at x=0
                // that is 300 wide, a pointer at x=280 and a 50-px image, the overflow is
                // 290+50-300 = 40, giving x=250.
                int width_overflow  = displayX - topleft.x
                    +image.getWidth()-scrollPaneSize.width;

                int height_overflow = displayY - topleft.y
                    +image.getHeight()-scrollPaneSize.height;

                if ( width_overflow>0 ) {
                    displayX -= width_overflow;
                }
                if ( height_overflow>0 ) {
                    displayY -= height_overflow;
                }

                // The image is built on every repaint, but it is drawn only after the hover timer
                // has fired.
                if(drawToolTip)
                    gc.drawImage(image, displayX, displayY, null);
            }
        }
        TopoTrace.debug(this,"quickRepaint","<== ");
    }

    //-------------------------------------------------------------------
    /**
     * Called by the repaint() event. A <code>JScrollPane</code> must be
     * associated to this object (according to <code>setScrollPane</code>).
     * @param gc The painter context on which the repainting occurs.
     */
    //-------------------------------------------------------------------
    public void paintComponent(Graphics gc)
    {
        TopoTrace.debug(this,"paintComponent",
            "==> layoutPhase=" + layoutPhase);
        if (gc == null)
            return;
        // First repaint background
        setBackground(Color.white);
        // The background is forced to white before the superclass clears it. quickRepaint then
        // covers the area again with the adapter's background colour.
        super.paintComponent(gc);
        synchronized(graphModel)
        {
            // A negative phase skips all layout and only repaints. This block ends by setting the
            // phase to -1, so a later repaint() only redraws until a click, drop, selection or
            // highlight requests a new layout.
            if (layoutPhase >= 0) // Only when layout must be recalc.
            {
                //-----------------------------------------------------------
                // Pre-process the position of all nodes
                //-----------------------------------------------------------
                for (int phase=layoutPhase;phase<=3;phase++)
                {
                    TopoTrace.debug(this,"paintComponent",
                        "***** PHASE "+phase);
                    // Layout runs from the requested phase up to phase 3, so phase 0 runs all four
                    // passes and phase 1 (set after a drop) skips pass 0. The root is moved back
                    // to the origin after every pass above 0, so children positioned in that pass
                    // are placed relative to (0,0).
                    graphModel.getRootNode().layout(gc,phase);
                    if (phase > 0)
                        graphModel.getRootNode().setLocation(0,0,phase);
                }
                //-----------------------------------------------------------
                // Pre-process the position of all edges
                //-----------------------------------------------------------
                for (int cpt =0;cpt<graphModel.numOfEdges();cpt++)
                    graphModel.getEdge(cpt).layout(gc,0);

                //-----------------------------------------------------------
                // Do the layout of the multiple edges
                //-----------------------------------------------------------
                for (int cpt =0; cpt<graphModel.numOfMultiEdges(); cpt++)
                    graphModel.getMultiEdge(cpt).layout(
                        gc,0);

                //-----------------------------------------------------------
                // Update the curves joining the nodes
                //-----------------------------------------------------------
                updateCurves();

                //-----------------------------------------------------------
                // Update the bounds of the graph
                //-----------------------------------------------------------
                updateBounds();

                // Switch off layouting for next repaint() event.
                layoutPhase = -1;
            }
            // Painting always goes through quickRepaint, the same routine used while dragging and
            // printing, so the three paths draw identically.
            quickRepaint(gc);
        }
        TopoTrace.debug(this,"paintComponent","<==");
    }

    //-------------------------------------------------------------------
    /**
     * Add graphic context to printer object.
     * @param  gc Page graphic painter context.
     * @param  page Current page index (0..more).
     * @return 0 = Page containts content to print.
     *         1 = Page doesn't contain any content to print.
     */
    //-------------------------------------------------------------------
    public int print(Graphics gc, PageFormat fmt, int page)
        throws PrinterException
    {
        TopoTrace.debug(this,"print","==> page="+page);
        // Everything is printed on one page at its current scale. Every page index from 1 on
        // reports no page.
        if (page >= 1) return Printable.NO_SUCH_PAGE;
        quickRepaint(gc);
        return Printable.PAGE_EXISTS;
    }

//-------------------------------------------------------------------------
// ACTIONS PERFORMED
//-------------------------------------------------------------------------
    /* (non-Javadoc) Mouse (and motion) events relaying methods */
    // Methods used in order to relay mouse clicks to current graphic object.
    public void mouseClicked(MouseEvent e)
    {
        if (processEvent(e))
            repaint();
        // Events are consumed after handling, and repaint is requested only when processing
        // reports a change.
        e.consume();
    }
    public void mouseEntered(MouseEvent e) {   }
    public void mouseExited(MouseEvent e)  {   }
    public void mousePressed(MouseEvent e)
    {
        if (processEvent(e))
            repaint();
        e.consume();
    }
    public void mouseReleased(MouseEvent e)
    {
        if (processEvent(e))
            repaint();
        e.consume();
    }
    public void mouseDragged(MouseEvent e)
    {
        if (processEvent(e))
            repaint();
        e.consume();
    }
    public void mouseMoved(MouseEvent e)
    {
        if (processEvent(e))
            repaint();
        e.consume();
    }

    //-------------------------------------------------------------------
    /**
     * For dealing with the real time events.
     */
    //-------------------------------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == tooltipTimer) {
            // Only the tooltip timer sets this flag. It is cleared again on the next hover change.
            drawToolTip = true;
            repaint();
        }
    }

}
