package org.objectweb.orchestra.bpem.view;

import graph.GraphInterface;

import java.util.ArrayList;

import org.objectweb.orchestra.bpem.model.ExecutionModel;
import org.objectweb.orchestra.bpem.model.ModelEdge;
import org.objectweb.orchestra.bpem.model.ModelList;
import org.objectweb.orchestra.bpem.model.ModelNode;
import org.objectweb.orchestra.bpem.model.ModelPort;

/**
 * Flattens the execution model tree into key-indexed lists of containers, nodes, ports and edges
 * for the graph.
 */
public class BPEMGraphitGraphInterface implements GraphInterface {

	public final String RCSId = "@(#) $Id: BPEMGraphitGraphInterface.java 5 2006-10-20 14:37:44Z jdoe $";

	private ModelList allNodesAndContainers = new ModelList(100);
	/**
	 * Containers and nodes both take allNodesAndContainers as their second constructor argument.
	 * Nothing else here adds to that list.
	 */
	private ModelList containers = new ModelList(30, allNodesAndContainers);
	private ModelList nodes = new ModelList(50, allNodesAndContainers);
	private ModelList ports = new ModelList(200);
	private ModelList edges = new ModelList(200);

	private int count = 0;

	public BPEMGraphitGraphInterface(ExecutionModel model) {

		//Get the first child of the root node
		ModelNode firstChild = model.getModelRoot().getFirstChildModelNode();

		//Parse the tree from the first flow (could be either container or node)
		parseNode(firstChild, null);
	}

	/**
	 * Returns this node's outbound port so the caller can chain the next sibling or join the
	 * flow's outbound port. A keyless node gets no ports and no incoming edge, and gets a
	 * generated key: time 1234 with count 5 gives "12345".
	 */
	private ModelPort parseNode(ModelNode mn, ModelPort upStreamPort) {

		String key = "";
		String inboundPortKey = "";

		//Generate a key if none already exists
		key = mn.getKey();
		if (key != null) { //we have a key. the node is in the global structure

			//Create the ports for this node
			createPorts(mn);
			inboundPortKey = mn.getInboundPort().getKey();

			//Link with upstream container. If anything is upstream, it always refers to the inbound port.
			if (upStreamPort != null) {
				// Edges inside a parallel flow get grouping 2, edges inside a sequential flow grouping 1.
				if (mn.getParent().isParallelFlow()) {
					createEdge(upStreamPort, mn.getInboundPort(), 2);
				} else {
					createEdge(upStreamPort, mn.getInboundPort(), 1);
				}
			}
		} else {
			key = Long.toString(System.currentTimeMillis()) + count++;
		}

		//Check if node is a flow, i.e. has children
		if (mn.hasChildModelNodes()) {
			//Flow. Handle as a container, parallel or sequential
			containers.add(key, mn);

			//Process each child in a recursive fashion. 
			// 	For parallel flows all children are linked to the same upstream port.
			// 	For sequential flows, children are chained from one to another.

			//Get all the nodes that are in this container, to display them as belonging to it.
			ArrayList children = mn.getChildModelNodes();

			ModelPort myUpstreamPort;

			// inboundPortKey stays empty for a keyless node, so its children link to the port
			// passed in from above.
			if (inboundPortKey.length() == 0) { //I have no inboundPort, so I am the same as my upstream Node. 
				myUpstreamPort = upStreamPort;
			} else { //else I have an inboundPort, and my children take this for upstream elt. 
				myUpstreamPort = mn.getInboundPort();
			}
			// In a parallel flow every child starts at the same upstream port, and each child's
			// outbound port joins this flow's outbound port with grouping 2. In a sequential flow
			// each child starts at the previous child's outbound port, and only the last child
			// joins the outbound port, with grouping 1.
			for (int i = 0; i < children.size(); i++) {
				if (mn.isParallelFlow()) { //parallel flow. all children connected to the current node
					ModelPort childOutboundPort = parseNode((ModelNode) children.get(i), myUpstreamPort);
					//draw an edge to the same outboundPort
					createEdge(childOutboundPort, mn.getOutboundPort(), 2);
				} else {
					myUpstreamPort = parseNode((ModelNode) children.get(i), myUpstreamPort);
					// for sequential flow, connect the last to the outboundPort
					if (i == children.size() - 1) {
						createEdge(myUpstreamPort, mn.getOutboundPort(), 1);
					}
				}
			}

		} else { //Atomic node. Handle as a plain node
			nodes.add(key, mn);
		}

		return mn.getOutboundPort();
	}

	private void createPorts(ModelNode mn) {
		// Each call replaces the node's ports and registers the new ones under their own keys.
		ModelPort inboundPort = new ModelPort(mn, "InPort", true);
		ModelPort outboundPort = new ModelPort(mn, "OutPort", false);
		mn.setInboundPort(inboundPort);
		ports.add(inboundPort.getKey(), inboundPort);
		mn.setOutboundPort(outboundPort);
		ports.add(outboundPort.getKey(), outboundPort);

	}

	private void createEdge(ModelPort srcPort, ModelPort destPort, int grouping) {
		ModelEdge edge = new ModelEdge(srcPort, destPort, grouping);
		edges.add(edge.getKey(), edge);
	}

	public String[] getContainerKeys() {
		return containers.getKeys();
	}

	public String[] getNodeKeys() {
		return nodes.getKeys();
	}

	public String[] getAllNodeAndContainerKeys() {
		return allNodesAndContainers.getKeys();
	}

	public String[] getPortKeys() {
		return ports.getKeys();
	}

	public String[] getEdgeKeys() {
		return edges.getKeys();
	}

	/**
	 * Containers are searched before nodes. An unknown key gives null.
	 */
	public String getContainerKey(String nodeKey) {
		ModelNode mn;
		mn = (ModelNode) containers.get(nodeKey);
		if (mn == null) {
			mn = (ModelNode) nodes.get(nodeKey);
		}

		if (mn == null) {
			return null;
		} else {
			return mn.getContainerKey();
		}
	}

	public String getNodeKey(String portKey) {
		ModelPort port;
		port = (ModelPort) ports.get(portKey);
		if (port == null) {
			return null;
		} else {
			return port.getNodeKey();
		}

	}

	public String getSrcKey(String edgeKey) {
		ModelEdge edge;
		edge = (ModelEdge) edges.get(edgeKey);
		if (edge == null) {
			return null;
		} else {
			return edge.getSrcKey();
		}
	}

	public String getDstKey(String edgeKey) {
		ModelEdge edge;
		edge = (ModelEdge) edges.get(edgeKey);
		if (edge == null) {
			return null;
		} else {
			return edge.getDestKey();
		}
	}

	/**
	 * Lists are searched in the order containers, nodes, ports, edges, so a key present in two
	 * lists resolves to the earlier one. Null if no list holds it.
	 */
	public Object getUserObject(String key) {
		Object item = null;

		if ((item = containers.get(key)) == null) {
			if ((item = nodes.get(key)) == null) {
				if ((item = ports.get(key)) == null) {
					item = edges.get(key);
				}
			}
		}
		return item;

	}

}
