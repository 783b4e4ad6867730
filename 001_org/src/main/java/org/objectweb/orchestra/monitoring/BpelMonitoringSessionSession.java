package org.objectweb.orchestra.monitoring;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.objectweb.orchestra.data.BPIEntityBeanUtil;
import org.objectweb.orchestra.data.MessageCache;
import org.objectweb.orchestra.data.MessageData;
import org.objectweb.orchestra.data.VariableData;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.exception.BPELMonitoringException;
import org.objectweb.orchestra.interpreter.ProcessInstance;
import org.objectweb.orchestra.tree.Activity;
import org.objectweb.orchestra.tree.CorrelationSet;
import org.objectweb.orchestra.tree.Flow;
import org.objectweb.orchestra.tree.Invoke;
import org.objectweb.orchestra.tree.Link;
import org.objectweb.orchestra.tree.OnMessage;
import org.objectweb.orchestra.tree.PartnerLink;
import org.objectweb.orchestra.tree.Process;
import org.objectweb.orchestra.tree.Receive;
import org.objectweb.orchestra.tree.Reply;
import org.objectweb.orchestra.tree.Statement;
import org.objectweb.orchestra.tree.Target;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The monitoring session bean: what the engine keeps of a process instance (processId is the id
 * of the instance, its BPI), as the monitoring viewer reads it. The statements tree is the
 * process's tree with what ran of it; a variable is the value it holds in the instance.
 */
public class BpelMonitoringSessionSession implements SessionBean {

    /**
     * The attributes the viewer shows beside a statement's type, each read from the statement's
     * getter of that name when it has one
     */
    private static final String[] SHOWN = {"partnerLinkType", "operation", "variable",
        "expression", "faultName", "condition"};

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

    /**
     * Returns the variable bpelId that the statement sequenceNumber declares, with the value it
     * holds in the instance (in the last run of its scope): its type is "BPELMessage" for a
     * message variable, "BPELVariable" for another one. Returns null when the instance is not
     * known or its scope has not run yet.
     */
    public Variable getVar(int processId, String bpelId, int sequenceNumber)
            throws BPELMonitoringException {
        ProcessInstance inst = ProcessInstance.find(processId);
        if (inst == null) {
            return null;
        }
        // An unknown statement number becomes a BPELMonitoringException naming the process.
        Statement s = statement(inst, sequenceNumber);
        // A wrong number or name is an error here, not null; null means only that nothing can be
        // read yet.
        if (!(s instanceof org.objectweb.orchestra.tree.Variable)
                || !((org.objectweb.orchestra.tree.Variable) s).getVariableName().equals(bpelId)) {
            throw new BPELMonitoringException("Statement " + sequenceNumber + " of instance "
                    + processId + " declares no variable " + bpelId);
        }
        // The variable lives in the data scope that its scope (or process) runs its activity in.
        Statement scope = s.getFather().getFather();
        // Variable, then its variables element, then the scope or process holding them.
        Statement activity = null;
        // Takes the first activity child only. For children variables, faultHandlers and sequence
        // it is the sequence.
        for (int i = 0; activity == null && i < scope.getChildNb(); i++) {
            if (scope.getChild(new Integer(i)).isActivity()) {
                activity = scope.getChild(new Integer(i));
            }
        }
        int scopeId;
        // The engine throws while the scope has not run, so this gives null rather than an error.
        try {
            scopeId = inst.getScopeOf(activity.getNb().intValue());
        } catch (BPELEngineException e) {
            return null;
        }
        VariableData vd;
        try {
            vd = ProcessInstance.lookupEngine().getFirstVarByScope(processId, bpelId, scopeId);
        } catch (BPELEngineException e) {
            throw new BPELMonitoringException("Cannot read the variable " + bpelId
                    + " of instance " + processId, e);
        }
        if (vd == null) {
            return null;
        }
        Object value = vd.getValue();
        // The kind follows the value's runtime class; a null value is reported as "BPELVariable".
        return new Variable(value instanceof BPELMessage ? "BPELMessage" : "BPELVariable", value);
    }

    /**
     * Returns the name of the instance's process
     */
    public String getProcessName(int processId) throws BPELMonitoringException {
        return instance(processId).getDefinition().getName();
    }

    /**
     * Returns the statements tree of the instance, or null when the instance is not known.
     */
    public Document getStatementsTree(int processId) throws BPELMonitoringException {
        // Every tree has a maxTimestamp of 0 or more, so -1 always returns the tree of a known
        // instance.
        return getStatementsTree(processId, -1);
    }

