/*
 * Models a pick activity as a complex node whose children may only be onMessage and onAlarm
 * branches; insertActivity sends onMessage through the superclass insertActivity and appends
 * onAlarm with insertActivityByLast. calculateDimension sets the node and object sizes that
 * recolocate then uses to place the node box and stack the visible or complex children in one
 * column to its right, 50 units apart. generateCode and paint both hand the superclass traversal
 * of the children to a visitor, wrapped by the pick's own visits.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import java.util.ArrayList;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

/**
 * Contains the graphic information of the complex activity Pick 
 */
public class CPick extends CObjComplexTopBottom
	{
	private boolean createinstance = false;
	
	public CPick(int id)
		{
		super();
		setId_Object(id);
		mytype.setPick();
		mycolor = CDefineGraphics.PICK_COLOR;
		mystroke = new MyStroke(5f, true);
		}
	
	public void defineNode(MyFrame the_frame, CMainObject the_main_obj)
		{
		the_frame.openPickDialog(this);
		}
	
	public boolean getCreateInstance() {
		return createinstance;
	}
	
	public void setCreateInstance(boolean createinstance) {
		this.createinstance = createinstance;
	}
	
	public boolean canInsert(int type)
		{
		switch(type)
			{
			case CDefineGraphics.ON_MESSAGE:
			case CDefineGraphics.ON_ALARM:
				return true;
			default:
				return false;
			}
		}
	
	/**
	 * An empty list is accepted; the first element that is neither onAlarm nor onMessage makes the
	 * result false, and any mix or number of the two kinds passes.
	 */
	public boolean canInsertAsFather(ArrayList list, CGraphObject thisObject)
		{
		//Verifies that list contains only onMessage/Event and onAlarm objects.
		int nOnMessages=0, nOnAlarms=0;
		for (int i=0; i < list.size(); i++)
			{
			if (((CGraphObject)list.get(i)).getType().isOnAlarm())
				{
				nOnAlarms++;
				}
			else 
				if (((CGraphObject)list.get(i)).getType().isOnMessage())
					{
					nOnMessages++;
					}
				else 
					return false;
			}
		return true;
		}
	
	public void insertActivity(CGraphObject newObject)
		{
		if (newObject.getType().isOnMessage())
			super.insertActivity(newObject);
		else 
			if (newObject.getType().isOnAlarm())
				super.insertActivityByLast(newObject);
		}
	
	
	public boolean isActivity()
		{
		return true;
		}
	
	/**
	 * Returns the onMessage/Event of pick. if it doesn't exists returns null.
	 * @return the onMessage of pick
	 */
	public CGraphObject hasOnMessage()
		{
		// The children array ends at its first null slot; the first onMessage child found is
		// returned even if there are several.
		for (int i=0; children[i] != null; i++) 
			{
			if (children[i].getType().isOnMessage())
				return children[i];
			}
		return null;
		}

	
	/**
	 * Example: r at (100, 40) with node_width 60 and object_width 300 gives X2 = 340 and the first
	 * child at (210, 40); if that child is 30 high, the next one goes at y = 120.
	 */
	public void recolocate(MyRectangle r)
		{
		if (!isFolded)
			{
			setXY(r.getX(), r.getY());
			setX2(r.getX()+object_width-node_width);
			setY2(getY());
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

	
	/**
	 * Example: a label 40 wide gives node_width 60 and a starting object_width of 170; two
	 * children 30 and 40 high, the widest 100 wide, give object_height 30+50+40+50-50 = 120 and
	 * object_width 170+100+50 = 320.
	 */
	public void calculateDimension(MyGraphics g)
		{
		if (!isFolded)
			{
			//calculate image area
			node_width = g.getStringWidth(toString())+20;
			node_height = g.getHeightFontMetric()+20;
			//calculate the size of the complex object
			object_height=0;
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
	 * Children are visited at tree_level+1 between the prefix and suffix visits; the first
	 * negative code from any visit is returned at once and the rest are skipped, otherwise the
	 * result is 1.
	 */
	public int generateCode(Visitor generator, int tree_level )
		{
		setTreeLevel(tree_level);
		int code_ok=0;
		if ((code_ok=generator.visitPrefixPick(this)) < 0) return code_ok;
		if ((code_ok=super.generateCode(generator, tree_level+1)) < 0) return code_ok;
		if ((code_ok=generator.visitSuffixPick(this)) < 0) return code_ok;
		return 1;
		}
	
	
	public Object clone()
		{
		// Only multi-selected picks are copied; the copy gets id 0 and only the multi-selected
		// children, added with insertActivityByLast in the order they are met.
		if(!isMultiSelected) 
			return null;
		
		CPick pick = new CPick(0);
		pick.setCreateInstance(getCreateInstance());
		for(int i=0; children[i]!=null ; i++)
			if(children[i].isMultiSelected) 
				pick.insertActivityByLast((CGraphObject)children[i].clone());
		
		return pick;
		}

	
	public String toString()
		{
		return "<pick>";
		}
	
	
	public void paint(Visitor currentVisitor)
	{
	// visit the box and then the complex object.
	  currentVisitor.visitSuffixPick(this);
	  super.paint(currentVisitor);
	}
}
