package org.objectweb.zenflow.bpelGraphicObjects;

import java.util.ArrayList;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

/**
 * Contains the graphic information of the complex activity Scope. 
 */
public class CScope extends CObjComplexLeftRight
	{
	private boolean variableaccessserializable = false;
	private ObjectList variables = new ObjectList();
	private ObjectList correlationSets = new ObjectList();
	
	public CScope(int id)
		{
		super();
		setId_Object(id);
		mytype.setScope();
		mycolor = CDefineGraphics.SCOPE_COLOR;
		mystroke = new MyStroke(5f, true);
		}
	
	public void defineNode(MyFrame the_frame, CMainObject the_main_obj)
		{
		the_frame.openScopeDialog(this, the_main_obj);
		}
	
	public boolean getVariableAccess() {
		return variableaccessserializable;
	}

	public void setVariableAccess(boolean variableaccessserializable) {
		this.variableaccessserializable = variableaccessserializable;
	}

	public ObjectList getVariables() {
		return variables;
	}

	public void setVariables(ObjectList variables) {
		this.variables = variables;
	}
	
	public void setCorrelationSets(ObjectList correlationSets)
	{
	this.correlationSets = correlationSets;
	}
	
	public ObjectList getCorrelationSets()
	{
	return this.correlationSets;
	}
	
	
	public boolean canInsert(int n)
		{
		//only a scope without an activity accepts a new activity
		if(hasActivity()!=null && n!=CDefineGraphics.FAULT_HANDLER && n!=CDefineGraphics.COMPENSATION_HANDLER && n!=CDefineGraphics.EVENT_HANDLERS) 
			return false;
		
		// FAULT_HANDLER, COMPENSATION_HANDLER and EVENT_HANDLERS are allowed only while no handler
		// of the matching kind exists.
		switch(n)
			{
			case CDefineGraphics.RECEIVE:
			case CDefineGraphics.REPLY:
			case CDefineGraphics.ASSIGN:
			case CDefineGraphics.THROW:
			case CDefineGraphics.WAIT:
			case CDefineGraphics.EMPTY:
			case CDefineGraphics.INVOKE:
			case CDefineGraphics.SEQUENCE:
			case CDefineGraphics.FLOW:
			case CDefineGraphics.WHILE:
			case CDefineGraphics.SWITCH:
			case CDefineGraphics.PICK:
			case CDefineGraphics.SCOPE:
			case CDefineGraphics.BPELJSNIPPET:
				return true;
			
			case CDefineGraphics.FAULT_HANDLER:
				if (hasFaultHandler() == null)
					return true;
				return false;
					
			case CDefineGraphics.COMPENSATION_HANDLER:
				if (hasCompensationHandler() == null)
					return true;
				return false;
				
			case CDefineGraphics.EVENT_HANDLERS:
				if (hasEventHandlers() == null)
					return true;
				return false;
				
			default:
				return false;
			}
		}
	
	
	/**
	 * Accepts at most one activity, one compensation handler and one fault handler; any other kind
	 * rejects the list. An empty list passes.
	 */
	public boolean canInsertAsFather(ArrayList list, CGraphObject thisObject)
		{
		//Verifies that list holds at most one activity, one compensation handler
		// and one fault handler, and nothing else.
		int nActivities=0, nFHandler=0, nCHandler=0;
		for (int i=0; i < list.size(); i++)
			{
			if (((CGraphObject)list.get(i)).isActivity())
				{
				nActivities++;
				}
			else 
				if (((CGraphObject)list.get(i)).getType().isCompensationHandler())
					{
					nCHandler++;
					}
				else 
					if (((CGraphObject)list.get(i)).getType().isFaultHandler())
						{
						nFHandler++;
						}
					else 
						return false;
			}
		if ((nActivities <= 1) && (nCHandler <= 1) && (nFHandler <= 1))
			return true;
		else 
			return false;
		}
	
	
	public void insertActivity(CGraphObject newObject)
		{
		// Inserts at the front by rippling each child one slot to the right until the first null
		// slot, then places the last displaced child there.
		int i=0;
		//look for first free location
		while(children[i] != null)
			{
			//make some place between the other objects
			CGraphObject go_cpy = children[i];
			children[i]=newObject;
			newObject = go_cpy;
			i++;
			}
		children[i] = newObject;
	    nbObjects++;
	    reorganizeObjects(); 
		
        //reorganize objects
		CGraphObject go, go2;
		// Rebuilds the order as compensation handler, fault handler, event handlers, then
		// activity. Only the first of each kind is kept, and the array is terminated with null
		// after them.
		go = hasCompensationHandler();
		go2 = hasFaultHandler();
		CGraphObject go3 = hasEventHandlers();
		CGraphObject go4 = hasActivity();
		int place=0;
		if (go != null)
			{
			children[place] = go;
			place++;
			}
		if (go2 != null)
			{
			children[place] = go2;
			place++;
			}
		if (go3 != null)
			{
			children[place] = go3;
			place++;
			}
		if (go4 != null)
			{
			children[place] = go4;
			place++;
			}
		children[place] = null;
		}
	
	
	public boolean isActivity()
		{
		return true;
		}
	
	
	public void recolocate(MyRectangle r)
		{
		if (!isFolded)
			{
			setXY(r.getX(), r.getY());
			setX2(r.getX()+object_width-node_width);
			setY2(getY());
			// Same layout as the pick: children are placed 50 pixels right of the node and 50
			// pixels apart vertically.
			int current_x=r.getX()+node_width+50;
			int current_y=r.getY();
			for (int i=0; children[i] != null ; i++)
				{
				if (children[i].isVisible() || children[i].isComplexNode())
					{
					children[i].recolocate(new MyRectangle(current_x, current_y, object_width, object_height));
					current_y=current_y+children[i].object_height+50;
					}
				}
			}
		else
			{
			//As the activity is folded, only its node box is placed.
			setXY(r.getX(), r.getY());
			setX2(getX());
			setY2(getY());
			}		
		}
	
	
	public void calculateDimension(MyGraphics g)
		{
		if (!isFolded)
			{
			//calculate image area
			node_width = g.getStringWidth(toString())+20;
			node_height = g.getHeightFontMetric()+20;
			//calculate the size of the complex object
			object_height=0;
			// The object is twice the node width plus 50, plus the widest child and another 50
			// when any child is visible.
			object_width = node_width*2+50;
			int child_width=0;
			for (int i=0; children[i] != null ; i++)
				{
				if (children[i].isVisible() || children[i].isComplexNode())
					{
					children[i].calculateDimension(g);
					object_height+=children[i].getHeight()+50;
					if (children[i].getWidth()>child_width)
						child_width = children[i].getWidth();
					}
				}
			object_width+=child_width;
			if (child_width !=0) object_width+=50;
			if (object_height==0) object_height = node_height;
			else object_height=object_height-50; //the last object doesn't add this space
			}
		else
			{
			//the activity is folded, from this complex object is visible just the image box
			object_width = g.getStringWidth(toString())+20;
			object_height = g.getHeightFontMetric()+20;
			node_width = object_width; node_height = object_height;
			}
		}


	/**
	 * Returns the fault handler of scope. If it doesn't exists returns null.
	 * @return the fault handler of scope
	 */
	public CGraphObject hasFaultHandler()
		{
		CGraphObject return_obj=null;
		for (int i=0; children[i] != null; i++) 
			{
			if (children[i].getType().isFaultHandler())
				{
				return_obj=children[i];
				break;
				}
			}
		return return_obj;
		}
	
	
	/**
	 * Returns the compensation handler of scope. If it doesn't exists returns null.
	 * @return the compensation handler of scope, if it exists
	 */
	public CGraphObject hasCompensationHandler()
		{
		CGraphObject return_obj=null;
		for (int i=0; children[i] != null; i++) 
			{
			if (children[i].getType().isCompensationHandler())
				{
				return_obj=children[i];
				break;
				}
			}
		return return_obj;
		}
	
	
	/**
	 * Returns the eventHandlers of scope. If it doesn't exists returns null.
	 * @return the eventHandlers of scope, if it exists
	 */
	public CGraphObject hasEventHandlers()
		{
		CGraphObject return_obj=null;
		for (int i=0; children[i] != null; i++) 
			{
			if (children[i].getType().isEventHandlers())
				{
				return_obj=children[i];
				break;
				}
			}
		return return_obj;
		}
	
	
	/**
	 * Returns the activity of scope. If it doesn't exists returns null.
	 * @return the activity of scope
	 */
	public CGraphObject hasActivity()
		{
		for (int i=0; children[i] != null; i++) 
			{
			if (children[i].isActivity())
				return children[i];
			}
		return null;
		}
	
	
	/**
	 * This method generates the code for activities defining the order that is visited each of its activities (activity, fault handlers, etc.)
	 */
	public int generateCode(Visitor generator, int tree_level )
		{
		setTreeLevel(tree_level);
		int code_ok=0;
		if ((code_ok=generator.visitPrefixScope(this)) < 0) return code_ok;
		CGraphObject activity;
		// The code order is fault handler, compensation handler, event handlers, then activity. It
		// differs from the layout order, and any negative result stops the walk.
		activity = hasFaultHandler() ; //begin with some exception handler
		if ( activity != null)
			if ((code_ok=activity.generateCode(generator, tree_level+1)) < 0) return code_ok;
		activity = hasCompensationHandler() ; //continue with compensation handler
		if ( activity != null)
			if ((code_ok=activity.generateCode(generator, tree_level+1)) < 0) return code_ok;
		activity = hasEventHandlers() ; //continue with event handlers
		if ( activity != null)
			if ((code_ok=activity.generateCode(generator, tree_level+1)) < 0) return code_ok;
		activity = hasActivity() ; //terminate with activity planed
		if ( activity != null)
			if ((code_ok=activity.generateCode(generator, tree_level+1)) < 0) return code_ok;
		if ((code_ok=generator.visitSuffixScope(this)) < 0) return code_ok;
		return 1;
		}

	
	public Object clone()
		{
		if(!isMultiSelected) 
			return null;		
		CScope scope = new CScope(0);
		// Variables and correlation sets are not carried over; the copy starts with fresh empty
		// lists.
		scope.setVariableAccess(getVariableAccess());
		
		for(int i=0; children[i]!=null ; i++)
			if(children[i].isMultiSelected) 
				scope.insertActivityByLast((CGraphObject)children[i].clone());
		
		return scope;
		}

	
	public String toString()
		{
		return "<scope>";
		}
		
		
	public void paint(Visitor currentVisitor)
	{
	// visit the box and then the complex object.
	currentVisitor.visitSuffixScope(this);
	super.paint(currentVisitor);
	
	}
}
