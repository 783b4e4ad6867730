/*
 * Declares the local view of the administration session bean for callers in the same container. It
 * has the same methods as BpelAdminSession but without RemoteException, and arguments and results
 * are passed by reference rather than serialized. Callers obtain it from
 * BpelAdminSessionHomeLocal.create.
 */
package org.objectweb.orchestra.admin;

import java.util.Collection;
import java.util.Vector;

import javax.ejb.EJBLocalObject;

import org.objectweb.orchestra.data.BpelProcessData;
import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * Local component interface of the administration session bean: deploying, listing, launching
 * and setting up processes and their instances.
 */
public interface BpelAdminSessionLocal extends EJBLocalObject {

    int createProcess(String processName, String comment, String serviceName, String inputXml, String[] inputXsd) throws BPELAdminException;

    int createProcess(String processName, String comment) throws BPELAdminException;

    /**
     * Declares no checked exception; in BpelAdminSessionSession a missing process or a failed
     * removal arrives as EJBException, and the process's files are then left in place.
     */
    void deleteBPELProcess(String bpName);

    void cleanBPELProcess(String processName) throws BPELAdminException;

    Collection getDeployedProcesses() throws BPELAdminException;

    /**
     * start is included and end excluded; both are clamped to the list, so an end beyond the last
     * process is harmless.
     */
    Collection getDeployedProcesses(int start, int end) throws BPELAdminException;

    int getNbDeployedProcesses() throws BPELAdminException;

    Collection getUndeployedProcesses() throws BPELAdminException;

    Collection getUndeployedProcesses(int start, int end) throws BPELAdminException;

    int getNbUnDeployedProcesses() throws BPELAdminException;

    /**
     * The archive is a zip with exactly one .bpel file, and the process is named after that file
     * without its folder or extension.
     */
    void deployProcess(String armFileName) throws BPELAdminException;

    /**
     * dependencyFiles may be null; with force false, a process already marked deployed is refused
     * before any file is copied.
     */
    void deployProcess(String processName, String processFile, String definitionFile, String[] dependencyFiles, String targetDir, boolean force) throws BPELAdminException;

    void setEngineMode(int mode);

    int getEngineMode();

    void setMonitor(String monitor) throws BPELAdminException;

    String getMonitor();

    /**
     * Returns the number of the process's instances whose state is null or running after the
     * deployed flag is cleared.
     */
    int undeployBPELProcess(String bpName) throws BPELAdminException;

    void undeployExtWS(String name);

    Collection getProcessInstances(String processName) throws BPELAdminException;

    Collection getRunningInstances() throws BPELAdminException;

    Collection getRunningInstances(String processName) throws BPELAdminException;

    Collection getRunningInstances(String processName, int start, int end) throws BPELAdminException;

    Collection getRunningInstances(int start, int end) throws BPELAdminException;

    int getNbRunningInstances(String processName) throws BPELAdminException;

    int getNbRunningInstances() throws BPELAdminException;

    Collection getFinishedInstances(String processName);

    Collection getFinishedInstances();

    Collection getInstanceActivities(int instanceId) throws BPELAdminException;

    void terminateInstance(int instanceId) throws BPELAdminException;

    void deployUtils(Vector filesToDeploy);

    void launchJunit();

    void launchProcess(String processName, String classpath, String[] parms) throws BPELAdminException;

    void compileClient(String processName, String sourcePath, String classpath, String outputPath, String packageName);

    BpelProcessData getProcess(String name) throws BPELAdminException;

    Collection getProcessEntries(String name) throws BPELAdminException;
}
