/*
 * Administers BPEL processes and their instances as a stateless session bean: each call looks up
 * the local homes of the BpelProcess and BPIEntity beans through JNDI, works on those beans and on
 * the process's folder from Explorer, and turns naming, finder and I/O failures into
 * BPELAdminException or EJBException. Deployment copies the files, creates the bean if it is new,
 * publishes the endpoint, compiles the client and registers its class loader in ClassLoaderMap,
 * has the engine load the process, and marks it deployed last. launchProcess later uses that class
 * loader. The engine mode and monitor live only in static fields shared by every bean instance.
 */
package org.objectweb.orchestra.admin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.apache.axis.wsdl.toJava.Emitter;
import org.objectweb.orchestra.bindingframework.ProcessEndpoint;
import org.objectweb.orchestra.data.BPIData;
import org.objectweb.orchestra.data.BPIEntityHomeLocal;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.orchestra.data.BPUEntityLocal;
import org.objectweb.orchestra.data.BpelDfltSetupHomeLocal;
import org.objectweb.orchestra.data.BpelDfltSetupLocal;
import org.objectweb.orchestra.data.BpelProcessData;
import org.objectweb.orchestra.data.BpelProcessHomeLocal;
import org.objectweb.orchestra.data.BpelProcessLocal;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.exception.BPELAdminException;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.exception.BPELUtilException;
import org.objectweb.orchestra.interpreter.ProcessDefinition;
import org.objectweb.orchestra.interpreter.ProcessInstance;
import org.objectweb.orchestra.tree.Statement;
import org.objectweb.orchestra.util.ClassLoaderMap;
import org.objectweb.orchestra.util.Explorer;

/**
 * Implementation of the BpelAdminSession session bean: deploys, lists, launches and sets up the
 * processes of the engine and their instances. The processes are BpelProcess beans, their files
 * lie in the engine's process folder (util.Explorer), their instances are BPIEntity beans.
 */
public class BpelAdminSessionSession implements SessionBean
{

    /** State of an instance that runs; it ends finished, faulted or terminated. */
    public static final String RUNNING = "running";

    /** State of an instance ended by terminateInstance. */
    public static final String TERMINATED = "terminated";

    /** The engine's mode; the same for every instance of this stateless bean. */
    private static int engineMode = 0;

    /** The engine's monitor setting. */
    private static String monitor = null;

    // Processes ------------------------------------------------------

    /**
     * Creates the process, with the default setup's log, trace and historic settings, and returns
     * its id.
     */
    public int createProcess(String processName, String comment) throws BPELAdminException
    {
        try {
            BpelProcessHomeLocal home = processHome();
            try {
                // A successful find means the name is taken. ObjectNotFoundException is the
                // expected outcome for a new name; any other FinderException goes to the outer
                // catch.
                home.findByName(processName);
                throw new BPELAdminException("The process " + processName + " exists already");
            } catch (ObjectNotFoundException e) {
                // a new one
            }
            BpelProcessLocal p = home.create(processName, comment);
            try {
                // Exactly five values are copied (log, log level, trace, trace level, historic); a
                // setting added to the default setup is not carried over unless it is copied here
                // as well.
                BpelDfltSetupLocal setup = ((BpelDfltSetupHomeLocal) lookup(BpelDfltSetupHomeLocal.JNDI_NAME)).findRow();
                p.setLog(setup.getDLog());
                p.setLogLevel(setup.getDLogLevel());
                p.setTrace(setup.getDTrace());
                p.setTraceLevel(setup.getDTraceLevel());
                p.setHistoric(setup.getDHistoric());
            } catch (ObjectNotFoundException e) {
                // no default setup: the bean's own defaults stay
            }
            return p.getId().intValue();
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the process beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("Cannot read the processes", e);
        } catch (CreateException e) {
            throw new BPELAdminException("Cannot create the process " + processName, e);
        }
    }

