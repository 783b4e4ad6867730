package org.objectweb.orchestra.data;

import java.util.Collection;
import java.util.Date;

import javax.ejb.EJBLocalObject;

/**
 * Local component interface of the BpelProcess bean: one process known to the engine, with its
 * settings and its instances.
 */
public interface BpelProcessLocal extends EJBLocalObject {

    String getName();

    void setName(String name);

    boolean getLog();

    /**
     * A new process reads Boolean.FALSE here. Unboxing still fails if the flag was later set to
     * null.
     */
    Boolean getDeployed();

    String getCreator();

    void setDeployed(Boolean deployed);

    Date getCreationDate();

    Integer getId();

    /**
     * The id is the primary key the container assigned; do not change it on an existing process.
     */
    void setId(Integer id);

    void setCreationDate(Date creationDate);

    void setCreator(String creator);

    void setLog(boolean log);

    String getLogLevel();

    void setLogLevel(String logLevel);

    boolean getTrace();

    void setTrace(boolean trace);

    String getTraceLevel();

    void setTraceLevel(String traceLevel);

    String getHistoric();

    void setHistoric(String historic);

    Collection getBPIs();

    void setBPIs(Collection bpis);
}
