/*
 * Sets up the project properties and the classpath that CompileTask and DeleteTask read.
 * createProperties imports the process environment under the prefix myenv and derives a chain of
 * directory properties from it. definePaths then builds a jar classpath from those directories and
 * registers it as the base.classpath reference. The two steps must run in this order, because
 * definePaths reads jonasroot_lib and jonasbase_lib_ext.
 */
package bull.javabinding.task;

import java.io.File;

import org.apache.tools.ant.taskdefs.Property;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.Path;

public class InitPropertiesTask extends JBFTask {

    private String separator= File.separator;

    public InitPropertiesTask() {
        setTaskName("initProperties");
    }

    public void execute() {
        log("");
        log("Starting InitPropertiesTask...");
        createProperties();
        definePaths();
        log("Finishing InitPropertiesTask...");
    }

    public void createProperties() {
        // Exposes each environment variable as a property named myenv.<NAME>; getEnvironment
        // returns the prefix "myenv" used in the lookups below.
        final Property property = createEnvProperty("myenv");
        // Variables that are not set are skipped rather than stored; Ant properties are immutable,
        // so a value already defined in the project is kept.
        createPropertyIfSet("java_home",getProp(property.getEnvironment()+".JAVA_HOME")); 
        createPropertyIfSet("cp",getProp(property.getEnvironment()+".CLASSPATH")); 
        createPropertyIfSet("jonasroot",getProp(property.getEnvironment()+".JONAS_ROOT")); 
        createProperty("jonasroot_lib",getProp("jonasroot")+separator+"lib"); 
        createPropertyIfSet("jonasbase",getProp(property.getEnvironment()+".JONAS_BASE")); 
        createProperty("jonasbase_lib",getProp("jonasbase")+separator+"lib"); 
        createProperty("jonasbase_lib_ext",getProp("jonasbase_lib")+separator+"ext"); 
        createPropertyIfSet("ant_home",getProp(property.getEnvironment()+".ANT_HOME")); 
        createProperty("ant_home_lib",getProp("ant_home")+separator+"lib"); 
        createPropertyIfSet("bpel_home",getProp(property.getEnvironment()+".BPEL_HOME")); 
        // Each derived property reads one set before it, so the order of these calls matters.
        createProperty("jbf_home",getProp("bpel_home")+separator+"javaBinding"); 
        
        createProperty("lib_dir",getProp("jbf_home")+separator+"lib"); 
        createProperty("build_dir",getProp("jbf_home")+separator+"build"); 
        // For example BPEL_HOME=/opt/bpel gives jbf_home /opt/bpel/javaBinding, build_dir
        // /opt/bpel/javaBinding/build and here /opt/bpel/javaBinding/build/classes.
        createProperty("build_classes_dir",getProp("build_dir")+separator+"classes"); 
        createProperty("build_generate_dir",getProp("build_dir")+separator+"generate"); 
        createProperty("build_jar_dir",getProp("build_dir")+separator+"jar"); 
        createProperty("javabinding.jar", getProp("build_jar_dir")+separator+"javabinding.jar"); 
        createProperty("tests_dir", getProp("jbf_home")+separator+"tests"); 
        createProperty("tests_schemas_dir", getProp("tests_dir")+separator+"schemas");
    }

    private void createPropertyIfSet(String name, String value) {
        if (value != null) {
            createProperty(name, value);
        }
    }

    public void definePaths() {
        final Path path = new Path(getProject());
        path.setProject(getProject());
        
        // Read from JVM system properties, not from the Ant project; when absent, only the two jar
        // directories below form the classpath.
        final String javabindingLibs = System.getProperty("javabinding_libs");
        if (javabindingLibs != null) {
            final FileSet libsSet = new FileSet();
            libsSet.setDir(new File(javabindingLibs));
            libsSet.createInclude().setName("**/*.jar");
            path.addFileset(libsSet);
        }
        
        final FileSet jonasSet = new FileSet();
        jonasSet.setDir(new File(getProp("jonasroot_lib")));
        jonasSet.createInclude().setName("**/*.jar");
        path.addFileset(jonasSet);

        final FileSet extSet = new FileSet();
        extSet.setDir(new File(getProp("jonasbase_lib_ext")));
        extSet.createInclude().setName("**/*.jar");
        path.addFileset(extSet);

        // CompileTask.compile looks up this reference by name for javac's classpath.
        getProject().addReference("base.classpath", path);
    }

    public String getJavaBindingPath() {
        return getProp("jbf_home");
    }

    public String getTestsSchemasDir() {
        return getProp("tests_schemas_dir");
    }

}
