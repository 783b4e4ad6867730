package org.objectweb.orchestra.bpem.model;

/**
 *  Edge of the information model, linking a source port to a destination port.
 */
public class ModelEdge extends ModelAttributes {

	/**
	 * Source and destination ports are fixed at construction.
	 */
	private final ModelPort srcPort, destPort;
	private final int grouping;
	public ModelPort getSrcPort() {return srcPort;}
    public String getSrcKey() {return srcPort.getKey();}
	public ModelPort getDestPort() {return destPort;}
	public String getDestKey() {return destPort.getKey();}
	public int getGrouping() {return grouping;}

	public ModelEdge(ModelPort srcPort, ModelPort destPort, int grouping) {
		// The key is the two port keys joined with no separator, so keys "1"+"23" and "12"+"3" are
		// the same.
		super(srcPort.getKey()+destPort.getKey());
		this.srcPort = srcPort;
		this.destPort = destPort;
		this.grouping = grouping;
	}
	
}
