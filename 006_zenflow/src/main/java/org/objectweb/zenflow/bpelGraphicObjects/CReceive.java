/*
 * Holds the settings of a receive activity as a leaf node: variable, partner link, port type,
 * operation, a create-instance flag and a correlation table, with defineNode opening the frame's
 * receive dialog for it. generateCode makes a prefix and a suffix visit, while paint uses only the
 * suffix visit. The port type is one string that getPortTypeName and getPortTypeReference split at
 * its first colon, and deleteCorrelationByIndex keeps the box indices in the correlation rows in
 * step when a box is removed.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

public class CReceive extends CObjectSimple
	{
	private String variable = CDefineGraphics.NOTDEFINED;
	private String partnerLink = CDefineGraphics.NOTDEFINED;
	private String portType = CDefineGraphics.NOTDEFINED;
	private String operation = CDefineGraphics.NOTDEFINED;
	private boolean createInstance = false;
	/**
	 * Each row keeps an Integer box index in column 0; null means there are no correlations.
	 */
	private Object [][] the_correlations = null;
	
	public CReceive(int id)
		{
		super();
		objectID = id;
		mytype.setReceive();
		mycolor = CDefineGraphics.RECEIVE_COLOR;
		}
	
	public void defineNode(MyFrame the_frame, CMainObject the_main_obj)
		{
		the_frame.openReceiveDialog(this, the_main_obj);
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

	/**
	 * Splits at the first colon: "tns:Order" gives "Order", and a string with no colon is returned
	 * whole.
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
	 * For "tns:Order" this gives "tns"; with no colon, or with a colon as the first character, the
	 * result is empty.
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
	
	public String getPortType() {
		return portType;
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
	
	public boolean getCreateInstance() {
		return createInstance;
	}

	public void setCreateInstance(boolean createInstance) {
		this.createInstance = createInstance;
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
	 * Example: for rows indexed 0, 2, 1 and index 1, row 0 is kept, 2 is lowered to 1 and the row
	 * holding 1 is removed, leaving 0, 1; every row that matches index is removed.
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
				this.the_correlations = new_correlations;
				// Removing a row shifts the next one into slot i, so i is stepped back to examine
				// it.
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
		if ((code_ok=generator.visitPrefixReceive(this)) < 0) return code_ok;
		if ((code_ok=generator.visitSuffixReceive(this)) < 0) return code_ok;
		return 1;
		}
	
	
	public Object clone()
		{
		// Unselected objects are not copied. The correlation table and each row are cloned, so
		// renumbering in either object leaves the other alone; the cells themselves are shared.
		if(!isMultiSelected) 
			return null;
		
		CReceive receive = new CReceive(0);
		receive.setVariable(getVariable());
		
		if(getCorrelations()==null)
			receive.setCorrelations(null);
		else
			{
			Object [][] copy = getCorrelations().clone();
			for (int i=0; i < copy.length; i++)
				copy[i] = copy[i].clone();
			receive.setCorrelations(copy);
			}
		
		receive.setCreateInstance(getCreateInstance());
		receive.setOperation(getOperation());
		receive.setPartnerLink(getPartnerLink());
		receive.setPortType(getPortType());
		
		cloneStandardAttributes(receive);
		
		return receive;
		}

	
	public String toString()
		{
		return "<receive>";
		}
	

	public void paint(Visitor currentVisitor)
	{
	  currentVisitor.visitSuffixReceive(this);
	}
}
