package graph;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The graph model built from a GraphInterface.
 *
 * The root node group "#" holds one node group per sub-network ("#1", "#2", ...) and "##" for the
 * nodes linked to no other, or, when sub-networks are not separated, the single group "#0".
 * Containers and nodes go into the container named by getContainerKey, else into their group.
 * Edges of MULTIPLE grouping and of the same type that share a port are merged into one
 * multi edge; the adapter can set grouping and type when it dresses the edges.
 *
 * Subclasses may create their own items and displays through the create... methods.
 */
public class DefaultGraphModel implements GraphModel {

  public final String RCSId = "@(#) $Id: DefaultGraphModel.java $";

  protected GraphAdapter graphAdapter;

  protected GraphNodeGroup rootNode;

  protected boolean separateSubnets;

  /* all items by key, and the ordered lists handed out by index */
  protected Hashtable hItems = new Hashtable();
  protected Hashtable hGroups = new Hashtable();
  protected Vector vNodes = new Vector();
  protected Vector vPorts = new Vector();
  protected Vector vEdges = new Vector();
  protected Vector vMultiEdges = new Vector();

  /* containers and nodes whose parent is a node group, in creation order */
  protected Vector vTopNodes = new Vector();

  /**
   * The root is registered with no graph, so it has no user object, and listed at once so vNodes
   * holds it before any updateModel.
   */
  public DefaultGraphModel(GraphAdapter adapter) {
    graphAdapter = adapter;
    separateSubnets = adapter.separateSubnets;
    rootNode = createNodeGroup("#");
    register(rootNode, null);
    buildNodeList();
  }

  /* access graph model items */

  public int numOfNodes() { return vNodes.size(); }

  public int numOfPorts() { return vPorts.size(); }

  public int numOfEdges() { return vEdges.size(); }

  public int numOfMultiEdges() { return vMultiEdges.size(); }

  public GraphNode getRootNode() { return rootNode; }

  public GraphNode getNode(int index) { return (GraphNode)vNodes.get(index); }

  public GraphPort getPort(int index) { return (GraphPort)vPorts.get(index); }

  public GraphEdge getEdge(int index) { return (GraphEdge)vEdges.get(index); }

  public GraphMultiEdge getMultiEdge(int index) { return (GraphMultiEdge)vMultiEdges.get(index); }

  public GraphItem getItem(String key) {
    return key == null ? null : (GraphItem)hItems.get(key);
  }

  public Object getUserObject(String key) {
    GraphItem item = getItem(key);
    return item == null ? null : item.getUserObject();
  }

  /* modify graph model structure */

  public synchronized void separateSubnets(boolean value) {
    TopoTrace.debug(this, "separateSubnets", "==> value=" + value);
    separateSubnets = value;
    buildGroups();
    buildNodeList();
    for (int i = 0; i < rootNode.vChildren.size(); i++)
      graphAdapter.dress((GraphNode)rootNode.vChildren.get(i));
  }

