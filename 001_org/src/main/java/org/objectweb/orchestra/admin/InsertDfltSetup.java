package org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * Remote component interface of the InsertDfltSetup session bean, which writes the engine's default
 * setup.
 */
public interface InsertDfltSetup extends EJBObject {

    void initializeDfltSetup(boolean log, boolean trace, String historic, String traceLevel,
            String logLevel) throws BPELAdminException, RemoteException;
}
