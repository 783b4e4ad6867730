/*
 * Integration tests of the viewer against an engine running in the same JVM. A class-wide setup
 * starts the container and the RMI registry on a free port, and sends "go". It then waits until
 * the single View instance is blocked at the MORE receive. Each test opens a viewer on that shared
 * instance through the event dispatch thread and disposes it afterwards. The tests check the graph
 * items, the variables, a refresh after "more", relabelling by options, relative times, a popup
 * layout, and the error dialog for an unknown instance. Options are static, so any test that
 * changes them restores them.
 */
package org.objectweb.orchestra.bpem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import graph.Graph;
import graph.GraphFlowLayout;
import graph.GraphItem;
import graph.GraphNodeSet;
import graph.Preferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.xml.namespace.QName;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.orchestra.bpem.controller.BPEM;
import org.objectweb.orchestra.bpem.controller.Engine;
import org.objectweb.orchestra.bpem.model.ModelNode;
import org.objectweb.orchestra.bpem.model.ModelNodeFactory;
import org.objectweb.orchestra.bpem.model.Options;
import org.objectweb.orchestra.bpem.view.BPEMGraphitGraphModel;
import org.objectweb.orchestra.bpem.view.ViewAsVariables;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.ManagerLocal;
import org.objectweb.orchestra.engine.ManagerUtil;
import org.objectweb.orchestra.engine.MessageStructure;
import org.objectweb.orchestra.engine.PartStructure;
import org.objectweb.orchestra.interpreter.ProcessInstance;
import org.objectweb.orchestra.tree.Statement;
import org.w3c.dom.Element;

/**
 * The viewer on an instance that the engine runs in-process (container stand-in on in-memory H2,
 * the remote homes in an RMI registry on 127.0.0.1 at the viewer's port setting). The process
 * (test resource processes/View) receives "go" into its variable "in", waits at a second receive
 * for "more", then runs the empty "done". Needs a display (Xvfb).
 */
public class BPEMTest {

  /** Statement numbers, in the order of the BPEL file; 9 statements. */
  private static final int PROCESS = 0, GO = 6, MORE = 7, DONE = 8;

  /**
   * Started once for all tests and stopped in stopEngine.
   */
  private static org.objectweb.jonas_ejb.container.Container container;
  /**
   * Id of the watched instance, set by the polling check in startEngine.
   */
  private static int id;

  /**
   * Viewer opened by the current test; close disposes its frame.
   */
  private BPEM bpem;

  @BeforeClass
  public static void startEngine() throws Exception {
    Preferences.preferenceFile = null;
    System.setProperty(BPELEngine.PROCESS_DIR, new File(BPEMTest.class.getResource("/processes").toURI()).getPath());
    System.setProperty(BPELEngine.WITH_EJB, "true");
    // This standard RMI property fixes the host written into exported stubs, so clients reach them
    // on loopback.
    System.setProperty("java.rmi.server.hostname", "127.0.0.1");
    int port;
    // Port 0 lets the system choose a free port. The socket is closed by the try before the
    // container binds that port.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    // Set before any Engine is built, because the Engine constructor reads it.
    System.setProperty(Engine.PORT_SETTING, String.valueOf(port));
    container = org.objectweb.jonas_ejb.container.Container.start("jdbc:h2:mem:bpem;DB_CLOSE_DELAY=-1", port,
        BPEMTest.class.getClassLoader());
    // Sending "go" starts the instance at its first receive.
    send("go", "World");
    await(() -> {
      Vector running = ProcessInstance.runningInstances("View");
      if (running.isEmpty())
        return false;
      ProcessInstance inst = (ProcessInstance)running.get(0);
      id = inst.getId();
      Vector waiting = inst.getWaiting();
      // Each waiting entry is an array whose element 0 is the Statement. The check passes when
      // exactly one receive, MORE, is waiting.
      return waiting.size() == 1 && ((Statement)((Object[])waiting.get(0))[0]).getNb().intValue() == MORE;
    });
  }

  @AfterClass
  public static void stopEngine() {
    ProcessInstance.terminateAll();
    container.stop();
    System.clearProperty(BPELEngine.WITH_EJB);
    System.clearProperty(BPELEngine.PROCESS_DIR);
  }

  @After
  public void close() throws Exception {
    if (bpem != null)
      SwingUtilities.invokeAndWait(() -> bpem.getFrame().dispose());
  }

