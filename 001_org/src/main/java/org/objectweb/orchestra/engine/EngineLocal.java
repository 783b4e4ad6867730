/*
 * Operations the process interpreter calls on the data of a running instance. Most take an
 * instance id; the others reach the instance through a scope id. Scopes form a chain through
 * getScopeFather that ends at -1, and variable and correlation set lookups walk that chain
 * outward. createScope must run before createVariable and assignScopeToCorrelationSet in that
 * scope, which must run before copy, getVar or setCorrelationValue can find them.
 */
package org.objectweb.orchestra.engine;

import javax.ejb.EJBLocalObject;
import javax.xml.namespace.QName;

import org.objectweb.orchestra.data.CSData;
import org.objectweb.orchestra.data.VariableData;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.tree.Activity;
import org.objectweb.orchestra.tree.Correlation;
import org.objectweb.orchestra.tree.CorrelationSet;
import org.objectweb.orchestra.tree.Flow;
import org.objectweb.orchestra.tree.ForEach;
import org.objectweb.orchestra.tree.From;
import org.objectweb.orchestra.tree.Invoke;
import org.objectweb.orchestra.tree.Scope;
import org.objectweb.orchestra.tree.Statement;
import org.objectweb.orchestra.tree.To;
import org.objectweb.orchestra.tree.Variable;

/**
 * Local component interface of the Engine session bean: the operations the interpreter runs on
 * the data of a process instance.
 */
public interface EngineLocal extends EJBLocalObject {

    void exit() throws Exception;

    /**
     * Returns true when the invoke has no output variable; otherwise the reply comes later through
     * the binding's listener. A binding naming a deployed process goes through the binding
     * framework, otherwise through the WSDL port whose binding has the invoke's port type.
     */
    boolean invoke(int processId, int activityId, int activityType, String partnerLinkName,
            WsdlBinding binding, Invoke invoke, String orchestraInvokeId)
            throws BPELEngineException;

    /**
     * namespaceId is the scope the assign runs in. The source is the first that is set among
     * literal, expression, property, partner link, query and part, else the whole variable. A
     * non-element DOM node is reduced to its text.
     */
    void copy(int processId, int activityId, int activityType, From from, To to,
            int namespaceId, String orchestraCopyId) throws BPELEngineException;

    void insertEndFlow(int flowId, int processId, int activityId) throws BPELEngineException;

    /**
     * flowId counts the iteration. The instance comes from the BPI of parentScopeId.
     */
    void insertEndForEach(int flowId, int forEachId, int parentScopeId)
            throws BPELEngineException;

    void insertTargets(int flowId, int activityId, int parentScopeId) throws BPELEngineException;

    /**
     * Each id is "bpi" or "bpi.branch", and the instance is the number before the dot, so "12.3"
     * belongs to instance 12.
     */
    void updateBPUStatementNb(int activityId, int activityType, Statement activity,
            String[] bpuIntancesId) throws BPELEngineException;

    int createScope(int processId, Scope scope, int parentScopeId) throws BPELEngineException;

    /**
     * Returns -1 for the process scope, which ends both scope-chain walks.
     */
    int getScopeFather(int scopeId) throws BPELEngineException;

    void createVariable(Variable variable, int processId, int scopeId)
            throws BPELEngineException;

    void sendFlowBPI(int processId, int flowFather, Flow flow, int instanceCount)
            throws BPELEngineException;

    void sendForEachBPI(int processId, int forEachFather, ForEach forEach, int instanceCount)
            throws BPELEngineException;

    void sendMessageBPI(int processId, int activityId, int activityType,
            String orchestraInvokeId, String[] args, Object[] bpuInstancesId)
            throws BPELEngineException;

    void sendTargetsBPI(int processId, int flowFather, Activity activity, int instanceCount)
            throws BPELEngineException;

    /**
     * Walks from nbScope through the fathers until -1. With scope 7 inside scope 3, a name
     * declared only in 3 is found at 3. Returns null when no scope declares it.
     */
    VariableData getFirstVarByScope(int processId, String name, int nbScope)
            throws BPELEngineException;

    CSData getFirstCSByScope(int processId, String name, int nbScope)
            throws BPELEngineException;

    /**
     * Consumes the first unread message at that statement. A null variableName only consumes it,
     * and when no message is left the call throws.
     */
    void setMessageToVariable(int processId, String variableName, Integer activityId,
            int scopeId, String messagePartName, int activityType) throws BPELEngineException;

    VariableData getVar(int processId, String variableName, int scopeId)
            throws BPELEngineException;

    /**
     * With part null, a message value replaces each declared part; a non-message value put into a
     * message variable raises mismatchedAssignmentFailure.
     */
    void setVar(int processId, String variableName, int scopeId, String part, Object value)
            throws BPELEngineException;

    void copyVariableToVariable(int processId, String origVarName, String part, int destScope,
            String destVarName) throws BPELEngineException;

    Object getVariableData(int processId, int scopeId, String queryLanguage, String query)
            throws BPELEngineException;

    Object getVariableData(int processId, int scopeId, String queryLanguage, String query,
            String partName) throws BPELEngineException;

    Object getVariableData(int processId, int scopeId, String queryLanguage, String query,
            String partName, String partQuery) throws BPELEngineException;

    Object getVariableProperty(int processId, int scopeId, String queryLanguage,
            String variableName, String propertyName) throws BPELEngineException;

    void manageInvokeResponse(OrchestraServiceListener engine, int processId, int scopeId,
            String namespaceId, String invokeId) throws BPELEngineException;

    void manageFault(Exception ex, WsdlBinding wbs, String plName, Invoke invoke, String inId,
            String faultQName, String scopeId, int act, int proc, int actId)
            throws BPELEngineException;

    Object getPropertyValue(String partnerLink, int invokeId, int processId,
            String propertyQName) throws BPELEngineException;

    /**
     * The set starts with no value; setCorrelationValue fills it only for a correlation whose
     * initiate is "yes".
     */
    void assignScopeToCorrelationSet(int scopeId, int parentScopeId, CorrelationSet csTree)
            throws BPELEngineException;

    void setCorrelationValue(int scopeId, int invokeId, Correlation correlation, String inVar,
            String varName, String queryVal) throws BPELEngineException;

    void createPartnerLink(int processId, String partnerLink, String myRole,
            QName myServiceQName, String partnerRole, String partnerServiceName,
            QName partnerLT, QName partnerPT, String sessionBeanName, String wsdlURI)
            throws BPELEngineException;
}
