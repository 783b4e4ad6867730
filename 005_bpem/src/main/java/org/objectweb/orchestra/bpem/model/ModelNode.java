package org.objectweb.orchestra.bpem.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.objectweb.orchestra.bpem.controller.Engine;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  Node of the information model.
 *  Don't confused it with the JGraph nodes
 *
 */
public abstract class ModelNode extends ModelAttributes {

	public Node getNode() {return nNode;}
	public ModelNode getParent() {return mnParent;} 
	public String getContainerKey() {
	    if (mnParent == null) {return null;}
	    return mnParent.getKey();
	} 
	public String getType() {return type;}  
	private ModelPort inboundPort;
    public ModelPort getInboundPort() {return inboundPort;}
    public void setInboundPort(ModelPort inboundPort) {this.inboundPort = inboundPort;}
    private ModelPort outboundPort;
    public ModelPort getOutboundPort() {return outboundPort;}
	public void setOutboundPort(ModelPort outboundPort) {this.outboundPort = outboundPort;}
	public ArrayList getChildModelNodes() {return aChildModelNodes;}
	public boolean hasChildModelNodes() {return aChildModelNodes !=  null;}
	/**
	 * Assumes a non-null list is never empty; an empty list would throw.
	 */
	public ModelNode getFirstChildModelNode() {
	    if (aChildModelNodes == null) {return null;}
	    return (ModelNode)aChildModelNodes.get(0);
	}
	public String getName() {
        // The key is the "nb" statement-number attribute.
        if (Options.getDisplayStmtNbrs()) {return key + "_" + name;}
        return name;
	}
	public String getLongName() {
	  	String prefix, loopCount = "";
		if (Options.getDisplayStmtNbrs()) {prefix = key + "_" + type;}
		else {prefix = type;}
		if (Options.getDisplayLoopCount()) {
			loopCount = getAttrValue("loops");
			if (loopCount == null) {loopCount = "";}
			else {loopCount = "  " + loopCount + "x ";}
		}
	    return prefix + " " + additionalNameText() + loopCount + getExecutedTime();	
	}
	public boolean isExecuted() {
		String value = getAttrValue("executed");
		if (value == null) {return false;}		
		// Only a case-insensitive "true" counts as executed.
		if (value.compareToIgnoreCase("true") == 0) {return true;}
		return false;		
	}
	public String getExecutedTime() {
		if (!isExecuted()) {return "";}
		String timeValue = getAttrValue("timestamp");
		int timeFormat = Options.getTimeFormat();
		String timeFormatString = "";
		// Any other value gives an empty pattern.
		switch (timeFormat) {
			case Options.TIMEFORMAT_NONE:
				return "";
			case Options.TIMEFORMAT_LONG:
				timeFormatString = " @MMMM/dd/yyyy hh:mm:ss:S";		
				break;
			case Options.TIMEFORMAT_SHORT:
				timeFormatString = " @hh:mm:ss:S";
				break;
			case Options.TIMEFORMAT_RELATIVE:
				return formatRelativeTime(timeValue);
			default:
				break;
			}
		try {			
			Date exTime = new Date(Long.parseLong(timeValue));
			SimpleDateFormat sdf = new SimpleDateFormat(timeFormatString);
			return sdf.format(exTime);
		} catch (Exception ex) {
			return ""; 
		}
	}
	private String formatRelativeTime(String timeValue) {
		Date startDate = Engine.getProcessInstance().getCreationDate();
		long start = startDate.getTime();
		// Unlike the other formats this throws on a missing or non-numeric timestamp.
		long end = Long.parseLong(timeValue);
		long diff = end - start;
		String displayString = " +";
		// Example: a diff of 90061001 ms gives 1 day, 1 h, 1 min, 1 s, 1 ms, shown as " +1 days
		// 1:01:01.001".
		int days = (int)(diff / (24*60*60*1000));
		diff -= days * (24L*60*60*1000);
		int hours = (int)(diff / (60*60*1000));
		diff -= hours * (60*60*1000);
		int minutes = (int)(diff / (60*1000));
		diff -= minutes * (60*1000);
		int seconds = (int)(diff / 1000);
		diff -= seconds * 1000;
		int millis = (int)diff;
		if (days > 0) {displayString += days + " days ";}
		// Zero-hour values are dropped; minutes after hours and seconds take two digits, millis
		// three, so 5 s 7 ms reads "0:05.007".
		if (hours > 0) {displayString += hours + ":";}
		displayString += String.format(hours > 0 ? "%02d:%02d.%03d" : "%d:%02d.%03d", minutes, seconds, millis);
		return displayString;
	}
	public int getStmtNumber() {
		String s = getAttrValue("nb");
		try	{
			int i = Integer.parseInt(s);
			return i;
		} catch (Exception ex) {
			return 0;
		}
	}

