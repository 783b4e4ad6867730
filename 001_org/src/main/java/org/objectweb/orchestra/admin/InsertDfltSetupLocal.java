package org.objectweb.orchestra.admin;

import javax.ejb.EJBLocalObject;

import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * Local component interface of the InsertDfltSetup session bean, which writes the engine's default
 * setup.
 */
public interface InsertDfltSetupLocal extends EJBLocalObject {

    void initializeDfltSetup(boolean log, boolean trace, String historic, String traceLevel,
            String logLevel) throws BPELAdminException;
}
