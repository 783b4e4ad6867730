package org.objectweb.orchestra.engine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.namespace.QName;

import org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461LocalHome;
import org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASVariableBean1773340653LocalHome;
import org.objectweb.orchestra.bindingframework.ServiceImpl;
import org.objectweb.orchestra.data.BPIEntityBeanUtil;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.orchestra.data.BPUEntityLocal;
import org.objectweb.orchestra.data.CSCache;
import org.objectweb.orchestra.data.CSData;
import org.objectweb.orchestra.data.MessageCache;
import org.objectweb.orchestra.data.MessageData;
import org.objectweb.orchestra.data.PartnerLinkBeanData;
import org.objectweb.orchestra.data.PartnerLinkHomeLocal;
import org.objectweb.orchestra.data.PartnerLinkLocal;
import org.objectweb.orchestra.data.ScopeBeanUtil;
import org.objectweb.orchestra.data.ScopeLocal;
import org.objectweb.orchestra.data.VariableData;
import org.objectweb.orchestra.data.VariableLocal;
import org.objectweb.orchestra.exception.BPELBindingFrameworkException;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.exception.BPELUtilException;
import org.objectweb.orchestra.interpreter.BPELFault;
import org.objectweb.orchestra.interpreter.Expressions;
import org.objectweb.orchestra.interpreter.ProcessDefinition;
import org.objectweb.orchestra.interpreter.ProcessInstance;
import org.objectweb.orchestra.tree.Activity;
import org.objectweb.orchestra.tree.Correlation;
import org.objectweb.orchestra.tree.CorrelationSet;
import org.objectweb.orchestra.tree.Flow;
import org.objectweb.orchestra.tree.ForEach;
import org.objectweb.orchestra.tree.From;
import org.objectweb.orchestra.tree.Invoke;
import org.objectweb.orchestra.tree.Scope;
import org.objectweb.orchestra.tree.Source;
import org.objectweb.orchestra.tree.Statement;
import org.objectweb.orchestra.tree.To;
import org.objectweb.orchestra.tree.Variable;
import org.objectweb.orchestra.util.Util;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Engine session bean: the operations the interpreter runs on the data of a process
 * instance (processId is the id of the instance, its BPI). Scopes, variables, BPU positions,
 * correlation sets, messages and partner links are kept in their entity beans, or in memory when
 * BPELEngine.isWithEjb() is false.
 */
public class EngineSession implements SessionBean {

    /** In-memory scopes: id -> {Integer bpi, Integer father, String name, String nb} */
    private static Map scopes = new HashMap();

    /** In-memory variables: "scopeId|name" -> VariableData */
    private static Map variables = new HashMap();

    /** JNDI names of the local homes of the Variable and BPUEntity beans */
    private static final String VARIABLE_HOME = "org/objectweb/orchestra/data/VariableHome_L";

    private static final String BPU_HOME = "org/objectweb/orchestra/data/BPUEntityHome_L";

    /** In-memory partner links: "bpi|name" -> PartnerLinkBeanData */
    private static Map partnerLinks = new HashMap();

    /**
     * A single counter supplies in-memory scope, variable and partner link ids for all instances
     * in this JVM. It starts again at 1 when the class is loaded.
     */
    private static int nextId = 1;

    /**
     * newId is static and shared by every bean instance, so the counter is guarded by this shared
     * lock rather than by any one instance.
     */
    private static Object mutex = new Object();

    private SessionContext sessionContext;

    public void setSessionContext(SessionContext ctx) {
        sessionContext = ctx;
    }

