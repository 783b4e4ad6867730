package graph;

import java.awt.Color;
import java.awt.Stroke;
import java.util.Vector;

/**
 * merge several edges joining the same set of ports
 *
 * used by edges layout and display routines
 *
 */

public class GraphMultiEdge extends GraphItem {

  public final String RCSId = "@(#) $Id: GraphMultiEdge.java,v 1.2 2003/09/26 08:13:26 devuser Exp $";

  /**
   * Edges and ports are kept free of duplicates; ports come from each edge's two ends.
   */
  protected Vector vEdges;
  protected Vector vPorts;

  public GraphMultiEdge(String key) {
    super(key);
    vEdges = new Vector();
    vPorts = new Vector();
    // Starts with layout marked done, so a fresh multi edge does not ask for a layout pass.
    layoutDone = true;
  }

  // iterators over edges/ports

  public int nbOfEdges() {
    return vEdges.size();
  }

  public GraphEdge getEdge(int i) {
    return (GraphEdge)vEdges.get(i);
  }

  public int nbOfPorts() {
    return vPorts.size();
  }

  public GraphPort getPort(int i) {
    return (GraphPort)vPorts.get(i);
  }

  // collection tests

  public boolean containsPort(GraphPort port) {
    return vPorts.contains(port);
  }

  private void addPort(GraphPort port) {
    if (!vPorts.contains(port))
      vPorts.add(port);
  }

  public boolean containsEdge(GraphEdge edge) {
    return vEdges.contains(edge);
  }

  /**
   * True when the edge shares either end with a port already merged here.
   */
  public boolean intersects(GraphEdge edge) {
    return containsPort(edge.getSrcPort()) ||
      containsPort(edge.getDstPort());
  }

  // addEdge() does not check if edge matches multiedge constraints

  public void addEdge(GraphEdge edge) {
    // Adding the same edge twice is a no-op, so the port set is only extended once per edge.
    if (!vEdges.contains(edge)) {
      vEdges.add(edge);
      addPort(edge.getSrcPort());
      addPort(edge.getDstPort());
    }
  }

  // hidden when global showMulti parameter is off

  public boolean isHidden() {
    // Hidden if the global flag is off, or if every port is hidden; a multi edge with no ports
    // counts as hidden since count starts at zero.
    boolean hide = false;
    if (!graphAdapter.showMulti)
      hide = true;
    else {
      // hidden when all ports are hidden
      int count = vPorts.size();
      for (int i = 0; i < vPorts.size(); i++) {
        GraphPort port = (GraphPort)vPorts.get(i);
        if (port.isHidden())
          --count;
      }
      if (count == 0)
        hide = true;
    }
    // Otherwise falls back to the item's own hidden state.
    return hide ? true : super.isHidden();
  }

  // dragged multi edge adopts a different appearance

  public void setDragged(boolean set) {
    super.setDragged(set);
    // Only entering the drag state changes appearance; release relies on the base class.
    if (set && display != null)
      ((MultiEdgeDisplay)display).drag();
  }

  // color and stroke applied to multi edge display curve

  public void setCurveColor(Color color) {
    // Style calls are ignored until a display is attached.
    if (display != null)
      ((MultiEdgeDisplay)display).setCurveColor(color);
  }

  public void setCurveStroke(Stroke stroke) {
    if (display != null)
      ((MultiEdgeDisplay)display).setCurveStroke(stroke);
  }

  public void updateCurve() {
    if (display != null)
      ((MultiEdgeDisplay)display).updateCurve();
  }

}
