/*
 * Builds a DefaultGraphModel from GraphExample graphs dressed by GraphExample.Adapter and checks
 * the item tree: node groups under the root, containers holding their nodes, ports on nodes, edges
 * between ports, and the multi edge made from edges marked MULTIPLE. The second test toggles
 * separateSubnets and follows how the groups are rebuilt and looked up.
 */
package graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class DefaultGraphModelTest {

  /**
   * Preferences keeps its state in static fields; clearing them before each test stops one test's
   * settings from reaching the next.
   */
  @Before
  public void freshPreferences() {
    Preferences.preferenceFile = null;
    Preferences.hPreferences = null;
  }

  @Test
  public void buildsTheItemTreeFromTheGraphInterface() {
    GraphAdapter adapter = new GraphExample.Adapter();
    DefaultGraphModel model = new DefaultGraphModel(adapter);
    // Edges e1 to e4 join receive, check, pack, send and bill into one sub-network. Archive has no
    // port and so no edge. Only the groups "#1" and "##" therefore exist.
    model.updateModel(GraphExample.sample());

    // root, groups "#1" and "##", two containers, six nodes; root first, sets before children
    assertEquals(11, model.numOfNodes());
    assertSame(model.getRootNode(), model.getNode(0));
    GraphNode order = (GraphNode)model.getItem("order");
    GraphNode receive = (GraphNode)model.getItem("receive");
    assertTrue(order instanceof GraphContainer);
    assertSame(order, receive.getParent());
    assertSame(model.getItem("#1"), order.getParent());
    assertSame(model.getItem("#1"), ((GraphNode)model.getItem("bill")).getParent());
    assertSame(model.getItem("##"), ((GraphNode)model.getItem("archive")).getParent());
    assertSame(model.getRootNode(), ((GraphNode)model.getItem("##")).getParent());
    // buildNodeList walks the tree depth first and adds a set before its children, so the
    // container always precedes the nodes inside it.
    assertTrue(model.vNodes.indexOf(order) < model.vNodes.indexOf(receive));

    // ports sit on their nodes, edges join them
    GraphPort checkOut = (GraphPort)model.getItem("check.out");
    assertEquals(7, model.numOfPorts());
    assertSame(model.getItem("check"), checkOut.getNode());
    // check.out is the source of both e2 and e3.
    assertEquals(2, checkOut.nbOfEdges());
    GraphEdge e1 = (GraphEdge)model.getItem("e1");
    assertEquals(4, model.numOfEdges());
    assertSame(model.getItem("receive.out"), e1.getSrcPort());
    assertSame(model.getItem("check.in"), e1.getDstPort());

    // the two edges leaving check.out, made MULTIPLE by the adapter, form one multi edge
    assertEquals(1, model.numOfMultiEdges());
    GraphMultiEdge multi = model.getMultiEdge(0);
    GraphEdge e2 = (GraphEdge)model.getItem("e2");
    assertEquals(2, multi.nbOfEdges());
    assertTrue(multi.containsPort(checkOut) && multi.containsPort((GraphPort)model.getItem("bill.in")));
    assertSame(multi, e2.getMultiEdge());
    // The adapter marks an edge MULTIPLE only when its source port has more than one edge. That
    // holds for e2 and e3 on check.out but not for e1 on receive.out. A merged edge is hidden in
    // favour of its multi edge.
    assertTrue(e2.inMultiEdge);
    assertTrue(e2.isHidden());
    assertNull(e1.getMultiEdge());
    assertFalse(e1.inMultiEdge);
    // buildMultiEdges registers the multi edge under a generated key ("#M" followed by the count
    // made so far, here "#M0"), so lookup by key works like any other item.
    assertSame(multi, model.getItem(multi.getKey()));

    // adapter, displays, user objects and dressing are wired
    assertSame(adapter, e1.graphAdapter);
    // createDisplay picks the display class from the item's kind.
    assertTrue(multi.display instanceof BusMultiEdgeDisplay);
    assertTrue(order.display instanceof SquareContainerDisplay);
    assertEquals("Receive order", model.getUserObject("receive"));
    // The adapter's dress copies the user object "Pack" into the label.
    assertEquals("Pack", model.getItem("pack").getLabel());
    assertNull(model.getItem("nothing"));
    assertNull(model.getUserObject("nothing"));
  }

  @Test
  public void separatesSubnetsIntoGroupsAndJoinsThemOnRequest() {
    // Container c holds a, which is linked to b. Edge xy links x and y. Lone has no port.
    GraphExample g = new GraphExample()
      .container("c", null, "C").node("a", "c", "A").node("b", null, "B")
      .node("x", null, "X").node("y", null, "Y").node("lone", null, "Lone")
      .port("a.p", "a").port("b.p", "b").port("x.p", "x").port("y.p", "y")
      .edge("ab", "a.p", "b.p").edge("xy", "x.p", "y.p");
    DefaultGraphModel model = new DefaultGraphModel(new GraphExample.Adapter());
    model.updateModel(g);

    // a sub-network takes in the container of a linked child
    GraphNodeSet root = (GraphNodeSet)model.getRootNode();
    // There are three groups: "#1" with c and b, "#2" with x and y, and "##" with lone.
    assertEquals(3, root.vChildren.size());
    GraphNode c = (GraphNode)model.getItem("c");
    assertSame(model.getItem("#1"), c.getParent());
    assertSame(model.getItem("#1"), ((GraphNode)model.getItem("b")).getParent());
    assertSame(model.getItem("#2"), ((GraphNode)model.getItem("x")).getParent());
    assertSame(model.getItem("#2"), ((GraphNode)model.getItem("y")).getParent());
    assertSame(model.getItem("##"), ((GraphNode)model.getItem("lone")).getParent());

    // Joining puts all five top items (c, b, x, y, lone) into "#0"; a stays inside c.
    model.separateSubnets(false);
    assertEquals(1, root.vChildren.size());
    GraphNodeSet all = (GraphNodeSet)model.getItem("#0");
    assertEquals(5, all.vChildren.size());
    assertSame(all, c.getParent());
    // buildGroups removes every group key from the lookup before regrouping, so groups that are no
    // longer used give null.
    assertNull(model.getItem("#1"));
    // The count is the root, "#0" and the six nodes c, a, b, x, y and lone.
    assertEquals(1 + 1 + 6, model.numOfNodes());

    // Groups are kept in hGroups and reused when separating again, while "#0" drops out of the
    // lookup.
    model.separateSubnets(true);
    assertEquals(3, root.vChildren.size());
    assertSame(model.getItem("#2"), ((GraphNode)model.getItem("y")).getParent());
    assertNull(model.getItem("#0"));
    // The count is the root, three groups and the same six nodes.
    assertEquals(1 + 3 + 6, model.numOfNodes());
  }
}
