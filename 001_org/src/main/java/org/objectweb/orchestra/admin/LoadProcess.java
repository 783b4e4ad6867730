package org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.objectweb.orchestra.exception.BPELEngineException;

/**
 * Remote component interface of the LoadProcess session bean, which loads the deployed processes into the
 * engine.
 */
public interface LoadProcess extends EJBObject {

    void addProcess(String name) throws BPELEngineException, RemoteException;

    void initProcesses() throws BPELEngineException, RemoteException;
}
