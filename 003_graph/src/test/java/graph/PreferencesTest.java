/*
 * Checks that graph settings survive a restart through a preference file under a temporary home
 * folder. Each test points user.home at the JUnit temporary folder and clears the loaded
 * preferences, and the teardown puts both back. restart() clears only the in-memory preferences,
 * so the next use has to read the file again, as a new run of the program would. One test saves
 * adapter settings and reads them back. The other drops a node onto another node's cell, then
 * checks that a fresh model keeps the new order.
 */
package graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreferencesTest {

  @Rule
  public TemporaryFolder home = new TemporaryFolder();

  private String userHome;

  @Before
  public void preferencesInATemporaryHome() {
    // Kept so that restoreHome can put the real home back after each test.
    userHome = System.getProperty("user.home");
    System.setProperty("user.home", home.getRoot().getPath());
    Preferences.preferenceFile = "graph/graph.prefs";
    // Clearing it means no preferences loaded by an earlier test carry over into this one.
    Preferences.hPreferences = null;
  }

  @After
  public void restoreHome() {
    System.setProperty("user.home", userHome);
    Preferences.preferenceFile = null;
    Preferences.hPreferences = null;
  }

  /** Starts afresh, as a new run of the program would: nothing loaded yet. */
  private static void restart() {
    Preferences.hPreferences = null;
  }

  @Test
  public void adapterSettingsAreSavedAndLoadedAgain() {
    GraphAdapter adapter = new GraphAdapter();
    adapter.setScale(1.5);
    adapter.setShowPortLabel(true);
    // A setter alone is enough to write the file; nothing else saves it before this check.
    assertTrue(new File(home.getRoot(), "graph/graph.prefs").length() > 0);

    // a change made before anything is read must keep what the file already holds
    restart();
    adapter.setItemLabelSizePolicy(0);

    restart();
    GraphAdapter again = new GraphAdapter();
    again.applyPreferences();
    // Delta 0.0 because the stored 1.5 must come back exactly.
    assertEquals(1.5, again.scale, 0.0);
    assertTrue(again.showPortLabel);
    assertEquals(0, again.itemLabelSizePolicy);
  }

  @Test
  public void aDroppedNodeKeepsItsCellAfterARestart() {
    assertEquals("c b a", dropLastOnFirst());
    restart();
    DefaultGraphModel model = layeredModel();
    // Painting runs the layout, which is where the stored cell of each node is applied.
    GraphPainting.paint(GraphPainting.graph(model), 800, 300);
    assertEquals("c b a", order(model));
  }

  private static DefaultGraphModel layeredModel() {
    DefaultGraphModel model = new DefaultGraphModel(new GraphExample.Adapter());
    model.updateModel(new GraphExample().node("a", null, "A").node("b", null, "B").node("c", null, "C"));
    return model;
  }

  private static String order(DefaultGraphModel model) {
    String[] keys = {"a", "b", "c"};
    // Sorts the keys by x, so the string lists the nodes from left to right.
    java.util.Arrays.sort(keys, (k1, k2) -> model.getItem(k1).getX() - model.getItem(k2).getX());
    return String.join(" ", keys);
  }

  /** Drags "c" onto the cell of "a" in the layered layout, which moves "a" aside. */
  private static String dropLastOnFirst() {
    DefaultGraphModel model = layeredModel();
    Graph graph = GraphPainting.graph(model);
    GraphPainting.paint(graph, 800, 300);
    // The fresh layered layout places a, b and c from left to right.
    assertEquals("a b c", order(model));
    GraphItem a = model.getItem("a"), c = model.getItem("c");
    // Both points are one pixel inside the top-left corner of each item, so they hit c when
    // catching and a's cell when dropping.
    graph.catchItem(c, c.getX() + 1, c.getY() + 1);
    graph.dropItem(null, a.getX() + 1, a.getY() + 1);
    // Painting again runs the layout with the drop applied.
    GraphPainting.paint(graph, 800, 300);
    return order(model);
  }
}
