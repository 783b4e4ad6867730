/*
 * Holds the display settings for one graph view, the sets of selected, target and highlighted item
 * keys, and the right-click layout menu for node sets. The mouse callbacks do nothing and return
 * false. rightClick records the graph and item, and the popup's actions later act on that pair, so
 * rightClick must run before a menu action fires. Each setter stores its value under prefKey plus
 * a dot and the setting name through Preferences, and applyPreferences reads back a subset with
 * the current values as defaults. dressItems walks every node, port, edge and multi-edge of a
 * model and passes each to the empty dress hook.
 */
package graph;

import java.awt.Color;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class GraphAdapter implements ActionListener {

    final public  String      RCSId                 = "@(#) $Id: GraphAdapter.java,v 1.8 2004/12/10 11:27:21 devuser Exp $";
    /* Model-View Binding */
    private Vector            vSelectedItems        = new Vector();
    /**
     * Like the selected and highlighted lists, this stores the String keys from
     * GraphItem.getKey(), not the items, so two item objects with equal keys count as one entry;
     * lookups are linear scans using String equality.
     */
    private Vector            vTargetItems          = new Vector();
    private Vector            vHighlightedItems     = new Vector();

    /* View State */
    public boolean            compact               = true;
    /**
     * These view flags are public and may be written directly, but a direct write skips the
     * Preferences storage that the matching setter performs.
     */
    public boolean            showMulti             = true;
    public boolean            showNodeIcon          = true;
    public boolean            showNodeLabel         = true;
    public boolean            showPortIcon          = true;
    public boolean            showPortLabel         = false;
    public boolean            showEdgeIcon          = false;
    public boolean            showEdgeLabel         = false;
    public boolean            showMultiEdgeIcon     = false;
    public boolean            showMultiEdgeLabel    = false;
    public boolean            showToolTipText       = true;
    public boolean            separateSubnets       = true;
    public int                itemLabelSizePolicy   = DisplayManager.LABEL_CONTRACTED;
    /**
     * Label limits for node labels, counted in characters as plain ints; with the defaults the
     * prefix of 9 plus suffix of 8 comes to 17, which fits inside the maximum of 20. No range
     * check is made anywhere in this class.
     */
    public int                itemLabelMaxSize      = 20;
    public int                itemLabelPrefixSize   = 9;
    public int                itemLabelSuffixSize   = 8;
    public int                portLabelSizePolicy   = DisplayManager.LABEL_CONTRACTED;
    public int                portLabelMaxSize      = 6;
    public int                portLabelPrefixSize   = 1;
    public int                portLabelSuffixSize   = 1;
    public boolean            useRealIcons          = false;
    /**
     * Kept as a Class object rather than a layout instance; nothing in this class reads it.
     */
    public Class              defaultLayout         = GraphLayeredLayout.class;
    public double             scale                 = 1.0;
    public static final int   BLINK_PHASE_OFF        = 0;
    public static final int   BLINK_PHASE_ON         = 1;
    /**
     * Expected to hold BLINK_PHASE_OFF or BLINK_PHASE_ON, but setBlinkPhase stores any int without
     * checking it against the two constants.
     */
    protected int             blinkPhase            = BLINK_PHASE_OFF;                                                           //Not Blinking by default
    protected boolean         blinkingNeeded        = false;
    /**
     * setBackground also copies this colour into shared GraphConstants statics, so the latest call
     * affects every adapter, not only this one.
     */
    protected Color           background            = Color.white;
    protected Color           fontColor             = Color.black;
    /* View Context */
    protected Graph           graph;
    /**
     * The item last passed to rightClick; actionPerformed casts it to GraphNodeSet for the layout
     * actions and to GraphNode afterwards, so it must be set before any menu action arrives.
     */
    protected GraphItem       rightItem;
    /**
     * Replaced each time getDefaultPopup builds a menu for a GraphNodeSet; actionPerformed matches
     * events by identity against these fields, so only items from the most recent such popup
     * trigger an action. A popup for any other item type leaves the previous items in place.
     */
    protected JRadioButtonMenuItem layeredLayoutItem;
    protected JRadioButtonMenuItem circularLayoutItem;
    protected JRadioButtonMenuItem hrzFlowLayoutItem;
    protected JRadioButtonMenuItem vrtFlowLayoutItem;
    protected JMenuItem       resetLayoutItem;
    protected JMenuItem       alignLeftItem;
    protected JMenuItem       alignCenterItem;
    protected JMenuItem       alignRightItem;
    /**
     * Prefix for every preference key; with the constructor's value, setScale(1.5) stores 1.5
     * under "GraphAdapter.scale".
     */
    protected String          prefKey;

    public GraphAdapter() {
        TopoTrace.debug(this, "GraphAdapter", "==> ");
        prefKey = "GraphAdapter";
        TopoTrace.debug(this, "GraphAdapter", "<== ");
    }

    /**
     * Always reports a single layer.
     */
    public int getNbOfLayers() {
        return 1;
    }

    public boolean flyOver(Graph graph, GraphItem item, int x, int y) {
        return false;
    }

    public boolean leftClick(Graph graph, GraphItem item, int x, int y, boolean extend, int clickCount) {
        return false;
    }

    /**
     * Only records the graph and clicked item for the later popup actions; no menu is shown here
     * and the call reports false.
     */
    public boolean rightClick(Graph graph, GraphItem item, int x, int y) {
        this.graph = graph;
        rightItem = item;
        return false;
    }

    public boolean drop(Graph graph, GraphItem dragged, GraphItem dropped, int x, int y) {
        return false;
    }
    //  Model-View Binding Support for Selection and Targeting

    public void clearSelectedItems() {
        vSelectedItems.clear();
    }

    /**
     * The contains check keeps the list free of duplicates, so adding the same key twice leaves
     * one entry; a null item throws NullPointerException at getKey().
     */
    public void addSelectedItem(GraphItem item) {
        String key = item.getKey();
        if (!vSelectedItems.contains(key))
            vSelectedItems.add(key);
    }

    /**
     * Returns the live internal Vector, not a copy, so a caller that changes it changes the
     * selection itself.
     */
    public Vector getSelectedItemKeys() {
        return vSelectedItems;
    }

    public boolean isSelected(GraphItem item) {
        //  TBD: Improvement Required for a Map matching the Model keys and Item keys... we should be O(1)
        return (vSelectedItems.contains(item.getKey()));
    }

    public void clearTargetItems() {
        vTargetItems.clear();
    }

    public void addTargetItem(GraphItem item) {
        String key = item.getKey();
        if (!vTargetItems.contains(key))
            vTargetItems.add(key);
    }

    public boolean isTarget(GraphItem item) {
        //  TBD: Improvement Required for a Map matching the Model keys and Item keys... we should be O(1)
        return (vTargetItems.contains(item.getKey()));
    }

    public void clearHighlightedItems() {
        vHighlightedItems.clear();
    }

    /**
     * Highlighting is tracked independently of selection and targeting; getContextPaint does not
     * consult this list.
     */
    public void addHighlightedItem(GraphItem item) {
        String key = item.getKey();
        if (!vHighlightedItems.contains(key))
            vHighlightedItems.add(key);
    }

    public boolean isHighlighted(GraphItem item) {
        //  TBD: Improvement Required for a Map matching the Model keys and Item keys... we should be O(1)
        return (vHighlightedItems.contains(item.getKey()));
    }

    /**
     * Returns an empty string rather than null for every item.
     */
    public String getToolTipText(GraphItem item) {
        return "";
    }

    /**
     * The field is updated before it is stored, so the stored value always matches the one in use;
     * the same order holds in every setter below.
     */
    public void setScale(double scale) {
        this.scale = scale;
        Preferences.setPreference(prefKey + ".scale", this.scale);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
        Preferences.setPreference(prefKey + ".compact", this.compact);
    }

    public void setShowMulti(boolean showMulti) {
        this.showMulti = showMulti;
        Preferences.setPreference(prefKey + ".showMulti", this.showMulti);
    }

    public void setShowNodeIcon(boolean showNodeIcon) {
        this.showNodeIcon = showNodeIcon;
        Preferences.setPreference(prefKey + ".showNodeIcon", this.showNodeIcon);
    }

    public void setShowNodeLabel(boolean showNodeLabel) {
        this.showNodeLabel = showNodeLabel;
        Preferences.setPreference(prefKey + ".showNodeLabel", this.showNodeLabel);
    }

    public void setShowPortIcon(boolean showPortIcon) {
        this.showPortIcon = showPortIcon;
        Preferences.setPreference(prefKey + ".showPortIcon", this.showPortIcon);
    }

    public void setShowPortLabel(boolean showPortLabel) {
        this.showPortLabel = showPortLabel;
        Preferences.setPreference(prefKey + ".showPortLabel", this.showPortLabel);
    }

    public void setShowEdgeIcon(boolean showEdgeIcon) {
        this.showEdgeIcon = showEdgeIcon;
        Preferences.setPreference(prefKey + ".showEdgeIcon", this.showEdgeIcon);
    }

    public void setShowEdgeLabel(boolean showEdgeLabel) {
        this.showEdgeLabel = showEdgeLabel;
        Preferences.setPreference(prefKey + ".showEdgeLabel", this.showEdgeLabel);
    }

    public void setShowMultiEdgeIcon(boolean showMultiEdgeIcon) {
        this.showMultiEdgeIcon = showMultiEdgeIcon;
        Preferences.setPreference(prefKey + ".showMultiEdgeIcon", this.showMultiEdgeIcon);
    }

    public void setShowMultiEdgeLabel(boolean showMultiEdgeLabel) {
        this.showMultiEdgeLabel = showMultiEdgeLabel;
        Preferences.setPreference(prefKey + ".showMultiEdgeLabel", this.showMultiEdgeLabel);
    }

    public void setShowToolTipText(boolean showToolTipText) {
        this.showToolTipText = showToolTipText;
        Preferences.setPreference(prefKey + ".showToolTipText", this.showToolTipText);
    }

    public void setSeparateSubnets(boolean separateSubnets) {
        this.separateSubnets = separateSubnets;
        Preferences.setPreference(prefKey + ".separateSubnets", this.separateSubnets);
    }

    public void setItemLabelSizePolicy(int itemLabelSizePolicy) {
        this.itemLabelSizePolicy = itemLabelSizePolicy;
        Preferences.setPreference(prefKey + ".itemLabelSizePolicy", this.itemLabelSizePolicy);
    }

    public void setItemLabelMaxSize(int itemLabelMaxSize) {
        this.itemLabelMaxSize = itemLabelMaxSize;
        Preferences.setPreference(prefKey + ".itemLabelMaxSize", this.itemLabelMaxSize);
    }

    public void setItemLabelPrefixSize(int itemLabelPrefixSize) {
        this.itemLabelPrefixSize = itemLabelPrefixSize;
        Preferences.setPreference(prefKey + ".itemLabelPrefixSize", this.itemLabelPrefixSize);
    }

    public void setItemLabelSuffixSize(int itemLabelSuffixSize) {
        this.itemLabelSuffixSize = itemLabelSuffixSize;
        Preferences.setPreference(prefKey + ".itemLabelSuffixSize", this.itemLabelSuffixSize);
    }

    public void setPortLabelSizePolicy(int portLabelSizePolicy) {
        this.portLabelSizePolicy = portLabelSizePolicy;
        Preferences.setPreference(prefKey + ".portLabelSizePolicy", this.portLabelSizePolicy);
    }

    public void setPortLabelMaxSize(int portLabelMaxSize) {
        this.portLabelMaxSize = portLabelMaxSize;
        Preferences.setPreference(prefKey + ".portLabelMaxSize", this.portLabelMaxSize);
    }

    public void setPortLabelPrefixSize(int portLabelPrefixSize) {
        this.portLabelPrefixSize = portLabelPrefixSize;
        Preferences.setPreference(prefKey + ".portLabelPrefixSize", this.portLabelPrefixSize);
    }

    public void setPortLabelSuffixSize(int portLabelSuffixSize) {
        this.portLabelSuffixSize = portLabelSuffixSize;
        Preferences.setPreference(prefKey + ".portLabelSuffixSize", this.portLabelSuffixSize);
    }

    /**
     * Besides this adapter's field, resets GraphConstants.defaultColor and rebuilds the shared
     * obsolete paint as stripes of the new background and gray, so the obsolete pattern stays
     * visible against whatever background is chosen.
     */
    public void setBackground(Color background) {
        this.background = background;
        GraphConstants.defaultColor = background;
        GraphConstants.defaultObsoletePaint = GraphConstants.createStripedPaint(background, Color.gray);
    }

    public Color getBackground() {
        return background;
    }

    /**
     * Unlike the view flags, the font colour is kept only in memory and is not stored in
     * Preferences.
     */
    public void setFontColor(Color fontColor) {
        this.fontColor = fontColor;
    }

    public Color getFontColor() {
        return fontColor;
    }

    public void setBlinkPhase(int phase) {
        blinkPhase = phase;
    }

    public void setBlinkingNeeded(boolean blinking) {
        blinkingNeeded = blinking;
    }

    public boolean isBlinkingNeeded() {
        return blinkingNeeded;
    }

    public int getBlinkPhase() {
        return blinkPhase;
    }

    /**
     * Selection takes precedence over targeting: an item that is both selected and a target gets
     * selectionPaint. The result is null when the item is neither, and highlighted items are not
     * considered here.
     */
    public Paint getContextPaint(GraphItem item) {
        Paint paint = null;
        if (isSelected(item))
            paint = GraphConstants.selectionPaint;
        else if (isTarget(item))
            paint = GraphConstants.targetPaint;
        return paint;
    }

    //context menu
    public JPopupMenu getDefaultPopup(GraphItem obj) {
        // For anything other than a GraphNodeSet the popup comes back empty apart from its font.
        JPopupMenu popup = new JPopupMenu();
        popup.setFont(GraphConstants.GUIFont);

        if (obj instanceof GraphNodeSet) {
            GraphNodeSet nodeSet = (GraphNodeSet) obj;
            layeredLayoutItem = new JRadioButtonMenuItem("Layered Layout");
            layeredLayoutItem.setFont(GraphConstants.GUIFont);
            // Each radio item starts checked according to the node set's current layout, so the
            // menu reflects the live state when it opens.
            layeredLayoutItem.setSelected(nodeSet.getLayout() instanceof GraphLayeredLayout);
            layeredLayoutItem.addActionListener(this);
            popup.add(layeredLayoutItem);

            circularLayoutItem = new JRadioButtonMenuItem("Spatial Layout");
            circularLayoutItem.setFont(GraphConstants.GUIFont);
            circularLayoutItem.setSelected(nodeSet.getLayout() instanceof GraphCircleLayout);
            circularLayoutItem.addActionListener(this);
            popup.add(circularLayoutItem);

            hrzFlowLayoutItem = new JRadioButtonMenuItem("Horizontal Flow Layout");
            hrzFlowLayoutItem.setFont(GraphConstants.GUIFont);
            // A flow layout counts as horizontal only when its orientation equals HORIZONTAL; a
            // flow layout with any other orientation leaves both flow items unchecked unless the
            // vertical test below matches.
            if ((nodeSet.getLayout() instanceof GraphFlowLayout) && (nodeSet.getLayout().getOrientation() == GraphLayoutManager.HORIZONTAL))
                hrzFlowLayoutItem.setSelected(true);
            else
                hrzFlowLayoutItem.setSelected(false);
            hrzFlowLayoutItem.addActionListener(this);
            popup.add(hrzFlowLayoutItem);

            vrtFlowLayoutItem = new JRadioButtonMenuItem("Vertical Flow Layout");
            vrtFlowLayoutItem.setFont(GraphConstants.GUIFont);
            if ((nodeSet.getLayout() instanceof GraphFlowLayout) && (nodeSet.getLayout().getOrientation() == GraphLayoutManager.VERTICAL))
                vrtFlowLayoutItem.setSelected(true);
            else
                vrtFlowLayoutItem.setSelected(false);
            vrtFlowLayoutItem.addActionListener(this);
            popup.add(vrtFlowLayoutItem);

            // The group makes the four layout choices mutually exclusive, so checking one unchecks
            // the other three.
            ButtonGroup layoutButtons = new ButtonGroup();
            layoutButtons.add(hrzFlowLayoutItem);
            layoutButtons.add(vrtFlowLayoutItem);
            layoutButtons.add(layeredLayoutItem);
            layoutButtons.add(circularLayoutItem);
            popup.addSeparator();

            resetLayoutItem = new JMenuItem("Reset To Default Positions");
            resetLayoutItem.setFont(GraphConstants.GUIFont);
            resetLayoutItem.addActionListener(this);
            popup.add(resetLayoutItem);

            alignLeftItem = new JMenuItem("Align To Left");
            alignLeftItem.setFont(GraphConstants.GUIFont);
            alignLeftItem.addActionListener(this);
            // The alignment commands are enabled only while the node set uses the layered layout;
            // under the other layouts they appear greyed out.
            alignLeftItem.setEnabled(nodeSet.getLayout() instanceof GraphLayeredLayout);
            popup.add(alignLeftItem);
            alignCenterItem = new JMenuItem("Center");
            alignCenterItem.setFont(GraphConstants.GUIFont);
            alignCenterItem.addActionListener(this);
            alignCenterItem.setEnabled(nodeSet.getLayout() instanceof GraphLayeredLayout);
            popup.add(alignCenterItem);
            alignRightItem = new JMenuItem("Align To Right");
            alignRightItem.setFont(GraphConstants.GUIFont);
            alignRightItem.addActionListener(this);
            alignRightItem.setEnabled(nodeSet.getLayout() instanceof GraphLayeredLayout);
            popup.add(alignRightItem);
        }
        return popup;
    }

    /**
     * Matches the event source by reference against the menu fields, so each action applies to the
     * node set captured by rightClick and the graph stored with it.
     */
    public void actionPerformed(ActionEvent evt) {
        Object option = evt.getSource();
        if (option == hrzFlowLayoutItem) {
            GraphNodeSet nodeSet = (GraphNodeSet) rightItem;
            nodeSet.setPreferredLayout(GraphFlowLayout.class);
            // The orientation is set after setPreferredLayout so it lands on the new flow layout.
            nodeSet.getLayout().setOrientation(GraphLayoutManager.HORIZONTAL);
            // The layout choice branches call dress on the node set after swapping its layout and
            // before the graph is reset to layout phase 0 and repainted, so any styling applied in
            // dress is in place for the next drawing.
            dress(rightItem);
            graph.setLayoutPhase(0);
            graph.repaint();
        } else if (option == vrtFlowLayoutItem) {
            GraphNodeSet nodeSet = (GraphNodeSet) rightItem;
            nodeSet.setPreferredLayout(GraphFlowLayout.class);
            nodeSet.getLayout().setOrientation(GraphLayoutManager.VERTICAL);
            dress(rightItem);
            graph.setLayoutPhase(0);
            graph.repaint();
        } else if (option == layeredLayoutItem) {
            GraphNodeSet nodeSet = (GraphNodeSet) rightItem;
            nodeSet.setPreferredLayout(GraphLayeredLayout.class);
            dress(rightItem);
            graph.setLayoutPhase(0);
            graph.repaint();
        } else if (option == circularLayoutItem) {
            GraphNodeSet nodeSet = (GraphNodeSet) rightItem;
            nodeSet.setPreferredLayout(GraphCircleLayout.class);
            dress(rightItem);
            graph.setLayoutPhase(0);
            graph.repaint();
        } else if (option == resetLayoutItem) {
            GraphNodeSet nodeSet = (GraphNodeSet) rightItem;
            // Keeps the current layout and only releases every pinned node, so the layout places
            // all nodes again after the phase reset.
            nodeSet.getLayout().unpinAll();
            graph.setLayoutPhase(0);
            graph.repaint();
        } else if (option == alignLeftItem) {
            GraphNodeSet nodeSet = (GraphNodeSet) rightItem;
            // unpinAll follows so pinned nodes also move to the new alignment.
            nodeSet.getLayout().setAlignment(GraphLayoutManager.LEFT);
            nodeSet.getLayout().unpinAll();
            graph.setLayoutPhase(0);
            graph.repaint();
        } else if (option == alignCenterItem) {
            GraphNodeSet nodeSet = (GraphNodeSet) rightItem;
            nodeSet.getLayout().setAlignment(GraphLayoutManager.CENTER);
            nodeSet.getLayout().unpinAll();
            graph.setLayoutPhase(0);
            graph.repaint();
        } else if (option == alignRightItem) {
            GraphNodeSet nodeSet = (GraphNodeSet) rightItem;
            nodeSet.getLayout().setAlignment(GraphLayoutManager.RIGHT);
            nodeSet.getLayout().unpinAll();
            graph.setLayoutPhase(0);
            graph.repaint();
        }
        //TBD: Should be selective...
        GraphNodeSet nodeSet = ((GraphNode) rightItem).getParent();
        if (nodeSet != null)
            nodeSet.getLayout().setPreferences();
    }

    /**
     * Visits each node, then that node's ports, before moving on to the next node; all edges
     * follow, then all multi-edges. Indexes come from the model's count methods on each pass.
     */
    public void dressItems(GraphModel model) {
        TopoTrace.debug(this, "dressItems", "==>");
        for (int i = 0; i < model.numOfNodes(); i++) {
            GraphNode node = model.getNode(i);
            dress(node);
            for (int j = 0; j < node.nbOfPorts(); j++)
                dress(node.getPort(j));
        }
        for (int i = 0; i < model.numOfEdges(); i++)
            dress(model.getEdge(i));
        for (int i = 0; i < model.numOfMultiEdges(); i++)
            dress(model.getMultiEdge(i));
        TopoTrace.debug(this, "dressItems", "<==");
    }

    /**
     * Empty hook; dressItems and the layout menu actions both route items through it, so per-item
     * styling belongs in an override.
     */
    public void dress(GraphItem item) {
    }

    public String getPrefKey() {
        return prefKey;
    }

    /**
     * Each read passes the current field as the default, so a missing key leaves that setting
     * unchanged. The key prefix comes from getPrefKey(), so an override of it redirects every
     * lookup. Only scale, compact, the show flags, separateSubnets and the two label size policies
     * are read back; the label max, prefix and suffix counts are not restored here.
     */
    public void applyPreferences() {
        TopoTrace.debug(this, "applyPreferences", "==> ");
        String key = getPrefKey();
        scale = Preferences.getPreference(key + ".scale", scale);
        compact = Preferences.getPreference(key + ".compact", compact);
        showMulti = Preferences.getPreference(key + ".showMulti", showMulti);
        showNodeIcon = Preferences.getPreference(key + ".showNodeIcon", showNodeIcon);
        showNodeLabel = Preferences.getPreference(key + ".showNodeLabel", showNodeLabel);
        showPortIcon = Preferences.getPreference(key + ".showPortIcon", showPortIcon);
        showPortLabel = Preferences.getPreference(key + ".showPortLabel", showPortLabel);
        showEdgeIcon = Preferences.getPreference(key + ".showEdgeIcon", showEdgeIcon);
        showEdgeLabel = Preferences.getPreference(key + ".showEdgeLabel", showEdgeLabel);
        showMultiEdgeIcon = Preferences.getPreference(key + ".showMultiEdgeIcon", showMultiEdgeIcon);
        showMultiEdgeLabel = Preferences.getPreference(key + ".showMultiEdgeLabel", showMultiEdgeLabel);
        showToolTipText = Preferences.getPreference(key + ".showToolTipText", showToolTipText);
        separateSubnets = Preferences.getPreference(key + ".separateSubnets", separateSubnets);
        itemLabelSizePolicy = Preferences.getPreference(key + ".itemLabelSizePolicy", itemLabelSizePolicy);
        portLabelSizePolicy = Preferences.getPreference(key + ".portLabelSizePolicy", portLabelSizePolicy);
        TopoTrace.debug(this, "applyPreferences", "<== ");
    }
}
