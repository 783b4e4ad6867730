/*
 * Exercises the graph model end to end: DefaultGraphModel is filled from GraphExample data, laid
 * out and painted by GraphPainting into a BufferedImage, and the tests then check node geometry,
 * painted pixels, hit testing, label placement, selection with view centring, and group expansion.
 * Pixel checks use countDark or an exact red match, so they depend on what the displays draw, not
 * only on stored coordinates. Each test builds its own model, and the @Before method first clears
 * the static Preferences fields.
 */
package graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JViewport;

import org.junit.Before;
import org.junit.Test;

public class GraphTest {

  @Before
  public void freshPreferences() {
    // Preferences keeps these as static fields shared by all tests, so they are cleared before
    // each one to keep one test's settings out of the next.
    Preferences.preferenceFile = null;
    Preferences.hPreferences = null;
  }

  @Test
  public void paintsALaidOutModelIntoAnImage() {
    DefaultGraphModel model = new DefaultGraphModel(new GraphExample.Adapter());
    model.updateModel(GraphExample.sample());
    ((GraphContainer)model.getItem("order")).setExpanded(true);
    ((GraphContainer)model.getItem("ship")).setExpanded(true);
    // Containers order and ship are expanded before the graph is built, so their children take
    // part in layout and painting.
    Graph graph = GraphPainting.graph(model);
    BufferedImage image = GraphPainting.paint(graph, 1000, 400);

    // every node is laid out inside the graph bounds with its label drawn in its box
    GraphNode root = model.getRootNode();
    for (int i = 0; i < model.numOfNodes(); i++) {
      GraphNode node = model.getNode(i);
      // Each node needs a positive size and must end within the root's Xmax; a labelled node must
      // show at least one dark pixel inside its box.
      assertTrue(node.getW() > 0 && node.getH() > 0);
      assertTrue(node.getX() + node.getW() <= root.getXmax());
      if (node.getLabel() != null)
        assertTrue(node.getKey(), countDark(image, node.getX(), node.getY(), node.getW(), node.getH()) > 0);
    }
    // The component's preferred width is expected to equal the root's Xmax.
    assertEquals(root.getXmax(), graph.getPreferredSize().width);
    // the edge e1 is drawn between its ports
    GraphPort from = (GraphPort)model.getItem("receive.out"), to = (GraphPort)model.getItem("check.in");
    // The edge test point is the midpoint of the two ports' connection points, e.g. (100,40) and
    // (300,80) give (200,60); the 4-by-4 box starting 2 pixels up and left of it must hold a dark
    // pixel.
    int midX = (from.getXcnx() + to.getXcnx()) / 2, midY = (from.getYcnx() + to.getYcnx()) / 2;
    assertTrue(countDark(image, midX - 2, midY - 2, 4, 4) > 0);
    // hit testing finds the items where they were painted
    assertSame(model.getItem("pack"), graph.getItemAt(model.getItem("pack").getX() + 1, model.getItem("pack").getY() + 1));
    // Hit testing at that same midpoint must return e1, and one pixel inside the corner of pack
    // must return pack.
    assertSame(model.getItem("e1"), graph.getItemAt(midX, midY));
  }

  /** One edge, or a fan-out grouped into a multi edge, with red labels. */
  private static DefaultGraphModel labelled(final boolean multi, final boolean star) {
    // Without multi, edge grouping is forced to SINGLE; every edge and multi edge gets its label
    // in pure red, the colour the label test searches for.
    GraphAdapter adapter = new GraphExample.Adapter() {
      public void dress(GraphItem item) {
        super.dress(item);
        if (item instanceof GraphEdge && !multi)
          ((GraphEdge)item).setGrouping(GraphEdge.SINGLE);
        if (item instanceof GraphEdge || item instanceof GraphMultiEdge) {
          item.setLabel("label");
          item.setLabelColor(Color.red);
        }
      }
    };
    adapter.showEdgeLabel = true;
    adapter.showMultiEdgeLabel = true;
    // createDisplay is overridden so edges use BrokenEdgeDisplay and, when star is set, multi
    // edges use StarMultiEdgeDisplay; other items keep the default display.
    DefaultGraphModel model = new DefaultGraphModel(adapter) {
      protected DisplayManager createDisplay(GraphItem item) {
        if (item instanceof GraphEdge)
          return new BrokenEdgeDisplay((GraphEdge)item);
        if (item instanceof GraphMultiEdge && star)
          return new StarMultiEdgeDisplay((GraphMultiEdge)item);
        return super.createDisplay(item);
      }
    };
    GraphExample g = new GraphExample().node("a", null, "Source node").node("b", null, "B")
      .port("a.out", "a").port("b.in", "b").edge("ab", "a.out", "b.in");
    // The second edge leaves the same port a.out, giving the fan-out that multi is meant to group.
    if (multi)
      g.node("c", null, "C").port("c.in", "c").edge("ac", "a.out", "c.in");
    model.updateModel(g);
    ((GraphNodeSet)model.getItem("#1")).setPreferredLayout(GraphFlowLayout.class);
    return model;
  }

