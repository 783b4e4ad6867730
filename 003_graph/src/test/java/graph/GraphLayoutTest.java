/*
 * Places four unlinked nodes, all in the "##" group, with three layouts. The graph is painted at
 * 800 by 400 through GraphPainting, and positions are checked against each layout's margin
 * constants: flow rows and columns, layered rows and columns, and one circle of node centres.
 */
package graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class GraphLayoutTest {

  private DefaultGraphModel model;
  private GraphNodeSet group;
  private Graph graph;

  @Before
  public void threeUnlinkedNodes() {
    Preferences.preferenceFile = null;
    Preferences.hPreferences = null;
    // The adapter reports two layers, matching the layers 0 and 1 that the layered test gives the
    // nodes.
    GraphAdapter adapter = new GraphExample.Adapter() {
      public int getNbOfLayers() { return 2; }
    };
    model = new DefaultGraphModel(adapter);
    model.updateModel(new GraphExample().node("a", null, "Alpha").node("b", null, "Beta node")
                      .node("c", null, "Gamma").node("d", null, "Delta"));
    // With no edges none of the nodes gets a sub-network, so all four sit in "##".
    group = (GraphNodeSet)model.getItem("##");
    graph = GraphPainting.graph(model);
  }

  private GraphNode node(String key) {
    return (GraphNode)model.getItem(key);
  }

  @Test
  public void flowLayoutLinesNodesUpWithAMarginAndAligns() {
    group.setPreferredLayout(GraphFlowLayout.class);
    group.getLayout().setOrientation(GraphLayoutManager.HORIZONTAL);
    group.getLayout().setAlignment(GraphLayoutManager.TOP);
    // Positions are read only after a paint, since painting at the given size places the nodes.
    GraphPainting.paint(graph, 800, 400);
    for (String[] pair : new String[][] {{"a", "b"}, {"b", "c"}, {"c", "d"}}) {
      GraphNode left = node(pair[0]), right = node(pair[1]);
      // Each node starts one margin after the right edge of the one before: a at x 10 and width 40
      // puts b at 50 plus InterNodeMargin.
      assertEquals(left.getX() + left.getW() + GraphFlowLayout.InterNodeMargin, right.getX());
      assertEquals(left.getY(), right.getY());
    }

    group.getLayout().setOrientation(GraphLayoutManager.VERTICAL);
    group.getLayout().setAlignment(GraphLayoutManager.RIGHT);
    GraphPainting.paint(graph, 800, 400);
    for (String[] pair : new String[][] {{"a", "b"}, {"b", "c"}, {"c", "d"}}) {
      GraphNode top = node(pair[0]), below = node(pair[1]);
      assertEquals(top.getY() + top.getH() + GraphFlowLayout.InterNodeMargin, below.getY());
      // RIGHT alignment in a column lines up the right edges, whatever the widths.
      assertEquals(top.getX() + top.getW(), below.getX() + below.getW());
    }
  }

  @Test
  public void layeredLayoutPutsEachLayerInARowAndCentresCells() {
    // Nodes left at their default layer share row 0, while c and d are moved to row 1.
    node("c").layer = 1;
    node("d").layer = 1;
    GraphPainting.paint(graph, 800, 400);
    // With no preferred layout set, the group uses GraphLayeredLayout.
    assertTrue(group.getLayout() instanceof GraphLayeredLayout);
    GraphNode a = node("a"), b = node("b"), c = node("c"), d = node("d");
    // a and b share row 0, c and d row 1 below it, one row margin apart
    assertEquals(a.getY() + a.getH() / 2, b.getY() + b.getH() / 2, 1);
    assertEquals(c.getY(), d.getY());
    int row0Bottom = Math.max(a.getY() + a.getH(), b.getY() + b.getH());
    // A tolerance of 1 absorbs integer halving of odd sizes when centring.
    assertEquals(row0Bottom + GraphLayeredLayout.InterRowMargin, c.getY(), 1);
    // columns hold one node of each row, centred in the column, with a column margin between
    assertEquals(a.getX() + a.getW() / 2, c.getX() + c.getW() / 2, 1);
    assertEquals(b.getX() + b.getW() / 2, d.getX() + d.getW() / 2, 1);
    int col0Right = Math.max(a.getX() + a.getW(), c.getX() + c.getW());
    int col1Left = Math.min(b.getX(), d.getX());
    assertEquals(col0Right + GraphLayeredLayout.InterColMargin, col1Left, 1);
  }

  @Test
  public void circleLayoutPutsNodeCentresOnOneCircle() {
    group.setPreferredLayout(GraphCircleLayout.class);
    GraphPainting.paint(graph, 800, 400);
    double[][] p = new double[4][];
    double diameters = 0;
    String[] keys = {"a", "b", "c", "d"};
    for (int i = 0; i < 4; i++) {
      GraphNode n = node(keys[i]);
      p[i] = new double[] {n.getX() + n.getW() / 2.0, n.getY() + n.getH() / 2.0};
      // A node's diagonal is sqrt(w*w + h*h), the room it takes on the circle.
      diameters += Math.sqrt(n.getW() * n.getW() + n.getH() * n.getH());
    }
    // circumference is the sum of the node diagonals
    double radius = diameters / (2 * Math.PI);
    // The first three centres fix the circle; all four are then checked against it with a
    // tolerance of 2 for integer positions.
    double[] centre = circumcentre(p[0], p[1], p[2]);
    for (int i = 0; i < 4; i++)
      assertEquals(radius, Math.hypot(p[i][0] - centre[0], p[i][1] - centre[1]), 2.0);
  }

  /**
   * Standard circumcentre of three points; d is zero, and the result infinite or NaN, when the
   * points are collinear.
   */
  private static double[] circumcentre(double[] a, double[] b, double[] c) {
    double d = 2 * (a[0] * (b[1] - c[1]) + b[0] * (c[1] - a[1]) + c[0] * (a[1] - b[1]));
    double a2 = a[0] * a[0] + a[1] * a[1], b2 = b[0] * b[0] + b[1] * b[1], c2 = c[0] * c[0] + c[1] * c[1];
    return new double[] {(a2 * (b[1] - c[1]) + b2 * (c[1] - a[1]) + c2 * (a[1] - b[1])) / d,
                         (a2 * (c[0] - b[0]) + b2 * (a[0] - c[0]) + c2 * (b[0] - a[0])) / d};
  }
}
