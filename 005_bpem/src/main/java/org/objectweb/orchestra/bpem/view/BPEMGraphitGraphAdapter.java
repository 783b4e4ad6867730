/*
 * Connects an ExecutionModel to the graph-drawing library. It reacts to clicks, builds popup
 * menus, and styles ("dresses") each graph item from its kind and the model object attached to it.
 * A left click on an item carrying a ModelNode sends that node to the execution model as the
 * selection. A right click stores the graph and item, then shows a popup. dress sends each item to
 * a per-kind method, and every per-kind method except dressGroup casts the item's user object to
 * ModelNode, ModelPort or ModelEdge, so items must carry the matching model object.
 */
package org.objectweb.orchestra.bpem.view;

import graph.DisplayManager;
import graph.Graph;
import graph.GraphAdapter;
import graph.GraphCircleLayout;
import graph.GraphConstants;
import graph.GraphContainer;
import graph.GraphEdge;
import graph.GraphFlowLayout;
import graph.GraphIcon;
import graph.GraphItem;
import graph.GraphLayeredLayout;
import graph.GraphLayoutManager;
import graph.GraphMultiEdge;
import graph.GraphNode;
import graph.GraphNodeGroup;
import graph.GraphNodeSet;
import graph.GraphPort;
import graph.TopoTrace;

import java.awt.Color;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.objectweb.orchestra.bpem.controller.BPEM;
import org.objectweb.orchestra.bpem.model.ExecutionModel;
import org.objectweb.orchestra.bpem.model.ModelEdge;
import org.objectweb.orchestra.bpem.model.ModelNode;
import org.objectweb.orchestra.bpem.model.ModelPort;

public class BPEMGraphitGraphAdapter extends GraphAdapter implements ActionListener {

	public final String RCSId = "@(#) $Id: BPEMGraphitGraphAdapter.java 5 2006-10-20 14:37:44Z jdoe $";

	/**
	 * Receives the node selections made by left clicks.
	 */
	private final ExecutionModel executionModel;

	public BPEMGraphitGraphAdapter(ExecutionModel executionModel) {
		String methLabel = "SampleGraphAdapter";
		TopoTrace.debug(this, methLabel, "==>");

		this.executionModel = executionModel;
		// prefKey is set before both applyPreferences calls so they see it; the base
		// implementation runs first, then the local override, which only traces.
		prefKey = "SampleGraphAdapter";
		super.applyPreferences();
		applyPreferences();

		showPortIcon = false;

		setItemLabelSizePolicy(DisplayManager.LABEL_FULL);
		setPortLabelSizePolicy(DisplayManager.LABEL_FULL);

		TopoTrace.debug(this, methLabel, "<==");

	}

	public void applyPreferences() {
		String methLabel = "applyPreferences";
		TopoTrace.debug(this, methLabel, "==> ");

		TopoTrace.debug(this, methLabel, "<== ");

	}

	public int getNbOfLayers() {
		return 3;
	}

	public boolean leftClick(Graph graph, GraphItem graphItem, int atX, int atY, boolean realClick, int shiftPressed) {
		String methLabel = "leftClick";
		TopoTrace.debug(this, methLabel, "==>" + " realClick=" + realClick + " shiftPressed=" + shiftPressed);

		// Selection and target sets are cleared on every left click, even one on empty space or on
		// an item without a ModelNode; the result is always false.
		boolean rc = false;
		clearSelectedItems();
		clearTargetItems();

		if (graphItem == null) {
			return rc;
		}

		Object userObject = graphItem.getUserObject();
		if (!(userObject instanceof ModelNode)) {
			return rc;
		}

		executionModel.selectModelNode((ModelNode) userObject);

		return rc;
	}

