/*
 * Models a partner link type holding at most two roles, each of which holds port types. insertSon
 * appends roles, which can be searched by name, and their port types can be searched by name or by
 * name and reference. removeSon deletes a matching role, or else asks each role to remove the
 * object among its own port types. When a role itself is removed, updateList then compacts the
 * array. setDefinedWsdlNsReference marks this object and every non-null role.
 */
package org.objectweb.zenflow.wsdl;

import org.objectweb.zenflow.wsdlVisitor.CWsdlVisitor;

public class CPartnerLinkType extends CWSDLObject {
    CRole [] the_roles = new CRole[0];
    
    public CPartnerLinkType() {		
		super();
    }    
    public CPartnerLinkType(boolean isDefined, String name) {		
		super(isDefined, name);		
    }
    public CPartnerLinkType(String name) {
		super(false, name);
    }
    /**
     * A third or later role is dropped without notice, which keeps the array at two entries at
     * most.
     */
    public void insertSon(CWSDLObject obj) {
		if (the_roles.length>=2){
			return ;
		}
		int i=0;
		CRole[] new_roles = new CRole[the_roles.length+1];		
		for (; i<the_roles.length; i++){
			new_roles[i]=the_roles[i];
		}//fin del for
		new_roles[i]=(CRole)obj;		
		the_roles=new_roles;
    }//fin de insertSon
    public CWSDLObject[] getSons() {
		return the_roles;
    }
    public void setSons(CWSDLObject[] objects) 
    {
		the_roles = (CRole[])objects;
    }
    // se determina que un partnerlinkype tiene 2 roles solamente
    
    public CRole findSonByName(String nm){
        // The scan stops at the first null slot, so roles after a gap are not checked; returns
        // null when no name matches.
        for (int i=0;(i<the_roles.length)&&(the_roles[i]!=null); i++){
            if (the_roles[i].getName().compareTo(nm)==0){
                return the_roles[i];
            }
        }
        return null;
    }
    
    /**
     * Returns the first port type with that name, checking the roles in order and each role's port
     * types up to its first null slot.
     */
    public CPortType findPortTypeByName(String nm){
        for (int i=0;(i<the_roles.length)&&(the_roles[i]!=null); i++){
            CPortType[] ports = (CPortType[])the_roles[i].getSons();
            for (int j=0;(j<ports.length)&&(ports[j]!=null);j++){
                if (ports[j].getName().compareTo(nm)==0){
                    return ports[j];
                }
            }
        }
        return null;
    }
    
    /**
     * Same search as findPortTypeByName, but the port type's name reference must also equal ref.
     */
    public CPortType findPortTypeByNameAndRef(String nm, int ref){
        for (int i=0;(i<the_roles.length)&&(the_roles[i]!=null); i++){
            CPortType[] ports = (CPortType[])the_roles[i].getSons();
            for (int j=0;(j<ports.length)&&(ports[j]!=null);j++){
                if ((ports[j].getName().compareTo(nm)==0)&&(ports[j].getNameReference()==ref)){
                    return ports[j];
                }
            }
        }
        return null;
    }
    
    /**
     * True only when the array has at least two slots and the first two are both filled.
     */
    public boolean isDefinedBothRoles(){
		if (the_roles.length<2){
			return false;
		}
		if ( (the_roles[0]!=null)&&(the_roles[1]!=null) ){
			return true;
		}
		return false;
    }

	/**
	 * Null role slots are skipped between the prefix and suffix calls; returns 1.
	 */
	public int visitNode(CWsdlVisitor visitor) 
	{
		visitor.visitPrefixPartnerLinkType(this);
		for (int i=0;i<the_roles.length;i++){
			if (the_roles[i]!=null){
			the_roles[i].visitNode(visitor);
		}
		}
		visitor.visitSuffixPartnerLinkType(this);
		return 1;
	}
	public void setDefinedWsdlNsReference(int wsdl_nsref) {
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
	/**
	 * Rebuilds the array one shorter from the non-null roles, in order. It relies on exactly one
	 * slot being null, as removeSon sets just before calling it. For example, roles [A, null]
	 * become [A].
	 */
	public void updateList()
	{
		CRole [] new_roles = new CRole[the_roles.length-1];
		int nuevo = 0;
		for (int viejo=0; viejo<the_roles.length; viejo++){
			if (the_roles[viejo] != null){
				new_roles[nuevo]=the_roles[viejo];
				nuevo++;
			}
		}
		the_roles=new_roles;
	}
	/**
	 * Returns the role's index when a role itself matches; otherwise returns the index reported by
	 * a role's own removeSon, or -1 when nothing matches.
	 */
	public int removeSon(CWSDLObject  son)
	{
		int ret=-1;
		for (int i=0;i<the_roles.length;i++){ 	
			if (the_roles[i] != null){
				if (the_roles[i].isTheSame(son)){
					the_roles[i] = null;
					updateList();
					return i;
				}
				else { 
					ret=the_roles[i].removeSon(son);
					// Any non-negative result from a nested removal means the son was found.
					if (ret>=0)
						return ret;
				}
			}
 		}
 		return -1;
	}
}
