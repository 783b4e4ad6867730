package graph;

/**
 * main interface to access the graph model
 *
 * some services to get/set graph model items
 *
 */

public interface GraphModel {

  /**
   * Identification string only; no method here reads it.
   */
  final String RCSId = "@(#) $Id: GraphModel.java,v 1.3 2004/10/28 09:32:37 devuser Exp $";

  /* access graph model items */

  public int numOfNodes();             // nb of nodes in root node

  public int numOfPorts();             // nb of ports in root node

  public int numOfEdges();             // nb of edges in root node

  public int numOfMultiEdges();        // nb of multi edges in root node

  public GraphNode getRootNode();      // root node

  public GraphNode getNode(int index); // ith node in root node

  public GraphPort getPort(int index); // ith port in root node

  public GraphEdge getEdge(int index); // ith edge in root node

  public GraphMultiEdge getMultiEdge(int index); // ith multi edge in root node

  /**
   * Returns null when no item is registered under the key.
   */
  public GraphItem getItem(String key);   // graph item or null

  public Object getUserObject(String key); // user object attached to graph item

  /* modify graph model structure */

  public void separateSubnets(boolean value); // enable separate subnets

  /**
   * Rebuilds the model from the given graph, so earlier indexes into nodes, ports and edges may no
   * longer match.
   */
  public void updateModel(GraphInterface graph); // update graph model structure

}
