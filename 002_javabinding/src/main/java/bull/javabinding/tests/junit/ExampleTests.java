package bull.javabinding.tests.junit;

import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * This is an example for a JUnit test case.
 */
public class ExampleTests extends TestCase {

        public ExampleTests(String name) {
                super(name);
        }

        public static TestSuite suite() {
                return new TestSuite(ExampleTests.class); 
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

}
