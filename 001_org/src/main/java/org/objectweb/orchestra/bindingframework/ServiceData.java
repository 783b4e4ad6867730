package org.objectweb.orchestra.bindingframework;

import java.io.Serializable;
import java.util.Map;

/**
 * Class to hold the results from the partner service.
 * 
 */
public class ServiceData implements Serializable {

    /** Result from incoming message from partner */
    protected Object result;

    protected Map outputMap;

    protected int processId;

    /**
     * Constructor for ServiceData
     */
    public ServiceData() {
        // All fields start empty, with a null result and map and process id 0; subclasses or
        // package code fill them.
        result = null;
        outputMap = null;
        processId = 0;
    }

    /**
     * @return Object
     */
    public Object getResult() {
        return result;
    }

    /**
     * @return Output map
     */
    public Map getOutputMap() {
        return outputMap;
    }

    /**
     * @return Process Id
     */
    public int getProcessId() {
        return processId;
    }
}