  public synchronized void updateModel(GraphInterface graph) {
    TopoTrace.debug(this, "updateModel", "==>");
    // hGroups is not cleared, so a group object and its layout outlive a model update.
    hItems.clear();
    vPorts.clear();
    vEdges.clear();
    vMultiEdges.clear();
    vTopNodes.clear();
    // The root survives the clear and must be put back so getItem("#") still finds it.
    hItems.put(rootNode.getKey(), rootNode);

    // containers and nodes, then their parents
    String[] containerKeys = graph.getContainerKeys();
    String[] nodeKeys = graph.getNodeKeys();
    Vector vAll = new Vector();
    // Every container and node is registered before any parent lookup, so a container key can name
    // one listed later.
    for (int i = 0; i < containerKeys.length; i++)
      vAll.add(register(createContainer(containerKeys[i]), graph));
    for (int i = 0; i < nodeKeys.length; i++)
      vAll.add(register(createNode(nodeKeys[i]), graph));
    for (int i = 0; i < vAll.size(); i++) {
      GraphNode node = (GraphNode)vAll.get(i);
      GraphItem parent = getItem(graph.getContainerKey(node.getKey()));
      // The parent must be a container. A key naming a plain node, or no item, makes the node top
      // level, to be grouped by buildGroups.
      if (parent instanceof GraphContainer) {
        node.setParent((GraphContainer)parent);
        ((GraphContainer)parent).addChild(node);
      } else
        vTopNodes.add(node);
    }

    // ports on their nodes
    String[] portKeys = graph.getPortKeys();
    for (int i = 0; i < portKeys.length; i++) {
      GraphItem node = getItem(graph.getNodeKey(portKeys[i]));
      // A port whose node key finds no node is skipped and never registered. A container, being a
      // node, can carry ports.
      if (!(node instanceof GraphNode))
        continue;
      GraphPort port = (GraphPort)register(createPort(portKeys[i]), graph);
      port.setNode((GraphNode)node);
      ((GraphNode)node).addPort(port);
      vPorts.add(port);
    }

    // edges between ports
    String[] edgeKeys = graph.getEdgeKeys();
    for (int i = 0; i < edgeKeys.length; i++) {
      GraphItem src = getItem(graph.getSrcKey(edgeKeys[i]));
      GraphItem dst = getItem(graph.getDstKey(edgeKeys[i]));
      // An edge is kept only if both ends are registered ports, else it is dropped unregistered.
      if (!(src instanceof GraphPort) || !(dst instanceof GraphPort))
        continue;
      GraphEdge edge = (GraphEdge)register(createEdge(edgeKeys[i]), graph);
      edge.setSrcPort((GraphPort)src);
      edge.setDstPort((GraphPort)dst);
      ((GraphPort)src).addEdge(edge);
      // A loop on one port is added once, so the port does not count it twice.
      if (dst != src)
        ((GraphPort)dst).addEdge(edge);
      vEdges.add(edge);
    }

    // sub-networks: each node reached by an edge floods its id to its neighbours
    int subnet = 0;
    // Ids count from 1 in vAll order, containers first. A node with no edges and reached by no
    // flood keeps a null id and goes into "##".
    for (int i = 0; i < vAll.size(); i++) {
      GraphNode node = (GraphNode)vAll.get(i);
      if (node.subnetId == null && node.nbOfEdges() > 0)
        node.setSubnetId(String.valueOf(++subnet));
    }

    // Groups are built and listed before dressing so the adapter sees them. Dressing sets the
    // grouping that buildMultiEdges reads, and multi edges, made only then, are dressed after.
    buildGroups();
    buildNodeList();
    graphAdapter.dressItems(this);

    buildMultiEdges();
    for (int i = 0; i < vMultiEdges.size(); i++)
      graphAdapter.dress((GraphMultiEdge)vMultiEdges.get(i));
    TopoTrace.debug(this, "updateModel", "<== nodes=" + vNodes.size() + " ports=" + vPorts.size()
                    + " edges=" + vEdges.size() + " multiEdges=" + vMultiEdges.size());
  }

  /* item and display factories */

  protected GraphNodeGroup createNodeGroup(String key) { return new GraphNodeGroup(key); }

  protected GraphContainer createContainer(String key) { return new GraphContainer(key); }

  protected GraphNode createNode(String key) { return new GraphNode(key); }

  protected GraphPort createPort(String key) { return new GraphPort(key); }

  protected GraphEdge createEdge(String key) { return new GraphEdge(key); }

  protected GraphMultiEdge createMultiEdge(String key) { return new GraphMultiEdge(key); }

  /**
   * Called once the item has its adapter and user object.
   */
  protected DisplayManager createDisplay(GraphItem item) {
    // Order matters: a node group or container would also pass the GraphNode test below. Any other
    // item type that is not a multi edge fails the last cast.
    if (item instanceof GraphNodeGroup)
      return new SquareNodeGroupDisplay((GraphNodeGroup)item);
    if (item instanceof GraphContainer)
      return new SquareContainerDisplay((GraphContainer)item);
    if (item instanceof GraphNode)
      return new SquareNodeDisplay((GraphNode)item);
    if (item instanceof GraphPort)
      return new SquarePortDisplay((GraphPort)item);
    if (item instanceof GraphEdge)
      return new DirectEdgeDisplay((GraphEdge)item);
    return new BusMultiEdgeDisplay((GraphMultiEdge)item);
  }

