package org.objectweb.orchestra.bpem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.objectweb.orchestra.bpem.MonitoringServer.newTree;
import static org.objectweb.orchestra.bpem.MonitoringServer.statement;

import graph.Graph;
import graph.GraphContainer;
import graph.GraphEdge;
import graph.GraphFlowLayout;
import graph.GraphItem;
import graph.GraphNode;
import graph.GraphNodeSet;
import graph.Preferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.xml.namespace.QName;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.objectweb.orchestra.bpem.controller.BPEM;
import org.objectweb.orchestra.bpem.controller.Engine;
import org.objectweb.orchestra.bpem.model.ModelNode;
import org.objectweb.orchestra.bpem.model.Options;
import org.objectweb.orchestra.bpem.view.BPEMGraphitGraphModel;
import org.objectweb.orchestra.bpem.view.ViewAsVariables;
import org.objectweb.orchestra.data.BPIData;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.BPELVariable;
import org.objectweb.orchestra.engine.MessageStructure;
import org.objectweb.orchestra.engine.PartStructure;
import org.objectweb.orchestra.monitoring.Variable;
import org.w3c.dom.Element;

/**
 * The viewer started on an instance that a monitoring server serves over the RMI registry (the
 * statements tree of the shape the engine's monitoring session gives), and its error paths.
 * Needs a display (Xvfb).
 */
public class BPEMTest {

  private static final long CREATED = 1_000_000_000_000L;
  private static final int ID = 42;

  private MonitoringServer server;
  private BPEM bpem;

  @Before
  public void serve() throws Exception {
    Preferences.preferenceFile = null;
    server = new MonitoringServer(new BPIData(ID, "order", "urn:order", "running", new Date(CREATED)));
    server.tree = tree(false, 2).getOwnerDocument();
    MessageStructure ms = new MessageStructure(new QName("urn:order", "request"),
        new PartStructure[] {new PartStructure("item", null, "item"), new PartStructure("qty", null, "qty")});
    BPELMessage request = new BPELMessage(ms);
    request.setPart("item", "book");
    server.variables.put("request@3", new Variable("BPELMessage", request));
    server.variables.put("count@4", new Variable("BPELVariable", new BPELVariable(Integer.valueOf(2))));
  }

  @After
  public void stop() throws Exception {
    if (bpem != null)
      SwingUtilities.invokeAndWait(() -> bpem.getFrame().dispose());
    server.stop();
  }

  /**
   * process 0 > scope 1 > (Variables 2 > Variable 3, 4), sequence 5 > (receive 6, flow 7 > (invoke
   * 8, assign 9), reply 10); the invoke executed or not, the variable count's value given.
   */
  private static Element tree(boolean invoked, int count) throws Exception {
    Element root = newTree("process", "0", invoked ? CREATED + 1500 : CREATED + 200);
    Element scope = statement(root, "scope", "main", "1", CREATED + 100);
    Element vars = statement(scope, "Variables", null, "2", 0);
    statement(vars, "Variable", "request", "3", 0);
    statement(vars, "Variable", "count", "4", 0);
    Element seq = statement(scope, "sequence", null, "5", CREATED + 150);
    statement(seq, "receive", "getOrder", "6", CREATED + 200);
    Element flow = statement(seq, "flow", null, "7", 0);
    statement(flow, "invoke", "check", "8", invoked ? CREATED + 1500 : 0);
    statement(flow, "assign", null, "9", 0);
    statement(seq, "reply", null, "10", 0);
    return root;
  }

