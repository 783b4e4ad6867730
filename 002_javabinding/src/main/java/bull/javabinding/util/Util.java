package bull.javabinding.util;

import bull.javabinding.exception.JavaBindingUtilException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.axis.types.URI;
import org.apache.axis.wsdl.toJava.Utils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 
 * Utility class.
 * 
 */
public class Util {

    /**
     * 
     * Method used to get the file protocol prefix of the current OS.
     * @return String - the Windows prefix on Windows platforms, the Linux prefix otherwise
     */
    public static String getFileDeclaration() {
        String name = JavaBindingConstants.LINUXPREFIXFILE;
        String currentOS = System.getProperty("os.name");
        // os.name is lowercased so that "Windows 10" and "windows" both match; any other OS,
        // including macOS, gets the Linux prefix.
        currentOS = currentOS.toLowerCase();
        int indexOfWindows = currentOS.indexOf("windows");
        if (indexOfWindows != -1) {
            name = JavaBindingConstants.WINDOWSPREFIXFILE;
        }
        return name;
    }
    
	/**
	 * 
     * Method used to get a document from a xml file.
	 * 
	 * @param xmlFile the PATH to the xmlFile
	 * @return Document
	 * @throws JavaBindingUtilException if a ParserConfigurationException, SAXException or IOException is caught
	 */
	public static Document getDocument(String xmlFile) throws JavaBindingUtilException {
        Document document = null;
        try {
	    	DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    	// external entities are not resolved
	    	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    	// Both entity features must be set before newDocumentBuilder, since the builder takes
	    	// the factory's settings when it is created; a parser that does not know a feature
	    	// throws ParserConfigurationException, which is wrapped below.
	    	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        DocumentBuilder builder = factory.newDocumentBuilder();
	        // parse(String) treats the argument as a URI, so a plain relative path resolves
	        // against the working directory and a path with spaces or other special characters may
	        // fail as an IOException.
	        document = builder.parse(xmlFile);
    } catch (ParserConfigurationException pce) {
        throw new JavaBindingUtilException("bull.javabinding.util.Util.getDocument ParserConfigurationException caught when creating creating document from xmlFile : " + xmlFile, pce);
    } catch (IOException ie) {
        throw new JavaBindingUtilException("bull.javabinding.util.Util.getDocument IOException caught when creating creating document from xmlFile : " + xmlFile, ie);
    } catch (SAXException se) {
        throw new JavaBindingUtilException("bull.javabinding.util.Util.getDocument SAXException caught when creating creating document from xmlFile : " + xmlFile, se);
    }
    return document;
	}

	/**
	 * 
	 * 
	 * Utility method to convert a namespace into a package name. 
	 * 
	 * @param namespace the namespace to convert
	 * @return package name
	 */
	public static String getPackageFromNamespace(String namespace) {
		return Utils.makePackageName(namespace);
	}

	/**
	 * 
	 * Method used to build the default element name of an operation name
	 * by appending the "DefaultElement" suffix.
	 * 
	 * @param operationName
	 * @return operationName followed by "DefaultElement"
	 */
	public static String getDefaultElementName(String operationName) {
		return operationName + "DefaultElement";
	}
	
