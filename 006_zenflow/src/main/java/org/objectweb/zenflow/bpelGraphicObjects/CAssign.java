package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the assign activity.
 */
public class CAssign extends CObjectSimple {

    /**
     * One row per copy: [from kind, from name, from text, to kind, to name, to text]. Kinds: 1
     * variable (text: part and query attributes), 2 variable property, 3 partner link (text: its
     * endpoint reference), 4 expression, 5 literal, 6 opaque.
     */
    private Object[][] copyList = null;

    /**
     * The id is set on the objectID field directly.
     */
    public CAssign (int ObjectID){
        super();
        this.objectID = ObjectID;
        mytype.setAssign();
        this.mycolor = CDefineGraphics.ASSIGN_COLOR;
    }

    public void defineNode(MyFrame frame,CMainObject mainClass)
    {
        frame.openAssignDialog(this, mainClass);
    }

    /**
     * Null until copies are set.
     */
    public Object[][] getCopyList() { return copyList; }

    public void setCopyList(Object[][] copyList) { this.copyList = copyList; }

    public boolean isActivity(){
        return true;
    }

    /**
     * Prefix then suffix visit; a negative result from either stops and is passed up, 1 means
     * success.
     */
    public int generateCode(Visitor v,int level){
        setTreeLevel(level);
        int ret;
        ret = v.visitPrefixAssign(this);
        if (ret <0) return ret;
        ret = v.visitSuffixAssign(this);
        if (ret <0) return ret;
        return 1;
    }

    public Object clone()
    {
        // Only a multi-selected assign is copied; otherwise null.
        if (!isMultiSelected)return null;
        CAssign obj = new  CAssign(0);
        // Cloning a two-dimensional array copies only the outer array; the row arrays are shared
        // with the original.
        obj.setCopyList(getCopyList() == null ? null : getCopyList().clone());
        cloneStandardAttributes(obj);
        return obj;
    }

    public String toString(){
        return "<assign>";
    }

    /**
     * Drawn through the suffix visit alone.
     */
    public void paint(Visitor v){
        v.visitSuffixAssign(this);
    }
}
