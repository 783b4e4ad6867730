package graph;

import java.util.Vector;

/**
 * topological representation of a node
 *
 * set of ports, parent node
 * topological services
 *
 *
 */

public class GraphNode extends GraphItem {

  public final String RCSId = "@(#) $Id: GraphNode.java,v 1.3 2004/10/28 09:32:39 devuser Exp $";

  protected GraphNodeSet parent;

  protected Vector vPorts;

  /**
   * Null means no subnet assigned yet; setSubnetId relies on this to stop recursion.
   */
  public String subnetId;

  /**
   * Layer index, starting at 0.
   */
  public int layer = 0;

  /* creator */

  public GraphNode(String key) {
    super(key);
    vPorts = new Vector();
  }

  public void setUnderRetracted(boolean underRetracted) {
    // Ports follow the node's retracted state so their edges are hidden along with it.
    super.setUnderRetracted(underRetracted);
    // propagate to ports
    for (int i = 0; i < vPorts.size(); i++) {
      GraphPort port = (GraphPort)vPorts.get(i);
      port.setUnderRetracted(underRetracted);
    }
  }

  /* parent in tree */

  public GraphNodeSet getParent() {
    return parent;
  }

  public void setParent(GraphNodeSet p) {
    parent = p;
  }

  /* ordered collection of contained ports */

  public int nbOfPorts() {
    return vPorts.size();
  }

  public GraphPort getPort(int i) {
    return (GraphPort)vPorts.get(i);
  }

  public void addPort(GraphPort port) {
    if (!vPorts.contains(port))
      vPorts.add(port);
  }

  public void removePort(GraphPort port) {
    vPorts.remove(port);
  }

  public void removeAllPorts() {
    vPorts.removeAllElements();
  }

  // diagnostic

  public void dump() {
    TopoTrace.debug(this, "dump", "==> " + this);
    TopoTrace.debug(this, "dump", "ports:");
    for (int i = 0; i < vPorts.size(); i++) {
      GraphPort port = (GraphPort)vPorts.get(i);
      TopoTrace.debug(this, "dump", "port " + port);
    }
  }

  // subnetId - only set once
  // also applied to parent node

  public void setSubnetId(String subnetId) {
    TopoTrace.debug(this, "setSubnetId", "==> subnetId=" + subnetId);
    // First value wins; this early return also ends the flood fill across neighbours, since every
    // visited node already has an id.
    if (this.subnetId != null)
      return;
    this.subnetId = subnetId;
    // Container parents share the id so a subnet covers nested nodes as well.
    if (parent != null && parent instanceof GraphContainer) {
      // propagate subnetId to container node
      ((GraphContainer)parent).setSubnetId(subnetId);
    }
    // propagate to neighbours
    for (int i = 0; i < vPorts.size(); i++) {
      GraphPort port = (GraphPort)vPorts.get(i);
      for (int j = 0; j < port.nbOfEdges(); j++) {
        GraphEdge edge = port.getEdge(j);
        // Picks the far end of each edge; for a self loop both ends are this node, which returns
        // at once.
        GraphNode node = edge.getSrcNode();
        if (node != this)
          node.setSubnetId(subnetId);
        else {
          node = edge.getDstNode();
          node.setSubnetId(subnetId);
        }
      }
    }
    TopoTrace.debug(this, "setSubnetId", "<==");
  }

  /*************** utilities *******************/

  // topological services
  // work on the local edges of the node only

  public int nbOfEdges() {
    // Counts per port, so an edge joining two ports of this node counts twice, unlike getEdges.
    int nb = 0;
    for (int i = 0; i < vPorts.size(); i++) {
      GraphPort port = (GraphPort)vPorts.get(i);
      nb += port.nbOfEdges();
    }
    return nb;
  }

  public Vector getEdges() {
    // Deduplicates edges seen through more than one port.
    Vector vEdges = new Vector();
    for (int i = 0; i < vPorts.size(); i++) {
      GraphPort port = (GraphPort)vPorts.get(i);
      for (int j = 0; j < port.nbOfEdges(); j++) {
        GraphEdge edge = port.getEdge(j);
        if (!vEdges.contains(edge))
          vEdges.add(edge);
      }
    }
    return vEdges;
  }

  // distinct neighbours for a particular edge type

  public Vector getNeighbours(int type) {
    Vector vNodes = new Vector();
    for (int i = 0; i < vPorts.size(); i++) {
      GraphPort port = (GraphPort)vPorts.get(i);
      for (int j = 0; j < port.nbOfEdges(); j++) {
        GraphEdge edge = port.getEdge(j);
        if (edge.getType() == type) {
          // retrieve neighbour node linked with edge
          GraphNode node = edge.getSrcNode();
          if (node == this)
            node = edge.getDstNode();
          // check if neighbour is not the node itself and not in vNodes
          if (node != this && !vNodes.contains(node))
            vNodes.add(node);
        }
      }
    }
    return vNodes;
  }

  public String toString() {
    String s = "key=" + key + ".label=" + getLabel() + ".subnetId=" + subnetId;
    return s;
  }

}