  /** Sends a one-way message to the process through the Manager home. */
  private static void send(String operation, String text) throws Exception {
    BPELMessage m = new BPELMessage(new MessageStructure(new QName("urn:test", "msg"),
        new PartStructure[] {new PartStructure("text", null, null)}));
    m.setPart("text", text);
    ManagerLocal manager = ManagerUtil.getLocalHome().create();
    // The operation string picks which receive the message reaches: "go" or "more".
    manager.invoke("View", "client", "tns:PT", operation, m, "urn:test", true);
    manager.remove();
  }

  private static void await(Callable<Boolean> check) throws Exception {
    // Polls every 20 ms for up to 10 seconds. fail throws an AssertionError out of the loop.
    long end = System.currentTimeMillis() + 10000;
    while (!check.call()) {
      if (System.currentTimeMillis() > end)
        fail("timed out waiting for the instance");
      Thread.sleep(20);
    }
  }

  private static BPEM start(int instance) throws Exception {
    AtomicReference<BPEM> started = new AtomicReference<>();
    // BPEM.start builds Swing components, so it runs on the event dispatch thread. Its result
    // comes back through the AtomicReference.
    SwingUtilities.invokeAndWait(() -> started.set(BPEM.start(instance)));
    return started.get();
  }

  private static Graph graphOf(BPEM bpem) {
    // Breadth-first search of the frame's components. List.of is immutable, so it is copied into
    // an ArrayList that can be removed from.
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

  private static ModelNode node(BPEM bpem, int nb) {
    // Graph items are keyed by the statement number as a string, and their user object is the
    // ModelNode.
    return (ModelNode)bpem.getGraphModel().getItem(String.valueOf(nb)).getUserObject();
  }

  @Test
  public void showsTheInstanceWithItsVariablesAndRefreshMarksWhatRanSince() throws Exception {
    bpem = start(id);
    assertNotNull(bpem);
    assertTrue(bpem.getFrame().isShowing());

    // one graph item per statement of the process
    BPEMGraphitGraphModel graph = bpem.getGraphModel();
    // Keys "0" to "8" exist, one per statement, and key "9" does not.
    for (int nb = PROCESS; nb <= DONE; nb++)
      assertEquals(String.valueOf(nb), node(bpem, nb).getKey());
    assertNull(graph.getItem(String.valueOf(DONE + 1)));
    assertTrue(node(bpem, GO).isExecuted());
    assertFalse(node(bpem, MORE).isExecuted());

    // the process's variable, read from the engine
    ViewAsVariables view = bpem.getViewAsVariables();
    // Expands the variable "in" so that its part row becomes visible.
    SwingUtilities.invokeAndWait(() -> view.expandRow(0));
    assertEquals(List.of("in : BPELMessage", "text (String) = World"), rows(view));

    // Taken before "more" is sent, so the later comparison shows that the refresh advanced it.
    long before = bpem.getModel().getLastStmtTime();
    ModelNode more = node(bpem, MORE);
    send("more", "again");
    await(() -> ProcessInstance.find(id).isEnded());
    // Refreshes on the event dispatch thread, as the menu action does.
    SwingUtilities.invokeAndWait(() -> bpem.refreshModel());

    // the same nodes, now executed; the open variable stays open with its new value
    assertSame(more, node(bpem, MORE));
    assertTrue(more.isExecuted());
    assertTrue(node(bpem, DONE).isExecuted());
    assertTrue(bpem.getModel().getLastStmtTime() > before);
    // The row of "in" is still expanded after the refresh and shows the new value.
    assertEquals(List.of("in : BPELMessage", "text (String) = again"), rows(view));
  }

  @Test
  public void changedOptionsRelabelTheGraph() throws Exception {
    bpem = start(id);
    GraphItem receive = bpem.getGraphModel().getItem(String.valueOf(GO));
    String label = receive.getLabel();
    try {
      // Both setters run on the event dispatch thread, and the labels are already updated when
      // invokeAndWait returns.
      SwingUtilities.invokeAndWait(() -> {
        Options.setDisplayStmtNbrs(true);
        Options.setTimeFormat(Options.TIMEFORMAT_NONE);
      });
      // Statement number, then "_Receive", two spaces, a dash and the operation; the NONE time
      // format adds no time text.
      assertEquals(GO + "_Receive  - go", receive.getLabel());
    } finally {
      // Restored in finally because Options is shared by later tests. The label must then match
      // the one taken first.
      Options.setDisplayStmtNbrs(false);
      Options.setTimeFormat(Options.TIMEFORMAT_RELATIVE);
    }
    assertEquals(label, receive.getLabel());
  }

  @Test
  public void relativeTimesCountFromTheInstancesStartPadded() throws Exception {
    bpem = start(id);
    // the instance starts when the message of its first receive arrives
    assertEquals(" +0:00.000", node(bpem, GO).getExecutedTime());
    // A shallow copy of the GO element, changed only in its timestamp attribute.
    Element later = (Element)node(bpem, GO).getNode().cloneNode(false);
    // (((26·60+3)·60+4)·1000+5) gives 93,784,005 ms, which is 1 day 2:03:04.005 and still fits in
    // an int.
    later.setAttribute("timestamp", String.valueOf(Engine.getProcessInstance().getCreationDate().getTime()
        + ((((24 + 2) * 60 + 3) * 60 + 4) * 1000 + 5)));
    assertEquals(" +1 days 2:03:04.005", ModelNodeFactory.createModelNode(later, null).getExecutedTime());
    // For 25 days the product reaches 2,167,384,000, which is above Integer.MAX_VALUE, so 1000L
    // keeps the sum in long.
    later.setAttribute("timestamp", String.valueOf(Engine.getProcessInstance().getCreationDate().getTime()
        + ((((25 * 24 + 2) * 60 + 3) * 60 + 4) * 1000L + 5)));
    assertEquals(" +25 days 2:03:04.005", ModelNodeFactory.createModelNode(later, null).getExecutedTime());
  }

  @Test
  public void aLayoutPickedInTheGroupPopupIsAppliedWithoutAnError() throws Exception {
    bpem = start(id);
    // Item keyed "#1", used below as a GraphNodeSet.
    GraphItem group = bpem.getGraphModel().getItem("#1");
    Graph g = graphOf(bpem);
    SwingUtilities.invokeAndWait(() -> g.getAdapter().rightClick(g, group, 10, 10));
    // The opened popup is the first element of the menu selection path.
    JPopupMenu popup = (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
    JMenuItem vertical = null;
    for (Component c : popup.getComponents())
      if (c instanceof JMenuItem && "Vertical Flow Layout".equals(((JMenuItem)c).getText()))
        vertical = (JMenuItem)c;
    assertNotNull(vertical);

    // Standard error is captured during the click because a failed action prints there instead of
    // throwing. The captured text is the assertion message.
    PrintStream err = System.err;
    ByteArrayOutputStream captured = new ByteArrayOutputStream();
    System.setErr(new PrintStream(captured, true));
    try {
      JMenuItem item = vertical;
      SwingUtilities.invokeAndWait(() -> item.doClick(0));
    } finally {
      System.setErr(err);
    }
    // The layout must now be a GraphFlowLayout whose orientation value is 2.
    assertEquals(2, ((GraphNodeSet)group).getLayout().getOrientation());
    assertTrue(((GraphNodeSet)group).getLayout() instanceof GraphFlowLayout);
    assertFalse(captured.toString(), captured.toString().contains("InvalidAction"));
  }

  @Test
  public void anEngineErrorReachesTheUser() throws Exception {
    // Starts as a non-null marker, so the final assertNull proves that start returned null.
    AtomicReference<Object> started = new AtomicReference<>("not returned");
    // invokeLater, not invokeAndWait: the modal dialog blocks start on the event dispatch thread
    // until it is closed.
    SwingUtilities.invokeLater(() -> started.set(BPEM.start(-5)));
    JDialog dialog = null;
    // Polls every 50 ms, up to 200 times, for a showing JDialog.
    for (int i = 0; i < 200 && dialog == null; i++) {
      Thread.sleep(50);
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing())
          dialog = (JDialog)w;
    }
    assertNotNull("no error shown", dialog);
    // The JOptionPane is the first component of the dialog's content pane.
    JOptionPane pane = (JOptionPane)dialog.getContentPane().getComponent(0);
    assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
    assertEquals("Unable to monitor process instance -5", dialog.getTitle());
    JDialog shown = dialog;
    SwingUtilities.invokeAndWait(() -> shown.dispose());
    // An empty task queued after the dispose lets start finish and store its result before the
    // check.
    SwingUtilities.invokeAndWait(() -> { });
    assertNull(started.get());
  }
}
