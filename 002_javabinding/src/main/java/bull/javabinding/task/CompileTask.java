/*
 * Turns an input schema into compiled Java binding classes inside an Ant project. execute runs
 * generate, compile and copy in that order. Each step works under a subdirectory named by myDir
 * below the build_generate_dir and build_classes_dir properties, which must already be set in the
 * project. generate writes a derived schema.xsd and a binding file, then runs XJC to emit sources;
 * compile forks javac over those sources with the base.classpath reference, and copy puts resource
 * files beside the classes. The package chosen by the analyser is kept in pack for callers to read
 * afterwards.
 */
package bull.javabinding.task;

import bull.javabinding.analyser.BindingGenerator;
import bull.javabinding.analyser.SchemaGenerator;
import bull.javabinding.exception.JavaBindingAnalyserException;
import bull.javabinding.exception.JavaBindingTaskException;

import com.sun.tools.xjc.XJCTask;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.taskdefs.Copy;
import org.apache.tools.ant.taskdefs.Javac;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.Path;

public class CompileTask extends JBFTask {

    /**
     * Only a relative subdirectory name; for example myDir "po" gives <build_generate_dir>/po for
     * sources and <build_classes_dir>/po for classes.
     */
    private String  myDir      = null;
    private File    schemaFile = null;
    /**
     * Overwritten by generate with the package the SchemaGenerator returns, so a value set
     * beforehand never reaches XJC.
     */
    private String  pack       = null;
    private String  mode       = null;

    public String getMyDir() {
        return myDir;
    }

    public void setMyDir(final String myDir) {
        this.myDir = myDir;
    }

    public File getSchemaFile() {
        return schemaFile;
    }

    public void setSchemaFile(final File schemaFile) {
        this.schemaFile = schemaFile;
    }

    public String getPack() {
        return pack;    
    }

    public void setPack(final String pack) {
        this.pack = pack;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(final String mode) {
        this.mode = mode;
    }

    public CompileTask() {
        setTaskName("CompileTask");
    }

    /**
     * A failure in generate fails the build, so compile and copy do not run over an empty or stale
     * generate directory.
     */
    public void execute() {
        log("Starting CompileTask...");
        
        try {
            generate();
        } catch (JavaBindingTaskException e) {
            log("bull.javabinding.task.CompileTask.execute JavaBindingTaskException caught when generating");
            throw new BuildException(e);
        }
        compile();
        copy();
        log("Finishing CompileTask...");
    }

    public void generate() throws JavaBindingTaskException {
        createDirName(getProp("build_generate_dir") + sep + getMyDir());
        final String schemaPath = getProp("build_generate_dir") + sep + getMyDir() + sep + "schema.xsd";
        final File schemaOut = new File(schemaPath);
        schemaOut.getAbsoluteFile().getParentFile().mkdirs();
        try {
            // The analyser writes the derived schema to schemaOut and returns a package name,
            // which XJC then uses as its target package.
            pack = new SchemaGenerator().generate(schemaOut, schemaFile.toString());
        } catch (JavaBindingAnalyserException e) {
            throw new JavaBindingTaskException("bull.javabinding.task.CompileTask.generate JavaBindingAnalyserException caught when building newSchema from file : "
                    + schemaFile.getAbsolutePath(), e);
        }
        // The binding file is built against the derived schema's absolute path, not the original
        // input, so it points at the same schema XJC reads.
        final File bindingFile = BindingGenerator.generate(getProp("build_generate_dir") + sep + getMyDir() + sep + "bindind.jxb", schemaOut.getAbsolutePath());
        final XJCTask task = new XJCTask();
        task.setProject(getProject());
        task.setSchema(schemaOut);
        task.setBinding(bindingFile);
        task.setPackage(pack);
        // Extension mode lets XJC accept vendor extension customisations in the schema and
        // binding.
        task.setExtension(true);
        task.setTarget(new File(getProp("build_generate_dir") + sep + getMyDir()));
        final FileSet fileSet = new FileSet();
        fileSet.setDir(new File(getProp("build_generate_dir") + sep + getMyDir()));
        // Declaring the generated .java files as XJC's outputs lets it compare them with the
        // schema and skip regeneration when they are up to date.
        fileSet.setIncludes("**/*.java");
        task.addConfiguredProduces(fileSet);
        task.setTaskName("xjc");
        task.execute();
    }

    public void compile() {
        createDirName(getProp("build_classes_dir") + sep + getMyDir());
        final Javac javac = new Javac();
        javac.setProject(getProject());
        javac.setFork(true);
        javac.setDestdir(createDirName(getProp("build_classes_dir") + sep + getMyDir()));
        javac.createSrc().setPath(getProp("build_generate_dir") + sep + getMyDir());
        javac.setTaskName("javac");
        javac.init();
        // base.classpath is the Path registered by InitPropertiesTask.definePaths, so that task
        // must have run on this project first.
        javac.setClasspath((Path) getProject().getReference("base.classpath"));
        javac.execute();
    }

    public void copy() {
        final Copy copy = new Copy();
        copy.setProject(getProject());
        copy.setTodir(new File(getProp("build_classes_dir") + sep + getMyDir()));
        final FileSet fileSet = new FileSet();
        fileSet.setDir(new File(getProp("build_generate_dir") + sep + getMyDir()));
        // Only these non-Java outputs of XJC are copied; the .java sources stay in the generate
        // directory.
        fileSet.setIncludes("**/bgm.ser,**/*.properties");
        copy.addFileset(fileSet);
        copy.setTaskName("copy");
        copy.execute();
    }

}
