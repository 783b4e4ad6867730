package bull.javabinding.analyser;

import bull.javabinding.exception.JavaBindingAnalyserException;
import bull.javabinding.exception.JavaBindingUtilException;
import bull.javabinding.task.MyProject;
import bull.javabinding.util.Invocation;
import bull.javabinding.util.Printer;
import bull.javabinding.util.Util;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Random;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** 
 * An analyser allows to compile schema files.
 * Analyser compiles source with <code> JAXB tool</code> and initialize a <code> URLClassLoader </code> with the compiled classes</br></br>
 * 
 * */
public class Analyser {

	private int nb = 0;
	private int max = 10000; //Number max of random generated number 
	private int myNb = 0;

	private String jbf_dir = null;
	private String build_dir = null;
	private String classes_dir = null;

	private boolean debug = true; // If true print the log operation 

	private MyProject mp = null; // The MyProject that allow to use JAXB
	private String sep = File.separator; // System specific file separator

	private URLClassLoader classLoader = null; // The URLClassLoader

	public JAXBContext jc = null; // The JAXBContext
	
	private String pack = null; //The package with src files
	
	private String mode = "JAXRPC";

	/**
	 * Create an analyser parsing the schema specified with the schemaFile attribute.
	 * 
	 * @param schemaFile the schema to analyse
	 * @throws JavaBindingAnalyserException if any exception is thrown during the operation
	 */
	public Analyser(String schemaFile) throws JavaBindingAnalyserException {
		// The constructor does all the work: compiling the schema, building the class loader and
		// creating the JAXBContext.
		init(schemaFile);
	}

	/**
	 * Initialize the Analyser by compiling the file pass like parameter
	 * 
	 * @param schemaFile the schema to analyse
	 * @throws JavaBindingAnalyserException if any exception is thrown during the operation
	 */
	public void init(String schemaFile) throws JavaBindingAnalyserException {
		mp = new MyProject();
		jbf_dir = mp.getJavaBindingPath() + sep;
		build_dir = jbf_dir + "build" + sep;
		classes_dir = build_dir + "classes" + sep;
		// classes_dir must be set before getNb, because the free-number check looks for
		// classes_dir plus the candidate.
		myNb = getNb();
		print("schemaFile = " + schemaFile);
		//Parse the schema
		compile(schemaFile);
		//Create the JAXBContext using the URLClassLoader
		try {
			// pack and classLoader are only set by compile, so this call must come after it; the
			// context is built from the package of generated classes loaded through the new
			// loader.
			jc = JAXBContext.newInstance(pack, classLoader);
		} catch (JAXBException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.Analyser.<constructor> JAXBException caught when creating JAXBContext", e);
		}
	}

	/**
	 * Return a random integer number whose classes directory doesn't exist yet
	 * 
	 * @return a random integer 
	 */
	public synchronized int getNb() {
		// The loop tries at most max random picks; if every pick already has a directory, nb keeps
		// the value from the previous call (0 on the first), so an existing directory may be
		// reused.
		boolean find = true;
		for (int i=0 ; find && i<max ; i++) {
			// Candidates lie in 0..max-1, so at most 10000 distinct directories can exist under
			// classes_dir.
			int candidate = new Random().nextInt(max);
			if (!(new File(classes_dir + candidate).exists())) {
				nb = candidate;
				find = false;
			}
		}
		return nb;
	}

	/**
	 * Set the JAXRPC mode that will be use by default to compile the source schema
	 * 
	 * @param mode the name of the mode
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * Return the JAXRPC mode that will be use by default to compile the source schema
	 * 
	 * @return the name of the mode
	 */
	public String getMode() {
		return this.mode;
	}

	/**
	 * Delete the temp directory where we put the generated files by JAXRPC
	 */
	public void delete() {
		// Removes the per-instance directory named after myNb; jc and classLoader still refer to
		// classes from it afterwards.
		mp.deleteDir(new Integer(myNb).toString());
	}

	/**
	 * Do a system.out.println with the parameter if the debug property is true
	 * 
	 * @param s the string to print
	 */
	private void print(String s) {
		if (debug) {
			System.out.println(s);
		}
	}
	
