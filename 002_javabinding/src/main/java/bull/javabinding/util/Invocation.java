package bull.javabinding.util;

import bull.javabinding.exception.JavaBindingUtilException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

/**
 *
 * This class gives some method to perfom some operations.
 *
 * You can use this class to call a method by reflection, invoke methods by reflection (just the "pure" reflection ...), instantiate an object, but also to get some particulars informations on the object (package, number and type of parameter ..).
 *
 */

public class Invocation
{

	// Methods for building dynamic classes, methods, etc ...
	
	public static Class[] getStringCl () 
	{
		// Returns a one-element parameter-type array for a method taking a single String, suited
		// to getMethod.
		return new Class[] {String.class};
	
	} // getStringCl
	
	public static Class[] getIntCl ()
	{
		return new Class [] {Integer.TYPE};
	
	} // getIntCl
	
	public static Class[] getBoolCl ()
	{
		return new Class [] {Boolean.TYPE};
	
	} // getBoolCl
	
	public static Class[] getCl (Class cl) {
	
		return new Class [] {cl};
	
	} // getCl
	
	/**
	 * Boxes the int into a one-element argument array for Method.invoke.
	 */
	public static Object[] buildInt (int value) {
	
		return new Object [] {new Integer (value)};
	
	} // buildInt
	
	public static Object[] buildBool (boolean value) {
	
		return new Object[] {new Boolean(value)};
	
	} // buildBool
	
	public static Object[] buildObject (Object obj) {
	
		return new Object[] {obj};
	
	} // buildObject


	// the Reflection methods used 