	/** Shows the popup menu for the clicked item */
	public boolean rightClick(Graph graph, GraphItem graphItem, int atX, int atY) {
		String methLabel = "rightClick";
		TopoTrace.debug(this, methLabel, "==>");
		boolean rc = false;

		TopoTrace.debug(this, methLabel, "graphItem=" + graphItem);

		// Stores the clicked graph and item in inherited fields before the popup is built, so they
		// stay set after this method returns.
		this.graph = graph;
		rightItem = graphItem;
		displayPopup(graph, graphItem, atX, atY);
		TopoTrace.debug(this, methLabel, "<==");
		return rc;
	}

	/**
	 * Expects a non-null item, since its label becomes the popup label; node groups keep the
	 * default popup unchanged, while all other items get the "Action1" entry and a trailing
	 * separator.
	 */
	public void displayPopup(Graph graph, GraphItem graphItem, int x, int y) {
		JPopupMenu popup = getDefaultPopup(graphItem);
		popup.setLabel(graphItem.getLabel());

		if (graphItem instanceof GraphNodeGroup) {

		} else {
			// Node sets also get two separators ahead of "Action1", with nothing between them.
			if (graphItem instanceof GraphNodeSet) {
				popup.addSeparator();

				popup.addSeparator();
			}

			JMenuItem menuItem = popup.add("Action1");
			menuItem.setIcon(null);
			menuItem.setFont(GraphConstants.GUIFont);

			popup.addSeparator();
		}
		// The graph is made the invoker and the popup opens at the click point in the graph's
		// coordinates.
		popup.setInvoker(graph);
		popup.show(graph, x, y);
	}

	public void actionPerformed(ActionEvent evt) {
		String methLabel = "actionPerformed";
		TopoTrace.debug(this, methLabel, "evt=" + evt);

		super.actionPerformed(evt);
		int id = evt.getID();

		// Only action events (ACTION_PERFORMED) are accepted silently. Any other ID is logged as an
		// invalid action after the base class has handled it.
		switch (id) {
			case ActionEvent.ACTION_PERFORMED :
				break;

			default :
				TopoTrace.error("ERR_InvalidAction id=" + id);
		}
	}

	public String getToolTipText(GraphItem graphItem) {
		if (showToolTipText) {
			return graphItem.getToolTipText();
		}
		return null;
	}

	/**
	 * Precedence is selection, then target, then highlight: an item both selected and highlighted
	 * gets selectionPaint; groups, and items in none of these states, get null.
	 */
	public Paint getContextBackground(GraphItem graphItem) {
		Paint p = null;
		if (graphItem instanceof GraphNodeGroup) {
			return null;
		}
		if (isSelected(graphItem)) {
			p = GraphConstants.selectionPaint;
		} else if (isTarget(graphItem)) {
			p = GraphConstants.targetPaint;
		} else if (isHighlighted(graphItem)) {
			p = GraphConstants.highlightPaint;
		}
		return p;
	}

	/**
	 * Only the first matching type check applies, so the order matters when an item matches
	 * several; items of any other type are left as they are.
	 */
	public void dress(GraphItem graphItem) {
		String methLabel = "dress";
		TopoTrace.debug(this, methLabel, "==> graphItem=" + graphItem);

		if (graphItem instanceof GraphNodeGroup) {
			dressGroup((GraphNodeGroup) graphItem);
		} else if (graphItem instanceof GraphContainer) {
			dressContainer((GraphContainer) graphItem);
		} else if (graphItem instanceof GraphNode) {
			dressNode((GraphNode) graphItem);
		} else if (graphItem instanceof GraphPort) {
			dressPort((GraphPort) graphItem);
		} else if (graphItem instanceof GraphEdge) {
			dressEdge((GraphEdge) graphItem);
		} else if (graphItem instanceof GraphMultiEdge) {
			dressMultiEdge((GraphMultiEdge) graphItem);
		}
	}

