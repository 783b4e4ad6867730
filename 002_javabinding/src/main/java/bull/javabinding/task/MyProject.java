/*
 * Runs the binding tasks without an Ant build file. The constructor creates a Project that logs at
 * INFO level to standard output, then at once runs InitPropertiesTask. Properties and
 * base.classpath therefore exist before compile or deleteDir create a CompileTask or DeleteTask on
 * the same project. Each call builds a fresh task, and compile returns the package the schema
 * analyser chose.
 */
package bull.javabinding.task;

import java.io.File;

import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;

public class MyProject {

    private Project project = null;
    private CompileTask compileTask = null;
    private InitPropertiesTask initPropertiesTask = null;
    private DeleteTask deleteTask = null;

    public MyProject() {
        initProject();

        initPropertiesTask = new InitPropertiesTask();
        initPropertiesTask.setProject(project);
        initPropertiesTask.execute();
    }

    public void initProject() {
        project = new Project();
        final DefaultLogger logger = new DefaultLogger();
        logger.setMessageOutputLevel(Project.MSG_INFO);
        // Errors go to System.out as well, so all build output shares one stream.
        logger.setErrorPrintStream(System.out);
        logger.setOutputPrintStream(System.out);
        logger.setEmacsMode(false);
        project.addBuildListener(logger);
        // init loads Ant's default task and type definitions before any task runs on this project.
        project.init();
    }

    /**
     * Returns the package the analyser chose; a failed generation throws a BuildException.
     */
    public String compile(final String myDir, final String schemaPath, final String mode) {
        compileTask = new CompileTask();
        compileTask.setProject(project);
        compileTask.setMyDir(myDir);
        compileTask.setSchemaFile(new File(schemaPath));
        compileTask.setMode(mode);
        compileTask.execute();
        return compileTask.getPack();
    }

    public void deleteDir(final String myDir) {
        deleteTask = new DeleteTask();
        deleteTask.setProject(project);
        deleteTask.setMyDir(myDir);
        deleteTask.execute();
    }

    public String getJavaBindingPath() {
        return initPropertiesTask.getJavaBindingPath();
    }

    public String getTestsSchemasDir() {
        return initPropertiesTask.getTestsSchemasDir();
    }

}
