package bull.javabinding.util;

import bull.javabinding.analyser.Analyser;
import bull.javabinding.exception.JavaBindingAnalyserException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.wsdl.Part;

import org.apache.axis.types.Time;
import org.w3c.dom.Node;

/**
 * This class is reponsible to make translation between JBF-like objects (jb) and AXIS-like objects (ja).
 * 
 *
 */
public class ObjectConverter
{		
	
	
	/**
	* Create the JBF object corresponding to the type or element specified by the parameter 
	* 
	*/
	public static Object getJBFObject (Analyser analyser, Part p, Object jaxrpcObject)
	throws JavaBindingAnalyserException
	{
	
		String typeLocalName=null, elementLocalName=null;
	
		// A WSDL part may declare a type or an element; either name may be null.
		if (p.getTypeName()!=null)
			typeLocalName= p.getTypeName().getLocalPart();
		if (p.getElementName()!=null)
			elementLocalName = p.getElementName().getLocalPart();
	
		return getJBFObject (analyser, typeLocalName, elementLocalName, jaxrpcObject);
	
	} // getJBFObject
	
	public static Object getJBFObject (Analyser analyser, String typeLocalName, String elementLocalName, Object jaxrpcObject)
	throws JavaBindingAnalyserException
	{
	    Object res=null;
	    String name = null;
	    
		// A type name takes priority and is mapped to its default element name; otherwise the
		// element name is used as it is.
		if (typeLocalName!=null)
		{
			name= Util.getDefaultElementName (typeLocalName);
		}
		else
		{
			name = elementLocalName;
		}
	
		// get a new instance of the right element
		Object jb = analyser.buildNullObject (name);	
			
		// The JBF object comes from the Analyser; its nested complex values are filled in place
		// rather than replaced.
		fillObject (jb, jaxrpcObject, "AXIS_TO_JBF");
			
		return jb;
	
	}// getJBFObject
	
	
	public static void fillObject (Object dest, Object source, String inputString) 
	throws JavaBindingAnalyserException
	{
	
		Class c= dest.getClass();
		Class sourceClass=source.getClass();
		Method[] wsdlMethods = c.getMethods();
					
		for (int i=0; i < wsdlMethods.length; i++)
		{
	
			Method m = wsdlMethods[i];
			String mName=m.getName();
			
			// Each public getter or is-method with a matching setter is copied from source into
			// dest.
			if (!mName.startsWith("get")&&!mName.startsWith("is"))
				continue;
			
			Method setter = Util.getSetMethod (wsdlMethods, mName);
			
			if (setter!=null) {
					
				try {
					
					// find the getter type, as well as the corresponding method 
					Object sourceValue =null;
					Class returnType= m.getReturnType();
					try {
		  				// The source getter must have the same name and no parameters; if source
		  				// lacks it, the whole source object is used as the value.
		  				sourceValue= sourceClass.getMethod (m.getName(), (Class[]) null).invoke(source, (Object[]) null);
					} catch (NoSuchMethodException e){
						sourceValue=source;
					} // try catch
		  			 
		    	     // Schema and simple types are passed straight to the setter; a missing complex
		    	     // value is set as null, and any other is copied recursively.
		    	     if (Util.isSchemaType(returnType))
		  			 {
		  			 			// set right type -- native type, or xsd simple type classes
		  						setter.invoke (dest, toSetterType (sourceValue, setter.getParameterTypes()[0]));
		  			} 
		    	    else if (sourceValue==null)
		    	    {
		    	    	setter.invoke (dest, new Object[] {null});
		    	    }
		    	    else
		    	    {
		    				// complex type: fill it recursively
		   			if (inputString.equals("JBF_TO_AXIS"))
					{
						// create a new instance of the Axis Object 
						Object axis = returnType.newInstance ();	  
						// Going to Axis, a new instance of the getter's return type is set first
						// and then filled, so that type needs a public no-arg constructor.
						setter.invoke (dest, axis); 
			
						// fill this object
						fillObject (axis, sourceValue, inputString);
					}
					else  // AXIS_TO_JBF
					{
						// Going to JBF, the nested object already present in dest is filled; if
						// that getter returns null, the recursion throws NullPointerException.
						Object param = m.invoke(dest, (Object[]) null);
						fillObject (param, sourceValue, inputString);	  	  
							
					} // else
		  			} // else
		           	
				} // try fill object
				catch (InvocationTargetException e)
				{ 
					throw new JavaBindingAnalyserException ("InvocationTargetException ObjectConverter fillObject :\n", e);
				}
				catch (IllegalAccessException e)
				{
					throw new JavaBindingAnalyserException ("IllegalAccessException ObjectConverter fillObject :\n", e);
				}
				catch (IllegalArgumentException e)
				{
					throw new JavaBindingAnalyserException ("IllegalArgumentException ObjectConverter fillObject :\n", e);
				}
				catch(InstantiationException e)
				{
					throw new JavaBindingAnalyserException ("InstantiationException ObjectConverter fillObject :\n", e);
				}//catch
			} //if: setter!=null
		}// for each method of the object	
	}//fillObject
	
