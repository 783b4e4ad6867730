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
	 * These fields cache Class objects looked up lazily by isSchemaType; each stays null until its
	 * branch is first reached.
	 */
	static Class strClass = null;
    static Class biClass = null;

    static Class bdClass = null;

    static Class calendarClass = null;

    static Class dateClass = null;

    static Class qnameClass = null;

    static Class timeClass = null;

    static Class uriClass1 = null;

    static Class uriClass2 = null;

    static Class durationClass = null;

    static Class yearMonthClass = null;

    static Class yearClass = null;
    
    static Class monthDayClass = null;
    
    static Class dayClass = null;
    
    static Class monthClass = null;
    
    static Class normalizedStringClass = null;
    
    static Class tokenClass = null;
    
    static Class languageClass = null;
    
    static Class nameClass = null;
    
    static Class NCNameClass = null;
    
    static Class idClass = null;
    
    static Class NMTokenClass = null;
    
    static Class NMTokensClass = null;
    
    static Class unsignedLongClass = null;
    
    static Class unsignedIntClass = null;
    
    static Class unsignedShortClass = null;
    
    static Class unsignedByteClass = null;
    
    static Class nonPositiveIntegerClass = null;
    
    static Class negativeIntegerClass = null;
    
    static Class nonNegativeIntegerClass = null;
    
    static Class positiveIntegerClass = null;

    static Class byteArrayClass = null;
    
    static Class stringArrayClass = null;

    /**
     * A class missing at runtime becomes a NoClassDefFoundError instead of a checked exception, so
     * isSchemaType needs no throws clause; a missing Axis type fails only when the chain reaches
     * it.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Tells whether the given class is one of the Java types mapped to an XML schema type.
     */
    public static boolean isSchemaType(Class type) {
        // A null type throws NullPointerException on the first equals call.
        boolean found = false;

        // The checks run in order and stop at the first match, so classes near the end, such as
        // the Axis types, are loaded only for types that matched nothing earlier. The lazy
        // assignments are not synchronized, but concurrent callers at worst load the same Class
        // twice.
        if (type.equals(strClass == null ? strClass = classForName("java.lang.String") : strClass)) {
            found = true;
        }
        else if (type.equals(biClass == null ? biClass = classForName("java.math.BigInteger") : biClass)) {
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
        else if (type.equals(bdClass == null ? bdClass = classForName("java.math.BigDecimal") : bdClass)) {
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
                .equals(qnameClass == null ? qnameClass = classForName("javax.xml.namespace.QName") : qnameClass)) {
            found = true;
        }
        else if (type.equals(calendarClass == null ? calendarClass = classForName("java.util.Calendar") : calendarClass)) {
            found = true;
        }
        else if (type.equals(uriClass1 == null ? uriClass1 = classForName("java.net.URI") : uriClass1)) {
            found = true;
        }
        else if (type
                .equals(byteArrayClass == null ? byteArrayClass = classForName("[B") : byteArrayClass)) {
            found = true;
        }
        else if (type
                .equals(stringArrayClass == null ? stringArrayClass = classForName("[Ljava.lang.String;") : stringArrayClass)) {
            found = true;
        }
        else if (type
                .equals(unsignedIntClass == null ? unsignedIntClass = classForName("org.apache.axis.types.UnsignedInt") : unsignedIntClass)) {
            found = true;
        }
        else if (type
                .equals(unsignedShortClass == null ? unsignedShortClass = classForName("org.apache.axis.types.UnsignedShort") : unsignedShortClass)) {
            found = true;
        }
        else if (type
                .equals(unsignedByteClass == null ? unsignedByteClass = classForName("org.apache.axis.types.UnsignedByte") : unsignedByteClass)) {
            found = true;
        }
        else if (type
                .equals(unsignedLongClass == null ? unsignedLongClass = classForName("org.apache.axis.types.UnsignedLong") : unsignedLongClass)) {
            found = true;
        }
        else if (type.equals(dateClass == null ? dateClass = classForName("java.util.Date") : dateClass)) {
            found = true;
        }
        else if (type.equals(timeClass == null ? timeClass = classForName("org.apache.axis.types.Time") : timeClass)) {
            found = true;
        }
        else if (type.equals(uriClass2 == null ? uriClass2 = classForName("org.apache.axis.types.URI") : uriClass2)) {
            found = true;
        }
        else if (type
                .equals(durationClass == null ? durationClass = classForName("org.apache.axis.types.Duration") : durationClass)) {
            found = true;
        }
        else if (type
                .equals(yearMonthClass == null ? yearMonthClass = classForName("org.apache.axis.types.YearMonth") : yearMonthClass)) {
            found = true;
        }
        else if (type
                .equals(yearClass == null ? yearClass = classForName("org.apache.axis.types.Year") : yearClass)) {
            found = true;
        }
        else if (type
                .equals(monthDayClass == null ? monthDayClass = classForName("org.apache.axis.types.MonthDay") : monthDayClass)) {
            found = true;
        }
        else if (type
                .equals(dayClass == null ? dayClass = classForName("org.apache.axis.types.Day") : dayClass)) {
            found = true;
        }
        else if (type
                .equals(monthClass == null ? monthClass = classForName("org.apache.axis.types.Month") : monthClass)) {
            found = true;
        }
        else if (type
                .equals(normalizedStringClass == null ? normalizedStringClass = classForName("org.apache.axis.types.NormalizedString") : normalizedStringClass)) {
            found = true;
        }
        else if (type
                .equals(tokenClass == null ? tokenClass = classForName("org.apache.axis.types.Token") : tokenClass)) {
            found = true;
        }
        else if (type
                .equals(languageClass == null ? languageClass = classForName("org.apache.axis.types.Language") : languageClass)) {
            found = true;
        }
        else if (type
                .equals(nameClass == null ? nameClass = classForName("org.apache.axis.types.Name") : nameClass)) {
            found = true;
        }        
        else if (type
                .equals(NCNameClass == null ? NCNameClass = classForName("org.apache.axis.types.NCName") : NCNameClass)) {
            found = true;
        }
        else if (type
                .equals(idClass == null ? idClass = classForName("org.apache.axis.types.Id") : idClass)) {
            found = true;
        }
        else if (type
                .equals(NMTokenClass == null ? NMTokenClass = classForName("org.apache.axis.types.NMToken") : NMTokenClass)) {
            found = true;
        }
        else if (type
                .equals(NMTokensClass == null ? NMTokensClass = classForName("org.apache.axis.types.NMTokens") : NMTokensClass)) {
            found = true;
        }
        else if (type
                .equals(nonPositiveIntegerClass == null ? nonPositiveIntegerClass = classForName("org.apache.axis.types.NonPositiveInteger") : nonPositiveIntegerClass)) {
            found = true;
        }
        else if (type
                .equals(negativeIntegerClass == null ? negativeIntegerClass = classForName("org.apache.axis.types.NegativeInteger") : negativeIntegerClass)) {
            found = true;
        }
        else if (type
                .equals(nonNegativeIntegerClass == null ? nonNegativeIntegerClass = classForName("org.apache.axis.types.NonNegativeInteger") : nonNegativeIntegerClass)) {
            found = true;
        }
        else if (type
                .equals(positiveIntegerClass == null ? positiveIntegerClass = classForName("org.apache.axis.types.PositiveInteger") : positiveIntegerClass)) {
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