	/**
	 * Builds the URLClassLoader allowing to use the classes compiled by JAXRPC
	 * 
	 * @throws JavaBindingAnalyserException if any exception is thrown during the operation
	 */
	private void buildClassLoader() throws JavaBindingAnalyserException {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		// The URL points at the directory classes_dir/myNb/, the same number passed to mp.compile,
		// so the loader only sees this instance's generated classes.
		String urlString = Util.getFileDeclaration() + classes_dir + myNb + sep;
		URL url = null;
		try {
			url = new URL(urlString);
		} catch (MalformedURLException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.Analyser.getURLClassLoader MalformedURLException caught when building url with dir : " + urlString, e);
		}
		// The context class loader is the parent, so classes it can load take precedence over the
		// generated ones.
		classLoader = new URLClassLoader(new URL[]{url}, cl);
	}
	
	/**
	 * Return the package containing the classes compiled for the last analysed schema
	 * 
	 * @return the package name
	 */
	public String getPack() {
		return pack;
	}
	
	/**
	 * Compile the schema specified by the schemaFile attribute
	 * 
	 * @param schemaFile the schema file to compile
	 * @throws JavaBindingAnalyserException if any exception is thrown during the operation
	 */
	private void compile(String schemaFile) throws JavaBindingAnalyserException {
		// The returned package name is kept in pack and used later to build class names and the
		// ObjectFactory name.
		pack = mp.compile(new Integer(myNb).toString(), schemaFile, getMode());
		// The loader is rebuilt after every compile, so it always matches the latest pack.
		buildClassLoader();
	}

	/**
	 * Return the URLClassLoader containing the classes compiled by JAXRPC
	 * 
	 * @return the classLoader
	 */
	public URLClassLoader getURLClassLoader() {
		return classLoader;
	}

	/**
	 * Serialize an object not instantiate compiled from the schema by creating null element and without filling values in the corresponding <code>org.w3c.dom.Document</code>
	 * 
	 * @param typeName the type name of the element to serialize  
	 * @return an org.w3c.dom.Document containing the serialized element with null values 
	 * @throws JavaBindingAnalyserException if any exception is thrown during the operation
	 */
	public Document serializeFromTypeName(String typeName) throws JavaBindingAnalyserException {
		Marshaller ma;
		Document d = null;
		try {
			ma = this.jc.createMarshaller();
			ma.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			d = Util.getNewDocument();
			// The object is marshalled with every field filled by buildNullObject; removeValues
			// then strips the values so only the element structure remains.
			ma.marshal(this.buildNullObject(typeName), d);
			Util.removeValues(d);
		} catch (JAXBException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.Analyser.serialize JAXBException caught when serializing", e);
		} catch (JavaBindingUtilException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.Analyser.serialize JavaBindingUtilException caught when serializing", e);
		}
		return d;
	}

	/**
	 * Serialize an object instantiate compiled from the schema to an org.w3c.dom.Document
	 * 
	 * @param o the object to serialize  
	 * @return an <code>org.w3c.dom.Document</code> containing the serialized element 
	 * @throws JavaBindingAnalyserException if any exception is thrown during the operation
	 */
	public Document serialize(Object o) throws JavaBindingAnalyserException {
		Marshaller ma;
		Document d = null;
		try {
			ma = this.jc.createMarshaller();
			ma.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			ma.marshal(o, d);
		} catch (JAXBException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.Analyser.serialize JAXBException caught when serializing", e);
		} catch (ParserConfigurationException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.Analyser.serialize ParserConfigurationException caught when serializing", e);
		}
		return d;
	}

