/*
 * Models the eventHandlers container as a foldable graphic node whose children may only be
 * onMessage and onAlarm nodes. Layout runs in two passes that must come in this order. First
 * calculateDimension measures the label and every shown child. Then recolocate reads those widths
 * and heights to place this node at the given corner and stack the children in one column to its
 * right. Folding reduces both passes to the label alone and leaves the children where they were.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import java.util.ArrayList;

import org.objectweb.zenflow.myGraphicsClasses.MyRectangle;
import org.objectweb.zenflow.myGraphicsClasses.MyStroke;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;
import org.objectweb.zenflow.myGraphicsClasses.myGraphics.MyGraphics;

public class CEventHandlers extends CWrapperTag  {

    public CEventHandlers(int ID)
    {
        super();
        setId_Object(ID);
        mytype.setEventHandlers();
        mycolor = CDefineGraphics.EVENT_HANDLERS_COLOR;
        mystroke = new MyStroke(5.0F,true);
    }

    public void defineNode(MyFrame frame, CMainObject main){

    }


    /**
     * Accepts only the codes ON_MESSAGE (21) and ON_ALARM (22); every other code returns false.
     */
    public boolean canInsert(int type)
    {
        switch (type)
        {
            case (CDefineGraphics.ON_MESSAGE):
            case (CDefineGraphics.ON_ALARM):
                return true;
            default:return false;
        }
    }

    public boolean canInsertAsFather(ArrayList nodes, CGraphObject son)
    {
        // Only the first entry of nodes is examined, so the list must not be empty
        // (ArrayList.get(0) throws then); the result is true only when that node is an activity
        // and son is a scope or the main object.
        CGraphObject insertedNode=(CGraphObject)nodes.get(0);//empty or all nodes in a multiunion

        if (insertedNode.isActivity()){

            return son.getType().isScope() || son.getType().isMainObject();
        }
        else
            return false;



    }


    public void insertActivity(CGraphObject obj)
    {
        // onMessage children go through the parent insertActivity and onAlarm children through
        // insertActivityByLast; any other type is not inserted and no error is raised.
        if (obj.getType().isOnMessage()){
            super.insertActivity(obj);
        }
        else if (obj.getType().isOnAlarm())
            super.insertActivityByLast(obj);
    }


    public void recolocate(MyRectangle rect)
    {
        if (!isFolded){
            setXY (rect.getX(),rect.getY());
            setX2(rect.getX() + this.object_width - node_width);
            setY2(getY());

            // Children start one node width plus 50 to the right; for example, rect at (20, 25)
            // with node_width 80 puts the first child at (150, 25), and a child 40 high moves the
            // next one to y 115.
            int new_x = rect.getX() + this.node_width + CDefineGraphics.HORIZONTAL_SEPARATION;
            int new_y = rect.getY();

            // The children array must end in a null entry; only visible or complex children get a
            // place and advance new_y, and the others keep their old position.
            for (int  i =0; children[i]!=null; i++) {

                if (children[i].isVisible() ||  children[i].isComplexNode()) {


                    MyRectangle rt = new MyRectangle(new_x,new_y,object_width,object_height);
                    children[i].recolocate (rt);

                    new_y = new_y + children[i].object_height + CDefineGraphics.VERTICAL_SEPARATION;

                }
            }
        }
        else{
            // When folded, the node sits at the rectangle corner with X2 and Y2 equal to it, and
            // the children are not moved.
            setXY (rect.getX(),rect.getY());
            setX2(getX());
            setY2(getY());

        }
    }

    public void calculateDimension(MyGraphics  g)
    {
        if (!isFolded){
            node_width = g.getStringWidth(this.toString()) + 20;
            node_height = g.getHeightFontMetric() + 20;

            object_width = node_width*2 + CDefineGraphics.HORIZONTAL_SEPARATION;
            object_height = 0;
            int max_child_width = 0;
            //vai calcular a altura e o diametro dos filhos numa primeira fase usando o canvas original.
            for (int  i =0; children[i]!=null; i++) {

                if (children[i].isVisible() || children[i].isComplexNode() ){
                    children[i].calculateDimension (g);
                    // Each counted child adds its height plus 50, and the trailing 50 is taken off
                    // at the end; for example, node_width 100 with children of 120x40 and 90x60
                    // gives a width of 200+50+120+50 = 420 and a height of 90+110-50 = 150.
                    object_height += children[i].getHeight() + CDefineGraphics.HORIZONTAL_SEPARATION;
                    if (children[i].getWidth() > max_child_width)
                        max_child_width = children[i].getWidth();
                }
            }

            object_width = object_width + max_child_width;
            if (max_child_width != 0 )object_width = object_width+ CDefineGraphics.HORIZONTAL_SEPARATION;
            // With no counted child the height falls back to the label height.
            if (object_height == 0) object_height = node_height;
            else
                object_height = object_height - CDefineGraphics.HORIZONTAL_SEPARATION;
        }
        else{
            object_width = g.getStringWidth(this.toString()) + 20;
            object_height = g.getHeightFontMetric() + 20;
            node_width = object_width; node_height = object_height;
        }

    }

    public String getTagName(){
        return CDefineGraphics.EVENT_HANDLERS_STRING;
    }






    public String toString()
    {
        return "<" + CDefineGraphics.EVENT_HANDLERS_STRING +">";
    }

}
