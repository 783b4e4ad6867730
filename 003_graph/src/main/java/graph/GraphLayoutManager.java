/*
 * Base class for arranging the child nodes of a GraphNodeSet and remembering that arrangement in
 * Preferences. layout drives the work in phases. In phase 0 it rebuilds the Node array from the
 * set's children, lets the subclass prepare through initSpecific and, on the first run only,
 * applies stored preferences. Every phase then lays out each child and tracks the largest
 * half-diagonal. Subclasses place nodes in setLocation and convert their arrangement to and from a
 * storable object through getCurrentPositions and applyPositions. All stored values share a key
 * built from the chain of parent sets, with suffixes such as .positions or .layouts.
 */
package graph;

import java.awt.Graphics;
import java.util.Hashtable;

/**
 * An abstract class for graph items layout managers
 */
public abstract class GraphLayoutManager {
    public final String RCSId = "@(#) $Id: GraphLayoutManager.java,v 1.6 2004/12/10 11:27:23 devuser Exp $";

    protected GraphNodeSet set;

    /**
     * Short code set by each subclass. It ends the preference key and is what getCurrentLayouts
     * stores, e.g. "L" for GraphLayeredLayout.
     */
    protected String mnemo;

    /** number of nodes managed */
    protected int nbNodes = 0;

    /** all nodes managed */
    protected Node nodes[] = new Node[nbNodes];

    /**
     * current width for the layout (ajusted during layout() )
     */
    protected int w;

    /**
     * current height for the layout (ajusted during layout() )
     */
    protected int h;

    /**
     * previous x position used by last setLocation()
     */
    protected int lastX;

    /**
     * previous y position used by last setLocation()
     */
    protected int lastY;

    /**
     * flag to tell setLocation that nodes positions were already set by a
     * dropAt (for ex.)
     */
    protected boolean positionsFixed = false;

    /**
     * largest node radius (half of the node diagonal). Adjusted by layout().
     */
    protected double maxNodeRadius;

    protected static final int Epsilon = 5;

    /** horizontal orientation */
    public static final int HORIZONTAL = 1;

    /** vertical orientation */
    public static final int VERTICAL = 2;

    /**
     * HORIZONTAL or VERTICAL; restored from preferences on the first layout.
     */
    protected int orientation;

    /** no alignment */
    public static final int NONE = 0;

    /** top aligned */
    public static final int TOP = 1;

    /** bottom aligned */
    public static final int BOTTOM = 2;

    /** left aligned */
    public static final int LEFT = 3;

    /** right aligned */
    public static final int RIGHT = 4;

    /** centered */
    public static final int CENTER = 5;

    /** alignment for children nodes */
    protected int alignment = GraphLayoutManager.NONE;

    /** is this layout's 1st application ? */
    protected boolean firstTime = true;

    /** key for preferences store */
    protected String prefKey;

    public GraphLayoutManager(GraphNodeSet s) {
        this.set = s;
    }

    public GraphNodeSet getGraphNodeSet() {
        return (set);
    }

    /**
     * Built once and cached. The key is the parent set's layout key, then this set's key, then
     * mnemo. A root set "root" with mnemo "F" gives "rootF", and its child "s1" laid out with "L"
     * gives "rootFs1L". Later changes to the parent or to mnemo are not reflected.
     */
    public String getPrefKey() {
        if (this.prefKey != null) {
            return (this.prefKey);
        }
        this.prefKey = "";
        GraphNodeSet parentSet = this.set.getParent();
        if (parentSet != null) {
            this.prefKey = parentSet.getLayout().getPrefKey();
        }
        this.prefKey += set.getKey() + this.mnemo;
        return (this.prefKey);
    }

    public void setOrientation(int i) {
        // Stored at once so that the value is read back by applyPreferences on a later first
        // layout.
        this.orientation = i;
        Preferences.setPreference(getPrefKey() + ".orientation",
                this.orientation);
    }

    public int getOrientation() {
        return (orientation);
    }

    public void setAlignment(int i) {
        this.alignment = i;
        Preferences.setPreference(getPrefKey() + ".alignment",
                this.alignment);
    }

    public int getAlignment() {
        return (this.alignment);
    }