	/**
	 * Deserialize the <code> org.w3c.dom.Node n </code> to an object compiled from the schema
	 * 
	 * @param n the <code>org.w3c.dom.Node</code> to deserialize 
	 * @return an <code>Object</code> associated to the <code>Node</code> 
	 * @throws JavaBindingAnalyserException if any exception is thrown during the operation
	 */
	public Object deserialize(Node n) throws JavaBindingAnalyserException  {
		Unmarshaller um = null;
		try {
			um = this.jc.createUnmarshaller();
			// The node is printed to text and parsed again rather than unmarshalled directly from
			// the DOM.
			StringReader sr = new StringReader(Printer.getNodeAsString(n));
			return um.unmarshal(new InputSource(sr));
		} catch (JAXBException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.Analyser.deserialize JAXBException caught when deserializing", e);
		} catch (JavaBindingUtilException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.Analyser.deserialize JavaBindingUtilException caught when deserializing", e);
		}
 	}

	/**
	 * Build and return a new Object of type typeName where the values are null
	 * 
	 * @param typeName the type name of the object to create
	 * @return the new object not filled
	 * @throws JavaBindingAnalyserException if any exception is thrown during the operation
	 * */
	public Object buildNullObject(String typeName) throws JavaBindingAnalyserException {
		Object ret = null;

		try {
			//We build the object
			String className = pack + "." + typeName.substring(0, 1).toUpperCase()
				+ ((typeName.length()>1) ? typeName.substring(1) : "");
			//->ObjectFactory
			Object of = Invocation.getInstance(pack + ".ObjectFactory", getURLClassLoader());
			//->Class
			Class cl = Invocation.getClass(className, getURLClassLoader());
			//->newInstance with the new Object as parameter
			ret = Invocation.invoke(of, "newInstance", Invocation.getCl(Class.class), Invocation.buildObject(cl));
			// Nested complex fields are filled recursively; a field whose type is already being
			// filled higher up is left null.
			fillNullObject(ret);
		} catch (JavaBindingUtilException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.Analyser.buildNullObject JavaBindingUtilException caught when building a new instance of " + typeName, e);
		}

		return ret;
	}


	/**
	 * Build and return a new XSD Type like 
	 * e.g.: You give "xsd:string" as input, it will return the new String()
	 *
	 * @param typeName 
	 * @return the new object not filled
	 */
	public Object buildSimpleType(String typeName) {
		Object o = null;
		// Drops everything up to the first colon, so "xsd:string" becomes "string"; a name without
		// a colon stays as it is, because indexOf returns -1.
		typeName = typeName.substring(typeName.indexOf(":") + 1);
		o = Util.getSimpleType(typeName);
		return o;
	}
	
	/**
	 * Fill the <code> Object o </code> with default elements
	 * 
	 * @param o
	 * @throws JavaBindingAnalyserException if any exception is thrown during the operation
	 * */
	public void fillNullObject(Object o) throws JavaBindingAnalyserException {
		fillNullObject(o, new Vector());
	}

	// filling holds the classes of the objects being filled higher up in this call
	private void fillNullObject(Object o, Vector filling) throws JavaBindingAnalyserException {
		Vector setMethods = Invocation.getSetMethods(o);
		filling.add(o.getClass());
		try {
			Object co = null;
			int i;
			Method m = null;
			Class paramTypes[] = null;
			Class paramType = null;
			for (i=0 ; i<setMethods.size() ; i++) {
				m = (Method)setMethods.get(i);
				paramTypes = m.getParameterTypes();
				// Setter methods are assumed to take at least one parameter; only the first
				// parameter type is used.
				paramType = paramTypes[0];
				// A non-null result means the parameter is a generated complex type; unless its
				// type is already being filled, it is set on o and then filled in turn. Anything
				// else is treated as an XSD simple type.
				co = Invocation.buildComplexType(paramType, pack, getURLClassLoader());
				if (co != null) {
					if (!filling.contains(co.getClass())) {
						Invocation.invoke(o, m.getName(), Invocation.getCl(paramType), Invocation.buildObject(co));
						fillNullObject(co, filling);
					}
				} else {
					Invocation.initializeXSDType(o, m);
				}
			}
		} catch (JavaBindingUtilException e) {
			throw new JavaBindingAnalyserException("bull.javabinding.analyser.Analyser.fillNullObject JavaBindingUtilException caught when filling an object of type " + o.getClass(), e);
		} finally {
			filling.remove(o.getClass());
		}
	}
}
