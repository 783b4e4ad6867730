/*
 * Holds a wait activity, a leaf whose single expression is written either as a duration or as a
 * deadline, depending on definedFor. The wait dialog edits it, and generateCode makes a prefix
 * call and a suffix call with no child pass. clone copies the expression and the flag with the
 * standard attributes when the object is multi-selected.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the wait activity.
 */
public class CWait extends CObjectSimple {

    /** The duration (for) or the deadline (until) expression; definedFor tells which. */
    private String condition = CDefineGraphics.NOTDEFINED;
    /**
     * Defaults to true, so a new wait writes its condition under the for attribute until the flag
     * is cleared.
     */
    private boolean definedFor = true;

    public CWait (int ObjectID){
        super();
        this.objectID = ObjectID;
        mytype.setWait();
        this.mycolor = CDefineGraphics.WAIT_COLOR;
    }

    public void defineNode(MyFrame frame,CMainObject mainClass)
    {
        frame.openWaitDialog(this);
    }

    public String getCondition() { return condition; }

    public void setCondition(String condition) { this.condition = condition; }

    public boolean isDefinedFor() { return definedFor; }

    public void setDefinedfor(boolean definedFor) { this.definedFor = definedFor; }

    public boolean isActivity(){
        return true;
    }

    public int generateCode(Visitor v,int level){
        setTreeLevel(level);
        int ret;
        // Returns the first negative code, or 1 when both calls succeed.
        ret = v.visitPrefixWait(this);
        if (ret <0) return ret;
        ret = v.visitSuffixWait(this);
        if (ret <0) return ret;
        return 1;
    }

    public Object clone()
    {
        if (!isMultiSelected)return null;
        CWait obj = new  CWait(0);
        obj.setCondition(getCondition());
        obj.setDefinedfor(isDefinedFor());
        cloneStandardAttributes(obj);
        return obj;
    }

    public String toString(){
        return "<wait>";
    }

    public void paint(Visitor v){
        v.visitSuffixWait(this);
    }
}
