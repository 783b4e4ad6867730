/*
 * Holds the settings of a reply activity as a leaf node: variable, partner link, port type,
 * operation, fault name and a correlation table, with defineNode opening the frame's reply dialog
 * for it. The port type is one string that getPortTypeName and getPortTypeReference split at its
 * first colon. deleteCorrelationByIndex renumbers the rows' box indices when a box is removed.
 * generateCode makes a prefix and then a suffix visit, while paint makes only the suffix visit.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

/**
 * Contains the graphic information of the Reply Activity.
 */
public class CReply extends CObjectSimple
	{
	private int [] lx = new int[3];
	private int [] ly = new int[3];
	
	private String variable = CDefineGraphics.NOTDEFINED;
	private String partnerLink = CDefineGraphics.NOTDEFINED;
	private String portType = CDefineGraphics.NOTDEFINED;
	private String operation = CDefineGraphics.NOTDEFINED;
	private String faultName = CDefineGraphics.NOTDEFINED;
	/**
	 * Each row keeps an Integer box index in column 0; null means the reply has no correlations.
	 */
	private Object [][] the_correlations = null;
	
	public CReply(int id)
		{
		super();
		objectID = id;
		mytype.setReply();
		mycolor = CDefineGraphics.REPLY_COLOR;
		}

	public void defineNode(MyFrame the_frame, CMainObject the_main_obj)
		{
		the_frame.openReplyDialog(this, the_main_obj);
		}
	
	public String getVariable() {
		return variable;
	}
	
	public void setVariable(String variable) {
		this.variable = variable;
	}
	
	public String getPartnerLink() {
		return partnerLink;
	}
	
	public void setPartnerLink(String partnerLink) {
		this.partnerLink = partnerLink;
	}
	
	public String getPortType() {
		return portType;
	}
	
	
	/**
	 * "tns:Order" gives "Order"; without a colon the whole port type comes back.
	 */
	public String getPortTypeName()
		{
		int index = 0;
		while(index < portType.length() && portType.charAt(index)!=':')
			index++;
				
		if(index < portType.length())
			return portType.substring(index+1, portType.length());
		else return portType;
		}
	
	/**
	 * Returns the part before the first colon, or an empty string when there is no colon.
	 */
	public String getPortTypeReference()
		{
		int index = 0;
		while(index < portType.length() && portType.charAt(index)!=':')
			index++;
				
		if(index < portType.length())
			return portType.substring(0, index);
		else 
			return "";
		}
	
	public void setPortType(String portType) {
		this.portType = portType;
	}
	
	public String getOperation() {
		return operation;
	}
	
	public void setOperation(String operation) {
		this.operation = operation;
	}
	
	public String getFaultName() {
		return faultName;
	}
	
	public void setFaultName(String faultName) {
		this.faultName = faultName;
	}

	public Object[][] getCorrelations() {
		return the_correlations;
	}

	public void setCorrelations(Object[][] the_correlations) {
		this.the_correlations = the_correlations;
	}

	public boolean isActivity()
		{
		return true;
		}
	
	/**
	 * Only the y coordinate changes, by adding up; x stays where it is.
	 */
	public void moveVertical(double up)
		{
		setXY(getX(), getY()+up);
		}
	
	/**
	 * Deleting box 1 from rows indexed 3, 1 lowers 3 to 2 and drops the second row, leaving one
	 * row indexed 2.
	 */
	public void deleteCorrelationByIndex(int index)
		{
		if (the_correlations == null) return;
		
		for (int i=0; i < the_correlations.length; i++)
			{
			Integer n = (Integer) the_correlations[i][0]; //box index
			
			if (n.intValue() == index) //delete this correlation, because points to nothing
				{
				Object [][] new_correlations = new Object[the_correlations.length-1][2];
				int k=0;
				for (k=0; k < i; k++)
					new_correlations[k] = the_correlations[k];
				for (k=i; k+1 < the_correlations.length; k++)
					new_correlations[k] = the_correlations[k+1];
				the_correlations = new_correlations;
				// Stepping i back makes the loop examine the row that moved into the freed slot.
				i--;
				}// end if equals
			else 
				if(n.intValue()> index)
				{
				//index down by one
				the_correlations[i][0] = new Integer(n.intValue() - 1);
				}
			}// end for	
		}
	
	
	/**
	 * Example: an operation 80 wide yields object_width 100; the node box is sized the same way
	 * from the "<reply>" label, and a hidden reply gets every size set to zero.
	 */
	public void calculateDimension(MyGraphics g)
		{
		//calculate image area
		if(isVisible())
			{
			object_width=g.getStringWidth(getOperation())+20; 
			object_height = g.getHeightFontMetric()+20;
			
			node_width = g.getStringWidth(toString())+20;
			node_height = g.getHeightFontMetric()+20;
			}
		else
			{
			object_width=0; 
			object_height = 0;
			node_width = 0;
			node_height = 0;
			}
		}


	public int generateCode(Visitor generator, int tree_level )
		{
		setTreeLevel(tree_level);
		int code_ok=0;
		// A negative result from either visit is returned immediately; 1 means both visits
		// succeeded.
		if ((code_ok=generator.visitPrefixReply(this)) < 0) return code_ok;
		if ((code_ok=generator.visitSuffixReply(this)) < 0) return code_ok;
		return 1;
		}
	
	
	
	
	public Object clone()
		{
		// Returns null for an unselected reply; otherwise it returns a copy with id 0 whose
		// correlation rows are each cloned, so later renumbering in either copy does not reach the
		// other.
		if(!isMultiSelected) 
			return null;
		
		CReply reply = new CReply(0);
		reply.setVariable(getVariable());
		
		if(getCorrelations()==null)
			reply.setCorrelations(null);
		else
			{
			Object [][] copy = getCorrelations().clone();
			for (int i=0; i < copy.length; i++)
				copy[i] = copy[i].clone();
			reply.setCorrelations(copy);
			}
		
		reply.setFaultName(getFaultName());
		reply.setOperation(getOperation());
		reply.setPartnerLink(getPartnerLink());
		reply.setPortType(getPortType());
		
		cloneStandardAttributes(reply);
		
		return reply;
		}

	
	public String toString()
		{
		return "<reply>";
		}
	
	
	public void paint(Visitor currentVisitor)
	{
	  currentVisitor.visitSuffixReply(this);
	}
}
