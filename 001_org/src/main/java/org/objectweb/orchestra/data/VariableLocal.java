package org.objectweb.orchestra.data;

import javax.ejb.EJBLocalObject;

/**
 * Local component interface of the Variable bean: one variable of a process instance, in a scope.
 */
public interface VariableLocal extends EJBLocalObject {

    String getName();

    /**
     * A BPELMessage for a message-typed variable, otherwise a BPELVariable, as
     * EngineSession.createVariable stores it.
     */
    Object getValue();

    void setName(String name);

    String getType();

    void setValue(Object value);

    void setType(String type);

    /**
     * Set after create. EngineSession takes the variable's BPI from this scope, so the two agree.
     */
    ScopeLocal getScope();

    String getMessageType();

    String getElement();

    String getBPELJType();

    BPIEntityLocal getBPI();

    Integer getId();

    void setId(Integer id);

    void setMessageType(String messageType);

    void setElement(String element);

    void setBPELJType(String bpelJType);

    void setBPI(BPIEntityLocal bpi);

    void setScope(ScopeLocal scope);
}
