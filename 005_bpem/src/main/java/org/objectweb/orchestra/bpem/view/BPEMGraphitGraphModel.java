package org.objectweb.orchestra.bpem.view;

import graph.DefaultGraphModel;
import graph.DisplayManager;
import graph.GraphAdapter;
import graph.GraphContainer;
import graph.GraphEdge;
import graph.GraphItem;
import graph.GraphMultiEdge;

/**
 * The graph model of an execution: its flows are BPEM containers, its links BPEM edges, drawn by
 * the BPEM container and bus displays.
 */
public class BPEMGraphitGraphModel extends DefaultGraphModel {

	/**
	 * BPEM passes the same adapter to the Graph that draws this model.
	 */
	public BPEMGraphitGraphModel(GraphAdapter adapter) {
		super(adapter);
	}

	protected GraphContainer createContainer(String key) {return new BPEMGraphitContainer(key);}

	protected GraphEdge createEdge(String key) {return new BPEMGraphitGraphEdge(key);}

	/**
	 * Containers and multi-edges get BPEM displays; every other item keeps the default one.
	 */
	protected DisplayManager createDisplay(GraphItem item) {
		if (item instanceof GraphContainer) {
			return new BPEMGraphitContainerDisplay((GraphContainer) item);
		}
		if (item instanceof GraphMultiEdge) {
			return new BPEMGraphitBusMultiEdgeDisplay((GraphMultiEdge) item);
		}
		return super.createDisplay(item);
	}
}