    public void ejbCreate() throws CreateException {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    private static int newId() {
        synchronized (mutex) {
            return nextId++;
        }
    }

    /**
     * Stops every running process instance of this engine.
     */
    public void exit() throws Exception {
        // Stops every instance that ProcessInstance knows of, not only those started through this
        // bean.
        ProcessInstance.terminateAll();
    }

    /**
     * Calls the partner of an invoke with the value of its input variable. A partner that is a
     * deployed process of this engine is called through the Manager; its reply, when it comes,
     * reaches the binding's listener. Returns whether the call is over (one-way).
     */
    public boolean invoke(int processId, int activityId, int activityType,
            String partnerLinkName, WsdlBinding binding, Invoke invoke, String orchestraInvokeId)
            throws BPELEngineException {
        // The input variable is looked up starting from the scope of the invoke activity itself.
        int scopeId = ProcessInstance.get(processId).getScopeOf(activityId);
        BPELMessage request;
        try {
            // The cast needs the value that Util.putValueObject returns to be a BPELMessage;
            // otherwise it throws ClassCastException.
            request = (BPELMessage) Util.putValueObject(
                    getVariableData(processId, scopeId, null, invoke.getInputVariable()));
        } catch (BPELUtilException e) {
            throw new BPELEngineException("EngineSession.invoke " + orchestraInvokeId + " :\n", e);
        }
        boolean oneWay = invoke.getOutputVariable() == null;
        // A binding with no process stands for an external web service.
        if (binding.getProcess() == null) {
            invokeService(definition(processId), processId, partnerLinkName, binding, invoke,
                    request, orchestraInvokeId);
            return oneWay;
        }
        // The listener is told of the request before the call is made.
        binding.getListener().requestSent(request);
        callProcess(binding.getProcess(), binding.getPartnerLink(), invoke.getPortType(),
                invoke.getOperation(), request, binding.getTargetNamespace(), oneWay);
        return oneWay;
    }

    /**
     * Calls a partner web service through the binding framework: the port of the process's
     * definition whose binding has the invoke's port type, through the client that the
     * administration compiled from that definition (ClassLoaderMap). The answer, or the failure,
     * reaches the binding's listener.
     */
    private void invokeService(ProcessDefinition def, int processId, String partnerLinkName,
            WsdlBinding binding, Invoke invoke, BPELMessage request, String orchestraInvokeId)
            throws BPELEngineException {
        try {
            // The process's WSDL is read again on every invoke.
            javax.wsdl.xml.WSDLReader reader = javax.wsdl.factory.WSDLFactory.newInstance()
                    .newWSDLReader();
            // Turning verbose off keeps the reader from printing its progress.
            reader.setFeature("javax.wsdl.verbose", false);
            javax.wsdl.Definition wsdl = reader.readWSDL(
                    org.objectweb.orchestra.util.Explorer.getWsdlPath(def.getName()));
            QName portType = def.resolve(invoke.getPortType());
            for (Iterator s = wsdl.getAllServices().values().iterator(); s.hasNext();) {
                javax.wsdl.Service service = (javax.wsdl.Service) s.next();
                for (Iterator p = service.getPorts().values().iterator(); p.hasNext();) {
                    javax.wsdl.Port port = (javax.wsdl.Port) p.next();
                    // Ports with no binding or no port type are skipped. The first port whose
                    // binding has the invoke's port type is called, and the method returns after
                    // it.
                    if (port.getBinding() == null || port.getBinding().getPortType() == null
                            || !portType.equals(port.getBinding().getPortType().getQName())) {
                        continue;
                    }
                    String address = null;
                    // If the port has several SOAP addresses, the last one wins. address stays
                    // null when it has none.
                    for (Iterator e = port.getExtensibilityElements().iterator(); e.hasNext();) {
                        Object ext = e.next();
                        if (ext instanceof javax.wsdl.extensions.soap.SOAPAddress) {
                            address = ((javax.wsdl.extensions.soap.SOAPAddress) ext)
                                    .getLocationURI();
                        }
                    }
                    BPELMessage response = null;
                    // The operation is matched by name only. If no such operation exists, the
                    // failure is reported through the generic catch below.
                    javax.wsdl.Output output = port.getBinding().getPortType().getOperation(
                            invoke.getOperation(), null, null).getOutput();
                    // A response message is built only when the invoke has an output variable and
                    // the operation has an output. response != null is passed as the flag for an
                    // expected answer.
                    if (invoke.getOutputVariable() != null && output != null) {
                        response = Util.buildJM(def.getName(), output.getMessage().getQName());
                    }
                    // The locator class name is the package derived from the service's namespace,
                    // a dot, the Java name of the service's local part, then "Locator". For
                    // example, service "shop" in a namespace mapped to package p gives
                    // p.ShopLocator.
                    ServiceImpl.invoke(org.objectweb.orchestra.util.ClassLoaderMap.getCL(
                            def.getName()), partnerLinkName, portType.toString(),
                            org.apache.axis.wsdl.toJava.Utils.xmlNameToJavaClass(port.getName()),
                            Util.getPackageFromNamespace(service.getQName().getNamespaceURI())
                                    + "." + org.apache.axis.wsdl.toJava.Utils.xmlNameToJavaClass(
                                            service.getQName().getLocalPart()) + "Locator",
                            invoke.getOperation(), request, response, address,
                            response != null, def.getName(), processId, binding.getListener());
                    // A failure the listener recorded during the call is raised here, before the
                    // method returns.
                    if (binding.getListener().getFailure() != null) {
                        throw new BPELEngineException("EngineSession.invoke " + orchestraInvokeId
                                + " :\n", binding.getListener().getFailure());
                    }
                    return;
                }
            }
        } catch (BPELEngineException e) {
            // Rethrown unchanged so the generic catch below does not wrap it a second time.
            throw e;
        } catch (Exception e) {
            throw new BPELEngineException("EngineSession.invoke " + orchestraInvokeId + " :\n", e);
        }
        // Reached only when no port of any service has the invoke's port type.
        throw new BPELEngineException("EngineSession.invoke " + orchestraInvokeId
                + ": partner link " + partnerLinkName + " is served by no deployed process"
                + " and the definition of " + def.getName() + " has no port of "
                + invoke.getPortType());
    }

    /**
     * Calls a deployed process through the binding framework.
     */
    private void callProcess(String process, String refPartner, String portType,
            String operation, BPELMessage jmsg, String targetNamespace, boolean oneWay)
            throws BPELEngineException {
        try {
            new ServiceImpl().callProcess(process, refPartner, portType, operation, jmsg,
                    targetNamespace, oneWay);
        } catch (BPELBindingFrameworkException e) {
            throw new BPELEngineException("EngineSession callProcess :\n", e);
        }
    }

    /**
     * Runs one copy of an assign: the value its from names goes where its to names.
     * namespaceId is the scope the assign runs in.
     */
    public void copy(int processId, int activityId, int activityType, From from, To to,
            int namespaceId, String orchestraCopyId) throws BPELEngineException {
        int scopeId = namespaceId;
        Object value;
        // The first source that is set wins, in this order: literal, expression, property, partner
        // link, query, part, whole variable. A from with both a property and a query therefore
        // reads the property.
        if (from.getLiteral() != null) {
            value = from.getLiteral();
        } else if (from.getExpression() != null) {
            value = expressions(processId, scopeId).value(from.getExpression(),
                    definition(processId).getNamespaces());
        } else if (from.getProperty() != null) {
            value = getVariableProperty(processId, scopeId, null, from.getVariable(),
                    from.getProperty());
        } else if (from.getPartnerLink() != null) {
            value = endpoint(processId, from.getPartnerLink(),
                    !"myRole".equals(from.getEndpointReference()));
        } else if (from.getQuery() != null) {
            value = getVariableData(processId, scopeId, null, from.getVariable(),
                    from.getPart(), from.getQuery());
        } else if (from.getPart() != null) {
            value = getVariableData(processId, scopeId, null, from.getVariable(),
                    from.getPart());
        } else {
            value = getVariableData(processId, scopeId, null, from.getVariable());
        }
        // A text or attribute node is copied as its text; only an element is kept as a node.
        if (value instanceof Node && !(value instanceof Element)) {
            value = ((Node) value).getTextContent();
        }
        if (to.getPartnerLink() != null) {
            // Only the partner role's endpoint can be assigned, and it is stored as text.
            setEndpoint(processId, to.getPartnerLink(), String.valueOf(value));
        } else if (to.getProperty() != null) {
            // The target variable must hold a BPELMessage; otherwise the cast throws.
            VariableData var = getVar(processId, to.getVariable(), scopeId);
            BPELMessage m = (BPELMessage) var.getValue();
            String[] alias = alias(processId, to.getProperty(), m);
            // alias[0] is the part and alias[1] is the query within it. With no query, the whole
            // part is replaced by the value.
            setVar(processId, to.getVariable(), scopeId, alias[0], alias[1] == null ? value
                    : place(m.getPart(alias[0]), alias[1], value, processId));
        } else if (to.getQuery() != null) {
            // A query with no part applies to the whole value of the variable.
            Object current = to.getPart() != null
                    ? getVariableData(processId, scopeId, null, to.getVariable(), to.getPart())
                    : getVariableData(processId, scopeId, null, to.getVariable());
            setVar(processId, to.getVariable(), scopeId, to.getPart(),
                    place(current, to.getQuery(), value, processId));
        } else {
            setVar(processId, to.getVariable(), scopeId, to.getPart(), value);
        }
    }

    /**
     * Returns a copy of an element whose node at the query holds the value
     */
    private Object place(Object current, String query, Object value, int processId)
            throws BPELEngineException {
        // The query runs on a copy, so the variable's held element changes only when setVar stores
        // the returned copy.
        if (!(current instanceof Element)) {
            throw new BPELFault("selectionFailure", "query " + query + " on no element");
        }
        Document doc = Expressions.copy((Element) current);
        Node target = Expressions.selectIn(doc, query, definition(processId).getNamespaces());
        if (target == null) {
            throw new BPELFault("selectionFailure", "query " + query + " selects nothing");
        }
        // An element replaces the selected element. Any other pairing writes the value as text
        // into the selected node.
        if (value instanceof Element && target instanceof Element) {
            target.getParentNode().replaceChild(doc.importNode((Element) value, true), target);
        } else {
            target.setTextContent(value instanceof Node ? ((Node) value).getTextContent()
                    : String.valueOf(value));
        }
        return doc.getDocumentElement();
    }

    /**
     * Same as Expressions.select, except that an empty selection raises selectionFailure instead
     * of returning null.
     */
    private Node select(Element e, String query, int processId) throws BPELEngineException {
        Node n = Expressions.select(e, query, definition(processId).getNamespaces());
        if (n == null) {
            throw new BPELFault("selectionFailure", "query " + query + " selects nothing");
        }
        return n;
    }

    /**
     * Records that one branch (the activity activityId) of a flow has ended.
     */
    public void insertEndFlow(int flowId, int processId, int activityId)
            throws BPELEngineException {
        ProcessInstance.get(processId).endBranch(flowId, activityId);
    }

    /**
     * Records that one iteration (flowId counts it) of a forEach has ended.
     */
    public void insertEndForEach(int flowId, int forEachId, int parentScopeId)
            throws BPELEngineException {
        // The instance is found through the parent scope's BPI. forEachId is the branch group and
        // flowId is the iteration within it.
        ProcessInstance.get(getBPI(parentScopeId)).endBranch(forEachId, flowId);
    }

    /**
     * Records that an activity of a flow waits for the status of its target links.
     */
    public void insertTargets(int flowId, int activityId, int parentScopeId)
            throws BPELEngineException {
        ProcessInstance.get(getBPI(parentScopeId)).waitTargets(flowId, activityId);
    }

    /**
     * Records the statement each BPU (a thread of execution "bpi.branch") of an instance runs,
     * and the scope it runs in; its BPUEntity bean is created running when the BPU starts.
     */
    public void updateBPUStatementNb(int activityId, int activityType, Statement activity,
            String[] bpuIntancesId) throws BPELEngineException {
        // A BPU id is "bpi" or "bpi.branch". For example, "12.3" and "12" both belong to instance
        // 12. A non-numeric prefix throws NumberFormatException.
        for (int i = 0; i < bpuIntancesId.length; i++) {
            String bpu = bpuIntancesId[i];
            int dot = bpu.indexOf('.');
            int bpi = Integer.parseInt(dot < 0 ? bpu : bpu.substring(0, dot));
            ProcessInstance inst = ProcessInstance.get(bpi);
            inst.setBPUStatementNb(bpu, activityId);
            // In memory mode, the statement is recorded only in the ProcessInstance.
            if (!BPELEngine.isWithEjb()) {
                continue;
            }
            int scopeId = inst.getScopeOf(activityId);
            JOnASBPUEntityBean_241010461LocalHome home =
                    (JOnASBPUEntityBean_241010461LocalHome) home(BPU_HOME);
            // The first call for a BPU creates its bean and records the bean's id in the instance;
            // later calls update that bean.
            Integer id = inst.getBPURecord(bpu);
            try {
                if (id == null) {
                    BPUEntityLocal b = home.create(definition(bpi).getName(), scopeId, "running",
                            activityId);
                    // The bean's BPI is taken from its scope, so both point to the same instance.
                    b.setBPI(scopeBean(scopeId).getBPI());
                    inst.setBPURecord(bpu, b.getId());
                } else {
                    BPUEntityLocal b = home.findByPrimaryKey(id);
                    b.setStatementNb(activityId);
                    b.setCurrentScopeId(scopeId);
                }
            } catch (CreateException e) {
                throw new BPELEngineException("CreateException EngineSession BPU " + bpu, e);
            } catch (FinderException e) {
                throw new BPELEngineException("FinderException EngineSession BPU " + bpu, e);
            }
        }
    }

    /**
     * Returns the local home of that JNDI name
     */
    private static Object home(String jndiName) throws BPELEngineException {
        try {
            // Uses the default environment and does no narrowing, so only local homes fit.
            return new InitialContext().lookup(jndiName);
        } catch (NamingException e) {
            throw new BPELEngineException("NamingException EngineSession " + jndiName, e);
        }
    }

    /**
     * Creates the data scope of a scope activity (or of the process itself when scope is
     * null) under its parent scope (-1 for none) and returns its id.
     */
    public int createScope(int processId, Scope scope, int parentScopeId)
            throws BPELEngineException {
        // The scope of the process itself is numbered "0" and named after the process.
        String nb = scope == null ? "0" : String.valueOf(scope.getNb());
        String name = scope == null ? definition(processId).getName() : scope.getName();
        // The mode is read on every call. Scopes made in one mode are not found in the other,
        // because the ids come from different sources.
        if (BPELEngine.isWithEjb()) {
            try {
                ScopeLocal sl = ScopeBeanUtil.getLocalHome().create(nb);
                sl.setName(name);
                sl.setBPI(BPIEntityBeanUtil.getLocalHome().findByPrimaryKey(
                        new Integer(processId)));
                // -1 means the scope has no father.
                if (parentScopeId != -1) {
                    sl.setFather(ScopeBeanUtil.getLocalHome().findByPrimaryKey(
                            new Integer(parentScopeId)));
                }
                return sl.getId().intValue();
            } catch (NamingException e) {
                throw new BPELEngineException("NamingException EngineSession createScope :\n", e);
            } catch (CreateException e) {
                throw new BPELEngineException("CreateException EngineSession createScope :\n", e);
            } catch (FinderException e) {
                throw new BPELEngineException("FinderException EngineSession createScope :\n", e);
            }
        }
        int id = newId();
        synchronized (scopes) {
            // The record layout is {bpi, father, name, nb}. getBPI reads index 0 and
            // getScopeFather reads index 1.
            scopes.put(new Integer(id), new Object[] {new Integer(processId),
                new Integer(parentScopeId), name, nb});
        }
        return id;
    }

    /**
     * Returns the id of the scope that holds a scope, -1 for the process scope.
     */
    public int getScopeFather(int scopeId) throws BPELEngineException {
        if (BPELEngine.isWithEjb()) {
            ScopeLocal father = scopeBean(scopeId).getFather();
            return father == null ? -1 : father.getId().intValue();
        }
        return ((Integer) scopeRecord(scopeId)[1]).intValue();
    }

    /**
     * Returns the BPI a scope belongs to
     */
    private int getBPI(int scopeId) throws BPELEngineException {
        if (BPELEngine.isWithEjb()) {
            return scopeBean(scopeId).getBPI().getId().intValue();
        }
        return ((Integer) scopeRecord(scopeId)[0]).intValue();
    }

    private ScopeLocal scopeBean(int scopeId) throws BPELEngineException {
        try {
            return ScopeBeanUtil.getLocalHome().findByPrimaryKey(new Integer(scopeId));
        } catch (NamingException e) {
            throw new BPELEngineException("NamingException EngineSession scope " + scopeId, e);
        } catch (FinderException e) {
            throw new BPELEngineException("FinderException EngineSession scope " + scopeId, e);
        }
    }

    /**
     * Throws when the scope is not kept in memory, so callers never get null.
     */
    private Object[] scopeRecord(int scopeId) throws BPELEngineException {
        Object[] s;
        synchronized (scopes) {
            s = (Object[]) scopes.get(new Integer(scopeId));
        }
        if (s == null) {
            throw new BPELEngineException("EngineSession: no scope " + scopeId);
        }
        return s;
    }

    /**
     * Declares a variable in a scope: a message variable holds an empty message of its type,
     * another one an empty BPELVariable.
     */
    public void createVariable(Variable variable, int processId, int scopeId)
            throws BPELEngineException {
        Object value;
        // A message type takes precedence over a type or element.
        if (variable.getMessageType() != null) {
            MessageStructure ms = definition(processId).getMessage(variable.getMessageType());
            if (ms == null) {
                throw new BPELEngineException("EngineSession.createVariable "
                        + variable.getVariableName() + ": no WSDL message "
                        + variable.getMessageType());
            }
            value = new BPELMessage(ms);
        } else {
            value = new BPELVariable(null);
        }
        if (BPELEngine.isWithEjb()) {
            try {
                VariableLocal v = ((JOnASVariableBean1773340653LocalHome) home(VARIABLE_HOME))
                        .create(variable.getElement(), variable.getVarType(),
                                variable.getVariableName(), variable.getMessageType(),
                                variable.getBPELJType());
                // Value, scope and BPI are set after create because the bean's ejbCreate sets only
                // the typing fields. The BPI comes from the scope so the two agree.
                v.setValue(value);
                v.setScope(scopeBean(scopeId));
                v.setBPI(v.getScope().getBPI());
            } catch (CreateException e) {
                throw new BPELEngineException("CreateException EngineSession createVariable :\n",
                        e);
            }
            return;
        }
        VariableData vd = new VariableData(newId(), processId, scopeId,
                variable.getVariableName(), variable.getMessageType(), variable.getVarType(),
                variable.getElement(), variable.getBPELJType(), value);
        synchronized (variables) {
            // The key is "scopeId|name". For example, variable "order" in scope 7 is "7|order".
            // Declaring the same name again in the same scope replaces the earlier variable.
            variables.put(scopeId + "|" + variable.getVariableName(), vd);
        }
    }

    /**
     * Starts a flow of the instance: its links have no status yet, instanceCount branches run.
     */
    public void sendFlowBPI(int processId, int flowFather, Flow flow, int instanceCount)
            throws BPELEngineException {
        // The flow's nb is the id of its branch group, which insertEndFlow later passes as flowId.
        ProcessInstance.get(processId).startBranches(flow.getNb().intValue(), instanceCount,
                flow);
    }

    /**
     * Starts the iterations of a forEach of the instance.
     */
    public void sendForEachBPI(int processId, int forEachFather, ForEach forEach,
            int instanceCount) throws BPELEngineException {
        // No flow is passed because a forEach has no links.
        ProcessInstance.get(processId).startBranches(forEach.getNb().intValue(), instanceCount,
                null);
    }

    /**
     * Hands a message (args[0]: its id) to the instance that waits for it at the statement
     * activityId.
     */
    public void sendMessageBPI(int processId, int activityId, int activityType,
            String orchestraInvokeId, String[] args, Object[] bpuInstancesId)
            throws BPELEngineException {
        // args[0] must be a decimal message id; otherwise NumberFormatException is thrown.
        int messageId = Integer.parseInt(args[0]);
        MessageCache.setMessageBPI(messageId, processId);
        MessageCache.setMessageStatementNb(messageId, activityId);
        // The message is tagged with its instance and statement before the instance is woken, so
        // setMessageToVariable can find it.
        ProcessInstance.get(processId).messageArrived();
    }

    /**
     * An activity of a flow has ended: gives each of its source links the status of its
     * transition condition.
     */
    public void sendTargetsBPI(int processId, int flowFather, Activity activity,
            int instanceCount) throws BPELEngineException {
        ProcessInstance inst = ProcessInstance.get(processId);
        // Children are fetched by Integer index from 0 to getChildNb()-1. Only Source children set
        // a link status.
        for (int i = 0; i < activity.getChildNb(); i++) {
            Statement s = activity.getChild(new Integer(i));
            if (s instanceof Source) {
                Source src = (Source) s;
                // Transition conditions are evaluated with variables seen from the scope
                // flowFather.
                inst.setLinkStatus(src.getLinkName(), expressions(processId, flowFather).isTrue(
                        src.getTransitionCondition(), definition(processId).getNamespaces()));
            }
        }
    }

    /**
     * Returns the variable of that name seen from a scope (declared in it or in the nearest
     * scope around it), or null.
     */
    public VariableData getFirstVarByScope(int processId, String name, int nbScope)
            throws BPELEngineException {
        // Walks outward from nbScope, so the nearest declaration hides outer ones. The walk ends
        // after the process scope, whose father is -1.
        for (int s = nbScope; s != -1; s = getScopeFather(s)) {
            VariableData vd;
            if (BPELEngine.isWithEjb()) {
                vd = variableBean(processId, name, s);
            } else {
                synchronized (variables) {
                    vd = (VariableData) variables.get(s + "|" + name);
                }
            }
            if (vd != null) {
                return vd;
            }
        }
        return null;
    }

    /**
     * Returns the variable of that name declared in a scope, as its Variable bean holds it, or
     * null
     */
    private VariableData variableBean(int processId, String name, int scopeId)
            throws BPELEngineException {
        try {
            // If several beans match, only the first one the finder returns is used.
            Iterator it = ((JOnASVariableBean1773340653LocalHome) home(VARIABLE_HOME))
                    .findVariablesByBpiByNameAndByScope(new Integer(processId), name,
                            new Integer(scopeId)).iterator();
            if (!it.hasNext()) {
                return null;
            }
            VariableLocal v = (VariableLocal) it.next();
            // The returned value is the bean's own value object. The id is the bean's key, which
            // setVar uses to write the value back.
            return new VariableData(v.getId().intValue(), processId, scopeId, v.getName(),
                    v.getMessageType(), v.getType(), v.getElement(), v.getBPELJType(),
                    v.getValue());
        } catch (FinderException e) {
            throw new BPELEngineException("FinderException EngineSession variable " + name, e);
        }
    }

    /**
     * Returns the correlation set of that name seen from a scope, or null.
     */
    public CSData getFirstCSByScope(int processId, String name, int nbScope)
            throws BPELEngineException {
        for (int s = nbScope; s != -1; s = getScopeFather(s)) {
            // Same outward walk as for variables; the first set of that name in the nearest scope
            // wins.
            Vector v = CSCache.findByBpiNameAndScope(processId, name, s);
            if (!v.isEmpty()) {
                return (CSData) v.get(0);
            }
        }
        return null;
    }

    /**
     * Puts the message the instance received at the statement activityId (the oldest not yet
     * read) into a variable, or only one of its parts.
     */
    public void setMessageToVariable(int processId, String variableName, Integer activityId,
            int scopeId, String messagePartName, int activityType) throws BPELEngineException {
        ProcessInstance inst = ProcessInstance.get(processId);
        // Messages are tried in the cache's order. The first one the instance has not yet consumed
        // is taken, and consume marks it so it is used only once.
        Vector messages = MessageCache.findByBPIAndStatementNb(processId, activityId.intValue());
        for (int i = 0; i < messages.size(); i++) {
            MessageData md = (MessageData) messages.get(i);
            if (inst.consume(md.getMessageId())) {
                BPELMessage m = (BPELMessage) md.getValue();
                if (variableName != null) {
                    setVar(processId, variableName, scopeId, messagePartName,
                            messagePartName == null ? m : m.getPart(messagePartName));
                }
                return;
            }
        }
        throw new BPELEngineException("EngineSession.setMessageToVariable: instance "
                + processId + " has no new message at statement " + activityId);
    }

    /**
     * Returns the variable of that name seen from a scope
     */
    public VariableData getVar(int processId, String variableName, int scopeId)
            throws BPELEngineException {
        VariableData vd = getFirstVarByScope(processId, variableName, scopeId);
        if (vd == null) {
            throw new BPELEngineException("EngineSession: no variable " + variableName
                    + " in scope " + scopeId + " of instance " + processId);
        }
        return vd;
    }

    /**
     * Sets the value of a variable, or of one part of a message variable. A whole message
     * given to a message variable replaces its parts. With EJB the variable's bean takes the
     * new value.
     */
    public void setVar(int processId, String variableName, int scopeId, String part,
            Object value) throws BPELEngineException {
        // The variable is looked up from scopeId outward, so this can set a variable declared in
        // an enclosing scope.
        VariableData vd = getVar(processId, variableName, scopeId);
        try {
            value = Util.putValueObject(value);
        } catch (BPELUtilException e) {
            throw new BPELEngineException("EngineSession.setVar " + variableName + " :\n", e);
        }
        // Locks on the held BPELMessage or BPELVariable, so concurrent setVar calls on one
        // variable do not interleave their writes. createVariable always stores one of the two, so
        // the lock object is not null.
        synchronized (vd.getValue()) {
            Object current = vd.getValue();
            if (current instanceof BPELMessage) {
                BPELMessage m = (BPELMessage) current;
                if (part != null) {
                    m.setPart(part, value);
                } else if (value instanceof BPELMessage) {
                    PartStructure[] ps = m.getStructure().getParts();
                    for (int i = 0; i < ps.length; i++) {
                        m.setPart(ps[i].getName(), ((BPELMessage) value).getPart(ps[i].getName()));
                    }
                } else {
                    throw new BPELFault("mismatchedAssignmentFailure", "variable "
                            + variableName + " holds a message");
                }
            } else {
                ((BPELVariable) current).setValue(value instanceof BPELVariable
                        ? ((BPELVariable) value).getValue() : value);
            }
            // In memory mode, vd is the stored object and the change is already in place. With
            // beans, setValue writes the changed object back to the Variable bean.
            if (BPELEngine.isWithEjb()) {
                try {
                    ((JOnASVariableBean1773340653LocalHome) home(VARIABLE_HOME)).findByPrimaryKey(
                            new Integer(vd.getVariableId())).setValue(current);
                } catch (FinderException e) {
                    throw new BPELEngineException("FinderException EngineSession.setVar "
                            + variableName, e);
                }
            }
        }
    }

    /**
     * Copies a variable, or one part of it, into another variable of the scope destScope.
     */
    public void copyVariableToVariable(int processId, String origVarName, String part,
            int destScope, String destVarName) throws BPELEngineException {
        // For example, with part "p", origVar.p is copied into destVar.p.
        Object value = part == null ? getVariableData(processId, destScope, null, origVarName)
                : getVariableData(processId, destScope, null, origVarName, part);
        setVar(processId, destVarName, destScope, part, value);
    }

    /**
     * bpws:getVariableData(variable): the value of the variable (its message, or the value of
     * a BPELVariable).
     */
    public Object getVariableData(int processId, int scopeId, String queryLanguage,
            String query) throws BPELEngineException {
        Object value = getVar(processId, query, scopeId).getValue();
        // A message is returned as the variable's own object, not a copy, so changing it changes
        // the variable.
        return value instanceof BPELVariable ? ((BPELVariable) value).getValue() : value;
    }

    /**
     * bpws:getVariableData(variable, part): the value of a part of a message variable.
     */
    public Object getVariableData(int processId, int scopeId, String queryLanguage,
            String query, String partName) throws BPELEngineException {
        if (partName == null) {
            return getVariableData(processId, scopeId, queryLanguage, query);
        }
        Object value = getVar(processId, query, scopeId).getValue();
        if (!(value instanceof BPELMessage)) {
            throw new BPELFault("selectionFailure", "variable " + query + " has no parts");
        }
        return ((BPELMessage) value).getPart(partName);
    }

    /**
     * bpws:getVariableData(variable, part, query): the node the query selects in a part.
     */
    public Object getVariableData(int processId, int scopeId, String queryLanguage,
            String query, String partName, String partQuery) throws BPELEngineException {
        // A null partQuery returns the part as is.
        Object value = getVariableData(processId, scopeId, queryLanguage, query, partName);
        if (partQuery == null) {
            return value;
        }
        if (!(value instanceof Element)) {
            throw new BPELFault("selectionFailure", "query " + partQuery + " on variable "
                    + query + " that holds no element");
        }
        // The returned node lies inside the variable's held element, not in a copy.
        return select((Element) value, partQuery, processId);
    }

    /**
     * bpws:getVariableProperty(variable, property): the value of a property in a message
     * variable, read where the property's alias for its message type says.
     */
    public Object getVariableProperty(int processId, int scopeId, String queryLanguage,
            String variableName, String propertyName) throws BPELEngineException {
        Object value = getVar(processId, variableName, scopeId).getValue();
        if (!(value instanceof BPELMessage)) {
            throw new BPELFault("selectionFailure", "variable " + variableName
                    + " holds no message");
        }
        return property(definition(processId), (BPELMessage) value, propertyName);
    }

    private String[] alias(int processId, String propertyName, BPELMessage m)
            throws BPELEngineException {
        ProcessDefinition def = definition(processId);
        // The property name is resolved against the process's namespaces. The alias is [part,
        // query or null] for this message type.
        String[] alias = def.getAlias(def.resolve(propertyName), m.getStructure().getName());
        if (alias == null) {
            throw new BPELFault("selectionFailure", "no alias of property " + propertyName
                    + " for message " + m.getStructure().getName());
        }
        return alias;
    }

    /**
     * Returns the value of a property in a message, read where the process's alias of the
     * property for the message's type says
     */
    static Object property(ProcessDefinition def, BPELMessage m, String propertyName)
            throws BPELEngineException {
        // Static so that getPropertyValue can read a property with the definition of the message's
        // own process.
        String[] alias = def.getAlias(def.resolve(propertyName), m.getStructure().getName());
        if (alias == null) {
            throw new BPELFault("selectionFailure", "no alias of property " + propertyName
                    + " for message " + m.getStructure().getName());
        }
        Object part = m.getPart(alias[0]);
        // The query applies only when the part is an element. Otherwise the whole part is
        // returned, as its text if it is a node.
        if (alias[1] != null && part instanceof Element) {
            Node n = Expressions.select((Element) part, alias[1], def.getNamespaces());
            if (n == null) {
                throw new BPELFault("selectionFailure", "property " + propertyName
                        + " not found in the message");
            }
            return n.getTextContent();
        }
        return part instanceof Node ? ((Node) part).getTextContent() : part;
    }

    /**
     * The answer of a partner to an invoke (held by the listener) goes into the invoke's
     * output variable, and is kept as a message of the instance.
     */
    public void manageInvokeResponse(OrchestraServiceListener engine, int processId,
            int scopeId, String namespaceId, String invokeId) throws BPELEngineException {
        Invoke invoke = engine.getInvoke();
        BPELMessage response = engine.getResponse();
        // The response is recorded as a message of the instance, with the invoke's nb as its
        // statement.
        MessageCache.createMessage(definition(processId).getName(), namespaceId,
                invoke.getPortType(), invoke.getOperation(), invoke.getPartnerLink(), response,
                invoke.getNb().intValue(), false, null, null, processId);
        // With no output variable, the response is only recorded.
        if (invoke.getOutputVariable() != null) {
            setVar(processId, invoke.getOutputVariable(), scopeId, null, response);
        }
    }

    /**
     * Keeps the fault a partner answered to an invoke as a fault message of the instance
     * (proc), at the statement actId.
     */
    public void manageFault(Exception ex, WsdlBinding wbs, String plName, Invoke invoke,
            String inId, String faultQName, String scopeId, int act, int proc, int actId)
            throws BPELEngineException {
        // data is null when there is no binding or no listener.
        Object data = wbs != null && wbs.getListener() != null
                ? wbs.getListener().getResponse() : null;
        ProcessDefinition def = definition(proc);
        MessageCache.createFaultMessage(def.getName(), def.getTargetNamespace(), data, actId,
                faultQName, ex == null ? null : ex.getMessage(), proc);
    }

    /**
     * Returns the value of a property in a message (invokeId: the id of the message) as the
     * property's alias for the message's type reads it.
     */
    public Object getPropertyValue(String partnerLink, int invokeId, int processId,
            String propertyQName) throws BPELEngineException {
        MessageData md = MessageCache.findMessage(invokeId);
        if (md == null) {
            throw new BPELEngineException("EngineSession.getPropertyValue: no message "
                    + invokeId);
        }
        // The property is read with the definition of the process the message was recorded for.
        return property(ProcessDefinition.get(md.getProcessName()), (BPELMessage) md.getValue(),
                propertyQName);
    }

    /**
     * Declares a correlation set in a scope; its value comes when a message initiates it.
     */
    public void assignScopeToCorrelationSet(int scopeId, int parentScopeId,
            CorrelationSet csTree) throws BPELEngineException {
        // A null value marks the set as not yet initiated, which setCorrelationValue relies on.
        CSCache.createCS(getBPI(scopeId), csTree.getSetName(), null, scopeId);
    }

    /**
     * Applies a correlation of an activity to the message of variable varName: a set not yet
     * initiated takes the message's values of its properties when the correlation initiates
     * it; an initiated set must match them (bpws:correlationViolation). inVar is the direction
     * of the message ("in" or "out"): a correlation whose pattern names the other direction
     * does not apply. queryVal is the query language.
     */
    public void setCorrelationValue(int scopeId, int invokeId, Correlation correlation,
            String inVar, String varName, String queryVal) throws BPELEngineException {
        String pattern = correlation.getPattern();
        // pattern is matched by substring. For example, with inVar "in", pattern "out" is skipped
        // while pattern "out-in" applies. A null pattern or null inVar always applies.
        if (pattern != null && inVar != null && pattern.indexOf(inVar) < 0) {
            return;
        }
        int bpi = getBPI(scopeId);
        // The set is looked up from scopeId outward.
        CSData cs = getFirstCSByScope(bpi, correlation.getSet(), scopeId);
        if (cs == null) {
            throw new BPELEngineException("EngineSession: no correlation set "
                    + correlation.getSet() + " in scope " + scopeId);
        }
        HashMap values = new HashMap();
        // The set's properties are a whitespace-separated list. Each one is keyed by its resolved
        // QName text, so prefixes do not affect the comparison.
        StringTokenizer st = new StringTokenizer(
                definition(bpi).getCorrelationSet(correlation.getSet()).getProperties());
        while (st.hasMoreTokens()) {
            String property = st.nextToken();
            values.put(definition(bpi).resolve(property).toString(),
                    getVariableProperty(bpi, scopeId, queryVal, varName, property));
        }
        if (cs.getCSValue() == null) {
            // Only the exact value "yes" initiates the set.
            if (!"yes".equals(correlation.getInitiate())) {
                throw new BPELFault("correlationViolation", "set " + correlation.getSet()
                        + " used before it is initiated");
            }
            CSCache.setCSValue(cs.getCSId(), values);
        } else if (!values.equals(cs.getCSValue())) {
            throw new BPELFault("correlationViolation", "message of " + varName
                    + " does not match set " + correlation.getSet());
        }
    }

    /**
     * Keeps a partner link of an instance.
     */
    public void createPartnerLink(int processId, String partnerLink, String myRole,
            QName myServiceQName, String partnerRole, String partnerServiceName,
            QName partnerLT, QName partnerPT, String sessionBeanName, String wsdlURI)
            throws BPELEngineException {
        String process = definition(processId).getName();
        if (BPELEngine.isWithEjb()) {
            try {
                PartnerLinkHomeLocal home = (PartnerLinkHomeLocal) new InitialContext().lookup(
                        PartnerLinkHomeLocal.JNDI_NAME);
                PartnerLinkLocal pl = home.create(partnerLink, process, partnerLT, myRole,
                        partnerRole, myServiceQName, partnerPT, sessionBeanName,
                        partnerServiceName);
                pl.setBPI(BPIEntityBeanUtil.getLocalHome().findByPrimaryKey(
                        new Integer(processId)));
            } catch (NamingException e) {
                throw new BPELEngineException("NamingException EngineSession createPartnerLink", e);
            } catch (CreateException e) {
                throw new BPELEngineException("CreateException EngineSession createPartnerLink", e);
            } catch (FinderException e) {
                throw new BPELEngineException("FinderException EngineSession createPartnerLink", e);
            }
            return;
        }
        PartnerLinkBeanData pl = new PartnerLinkBeanData();
        pl.setId(new Integer(newId()));
        pl.setName(partnerLink);
        pl.setProcess(process);
        pl.setType(partnerLT);
        pl.setMyRole(myRole);
        pl.setPartnerRole(partnerRole);
        pl.setMyRolePortType(myServiceQName);
        pl.setPartnerRolePortType(partnerPT);
        pl.setMyRoleEndpoint(sessionBeanName);
        pl.setPartnerRoleEndpoint(partnerServiceName);
        synchronized (partnerLinks) {
            // The key is "bpi|name"; keeping the same link again replaces the earlier one.
            partnerLinks.put(processId + "|" + partnerLink, pl);
        }
    }

    /**
     * Returns the endpoint of one role of a partner link of an instance
     */
    private String endpoint(int processId, String partnerLink, boolean partnerRole)
            throws BPELEngineException {
        if (BPELEngine.isWithEjb()) {
            PartnerLinkLocal pl = partnerLinkBean(processId, partnerLink);
            return partnerRole ? pl.getPartnerRoleEndpoint() : pl.getMyRoleEndpoint();
        }
        PartnerLinkBeanData pl = partnerLinkData(processId, partnerLink);
        return partnerRole ? pl.getPartnerRoleEndpoint() : pl.getMyRoleEndpoint();
    }

    private void setEndpoint(int processId, String partnerLink, String endpoint)
            throws BPELEngineException {
        if (BPELEngine.isWithEjb()) {
            // Only the partner role's endpoint can change.
            partnerLinkBean(processId, partnerLink).setPartnerRoleEndpoint(endpoint);
        } else {
            partnerLinkData(processId, partnerLink).setPartnerRoleEndpoint(endpoint);
        }
    }

    private PartnerLinkBeanData partnerLinkData(int processId, String partnerLink)
            throws BPELEngineException {
        PartnerLinkBeanData pl;
        synchronized (partnerLinks) {
            pl = (PartnerLinkBeanData) partnerLinks.get(processId + "|" + partnerLink);
        }
        if (pl == null) {
            throw new BPELEngineException("EngineSession: no partner link " + partnerLink);
        }
        return pl;
    }

    private PartnerLinkLocal partnerLinkBean(int processId, String partnerLink)
            throws BPELEngineException {
        try {
            BPIEntityLocal bpi = BPIEntityBeanUtil.getLocalHome().findByPrimaryKey(
                    new Integer(processId));
            // Searches the instance's partner links by name; the first match is returned.
            for (Iterator it = bpi.getPartnerLinks().iterator(); it.hasNext();) {
                PartnerLinkLocal pl = (PartnerLinkLocal) it.next();
                if (partnerLink.equals(pl.getName())) {
                    return pl;
                }
            }
        } catch (NamingException e) {
            throw new BPELEngineException("NamingException EngineSession partner link", e);
        } catch (FinderException e) {
            throw new BPELEngineException("FinderException EngineSession partner link", e);
        }
        throw new BPELEngineException("EngineSession: no partner link " + partnerLink);
    }

    /**
     * Forgets the variables, scopes and partner links kept in memory for an instance that
     * has ended.
     */
    public static void forget(int processId) {
        // Only the in-memory maps are cleared; beans are left alone. Each map is locked on its
        // own, so the whole step is not atomic.
        synchronized (variables) {
            for (Iterator it = variables.values().iterator(); it.hasNext();) {
                if (((VariableData) it.next()).getBPIId() == processId) {
                    it.remove();
                }
            }
        }
        synchronized (scopes) {
            for (Iterator it = scopes.values().iterator(); it.hasNext();) {
                if (((Integer) ((Object[]) it.next())[0]).intValue() == processId) {
                    it.remove();
                }
            }
        }
        synchronized (partnerLinks) {
            for (Iterator it = partnerLinks.keySet().iterator(); it.hasNext();) {
                // The "|" separator keeps prefix "12|" from matching keys of instance 123.
                if (((String) it.next()).startsWith(processId + "|")) {
                    it.remove();
                }
            }
        }
    }

    private static ProcessDefinition definition(int processId) throws BPELEngineException {
        return ProcessInstance.get(processId).getDefinition();
    }

    /**
     * The expressions of an instance, read in a scope
     */
    private Expressions expressions(final int processId, final int scopeId) {
        // Variable lookups resolve from scopeId outward; link statuses come from the instance.
        return new Expressions() {
            protected Object variableData(String variable, String part, String query)
                    throws BPELEngineException {
                return getVariableData(processId, scopeId, null, variable, part, query);
            }
            protected Object variableProperty(String variable, String property)
                    throws BPELEngineException {
                return getVariableProperty(processId, scopeId, null, variable, property);
            }
            protected boolean linkStatus(String link) throws BPELEngineException {
                return ProcessInstance.get(processId).getLinkStatus(link);
            }
        };
    }
}
