package bull.javabinding.tests.junit;

import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * This is an example for a JUnit test case.
 */
public class ExampleTests extends TestCase {

        /**
         * Holds the class object once it has been loaded, so the lookup by name in suite() runs at
         * most once.
         */
        static Class exampleTestsClass; 

        public ExampleTests(String name) {
                super(name);
        }

        public static TestSuite suite() {
                // Loads the class by name only on the first call and caches it in the static
                // field; later calls reuse it.
                return new TestSuite(exampleTestsClass == null ? (exampleTestsClass = loadClass("bull.javabinding.tests.junit.ExampleTests")) : exampleTestsClass); 
        }
       
        public void setUp() throws Exception {
                // Apply fixture code here, if necessary
        }

       
        /**
         * Sample assertion that always passes.
         */
        public void testSample() throws Exception {
                // Try a different assert here, to see failing.
                assertTrue("Assert sample", true);
        }
       
        static Class loadClass(String className) {
                try {
                        // Wraps the checked exception in an Error, so callers inside field
                        // initialisers and expressions need no throws clause.
                        return Class.forName(className); 
                } catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage()); 
                } 
        } 

}
