package bull.javabinding.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Test;

/**
 * Runs the library's example build file in Ant: its taskdefs compile order.xsd into its binding
 * and delete it again.
 */
public class ExampleBuildTest {

	@Test
	public void exampleCompilesTheSchemaIntoItsBindingAndDeletesIt() {
		// Relative to the working directory, which has to be the module root.
		File buildFile = new File("example/build.xml").getAbsoluteFile();
		Project project = new Project();
		project.init();
		// as the ant command would: the build file's folder, not the basedir that Maven passes on
		project.setBasedir(buildFile.getParent());
		ProjectHelper.configureProject(project, buildFile);

		project.executeTarget("compile");
		// The build file names the classes folder; order is the subfolder for this schema.
		File classes = new File(project.getProperty("build_classes_dir"), "order");
		assertTrue(new File(classes, "org/example/javabinding/order/Order.class").isFile());
		assertTrue(new File(classes, "org/example/javabinding/order/impl/LineImpl.class").isFile());

		// The delete target removes the whole folder it compiled into.
		project.executeTarget("delete");
		assertFalse(classes.exists());
	}
}
