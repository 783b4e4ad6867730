package graph;

import java.awt.Color;
import java.awt.Stroke;

/**
 * a node set where an action is necessary to show or hide children
 *
 *
 */

public class GraphNodeGroup extends GraphNodeSet {

  public final String RCSId = "@(#) $Id: GraphNodeGroup.java,v 1.4 2004/10/28 09:32:41 devuser Exp $";

  /* creator */

  public GraphNodeGroup(String key) {
    super(key);
    // Groups start expanded so their children are visible.
    expanded = true;
  }

  // also propagates the retracted state to children

  public void setExpanded(boolean e) {
    // Each direct child is marked under retracted when collapsing and cleared when expanding;
    // nested sets forward it further.
    expanded = e;
    for (int i = 0; i < vChildren.size(); i++)
      ((GraphNode)vChildren.get(i)).setUnderRetracted(!expanded);
  }

  public boolean getExpanded() {
    return super.getExpanded();
  }

  // interaction with toggle button

  public boolean isInToggle(int x, int y) {
    // Assumes a NodeGroupDisplay is already attached; with no display this throws.
    return ((NodeGroupDisplay)display).isInToggle(x, y);
  }

  // color and stroke applied to limit

  public void setLimitColor(Color color) {
    ((NodeGroupDisplay)display).setLimitColor(color);
  }

  public void setLimitStroke(Stroke stroke) {
    ((NodeGroupDisplay)display).setLimitStroke(stroke);
  }

}
