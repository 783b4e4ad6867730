package org.objectweb.zenflow.wsdl;

import org.objectweb.zenflow.dialogClasses.ObjectList;
import org.objectweb.zenflow.wsdlVisitor.CWsdlVisitor;

/*
**********************************************************************************
* This class basically store, in a array, the different definitions of namespaces
* in a specific element or serve to search if there are some definitions declared
* with some prefixes.<br>
* Also searches in some other elements, maybe in namespace of, specific attributes like<br>. 
* porttype, operation, message etc, etc...
**********************************************************************************
*/
public class CXMLNSDefinitions extends CWSDLObject {
	
	/*
	******************************************
	* Vector to store the definitions.<br>
	* Keys are:<br>
	* 0 -> XML namespaces URI<<br>
	* 1 -> XML namespaces prefix<br>
	* 2-> Reference to an internal element Id in a DOM tree<br>
	******************************************
	*/
	private ObjectList the_definitions = new ObjectList();
	
	/**
	 * isXMLSchemaURI compares exactly against these values, so the trailing slash matters. The
	 * constructor below repeats them as literals.
	 */
	public static final String xmlSchema = "http://www.w3.org/2001/XMLSchema";
	public static final String partnerLinkSchema = "http://schemas.xmlsoap.org/ws/2003/05/partner-link/";
	public static final String wsdlSchema = "http://schemas.xmlsoap.org/wsdl/";
	public static final String addressingSchema = "http://schemas.xmlsoap.org/ws/2003/03/addressing";
	public static final String soapSchema = "http://schemas.xmlsoap.org/wsdl/soap/";
	public static final String bpelSchema_1_1 = "http://schemas.xmlsoap.org/ws/2003/03/business-process/";
	public static final String bpelSchema_2_0 = "http://schemas.xmlsoap.org/ws/2004/03/business-process/";
	public static final String xmlHeaderStart = "<?xml";

	public CXMLNSDefinitions(){ }
	
	/**
	 * Every preset row ends with 1 in column 2. That makes isAlreadyDefined true for them and
	 * keeps isDefinitionsCompleted from reporting them as pending. The last preset has no colon,
	 * so its prefix is stored as "".
	 */
	public CXMLNSDefinitions(boolean default_values){
		
		// Insert definitions for pre-defined prefixes:
		insertDefinition("xmlns:xsd=http://www.w3.org/2001/XMLSchema");
		insertDefinition("xmlns:plnk=http://schemas.xmlsoap.org/ws/2003/05/partner-link/");
		insertDefinition("xmlns:wsd=http://schemas.xmlsoap.org/wsdl/");
		insertDefinition("xmlns:wsa=http://schemas.xmlsoap.org/ws/2003/03/addressing");
		insertDefinition("xmlns:soap=http://schemas.xmlsoap.org/wsdl/soap/");
		insertDefinition("xmlns=http://schemas.xmlsoap.org/ws/2003/03/business-process/");
		// Set flag as completed
		setDefinitionDone("http://www.w3.org/2001/XMLSchema");
		setDefinitionDone("http://schemas.xmlsoap.org/ws/2003/05/partner-link/");
		setDefinitionDone("http://schemas.xmlsoap.org/wsdl/");
		setDefinitionDone("http://schemas.xmlsoap.org/ws/2003/03/addressing");
		setDefinitionDone("http://schemas.xmlsoap.org/wsdl/soap/");
		setDefinitionDone("http://schemas.xmlsoap.org/ws/2003/03/business-process/");
	}
	
	
	/*
	***********************************************
	* Insert a new definition of namespace in this object.<br>
	* It is not significative the reference to the node in the DOM tree.<br>
	* We use just the reference to the XML Element always.<br>
	* If definition is not as standard prefix='url definition', 
	* prefix and url are stored empty.<br>
	* Return the result of inserting the row in the list.
	***********************************************
	*/
	public int insertDefinition(String definition){
		
		// Row layout is {URI, prefix, reference}. A reference of -1 marks a namespace still to be
		// loaded; isDefinitionsCompleted returns the first such row.
		Object[] aux_definition = {null,null,new Integer(-1)};
		int found_one = 0;
		int last_found_one=0;
		int eq_pos;
		
		
		// Find the first '='.		
		for(eq_pos=0;(eq_pos<definition.length())&&(definition.charAt(eq_pos)!='=');eq_pos++){
			if (definition.charAt(eq_pos)==':'){
				found_one=eq_pos;
			}
		}
		
		// With no '=', the end index moves back to the last character. Then the URI becomes "" and
		// the prefix is whatever lies between the colon and that last character. An empty string
		// yields -1 here, and the row keeps null URI and prefix.
		if (eq_pos>=definition.length()) eq_pos--;
		
		// Create NS definition
		if (found_one < eq_pos) {
			// A colon at index 0 counts as no colon. "xmlns=url" stores prefix "" as the default
			// namespace.
			if (found_one > 0) {
				found_one = found_one + 1;
				aux_definition[1] = definition.substring(found_one,eq_pos);
			} else aux_definition[1] = "";
			// Store url in this definition.
			aux_definition[0] = definition.substring(eq_pos+1,definition.length());
		}
			
		// Store namespace in the Vector of namespaces definitions
		return the_definitions.insertRow(aux_definition);
		
	}
	
