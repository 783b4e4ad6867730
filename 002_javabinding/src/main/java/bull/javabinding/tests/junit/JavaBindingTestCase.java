package bull.javabinding.tests.junit;

import bull.javabinding.analyser.Analyser;
import bull.javabinding.exception.JavaBindingAnalyserException;
import bull.javabinding.exception.JavaBindingTestException;
import bull.javabinding.exception.JavaBindingUtilException;
import bull.javabinding.task.MyProject;
import bull.javabinding.util.Invocation;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Calendar;

import junit.framework.TestCase;

/**
 * Basic implementation for JUnit tests of the JavaBinding library.
 *
 */
public class JavaBindingTestCase extends TestCase {
	
	/**
	 * Directory where schemas for tests are.
	 */
	public String schemasDir;
	
	/**
	 * Analyser used for marshalling and unmarshalling.
	 */
	public Analyser analyser;
	
	/**
	 * Classloader for the test.
	 */	
	public ClassLoader cl;
	
	/**
	 * Package name for binded classes.
	 */
	public String pack;
	
	/**
	 * Constructor for the JavaBindingTestCase with a given name.
	 * 
	 * @param name the name of the JUnit test
	 */
	public JavaBindingTestCase(String name) {
		super(name);
		// The folder the Ant properties name tests_schemas_dir ($BPEL_HOME/javaBinding/tests/schemas),
		// read when the test is constructed.
		schemasDir = new MyProject().getTestsSchemasDir() + File.separator;
		analyser = null;
		cl = null;
		pack = null;
	}
	
	/**
	 * Initialize some variables of the test.
	 * 
	 * @param schemaName name of the schema file to use for generating
	 * binded classes
	 */
	public void init(String schemaName) throws JavaBindingTestException {
		try {
			// The schema path is a plain concatenation, so schemasDir must end with a separator,
			// for example "schemas/" plus "schema1.xsd".
			analyser = new Analyser(schemasDir + schemaName);
			// The package name of the generated classes, which tests use to build names such as
			// pack + ".ObjectFactory".
			pack = analyser.getPack();
		} catch(JavaBindingAnalyserException e) {
			// Keeps the analyser exception as the cause so the original failure stays visible in
			// the test report.
			throw new JavaBindingTestException("bull.javabinding.tests.junit.JavaBindingTestCase.init JavaBindingTestException caught when getting a new analyser", e);
		}
		// Taken only after the analyser was built successfully; getInstance and getClass depend on
		// this loader to find the generated classes.
		cl = analyser.getURLClassLoader();
	}
	
	/**
	 * @return Class[] a table with a single Class for class String
	 */
	public Class[] getStringCl() {
		return Invocation.getStringCl();
	}
	
	/**
	 * @return Class[] a table with a single Class for class int
	 */
	public Class[] getIntCl() {
		return Invocation.getIntCl();
	}
	
	/**
	 * @return Class[] a table with a single Class for class boolean
	 */
	public Class[] getBoolCl() {
		return Invocation.getBoolCl();
	}
	
	/**
	 * @return Class[] a table with a single Class <code>c</code>
	 */
	public Class[] getCl(Class c) {
		return Invocation.getCl(c);
	}
	
	/**
	 * The build* helpers wrap one value as the argument array for a reflective call; they pair
	 * with the matching get*Cl parameter types.
	 */
	public Object[] buildInt(int in) {
		return Invocation.buildInt(in);
	}
	
	public Object[] buildBool(boolean b) {
		return Invocation.buildBool(b);
	}
	
	public Object[] buildObject(Object o) {
		return Invocation.buildObject(o);
	}
	
	/**
	 * Uses the analyser's loader, so this works only after init() has run.
	 */
	public Object getInstance(String s) throws JavaBindingUtilException {
		return Invocation.getInstance(s, cl);
	}
	
	public Object getInstanceFromClass(Class c) throws JavaBindingUtilException {
		return Invocation.getInstanceFromClass(c);
	}
	
	/**
	 * Resolves the class through the test loader, so classes that exist only in the generated
	 * output can be found.
	 */
	public Class getClass(String className) throws JavaBindingUtilException {
		return Invocation.getClass(className, cl);
	}
	
	public Method getMethod(Class objectClass, String metName, Class[] params) throws JavaBindingUtilException {
		return Invocation.getMethod(objectClass, metName, params);
	}
	
	public Object invokeMet(Method met, Object object, Object[] params) throws JavaBindingUtilException {
		return Invocation.invokeMet(met, object, params);
	}
	
	/**
	 * The params and args arrays must match in length and order, as with Method.invoke.
	 */
	public Object invoke(Object object, String metName, Class[] params, Object[] args) throws JavaBindingUtilException {
		return Invocation.invoke(object, metName, params, args);
	}
	
	public Object invoke(Object object, String metName) throws JavaBindingUtilException {
		return Invocation.invoke(object, metName);
	}
	
	public Class getItf(Object o) throws JavaBindingUtilException {
		return Invocation.getItf(o);
	}
	
	/**
	 * The to* helpers turn a boxed result from invoke back into a primitive for assertions.
	 */
	public int toInt(Object o) throws JavaBindingUtilException {
		return Invocation.toInt(o);
	}
	
	public long toLong(Object o) throws JavaBindingUtilException {
		return Invocation.toLong(o);
	}
	
	public float toFloat(Object o) throws JavaBindingUtilException {
		return Invocation.toFloat(o);
	}
	
	public double toDouble(Object o) throws JavaBindingUtilException {
		return Invocation.toDouble(o);
	}
	
	public boolean toBoolean(Object o) throws JavaBindingUtilException {
		return Invocation.toBoolean(o);
	}
	
	public short toShort(Object o) throws JavaBindingUtilException{
		return Invocation.toShort(o);
	}
	
	public byte toByte(Object o) throws JavaBindingUtilException{
		return Invocation.toByte(o);
	}
	
	public String getDateTimeFromCalendar(Calendar cal) {
		return Invocation.getDateTimeFromCalendar(cal);
	}
    
	public String getDateFromCalendar(Calendar cal) {
		return Invocation.getDateFromCalendar(cal);
	}
    
	public String getTimeFromCalendar(Calendar cal) {
		return Invocation.getTimeFromCalendar(cal);
	}
}
