package graph;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A short example of the graph library: a small GraphInterface with containers, nodes, ports and
 * edges, built into a DefaultGraphModel and shown in a GraphArea in a window.
 *
 * Run: java -cp 003_graph/target/classes:003_graph/target/test-classes graph.GraphExample
 */
public class GraphExample implements GraphInterface {

  /* key -> container key, port key -> node key, edge key -> {source port, destination port} */
  private final Map<String, String> containers = new LinkedHashMap<>();
  private final Map<String, String> nodes = new LinkedHashMap<>();
  private final Map<String, String> ports = new LinkedHashMap<>();
  private final Map<String, String[]> edges = new LinkedHashMap<>();
  private final Map<String, Object> userObjects = new LinkedHashMap<>();

  public GraphExample container(String key, String container, String label) {
    containers.put(key, container);
    userObjects.put(key, label);
    return this;
  }

  public GraphExample node(String key, String container, String label) {
    nodes.put(key, container);
    userObjects.put(key, label);
    return this;
  }

  public GraphExample port(String key, String node) {
    ports.put(key, node);
    // Ports and edges use their own key as user object, so that key becomes their label.
    userObjects.put(key, key);
    return this;
  }

  public GraphExample edge(String key, String srcPort, String dstPort) {
    edges.put(key, new String[] {srcPort, dstPort});
    userObjects.put(key, key);
    return this;
  }

  public String[] getContainerKeys() { return containers.keySet().toArray(new String[0]); }
  public String[] getNodeKeys() { return nodes.keySet().toArray(new String[0]); }
  public String[] getPortKeys() { return ports.keySet().toArray(new String[0]); }
  public String[] getEdgeKeys() { return edges.keySet().toArray(new String[0]); }

  /**
   * Containers are looked up first. A key in neither map, or one stored with a null container,
   * gives null and so stays top level.
   */
  public String getContainerKey(String key) {
    return containers.containsKey(key) ? containers.get(key) : nodes.get(key);
  }

  public String getNodeKey(String key) { return ports.get(key); }
  /**
   * An unknown edge key gives null ends, and the model then drops the edge.
   */
  public String getSrcKey(String key) { return edges.containsKey(key) ? edges.get(key)[0] : null; }
  public String getDstKey(String key) { return edges.containsKey(key) ? edges.get(key)[1] : null; }
  public Object getUserObject(String key) { return userObjects.get(key); }

  /**
   * An order process: two containers of steps, a fan-out from "check" and a node linked to none.
   */
  public static GraphExample sample() {
    return new GraphExample()
      .container("order", null, "Order").container("ship", null, "Shipping")
      .node("receive", "order", "Receive order").node("check", "order", "Check stock")
      .node("pack", "ship", "Pack").node("send", "ship", "Send").node("bill", null, "Bill")
      .node("archive", null, "Archive")
      .port("receive.out", "receive").port("check.in", "check").port("check.out", "check")
      .port("pack.in", "pack").port("pack.out", "pack").port("send.in", "send")
      .port("bill.in", "bill")
      .edge("e1", "receive.out", "check.in").edge("e2", "check.out", "pack.in")
      .edge("e3", "check.out", "bill.in").edge("e4", "pack.out", "send.in");
  }

  /**
   * Labels every item with its user object, gives ports a small square icon, groups the edges
   * leaving a shared port into one multi edge, and shows the selection.
   */
  public static class Adapter extends GraphAdapter {
    public void dress(GraphItem item) {
      if (item.getUserObject() != null)
        item.setLabel(item.getUserObject().toString());
      if (item instanceof GraphPort)
        item.setIcon(GraphIcon.getIcon(GraphIcon.SQUARE, 6, 6, Color.gray, Color.black));
      // Only the source port is counted, so edges sharing a destination port stay single.
      if (item instanceof GraphEdge && ((GraphEdge)item).getSrcPort().nbOfEdges() > 1)
        ((GraphEdge)item).setGrouping(GraphEdge.MULTIPLE);
      // Node groups get no context background.
      if (!(item instanceof GraphNodeGroup))
        item.setContextBackground(getContextPaint(item));
    }

    public boolean leftClick(Graph graph, GraphItem item, int x, int y, boolean extend, int clickCount) {
      // Selection holds one item at most. Every item is then dressed again to show it.
      clearSelectedItems();
      if (item != null)
        addSelectedItem(item);
      dressItems(graph.getModel());
      return true;
    }
  }

  public static void main(String[] args) {
    // The Swing window is built on the event dispatch thread.
    SwingUtilities.invokeLater(() -> {
      GraphAdapter adapter = new Adapter();
      DefaultGraphModel model = new DefaultGraphModel(adapter);
      model.updateModel(sample());
      ((GraphContainer)model.getItem("order")).setExpanded(true);
      ((GraphContainer)model.getItem("ship")).setExpanded(true);
      JFrame frame = new JFrame("Graph example");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.getContentPane().add(new GraphArea(new Graph(model, adapter)));
      frame.setSize(900, 600);
      frame.setVisible(true);
    });
  }
}
