/*
 * Static helpers that parse a {namespace}localPart string into a QName and locate the web
 * application's WEB-INF/lib directory and its jbf subdirectory. getJBFDir builds on getLibDir,
 * which finds the path by reflection on the context class loader and wraps reflection and URI
 * errors in FormgenUtilsException.
 */
package mc.formgenerator.utils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.xml.namespace.QName;

import mc.formgenerator.exception.FormgenUtilsException;

/**
 *
 * Utils static methods
 */
public class Util {
    
    // parses a "{namespace}localPart" string
    public static QName getQNameFromString(String st){
        QName result = null;
        // Assumes a leading { and a }: {urn:x}Foo gives namespace urn:x and local part Foo, while
        // a string without } makes substring(1, -1) throw.
        int index = st.indexOf("}");

        String ns = st.substring(1, index);
        String localPart = st.substring(index + 1);
        
        result = new QName(ns, localPart);
        
        return result;
    }
	
	// returns the Java Binding Framework directory into the java.io.File format
	public static File getJBFDir() throws FormgenUtilsException {
		File jbfFile = null;
		String jbfPath="";
	    
		File lib = getLibDir();
		jbfPath = lib.getAbsolutePath() + "/jbf";
	    jbfFile = new File(jbfPath);
	    
		return jbfFile;
	}
	
	// returns the lib directory into the java.io.File format,
	// derived from the first URL of the context classloader
	public static File getLibDir() throws FormgenUtilsException {
		File lib = null;
		
		try {
		    ClassLoader current = Thread.currentThread().getContextClassLoader();
	
			Class cl = current.getClass();
			// getURLs is looked up reflectively, so any loader class with a public no-argument
			// getURLs works; any other loader raises NoSuchMethodException.
			Method getURLs = cl.getMethod("getURLs", (Class[]) null);
			URL[] urls = (URL[]) getURLs.invoke(current, (Object[]) null);
	
			String dir = urls[0].toString();
			String webInf = "WEB-INF/";
			int webInfLength = webInf.length();
	
			// For file:/app/WEB-INF/classes/ the cut keeps file:/app/WEB-INF/, and appending lib/
			// gives file:/app/WEB-INF/lib/.
			dir = dir.substring(0,
					webInfLength
							+ dir.lastIndexOf(webInf + "classes"))
					+ "lib/";
			lib = new File(new URI(dir));
		}
		catch (NoSuchMethodException e) {
			throw new FormgenUtilsException(
				"NoSuchMethodException caught in WebCl.getJBFDir : " + e, e);
		}
		catch (IllegalAccessException e) {
			throw new FormgenUtilsException(
				"IllegalAccessException caught in WebCl.getJBFDir : " + e, e);
		}
		catch (InvocationTargetException e) {
			throw new FormgenUtilsException(
				"InvocationTargetException caught in WebCl.getJBFDir : " + e, e);
		}
		catch (URISyntaxException e) {
			throw new FormgenUtilsException(
				"URISyntaxException caught in WebCl.getJBFDir : " + e, e);
		}
		
		return lib;
	}
}
