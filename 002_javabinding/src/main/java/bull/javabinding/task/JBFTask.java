/*
 * Base task with helpers that drive built-in Ant tasks from code. Each helper builds a Mkdir,
 * Property or Delete task, attaches this task's project and executes it at once. A subclass must
 * therefore have its project set before calling any of them. getProp reads back properties set
 * this way.
 */
package bull.javabinding.task;

import java.io.File;

import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.Delete;
import org.apache.tools.ant.taskdefs.Mkdir;
import org.apache.tools.ant.taskdefs.Property;

public class JBFTask extends Task {

    public String sep = File.separator;
    
    public String getProp(final String name) {
        return getProject().getProperty(name);
    }

    /**
     * Returns the File so callers can pass it straight on as a destination; Mkdir leaves an
     * existing directory as it is.
     */
    public File createDirName(final String dirName) {
        final File file = new File(dirName);
        final Mkdir mkdir = new Mkdir();
        mkdir.setTaskName("mkdir");
        mkdir.setDir(file);
        mkdir.setProject(getProject());
        mkdir.execute();
        return file;
    }

    public Property createProperty(final String name, final String value) {
        final Property property = new Property();
        property.setName(name);
        property.setValue(value);
        property.setProject(getProject());
        property.execute();
        return property;
    }

    public Property createEnvProperty(final String environment) {
        final Property property = new Property();
        property.setEnvironment(environment);
        property.setProject(getProject());
        property.execute();
        return property;
    }

    public void createPropertyFile(final String fileName) {
        final Property property = new Property();
        property.setFile(new File(fileName));
        property.setProject(getProject());
        property.execute();
    }

    public void deleteDir(final String dirName) {
        deleteDir(new File(dirName));
    }

    /**
     * Any failure is printed to standard error and swallowed, so callers carry on; DeleteTask thus
     * still attempts its second directory.
     */
    public void deleteDir(final File file) {
        try {
            final Delete delete = new Delete();
            delete.setTaskName("delete");
            delete.setDir(file);
            delete.setProject(getProject());
            delete.execute();
        } catch (final Exception ex) {
            System.err.println("Unable to delete directory : " + file);
        }
    }

}