    /**
     * Returns the statements tree of the instance when it changed since the timestamp, null when
     * it did not or when the instance is not known. The root element is the instance (its id,
     * process name, state and maxTimestamp, the time of its last change); its one child is the
     * process, and each statement is an element under the statement that holds it, in the
     * order of the BPEL file: its type, number (nb), name, the attributes the viewer shows, and
     * whether it ran (executed) with the time it ran (timestamp) when the engine records it.
     * Elements only, no text.
     */
    public Document getStatementsTree(int processId, long timestamp)
            throws BPELMonitoringException {
        ProcessInstance inst = ProcessInstance.find(processId);
        if (inst == null) {
            return null;
        }
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new BPELMonitoringException("No DOM to write the statements tree in", e);
        }
        Element root = doc.createElement("instance");
        root.setAttribute("type", "Instance");
        root.setAttribute("id", String.valueOf(processId));
        root.setAttribute("name", inst.getDefinition().getName());
        root.setAttribute("state", inst.getState());
        doc.appendChild(root);
        // The latest run time is only known once the whole tree is written.
        long max = element(inst, inst.getDefinition().getProcess(), root);
        // An equal time counts as unchanged. A caller that last got maxTimestamp 1000 gets null
        // until something runs after 1000.
        if (max <= timestamp) {
            return null;
        }
        root.setAttribute("maxTimestamp", String.valueOf(max));
        return doc;
    }

    /**
     * Writes the element of a statement and of the statements it holds under parent, and
     * returns the latest time one of them ran (0 for none).
     */
    private long element(ProcessInstance inst, Statement s, Element parent)
            throws BPELMonitoringException {
        String type = s.getType();
        // The element name is the type with a lower-case first letter: "CatchAll" gives
        // "catchAll".
        Element e = parent.getOwnerDocument().createElement(
                type.substring(0, 1).toLowerCase() + type.substring(1));
        e.setAttribute("type", type);
        e.setAttribute("nb", String.valueOf(s.getNb()));
        String name = name(s);
        if (name != null) {
            e.setAttribute("name", name);
        }
        // "faultName" looks up getFaultName. getMethod finds public getters only, inherited ones
        // too; a null value leaves the attribute out.
        for (int i = 0; i < SHOWN.length; i++) {
            try {
                Method getter = s.getClass().getMethod("get"
                        + SHOWN[i].substring(0, 1).toUpperCase() + SHOWN[i].substring(1));
                Object value = getter.invoke(s);
                if (value != null) {
                    e.setAttribute(SHOWN[i], value.toString());
                }
            } catch (NoSuchMethodException ex) {
                // not an attribute of this statement
            } catch (Exception ex) {
                throw new BPELMonitoringException("Cannot read " + SHOWN[i] + " of statement "
                        + s.getNb(), ex);
            }
        }
        long[] run = execution(inst, s);
        e.setAttribute("executed", String.valueOf(run != null));
        long max = 0;
        // A run time of 0 means not known, so no timestamp is written and max is unchanged.
        if (run != null && run[0] > 0) {
            e.setAttribute("timestamp", String.valueOf(run[0]));
            max = run[0];
        }
        // loops is written only for a statement that ran at least twice.
        if (run != null && run[1] > 1) {
            e.setAttribute("loops", String.valueOf(run[1]));
        }
        // Appended before the children are visited, so siblings keep the order of the BPEL file.
        parent.appendChild(e);
        for (int i = 0; i < s.getChildNb(); i++) {
            // The subtree's latest time wins: own 0, children 500 and 800 give 800.
            max = Math.max(max, element(inst, s.getChild(new Integer(i)), e));
        }
        return max;
    }

    /**
     * Returns the name a statement carries in the BPEL file, or null
     */
    private static String name(Statement s) {
        if (s instanceof Activity) {
            return ((Activity) s).getName();
        } else if (s instanceof org.objectweb.orchestra.tree.Variable) {
            return ((org.objectweb.orchestra.tree.Variable) s).getVariableName();
        } else if (s instanceof PartnerLink) {
            return ((PartnerLink) s).getPartnerLinkName();
        } else if (s instanceof CorrelationSet) {
            return ((CorrelationSet) s).getSetName();
        } else if (s instanceof Link) {
            return ((Link) s).getLinkName();
        }
        return null;
    }

    /**
     * Returns {the time the statement last ran (0 when not known), how many times it ran}, or
     * null when it has not run. The process runs from the creation of its instance; a receive
     * or onMessage has run once it read a message, at the time of the latest one; an activity
     * has run once a BPU of the instance started it.
     */
    private long[] execution(ProcessInstance inst, Statement s) throws BPELMonitoringException {
        int nb = s.getNb().intValue();
        if (s instanceof Process) {
            // The process counts as run once, from the creation of its instance.
            return new long[] {created(inst.getId()), 1};
        }
        if (s instanceof Receive || s instanceof OnMessage) {
            long latest = 0;
            Vector messages;
            try {
                messages = MessageCache.findByBPIAndStatementNb(inst.getId(), nb);
            } catch (BPELEngineException e) {
                throw new BPELMonitoringException("Cannot read the messages of statement " + nb
                        + " of instance " + inst.getId(), e);
            }
            for (int i = 0; i < messages.size(); i++) {
                latest = Math.max(latest, ((MessageData) messages.get(i)).getDate());
            }
            // No message yet means not run. Three messages dated 10, 40 and 20 give {40, 3}.
            return messages.isEmpty() ? null : new long[] {latest, messages.size()};
        }
        return inst.getRun(nb);
    }

    private static boolean started(ProcessInstance inst, int nb) {
        return inst.getRun(nb) != null;
    }

    /**
     * The creation time of an instance, kept in its record (0 when the engine keeps no records)
     */
    private static long created(int processId) throws BPELMonitoringException {
        // Without EJB there is no instance record, so the process gets no timestamp.
        if (!BPELEngine.isWithEjb()) {
            return 0;
        }
        try {
            Date d = BPIEntityBeanUtil.getLocalHome().findByPrimaryKey(new Integer(processId))
                    .getCreationDate();
            return d == null ? 0 : d.getTime();
        } catch (Exception e) {
            throw new BPELMonitoringException("No record of instance " + processId, e);
        }
    }

    /**
     * Returns the statement numbers of the flows of the instance whose branches have all ended
     */
    public Vector getEndFlows(int processId) throws BPELMonitoringException {
        ProcessInstance inst = instance(processId);
        Vector ended = new Vector();
        Vector flows = new Vector();
        collect(inst.getDefinition().getProcess(), Flow.class, flows);
        for (int i = 0; i < flows.size(); i++) {
            int nb = ((Statement) flows.get(i)).getNb().intValue();
            // A flow counts as ended only once it has started, whatever getBranchesLeft returns
            // for it.
            if (started(inst, nb) && inst.getBranchesLeft(nb) == 0) {
                ended.add(new Integer(nb));
            }
        }
        return ended;
    }

    /**
     * Returns the statement numbers of the activities of the instance that wait for the status
     * of their target links
     */
    public Vector getTargets(int processId) throws BPELMonitoringException {
        ProcessInstance inst = instance(processId);
        Vector waiting = new Vector();
        Vector targets = new Vector();
        collect(inst.getDefinition().getProcess(), Target.class, targets);
        for (int i = 0; i < targets.size(); i++) {
            // A target's father is the activity it belongs to; an activity with several targets is
            // listed once.
            Integer nb = ((Statement) targets.get(i)).getFather().getNb();
            if (inst.isWaitingTargets(nb.intValue()) && !waiting.contains(nb)) {
                waiting.add(nb);
            }
        }
        return waiting;
    }

    /**
     * Returns the number of the statement the BPU bpuId (the branch bpuId of the instance, 0
     * for its main line) runs or ran last, -1 when it is not known
     */
    public int getLastFromBpu(int processId, int bpuId) throws BPELMonitoringException {
        // The BPU key is "processId.bpuId": instance 12, branch 3 gives "12.3", its main line
        // "12.0".
        return instance(processId).getBPUStatementNb(processId + "." + bpuId);
    }

    /**
     * Unlike getVar and getStatementsTree, an unknown instance is an error here.
     */
    private static ProcessInstance instance(int processId) throws BPELMonitoringException {
        ProcessInstance inst = ProcessInstance.find(processId);
        if (inst == null) {
            throw new BPELMonitoringException("No process instance " + processId);
        }
        return inst;
    }

    private static Statement statement(ProcessInstance inst, int nb)
            throws BPELMonitoringException {
        try {
            return inst.getDefinition().getStatement(nb);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new BPELMonitoringException("No statement " + nb + " in process "
                    + inst.getDefinition().getName());
        }
    }

    /**
     * Pre-order walk, so statements come in the order of the BPEL file; s itself is tested too.
     */
    private static void collect(Statement s, Class type, Vector into) {
        if (type.isInstance(s)) {
            into.add(s);
        }
        for (int i = 0; i < s.getChildNb(); i++) {
            collect(s.getChild(new Integer(i)), type, into);
        }
    }
}
