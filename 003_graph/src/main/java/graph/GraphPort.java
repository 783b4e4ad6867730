package graph;

import java.util.Arrays;
import java.util.Vector;

/**
 * set of edges originating and/or terminating at a node
 *
 * associated with a label and a canvas position
 *
 *
 */

public class GraphPort extends GraphItem {

  public final String RCSId = "@(#) $Id: GraphPort.java,v 1.3 2003/11/07 06:40:27 devuser Exp $";

  protected GraphNode node;
  protected Vector vEdges;

  public GraphPort(String key) {
    super(key);
    vEdges = new Vector();
  }

  public void setNode(GraphNode node) {
    this.node = node;
  }

  public GraphNode getNode() {
    return node;
  }

  // iterators over edges

  public int nbOfEdges() {
    return vEdges.size();
  }

  public GraphEdge getEdge(int i) {
    return (GraphEdge)vEdges.get(i);
  }

  public void addEdge(GraphEdge edge) {
    // No duplicate check here, unlike the node and multi edge collections.
    vEdges.add(edge);
  }

  public void removeEdge(GraphEdge edge) {
    vEdges.remove(edge);
  }

  // distinct neighbours for a particular edge type

  public Vector getNeighbours(int type) {
    Vector vPorts = new Vector();
    for (int i = 0; i < vEdges.size(); i++) {
      GraphEdge edge = (GraphEdge)vEdges.get(i);
      if (edge.getType() == type) {
	// retrieve neighbour port linked with edge
	GraphPort port = edge.getSrcPort();
	// For a self loop the neighbour stays this port and is skipped below.
	if (port == this)
	  port = edge.getDstPort();
	// check if neighbour is not the port itself and not in vPorts
	if (port != this && !vPorts.contains(port))
	  vPorts.add(port);
      }
    }
    return vPorts;
  }

  /***************** layout processing ***********************/

  // arrange : sort displayed ports in order to minimize
  //   edge crossing
  // return false when ports are not placed yet or when a port
  //   had to be moved because of a crossing

  static public boolean arrange(GraphPort[] ports, int sortKey, int edgeType) {
    if (ports == null || ports.length == 0)
      return true;
    TopoTrace.debug("GraphPort", "arrange", "==>");
    boolean res = true;
    // A first port at the origin is taken to mean positions are not assigned yet, and the array is
    // left unchanged.
    if ((ports[0].getX() == 0) && (ports[0].getY() == 0)){
      // >>> init: exit
      TopoTrace.debug("GraphPort", "arrange", "<== false (init)");
      return false;
    }

    // sort ports vertically/horizontally
    Arrays.sort(ports, getComparator(sortKey));

    // each port is inserted in front of the first previously
    // inserted port whose edges it crosses
    Vector vPorts = new Vector(ports.length);
    vPorts.add(ports[0]);
    for (int i = 1; i < ports.length; i++) {
      GraphPort port = ports[i];
      boolean inserted = false;
      int j = 0;
      do {
	GraphPort otherPort = (GraphPort)vPorts.get(j);
	if (edgesCrossing(port, otherPort, edgeType))
	{
	  // A crossing port is moved ahead of the first port it crosses; any such move makes the
	  // result false.
	  vPorts.insertElementAt(port, j);
	  inserted = true;
	  break;
	}
      } while (++j < vPorts.size());
      if (!inserted) vPorts.add(port);
      else res = false;
    }

    // replace array value with sorted port
    for (int i = 0; i < ports.length; i++)
      ports[i] = (GraphPort)vPorts.get(i);
    TopoTrace.debug("GraphPort", "arrange", "<== " + res);
    return res;
  }

  // true if an edge of p1 crosses an edge of p2, both of the type specified
  static public boolean edgesCrossing(GraphPort p1, GraphPort p2, int type) {
    for (int i = 0; i < p1.nbOfEdges(); i++) {
      GraphEdge e1 = p1.getEdge(i);
      if (e1.getType() == type) {
	for (int j = 0; j < p2.nbOfEdges(); j++) {
	  GraphEdge e2 = p2.getEdge(j);
	  if (e2.getType() == type) {
	    if (e1.isCrossing(e2))
	      return true;
	  }
	}
      }
    }
    return false;
  }

  /************** top level services ********************/

  // connection point given by the port display

  public int getXcnx() { return ((PortDisplay)display).getXcnx(); }
  public int getYcnx() { return ((PortDisplay)display).getYcnx(); }

  public void setUnderRetracted(boolean underRetracted) {
    super.setUnderRetracted(underRetracted);
    // propagate only to source end
    for (int i = 0; i < vEdges.size(); i++) {
      GraphEdge edge = (GraphEdge)vEdges.get(i);
      // Only the source end propagates, so each edge is updated once rather than by both ports.
      if (edge.getSrcPort() == this)
        edge.setUnderRetracted(underRetracted);
    }
  }

  // hidden when belonging node is hidden
  public boolean isHidden() {
    // Requires node to be set before use; a port follows its node's visibility.
    return node.isHidden() ? true : super.isHidden();
  }

  public String toString() {
    String s = "key=" + key + " label=" + getLabel();
    return s;
  }

}