    public void layout(Graphics g, int phase) {
        TopoTrace.debug(this, "GraphLayoutManager.layout", "==> phase="
                + phase);
        // A collapsed set is neither initialised nor laid out, so its nodes keep their previous
        // state.
        if (!set.getExpanded())
            return;
        if (phase == 0) {
            init();
            initSpecific();
            // Preferences are applied only after init and initSpecific, because applyPositions in
            // subclasses such as GraphLayeredLayout uses the nodes and the structures built there.
            if (firstTime) {
                applyPreferences();
                firstTime = false;
            }
        }
        maxNodeRadius = 0;
        for (int i = 0; i < nbNodes; i++) {
            Node n = this.nodes[i];
            GraphNode gn = n.graphNode;
            gn.layout(g, phase);

            // The radius is half the diagonal: a 30 by 40 node gives sqrt(900+1600)/2 = 25.
            double d_n_x = gn.getW();
            double d_n_y = gn.getH();
            n.radius = (StrictMath.sqrt(d_n_x * d_n_x + d_n_y * d_n_y) / 2);
            maxNodeRadius = Math.max(maxNodeRadius, n.radius);
        }
    }

    public abstract void setLocation(int newX, int newY, int phase);

    public int getW() {
        return (this.w);
    }

    public int getH() {
        return (this.h);
    }

    public int getDragX(GraphNode n, int candidate) {
        return (candidate);
    }

    public int getDragY(GraphNode n, int candidate) {
        return (candidate);
    }

    /**
     * Stores the drop point relative to the origin of the last setLocation and pins the node: with
     * lastX 100 and x 130, the node's x becomes 30. positionsFixed is set even when the key is not
     * managed, and preferences are saved either way.
     */
    public void dropAt(GraphNode n, int atX, int atY, int x, int y) {
        int nodeIndex = findNode(n.getKey());
        if (nodeIndex >= 0) {
            this.nodes[nodeIndex].fixed = true;
            this.nodes[nodeIndex].x = x - lastX;
            this.nodes[nodeIndex].y = y - lastY;
        }
        this.positionsFixed = true;
        setPreferences();
    }

    /**
     * Also clears positionsFixed and deletes the stored positions preference; unpin, by contrast,
     * changes only one node's fixed flag.
     */
    public void unpinAll() {
        for (int i = 0; i < nbNodes; i++) {
            Node n = this.nodes[i];
            n.fixed = false;
        }
        this.positionsFixed = false;
        Preferences.removePreference(getPrefKey() + ".positions");
    }

    public void unpin(GraphNode n) {
        int nodeIndex = findNode(n.getKey());
        if (nodeIndex >= 0) {
            this.nodes[nodeIndex].fixed = false;
        }
    }

    /**
     * Rebuilds nodes from the set's current children, matching old entries by key. A surviving
     * child keeps its x, y and fixed flag, a new child starts fresh, and removed children are
     * dropped. Each child is matched by a linear scan of the old array.
     */
    protected void init() {
        String tag = "init";

        TopoTrace.debug(this, tag, "==>");

        this.nbNodes = set.nbOfChildren();
        Node old[] = this.nodes;
        TopoTrace.debug(this, tag, "[" + set.getLabel() + "].init: alloc Node["
                + nbNodes + "]");
        this.nodes = new Node[nbNodes];

        for (int i = 0; i < nbNodes; i++) {
            GraphNode n = set.getChild(i);
            boolean found = false;

            for (int j = 0; j < old.length; j++) {
                if (old[j].graphNode.getKey().equals(n.getKey())) {
                    nodes[i] = new Node(n);
                    nodes[i].x = old[j].x;
                    nodes[i].y = old[j].y;
                    nodes[i].fixed = old[j].fixed;
                    TopoTrace.debug(this, tag, "" + i + " existing Node="
                            + nodes[i]);
                    found = true;
                    break;
                }
            }
            if (!found) {
                nodes[i] = new Node(n);
                TopoTrace.debug(this, tag, "" + i + " new Node=" + nodes[i]);
            }
        }
        TopoTrace.debug(this, tag, "<== ");
    }

    /** to be specified by each layout manager */
    protected abstract void initSpecific();

    /**
     * @param nodeKey
     *            the key of the node to find
     * @return the index of this node within this.nodes, or -1
     */
    protected int findNode(String nodeKey) {
        for (int i = 0; i < nbNodes; i++) {
            if (this.nodes[i].graphNode.getKey().equals(nodeKey))
                return (i);
        }
        return (-1);
    }

