package graph;

import java.awt.Color;
import java.awt.Stroke;
import java.util.Hashtable;
import java.util.Vector;

/**
 * a group of nodes when layout is processed
 *
 * basically, a collection of children, a set of ports + details
 * this class is abstract, must be used through GraphContainer
 * or GraphNodeGroup
 *
 *
 */

public abstract class GraphNodeSet extends GraphNode {

  public final String RCSId = "@(#) $Id: GraphNodeSet.java,v 1.3 2004/10/28 09:32:44 devuser Exp $";

  /* children */

  protected Vector vChildren;

  protected boolean expanded = false;

  /* layout (or bounds) features, canvas position */

  protected Class preferredLayout;
  protected Hashtable layouts;

  /* detail decorations */

  // toggle button shown
  protected boolean showToggle = true;

  // limit shown
  protected boolean showLimit = true;

  /* creator */

  public GraphNodeSet(String key) {
    super(key);
    vChildren = new Vector();
    layouts = new Hashtable();
    // init layouts available for container
    layouts.put(GraphFlowLayout.class,
		new GraphFlowLayout(this));
    layouts.put(GraphLayeredLayout.class,
		new GraphLayeredLayout(this));
    layouts.put(GraphCircleLayout.class,
		new GraphCircleLayout(this));
  }

  // ports, including those of children when retracted

  public int nbOfPorts() {
    // getExpanded is false when any ancestor is collapsed, so retracted sets expose their
    // descendants' ports as their own.
    if (getExpanded())
      return vPorts.size();
    // on retract, concat local vPorts with port list for each descendent
    int nb = vPorts.size();
    for (int i = 0; i < vChildren.size(); i++) {
      GraphNode node = (GraphNode)vChildren.get(i);
      nb += node.nbOfPorts();
    }
    return nb;
  }

  public GraphPort getPort(int i) {
    if (getExpanded())
      return (GraphPort)vPorts.get(i);
    // retracted node, search into children tree
    int eot = 0;
    for (int j = 0; j < vPorts.size(); j++) {
          if (eot == i)
        return (GraphPort)vPorts.get(j);
      ++eot;
    }
    for (int j = 0; j < vChildren.size(); j++) {
      GraphNode node = (GraphNode)vChildren.get(j);
      int index = i - eot;
      if (node.nbOfPorts() > index)
        return node.getPort(index);
      else
        eot += node.nbOfPorts();
    }
    // Null when the index is past the last port.
    return null;
  }

  // nb of alive children

  public int nbOfChildren() {
    // In compact mode hidden children are left out of the count and of getChild indexing.
    if (!graphAdapter.compact)
      return vChildren.size();
    // search
    int nb = 0;
    for (int i = 0; i < vChildren.size(); i++)
      if (!((GraphNode)vChildren.get(i)).isHidden())
        ++nb;
    return nb;
  }

  // warning !
  // nb alive children != full list children
  // dangerous to rely onto a previous call to nbOfChildren()
  // instead, ask back alive status of returned child

  public GraphNode getChild(int i) {
    if (!graphAdapter.compact)
      return (GraphNode)vChildren.get(i);
    // search
    GraphNode node = null;
    int eot = 0;
    for (int j = 0; j < vChildren.size(); j++) {
      node = (GraphNode)vChildren.get(j);
      if (!node.isHidden()) {
        if (i == eot)
          return node;
        ++eot;
      }
    }
    // An index past the visible children returns the last child scanned, which may be hidden;
    // callers must check it.
    return node;
  }

  public void addChild(GraphNode child) {
    if (!vChildren.contains(child))
      vChildren.add(child);
  }

  public void removeChild(GraphNode child) {
    vChildren.remove(child);
  }

  public void removeAllChildren() {
    vChildren.removeAllElements();
  }

  // diagnostic : concat with ports

  public void dump() {
    super.dump();
    TopoTrace.debug(this, "dump", "children:");
    for (int i = 0; i < vChildren.size(); i++) {
      GraphNode child = (GraphNode)vChildren.get(i);
      child.dump();
    }
  }

  // when set, will not apply the general layout heuristic

  public void setPreferredLayout(Class layout) {
    preferredLayout = layout;
  }

  public GraphLayoutManager getLayout() {
    // Falls back to the adapter default; returns null if that class is not one of the three
    // registered layouts.
    if (preferredLayout != null)
      return (GraphLayoutManager)layouts.get(preferredLayout);
    else
      return (GraphLayoutManager)layouts.get(graphAdapter.defaultLayout);
  }

  public abstract void setExpanded(boolean expand);

  public boolean getExpanded() {
    // A set is treated as collapsed whenever its parent is, whatever its own flag.
    if (parent != null && !parent.getExpanded())
      return false;
    return expanded;
  }

  // inherit new value
  public void setUnderRetracted(boolean underRetracted) {
    super.setUnderRetracted(underRetracted);
    // propagate
    for (int i = 0; i < vChildren.size(); i++) {
      GraphNode node = (GraphNode)vChildren.get(i);
      node.setUnderRetracted(underRetracted || (this instanceof GraphNodeGroup && !expanded));
    }
  }

  // toggle button

  public abstract boolean isInToggle(int x, int y);

  // limit color and stroke, useful to highlight

  public abstract void setLimitColor(Color color);

  public abstract void setLimitStroke(Stroke stroke);

  // toggle decoration

  public void setShowToggle(boolean show) {
    showToggle = show;
  }

  public boolean getShowToggle() {
    return showToggle;
  }

  // limit decoration

  public void setShowLimit(boolean show) {
    showLimit = show;
  }

  public boolean getShowLimit() {
    return showLimit;
  }

}
