/*
 * Models a port type as a growable array of operations that can be searched by name, visited,
 * marked with a namespace reference and shrunk by removal. removeSon nulls the matching slot and
 * updateList compacts the array, so callers see a dense array again once removeSon returns.
 */
package org.objectweb.zenflow.wsdl;

import org.objectweb.zenflow.wsdlVisitor.CWsdlVisitor;

public class CPortType extends CWSDLObject {
    
    String name;
    String reference;
    int xmlns_defined=-1;
    COperation [] the_operations = new COperation[0];
    
    public CPortType() {		
        super();
    }
    
    public CPortType(boolean isDefined, String name) {		
        super(isDefined, name);		
    }
    
    public CPortType(String name) {		
        super(false, name);		
    }
    
    /**
     * Returns the first operation whose name equals nm, stopping at the first null slot; returns
     * null if none matches.
     */
    public COperation findSonByName(String nm){
     for (int i=0;(i<the_operations.length)&&(the_operations[i]!=null); i++){
            if (the_operations[i].getName().compareTo(nm)==0){
                return the_operations[i];
            }
        }
        return null;
    }
    
    /**
     * Appends one operation by copying into an array one longer; the cast throws for anything
     * other than a COperation.
     */
    public void insertSon(CWSDLObject obj){
        int i = 0;
        COperation[] new_operations = new COperation[the_operations.length+1];
        
        for (; i<the_operations.length; i++){
            new_operations[i]=the_operations[i];
        }//fin del for
        new_operations[i]=(COperation)obj;
        
        the_operations=new_operations;
    }//fin de insertSon

	public CWSDLObject[] getSons() 
	{
		return the_operations;
	}

	public void setSons(CWSDLObject[] objects) 
	{
		the_operations=(COperation[])objects;
	}

    /**
     * Calls the prefix, then each non-null operation, then the suffix, and returns 1.
     */
    public int visitNode(CWsdlVisitor visitor) 
    {
        visitor.visitPrefixPorttype(this);
        for (int i=0;i<the_operations.length;i++){
			if (the_operations[i]!=null) {
				the_operations[i].visitNode(visitor);
			}
        }
        visitor.visitSuffixPorttype(this);
        return 1;
    }
    
	public boolean isPorttype() {
		return true;
	}
    
	/**
	 * Applies the inherited marking to the port type, then to every non-null operation, which in
	 * turn marks its faults.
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
	
	/**
	 * Assumes exactly one null slot, the one removeSon just cleared; for example, [A, null, C]
	 * becomes [A, C].
	 */
	public void updateList()
	{
		COperation[] new_operations = new COperation[the_operations.length-1];
		int nuevo = 0;
		for (int viejo=0; viejo<the_operations.length; viejo++){
			if (the_operations[viejo] != null){
				new_operations[nuevo]=the_operations[viejo];
				nuevo++;
			}
		}
		the_operations=new_operations;
	}
	/**
	 * Matches operations directly only, without searching inside them, and returns the removed
	 * operation's former index or -1.
	 */
	public int removeSon(CWSDLObject son)
	{
	 for (int i=0;i<the_operations.length;i++){
			if ((the_operations[i] != null)&&(the_operations[i].isTheSame(son))){
				the_operations[i] = null;
				updateList();
				return i;
			}
 		}
 		return -1;
	}
	
}
