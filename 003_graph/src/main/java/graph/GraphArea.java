/*
 * Builds a panel that wraps a Graph in a scroll pane and surrounds it with an Options menu, a zoom
 * slider and a vertical toolbar of shrink and spread buttons. The constructor reads the graph
 * adapter's current settings to give each control its starting state, and registers the panel
 * itself as the listener of every control it creates. The three listener methods map each event
 * source to an adapter setter. Most of them then reset the graph's layout phase to 0 and repaint,
 * so the next paint lays the graph out again with the new setting. The adapter is the shared
 * state: controls read it once at construction, and handlers write it and read it back.
 */
package graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Acts as its own ActionListener, ItemListener and ChangeListener, so each handler below
 * dispatches by comparing the event source to the stored control fields by identity.
 */
public class GraphArea extends JPanel implements ActionListener, ItemListener, ChangeListener {
  public final String RCSId = "@(#) $Id: SanGraphArea.java,v 1.7 2004/12/10 11:27:29 sanmulti Exp $";


  /**
   * Holds this panel; the color dialogs in actionPerformed use it as their parent component.
   */
  protected GraphArea area;
  protected Graph graph;
  protected JScrollPane graphScroller;
  protected GraphInterface newGraphInterface;
  /**
   * Taken from the graph in the constructor; it holds the scale, label policy, visibility flags,
   * compact mode and subnet separation that the controls read and write.
   */
  protected GraphAdapter graphAdapter;

  private Hashtable hButtons = new Hashtable();
  private String[] families;
  private String[] protocols;

  private ImageIcon multiOnIcon = SanIcon.getIcon("multiOn.gif");
  private ImageIcon multiOffIcon = SanIcon.getIcon("multiOff.gif");
  private ImageIcon shrinkIcon = SanIcon.getIcon("shrink.gif");
  private ImageIcon spreadIcon = SanIcon.getIcon("spread.gif");

  private final String bgColorMsg = "Change Background Color";
  private final String labelBgColorMsg = "Change Label Background Color";
  private final String labelFontColorMsg = "Change Label Font Color";

  private JSlider zoomSlider;
  private JButton multiButton;
  private JButton shrinkButton;
  private JButton spreadButton;

  private JMenuItem printItem;
  private JMenuItem bgColorItem;
  private JMenuItem labelBgColorItem;
  private JMenuItem labelFontColorItem;
  private JRadioButtonMenuItem contractLabelItem;
  private JRadioButtonMenuItem truncateLabelItem;
  private JRadioButtonMenuItem fullLabelItem;
  private JCheckBoxMenuItem showNodeIconsItem;
  private JCheckBoxMenuItem showNodeLabelsItem;
  private JCheckBoxMenuItem showPortIconsItem;
  private JCheckBoxMenuItem showPortLabelsItem;
  private JCheckBoxMenuItem showEdgeLabelsItem;
  private JCheckBoxMenuItem showToolTipTextItem;
  private JCheckBoxMenuItem separateSubnetsItem;

  protected JRadioButtonMenuItem hrzFlowLayoutItem;
  protected JRadioButtonMenuItem vrtFlowLayoutItem;

  // Preferences stuff
  protected String prefKey;

