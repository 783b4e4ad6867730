package graph;

/**
 * This class can be used for representing a graph node and its absolute and relative coordinates in a graph layout.
 * A Node is Comparable on its <code>x</code> coordinate.
 */
public class Node implements Comparable {

  public final String RCSId = "@(#) $Id: Node.java,v 1.3 2003/10/16 06:11:55 devuser Exp $";

  public GraphNode graphNode;
  public double x, y;
  public double theta, radius;
  public double kx, ky;
  public boolean fixed = false;

//------------------------------------------------------------------------

  /**
   * Builds a new Node with initialisation.
   *
   * @param   graphNode  instance graphically represented by this Node.
   */
  public Node(GraphNode graphNode) {
    this.graphNode = graphNode;
  }

  public String toString() {
    return "x=" + x + " y=" + y + " fixed=" + fixed + " graphNode=" + graphNode;
  }

  public int compareTo(Object obj) {
  // Compares this Node and the specified Node on <code>x</code> coordinates.
    Node n = (Node)obj;
    // Only x is compared, so Nodes with equal x but different y compare as 0 and are not equal by
    // this order.
    if(x == n.x) return 0;
    if(x < n.x) return -1;
    return 1;
  }

//-----------------------------------------------------------------------
}
