package bull.javabinding.util;

import java.io.File;

/**
 * Hold static final Strings, used through the project.
 * 
 *
 */

public interface JavaBindingConstants
{
	public static final String  JAXRPC="JAXRPC";
	//      For Windows
	public static final String WINDOWSPREFIXFILE=(new StringBuffer().append("file:").append(File.separator)).toString();               
	//      For Unix and derivated system other than windows    
	public static final String LINUXPREFIXFILE=(new StringBuffer().append("file:").append(File.separator).append(File.separator)).toString();            
	
	public static final String  XMLSCHEMA                   = "http://www.w3.org/2001/XMLSchema";
	public static final String DEFAULT_ELEMENT_SUFFIX="DefaultElement";
	public static final String JBF_XSD_NS="jbf_xsd_ns";


}
