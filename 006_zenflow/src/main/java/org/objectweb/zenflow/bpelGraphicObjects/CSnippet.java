/*
 * Holds a BPEL/J snippet, a leaf activity carrying Java source text that the formatter writes
 * inside a code element. generateCode makes only a prefix call and a suffix call, with no child
 * pass, and clone copies the code text along with the standard attributes.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.bpelVisitors.Visitor;
import org.objectweb.zenflow.myGraphicsClasses.myFrame.MyFrame;

/**
 * Contains the graphic information of the snippet activity.
 */
public class CSnippet extends CObjectSimple {

    /** The Java code of the BPEL/J snippet. */
    private String javaCode = "";

    public CSnippet (int ObjectID){
        super();
        // The id is stored straight into objectID here, instead of through setId_Object as the
        // container classes do.
        this.objectID = ObjectID;
        mytype.setType(CDefineGraphics.BPELJSNIPPET);
        this.mycolor = CDefineGraphics.SNIPPET_COLOR;
    }

    public void defineNode(MyFrame frame,CMainObject mainClass)
    {
        frame.openSnippetDialog(this, mainClass);
    }

    public String getJavaCode() { return javaCode; }

    public void setJavaCode(String javaCode) { this.javaCode = javaCode; }

    public boolean isActivity(){
        return true;
    }

    public int generateCode(Visitor v,int level){
        setTreeLevel(level);
        int ret;
        // The prefix's negative code is returned at once, so the suffix is not written after a
        // failed opening.
        ret = v.visitPrefixSnippet(this);
        if (ret <0) return ret;
        ret = v.visitSuffixSnippet(this);
        if (ret <0) return ret;
        return 1;
    }

    public Object clone()
    {
        if (!isMultiSelected)return null;
        CSnippet obj = new  CSnippet(0);
        obj.setJavaCode(getJavaCode());
        cloneStandardAttributes(obj);
        return obj;
    }

    public String toString(){
        return "<snippet>";
    }

    public void paint(Visitor v){
        v.visitSuffixSnippet(this);
    }
}