  @Test
  public void edgeAndMultiEdgeLabelsAreDrawnAtTheMiddleOfTheirCurve() {
    // Three cases: one broken edge, a grouped multi edge with its default display (named bus in
    // the messages), and the same with the star display.
    boolean[][] cases = {{false, false}, {true, false}, {true, true}};
    for (boolean[] c : cases) {
      DefaultGraphModel model = labelled(c[0], c[1]);
      BufferedImage image = GraphPainting.paint(GraphPainting.graph(model), 1200, 1200);
      GraphItem item = c[0] ? model.getMultiEdge(0) : model.getEdge(0);
      // minX and maxX span every exactly red pixel; maxX stays -1 when none is found, which the
      // first assertion catches.
      int minX = Integer.MAX_VALUE, maxX = -1;
      for (int x = 0; x < image.getWidth(); x++)
        for (int y = 0; y < image.getHeight(); y++)
          if (image.getRGB(x, y) == Color.red.getRGB()) {
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
          }
      String which = c[0] ? (c[1] ? "star" : "bus") : "broken edge";
      assertTrue(which + " label painted", maxX >= 0);
      assertTrue(which + " starts right of 0", item.getX() > 0);
      // The label's horizontal centre must be within 2 pixels of the item's X, e.g. red pixels
      // from 190 to 210 give 200.
      assertEquals(which, item.getX(), (minX + maxX) / 2, 2);
    }
  }

  @Test
  public void selectsAnItemAndCentresTheViewOnIt() {
    GraphAdapter adapter = new GraphExample.Adapter();
    DefaultGraphModel model = new DefaultGraphModel(adapter);
    model.updateModel(GraphExample.sample());
    Graph graph = new Graph(model, adapter);
    GraphArea area = new GraphArea(graph);
    // The area is sized, laid out and painted once so the scroller's viewport has a width before
    // centring.
    area.setSize(300, 250);
    area.doLayout();
    area.graphScroller.doLayout();
    GraphPainting.paint(graph, 1000, 400);

    // "send" lies in the retracted container "ship": selecting it selects it and expands "ship"
    GraphContainer ship = (GraphContainer)model.getItem("ship");
    assertFalse(ship.getExpanded());
    // send lies in the closed container ship; selectItem returns the model item, marks it selected
    // and opens ship, while an unknown key returns null.
    GraphItem send = graph.selectItem("send");
    assertSame(model.getItem("send"), send);
    assertTrue(adapter.isSelected(send));
    assertTrue(ship.getExpanded());
    assertNull(graph.selectItem("no such key"));

    // Painted again after ship opened, so send has its new position before centring.
    GraphPainting.paint(graph, 1000, 400);
    area.graphScroller.doLayout();
    graph.centerOnItem(send);
    JViewport viewport = area.graphScroller.getViewport();
    Point at = viewport.getViewPosition();
    int viewW = viewport.getSize().width;
    assertTrue(viewW > 0 && viewW < graph.getPreferredSize().width);
    assertTrue(at.x > 0);
    // the item's centre is in the middle of the view, unless the view reached the graph's end
    int centre = send.getX() + send.getW() / 2;
    // If the view stops short of the graph's end, send's centre must be within 1 pixel of the
    // view's middle, e.g. at.x 400 with width 300 puts it at 550; otherwise it only has to be
    // visible.
    if (at.x + viewW < graph.getPreferredSize().width)
      assertEquals(centre, at.x + viewW / 2, 1);
    else
      assertTrue(centre >= at.x && centre <= at.x + viewW);
  }

  private static int countDark(BufferedImage image, int x, int y, int w, int h) {
    int n = 0;
    // Both loops clip the rectangle to the image, so a box partly off the image counts only where
    // it overlaps; dark means red plus green plus blue below 300, e.g. black at 0 counts, gray
    // (128,128,128) at 384 does not.
    for (int i = Math.max(0, x); i < Math.min(image.getWidth(), x + w); i++)
      for (int j = Math.max(0, y); j < Math.min(image.getHeight(), y + h); j++) {
        Color c = new Color(image.getRGB(i, j));
        if (c.getRed() + c.getGreen() + c.getBlue() < 300)
          n++;
      }
    return n;
  }

  @Test
  public void aGroupCollapsedInsideAnotherStaysCollapsedWhenTheOuterOneOpensAgain() {
    DefaultGraphModel model = new DefaultGraphModel(new GraphExample.Adapter());
    model.updateModel(GraphExample.sample());
    GraphNodeGroup root = (GraphNodeGroup)model.getRootNode();
    ((GraphNodeGroup)model.getItem("#1")).setExpanded(false);
    // Group #1 is closed first, then the root is closed and reopened; bill must still be hidden
    // afterwards.
    root.setExpanded(false);
    root.setExpanded(true);
    assertTrue(model.getItem("bill").isHidden());
  }

  @Test
  public void aCollapsedGroupCountsThePortsOfTheOpenGroupsInsideIt() {
    DefaultGraphModel model = new DefaultGraphModel(new GraphExample.Adapter());
    model.updateModel(GraphExample.sample());
    GraphNodeGroup root = (GraphNodeGroup)model.getRootNode();
    root.setExpanded(false);
    // With the root closed, nbOfPorts must report 7 for the sample data.
    assertEquals(7, root.nbOfPorts());
  }

  @Test
  public void selectingANodeKeepsTheChildrenOfAClosedContainerForWhenItOpens() {
    DefaultGraphModel model = new DefaultGraphModel(new GraphExample.Adapter());
    model.updateModel(GraphExample.sample());
    Graph graph = GraphPainting.graph(model);
    GraphPainting.paint(graph, 1000, 400);
    // bill is selected while order is still closed; opening order afterwards must leave receive
    // visible.
    graph.selectItem("bill");
    ((GraphContainer)model.getItem("order")).setExpanded(true);
    assertFalse(model.getItem("receive").isHidden());
  }
}