	/*
	***********************************************
	* Insert a definition of namespace in this object with the 
	* the reference of the WSDL element.
	***********************************************
	*/
	public void insertDefinition(String definition, int wsdl_pos){
		
		// Writes wsdl_pos into the last row, taken to be the row just inserted, replacing the -1
		// set by the one-argument form.
		insertDefinition(definition);
		
		// Store the reference to this namespace like a definition..
		int num_defs = the_definitions.getNumberObjects();
		the_definitions.setValueAt(num_defs - 1, 2, new Integer(wsdl_pos));
		
	}
	
	/*
	***********************************************
	* Insert a definition of namespace in this object with the
	* the reference of the WSDL element.<br>Return the result of 
	* inserting the row in the list.
	***********************************************
	*/
	public int insertDefinition(String nsURI, String prefix, int refElement){
		
		// Insert the object in the list.
		return the_definitions.insertRow(new Object[]{nsURI, prefix, new Integer(refElement)});
		
		
	}
	
	/*
	***********************************************
	* Set a namespace as already defined in the document..
	***********************************************
	*/
	public void setDefinitionDone(String nsURI){
		
		// find nsURI
		int row = the_definitions.findByName(nsURI);
		
		// An unknown URI leaves the list unchanged.
		if (row >= 0)
			// modify to 1 (already defined).
			the_definitions.setValueAt(row,2,new Integer(1));
		
	}
	
	
	public int getNumberDefinitions(){ return the_definitions.getNumberObjects(); }
	
	
	/*
	***********************************************
	* Return the XML namespace URI at this index position
	***********************************************
	*/
	public String getXmlnsUriAt(int index){ return String.valueOf(the_definitions.getValueAt(index,0)); }

	public String getXmlnsPrefixAt(int index){ return String.valueOf(the_definitions.getValueAt(index,1)); }
	
	public int getIdReference(int index){ return ((Integer)the_definitions.getValueAt(index, 2)).intValue(); }

	/*
	***********************************************
	* Find a specific XML namespace URI and return
	* the row value that contains it, or -1 in other case.
	***********************************************
	*/
	public int findXmlnsURI(String xmlns){ return the_definitions.findByName(xmlns); }
	
	
	/*
	***********************************************
	* Find string in a row column.
	* Column = 0 : url, 1: prefix, 2: reference to Id.
	* Find name only one time...... Just the last element that has value name.... 
	***********************************************
	*/
	public int findXmlnsPrefix(String xmlns_name){
		
		return findByNameReverse(xmlns_name,1);
		
	}
	
	/**
	 * Searches from the last row back, so the latest declaration of a prefix wins. Null cells are
	 * skipped, and -1 means not found. Only columns 0 and 1 may be passed, because column 2 holds
	 * Integers and the String cast would throw.
	 */
	private int findByNameReverse(String name, int column) {
		
		int pos = -1;
		String value;
		
		if (the_definitions == null) return -1;
		
		// Reverse...
		for(int i = the_definitions.getNumberObjects() - 1; i >= 0 ; i--)
			if ((value = (String)the_definitions.getValueAt(i, column)) != null){
				if (value.compareTo(name) == 0) return i;
			}
		
		return pos;
	}

 

	public void insertSon(CWSDLObject new_son) {
	
		
		
	}


