package bull.javabinding.tests.junit;

import junit.framework.TestSuite;

/**
 * Suite for launching JavaBinding tests.
 */
public class JavaBindingTestSuite extends TestSuite {

	/**
	 * Each field caches one loaded test class so every class is looked up by name once.
	 */
	static Class exampleTestsClass; 
	static Class test1Class; 
	static Class test2Class; 
	static Class test3Class; 
	static Class test4Class; 
	static Class test5Class; 
	static Class test6Class; 
	
    public JavaBindingTestSuite(String name) {
        super(name);
    }
	
	/**
	 * Gets the entire test suite for launching JUnit tests.
	 */
    public static TestSuite suite() {
        // Runs the test classes in the order they are added; each one is loaded by name when the
        // suite is built.
        TestSuite suite = new TestSuite();
        suite.addTest(new TestSuite(exampleTestsClass == null ? (exampleTestsClass = loadClass("bull.javabinding.tests.junit.ExampleTests")) : exampleTestsClass));
        suite.addTest(new TestSuite(test1Class == null ? (test1Class = loadClass("bull.javabinding.tests.junit.Test1")) : test1Class));
		suite.addTest(new TestSuite(test2Class == null ? (test2Class = loadClass("bull.javabinding.tests.junit.Test2")) : test2Class));
        suite.addTest(new TestSuite(test3Class == null ? (test3Class = loadClass("bull.javabinding.tests.junit.Test3")) : test3Class));
		suite.addTest(new TestSuite(test4Class == null ? (test4Class = loadClass("bull.javabinding.tests.junit.Test4")) : test4Class));
        suite.addTest(new TestSuite(test5Class == null ? (test5Class = loadClass("bull.javabinding.tests.junit.Test5")) : test5Class));
        suite.addTest(new TestSuite(test6Class == null ? (test6Class = loadClass("bull.javabinding.tests.junit.Test6")) : test6Class));
        return suite;
    }
   
    static Class loadClass(String className) {
        try {
             return Class.forName(className); 
        } catch (ClassNotFoundException ex) {
             // A missing test class ends suite construction with an Error instead of a checked
             // exception.
             throw new NoClassDefFoundError(ex.getMessage()); 
        }
    }
}
