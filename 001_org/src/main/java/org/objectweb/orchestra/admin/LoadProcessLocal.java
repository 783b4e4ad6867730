package org.objectweb.orchestra.admin;

import javax.ejb.EJBLocalObject;

import org.objectweb.orchestra.exception.BPELEngineException;

/**
 * Local component interface of the LoadProcess session bean, which loads the deployed processes into the
 * engine.
 */
public interface LoadProcessLocal extends EJBLocalObject {

    void addProcess(String name) throws BPELEngineException;

    void initProcesses() throws BPELEngineException;
}
