/*
 * Holds a throw activity, a leaf with a fault name and a fault variable that the throw dialog
 * edits and the formatter writes as attributes. generateCode makes a prefix call and a suffix
 * call, and clone copies both fault fields with the standard attributes when the object is
 * multi-selected.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the throw activity.
 */
public class CThrow extends CObjectSimple {

    /**
     * Both fields start as NOTDEFINED, which the formatter treats as absent and leaves out of the
     * throw element.
     */
    private String faultName = CDefineGraphics.NOTDEFINED;
    private String faultVariable = CDefineGraphics.NOTDEFINED;

    public CThrow (int ObjectID){
        super();
        this.objectID = ObjectID;
        mytype.setThrow();
        this.mycolor = CDefineGraphics.THROW_COLOR;
    }

    public void defineNode(MyFrame frame,CMainObject mainClass)
    {
        frame.openThrowDialog(this);
    }

    public String getFaultName() { return faultName; }

    public void setFaultName(String faultName) { this.faultName = faultName; }

    public String getFaultVariable() { return faultVariable; }

    public void setFaultVariable(String faultVariable) { this.faultVariable = faultVariable; }

    public boolean isActivity(){
        return true;
    }

    public int generateCode(Visitor v,int level){
        setTreeLevel(level);
        int ret;
        // A negative prefix result returns at once, so no closing tag follows a failed opening.
        ret = v.visitPrefixThrow(this);
        if (ret <0) return ret;
        ret = v.visitSuffixThrow(this);
        if (ret <0) return ret;
        return 1;
    }

    public Object clone()
    {
        if (!isMultiSelected)return null;
        CThrow obj = new  CThrow(0);
        obj.setFaultName(getFaultName());
        obj.setFaultVariable(getFaultVariable());
        cloneStandardAttributes(obj);
        return obj;
    }

    public String toString(){
        return "<throw>";
    }

    public void paint(Visitor v){
        v.visitSuffixThrow(this);
    }
}