    /**
     * Tells whether the given class is one of the Java types mapped to an XML schema type.
     */
    public static boolean isSchemaType(Class type) {
        // A null type throws NullPointerException on the first equals call.
        boolean found = false;

        // The checks run in order and stop at the first match, so classes near the end, such as
        // the Axis types, are loaded only for types that matched nothing earlier.
        if (type.equals(String.class)) {
            found = true;
        }
        else if (type.equals(BigInteger.class)) {
            found = true;
        }
        else if (type.equals(int.class)) {
            found = true;
        }
        else if (type.equals(long.class)) {
            found = true;
        }
        else if (type.equals(short.class)) {
            found = true;
        }
        else if (type.equals(BigDecimal.class)) {
            found = true;
        }
        else if (type.equals(float.class)) {
            found = true;
        }
        else if (type.equals(double.class)) {
            found = true;
        }
        else if (type.equals(boolean.class)) {
            found = true;
        }
        else if (type.equals(byte.class)) {
            found = true;
        }
        else if (type
                .equals(QName.class)) {
            found = true;
        }
        else if (type.equals(java.util.Calendar.class)) {
            found = true;
        }
        else if (type.equals(java.net.URI.class)) {
            found = true;
        }
        else if (type
                .equals(byte[].class)) {
            found = true;
        }
        else if (type
                .equals(String[].class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.UnsignedInt.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.UnsignedShort.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.UnsignedByte.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.UnsignedLong.class)) {
            found = true;
        }
        else if (type.equals(java.util.Date.class)) {
            found = true;
        }
        else if (type.equals(org.apache.axis.types.Time.class)) {
            found = true;
        }
        else if (type.equals(URI.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.Duration.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.YearMonth.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.Year.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.MonthDay.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.Day.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.Month.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.NormalizedString.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.Token.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.Language.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.Name.class)) {
            found = true;
        }        
        else if (type
                .equals(org.apache.axis.types.NCName.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.Id.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.NMToken.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.NMTokens.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.NonPositiveInteger.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.NegativeInteger.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.NonNegativeInteger.class)) {
            found = true;
        }
        else if (type
                .equals(org.apache.axis.types.PositiveInteger.class)) {
            found = true;
        }
        return found;

    }

    /**
     * Returns a default value object for an XML schema simple type name, or null if the name is unknown.
     */
	public static Object getSimpleType(String typeName) {
		Object typeObject = null;
		
		// Numeric types default to -1 so that a generated value is not mistaken for a real zero.
		// For example "int" gives Integer -1, "decimal" gives BigDecimal -1 and "unsignedLong"
		// gives BigInteger -1, even where -1 lies outside the schema type's range.
		String defaultMinus1 = "-1";
		String defaultQName = "";
		// A single calendar holding the current time is created per call; dateTime, date and time
		// all return that same instance.
		GregorianCalendar defaultCalendar = new GregorianCalendar();
		
		// Names are matched case-sensitively, so "base64Binary" matches only that exact spelling,
		// and a null typeName throws NullPointerException.
		if (typeName.equals("string")) 
			typeObject = new String();
		else if (typeName.equals("integer")) 
			typeObject = new BigInteger(defaultMinus1);
		else if (typeName.equals("int")) 
			typeObject = new java.lang.Integer(defaultMinus1);
		else if (typeName.equals("long")) 
			typeObject = new java.lang.Long(defaultMinus1);
		else if (typeName.equals("short")) 
			typeObject = new java.lang.Short(defaultMinus1);
		else if (typeName.equals("decimal")) 
			typeObject = new BigDecimal(defaultMinus1);
		else if (typeName.equals("float")) 
			typeObject = new java.lang.Float(defaultMinus1);
		else if (typeName.equals("double")) 
			typeObject = new java.lang.Double(defaultMinus1);
		else if (typeName.equals("boolean")) 
			typeObject = new java.lang.Boolean(true);
		else if (typeName.equals("byte")) 
			typeObject = new java.lang.Byte(defaultMinus1);
		else if (typeName.equals("QName"))
			typeObject = new QName(defaultQName);
		else if (typeName.equals("dateTime")) 
			typeObject = defaultCalendar;
		else if (typeName.equals("base64Binary")) 
			typeObject = new byte[0];
		else if (typeName.equals("hexBinary")) 
			typeObject = new byte[0];
		else if (typeName.equals("anySimpleType")) 
			typeObject = new String();
		
		// The second chain runs only when the first found nothing, so a name is never matched
		// twice.
		if (typeObject == null) {
		
				// Each unsigned type maps to the next wider signed Java type: unsignedInt to Long,
				// unsignedShort to Integer and unsignedByte to Short.
				if (typeName.equals("unsignedInt"))
					typeObject = new java.lang.Long(defaultMinus1);
				else if (typeName.equals("unsignedShort"))
					typeObject = (new java.lang.Integer(defaultMinus1));
				else if (typeName.equals("unsignedByte"))
					typeObject = (new java.lang.Short(defaultMinus1));
				else if (typeName.equals("unsignedLong"))
					typeObject = (new java.math.BigInteger(defaultMinus1));
				else if (typeName.equals("date")) 
					typeObject = defaultCalendar;
				else if (typeName.equals("time")) 
					typeObject = defaultCalendar;
				else if  (typeName.equals("anyURI")) 
					typeObject = (new URI());
				else if (typeName.equals("duration")) 
					typeObject = new String();
				else if (typeName.equals("gYearMonth")) 
					typeObject = new String();
				else if (typeName.equals("gYear")) 
					typeObject = new String();
				else if (typeName.equals("gMonthDay")) 
					typeObject = new String();
				else if (typeName.equals("gDay")) 
					typeObject = new String();
				else if (typeName.equals("gMonth")) 
					typeObject = new String();
				else if (typeName.equals("normalizedString")) 
					typeObject = new String();
				else if (typeName.equals("token")) 
					typeObject = new String();
				else if (typeName.equals("language")) 
					typeObject = new String();
				else if (typeName.equals("Name")) 
					typeObject = new String();
				else if (typeName.equals("NCName")) 
					typeObject = new String();
				else if (typeName.equals("ID")) 
					typeObject = new String();
				else if (typeName.equals("NMTOKEN")) 
					typeObject = new String();
				else if (typeName.equals("NMTOKENS")) 
					typeObject = new String[0];
				else if (typeName.equals("nonPositiveInteger")) 
					typeObject = new BigInteger(defaultMinus1);
				else if (typeName.equals("negativeInteger")) 
					typeObject = new BigInteger(defaultMinus1);
				else if (typeName.equals("nonNegativeInteger")) 
					typeObject = new BigInteger(defaultMinus1);
				else if (typeName.equals("positiveInteger")) 
					typeObject = new BigInteger(defaultMinus1);
		}
	    
		// Returns null for any name not listed.
		return typeObject;
	}
	
