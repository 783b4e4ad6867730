package bull.javabinding.tests.junit;

import junit.framework.TestSuite;

/**
 * Suite for launching JavaBinding tests.
 */
public class JavaBindingTestSuite extends TestSuite {

    public JavaBindingTestSuite(String name) {
        super(name);
    }
	
	/**
	 * Gets the entire test suite for launching JUnit tests.
	 */
    public static TestSuite suite() {
        // Runs the test classes in the order they are added.
        TestSuite suite = new TestSuite();
        suite.addTest(new TestSuite(ExampleTests.class));
        suite.addTest(new TestSuite(Test1.class));
		suite.addTest(new TestSuite(Test2.class));
        suite.addTest(new TestSuite(Test3.class));
		suite.addTest(new TestSuite(Test4.class));
        suite.addTest(new TestSuite(Test5.class));
        suite.addTest(new TestSuite(Test6.class));
        return suite;
    }
}
