/*
 * Models a role holding a growable array of port types, appended by insertSon or overwritten in
 * place by InsertSonAt. Removal nulls a matching port type and compacts the array through
 * updateList, or else passes the request on to each port type. Visiting calls only the role prefix
 * and suffix, without descending into the port types.
 */
package org.objectweb.zenflow.wsdl;

import org.objectweb.zenflow.wsdlVisitor.CWsdlVisitor;

public class CRole extends CWSDLObject {
    String name;
    String reference;
    CPortType [] the_porttypes = new CPortType[0];

    public CRole() {		
        super();
    }    
    public CRole(boolean isDefined, String name) {		
        super(isDefined, name);		
    }    
        public CRole(String name) {		
        super(false, name);		
    }    
    
   /**
    * Replaces an existing slot only: a position at or beyond the current length is ignored rather
    * than growing the array, so on a new role with no port types this does nothing.
    */
   public void InsertSonAt(CWSDLObject obj,int pos) {
    if (pos<the_porttypes.length){
        the_porttypes[pos] = (CPortType)obj;
    }
   }        
        
    /**
     * Appends one port type by copying into an array one longer; the cast throws for anything
     * other than a CPortType.
     */
    public void insertSon(CWSDLObject obj){
        int i = 0;
        CPortType[] new_operations = new CPortType[the_porttypes.length+1];
        
        for (; i<the_porttypes.length; i++){
            new_operations[i]=the_porttypes[i];
        }//fin del for
        new_operations[i]=(CPortType)obj;
        
        the_porttypes=new_operations;
    }//fin de insertSon

	public CWSDLObject[] getSons() 
	{
		return the_porttypes;
	}

	public void setSons(CWSDLObject[] objects) 
	{
		the_porttypes=(CPortType[])objects;
	}

	public int visitNode(CWsdlVisitor visitor) 
	{
		visitor.visitPrefixRole(this);
		visitor.visitSuffixRole(this);
		return 1;
	}
	/**
	 * Marks the role, then every non-null port type, which in turn marks its operations.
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
	 * Builds an array one shorter from the non-null port types in order, relying on removeSon
	 * having nulled exactly one slot.
	 */
	public void updateList()
	{
		CPortType [] new_portypes= new CPortType[the_porttypes.length-1];
		int nuevo =0;
		for (int viejo=0; viejo<the_porttypes.length ; viejo++){
			if (the_porttypes[viejo] != null ){ 
				new_portypes[nuevo]=the_porttypes[viejo];
				nuevo++;
			}
		}
		the_porttypes=new_portypes;
	}
	
	/**
	 * Searches nested port types when no direct match is found. A nested removal at index 0
	 * returns 0, which is also taken as a successful removal.
	 */
	public int removeSon(CWSDLObject son)
	{
		int ret= -1;
 		for (int i=0;i<the_porttypes.length;i++){ 
 			if (the_porttypes[i] != null ){
				if (the_porttypes[i].isTheSame(son)){
					the_porttypes[i] = null;
					updateList();
					return i;
				}
				else {
					ret = the_porttypes[i].removeSon(son);
					if (ret >= 0)
						return ret;
				}
			}					
 		}
 		return -1;
	}
	
}
