/*
 * Models a message as a growable array of parts. insertSon appends parts, and visitNode walks the
 * prefix, each part, then the suffix. setDefinedWsdlNsReference marks the message and pushes the
 * reference down to every non-null part.
 */
package org.objectweb.zenflow.wsdl;

import org.objectweb.zenflow.wsdlVisitor.CWsdlVisitor;

public class CMessage extends CWSDLObject {
    CPart [] the_parts = new CPart[0];

    public CMessage() {
        super();
    }
    public CMessage(boolean isDefined, String name) {
        super(isDefined, name);
    }
    
    public CMessage(String name) {
        super(false, name);
    }
    
    /**
     * Copies into an array one longer and appends at the end, so a message with 2 parts ends with
     * 3; the cast throws for anything other than a CPart.
     */
    public void insertSon(CWSDLObject obj){
        int i = 0;
        CPart[] new_parts = new CPart[the_parts.length+1];
        
        for (; i<the_parts.length; i++){
            new_parts[i]=the_parts[i];
        }//fin del for
        new_parts[i]=(CPart)obj;
        
        the_parts=new_parts;
    }//fin de insertSon

	public CWSDLObject[] getSons() 
	{
		return the_parts;
	}

	public void setSons(CWSDLObject[] objects) 
	{
		the_parts = (CPart[])objects;
	}

	public int visitNode(CWsdlVisitor visitor) 
	{
		visitor.visitPrefixMessage(this);
		for (int i=0;i<the_parts.length;i++)
		the_parts[i].visitNode(visitor);
		visitor.visitSuffixMessage(this);
		return 1;
	}
	public boolean isMessage() {
		return true;
	}
	/**
	 * Marks the message as a new element only when its name reference equals wsdl_nsref.
	 */
	public void setDefinedWsdlNsReference(int wsdl_nsref){
		if (this.getNameReference() == wsdl_nsref) {
			this.setNewWsdlElement(true);
		}
		else {
			this.setNewWsdlElement(false);
		}
		CWSDLObject[] sons = getSons();
		for (int i=0;i<sons.length;i++){
			if (sons[i]!=null){
				sons[i].setDefinedWsdlNsReference(wsdl_nsref);
			}
		}
	}
}
