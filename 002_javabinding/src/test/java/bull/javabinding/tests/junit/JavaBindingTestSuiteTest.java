package bull.javabinding.tests.junit;

import junit.framework.Test;

import org.junit.runner.RunWith;
import org.junit.runners.AllTests;

/**
 * Runs the library's own JUnit 3 suite (ExampleTests, Test1 to Test6) under Maven.
 */
@RunWith(AllTests.class)
public class JavaBindingTestSuiteTest {

	/**
	 * AllTests runs the JUnit 3 suite returned here as this class's tests.
	 */
	public static Test suite() {
		return JavaBindingTestSuite.suite();
	}
}
