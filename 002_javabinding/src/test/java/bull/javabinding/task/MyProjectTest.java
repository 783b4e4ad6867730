/*
 * Drives MyProject through a full binding cycle. compile generates and compiles the binding of
 * schema2.xsd under build/generate and build/classes, in folders named after its first argument,
 * and returns the package. deleteDir removes both folders again.
 */
package bull.javabinding.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import javax.xml.bind.Element;

import org.junit.Test;

import bull.javabinding.util.JavaBindingConstants;

public class MyProjectTest {

	@Test
	public void compileBuildsTheBindingOfASchemaAndDeleteDirRemovesIt() throws Exception {
		MyProject mp = new MyProject();
		String schema = mp.getTestsSchemasDir() + File.separator + "schema2.xsd";

		// The third argument picks the JAXRPC flavour defined in JavaBindingConstants.
		String pack = mp.compile("myProjectTest", schema, JavaBindingConstants.JAXRPC);

		assertEquals("org.example.javabinding.test2", pack);
		File build = new File(mp.getJavaBindingPath(), "build");
		File classes = new File(build, "classes" + File.separator + "myProjectTest");
		File packDir = new File(classes, pack.replace('.', File.separatorChar));
		assertTrue("copied beside the classes", new File(packDir, "jaxb.properties").isFile());
		// A fresh loader over the compiled classes delegates to the test's own loader, so Element
		// resolves to the same class in both; try-with-resources closes it.
		try (URLClassLoader cl = new URLClassLoader(new URL[] {classes.toURI().toURL()}, getClass().getClassLoader())) {
			assertTrue(Element.class.isAssignableFrom(cl.loadClass(pack + ".JavabindingElement")));
		}

		mp.deleteDir("myProjectTest");
		assertFalse(classes.exists());
		assertFalse(new File(build, "generate" + File.separator + "myProjectTest").exists());
	}
}