  private BPEM start() throws Exception {
    AtomicReference<BPEM> started = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> started.set(BPEM.start(ID)));
    return started.get();
  }

  private static Graph graphOf(BPEM bpem) {
    List<Component> todo = new ArrayList<>(List.of(bpem.getFrame().getContentPane()));
    while (!todo.isEmpty()) {
      Component c = todo.remove(0);
      if (c instanceof Graph)
        return (Graph)c;
      if (c instanceof Container)
        todo.addAll(List.of(((Container)c).getComponents()));
    }
    throw new AssertionError("no graph shown");
  }

  private static List<String> rows(ViewAsVariables view) {
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < view.getRowCount(); i++)
      rows.add(view.getPathForRow(i).getLastPathComponent().toString());
    return rows;
  }

  @Test
  public void startShowsTheInstanceAsAGraphBesideTheVariablesOfTheSelectedScope() throws Exception {
    bpem = start();
    assertNotNull(bpem);
    assertTrue(bpem.getFrame().isShowing());
    assertEquals(ID, server.askedIds.get(0).intValue());

    // one graph item per statement under the process, containers for those with children
    BPEMGraphitGraphModel graph = bpem.getGraphModel();
    for (int nb = 1; nb <= 10; nb++) {
      GraphItem item = graph.getItem(String.valueOf(nb));
      assertNotNull("statement " + nb, item);
      assertEquals(String.valueOf(nb), ((ModelNode)item.getUserObject()).getKey());
    }
    for (String nb : new String[] {"1", "2", "5", "7"})
      assertTrue(graph.getItem(nb) instanceof GraphContainer);
    assertSame(graph.getItem("7"), ((GraphNode)graph.getItem("8")).getParent());
    // the flow's two branches start and end on shared ports: two bus multi edges
    assertEquals(GraphEdge.MULTIPLE, ((GraphEdge)graph.getItem("InPort7InPort8")).getGrouping());
    assertEquals(GraphEdge.SINGLE, ((GraphEdge)graph.getItem("OutPort6InPort7")).getGrouping());
    assertEquals(2, graph.numOfMultiEdges());
    // labels: type, name, and time since the instance's creation once executed
    assertEquals("receive  - getOrder +0:0.200", graph.getItem("6").getLabel());
    assertEquals("invoke  - check", graph.getItem("8").getLabel());

    // the variables of the process's scope, each read from the engine
    ViewAsVariables view = bpem.getViewAsVariables();
    assertEquals(List.of("request : BPELMessage", "count (BPELVariable) = 2"), rows(view));
    SwingUtilities.invokeAndWait(() -> view.expandRow(0));
    assertEquals(List.of("request : BPELMessage", "item (String) = book", "qty = null",
                         "count (BPELVariable) = 2"), rows(view));

    // a click on a statement selects it in the graph
    Graph g = graphOf(bpem);
    GraphItem receive = graph.getItem("6");
    SwingUtilities.invokeAndWait(() -> g.getAdapter().leftClick(g, receive, 0, 0, true, 0));
    assertTrue(g.getAdapter().isSelected(receive));
  }

  @Test
  public void refreshAsksForTheChangesSinceTheLastStatementAndMarksTheNewlyExecuted() throws Exception {
    bpem = start();
    ViewAsVariables view = bpem.getViewAsVariables();
    SwingUtilities.invokeAndWait(() -> view.expandRow(0));
    GraphItem invoke = bpem.getGraphModel().getItem("8");
    ModelNode invokeNode = (ModelNode)invoke.getUserObject();
    assertFalse(invokeNode.isExecuted());

    server.tree = tree(true, 3).getOwnerDocument();
    server.variables.put("count@4", new Variable("BPELVariable", new BPELVariable(Integer.valueOf(3))));
    SwingUtilities.invokeAndWait(() -> bpem.refreshModel());

    assertEquals(CREATED + 200, server.askedSince);
    // the same nodes, now executed, relabelled; the open variable stays open with the new value
    assertSame(invokeNode, bpem.getGraphModel().getItem("8").getUserObject());
    assertTrue(invokeNode.isExecuted());
    assertEquals("invoke  - check +0:1.500", invoke.getLabel());
    assertEquals(CREATED + 1500, bpem.getModel().getLastStmtTime());
    assertEquals(List.of("request : BPELMessage", "item (String) = book", "qty = null",
                         "count (BPELVariable) = 3"), rows(view));
  }

  @Test
  public void changedOptionsRelabelTheGraph() throws Exception {
    bpem = start();
    GraphItem receive = bpem.getGraphModel().getItem("6");
    try {
      SwingUtilities.invokeAndWait(() -> {
        Options.setDisplayStmtNbrs(true);
        Options.setTimeFormat(Options.TIMEFORMAT_NONE);
      });
      assertEquals("6_receive  - getOrder", receive.getLabel());
    } finally {
      Options.setDisplayStmtNbrs(false);
      Options.setTimeFormat(Options.TIMEFORMAT_RELATIVE);
    }
    assertEquals("receive  - getOrder +0:0.200", receive.getLabel());
  }

  @Test
  public void aLayoutPickedInTheGroupPopupIsAppliedWithoutAnError() throws Exception {
    bpem = start();
    GraphItem group = bpem.getGraphModel().getItem("#1");
    Graph g = graphOf(bpem);
    SwingUtilities.invokeAndWait(() -> g.getAdapter().rightClick(g, group, 10, 10));
    JPopupMenu popup = (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
    JMenuItem vertical = null;
    for (Component c : popup.getComponents())
      if (c instanceof JMenuItem && "Vertical Flow Layout".equals(((JMenuItem)c).getText()))
        vertical = (JMenuItem)c;
    assertNotNull(vertical);

    PrintStream err = System.err;
    ByteArrayOutputStream captured = new ByteArrayOutputStream();
    System.setErr(new PrintStream(captured, true));
    try {
      JMenuItem item = vertical;
      SwingUtilities.invokeAndWait(() -> item.doClick(0));
    } finally {
      System.setErr(err);
    }
    assertEquals(2, ((GraphNodeSet)group).getLayout().getOrientation());
    assertTrue(((GraphNodeSet)group).getLayout() instanceof GraphFlowLayout);
    assertFalse(captured.toString(), captured.toString().contains("InvalidAction"));
  }

  @Test
  public void engineErrorsReachTheUser() throws Exception {
    // the instance is not running: the engine has no tree for it
    server.tree = null;
    String shown = startAndCloseTheError();
    assertTrue(shown, shown.startsWith("The requested instance 42\nis not currently running"));

    // no engine server answers on the configured port
    System.setProperty(Engine.PORT_SETTING, String.valueOf(MonitoringServer.freePort()));
    shown = startAndCloseTheError();
    assertTrue(shown, shown.startsWith("Unable to reach the engine at rmi://127.0.0.1:"));
  }

  /** Starts the viewer, waits for its error dialog and closes it; the viewer then gives up. */
  private String startAndCloseTheError() throws Exception {
    AtomicReference<Object> started = new AtomicReference<>("not returned");
    SwingUtilities.invokeLater(() -> started.set(BPEM.start(ID)));
    JDialog dialog = null;
    for (int i = 0; i < 200 && dialog == null; i++) {
      Thread.sleep(50);
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing())
          dialog = (JDialog)w;
    }
    assertNotNull("no error shown", dialog);
    JOptionPane pane = (JOptionPane)dialog.getContentPane().getComponent(0);
    assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
    String message = String.valueOf(pane.getMessage());
    JDialog shown = dialog;
    SwingUtilities.invokeAndWait(() -> shown.dispose());
    SwingUtilities.invokeAndWait(() -> { });
    assertNull(started.get());
    return message;
  }
}
