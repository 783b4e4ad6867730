package org.objectweb.orchestra.data;

import javax.ejb.EJBLocalObject;

/**
 * Local component interface of the BpelDfltSetup bean: the engine's default log, trace and
 * historic settings.
 */
public interface BpelDfltSetupLocal extends EJBLocalObject {

    Integer getId();

    /**
     * This is the container-assigned primary key; leave it unchanged.
     */
    void setId(Integer id);

    boolean getDLog();

    void setDLog(boolean log);

    String getDLogLevel();

    void setDLogLevel(String logLevel);

    boolean getDTrace();

    void setDTrace(boolean trace);

    String getDTraceLevel();

    void setDTraceLevel(String traceLevel);

    String getDHistoric();

    void setDHistoric(String historic);
}
