/*
 * Models an operation with an input message, an output message and a growable array of faults.
 * Only the faults count as sons, so getSons, visitNode and setDefinedWsdlNsReference go through
 * the faults and leave the two messages untouched.
 */
package org.objectweb.zenflow.wsdl;

import org.objectweb.zenflow.wsdlVisitor.CWsdlVisitor;

public class COperation extends CWSDLObject {
    // in parameter
    CMessage inputmessage = null;
    // out parameter
    CMessage outputmessage = null;
    CFaultWsdl [] l_faults = new CFaultWsdl[0];
     
    public COperation() {		
        super();
    }	
    public COperation(boolean isDefined, String name) {		
        super(isDefined, name);		
    }	
    public COperation(String name) {		
        super(false, name);		
    }

    /**
     * Position 0 sets the input message and any other position sets the output message, so 1 and 5
     * both set the output.
     */
    public void InsertSonAt(CWSDLObject obj,int pos) {
	    if(pos==0){
	        inputmessage = (CMessage)obj;
	    }else{
	        outputmessage = (CMessage)obj;    
	    }
    }

    /**
     * Appends one fault by copying into an array one longer; the cast throws for anything other
     * than a CFaultWsdl.
     */
    public void insertSon(CWSDLObject obj){
        int i = 0;
        CFaultWsdl[] new_l_faults = new CFaultWsdl[l_faults.length+1];
        
        for (; i<l_faults.length; i++){
            new_l_faults[i]=l_faults[i];
        }//fin del for
        new_l_faults[i]=(CFaultWsdl)obj;
        
        l_faults=new_l_faults;
    }//fin de insertSon
    
    public CWSDLObject[] getSons() 
    {
        return l_faults;
    }
    
    public void setSons(CWSDLObject[] objects) 
    {
        l_faults = (CFaultWsdl[])objects;
    }
    public void setInputMessage(CMessage msg) {
		inputmessage=msg;
    }
    public void setOutputMessage(CMessage msg) {
		outputmessage=msg;
    }
    public CMessage getInputMessage() {
 		return inputmessage;
    }
    public CMessage getOutputMessage() {
		return outputmessage;
    }

    /**
     * Calls the prefix, then each fault in order, then the suffix, and returns 1.
     */
    public int visitNode(CWsdlVisitor visitor) 
    {
        visitor.visitPrefixOperation(this);
		for (int i=0;i<l_faults.length;i++)
		l_faults[i].visitNode(visitor);
		visitor.visitSuffixOperation(this);
		return 1;
    }

	/**
	 * Applies the inherited marking to the operation, then repeats it on every non-null fault.
	 */
	public void setDefinedWsdlNsReference(int wsdl_nsref) {
		super.setDefinedWsdlNsReference(wsdl_nsref);
		CWSDLObject[] sons = getSons();
		for (int i=0;i<sons.length;i++){
			if (sons[i]!=null){
				sons[i].setDefinedWsdlNsReference(wsdl_nsref);
			}
		}
	}
}