	protected final ModelNode mnParent;
	protected Node nNode;
	protected final ArrayList aChildModelNodes;
	protected final String type; // Compulsory attribute 
	protected final String name; // Name if not empty, type otherwise

	public ModelNode(Node nDomNode, ModelNode mnParent) {
		super("nb", nDomNode.getAttributes());
		nNode = nDomNode;
		this.mnParent = mnParent;
		type = getAttrValue("type"); // this attribute is compulsory
		String name = getAttrValue("name");
		// Empty or missing names fall back to the type.
		if (name == null || name.length() == 0) {name = type;}
		this.name = name;
		// Every DOM child, text nodes included, becomes a model node.
		if (nNode.hasChildNodes()) {
			NodeList nChildren = nNode.getChildNodes();
			aChildModelNodes= new ArrayList(nChildren.getLength());
			for(int i=0; i<nChildren.getLength(); i++) {
				aChildModelNodes.add(ModelNodeFactory.createModelNode(nChildren.item(i), this));
			}
		} else {
			aChildModelNodes = null;
		}
	}
	
	/*
	 * Copies the attributes and the DOM node from the new model node
	 * to this node, recursively for the children.
	 * Does not change the order of the nodes.
	 * Returns false if the type, the presence of children or the
	 * statement number differ.
	 */
	public boolean refresh(ModelNode newMNNode) {
		// The reference check lets two null types match; a null type here with a non-null one
		// would throw.
		if (type != newMNNode.type && !type.equals(newMNNode.type)) {return false;}
		if (hasChildModelNodes() != newMNNode.hasChildModelNodes()) {return false;}
		if (getStmtNumber() != newMNNode.getStmtNumber()) {return false;}

	    // Copies the attributes from the new node to this node 			
		super.refresh(newMNNode);
		
		// Copies the DOM node to this node 
		nNode = newMNNode.getNode();

		// Refreshes recursively the children
		if (hasChildModelNodes()) {
			ArrayList mnChildren = getChildModelNodes();
			ArrayList newMNChildren = newMNNode.getChildModelNodes();
			// Children are paired by index, so the new node is assumed to have at least as many
			// children; a child mismatch is ignored.
			for(int i=0; i<mnChildren.size(); i++) {
				 ((ModelNode)mnChildren.get(i)).refresh(((ModelNode)newMNChildren.get(i)));
			}		
		}
		
		return true;	
	}
		
	/**
	 * @return true if this node is a flow like pick, flow, etc., that spawns
	 * several functional branches that run in parallel.
	 */
	public boolean isParallelFlow() {
		String type = getAttrValue("type");
		if (type == null) {return false;}
		if (type.compareToIgnoreCase("pick") == 0) {return true;}			
		if (type.compareToIgnoreCase("flow") == 0) {return true;}
		return false;
	}
		
	private String additionalNameText() {
		String value = getAttrValue("name");
		if (value == null) {value = getAttrValue("partnerLinkType");}
		if (value == null) {value = getAttrValue("operation");}
		if (value == null) {value = getAttrValue("variable");}
		if (value == null) {value = getAttrValue("expression");}
		if (value == null) {value = getAttrValue("faultName");}
		if (value == null) {value = getAttrValue("condition");}
		if (value != null) {return " - " + value;}
		return "";
	}
}