	public static Object getInstance (String name, ClassLoader cl) 
	throws JavaBindingUtilException
	{
		Object res=null;
		
		try
		{
			// Initializes the class before instantiating, so static initializers run here and
			// their errors are not among the checked exceptions caught below.
			Class cc = Class.forName (name, true, cl);
			// Needs an accessible no-arg constructor; an abstract class or interface gives
			// InstantiationException.
			res= cc.newInstance();
		}
		catch (ClassNotFoundException e)
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.getInstance ClassNotFoundException caught when getting new instance for class : " + name, e);	
		}
		catch (IllegalAccessException e)
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.getInstance IllegalAccessException caught when getting new instance for class : " + name, e);
		}
		catch (InstantiationException e)		
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.getInstance InstantiationException caught when getting new instance for class : " + name, e);
		}

		return res;
		
	} // getInstance
	
	public static Object getInstanceFromClass (Class c) 
	throws JavaBindingUtilException
	{
		Object res=null;
		
		try
		{
			res= c.newInstance();
		}
		catch (IllegalAccessException e)
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.getInstanceFromClass IllegalAccessException caught when getting new instance for class : " + c, e);
		}
		catch (InstantiationException e)		
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.getInstanceFromClass InstantiationException caught when getting new instance for class : " + c, e);
		}
		
		return res;
		
	} // getInstanceFromClass
	
	public static Class getClass (String className, ClassLoader parent) 
	throws JavaBindingUtilException
	{
		Class res=null;
		
		try
		{
			res=Class.forName(className,true,parent);			
		
		} // try
		catch (ClassNotFoundException cnfe)
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.getClass ClassNotFoundException caught when getting class with name : " + className, cnfe);
		} // catch
	
		return res; 
	} // getClass
	
	public static Method getMethod (Class c, String s, Class[] sc) 
	throws JavaBindingUtilException
	{
		Method m = null;
	
		try
		{ 
				// Only public methods, inherited ones included, are found; a null sc matches a
				// method with no parameters.
				m=c.getMethod (s, sc);
		}
		catch(NoSuchMethodException e)
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.getMethod NoSuchMethodException caught when getting method with name : " + s + " from class : " + c, e);
		}
	
		return m;
	
	} // getMethod
	
	public static Object invokeMet (Method m, Object obj, Object[] oArray) 
	throws JavaBindingUtilException
	{
		Object res=null;
		
		try
		{
			// A null obj is accepted only for static methods; a null oArray means no arguments.
			res= m.invoke(obj, oArray);
		} // try
		catch (InvocationTargetException e)
		{
			// The exception thrown by the invoked method itself arrives here wrapped in
			// InvocationTargetException.
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.invokeMet InvocationTargetException caught when invoking method : "+ m, e);		
		} //catch
		catch (IllegalAccessException f)
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.invokeMet IllegalAccessException caught when invoking method : " +m, f);
		} // catch
	
		return res;
	
	} // invokeMet
	
	public static Object invoke (Object obj, String s, Class[] sc, Object[] oArray) 
	throws JavaBindingUtilException
	{
		Object res=null;
		Method m;
		
		// Looks up on the runtime class of obj, so a null obj throws NullPointerException before
		// any lookup.
		m= getMethod (obj.getClass(), s, sc);
	
		res= invokeMet (m, obj, oArray);
	
		return res;
	
	} // invoke
	
	public static Object invoke (Object obj, String s) 
	throws JavaBindingUtilException
	{

		// Null types and null arguments select and call the public no-arg method named s.
		return (invoke (obj, s, null, null));
	
	} // invoke
	
	public static Class getItf (Object obj) 
	throws JavaBindingUtilException
	{
		Object res=null;
		// The target must have a public no-arg getPrimaryInterface returning a Class, or the cast
		// fails.
		res =invoke (obj, "getPrimaryInterface", null , null);	
		return ((Class) res);
	
	} // getItf
	
	public static int toInt (Object obj)
	throws JavaBindingUtilException
	{
		int res=-1;
		
		if ( obj instanceof Integer)
		{
			res=((Integer) obj).intValue();
		} 
		else
		{
			// Only an exact Integer is accepted, with no widening from Short or Byte; a null obj
			// throws NullPointerException while building this message.
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.toInt Exception caught when converting object : " + obj + " of Class " +obj.getClass() + " to an int", new Exception ());
		}
		
		return res;
	
	} // toInt
	
	public static long toLong (Object obj)
	throws JavaBindingUtilException
	{

		long res=-1;
	
		if (obj instanceof Long)
		{
		   res=((Long) obj).longValue();
		}
		else
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.toLong Exception caught when converting object : " + obj + " of Class " +obj.getClass() + " to a long", new Exception ());
		}
	
		return res;
	
	} // toLong
	
	public static float toFloat (Object obj)
	throws JavaBindingUtilException
	{
		float res=-1;
	
		if (obj instanceof Float)
		{
		   res=((Float) obj).floatValue();
		}
		else
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.toLong Exception caught when converting object : " + obj + " of Class " +obj.getClass() + " to a float", new Exception ());
		}
	
		return res;
	
	} // toFloat
	
	public static double toDouble (Object obj)
	throws JavaBindingUtilException
	{
		double res=-1;
	
		if (obj instanceof Double)
		{
		   res=((Double) obj).doubleValue();
		}
		else
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.toLong Exception caught when converting object : " + obj + " of Class " +obj.getClass() + " to a double", new Exception ());
		}
	
		return res;
	
	} // toDouble
	
	public static boolean toBoolean (Object obj)
	throws JavaBindingUtilException
	{
		boolean res;
	
		if (obj instanceof Boolean)
		{
		   res=((Boolean) obj).booleanValue();
		}
		else
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.toLong Exception caught when converting object : " + obj + " of Class " +obj.getClass() + " to a boolean", new Exception ()); 
		}
	
		return res;
	
	} // toBoolean
	
	public static short toShort (Object obj)
	throws JavaBindingUtilException
	{
		int res=-1;
	
		if (obj instanceof Short)
		{
		   // Widened to int and narrowed back on return, so the value is unchanged.
		   res=((Short) obj).shortValue();
		}
		else
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.toLong Exception caught when converting object : " + obj + " of Class " +obj.getClass() + " to a short", new Exception ());
		}
	
		return (short) res;
	
	} // toShort
	
	public static byte toByte (Object obj)
	throws JavaBindingUtilException
	{
		int res=-1;
	
		if (obj instanceof Byte)
		{
		   res=((Byte) obj).byteValue();
		}
		else
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.toLong Exception caught when converting object : " + obj + " of Class " +obj.getClass() + " to a byte", new Exception ());
		}
	
		return (byte) res;
	
	} // toByte

	// utility methods to format Calendar values

	public static String getDateTimeFromCalendar (Calendar c)
	{
		String res="";
	
		// Fields are taken in UTC and zero-padded, so 5 March 2004 09:07:03.045 UTC gives
		// "2004-03-05T09:07:03.045+00:00".
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.setTime(c.getTime());
		res += pad(utc.get(Calendar.YEAR), 4) + "-";
		// Calendar.MONTH counts from 0, so January needs the +1.
		res += pad(utc.get(Calendar.MONTH)+1, 2) + "-";
		res += pad(utc.get(Calendar.DAY_OF_MONTH), 2) + "T";
		res += pad(utc.get(Calendar.HOUR_OF_DAY), 2) + ":";
		res += pad(utc.get(Calendar.MINUTE), 2) + ":";
		res += pad(utc.get(Calendar.SECOND), 2) + ".";
		res += pad(utc.get(Calendar.MILLISECOND), 3);
		/* YYYY-MM-DDThh:mm:ss.msmsms */
	
		// then, the timezone ....
		res += "+00:00";
	
		return res;
	
	} // getDateTimeFromCalendar

	private static String pad (int value, int width)
	{
		String s = String.valueOf(value);
		while (s.length() < width)
		{
			s = "0" + s;
		}
		return s;
	} // pad
	
	public static String getDateFromCalendar (Calendar c)
	{
		String res="";
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.setTime(c.getTime());
	
		res += pad(utc.get(Calendar.YEAR), 4) + "-";
		res += pad(utc.get(Calendar.MONTH)+1, 2) + "-";
		res += pad(utc.get(Calendar.DAY_OF_MONTH), 2);
		/* YYYY-MM-DD */
	
		// then, the timezone ....
		res += "+00:00";
	
		return res;
	
	} // getDateFromCalendar
	
	public static String getTimeFromCalendar (Calendar c)
	{
		String res="";
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.setTime(c.getTime());
	
		res += pad(utc.get(Calendar.HOUR_OF_DAY), 2) + ":";
		res += pad(utc.get(Calendar.MINUTE), 2) + ":";
		res += pad(utc.get(Calendar.SECOND), 2) + ".";
		res += pad(utc.get(Calendar.MILLISECOND), 3);
		/* hh:mm:ss.msmsms */
	
		// then, the timezone ....
		res += "+00:00";
	
		return res;
	
	} // getTimeFromCalendar


	/* 
	* Utility method to get all "set" methods provided by an Object 
	* (public, returning void, with exactly one parameter)
	*/
	public static Vector getSetMethods (Object o)
	{
		Vector res = new Vector();
		Method mm;
		Class c= o.getClass();
		Method[] methods = c.getMethods();
		for (int i=0; i < methods.length; i++)
		{
			mm =methods[i];
				String name= mm.getName();
				// Matching is by name prefix only, so a method named "settle" with one parameter
				// and a void return also qualifies.
				if (name.startsWith ("set"))
				{
						if (mm.getReturnType().equals(Void.TYPE))
						{
								Class[] paramTypes = mm.getParameterTypes();
								if (paramTypes.length==1) 
								{
										res.addElement(mm);
								} // if
						} // if
				} // if
		} // for

		return res;

	} // getSetMethods

	/**
	 * Calls the no-arg create<SimpleName> method of packageName.ObjectFactory; for a.b.Foo that is
	 * createFoo.
	 */
	public static Object buildComplexType (Class c, String packageName, ClassLoader cl)
	{
		Object res=null;
		try
		{
			String className = packageName + ".ObjectFactory";
		
			// first, get the object factory
			Object objectFactory = getInstance (className, cl);	
		
			String originalName = c.getName();
			// lastIndexOf returns -1 for a class with no package, so the whole name is kept.
			String methodName = "create" + originalName.substring (originalName.lastIndexOf(".")+1); 
		
			// getDeclaredMethod sees only methods declared on the factory class itself, not
			// inherited ones.
			res = objectFactory.getClass().getDeclaredMethod (methodName, (Class[]) null).invoke (objectFactory, (Object[]) null);
			
		}
		catch (Exception e)
		{
			// failures leave the result null
		} // catch
		
		return res;
		
	} // buildComplexType
	

	/*
	* Perfom the initialization of a XSD type through the given setter:
	* primitives get a default wrapper value, a calendar the library's default one
	* (Util.getSimpleType), other types a new instance
	*/
	public static void initializeXSDType (Object obj, Method m)
	throws JavaBindingUtilException
	{
	
		// m must take at least one parameter; only the first is looked at.
		Class c= m.getParameterTypes()[0];
	   		
		if (c.isPrimitive())
		{
			initPrimitive (obj, m, c);	
		} // if
		else if (c.equals (Calendar.class)) // xsd:dateTime, date and time
		{
			invokeWithOneParam (obj, m, Util.getSimpleType ("dateTime"));
		} // else if
		else	
		{
			initOtherXSD (obj, m, c);
		} // else
	
	} // initializeXSDType
	
	public static void invokeWithOneParam (Object obj, Method m, Object value)
	throws JavaBindingUtilException
	{
		
		try
		{
			Object[] objs = buildObject (value);
			m.invoke (obj, objs);
		}
		catch (InvocationTargetException e)
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.invokeWithOneParam InvocationTargetException caught when invoking method : "+ m + " with parameter " + value, e);		
		} //catch
		catch (IllegalAccessException f)
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.invokeWithOneParam IllegalAccessException caught when invoking method : " +m  + " with parameter " + value, f);
		} // catch
		
	} // invokeWithOneParam	
	
	
	/**
	 * Invokes the setter with a default wrapper value for the primitive type c.
	 */
	public static void initPrimitive(Object obj, Method m, Class c) throws JavaBindingUtilException {
		Object wrapper = null;
		 	
		// Booleans default to true and chars to 'a'; other numeric types default to zero.
		if (c.equals (Integer.TYPE)) //int
			wrapper = new Integer ("0");
		else if (c.equals (Short.TYPE)) // short
			wrapper = new Short ("0");
		else if (c.equals (Boolean.TYPE)) // boolean
			wrapper = new Boolean("true");
		else if (c.equals (Byte.TYPE)) // byte
			wrapper = new Byte ("0");
		else if (c.equals (Long.TYPE)) // long
			wrapper = new Long  ("0");
		else if (c.equals (Double.TYPE)) // double
			wrapper = new Double ("0");
		else if (c.equals (Float.TYPE)) // float
			wrapper = new Float ("0.0");
		else if (c.equals (Character.TYPE)) // char
			wrapper = new Character ('a');
	
		// For a primitive type not listed above the wrapper stays null, and invoking a primitive
		// setter with null fails.
		invokeWithOneParam (obj, m, wrapper); 
	}

	/**
	 * Invokes the setter with a new instance of c, built with the no-arg
	 * constructor or, failing that, with a String constructor given "0".
	 */
	public static void initOtherXSD(Object obj, Method m, Class c)
		throws JavaBindingUtilException {
		
		Object instance = null;
		Constructor constructor = null;
		

		// first, try with no args
		try
		{
			// A null type array selects the public no-arg constructor.
			constructor =c.getConstructor((Class[]) null);
			// if it works (ie no Exception) 
			// get a new instance
			instance = c.newInstance();
		}
		catch (NoSuchMethodException e)
		{
			// no constructor with no args, try with a String constructor
			try
			{
				 constructor = c.getConstructor (new Class[] {String.class});
						 
				// get the instance here 
				instance = constructor.newInstance (new Object[] {"0"});  
						 
			}
			catch (Exception f)
			{
				// The NoSuchMethodException from the no-arg lookup is chained, not f, the failure
				// of the String constructor.
				throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.initOtherXSD Exception caught when building a new instance of class : " + c, e);
			} // catch
		} 
		catch (IllegalAccessException e)
		{
			throw new JavaBindingUtilException("bull.javabinding.util.Invocation.initOtherXSD IllegalAccessException caught when building a new instance of class : " + c, e);
		}
		catch (InstantiationException e)
		{
			throw new JavaBindingUtilException ("bull.javabinding.util.Invocation.initOtherXSD InstantiationException caught when building a new instance of class : " + c, e);
		} // catch
		
			// invoke the right method
		invokeWithOneParam (obj, m, instance);
	}

}