  public GraphArea(Graph graph) {
    super();
    area = this;
    this.graph = graph;
    // The graph is the scroll pane's view, and the same scroller is handed back to the graph
    // through setScrollPane.
    this.graphScroller = new JScrollPane(graph);
    // Blit mode scrolls by copying pixels that are already painted and repaints only the newly
    // exposed strip.
    graphScroller.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
    graph.setScrollPane(graphScroller);
    // The adapter must be fetched before any menu item is built, since every initial selection
    // below reads its fields.
    graphAdapter = graph.getAdapter();

    // prefKey is assigned before applyPreferences runs, because that method reads it through
    // getPrefKey.
    prefKey = "GraphArea";
    applyPreferences();

    JMenuBar menuBar = new JMenuBar();
    JToolBar toolbar = new JToolBar(SwingConstants.VERTICAL);

    JMenu optionsMenu = new JMenu("Options");
    optionsMenu.setFont(GraphConstants.GUIFont);
    menuBar.add(optionsMenu);

    labelBgColorItem = new JMenuItem(labelBgColorMsg);
    labelBgColorItem.setFont(GraphConstants.GUIFont);
    optionsMenu.add(labelBgColorItem);
    labelBgColorItem.addActionListener(this);

    labelFontColorItem = new JMenuItem(labelFontColorMsg);
    labelFontColorItem.setFont(GraphConstants.GUIFont);
    optionsMenu.add(labelFontColorItem);
    labelFontColorItem.addActionListener(this);

    optionsMenu.addSeparator();

    contractLabelItem = new JRadioButtonMenuItem("Contracted Labels");
    contractLabelItem.setFont(GraphConstants.GUIFont);
    contractLabelItem.addActionListener(this);
    // Each radio item starts selected only when the adapter's current item label policy equals
    // that item's constant.
    contractLabelItem.setSelected(graphAdapter.itemLabelSizePolicy == DisplayManager.LABEL_CONTRACTED);
    optionsMenu.add(contractLabelItem);

    truncateLabelItem = new JRadioButtonMenuItem("Truncated Labels");
    truncateLabelItem.setFont(GraphConstants.GUIFont);
    truncateLabelItem.addActionListener(this);
    truncateLabelItem.setSelected(graphAdapter.itemLabelSizePolicy == DisplayManager.LABEL_TRUNCATED);
    optionsMenu.add(truncateLabelItem);

    fullLabelItem = new JRadioButtonMenuItem("Full Label Width");
    fullLabelItem.setFont(GraphConstants.GUIFont);
    fullLabelItem.addActionListener(this);
    fullLabelItem.setSelected(graphAdapter.itemLabelSizePolicy == DisplayManager.LABEL_FULL);
    optionsMenu.add(fullLabelItem);

    // The group keeps the three label policies mutually exclusive. If the adapter holds any other
    // value, none of them starts selected.
    ButtonGroup moveOptionGroup = new ButtonGroup();
    moveOptionGroup.add(contractLabelItem);
    moveOptionGroup.add(truncateLabelItem);
    moveOptionGroup.add(fullLabelItem);

    optionsMenu.addSeparator();

    // Each check item is built with the matching adapter flag, and its item listener is added only
    // afterwards, so setting the initial state fires no itemStateChanged.
    showNodeIconsItem = new JCheckBoxMenuItem("Show Component Icons", graphAdapter.showNodeIcon);
    showNodeIconsItem.setFont(GraphConstants.GUIFont);
    optionsMenu.add(showNodeIconsItem);
    showNodeIconsItem.addItemListener(this);

    showNodeLabelsItem = new JCheckBoxMenuItem("Show Component Labels", graphAdapter.showNodeLabel);
    showNodeLabelsItem.setFont(GraphConstants.GUIFont);
    optionsMenu.add(showNodeLabelsItem);
    showNodeLabelsItem.addItemListener(this);

    showPortIconsItem = new JCheckBoxMenuItem("Show Port Icons", graphAdapter.showPortIcon);
    showPortIconsItem.setFont(GraphConstants.GUIFont);
    optionsMenu.add(showPortIconsItem);
    showPortIconsItem.addItemListener(this);

    showPortLabelsItem = new JCheckBoxMenuItem("Show Port Labels", graphAdapter.showPortLabel);
    showPortLabelsItem.setFont(GraphConstants.GUIFont);
    optionsMenu.add(showPortLabelsItem);
    showPortLabelsItem.addItemListener(this);

    showEdgeLabelsItem = new JCheckBoxMenuItem("Show Edge Labels", graphAdapter.showEdgeLabel);
    showEdgeLabelsItem.setFont(GraphConstants.GUIFont);
    optionsMenu.add(showEdgeLabelsItem);
    showEdgeLabelsItem.addItemListener(this);

    showToolTipTextItem = new JCheckBoxMenuItem("Enable Tool Tip Text Properties", graphAdapter.showToolTipText);
    showToolTipTextItem.setFont(GraphConstants.GUIFont);
    optionsMenu.add(showToolTipTextItem);
    showToolTipTextItem.addItemListener(this);

    optionsMenu.addSeparator();

    separateSubnetsItem = new JCheckBoxMenuItem("Separate Sub-networks", graphAdapter.separateSubnets);
    separateSubnetsItem.setFont(GraphConstants.GUIFont);
    optionsMenu.add(separateSubnetsItem);
    separateSubnetsItem.addItemListener(this);

    //     -- flow layout selection --
    hrzFlowLayoutItem = new JRadioButtonMenuItem("Horizontal Flow Layout");
    hrzFlowLayoutItem.setFont(GraphConstants.GUIFont);
    // The cast requires the model's root to be a GraphNodeSet; any other root makes the
    // constructor throw ClassCastException.
    GraphNodeSet rootNode = (GraphNodeSet) graph.getModel().getRootNode();
    // Selecting an item here also rewrites the alignment of an existing flow layout.
    if (rootNode.getLayout() instanceof GraphFlowLayout && rootNode.getLayout().getOrientation() == GraphLayoutManager.HORIZONTAL) {
      hrzFlowLayoutItem.setSelected(true);
      rootNode.getLayout().setAlignment(GraphLayoutManager.TOP);
    } else {
      hrzFlowLayoutItem.setSelected(false);
    }
    hrzFlowLayoutItem.addActionListener(this);
    // Both flow layout items are enabled only while sub-networks are separated; itemStateChanged
    // keeps them in step when that box is toggled.
    hrzFlowLayoutItem.setEnabled(graphAdapter.separateSubnets);
    optionsMenu.add(hrzFlowLayoutItem);
    vrtFlowLayoutItem = new JRadioButtonMenuItem("Vertical Flow Layout");
    vrtFlowLayoutItem.setFont(GraphConstants.GUIFont);
    if (rootNode.getLayout() instanceof GraphFlowLayout && rootNode.getLayout().getOrientation() == GraphLayoutManager.VERTICAL) {
      vrtFlowLayoutItem.setSelected(true);
      rootNode.getLayout().setAlignment(GraphLayoutManager.LEFT);
    } else {
      vrtFlowLayoutItem.setSelected(false);
    }
    vrtFlowLayoutItem.addActionListener(this);
    vrtFlowLayoutItem.setEnabled(graphAdapter.separateSubnets);
    optionsMenu.add(vrtFlowLayoutItem);

    // Keeps horizontal and vertical flow mutually exclusive; when the root's layout is not a
    // GraphFlowLayout, neither starts selected.
    ButtonGroup subnetMoveGroup = new ButtonGroup();
    subnetMoveGroup.add(hrzFlowLayoutItem);
    subnetMoveGroup.add(vrtFlowLayoutItem);

    optionsMenu.addSeparator();

    printItem = new JMenuItem("Print");
    printItem.setFont(GraphConstants.GUIFont);
    optionsMenu.add(printItem);
    printItem.addActionListener(this);

    // Zoom runs from 0 to 200 percent, with labels at 0, 50, 100, 150 and 200 and minor ticks
    // every 10.
    zoomSlider = new JSlider(0, 200);
    Hashtable labelTable = new Hashtable();
    for (int i = 0; i <= 200; i += 50) {
      JLabel label = new JLabel(String.valueOf(i));
      label.setFont(new Font("SansSerif", Font.PLAIN, 9));
      label.setForeground(Color.black);
      labelTable.put(new Integer(i), label);
    }
    zoomSlider.setLabelTable(labelTable);
    zoomSlider.setMajorTickSpacing(50);
    zoomSlider.setMinorTickSpacing(10);
    zoomSlider.setPaintTicks(true);
    zoomSlider.setPaintLabels(true);
    zoomSlider.setSnapToTicks(true);
    // The adapter scale becomes a percentage and the cast truncates, e.g. 0.755 gives 75.5 and
    // then 75.
    zoomSlider.setValue((int) (graphAdapter.scale*100.0));
    // The listener is added after setValue, so the initial value does not trigger stateChanged.
    zoomSlider.addChangeListener(this);

    shrinkButton = new JButton(shrinkIcon);
    shrinkButton.addActionListener(this);
    toolbar.add(shrinkButton);
    shrinkButton.setIcon(shrinkIcon);
    shrinkButton.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createRaisedBevelBorder(),
      BorderFactory.createLoweredBevelBorder()));
    shrinkButton.setToolTipText("Contract the graph to the minimum size");

    spreadButton = new JButton(spreadIcon);
    spreadButton.addActionListener(this);
    toolbar.add(spreadButton);
    spreadButton.setIcon(spreadIcon);
    spreadButton.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createRaisedBevelBorder(),
      BorderFactory.createLoweredBevelBorder()));
    spreadButton.setToolTipText("Expand the graph to the maximum size");

    // The painted border marks the active mode: shrink when the adapter is compact, spread
    // otherwise; actionPerformed swaps the pair together.
    if (graphAdapter.compact) {
      shrinkButton.setBorderPainted(true);
      spreadButton.setBorderPainted(false);
    } else {
      shrinkButton.setBorderPainted(false);
      spreadButton.setBorderPainted(true);
    }

    // The menu bar sits at the left and the slider at the right, with an empty flow panel taking
    // up the space between them.
    JPanel barPanel = new JPanel(new BorderLayout());
    barPanel.add(menuBar, BorderLayout.WEST);
    barPanel.add(new JPanel(new FlowLayout()), BorderLayout.CENTER);
    barPanel.add(zoomSlider, BorderLayout.EAST);

    // The bar goes across the top, the toolbar down the left, and the scrolled graph fills the
    // rest.
    setLayout(new BorderLayout());
    add(barPanel, BorderLayout.NORTH);
    add(toolbar, BorderLayout.WEST);
    add(graphScroller, BorderLayout.CENTER);
  }

  public String getPrefKey() {
    return prefKey;
  }

  /**
   * Runs from the constructor before any control exists, so a subclass override must not touch the
   * menu, slider or button fields.
   */
  public void applyPreferences() {
    TopoTrace.debug(this, "applyPreferences", "==> ");

    getPrefKey();

    TopoTrace.debug(this, "applyPreferences", "<== ");
  }

  /**
   * Each branch that changes a setting resets the layout phase to 0 and repaints, so the graph is
   * laid out again with the new value.
   */
  public void actionPerformed(ActionEvent event) {
    Object eventSource = event.getSource();
    TopoTrace.debug(this, "actionPerformed", "==> source=" + eventSource);

    if (eventSource == bgColorItem) {
      Color color = JColorChooser.showDialog(area, bgColorMsg, Color.white);
      if (color != null) {
        graphAdapter.setBackground(color);
      }
      graphAdapter.dressItems(graph.getModel());
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == labelBgColorItem) {
      // showDialog returns null when the dialog is cancelled; the color is then kept, but the
      // relayout and repaint below still run.
      Color color = JColorChooser.showDialog(area, labelBgColorMsg, Color.white);
      if (color != null) {
        // The label colors are static fields of DisplayManager, so a change reaches every reader
        // of those fields, not only this graph.
        DisplayManager.itemLabelColor = color;
      }
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == labelFontColorItem) {
      Color color = JColorChooser.showDialog(area, labelFontColorMsg, Color.white);
      if (color != null) {
        DisplayManager.itemFontColor = color;
      }
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == contractLabelItem) {
      // Item and port label policies always get the same value, so one radio item drives both.
      graphAdapter.setItemLabelSizePolicy(DisplayManager.LABEL_CONTRACTED);
      graphAdapter.setPortLabelSizePolicy(DisplayManager.LABEL_CONTRACTED);
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == truncateLabelItem) {
      graphAdapter.setItemLabelSizePolicy(DisplayManager.LABEL_TRUNCATED);
      graphAdapter.setPortLabelSizePolicy(DisplayManager.LABEL_TRUNCATED);
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == fullLabelItem) {
      graphAdapter.setItemLabelSizePolicy(DisplayManager.LABEL_FULL);
      graphAdapter.setPortLabelSizePolicy(DisplayManager.LABEL_FULL);
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == hrzFlowLayoutItem) {
      // The preferred layout is set before getLayout is queried, so orientation and alignment go
      // to the layout the root holds afterwards; horizontal pairs with TOP and vertical with LEFT,
      // as in the constructor. The adapter then dresses the root again.
      GraphNodeGroup rootNode = (GraphNodeGroup) graph.getModel().getRootNode();
      rootNode.setPreferredLayout(GraphFlowLayout.class);
      rootNode.getLayout().setOrientation(GraphLayoutManager.HORIZONTAL);
      rootNode.getLayout().setAlignment(GraphLayoutManager.TOP) ;
      graphAdapter.dress(rootNode);
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == vrtFlowLayoutItem) {
      GraphNodeGroup rootNode = (GraphNodeGroup) graph.getModel().getRootNode();
      rootNode.setPreferredLayout(GraphFlowLayout.class);
      rootNode.getLayout().setOrientation(GraphLayoutManager.VERTICAL);
      rootNode.getLayout().setAlignment(GraphLayoutManager.LEFT) ;
      graphAdapter.dress(rootNode);
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == shrinkButton) {
      // Acts only when the mode actually changes, so clicking shrink while already compact does
      // nothing; the borders swap before setCompact flips the flag.
      if (!graphAdapter.compact) {
        shrinkButton.setBorderPainted(true);
        spreadButton.setBorderPainted(false);
        graphAdapter.setCompact(!graphAdapter.compact);
        graph.setLayoutPhase(0);
        graph.repaint();
      }
    } else if (eventSource == spreadButton) {
      if (graphAdapter.compact) {
        shrinkButton.setBorderPainted(false);
        spreadButton.setBorderPainted(true);
        graphAdapter.setCompact(!graphAdapter.compact);
        graph.setLayoutPhase(0);
        graph.repaint();
      }
    } else if (eventSource == printItem) {
      // The page dialog starts from the default page, and printing runs only if the user confirms
      // the print dialog; any exception from print is written to standard error as a stack trace.
      PrinterJob pj = PrinterJob.getPrinterJob();
      PageFormat pgFormat = pj.pageDialog(pj.defaultPage());

      Paper re = pgFormat.getPaper();
      re.setImageableArea(0, 0, pgFormat.getHeight(), pgFormat.getWidth());
      pgFormat.setPaper(re);
      if (pgFormat != null) {
        pj.setPrintable(graph, pgFormat);
      } else {
        pj.setPrintable(graph);
      }
      if (pj.printDialog()) {
        try {
          pj.print();
        } catch(Exception e) {
          e.printStackTrace();
        }
      }
    }
    TopoTrace.debug(this, "actionPerformed", "<== ");
  }

  /**
   * Each check item passes its new state to the matching adapter setter and then triggers a
   * relayout and repaint.
   */
  public void itemStateChanged(ItemEvent event) {
    Object eventSource = event.getSource();

    TopoTrace.debug(this, "itemStateChanged", "==> source=" + eventSource);
    if (eventSource == showNodeIconsItem) {
      graphAdapter.setShowNodeIcon(showNodeIconsItem.getState());
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == showNodeLabelsItem) {
      graphAdapter.setShowNodeLabel(showNodeLabelsItem.getState());
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == showPortIconsItem) {
      graphAdapter.setShowPortIcon(showPortIconsItem.getState());
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == showPortLabelsItem) {
      graphAdapter.setShowPortLabel(showPortLabelsItem.getState());
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == showEdgeLabelsItem) {
      graphAdapter.setShowEdgeLabel(showEdgeLabelsItem.getState());
      graph.setLayoutPhase(0);
      graph.repaint();
    } else if (eventSource == showToolTipTextItem) {
      // The tool tip toggle alone updates the adapter without resetting the layout phase or
      // repainting.
      graphAdapter.setShowToolTipText(showToolTipTextItem.getState());
    } else if (eventSource == separateSubnetsItem) {
      // The adapter flag is set first, then the model reorganises using that flag read back from
      // the adapter, and the flow layout items are enabled to match.
      graphAdapter.setSeparateSubnets(separateSubnetsItem.getState());
      graph.getModel().separateSubnets(graphAdapter.separateSubnets);
      hrzFlowLayoutItem .setEnabled(graphAdapter.separateSubnets);
      vrtFlowLayoutItem .setEnabled(graphAdapter.separateSubnets);
      graph.setLayoutPhase(0);
      graph.repaint();
    }

    TopoTrace.debug(this, "itemStateChanged", "<== ");
  }

  public void stateChanged(ChangeEvent event) {
    if (event.getSource() == zoomSlider) {
      // ignore events while the slider is still being dragged
      if (zoomSlider.getValueIsAdjusting()) {
        return;
      }
      // The percentage becomes a scale factor, e.g. a value of 150 gives 1.5.
      int scalepercent = zoomSlider.getValue();
      graphAdapter.setScale(scalepercent/100.0);
      graph.setLayoutPhase(0);
      graph.repaint();
    }
  }
}
