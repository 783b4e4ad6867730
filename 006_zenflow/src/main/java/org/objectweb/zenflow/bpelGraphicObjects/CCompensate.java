/*
 * Models a compensate activity as a leaf node that holds the name of a scope to compensate. The
 * editor edits it through the frame's compensate dialog, code generation visits its prefix and
 * then its suffix with nothing between, and painting uses the suffix visit alone.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the compensate activity.
 */
public class CCompensate extends CObjectSimple {

    /**
     * Starts as NOTDEFINED; clone carries the value over to the copy.
     */
    private String scope = CDefineGraphics.NOTDEFINED;

    public CCompensate (int ObjectID){
        super();
        this.objectID = ObjectID;
        mytype.setCompensate();
        this.mycolor = CDefineGraphics.COMPENSATE_COLOR;
    }

    public void defineNode(MyFrame frame,CMainObject mainClass)
    {
        frame.openCompensateDialog(this);
    }

    /** The name of the scope to compensate. */
    public String getScope() { return scope; }

    public void setScope(String scope) { this.scope = scope; }

    public boolean isActivity(){
        return true;
    }

    /**
     * A leaf: prefix then suffix, with no children. A negative visitor result is returned at once;
     * otherwise the result is 1.
     */
    public int generateCode(Visitor v,int level){
        setTreeLevel(level);
        int ret;
        ret = v.visitPrefixCompensate(this);
        if (ret <0) return ret;
        ret = v.visitSuffixCompensate(this);
        if (ret <0) return ret;
        return 1;
    }

    public Object clone()
    {
        // A node outside the multi-selection yields null rather than a copy.
        if (!isMultiSelected)return null;
        CCompensate obj = new  CCompensate(0);
        obj.setScope(getScope());
        cloneStandardAttributes(obj);
        return obj;
    }

    public String toString(){
        return "<compensate>";
    }

    /**
     * The suffix visit alone draws the node.
     */
    public void paint(Visitor v){
        v.visitSuffixCompensate(this);
    }
}
