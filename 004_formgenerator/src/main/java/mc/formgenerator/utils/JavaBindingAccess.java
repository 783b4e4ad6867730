/*
 * Wraps calls into the JavaBinding library in static methods, so callers hold an analyser only as
 * a plain Object and handle a single exception type. getAnalyser obtains the analyser for a file
 * name from JBFMap, and that object must then be passed to the serialize, deserialize, null-object
 * and conversion methods, each of which casts it back to Analyser. Every method except
 * getDefaultElementName rethrows JavaBindingAnalyserException as FormgenUtilsException, keeping
 * the original as cause and naming the method in the message.
 */
package mc.formgenerator.utils;

import bull.javabinding.analyser.Analyser;
import bull.javabinding.exception.JavaBindingAnalyserException;
import bull.javabinding.util.JBFMap;
import bull.javabinding.util.ObjectConverter;

import javax.wsdl.Part;

import mc.formgenerator.exception.FormgenUtilsException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * class to make access to JavaBinding project class. 
 * This way all JavaBinding requests are in a same file and JBF requests can be made with Document.
 */
public class JavaBindingAccess {
	
	/**
	 * Delegates to the library's own Util class; the fully qualified name keeps it apart from this
	 * package's Util.
	 */
	public static String getDefaultElementName(String s){
		String result = null;
		
		result = bull.javabinding.util.Util.getDefaultElementName(s);
		
		return result;
	}
	/**
	 * serialize a type name into a document
	 * @param analyser
	 * @param elementName
	 * @return
	 */
	public static Document serializeFromTypeName(Object analyser, String elementName) throws FormgenUtilsException{
		Document result = null;

		try {
			// An object that is not an Analyser fails at this cast with a ClassCastException,
			// which is not caught and so is not wrapped.
			result = ((Analyser)analyser).serializeFromTypeName(elementName);

		} catch (JavaBindingAnalyserException e) {
			throw new FormgenUtilsException("JavaBindingAnalyserException JavaBindingAccess serializeFromTypeName :\n", e);
		}

		return result;
	}
	
	/**
	 * create xml node from a java object
	 * @param analyser
	 * @param o object to print
	 * @return
	 * @throws FormgenUtilsException
	 */
	public static Document serialize(Object analyser, Object o) throws FormgenUtilsException{
		Document result = null;

		try {
			result = ((Analyser)analyser).serialize(o);
		} catch (JavaBindingAnalyserException e) {
			throw new FormgenUtilsException("JavaBindingAnalyserException JavaBindingAccess serialize :\n", e);
		}

		return result;
	}
    
	/**
	 * create analyser
	 * @param filename
	 * @return
	 * @throws FormgenUtilsException
	 */
	public static Object getAnalyser(String filename) throws FormgenUtilsException{
		Object result = null;
	    
		try {
			result = JBFMap.getAnalyser(filename);
		} catch (JavaBindingAnalyserException e) {
			throw new FormgenUtilsException("JavaBindingAnalyserException JavaBindingAccess newAnalyser :\n", e);
		}

		return result;
	}
	
	
	/**
	 * The reverse of serialize: a DOM node goes in and the analyser returns the Java object it
	 * describes.
	 */
	public static Object deserialize(Object analyser, Node n) throws FormgenUtilsException{
		Object result = null;

		try {
			result = ((Analyser) analyser).deserialize(n);
		} catch (JavaBindingAnalyserException e) {
			throw new FormgenUtilsException("JavaBindingAnalyserException JavaBindingAccess deserialize :\n", e);
		}

		return result;
	}
	
	public static Object buildNullObject(Object analyser, String name) throws FormgenUtilsException{
		Object result = null;

		try {
			result = ((Analyser)analyser).buildNullObject(name);
		} catch (JavaBindingAnalyserException e) {
			throw new FormgenUtilsException("JavaBindingAnalyserException JavaBindingAccess buildNullObject :\n", e);
		}

		return result;
	}
	
	/**
	 * Also takes a ClassLoader, which is passed unchanged to ObjectConverter.getAxisObject
	 * together with the analyser and the node.
	 */
	public static Object getAxisObject(ClassLoader cl, Object analyser, Node n) throws FormgenUtilsException{
		Object result = null;
		
		try {
			result = ObjectConverter.getAxisObject(cl, (Analyser)analyser, n);
		} catch (JavaBindingAnalyserException e) {
			throw new FormgenUtilsException("JavaBindingAnalyserException JavaBindingAccess getAxisObject :\n", e);
		}
		
		return result;
	}
	
	/**
	 * Unlike the other wrappers, this one takes an Analyser directly rather than an Object, so
	 * callers must cast before calling.
	 */
	public static Object getJBFObject(Analyser analyser, Part messagePart, Object toBuild) throws FormgenUtilsException{
		Object result = null;
		
		try {
			result = ObjectConverter.getJBFObject(analyser, messagePart, toBuild);
		} catch (JavaBindingAnalyserException e) {
			throw new FormgenUtilsException("JavaBindingAnalyserException JavaBindingAccess getJBFObject :\n", e);
		}
		
		return result;

	}
}
