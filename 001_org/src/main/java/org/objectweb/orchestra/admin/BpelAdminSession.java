/*
 * Declares the remote view of the administration session bean, the calls a client outside the
 * container makes through RMI to create, deploy, undeploy, delete and list processes, list and end
 * their instances, set the engine's mode and monitor, and build or launch process clients. Each
 * method matches one of BpelAdminSessionSession by name and parameters, and adds RemoteException
 * for failures of the remote call itself. A client gets an object of this type from
 * BpelAdminSessionHome.create.
 */
package org.objectweb.orchestra.admin;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Vector;

import javax.ejb.EJBObject;

import org.objectweb.orchestra.data.BpelProcessData;
import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * Remote component interface of the administration session bean: deploying, listing, launching
 * and setting up processes and their instances.
 */
public interface BpelAdminSession extends EJBObject {

    /**
     * Same as the two-argument form, and also writes inputXml and each schema of inputXsd into the
     * process's folder under serviceName.
     */
    int createProcess(String processName, String comment, String serviceName, String inputXml, String[] inputXsd) throws BPELAdminException, RemoteException;

    int createProcess(String processName, String comment) throws BPELAdminException, RemoteException;

    void deleteBPELProcess(String bpName) throws RemoteException;

    void cleanBPELProcess(String processName) throws BPELAdminException, RemoteException;

    Collection getDeployedProcesses() throws BPELAdminException, RemoteException;

    /**
     * start counts from zero and is included, end is excluded; in BpelAdminSessionSession both are
     * clamped to the list, so a range past its end gives an empty collection.
     */
    Collection getDeployedProcesses(int start, int end) throws BPELAdminException, RemoteException;

    int getNbDeployedProcesses() throws BPELAdminException, RemoteException;

    Collection getUndeployedProcesses() throws BPELAdminException, RemoteException;

    Collection getUndeployedProcesses(int start, int end) throws BPELAdminException, RemoteException;

    int getNbUnDeployedProcesses() throws BPELAdminException, RemoteException;

    void deployProcess(String armFileName) throws BPELAdminException, RemoteException;

    /**
     * With force false, a process already marked deployed is refused; a null targetDir puts the
     * compiled client in the process's folder.
     */
    void deployProcess(String processName, String processFile, String definitionFile, String[] dependencyFiles, String targetDir, boolean force) throws BPELAdminException, RemoteException;

    void setEngineMode(int mode) throws RemoteException;

    int getEngineMode() throws RemoteException;

    void setMonitor(String monitor) throws BPELAdminException, RemoteException;

    String getMonitor() throws RemoteException;

    /**
     * Returns how many instances of the process are still counted as running once it is marked
     * undeployed.
     */
    int undeployBPELProcess(String bpName) throws BPELAdminException, RemoteException;

    void undeployExtWS(String name) throws RemoteException;

    Collection getProcessInstances(String processName) throws BPELAdminException, RemoteException;

    Collection getRunningInstances() throws BPELAdminException, RemoteException;

    Collection getRunningInstances(String processName) throws BPELAdminException, RemoteException;

    Collection getRunningInstances(String processName, int start, int end) throws BPELAdminException, RemoteException;

    Collection getRunningInstances(int start, int end) throws BPELAdminException, RemoteException;

    int getNbRunningInstances(String processName) throws BPELAdminException, RemoteException;

    int getNbRunningInstances() throws BPELAdminException, RemoteException;

    /**
     * Declares no BPELAdminException; BpelAdminSessionSession wraps its failures in EJBException,
     * which a remote caller receives as RemoteException.
     */
    Collection getFinishedInstances(String processName) throws RemoteException;

    Collection getFinishedInstances() throws RemoteException;

    Collection getInstanceActivities(int instanceId) throws BPELAdminException, RemoteException;

    void terminateInstance(int instanceId) throws BPELAdminException, RemoteException;

    void deployUtils(Vector filesToDeploy) throws RemoteException;

    void launchJunit() throws RemoteException;

    void launchProcess(String processName, String classpath, String[] parms) throws BPELAdminException, RemoteException;

    void compileClient(String processName, String sourcePath, String classpath, String outputPath, String packageName) throws RemoteException;

    BpelProcessData getProcess(String name) throws BPELAdminException, RemoteException;

    Collection getProcessEntries(String name) throws BPELAdminException, RemoteException;
}
