/*
 * Lays out a node set's children around a circle whose circumference equals the sum of the
 * children's diameters. It then shifts them so the leftmost and topmost sit at zero, and sets w
 * and h to their bounding box. Once a node is placed it is marked fixed; later passes keep it
 * where it is and only rescale its position when the adapter scale changes, with oldScale tracking
 * the last scale. getCurrentPositions and applyPositions save and restore fixed positions keyed by
 * node, so they can be reused across scales.
 */
package graph;

import java.awt.Graphics;
import java.util.Hashtable;

public class GraphCircleLayout extends GraphLayoutManager {
  public final String RCSId = "@(#) $Id: GraphCircleLayout.java,v 1.5 2004/10/28 09:32:27 sanmulti Exp $";
  private static final double TwoPI = 2 * StrictMath.PI;
  private int centerDx;
  private int centerDy;
  private double radius;
  /**
   * Scale in effect at the previous layout pass; starting at 1.0, it is also the factor
   * applyPositions multiplies stored positions by.
   */
  private double oldScale = 1.0;

  public GraphCircleLayout(GraphNodeSet parentNode) {
    super(parentNode);
    mnemo = "C";
  }

  protected void initSpecific() {
  }

  public void layout(Graphics g, int pass) {
    TopoTrace.debug(this, "layout", "==>");

    super.layout(g, pass);
    if (nbNodes == 0) {
      return;
    } else if (nbNodes == 1) {
      Node node = nodes[0];
      GraphNode graphNode = node.graphNode;
      w = graphNode.getW();
      h = graphNode.getH();
    } else {
      // compute positions relative to the center

      double length = 0.0;
      for (int i=0; i<nbNodes; i++) {
        length += nodes[i].radius * 2.0;
      }
      radius = length / (2.0 * StrictMath.PI);
      double theta = 0.0;
      for (int i=0; i<nbNodes; i++) {
        Node node = nodes[i];
        // Each node takes an angular span of 2*atan(r/R) and sits at its middle; e.g. three nodes
        // of radius 10 give length 60, R about 9.55 and spans of about 1.62 rad each.
        double theta0 = StrictMath.atan(node.radius/radius);
        node.theta = theta + theta0;
        theta += 2.0 * theta0;
      }
      // keep away from access to (0,0) when adding centerDx or centerDy
      centerDx = (int)(radius + maxNodeRadius);
      centerDy = centerDx;
      double scale = nodes[0].graphNode.graphAdapter.scale;
      for (int i=0; i<nbNodes; i++) {
        Node node = nodes[i];
        GraphNode graphNode = node.graphNode;
        if (!node.fixed) {
          // The point on the circle minus the node radius gives the corner of the node's bounding
          // square, and half the gap between the diameter and the actual width or height centres
          // the node in that square.
          node.x = centerDx + (int) (radius * StrictMath.cos(node.theta) - node.radius + (2 * node.radius - graphNode.getW()) / 2.0);
          node.y = centerDy + (int) (radius * StrictMath.sin(node.theta) - node.radius + (2 * node.radius - graphNode.getH()) / 2.0);
        } else if (scale != oldScale) {
          // A fixed node keeps its place relative to the new scale, e.g. x 40 at oldScale 1.0 and
          // scale 2.0 becomes 80.
          node.x = node.x/oldScale*scale;
          node.y = node.y/oldScale*scale;
        }
        node.fixed = true;
      }
      oldScale = scale;
      // make sure that layout is aligned with (0,0)
      double minx = nodes[0].x;
      double miny = nodes[0].y;
      for (int i=0; i<nbNodes; i++) {
        Node node = nodes[i];
        GraphNode graphNode = node.graphNode;
        minx = Math.min(minx, node.x);
        miny = Math.min(miny, node.y);
      }
      // align to (0,0)
      for (int i=0; i<nbNodes; i++) {
        nodes[i].x -= minx;
        nodes[i].y -= miny;
      }

      double maxx = nodes[0].x;
      double maxy = nodes[0].y;
      for (int i=0; i<nbNodes; i++) {
        Node node = nodes[i];
        GraphNode graphNode = node.graphNode;
        maxx = Math.max(maxx, node.x + graphNode.getW());
        maxy = Math.max(maxy, node.y + graphNode.getH());
      }
      w = (int)maxx ;
      h = (int)maxy ;
    }

    TopoTrace.debug(this, "layout", "<== w=" + w + " h=" + h);
  }

  public void setLocation(int x, int y, int pass) {
    TopoTrace.debug(this, "setLocation", "==> x=" + x + " y=" + y);
    lastX = x;
    lastY = y;
    if (nbNodes == 1) {
      nodes[0].graphNode.setLocation(x, y, pass) ;
    } else {
      for (int i=0; i<nbNodes; i++) {
        Node node = nodes[i];
        // Positions are relative to the layout's top-left corner, so each child is offset by the
        // given origin; the fractional part is truncated.
        node.graphNode.setLocation(x+(int)node.x, y+(int)node.y, pass) ;
      }
    }
    TopoTrace.debug(this, "setLocation", "<==");
  }

  public Object getCurrentPositions() {
    Hashtable hash = new Hashtable();
    double scale = nbNodes>0? nodes[0].graphNode.graphAdapter.scale: 1.0;
    for (int j=0; j< nbNodes; j++) {
      Node node = nodes[j];
      if (node.fixed) {
        double[] pos = new double[2];
        // Positions are divided by the current scale, so the stored values are independent of
        // zoom; only fixed nodes are saved.
        pos[0] = node.x/scale;
        pos[1] = node.y/scale;
        hash.put(node.graphNode.getKey(), pos);
      }
    }
    return hash;
  }

  public void applyPositions(Object positions) {
    if (positions == null) {
      return;
    }
    Hashtable hash = (Hashtable)positions;
    for (int i=0; i<nbNodes; i++) {
      Node node = nodes[i];
      // Nodes with no saved entry keep their current position and fixed state.
      double[] pos = (double[])hash.get(node.graphNode.getKey());
      if (pos != null) {
        node.x = pos[0]*oldScale;
        node.y = pos[1]*oldScale;
        node.fixed = true;
      }
    }
  }
}
