package bull.javabinding.analyser;

import bull.javabinding.exception.JavaBindingAnalyserException;
import bull.javabinding.exception.JavaBindingUtilException;
import bull.javabinding.util.Printer;
import bull.javabinding.util.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import org.apache.axis.wsdl.toJava.Utils;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SchemaGenerator {
	
	//The WSDL file definitions' targetNamespace attribute
	private String wsdlTargetNamespace = null;
	//The schema definitions' targetNamespace attribute
	private String targetNamespace;
	//Vector containing all the attributes of definitions like xmlnsTns="xmlns:toto"
	private Vector xmlns = null;
	
	/**
	 * Create a new SchemaGenerator instance.
	 * */
	public SchemaGenerator() {
		this.xmlns = new Vector();
	}
	
	/**
	 * Generate a Node from a xsd file and return the package name
	 * 
	 * @param newSchemaFile the path of the new schema file to generate 
	 * @param desc the description to parse
	 * 
	 * @throws JavaBindingAnalyserException if any exception is thrown during the operation
	 * */
	public String generate(File newSchemaFile, String desc) throws JavaBindingAnalyserException {
		Document d = null;
		try {
			//We get the Document of the desc and its first element
			d = Util.getDocument(desc);
			// Searching starts at the document's first child and continues through its siblings,
			// so a schema placed after other top-level nodes is still found.
			Node first = d.getFirstChild();
			Element e = getSchema(first);
			// With no schema in the description, an empty one is built using the WSDL
			// targetNamespace.
			if(e == null) {
			    e = buildEmptySchema();
			}
			//We set the targetNamespace attribute on the "schema" node
			e = setTargetNamespaceAndXmlns(e);
			// We get the package name
			String pack = getPackage();
			//We add a "default" element for each simpletype
			e = addDefaultElements(e);
			//We add a "default" element for each complextype
			e = addDefaultElementsForComplexTypes(e);
			//We write the schema in a file
			writeNewSchemasInFile(e, newSchemaFile);
			// The package name comes from the targetNamespace set before the default elements are
			// added.
			return pack;
		} catch (JavaBindingUtilException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.SchemaGenerator.generate JavaBindingUtilException caught when building document from file : " + desc, e);
		}
	}
	
	/**
	 * Return the schema (xsd) of the whole desc
	 * 
	 * @param n the first node of the desc
	 * 
	 * @return the schema
	 */
	private Element getSchema(Node n) {
		Element e = null;
		//We found the schema
		if (n.getNodeName().endsWith("schema")) {
			e = (Element)n.cloneNode(true);
		//We found it's a WSDL
		} else if (n.getNodeName().endsWith("definitions")) {
			NamedNodeMap nnm = n.getAttributes();
			Node item = nnm.getNamedItem("targetNamespace");
			if (item != null) {
				this.wsdlTargetNamespace = item.getNodeValue();
			}
			item = null;
			for (int i=0 ; i<nnm.getLength() ; i++) {
				item = nnm.item(i);
				if (item.getNodeName().startsWith("xmlns:")) {
					xmlns.addElement(item);
				}
			}
		}
		if ((e == null)) {
			NodeList nl = n.getChildNodes();
			for (int i=0 ; i<nl.getLength() && e==null ; i++) {
				e = getSchema(nl.item(i));
			}
		}
		//If whe didn't find in the child, we check the next one
		if ((e == null) && (n.getNextSibling() != null)) {
			// Sibling search is recursive, so every following sibling adds one stack frame.
			e = getSchema(n.getNextSibling());
		}
		return e;
	}
	
	/**
	 * Build an empty schema 
	 * 
	 * @return an empty schema
	 * 
	 * @throws JavaBindingAnalyserException 
	 */
	private Element buildEmptySchema() throws JavaBindingAnalyserException {
		JavaBindingUtilException JBASchex = null;
		Element e = null;
		Document d = null;
		try {
			d = Util.getNewDocument();
		} catch (JavaBindingUtilException e1) {
			JBASchex = e1;
		}
		if(JBASchex != null) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.SchemaGenerator.buildEmptySchema JavaBindingUtilException : \n",JBASchex);
		}
		e = d.createElementNS("http://www.w3.org/2001/XMLSchema","schema");
		// If the WSDL had no targetNamespace this is set to null; setTargetNamespaceAndXmlns then
		// finds the attribute already present.
		e.setAttribute("targetNamespace", this.wsdlTargetNamespace);
		e.setAttribute("xmlns", "http://www.w3.org/2001/XMLSchema");
		return e;
	}
	
	/**
	 * Set the attribute targetNamespace of e to desc's targetNamespace and add to e all the attribute xmlns:* of desc
	 * 
	 * @param s the schema to set the attributes
	 * 
	 * @return s the schema with the good attributes
	 * @throws JavaBindingAnalyserException 
	 */
	private Element setTargetNamespaceAndXmlns(Element s) throws JavaBindingAnalyserException {
		String x = "targetNamespace";
		// A targetNamespace on the schema takes precedence over the WSDL one; with neither,
		// generation fails because no package name can be derived.
		if (s.hasAttribute(x)) {
			this.targetNamespace = s.getAttribute(x);
		} else if (this.wsdlTargetNamespace != null) {
			this.targetNamespace = this.wsdlTargetNamespace;
			s.setAttribute("targetNamespace", this.targetNamespace);
		} else {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.SchemaGenerator.getTargetNamespace schema has no targetNamespace attribute", null);
		}
		// An unprefixed schema without a default namespace is given XMLSchema as its default, so
		// its unprefixed references resolve to XSD types.
		if((s.getPrefix() == null) && (s.getAttributeNode("xmlns") == null)) {
		    s.setAttribute("xmlns", "http://www.w3.org/2001/XMLSchema");
		}
		Document d = s.getOwnerDocument();
		Node n;
		Attr attr;
		for (int i=0 ; i<this.xmlns.size() ; i++) {
			n = (Node)this.xmlns.get(i);
			// Prefixes the schema already declares are kept; only missing WSDL prefixes are copied
			// over.
			if (s.getAttributeNode(n.getNodeName()) == null) {
				attr = d.createAttribute(n.getNodeName());
				attr.setNodeValue(n.getNodeValue());
				s.setAttributeNode(attr);
			}
		}
		return s;
	}
	
	/**
	 * Return the package name using the targetNamespace
	 * */
	private String getPackage() {
		// The targetNamespace is turned into a Java package name in the same way the Axis
		// WSDL-to-Java tool does.
		return Utils.makePackageName(this.targetNamespace);
	}

	/**
	 * Write the node e in a file
	 * */
	private void writeNewSchemasInFile(Node e, File file) {
		//We write the new schema in the file newSchemaFile
		FileWriter fw;
		try {
			fw = new FileWriter(file);
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(Printer.getNodeAsString(e));
			//destroy the output stream
			bw.close();
			fw.close();
		} catch (IOException e1) {
			// Write errors are only printed; generate still returns the package name.
			e1.printStackTrace();
		} catch (JavaBindingUtilException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Create an Element in the Node e for each DataType define in xmlschema.xsd
	 * 
	 * @param e the given node
	 * 
	 * @return e with the new element
	 */
	private Element addDefaultElements(Element e) {
		Document d = e.getOwnerDocument();
		// One global element is added for each XSD built-in type listed, named by
		// Util.getDefaultElementName, so each type can be marshalled on its own.
		e = createXSDElement(d, "string", e);
		e = createXSDElement(d, "integer", e);
		e = createXSDElement(d, "int", e);
		e = createXSDElement(d, "long", e);
		e = createXSDElement(d, "short", e);
		e = createXSDElement(d, "decimal", e);
		e = createXSDElement(d, "float", e);
		e = createXSDElement(d, "double", e);
		e = createXSDElement(d, "boolean", e);
		e = createXSDElement(d, "byte", e);
		e = createXSDElement(d, "unsignedInt", e);
		e = createXSDElement(d, "unsignedShort", e);
		e = createXSDElement(d, "unsignedByte", e);
		e = createXSDElement(d, "QName", e);
		e = createXSDElement(d, "dateTime", e);
		e = createXSDElement(d, "date", e);
		e = createXSDElement(d, "time", e);
		e = createXSDElement(d, "anyURI", e);
		e = createXSDElement(d, "base64Binary", e);
		e = createXSDElement(d, "hexBinary", e);
		e = createXSDElement(d, "anySimpleType", e);
		e = createXSDElement(d, "duration", e);
		e = createXSDElement(d, "gYearMonth", e);
		e = createXSDElement(d, "gYear", e);
		e = createXSDElement(d, "gMonthDay", e);
		e = createXSDElement(d, "gDay", e);
		e = createXSDElement(d, "gMonth", e);
		e = createXSDElement(d, "normalizedString", e);
		e = createXSDElement(d, "token", e);
		e = createXSDElement(d, "language", e);
		e = createXSDElement(d, "Name", e);
		e = createXSDElement(d, "NCName", e);
		e = createXSDElement(d, "ID", e);
		e = createXSDElement(d, "NMTOKEN", e);
		e = createXSDElement(d, "NMTOKENS", e);
		e = createXSDElement(d, "nonPositiveInteger", e);
		e = createXSDElement(d, "negativeInteger", e);
		e = createXSDElement(d, "nonNegativeInteger", e);
		e = createXSDElement(d, "unsignedLong", e);
		e = createXSDElement(d, "positiveInteger", e);
		

		return e;
	}
	
	/**
	 * Create an Element using all the Complex Types define in the schema of the given Node e
	 * 
	 * @param e the given node
	 * 
	 * @return e with the new element
	 * @see addDefaultElements
	 */
	private Element addDefaultElementsForComplexTypes(Element e) {
		Document d = e.getOwnerDocument();
		String s = null;
		Vector ct = getComplexTypes(e);
		for (int i=0 ; i<ct.size() ; i++) {
			s = (String)ct.get(i);
			e = createElement(d, s, e);
		}
		return e;
	}
	
	/**
	 * Create an XSD Element of the given type and append it to socket
	 * 
	 * @param doc the parent document
	 * @param type the data type of the element 
	 * @param socket the node where the data will be put into
	 * 
	 * @return the socket holding the new element
	 */
	private Element createXSDElement(Document doc, String type, Element socket) {
		Element xsdElement = doc.createElementNS("http://www.w3.org/2001/XMLSchema", "element");
		xsdElement.setAttribute("name", Util.getDefaultElementName(type));
		// A dedicated jbf_xsd_ns prefix bound to XMLSchema keeps the type reference valid whatever
		// prefix the source schema uses.
		xsdElement.setAttribute("type", "jbf_xsd_ns:" + type);
		xsdElement.setAttribute("xmlns:jbf_xsd_ns", "http://www.w3.org/2001/XMLSchema");
		xsdElement.setPrefix("jbf_xsd_ns");
		socket.appendChild(xsdElement);
		return socket;
	}
	
	/**
	 * Create an Element of type typeName, append it to socket and return socket
	 * */
	private Element createElement(Document d, String typeName, Element socket) {
		Element e = d.createElementNS("http://www.w3.org/2001/XMLSchema", "element");
		e.setAttribute("name", Util.getDefaultElementName(typeName));
		// The ctTns prefix is bound to the schema's targetNamespace so the reference resolves to
		// the complex type defined in this schema.
		e.setAttribute("type", "ctTns:" + typeName);
		e.setAttribute("xmlns:ctTns", this.targetNamespace);
		e.setAttribute("xmlns:jbf_xsd_ns", "http://www.w3.org/2001/XMLSchema");
		e.setPrefix("jbf_xsd_ns");
		socket.appendChild(e);
		return socket;
	}
	
	/**
	 * Return all the name of the complexTypes of a Node in a Vector
	 * 
	 * @param n a Node (usually it's the "schema" Node, but it doesn't care).
	 * 
	 * @return A vector full of all the complexTypes
	 * */
	private Vector getComplexTypes(Element n) {
		Vector v = new Vector();
		v = fillCt(v, n);
		return v;
	}
	
	/**
	 * Return all the name of the complexTypes of a Node in a Vector
	 * 
	 * @param v a vector containing the complexType
	 * @param n a Node (usually it's the "schema" Node, but it doesn't care).
	 * 
	 * @return A vector full of all the complexTypes
	 * */
	private Vector fillCt(Vector v, Node n) {
		// Every named complexType at any depth is collected, including nested ones; anonymous
		// complex types are skipped.
		if (n.getNodeName().endsWith("complexType")) {
			//We get the name of the complex type
			Node name = n.getAttributes().getNamedItem("name");
			String ctName = null;
			if (name != null) {
				ctName = name.getNodeValue();
			}
			if (ctName != null) {
				v.addElement(ctName);
			}
		}
		
		for (Node tmp = n.getFirstChild() ; tmp != null ; tmp = tmp.getNextSibling()) {
			v = fillCt(v, tmp);
		}
		
		return v;
	}
}
