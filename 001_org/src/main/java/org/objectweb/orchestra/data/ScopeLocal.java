package org.objectweb.orchestra.data;

import java.util.Collection;
import java.util.Date;

import javax.ejb.EJBLocalObject;

/**
 * Local component interface of the Scope bean: one scope of a process instance, with its father,
 * children, variables and correlation sets.
 */
public interface ScopeLocal extends EJBLocalObject {

    String getName();

    void setName(String name);

    String getNb();

    /**
     * Null for the scope of the process itself. EngineSession.getScopeFather turns that into -1.
     */
    ScopeLocal getFather();

    Collection getVariables();

    void setFather(ScopeLocal father);

    BPIEntityLocal getBPI();

    /**
     * The container-assigned primary key. Its int value is the scope id that EngineSession hands
     * out.
     */
    Integer getId();

    Integer getIter();

    void setId(Integer id);

    void setVariables(Collection variables);

    void setBPI(BPIEntityLocal bpi);

    void setNb(String nb);

    void setIter(Integer iter);

    Boolean getFinished();

    void setFinished(Boolean finished);

    Date getEndDate();

    void setEndDate(Date endDate);

    Collection getChildren();

    void setChildren(Collection children);

    Collection getCSs();

    void setCSs(Collection css);
}
