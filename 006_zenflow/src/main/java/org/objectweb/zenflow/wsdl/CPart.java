/*
 * Leaf that stores a type name and a type reference. insertSon ignores its argument, getSons
 * returns null, and visiting calls only the part prefix and then the suffix.
 */
package org.objectweb.zenflow.wsdl;

import org.objectweb.zenflow.wsdlVisitor.CWsdlVisitor;

public class CPart extends CWSDLObject {
    String type;
    int type_reference;
    
    public void insertSon(CWSDLObject obj){
    }//fin de insertSon
    
	public CWSDLObject[] getSons() 
	{
		return null;
	}

	public void setSons(CWSDLObject[] objects) 
	{
	}

	public String getType() {
		return type;
	}
	public int getTypeReference() {
		return type_reference;
	}
	public void setType(String t) {
		type=t;
	}
	public void setTypeReference(int typ_ref) {
		type_reference=typ_ref;
	}

	public int visitNode(CWsdlVisitor visitor) 
	{
		visitor.visitPrefixPart(this);
		visitor.visitSuffixPart(this);
		return 1;
	}
}