    /** to be specified by each layout manager */
    public boolean relax() {
        return (true);
    }

    public void applyPreferences() {
        TopoTrace.debug(this, "applyPreferences", "==> ");
        this.orientation = Preferences.getPreference(this.getPrefKey()
                + ".orientation", this.orientation);
        this.alignment = Preferences.getPreference(this.getPrefKey()
                + ".alignment", this.alignment);
        
        Object o;
        // Expansions are applied before positions and layouts, and each is applied only when a
        // stored value exists. Orientation and alignment fall back to their current values.
        o = Preferences.getPreference(getPrefKey() + ".expansions", null);
        if (o != null) {
            applyExpansions(o);
        }

        o = Preferences.getPreference(getPrefKey() + ".positions", null);
        if (o != null) {
            applyPositions(o);
        }

        o = Preferences.getPreference(getPrefKey() + ".layouts", null);
        if (o != null) {
            applyLayouts(o);
        }
        TopoTrace.debug(this, "applyPreferences", "<== ");
    }

    /**
     * Saves child layouts, this layout's positions and child expansions under the same keys that
     * applyPreferences reads.
     */
    public void setPreferences() {
        TopoTrace.debug(this, "setPreferences", "==> ");

        Preferences.setPreference(getPrefKey() + ".layouts",
                getCurrentLayouts());
        Preferences.setPreference(getPrefKey() + ".positions",
                getCurrentPositions());
        Preferences.setPreference(getPrefKey() + ".expansions",
                getCurrentExpansions());        

        TopoTrace.debug(this, "setPreferences", "<== ");

    }

    public abstract Object getCurrentPositions();

    public abstract void applyPositions(Object o);

    /**
     * Maps each child that is itself a node set to its layout's mnemo; plain nodes are left out.
     */
    public Object getCurrentLayouts() {
        Hashtable h = new Hashtable();

        for (int i = 0; i < nbNodes; i++) {
            if (nodes[i].graphNode instanceof GraphNodeSet) {
                GraphNodeSet s = (GraphNodeSet) nodes[i].graphNode;
                GraphLayoutManager lm = s.getLayout();
                h.put(s.getKey(), lm.mnemo);
            }
        }
        return (h);
    }

    public void applyLayouts(Object o) {
        if (o == null)
            return;

        Hashtable h = (Hashtable) o;
        for (int i = 0; i < nbNodes; i++) {
            if (nodes[i].graphNode instanceof GraphNodeSet) {
                GraphNodeSet s = (GraphNodeSet) nodes[i].graphNode;
                String lMnemo = (String) h.get(s.getKey());
                if (lMnemo == null) {
                    continue;
                }
                // Only "F", "L" and "C" are recognised; any other code leaves the child's
                // preferred layout unchanged.
                if (lMnemo.equals("F")) {
                    s.setPreferredLayout(GraphFlowLayout.class);
                } else if (lMnemo.equals("L")) {
                    s.setPreferredLayout(GraphLayeredLayout.class);
                } else if (lMnemo.equals("C")) {
                    s.setPreferredLayout(GraphCircleLayout.class);
                }
            }
        }
    }

    /**
     * Maps each child set's key to a Boolean saying whether it is expanded.
     */
    public Object getCurrentExpansions() {
        Hashtable h = new Hashtable();

        for (int i = 0; i < nbNodes; i++) {
            if (nodes[i].graphNode instanceof GraphNodeSet) {
                GraphNodeSet s = (GraphNodeSet) nodes[i].graphNode;
                Boolean e = new Boolean(s.getExpanded());
                h.put(s.getKey(), e);
            }
        }
        return (h);
    }

    public void applyExpansions(Object o) {
        if (o == null)
            return;
        Hashtable h = (Hashtable) o;
        for (int i = 0; i < nbNodes; i++) {
            if (nodes[i].graphNode instanceof GraphNodeSet) {
                GraphNodeSet s = (GraphNodeSet) nodes[i].graphNode;
                Boolean newExpanded = (Boolean) h.get(s.getKey());
                // Children with no stored entry keep their current state.
                if (newExpanded != null)
                    s.setExpanded(newExpanded.booleanValue());
            }
        }
    }

    /**
     * No alignment by default; GraphLayeredLayout overrides this.
     */
    public void align(int alignment2) {
    }
}