	/**
	 * The icon depends on the layout class (flow layouts also on orientation); the label and
	 * tooltip depend on the key, which must be non-null. Every group gets a gray dashed border.
	 */
	public void dressGroup(GraphNodeGroup group) {
		boolean isLayeredLayout = false;
		GraphLayoutManager groupLayout = group.getLayout();
		if (groupLayout instanceof GraphLayeredLayout) {
			group.setIcon(BPEM.createSanIcon("layeredLayout.gif"));
			isLayeredLayout = true;
		} else if (groupLayout instanceof GraphCircleLayout) {
			group.setIcon(BPEM.createSanIcon("circleLayout.gif"));
		} else if (groupLayout instanceof GraphFlowLayout) {
			if (groupLayout.getOrientation() == GraphLayoutManager.HORIZONTAL) {
				group.setIcon(BPEM.createSanIcon("hrzFlowLayout.gif"));
			} else {
				group.setIcon(BPEM.createSanIcon("vrtFlowLayout.gif"));
			}
		}
		String toolTipText = "*** Subgraph ***\n";
		if (group.getKey().equals("#")) {
			group.setLabel("Root");
			group.setBackground(Color.white);
		} else if (group.getKey().equals("#0")) {
			group.setLabel("All");
			toolTipText += "All Nodes";
		} else if (group.getKey().equals("##")) {
			group.setLabel("Others");
			toolTipText += "Nodes not connected";
			// Only the "Others" group of a layered layout is left-aligned.
			if (isLayeredLayout) {
				groupLayout.setAlignment(GraphLayoutManager.LEFT);
			}
		} else {
			// Any other key loses its first character, e.g. "#3" gives label "3" and tooltip "***
			// Subgraph ***\nSub-network 3 of interconnected Nodes".
			String subnetNb = group.getKey().substring(1);
			group.setLabel(subnetNb);
			toolTipText += "Sub-network " + subnetNb + " of interconnected Nodes";
		}
		group.setToolTipText(toolTipText);
		group.setLimitColor(Color.gray);
		group.setLimitStroke(GraphConstants.DashedStroke);
	}

	/**
	 * The user object must be a ModelNode; containers show its long name and get a black border,
	 * unlike plain nodes.
	 */
	public void dressContainer(GraphContainer container) {
		ModelNode sampleObject = (ModelNode) container.getUserObject();
		container.setLabel(sampleObject.getLongName());
		container.setContextBackground(getContextBackground(container));
		container.setLimitColor(Color.black);
	}

	public void dressNode(GraphNode node) {
		ModelNode sampleObject = (ModelNode) node.getUserObject();
		node.setLabel(sampleObject.getLongName());
		node.setContextBackground(getContextBackground(node));
	}

	public void dressPort(GraphPort port) {
		ModelPort sampleObject = (ModelPort) port.getUserObject();
		// Ports are labelled with their model key and always get the same fixed gray-and-black
		// icon.
		port.setLabel(sampleObject.getKey());
		port.setContextBackground(getContextBackground(port));

		port.setIcon(GraphIcon.getIcon(1, 6, 6, Color.gray, Color.black));
	}

	public void dressEdge(GraphEdge edge) {
		ModelEdge sampleObject = (ModelEdge) edge.getUserObject();
		edge.setLabel(sampleObject.getKey());
		edge.setContextBackground(getContextBackground(edge));

		// Single edges are drawn black; multi-edges are drawn blue to set them apart.
		edge.setCurveColor(Color.black);
		// The model's grouping (1 sequential, 2 parallel) is the graph's SINGLE or MULTIPLE.
		edge.setGrouping(sampleObject.getGrouping());
	}

	public void dressMultiEdge(GraphMultiEdge multi) {
		multi.setContextBackground(getContextBackground(multi));

		// Builds one line per member edge as "index: label", e.g. edges labelled "a" and null give
		// "0: a\n1: <not labelled>\n".
		String multiLabel = "";
		for (int i = 0; i < multi.nbOfEdges(); i += 1) {
			GraphEdge edge = multi.getEdge(i);
			String edgeLabel = edge.getLabel();
			if (edgeLabel == null) {
				edgeLabel = "<not labelled>";
			}
			multiLabel += "" + "" + i + ": " + edgeLabel + "\n";
		}
		multi.setLabel(multiLabel);
		multi.setCurveColor(Color.blue);
	}
}