	/**
	 * This element has no children, so callers must handle the null return.
	 */
	public CWSDLObject[] getSons() {
		
		
		return null;
	}


	public void setSons(CWSDLObject[] new_sons) {
		
		
	
	}

	/*
	***********************************************
	* Retorna true si la definicion ha sido usada..
	* Es decir, ya se encuentra en el árbol..
	* y false si no existe y aun no ha sido cargada..
	***********************************************
	*/
	public boolean isAlreadyDefined(String new_xmlns_url) {
		
		// Any reference of 0 or above counts as defined, including DOM positions stored by
		// insertDefinition(definition, wsdl_pos). Only negative values count as not yet loaded.
		int url_pos = findXmlnsURI(new_xmlns_url);
		
		if (url_pos < 0) return false;
		else{
			int desf = url_pos;
		  Integer is_done = (Integer)the_definitions.getValueAt(desf,2);
		  if (is_done.intValue() >= 0) return true;
		  else return false;
		}
		
		
	}


	/*
	 ***********************************************
	 * Retorna -1 si todas las definiones están completadas
	 * en otro caso, devuelve la posicion de la primera pendiente.
	 ***********************************************
	 */
	public int isDefinitionsCompleted() {
		
		// Only -1 counts as pending. Other negative references are neither pending nor defined.
		for(int i = 0; i < the_definitions.getNumberObjects(); i++)
			if (((Integer)the_definitions.getValueAt(i, 2)).intValue() == -1) return i;
		
		return -1;
		
		
	}

	/*
	 ***********************************************
	 * Incluye una cadena de namespace definitions.
	 * Devolviendo 1 si todo ha ido bien...
	 ***********************************************
	 */
	public int addDefinitions(CXMLNSDefinitions new_defs) {
	
		// Rows are appended as they are, with no check for URIs already present. The result is
		// always 1.
		for(int i = 0; i < new_defs.getNumberDefinitions(); i++)
			the_definitions.insertRow(new_defs.getDefinitionsList().getRowAt(i));
		
		return 1;
	}


	/**
	 * bpelSchema_2_0 is not in this list, so its URI is not treated as a schema URI. A null url
	 * gives false.
	 */
	public static boolean isXMLSchemaURI(String url) {
		
		boolean is_schema = false;
		
		if (url != null)
			if (
					url.equals(xmlSchema) ||
					url.equals(partnerLinkSchema) ||
					url.equals(wsdlSchema) ||
					url.equals(addressingSchema) ||
					url.equals(soapSchema) ||
					url.equals(bpelSchema_1_1)
					)
			is_schema = true;

		return is_schema;
	}


	/**
	 * This method generates a string with the definitions
	 * stored in this object.
	 */
	public String getDefinitionText() {
		
		String definition_text = "";
		definition_text += "*******Global Definitions*******\n";
		// Standard schema URIs are left out. Rows with a null URI print as "null".
		for(int i = 0; i < getNumberDefinitions(); i++)
			if (!isXMLSchemaURI(getXmlnsUriAt(i))){
				definition_text += "web:"+getXmlnsUriAt(i) + " Ref:" + getXmlnsPrefixAt(i) + " Id:" + getIdReference(i) + "\n";
			}
		definition_text += "******************************\n";
		
		return definition_text;
	}


	public ObjectList getDefinitionsList() {
		return the_definitions;
	}

	public void setDefinitionsList(ObjectList defsList) {
		the_definitions = defsList;
	}


	public void copyDefinitions(CXMLNSDefinitions definitions) {

		Object[][] defs;
		
		
		// An empty source leaves the current list untouched. Each row is copied into a new array,
		// but the cell objects are shared.
		if ((defs = definitions.getDefinitionsList().getListObjects()).length > 0){
			// Width comes from row 0, so every row must be no wider than the first or the copy
			// throws.
			Object aux_obj[][] = new Object[defs.length][defs[0].length];
			
			for(int i = 0; i < defs.length; i++)
				for(int j = 0; j < defs[i].length; j++)
					aux_obj[i][j] = defs[i][j];
			
			the_definitions = new ObjectList(aux_obj);
		}
		
		
		
	}
	
	/**
	 * The visitor is not called, and the result is always 1.
	 */
	public int visitNode(CWsdlVisitor visitor){ 
		return 1;
		}


	
}