	/**
	 * The binding keeps an xsd:date and an xsd:time in a Calendar, as an xsd:dateTime; Axis gives
	 * them as a Date and a Time. A value of one side is turned into the type of the other's setter.
	 */
	private static Object toSetterType (Object value, Class type)
	{
		if (value instanceof Calendar && type.equals (Date.class))
		{
			// the calendar's day, at midnight of the zone in which Axis writes a Date
			Calendar c = (Calendar) value;
			return new GregorianCalendar (c.get (Calendar.YEAR), c.get (Calendar.MONTH), c.get (Calendar.DAY_OF_MONTH)).getTime();
		}
		if (value instanceof Calendar && type.equals (Time.class))
			return new Time ((Calendar) value);
		if (value instanceof Date && type.equals (Calendar.class))
		{
			Calendar c = new GregorianCalendar();
			c.setTime ((Date) value);
			return c;
		}
		if (value instanceof Time && type.equals (Calendar.class))
			return ((Time) value).getAsCalendar();
		return value;
	}//toSetterType
	
	public static Object convertJBFObjectToAxisObject (ClassLoader cl, Object jbfObject, Class axisElementClass) 
	throws JavaBindingAnalyserException
	{
	
		Object res = null;
		Object jaxrpcObject=null;
		// get the concrete class
		Class cc;
		try {
			// Loads the class by name through cl, so the instance comes from that loader, not from
			// the one that loaded axisElementClass.
			cc = cl.loadClass(axisElementClass.getName());
			jaxrpcObject=  cc.newInstance();
			// fill this object
			fillObject(jaxrpcObject, jbfObject, "JBF_TO_AXIS");
			return jaxrpcObject;
		} catch (ClassNotFoundException e) {
			throw new JavaBindingAnalyserException ("ClassNotFoundException Util convertJBFObjectToAxisObject :\n", e);
		} catch (InstantiationException e) {
			throw new JavaBindingAnalyserException ("InstantiationException Util convertJBFObjectToAxisObject :\n", e);
		} catch (IllegalAccessException e) {
			throw new JavaBindingAnalyserException ("IllegalAccessException Util convertJBFObjectToAxisObject :\n", e);
		}// catch
		
	}//convertJBFObjectToAxisObject
	
	
	public static Object getAxisObject (ClassLoader cl, Analyser analyser, Node node)
	throws JavaBindingAnalyserException
	{
		
		Object res =null;
	
		try {
			// get the jbf object
			Object jbf  = analyser.deserialize (node);
			
			// then, get the corresponding axis type
			Class cls	    = jbf.getClass();
			Class primaryInterface = (Class) cls.getMethod ("getPrimaryInterface", (Class[]) null).invoke (jbf, (Object[]) null);
			// get the interfaces
			Object jaxrpcObject=null;
			// get the axis xmlSchema Element
			Class elmentClass=null;
			try
			{
				// The Element interface is looked up by name, so a missing JAXB API becomes a
				// JavaBindingAnalyserException.
				elmentClass =Class.forName("javax.xml.bind.Element");
			}
			catch (ClassNotFoundException e)
			{
				throw new JavaBindingAnalyserException ("ClassNotFoundException Util getAxisObject :\n", e);
			} // catch
			Class  axisElementClass=null;
			Class[] interfaces      = primaryInterface.getInterfaces();
			Class interfaceClass   = null;	
			// A primary interface with no superinterfaces is an intermediate object; schema types
			// give null.
			if (interfaces.length==0)// Intermediate object
			{
				interfaceClass     = primaryInterface;
				if (Util.isSchemaType(interfaceClass)) return null;
				res = convertJBFObjectToAxisObject (cl, jbf, interfaceClass);
			}
			else 
			if (interfaces.length==1 && 
				interfaces[0].equals(elmentClass))// DocumentLiteral Object Case
			{
				interfaceClass     = primaryInterface; 
				Method m=null;
				Method[] methods = interfaceClass.getDeclaredMethods();	
					// The first declared method whose name starts with "get" is taken; the order
					// of getDeclaredMethods is unspecified, and with none m stays null and the
					// invoke throws NullPointerException.
					for (int i=0; i<methods.length && m==null; i++)
					{
						if (methods[i].getName().startsWith("get"))
							m =methods[i];
					}//for
	
				// get the axis object
				Class elementClass= m.getReturnType();
				res = m.invoke(jbf, (Object[]) null);
			} // else
			else if (interfaces.length== 2 )// Complexe Object Case
			{
				// With two superinterfaces, the one that is not Element names the Axis class to
				// build.
				for (int i =0; i< interfaces.length && axisElementClass==null;i++)
				{
					Class itf =interfaces[i];
					if (!(itf.getName().equals(elmentClass.getName())))
					{
						axisElementClass=itf;
					}
				}// for each interface
				// convert the parent object
				
				res = convertJBFObjectToAxisObject (cl, jbf, axisElementClass); 
			}
			else
			{
			 // Any other number of superinterfaces is refused.
			 throw new JavaBindingAnalyserException ("The PrimaryInterface extends too much classes :\n", new Exception());
			}
		} catch (NoSuchMethodException e) {
			throw new JavaBindingAnalyserException ("NoSuchMethodException Util getAxisObject :\n", e);	
		} catch (InvocationTargetException e) {
			throw new JavaBindingAnalyserException ("InvocationTargetException Util getAxisObject :\n", e);
		} catch (IllegalAccessException e) {
			throw new JavaBindingAnalyserException ("IllegalAccessException Util getAxisObject :\n", e);
		}// catch
								
		
		return res;
	
	}//getAxisObject	
					
}