	/**
	 * 
	 * Get a new empty DOM Document
	 * 
	 * @return Document - a new empty document
	 * @throws JavaBindingUtilException if a ParserConfigurationException is caught
	 */
	public static Document getNewDocument() throws JavaBindingUtilException {
		Document document = null;
		DocumentBuilderFactory factory;
		DocumentBuilder builder;
		try {
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();			
			document = builder.newDocument();
		} catch (ParserConfigurationException pce) {
			throw new JavaBindingUtilException("bull.javabinding.util.Util.getNewDocument ParserConfigurationException :\n", pce);
		}
		return document;
	}
	
	/**
	 * 
	 * Get set method associated with a propertyName
	 * 
	 * @param setMethods - Method[] of setMethods
	 * @param propertyName - a propertyName
	 * @return method - the set method associated with the propertyName
	 */
	public static Method getSetMethod(Method[] setMethods, String propertyName) {
		Method setMethod = null;
		// The prefix length assumes getter-style names: "getName" gives "setName" and "isActive"
		// gives "setActive". A name shorter than the prefix throws
		// StringIndexOutOfBoundsException.
		int prefixIndex = 3;
		if (propertyName.startsWith("is")) {
			prefixIndex = 2; 
		}
		String setMethodName = "set" + propertyName.substring(prefixIndex);
	    // The loop stops at the first method with a matching name, so with overloaded setters the
	    // one earlier in the array wins; null means no match.
	    for (int i = 0; i < setMethods.length && setMethod == null; i++) {
	    	if (setMethods[i].getName().equals(setMethodName)) {
	    		setMethod = setMethods[i];
	    	}
	    }
		return setMethod;
	}
	
	/**
	 * 
	 * Method used to remove all values of node and its children.
	 * The values are replaced by "".
	 * 
	 * @param node a node
	 */
	public static void removeValues(Node node) {
		NodeList nodeList = node.getChildNodes();
		// getChildNodes is live, but setting values does not add or remove nodes, so the indexes
		// stay valid.
		for ( int i = 0 ; i < nodeList.getLength() ; i++ ) {
			Node childNode = nodeList.item(i);
			// setNodeValue has no effect on element nodes, so only text-like children are actually
			// cleared; the recursion then reaches nested content.
			childNode.setNodeValue("");
			removeValues(childNode);
		}
	}
}
