/*
 * Represents the BPEL empty activity as a simple graphic node that reports itself as an activity,
 * opens the standard attribute dialog for editing, and sends its code and paint output through the
 * visitor's empty-activity callbacks.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

public class CEmpty extends CObjectSimple {

    public CEmpty (int ObjectID){
        super();
        this.objectID = ObjectID;
        mytype.setEmpty();
        this.mycolor = CDefineGraphics.EMPTY_COLOR;
    }


    public void defineNode(MyFrame frame,CMainObject mainClass)
    {
        frame.openStandartAttDialog(this);
    }

    public boolean isActivity(){
        return true;
    }


    /**
     * The prefix visit runs first, then the suffix visit; a negative result from either is
     * returned at once and skips the rest, otherwise the result is 1.
     */
    public int generateCode(Visitor v,int level){

        setTreeLevel(level);
        int ret;

        ret = v.visitPrefixEmpty(this);
        if (ret <0) return ret;

        ret = v.visitSuffixEmpty(this);
        if (ret <0) return ret;

        return 1;
    }


    public Object clone()
    {
        // Returns null unless the node is part of a multi-selection; the copy is built with ID 0
        // before the standard attributes are copied over.
        if (!isMultiSelected)return null;

        CEmpty obj = new  CEmpty(0);
        cloneStandardAttributes(obj);

        return obj;
    }

    public String toString(){

        return "<empty>";
    }

    public void paint(Visitor v){
        v.visitSuffixEmpty (this);
    }


}