    /**
     * Creates the process as above and keeps in its folder the input form of its service: the
     * input document as serviceName.xml and the schemas it uses as serviceName_N.xsd.
     */
    public int createProcess(String processName, String comment, String serviceName, String inputXml, String[] inputXsd) throws BPELAdminException
    {
        // The bean is created before the folder is written, so an IOException below is thrown
        // after the process bean already exists.
        int id = createProcess(processName, comment);
        File dir = Explorer.getProcessDir(processName);
        try {
            dir.mkdirs();
            // Example: serviceName Order with two schemas writes Order.xml, Order_0.xsd and
            // Order_1.xsd as UTF-8; a null inputXsd writes the XML alone. Existing files with
            // those names are overwritten.
            Files.write(new File(dir, serviceName + ".xml").toPath(), inputXml.getBytes(StandardCharsets.UTF_8));
            for (int i = 0; inputXsd != null && i < inputXsd.length; i++) {
                Files.write(new File(dir, serviceName + "_" + i + ".xsd").toPath(), inputXsd[i].getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new BPELAdminException("Cannot write the input of " + serviceName, e);
        }
        return id;
    }

    /**
     * Deploys the process of an archive (zip) holding one process file (.bpel), its definition
     * (the .wsdl of the same name, or the only .wsdl) and the files these import. The process
     * takes the name of its process file.
     */
    public void deployProcess(String armFileName) throws BPELAdminException
    {
        File dir;
        try {
            // The archive is unpacked into a fresh temporary folder so that its entries become
            // real files whose paths can be passed to the six-argument deployProcess.
            dir = Files.createTempDirectory("arm").toFile();
            ZipInputStream in = new ZipInputStream(new FileInputStream(armFileName));
            try {
                for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                    File f = new File(dir, e.getName());
                    // Each entry's resolved path must lie under the temporary folder. A name such
                    // as ../x.bpel resolves outside it and stops the unpacking before anything is
                    // written for that entry.
                    if (!f.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        throw new BPELAdminException("Bad entry " + e.getName() + " in " + armFileName);
                    }
                    if (e.isDirectory()) {
                        f.mkdirs();
                    } else {
                        // A zip need not contain folder entries before the files inside them, so
                        // the parent folder is created for every file.
                        f.getParentFile().mkdirs();
                        Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new BPELAdminException("Cannot read the archive " + armFileName, e);
        }
        List files = new ArrayList();
        // The paths are relative to the temporary folder, such as a/order.bpel, so the checks
        // below see the archive's own layout.
        listFiles(dir, "", files);
        String bpel = null;
        List wsdls = new ArrayList();
        for (Iterator it = files.iterator(); it.hasNext();) {
            String name = (String) it.next();
            if (name.endsWith(".bpel")) {
                // A second .bpel in any subfolder makes the archive invalid; no choice is made
                // between the two.
                if (bpel != null) {
                    throw new BPELAdminException("More than one process file in " + armFileName);
                }
                bpel = name;
            } else if (name.endsWith(".wsdl")) {
                wsdls.add(name);
            }
        }
        if (bpel == null) {
            throw new BPELAdminException("No process file in " + armFileName);
        }
        String base = bpel.substring(0, bpel.length() - ".bpel".length());
        // Example: for a/order.bpel the base is a/order. a/order.wsdl is chosen if present;
        // otherwise the only .wsdl, such as svc.wsdl, if there is exactly one. With two .wsdl
        // files and neither named a/order.wsdl, nothing is chosen and the archive is refused. The
        // match uses the full relative path, so order.wsdl at the top level does not match
        // a/order.bpel.
        String wsdl = wsdls.contains(base + ".wsdl") ? base + ".wsdl" : (wsdls.size() == 1 ? (String) wsdls.get(0) : null);
        if (wsdl == null) {
            throw new BPELAdminException("No definition of the process " + base + " in " + armFileName);
        }
        // Everything left, including other .wsdl files and schemas, becomes a dependency.
        // Dependencies are later copied flat by file name into the process folder, so subfolders
        // are not kept.
        files.remove(bpel);
        files.remove(wsdl);
        String[] deps = new String[files.size()];
        for (int i = 0; i < deps.length; i++) {
            deps[i] = new File(dir, (String) files.get(i)).getPath();
        }
        // The process takes the process file's name without folder or extension: a/order.bpel
        // gives order. force is false, so an archive for a process that is already deployed is
        // refused.
        deployProcess(new File(base).getName(), new File(dir, bpel).getPath(), new File(dir, wsdl).getPath(), deps, null, false);
        // The unpacked copies are no longer needed: deployProcess has already copied what it uses
        // into the process's folder.
        deleteAll(dir);
    }

    /**
     * Deploys a process: copies its process file, its definition and the files these import
     * into its folder (util.Explorer), creates its BpelProcess bean if it is new, publishes its
     * SOAP endpoint (the soap:address of its own ports becomes the engine's address of the process),
     * compiles the client of its definition for the web console into targetDir (by default the
     * folder client of the process's folder), loads the process into the engine and marks it
     * deployed. A deployed process is deployed again only with force.
     */
    public void deployProcess(String processName, String processFile, String definitionFile, String[] dependencyFiles, String targetDir, boolean force) throws BPELAdminException
    {
        // Both paths are checked before anything is looked up or copied, so a wrong path changes
        // nothing.
        if (!new File(processFile).isFile()) {
            throw new BPELAdminException("No process file " + processFile);
        }
        if (!new File(definitionFile).isFile()) {
            throw new BPELAdminException("No definition file " + definitionFile);
        }
        try {
            BpelProcessHomeLocal home = processHome();
            BpelProcessLocal p = null;
            try {
                p = home.findByName(processName);
                // Boolean.TRUE.equals treats a null deployed flag as not deployed. With force, a
                // deployed process goes through the whole sequence again and keeps its bean.
                if (Boolean.TRUE.equals(p.getDeployed()) && !force) {
                    throw new BPELAdminException("The process " + processName + " is deployed already");
                }
            } catch (ObjectNotFoundException e) {
                // created below, once its files are in place
            }
            File dir = Explorer.getProcessDir(processName);
            // The old client is removed first because compileClient compiles every .java under its
            // source folder, and stale sources from an earlier definition would be compiled with
            // the new ones. This always clears the process folder's client, even when targetDir
            // names another place.
            deleteAll(new File(dir, "client"));
            dir.mkdirs();
            for (int i = 0; dependencyFiles != null && i < dependencyFiles.length; i++) {
                // Dependencies are copied flat by file name, so two with the same name in
                // different folders overwrite each other.
                copyFile(new File(dependencyFiles[i]), new File(dir, new File(dependencyFiles[i]).getName()));
            }
            // Explorer supplies the fixed paths of the process and definition files, and
            // compileClient reads the definition again by process name from that path.
            copyFile(new File(processFile), new File(Explorer.getBpelPath(processName)));
            copyFile(new File(definitionFile), new File(Explorer.getWsdlPath(processName)));
            // A new process gets its bean only now, after its files are in place, with a null
            // comment. createProcess returns only the id, so the bean is looked up again by name.
            if (p == null) {
                createProcess(processName, null);
                p = home.findByName(processName);
            }
            try {
                // Any failure to publish is wrapped and ends the deployment before the client is
                // compiled; files already copied and the bean stay.
                ProcessEndpoint.publish(processName);
            } catch (Exception e) {
                throw new BPELAdminException("Cannot publish the endpoint of " + processName, e);
            }
            // Example: with no targetDir and process folder P, sources go to P/client/src and
            // classes to P/client/classes. The classpath passed is empty, so the client compiles
            // against the engine's own path plus the Axis and JAX-RPC libraries.
            File client = targetDir == null ? new File(dir, "client") : new File(targetDir);
            compileClient(processName, new File(client, "src").getPath(), "", new File(client, "classes").getPath(), null);
            ((LoadProcessHomeLocal) lookup(LoadProcessHomeLocal.JNDI_NAME)).create().addProcess(processName);
            // Set only after every step above has succeeded; when one of them throws, this flag is
            // not touched.
            p.setDeployed(Boolean.TRUE);
        } catch (IOException e) {
            throw new BPELAdminException("Cannot copy the files of " + processName, e);
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the engine's beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("Cannot read the processes", e);
        } catch (CreateException e) {
            throw new BPELAdminException("Cannot load the process " + processName, e);
        } catch (BPELEngineException e) {
            throw new BPELAdminException("Cannot load the process " + processName, e);
        } catch (EJBException e) {
            // compileClient reports its failures as EJBException; catching them here turns them
            // into the declared BPELAdminException.
            throw new BPELAdminException("Cannot deploy the process " + processName, e);
        }
    }

    /**
     * Undeploys the process: it stays known but takes no more messages. Returns the number of its
     * instances still running.
     */
    public int undeployBPELProcess(String bpName) throws BPELAdminException
    {
        try {
            // Only the flag changes; the bean, its files and its instances are kept. An unknown
            // name throws here, before ProcessDefinition.forget is called.
            processHome().findByName(bpName).setDeployed(Boolean.FALSE);
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the process beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("No process " + bpName, e);
        }
        ProcessDefinition.forget(bpName);
        // Running here means a state of null or running (see isFinished), so instances with no
        // recorded state are counted too.
        return getNbRunningInstances(bpName);
    }

    /**
     * Deletes the process: its instances, its bean, its files and its client.
     */
    public void deleteBPELProcess(String bpName)
    {
        try {
            BpelProcessLocal p = processHome().findByName(bpName);
            // The finder's collection is copied before any bean is removed, so that removing beans
            // cannot disturb the collection being walked. Instances are removed before the process
            // bean.
            Collection bpis = new ArrayList(bpiHome().findByProcess(bpName));
            for (Iterator it = bpis.iterator(); it.hasNext();) {
                ((BPIEntityLocal) it.next()).remove();
            }
            p.remove();
        } catch (NamingException e) {
            // The method declares no checked exception, so failures are wrapped in EJBException.
            // When the process is not found, nothing is removed, not even its files.
            throw new EJBException(e);
        } catch (FinderException e) {
            throw new EJBException(e);
        } catch (RemoveException e) {
            throw new EJBException(e);
        }
        // The engine's entries for the name and its folder are cleared only after the beans are
        // gone.
        ProcessDefinition.forget(bpName);
        ClassLoaderMap.removeCL(bpName);
        deleteAll(Explorer.getProcessDir(bpName));
    }

    /**
     * Removes the finished instances of the process.
     */
    public void cleanBPELProcess(String processName) throws BPELAdminException
    {
        try {
            Collection bpis = new ArrayList(bpiHome().findByProcess(processName));
            for (Iterator it = bpis.iterator(); it.hasNext();) {
                BPIEntityLocal bpi = (BPIEntityLocal) it.next();
                // Finished means any state other than null and running, so terminated instances
                // and those in every other recorded state are removed, while instances with no
                // state are kept.
                if (isFinished(bpi.getState())) {
                    bpi.remove();
                }
            }
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the instance beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("Cannot read the instances of " + processName, e);
        } catch (RemoveException e) {
            throw new BPELAdminException("Cannot remove an instance of " + processName, e);
        }
    }

    /**
     * Copies files that processes use (the classes or definitions of external web services, test
     * classes) into the folder utils beside the engine's process folder.
     */
    public void deployUtils(Vector filesToDeploy)
    {
        // The utils folder sits beside the process folder, not inside any process's folder, so
        // deleteBPELProcess leaves it untouched.
        File utils = utilsDir();
        utils.mkdirs();
        try {
            for (int i = 0; i < filesToDeploy.size(); i++) {
                // Only the file name of each path is kept, so files from different folders with
                // the same name replace each other. An IOException stops the loop, and files
                // copied before it stay.
                File f = new File((String) filesToDeploy.get(i));
                copyFile(f, new File(utils, f.getName()));
            }
        } catch (IOException e) {
            throw new EJBException(e);
        }
    }

    /**
     * Removes an external web service deployed by deployUtils.
     */
    public void undeployExtWS(String name)
    {
        // name may be a file or a folder under utils; a folder is removed with everything in it,
        // and a name that does not exist does nothing.
        deleteAll(new File(utilsDir(), name));
    }

    // Client ---------------------------------------------------------

    /**
     * Generates the client of the process's definition and of the definitions it imports with
     * Axis's WSDL2Java into sourcePath
     * (under packageName, or the packages of its namespaces when null), adds to each port stub the
     * getMyCalls method (the calls it made, each operation's QName followed by its Call), compiles
     * it into outputPath against classpath and the engine's libraries, and makes the class loader
     * of outputPath the process's one in ClassLoaderMap.
     */
    public void compileClient(String processName, String sourcePath, String classpath, String outputPath, String packageName)
    {
        try {
            Emitter emitter = new Emitter();
            emitter.setOutputDir(sourcePath);
            // The Emitter generates code for every element of the definition and of the
            // definitions it imports, not only those the services reference.
            emitter.setAllWanted(true);
            // A null or empty packageName leaves the Emitter to derive the packages from the
            // namespaces.
            if (packageName != null && packageName.length() > 0) {
                emitter.setPackageName(packageName);
            }
            emitter.run(Explorer.getWsdlPath(processName));
            List args = new ArrayList();
            args.add("-nowarn");
            args.add("-d");
            args.add(outputPath);
            args.add("-cp");
            // The compile path joins classpath, the engine's java.class.path and the locations of
            // the Axis Stub and JAX-RPC Call classes. Example on Unix with an empty classpath:
            // :<java.class.path>:<axis location>:<jaxrpc location>; codeSource gives an empty
            // entry when a location cannot be found.
            args.add(classpath + File.pathSeparator + System.getProperty("java.class.path")
                + File.pathSeparator + codeSource(org.apache.axis.client.Stub.class)
                + File.pathSeparator + codeSource(javax.xml.rpc.Call.class));
            List sources = new ArrayList();
            // Every .java under sourcePath is rewritten by addMyCalls and then compiled, including
            // files left there by an earlier run.
            listFiles(new File(sourcePath), "", sources);
            for (Iterator it = sources.iterator(); it.hasNext();) {
                File f = new File(sourcePath, (String) it.next());
                if (f.getName().endsWith(".java")) {
                    addMyCalls(f);
                    args.add(f.getPath());
                }
            }
            new File(outputPath).mkdirs();
            JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Errors and warnings go into one buffer, which is put into the exception when javac
            // returns non-zero. ToolProvider returns null on a runtime with no compiler; the
            // NullPointerException that follows ends up as the EJBException below.
            int rc = javac.run(null, out, out, (String[]) args.toArray(new String[args.size()]));
            if (rc != 0) {
                throw new EJBException("The client of " + processName + " does not compile:\n" + out);
            }
            // Only a client that compiled is registered; launchProcess then uses this loader as
            // the parent of the launcher's class loader.
            ClassLoaderMap.putCL(processName, outputPath);
        } catch (EJBException e) {
            // Rethrown as is, so the message carrying the compiler output is not wrapped a second
            // time.
            throw e;
        } catch (Exception e) {
            throw new EJBException("Cannot make the client of " + processName, e);
        }
    }

    // Listings -------------------------------------------------------

    public Collection getDeployedProcesses() throws BPELAdminException
    {
        // Integer.MAX_VALUE as end means no upper bound, because page clamps end to the list size.
        return getDeployedProcesses(0, Integer.MAX_VALUE);
    }

    /**
     * The deployed processes from the start-th to the one before the end-th, in the order of their ids.
     */
    public Collection getDeployedProcesses(int start, int end) throws BPELAdminException
    {
        try {
            // Every deployed process is read, converted and sorted by id before the range is cut,
            // so each call reads the whole set whatever range it asks for.
            return page(processData(processHome().findDeployed()), start, end);
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the process beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("Cannot read the deployed processes", e);
        }
    }

    public int getNbDeployedProcesses() throws BPELAdminException
    {
        // The count is taken by building the full list.
        return getDeployedProcesses().size();
    }

    public Collection getUndeployedProcesses() throws BPELAdminException
    {
        return getUndeployedProcesses(0, Integer.MAX_VALUE);
    }

    public Collection getUndeployedProcesses(int start, int end) throws BPELAdminException
    {
        try {
            // Works like the deployed listing, using findUndeployed.
            return page(processData(processHome().findUndeployed()), start, end);
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the process beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("Cannot read the undeployed processes", e);
        }
    }

    public int getNbUnDeployedProcesses() throws BPELAdminException
    {
        return getUndeployedProcesses().size();
    }

    public BpelProcessData getProcess(String name) throws BPELAdminException
    {
        try {
            return processData(processHome().findByName(name));
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the process beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("No process " + name, e);
        }
    }

    /**
     * The files deployed for the process, as paths within its folder.
     */
    public Collection getProcessEntries(String name) throws BPELAdminException
    {
        File dir = Explorer.getProcessDir(name);
        // A process with no folder, for example one made only with the two-argument createProcess,
        // which writes no files, is reported as an error rather than as an empty list.
        if (!dir.isDirectory()) {
            throw new BPELAdminException("The process " + name + " has no files");
        }
        List entries = new ArrayList();
        listFiles(dir, "", entries);
        // Entries are relative paths using the platform separator, sorted as strings; with the
        // default client folder they also include the files under client/src and client/classes.
        Collections.sort(entries);
        return entries;
    }

    // Instances ------------------------------------------------------

    public Collection getProcessInstances(String processName) throws BPELAdminException
    {
        // A null finished filter keeps every instance of the process, whatever its state.
        return instances(processName, null, 0, Integer.MAX_VALUE);
    }

    public Collection getRunningInstances() throws BPELAdminException
    {
        // Boolean.FALSE keeps the instances whose state is null or running, across every process.
        return instances(null, Boolean.FALSE, 0, Integer.MAX_VALUE);
    }

    public Collection getRunningInstances(String processName) throws BPELAdminException
    {
        return instances(processName, Boolean.FALSE, 0, Integer.MAX_VALUE);
    }

    public Collection getRunningInstances(String processName, int start, int end) throws BPELAdminException
    {
        return instances(processName, Boolean.FALSE, start, end);
    }

    public Collection getRunningInstances(int start, int end) throws BPELAdminException
    {
        return instances(null, Boolean.FALSE, start, end);
    }

    public int getNbRunningInstances(String processName) throws BPELAdminException
    {
        // The count is taken by building the full list of running instances.
        return getRunningInstances(processName).size();
    }

    public int getNbRunningInstances() throws BPELAdminException
    {
        return getRunningInstances().size();
    }

    public Collection getFinishedInstances(String processName)
    {
        try {
            // Declares no checked exception, so a BPELAdminException from instances is wrapped in
            // EJBException.
            return instances(processName, Boolean.TRUE, 0, Integer.MAX_VALUE);
        } catch (BPELAdminException e) {
            throw new EJBException(e);
        }
    }

    public Collection getFinishedInstances()
    {
        return getFinishedInstances(null);
    }

    /**
     * The statement numbers of the activities that the instance is at, in increasing order: the
     * receives and onMessages it waits on while the engine runs it, else the statements its
     * units of execution (BPUs) were recorded at.
     */
    public Collection getInstanceActivities(int instanceId) throws BPELAdminException
    {
        try {
            List nbs = new ArrayList();
            // The bean must exist: an id with no BPIEntity bean is reported as no instance,
            // whatever the engine holds.
            BPIEntityLocal bpi = bpiHome().findByPrimaryKey(new Integer(instanceId));
            // When the engine holds the instance live, its waiting list gives the activities, and
            // the first element of each entry is the Statement being waited on. Otherwise the
            // recorded BPUs are used.
            ProcessInstance inst = ProcessInstance.find(instanceId);
            if (inst != null) {
                for (Iterator it = inst.getWaiting().iterator(); it.hasNext();) {
                    nbs.add(((Statement) ((Object[]) it.next())[0]).getNb());
                }
            } else {
                for (Iterator it = bpi.getBPUs().iterator(); it.hasNext();) {
                    nbs.add(new Integer(((BPUEntityLocal) it.next()).getStatementNb()));
                }
            }
            // Sorted so that numbers come in increasing order from either source; duplicates are
            // kept, for example two BPUs recorded at the same statement.
            Collections.sort(nbs);
            return nbs;
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the instance beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("No instance " + instanceId, e);
        }
    }

    /**
     * Ends a running instance: the engine stops it and its state becomes terminated.
     */
    public void terminateInstance(int instanceId) throws BPELAdminException
    {
        try {
            BPIEntityLocal bpi = bpiHome().findByPrimaryKey(new Integer(instanceId));
            // An instance with a null state counts as running and can be terminated; any state
            // other than running is refused.
            if (isFinished(bpi.getState())) {
                throw new BPELAdminException("The instance " + instanceId + " has ended already");
            }
            ProcessInstance inst = ProcessInstance.find(instanceId);
            // The engine is asked to stop the instance only when it holds it; in both cases the
            // bean's state becomes terminated afterwards.
            if (inst != null) {
                inst.terminate();
            }
            bpi.setState(TERMINATED);
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the engine's beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("No instance " + instanceId, e);
        }
    }

    // Settings and runs ----------------------------------------------

    public void setEngineMode(int mode)
    {
        // Any int is accepted. The value starts at 0 and exists only in a static field, so it is
        // not persisted.
        engineMode = mode;
    }

    public int getEngineMode()
    {
        return engineMode;
    }

    public void setMonitor(String monitor) throws BPELAdminException
    {
        // Any string, including null, is accepted; the class name is needed because the parameter
        // hides the field.
        BpelAdminSessionSession.monitor = monitor;
    }

    public String getMonitor()
    {
        return monitor;
    }

    /**
     * Runs the launcher of the process: the main method of the class named after the process,
     * found on classpath (its entries separated by the path separator) or in the process's
     * client, with parms as its arguments.
     */
    public void launchProcess(String processName, String classpath, String[] parms) throws BPELAdminException
    {
        try {
            ClassLoader parent;
            try {
                // The process's registered client loader is the parent, so the launcher sees the
                // generated stubs. When getCL throws BPELUtilException, the bean's own class
                // loader is used instead.
                parent = ClassLoaderMap.getCL(processName);
            } catch (BPELUtilException e) {
                parent = getClass().getClassLoader();
            }
            List urls = new ArrayList();
            // Example on Unix: classpath lib/a.jar:classes gives two URLs, each resolved against
            // the working folder. A null or empty classpath gives none, and the class must then
            // come from the parent.
            for (StringTokenizer st = new StringTokenizer(classpath == null ? "" : classpath, File.pathSeparator); st.hasMoreTokens();) {
                urls.add(new File(st.nextToken()).toURI().toURL());
            }
            ClassLoader cl = new URLClassLoader((URL[]) urls.toArray(new URL[urls.size()]), parent);
            // processName is used as the class name exactly as given, so it must be fully
            // qualified; initialize true runs the class's static initializers here. main must be
            // public, and invoking it with a null target requires it to be static.
            Method main = Class.forName(processName, true, cl).getMethod("main", new Class[] {String[].class});
            // main runs in the calling thread, so this call returns only when main does; null
            // parms are replaced by an empty array.
            main.invoke(null, new Object[] {parms == null ? new String[0] : parms});
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The launcher's own exception becomes the cause, not the reflective wrapper around
            // it.
            throw new BPELAdminException("The launcher of " + processName + " failed", e.getTargetException());
        } catch (Exception e) {
            throw new BPELAdminException("Cannot launch the process " + processName, e);
        }
    }

    /**
     * Runs with JUnit the test classes (named *Test) deployed into the utils folder.
     */
    public void launchJunit()
    {
        try {
            File utils = utilsDir();
            List files = new ArrayList();
            listFiles(utils, "", files);
            List classes = new ArrayList();
            // The utils folder is the root of this class loader, so a class file's path under it
            // gives the class name.
            ClassLoader cl = new URLClassLoader(new URL[] {utils.toURI().toURL()}, getClass().getClassLoader());
            for (Iterator it = files.iterator(); it.hasNext();) {
                String f = (String) it.next();
                // Example: com/x/OrderTest.class gives the class com.x.OrderTest. Names containing
                // $, which are nested classes, are skipped. Loading with true runs each test
                // class's static initializers.
                if (f.endsWith("Test.class") && f.indexOf('$') < 0) {
                    String name = f.substring(0, f.length() - ".class".length()).replace(File.separatorChar, '.');
                    classes.add(Class.forName(name, true, cl));
                }
            }
            // JUnit is reached by reflection through the bean's own class loader, so it must be on
            // that path. The run and failure counts go only to standard output.
            Class core = Class.forName("org.junit.runner.JUnitCore");
            Object result = core.getMethod("runClasses", new Class[] {Class[].class})
                .invoke(null, new Object[] {classes.toArray(new Class[classes.size()])});
            System.out.println("JUnit: " + result.getClass().getMethod("getRunCount", new Class[0]).invoke(result, new Object[0])
                + " run, " + result.getClass().getMethod("getFailureCount", new Class[0]).invoke(result, new Object[0]) + " failed");
        } catch (Exception e) {
            throw new EJBException("Cannot run the tests", e);
        }
    }

    // Helpers --------------------------------------------------------

    private static Object lookup(String jndiName) throws NamingException
    {
        // A new InitialContext is made for each lookup and closed right after it.
        InitialContext ic = new InitialContext();
        try {
            return ic.lookup(jndiName);
        } finally {
            ic.close();
        }
    }

    private static BpelProcessHomeLocal processHome() throws NamingException
    {
        return (BpelProcessHomeLocal) lookup(BpelProcessHomeLocal.JNDI_NAME);
    }

    private static BPIEntityHomeLocal bpiHome() throws NamingException
    {
        return (BPIEntityHomeLocal) lookup(BPIEntityHomeLocal.JNDI_NAME);
    }

    private static boolean isFinished(String state)
    {
        // A null state is not finished and so counts as running; every state other than running,
        // such as terminated, counts as finished.
        return state != null && !RUNNING.equals(state);
    }

    /**
     * The instances of the process (of every process when null) that are finished (TRUE), running
     * (FALSE) or either (null), from the start-th to the one before the end-th, in the order of their ids.
     */
    private Collection instances(String processName, Boolean finished, int start, int end) throws BPELAdminException
    {
        try {
            // A null processName reads the instances of every process.
            Collection bpis = processName == null ? bpiHome().findAllBPI() : bpiHome().findByProcess(processName);
            List list = new ArrayList();
            for (Iterator it = bpis.iterator(); it.hasNext();) {
                BPIEntityLocal bpi = (BPIEntityLocal) it.next();
                // A null finished keeps every instance; TRUE keeps only finished ones and FALSE
                // only running ones.
                if (finished == null || finished.booleanValue() == isFinished(bpi.getState())) {
                    list.add(new BPIData(bpi.getId().intValue(), bpi.getProcessName(), bpi.getTargetNamespace(),
                        bpi.getState(), bpi.getCreationDate()));
                }
            }
            // Sorted by id before the range is cut, so the same range gives the same instances
            // while none are added or removed.
            Collections.sort(list, new Comparator() {
                public int compare(Object a, Object b) {
                    return ((BPIData) a).getId() - ((BPIData) b).getId();
                }
            });
            return page(list, start, end);
        } catch (NamingException e) {
            throw new BPELAdminException("Cannot reach the instance beans", e);
        } catch (FinderException e) {
            throw new BPELAdminException("Cannot read the instances", e);
        }
    }

    private static BpelProcessData processData(BpelProcessLocal p)
    {
        return new BpelProcessData(p.getId(), p.getName(), p.getCreationDate(), p.getCreator(), p.getDeployed(),
            p.getLog(), p.getLogLevel(), p.getTrace(), p.getTraceLevel(), p.getHistoric());
    }

    private static List processData(Collection processes)
    {
        List list = new ArrayList();
        for (Iterator it = processes.iterator(); it.hasNext();) {
            list.add(processData((BpelProcessLocal) it.next()));
        }
        // Processes are sorted by their Integer id so that the ranges of the listings are
        // repeatable.
        Collections.sort(list, new Comparator() {
            public int compare(Object a, Object b) {
                return ((BpelProcessData) a).getId().compareTo(((BpelProcessData) b).getId());
            }
        });
        return list;
    }

    private static Collection page(List list, int start, int end)
    {
        // Both bounds are clamped into the list, with start included and end excluded. Example
        // with 5 items: (3, 10) gives items 3 and 4; (7, 9) gives none; (-2, 2) gives items 0 and
        // 1; an end below start gives none.
        int from = Math.max(0, Math.min(start, list.size()));
        int to = Math.max(from, Math.min(end, list.size()));
        // Copied into a new ArrayList because subList is only a view of the list and is not
        // serializable for remote callers.
        return new ArrayList(list.subList(from, to));
    }

    private static File utilsDir()
    {
        // Example: a process folder /engine/processes gives /engine/utils; getAbsoluteFile ensures
        // a relative folder still has a parent.
        return new File(BPELEngine.getProcessDir().getAbsoluteFile().getParentFile(), "utils");
    }

    private static String codeSource(Class c)
    {
        try {
            // Gives the path of the jar or folder the class was loaded from; any failure, such as
            // the null code source of a boot class, gives an empty string.
            return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gives a generated port stub the getMyCalls method: it keeps each Call it creates.
     */
    private static void addMyCalls(File source) throws IOException
    {
        String text = new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8);
        // Only Axis stubs are changed, and only once: a source that already has getMyCalls, from
        // an earlier run over the same folder, is left as it is.
        if (text.indexOf("extends org.apache.axis.client.Stub") < 0 || text.indexOf("getMyCalls") >= 0) {
            return;
        }
        // Each operation gets its Call from createCall, which asks the Stub for a new one.
        text = text.replace("org.apache.axis.client.Call _call = super._createCall();",
            "org.apache.axis.client.Call _call = super._createCall();\n            myCalls.add(_call);");
        // The last closing brace is taken as the end of the class, and the field and method are
        // inserted just before it. Example: after calls to two operations, getMyCalls returns
        // [QName1, Call1, QName2, Call2].
        int end = text.lastIndexOf('}');
        text = text.substring(0, end)
            + "    private java.util.Vector myCalls = new java.util.Vector();\n\n"
            + "    /** The calls made through this stub, oldest first: each operation's QName, then its Call. */\n"
            + "    public java.util.Vector getMyCalls() {\n"
            + "        java.util.Vector calls = new java.util.Vector();\n"
            + "        for (int i = 0; i < myCalls.size(); i++) {\n"
            + "            org.apache.axis.client.Call call = (org.apache.axis.client.Call) myCalls.get(i);\n"
            + "            calls.add(call.getOperationName());\n"
            + "            calls.add(call);\n"
            + "        }\n"
            + "        return calls;\n"
            + "    }\n"
            + text.substring(end);
        Files.write(source.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void listFiles(File dir, String prefix, List files)
    {
        // listFiles returns null when dir is not a readable folder, and then nothing is added.
        // Paths are built with the platform separator, such as a/b/c.txt on Unix.
        File[] children = dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            if (children[i].isDirectory()) {
                listFiles(children[i], prefix + children[i].getName() + File.separator, files);
            } else {
                files.add(prefix + children[i].getName());
            }
        }
    }

    private static void deleteAll(File f)
    {
        // Children are deleted first because File.delete does not remove a non-empty folder.
        // Failures are ignored, and a path that does not exist does nothing.
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteAll(children[i]);
        }
        f.delete();
    }

    private static void copyFile(File from, File to) throws IOException
    {
        // An existing target is replaced; the target's folder must already exist, which the
        // callers ensure with mkdirs beforehand.
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    // Implementation of SessionBean interface ------------------------

    public void ejbCreate()
    {
    }

    /**
     * The context is not stored: the only fields are static, so the lifecycle callbacks have
     * nothing to set up or release.
     */
    public void setSessionContext(SessionContext ctx)
    {
    }

    public void ejbRemove()
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }
}