  /* building steps */

  protected GraphItem register(GraphItem item, GraphInterface graph) {
    item.setGraphAdapter(graphAdapter);
    if (graph != null)
      item.setUserObject(graph.getUserObject(item.getKey()));
    item.setDisplay(createDisplay(item));
    hItems.put(item.getKey(), item);
    return item;
  }

  /**
   * Puts the top containers and nodes into the node groups under the root: one group per
   * sub-network and "##" for the unconnected ones, or all of them into "#0". A group keeps its
   * layout from one grouping to the next.
   */
  protected void buildGroups() {
    // Every group leaves the lookup. Only groups that receive a node below are put back, so an
    // unused "#0" or "#1" is no longer found.
    for (java.util.Enumeration e = hGroups.elements(); e.hasMoreElements();) {
      GraphNodeGroup group = (GraphNodeGroup)e.nextElement();
      group.removeAllChildren();
      hItems.remove(group.getKey());
    }
    rootNode.removeAllChildren();
    for (int i = 0; i < vTopNodes.size(); i++) {
      GraphNode node = (GraphNode)vTopNodes.get(i);
      String groupKey;
      if (!separateSubnets)
        groupKey = "#0";
      else if (node.subnetId == null)
        groupKey = "##";
      else
        groupKey = "#" + node.subnetId;
      GraphNodeGroup group = (GraphNodeGroup)hGroups.get(groupKey);
      // A group is made once per key and reused, which keeps its layout. It has no user object.
      if (group == null) {
        group = createNodeGroup(groupKey);
        register(group, null);
        hGroups.put(groupKey, group);
      }
      // Groups join the root once each, in the order their first node is met.
      if (!rootNode.vChildren.contains(group)) {
        hItems.put(groupKey, group);
        group.setParent(rootNode);
        rootNode.addChild(group);
      }
      node.setParent(group);
      group.addChild(node);
    }
  }

  /**
   * Lists every node of the tree, root first, each node set before its children.
   */
  protected void buildNodeList() {
    vNodes.clear();
    addNodes(rootNode);
  }

  private void addNodes(GraphNode node) {
    vNodes.add(node);
    if (node instanceof GraphNodeSet) {
      Vector children = ((GraphNodeSet)node).vChildren;
      for (int i = 0; i < children.size(); i++)
        addNodes((GraphNode)children.get(i));
    }
  }

  /**
   * Merges the MULTIPLE edges of one type that share a port, directly or through other edges,
   * into one multi edge each.
   */
  protected void buildMultiEdges() {
    Vector vPending = new Vector();
    for (int i = 0; i < vEdges.size(); i++) {
      GraphEdge edge = (GraphEdge)vEdges.get(i);
      if (edge.getGrouping() == GraphEdge.MULTIPLE)
        vPending.add(edge);
    }
    // Each pass seeds a new multi edge with the first pending edge. Its keys run "#M0", "#M1" and
    // so on. A MULTIPLE edge sharing no port still becomes a multi edge of one.
    while (!vPending.isEmpty()) {
      GraphEdge first = (GraphEdge)vPending.remove(0);
      GraphMultiEdge multi = createMultiEdge("#M" + vMultiEdges.size());
      multi.addEdge(first);
      boolean grown = true;
      // Passes repeat until none adds an edge, since an edge skipped early may touch the multi
      // edge once later edges join it.
      while (grown) {
        grown = false;
        for (int i = 0; i < vPending.size(); i++) {
          GraphEdge edge = (GraphEdge)vPending.get(i);
          if (edge.getType() == first.getType() && multi.intersects(edge)) {
            multi.addEdge(edge);
            // Stepping back keeps the index on the element that moved into the removed slot.
            vPending.remove(i--);
            grown = true;
          }
        }
      }
      // Edges learn their multi edge only once its membership is final.
      for (int i = 0; i < multi.nbOfEdges(); i++)
        multi.getEdge(i).setMultiEdge(multi);
      register(multi, null);
      vMultiEdges.add(multi);
    }
  }

}
