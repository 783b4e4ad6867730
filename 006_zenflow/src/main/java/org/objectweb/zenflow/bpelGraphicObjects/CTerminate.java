/*
 * Holds a terminate activity, a leaf with only the standard attributes: its dialog is the
 * standard-attribute one, generateCode makes a prefix call and a suffix call with no child pass,
 * and clone copies it only when it is multi-selected.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the terminate activity.
 */
public class CTerminate extends CObjectSimple {

    public CTerminate (int ObjectID){
        super();
        this.objectID = ObjectID;
        mytype.setTerminate();
        this.mycolor = CDefineGraphics.TERMINATE_COLOR;
    }

    public void defineNode(MyFrame frame,CMainObject mainClass)
    {
        frame.openStandartAttDialog(this);
    }

    public boolean isActivity(){
        return true;
    }

    /**
     * Returns the first negative visitor code, or 1 when both calls succeed.
     */
    public int generateCode(Visitor v,int level){
        setTreeLevel(level);
        int ret;
        ret = v.visitPrefixTerminate(this);
        if (ret <0) return ret;
        ret = v.visitSuffixTerminate(this);
        if (ret <0) return ret;
        return 1;
    }

    public Object clone()
    {
        // An object that is not multi-selected yields null instead of a copy.
        if (!isMultiSelected)return null;
        CTerminate obj = new  CTerminate(0);

        cloneStandardAttributes(obj);
        return obj;
    }

    public String toString(){
        return "<terminate>";
    }

    public void paint(Visitor v){
        v.visitSuffixTerminate(this);
    }
}
