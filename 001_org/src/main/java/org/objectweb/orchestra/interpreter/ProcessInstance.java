/*
 * Runs one instance of a deployed process: run looks up the Engine session bean, calls begin for
 * an instance created by a message, creates the root scope, declares it and passes each top-level
 * activity to exec, which dispatches on the statement type and recurses. Flow branches and
 * parallel forEach iterations run exec on the same instance in threads of their own, so the shared
 * maps are guarded by the instance monitor, or by their own lock for scopeOf and completed. Waits
 * for link statuses, messages and time poll with wait(100) on the instance monitor; setLinkStatus,
 * messageArrived, endBranch and terminate wake them with notifyAll, and each poll checks the
 * terminated flag. Faults travel up as BPELFault until a scope with a matching handler catches
 * them, while Terminated unwinds every level. When run ends, requests still open get a fault reply
 * and the Manager is told the instance ended.
 */
package org.objectweb.orchestra.interpreter;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;

import org.objectweb.orchestra.data.BPIEntityBeanUtil;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.orchestra.data.BpelProcessHomeLocal;
import org.objectweb.orchestra.data.BpelProcessLocal;
import org.objectweb.orchestra.data.MessageCache;
import org.objectweb.orchestra.data.MessageData;
import org.objectweb.orchestra.data.ScopeBeanUtil;
import org.objectweb.orchestra.data.ScopeLocal;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.EngineHomeLocal;
import org.objectweb.orchestra.engine.EngineLocal;
import org.objectweb.orchestra.engine.ManagerUtil;
import org.objectweb.orchestra.engine.OrchestraServiceListener;
import org.objectweb.orchestra.engine.WsdlBinding;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.exception.BPELUtilException;
import org.objectweb.orchestra.tree.Activity;
import org.objectweb.orchestra.tree.Assign;
import org.objectweb.orchestra.tree.Case;
import org.objectweb.orchestra.tree.Catch;
import org.objectweb.orchestra.tree.CatchAll;
import org.objectweb.orchestra.tree.Compensate;
import org.objectweb.orchestra.tree.CompensationHandler;
import org.objectweb.orchestra.tree.Copy;
import org.objectweb.orchestra.tree.Correlation;
import org.objectweb.orchestra.tree.CorrelationSet;
import org.objectweb.orchestra.tree.CorrelationSets;
import org.objectweb.orchestra.tree.Correlations;
import org.objectweb.orchestra.tree.FaultHandlers;
import org.objectweb.orchestra.tree.Flow;
import org.objectweb.orchestra.tree.ForEach;
import org.objectweb.orchestra.tree.From;
import org.objectweb.orchestra.tree.Invoke;
import org.objectweb.orchestra.tree.Link;
import org.objectweb.orchestra.tree.Links;
import org.objectweb.orchestra.tree.OnAlarm;
import org.objectweb.orchestra.tree.OnMessage;
import org.objectweb.orchestra.tree.Otherwise;
import org.objectweb.orchestra.tree.PartnerLink;
import org.objectweb.orchestra.tree.PartnerLinks;
import org.objectweb.orchestra.tree.Pick;
import org.objectweb.orchestra.tree.Receive;
import org.objectweb.orchestra.tree.Reply;
import org.objectweb.orchestra.tree.Scope;
import org.objectweb.orchestra.tree.Sequence;
import org.objectweb.orchestra.tree.Source;
import org.objectweb.orchestra.tree.Statement;
import org.objectweb.orchestra.tree.Switch;
import org.objectweb.orchestra.tree.Target;
import org.objectweb.orchestra.tree.Terminate;
import org.objectweb.orchestra.tree.Throw;
import org.objectweb.orchestra.tree.To;
import org.objectweb.orchestra.tree.Variable;
import org.objectweb.orchestra.tree.Variables;
import org.objectweb.orchestra.tree.Wait;
import org.objectweb.orchestra.tree.While;
import org.objectweb.orchestra.util.Util;

/**
 * One running instance of a deployed process (a BPI): walks the process tree in its own
 * thread and runs each activity through the Engine session bean. A flow runs each branch in a
 * thread of its own (a BPU, "bpi.n"); a receive or pick waits until the Manager hands it a
 * message.
 */
public class ProcessInstance implements Runnable {

    /** The activity types, as numbered in the Engine calls (index + 1) */
    private static final String[] TYPES = {"Receive", "Reply", "Invoke", "Assign", "Wait",
        "Empty", "Sequence", "Switch", "While", "Pick", "Flow", "Scope", "Compensate", "Throw",
        "Terminate", "ForEach", "OnMessage"};

    /** bpi -> instance */
    private static Map instances = new HashMap();

    /** id of a request message -> the BPELMessage its caller holds, until it is answered */
    private static Map requests = new HashMap();

    /**
     * Instance ids handed out by newId when there is no EJB store; the first is 1.
     */
    private static int nextId = 1;

    /** Ends an instance that terminate stops */
    private static class Terminated extends RuntimeException {
    }

    /**
     * Definition of the deployed process this instance runs.
     */
    private ProcessDefinition def;

    /**
     * Stays -1 for an instance created by a message until begin assigns its id.
     */
    private int bpi;

    /**
     * Set at the start of run; branch threads use the same bean.
     */
    private EngineLocal engine;

    /**
     * Set by start; begin renames it once the id is known.
     */
    private Thread thread;

    /**
     * Read and written only under the instance monitor.
     */
    private String state = "running";

    private Exception fault = null;

    /**
     * Volatile because exec reads it without holding the monitor.
     */
    private volatile boolean terminated = false;

    /**
     * Raised under the monitor to give each branch thread a distinct BPU id; the main thread is
     * always "bpi.0".
     */
    private int branchCounter = 0;

    /** statement number -> the scope it runs in */
    private Map scopeOf = new HashMap();

    /** link name -> Boolean; no entry while the status is not known */
    private Map links = new HashMap();

    /** flow or forEach number -> branches still running */
    private Map branches = new HashMap();

    /** statements waiting for their target links */
    private Set targetsWaiting = new HashSet();

    /** BPU id -> the statement it runs */
    private Map bpus = new HashMap();

    /** BPU id -> the id of its BPUEntity bean, with EJB */
    private Map bpuRecords = new HashMap();

    /** statement number -> {the time it last started, how many times it started} */
    private Map runs = new HashMap();

    /** ids of the messages already read */
    private Set consumed = new HashSet();

    /** statement number -> id of the last message read there */
    private Map readAt = new HashMap();

    /** "partnerLink|operation" -> id of the request not yet answered */
    private Map openRequests = new HashMap();

    /** {Statement, Integer scope} of each receive and onMessage that waits for a message */
    private Vector waiting = new Vector();

    /** {Scope, Integer scope id} of the scopes that completed, for their compensation */
    private Vector completed = new Vector();

    /** The receive or onMessage whose message creates the instance, or null */
    private Statement startAt = null;

    /** The id of the message that creates the instance, -1 for none */
    private int startMessage = -1;

    /**
     * bpi is -1 for an instance whose id begin assigns later.
     */
    private ProcessInstance(ProcessDefinition def, int bpi) {
        this.def = def;
        this.bpi = bpi;
    }

    /**
     * Makes an instance that runs again the existing instance bpi of a process.
     */
    public static ProcessInstance create(ProcessDefinition def, int bpi) {
        // The id is already known here, so the instance is registered straight away.
        ProcessInstance inst = new ProcessInstance(def, bpi);
        register(inst);
        return inst;
    }

    /**
     * Makes a new instance of a process, created by the message startMessage that the receive
     * or onMessage startAt takes. The instance gets its id (its BPI record) when it starts.
     */
    public static ProcessInstance create(ProcessDefinition def, Statement startAt,
            int startMessage) {
        // Not registered yet: begin registers it once its id exists, so find cannot see it with id
        // -1.
        ProcessInstance inst = new ProcessInstance(def, -1);
        inst.startAt = startAt;
        inst.startMessage = startMessage;
        return inst;
    }

    /**
     * Later registrations under the same id replace earlier ones.
     */
    private static void register(ProcessInstance inst) {
        synchronized (instances) {
            instances.put(new Integer(inst.bpi), inst);
        }
    }

    /**
     * Returns the instance bpi
     */
    public static ProcessInstance get(int bpi) throws BPELEngineException {
        // Same lookup as find, but a missing instance is an engine exception.
        ProcessInstance inst = find(bpi);
        if (inst == null) {
            throw new BPELEngineException("No process instance " + bpi);
        }
        return inst;
    }

    /**
     * Returns the instance bpi, or null
     */
    public static ProcessInstance find(int bpi) {
        // Returns null for an unknown or not yet registered id.
        synchronized (instances) {
            return (ProcessInstance) instances.get(new Integer(bpi));
        }
    }

    /**
     * Returns the running instances of a process
     */
    public static Vector runningInstances(String process) {
        // Ended instances stay in the registry, so they are filtered out by state.
        Vector v = new Vector();
        synchronized (instances) {
            for (Iterator it = instances.values().iterator(); it.hasNext();) {
                ProcessInstance inst = (ProcessInstance) it.next();
                if (inst.def.getName().equals(process) && !inst.isEnded()) {
                    v.add(inst);
                }
            }
        }
        return v;
    }

    /**
     * A new instance id, when the instances are kept in memory
     */
    public static synchronized int newId() {
        // Class lock: concurrent callers never get the same id.
        return nextId++;
    }

    /**
     * Stops every running instance.
     */
    public static void terminateAll() {
        // A snapshot is taken under the registry lock, and terminate is called outside it, so the
        // registry lock is never held while an instance monitor is taken.
        Vector all;
        synchronized (instances) {
            all = new Vector(instances.values());
        }
        for (int i = 0; i < all.size(); i++) {
            ((ProcessInstance) all.get(i)).terminate();
        }
    }

    /**
     * Keeps the message a caller holds, so that the reply reaches it
     */
    public static void keepRequest(int messageId, BPELMessage message) {
        // A later call with the same message id replaces the earlier caller.
        synchronized (requests) {
            requests.put(new Integer(messageId), message);
        }
    }

    /**
     * Removing the entry means a caller gets at most one reply: whichever of reply or the end of
     * run takes it first answers, and the other gets null.
     */
    public static BPELMessage takeRequest(int messageId) {
        synchronized (requests) {
            return (BPELMessage) requests.remove(new Integer(messageId));
        }
    }

    /**
     * Starts the instance in its own thread
     */
    public void start() {
        // The thread name is updated in begin once the instance has its id.
        thread = new Thread(this, "BPI of " + def.getName());
        thread.start();
    }

    public ProcessDefinition getDefinition() {
        return def;
    }

    public int getId() {
        return bpi;
    }

    /**
     * Returns "running", "finished", "faulted" or "terminated"
     */
    public synchronized String getState() {
        return state;
    }

    public synchronized boolean isEnded() {
        // "finished", "faulted" and "terminated" all count as ended.
        return !"running".equals(state);
    }

    /**
     * Returns the fault that ended the instance, or null
     */
    public synchronized Exception getFault() {
        return fault;
    }

    /**
     * Returns the {Statement, Integer scope} of the receives and onMessages waiting now
     */
    public synchronized Vector getWaiting() {
        // A copy, so callers can iterate without holding the monitor.
        return new Vector(waiting);
    }

    public synchronized void terminate() {
        // Only sets a flag: waits in targetsAllow, pause and waitMessage see it when notifyAll
        // wakes them, and exec sees it before each activity; each then throws Terminated.
        terminated = true;
        notifyAll();
    }

    /**
     * Returns the scope in which a statement runs (the last time it ran)
     */
    public int getScopeOf(int statementNb) throws BPELEngineException {
        // scopeOf has its own lock, so this does not wait for the instance monitor.
        Integer s;
        synchronized (scopeOf) {
            s = (Integer) scopeOf.get(new Integer(statementNb));
        }
        if (s == null) {
            throw new BPELEngineException("Statement " + statementNb + " of instance " + bpi
                    + " has not run");
        }
        return s.intValue();
    }

    /**
     * Also records the start: the first start of statement 12 stores {now, 1}, the next {now, 2}.
     */
    public synchronized void setBPUStatementNb(String bpu, int statementNb) {
        bpus.put(bpu, new Integer(statementNb));
        long[] run = (long[]) runs.get(new Integer(statementNb));
        runs.put(new Integer(statementNb), new long[] {System.currentTimeMillis(),
            run == null ? 1 : run[1] + 1});
    }

    /**
     * Returns {the time a statement last started, how many times it started}, or null when it
     * has not
     */
    public synchronized long[] getRun(int statementNb) {
        long[] run = (long[]) runs.get(new Integer(statementNb));
        // A copy, so callers cannot change the stored pair.
        return run == null ? null : run.clone();
    }

    /**
     * Tells whether an activity waits for the status of its target links
     */
    public synchronized boolean isWaitingTargets(int statementNb) {
        return targetsWaiting.contains(new Integer(statementNb));
    }

    /**
     * Returns the id of the BPUEntity bean of a BPU of this run, or null while it has none
     */
    public synchronized Integer getBPURecord(String bpu) {
        return (Integer) bpuRecords.get(bpu);
    }

    public synchronized void setBPURecord(String bpu, Integer id) {
        bpuRecords.put(bpu, id);
    }

    /**
     * Returns the statement a BPU runs, -1 when it is unknown
     */
    public synchronized int getBPUStatementNb(String bpu) {
        Integer nb = (Integer) bpus.get(bpu);
        return nb == null ? -1 : nb.intValue();
    }

    /**
     * A flow (its links then have no status) or forEach starts count branches
     */
    public synchronized void startBranches(int groupId, int count, Flow flow) {
        // Removing the statuses of the flow's declared links makes targetsAllow wait for fresh
        // values when the same flow runs again, for example inside a while.
        branches.put(new Integer(groupId), new Integer(count));
        for (int i = 0; flow != null && i < flow.getChildNb(); i++) {
            Statement s = flow.getChild(new Integer(i));
            for (int j = 0; s instanceof Links && j < s.getChildNb(); j++) {
                links.remove(((Link) s.getChild(new Integer(j))).getLinkName());
            }
        }
    }

    public synchronized void endBranch(int groupId, int activityId) {
        // An unknown group is ignored; notifyAll wakes whoever waits on the instance.
        Integer left = (Integer) branches.get(new Integer(groupId));
        if (left != null) {
            branches.put(new Integer(groupId), new Integer(left.intValue() - 1));
        }
        notifyAll();
    }

    /**
     * Returns how many branches of a flow or forEach still run
     */
    public synchronized int getBranchesLeft(int groupId) {
        Integer left = (Integer) branches.get(new Integer(groupId));
        // An unknown group reads as zero branches left.
        return left == null ? 0 : left.intValue();
    }

    public synchronized void waitTargets(int flowId, int activityId) {
        // The entry is removed in targetsAllow once every target link has a status.
        targetsWaiting.add(new Integer(activityId));
    }

    public synchronized void setLinkStatus(String link, boolean status) {
        // notifyAll wakes targetsAllow, which waits until each target link has an entry.
        links.put(link, Boolean.valueOf(status));
        notifyAll();
    }

    public synchronized boolean getLinkStatus(String link) {
        // A link with no status yet reads false; callers that need a known status check links
        // first.
        return Boolean.TRUE.equals(links.get(link));
    }

    public synchronized void messageArrived() {
        notifyAll();
    }

    /**
     * Marks a message read; false when it already was
     */
    public synchronized boolean consume(int messageId) throws BPELEngineException {
        // Set.add returns false for a duplicate, so each message is read at most once.
        if (!consumed.add(new Integer(messageId))) {
            return false;
        }
        MessageData md = MessageCache.findMessage(messageId);
        // Records which message was read at its statement; read uses it to open the request that a
        // reply answers.
        readAt.put(new Integer(md.getStatementNb()), new Integer(messageId));
        return true;
    }

    /**
     * Starts a new instance: once the message that creates it can be read (when the call
     * that handed it over has ended), creates its BPI record and hands it the message.
     */
    private void begin() throws BPELEngineException {
        // Polls the message cache every 20 ms until the start message appears, giving up once the
        // engine's reply timeout has passed.
        long deadline = System.currentTimeMillis() + BPELEngine.getReplyTimeout();
        MessageData start;
        while ((start = MessageCache.findMessage(startMessage)) == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new BPELEngineException("Message " + startMessage + " never came");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt while waiting ends the instance as terminated.
                throw new Terminated();
            }
        }
        // With EJB the id is the key of a new BPI record; without it the id comes from the
        // in-memory counter.
        if (BPELEngine.isWithEjb()) {
            try {
                BPIEntityLocal record = BPIEntityBeanUtil.getLocalHome().create(def.getName(),
                        def.getTargetNamespace());
                // the instance starts with the message that creates it: its receive's time
                record.setCreationDate(new Date(start.getDate()));
                record.setState("running");
                record.setProcess(processRecord(def.getName()));
                bpi = record.getId().intValue();
            } catch (NamingException e) {
                throw new BPELEngineException("NamingException creating the BPI :\n", e);
            } catch (javax.ejb.CreateException e) {
                throw new BPELEngineException("CreateException creating the BPI :\n", e);
            }
        } else {
            bpi = newId();
        }
        thread.setName("BPI " + bpi + " of " + def.getName());
        // Registered only now, after the id is known.
        register(this);
        // Hands the start message id to the Engine, with the start statement's number, its type
        // code and the main BPU id "bpi.0".
        engine.sendMessageBPI(bpi, startAt.getNb().intValue(), code(startAt), null,
                new String[] {String.valueOf(startMessage)}, new Object[] {bpi + ".0"});
    }

    /**
     * Returns the record (BpelProcess bean) of a process, or null when it has none
     */
    private static BpelProcessLocal processRecord(String name) throws BPELEngineException {
        // A process with no record yields null rather than an error.
        try {
            return ((BpelProcessHomeLocal) new InitialContext().lookup(
                    BpelProcessHomeLocal.JNDI_NAME)).findByName(name);
        } catch (javax.ejb.ObjectNotFoundException e) {
            return null;
        } catch (NamingException e) {
            throw new BPELEngineException("NamingException reading the process " + name, e);
        } catch (javax.ejb.FinderException e) {
            throw new BPELEngineException("FinderException reading the process " + name, e);
        }
    }

    /**
     * Tells whether a process is undeployed: its record says it is not deployed
     */
    public static boolean isUndeployed(String name) throws BPELEngineException {
        BpelProcessLocal record = processRecord(name);
        // No record means not undeployed; a record whose deployed flag is null or false means
        // undeployed.
        return record != null && !Boolean.TRUE.equals(record.getDeployed());
    }

    /**
     * A scope has completed: with EJB its record is finished, with its end date.
     */
    private static void finish(int scopeId) throws BPELEngineException {
        // Without EJB there is no scope record to close.
        if (!BPELEngine.isWithEjb()) {
            return;
        }
        try {
            ScopeLocal sl = ScopeBeanUtil.getLocalHome().findByPrimaryKey(new Integer(scopeId));
            sl.setFinished(Boolean.TRUE);
            sl.setEndDate(new Date());
        } catch (NamingException e) {
            throw new BPELEngineException("NamingException finishing scope " + scopeId, e);
        } catch (javax.ejb.FinderException e) {
            throw new BPELEngineException("FinderException finishing scope " + scopeId, e);
        }
    }

    /**
     * Tells whether a message not yet read waits at a statement
     */
    private boolean hasMessage(int statementNb) throws BPELEngineException {
        // True when any cached message for this instance and statement is not yet in consumed;
        // waitMessage calls it under the monitor.
        Vector v = MessageCache.findByBPIAndStatementNb(bpi, statementNb);
        for (int i = 0; i < v.size(); i++) {
            if (!consumed.contains(new Integer(((MessageData) v.get(i)).getMessageId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the Engine session bean
     */
    public static EngineLocal lookupEngine() throws BPELEngineException {
        // Each call creates a new session bean from the home.
        try {
            EngineHomeLocal home = (EngineHomeLocal) new InitialContext().lookup(
                    EngineHomeLocal.JNDI_NAME);
            return home.create();
        } catch (NamingException e) {
            throw new BPELEngineException("NamingException looking up the Engine :\n", e);
        } catch (javax.ejb.CreateException e) {
            throw new BPELEngineException("CreateException creating the Engine :\n", e);
        }
    }

    public void run() {
        Exception f = null;
        String end = "finished";
        try {
            engine = lookupEngine();
            // Only an instance created by a message has begin to run; one that runs an existing id
            // skips it.
            if (startMessage != -1) {
                begin();
            }
            // The root scope has no Scope statement and no parent (-1).
            int scope = engine.createScope(bpi, null, -1);
            declare(def.getProcess(), scope);
            // Declarations are handled by declare, so only activity children run, in order, on the
            // main BPU.
            for (int i = 0; i < def.getProcess().getChildNb(); i++) {
                Statement s = def.getProcess().getChild(new Integer(i));
                if (s.isActivity()) {
                    exec(s, scope, bpi + ".0");
                }
            }
            finish(scope);
        } catch (Terminated t) {
            end = "terminated";
        } catch (Exception e) {
            // Any other exception, an uncaught BPELFault among them, ends the instance as faulted
            // and is kept as its fault.
            end = "faulted";
            f = e;
        }
        Vector unanswered;
        // State and fault are set under one lock, so getState and getFault never disagree; the
        // open requests are taken and cleared in the same step.
        synchronized (this) {
            state = end;
            fault = f;
            waiting.clear();
            unanswered = new Vector(openRequests.values());
            openRequests.clear();
            // A start message that was never consumed (for example when begin failed) also gets a
            // fault reply.
            if (startMessage != -1 && !consumed.contains(new Integer(startMessage))) {
                unanswered.add(new Integer(startMessage));
            }
            notifyAll();
        }
        // a request the instance received (or was created by) and did not answer gets a fault
        // reply
        String faultName = f instanceof BPELFault ? ((BPELFault) f).getFaultName().toString()
                : new QName(ProcessDefinition.BPWS_NS, "forcedTermination").toString();
        // takeRequest returns null when the caller was already answered, so such requests are
        // passed over. The fault name is the BPELFault's name, or bpws:forcedTermination in
        // {namespace}local form for any other end.
        for (int i = 0; i < unanswered.size(); i++) {
            BPELMessage caller = takeRequest(((Integer) unanswered.get(i)).intValue());
            if (caller != null) {
                // The fault reply uses the message structure the caller holds.
                BPELMessage answer = new BPELMessage(caller.getStructure());
                answer.setFaultName(faultName);
                caller.setReply(answer);
            }
        }
        try {
            // A failure to tell the Manager is ignored; state and fault are already recorded.
            ManagerUtil.getLocalHome().create().endBPI(bpi);
        } catch (Exception e) {
            // the instance is over; its end stays recorded in memory
        }
    }

    /**
     * Declares the partner links, variables and correlation sets of the process or of a scope
     */
    private void declare(Statement s, int scopeId) throws BPELEngineException {
        // Looks two levels down: each child of the process or scope, and each declaration inside a
        // Variables, CorrelationSets or PartnerLinks container. Correlation sets are tied to both
        // this scope and its father scope.
        for (int i = 0; i < s.getChildNb(); i++) {
            Statement c = s.getChild(new Integer(i));
            for (int j = 0; j < c.getChildNb(); j++) {
                Statement d = c.getChild(new Integer(j));
                if (c instanceof Variables) {
                    engine.createVariable((Variable) d, bpi, scopeId);
                } else if (c instanceof CorrelationSets) {
                    engine.assignScopeToCorrelationSet(scopeId, engine.getScopeFather(scopeId),
                            (CorrelationSet) d);
                } else if (c instanceof PartnerLinks) {
                    PartnerLink pl = (PartnerLink) d;
                    engine.createPartnerLink(bpi, pl.getPartnerLinkName(), pl.getMyRole(), null,
                            pl.getPartnerRole(), null, def.resolve(pl.getPartnerLinkType()), null,
                            null, null);
                }
            }
        }
    }

    /**
     * The code is the index in TYPES plus one: "Invoke" is 3, "OnMessage" 17; a type not in the
     * table, such as Case, gives 0.
     */
    private static int code(Statement s) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(s.getType())) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * The expressions of this instance, read in a scope
     */
    private Expressions expressions(final int scopeId) {
        // The variable functions read in the given scope, and getLinkStatus reads this instance's
        // link map; a new object is made per call.
        return new Expressions() {
            protected Object variableData(String variable, String part, String query)
                    throws BPELEngineException {
                return engine.getVariableData(bpi, scopeId, null, variable, part, query);
            }
            protected Object variableProperty(String variable, String property)
                    throws BPELEngineException {
                return engine.getVariableProperty(bpi, scopeId, null, variable, property);
            }
            protected boolean linkStatus(String link) {
                return getLinkStatus(link);
            }
        };
    }

    /**
     * Runs one activity in a scope, as the BPU bpu
     */
    private void exec(Statement s, int scopeId, String bpu) throws BPELEngineException {
        // Checked before every activity, so a terminate stops each thread at the next activity it
        // starts.
        if (terminated) {
            throw new Terminated();
        }
        synchronized (scopeOf) {
            // Recorded before the target links are waited for, so getScopeOf already answers for
            // an activity blocked in targetsAllow.
            scopeOf.put(s.getNb(), new Integer(scopeId));
        }
        Activity a = (Activity) s;
        if (!targetsAllow(a, scopeId)) {
            // A false join condition under suppression skips the activity: its source links become
            // false and nothing runs.
            skip(a);
            return;
        }
        engine.updateBPUStatementNb(s.getNb().intValue(), code(s), s, new String[] {bpu});
        // Links, sources and other non-activity children of a sequence are passed over.
        if (s instanceof Sequence) {
            for (int i = 0; i < s.getChildNb(); i++) {
                Statement c = s.getChild(new Integer(i));
                if (c.isActivity()) {
                    exec(c, scopeId, bpu);
                }
            }
        } else if (s instanceof Flow) {
            flow((Flow) s, scopeId, bpu);
        } else if (s instanceof Switch) {
            Statement chosen = null;
            for (int i = 0; i < s.getChildNb(); i++) {
                Statement c = s.getChild(new Integer(i));
                // The first case whose condition holds, or an otherwise, is chosen; once chosen is
                // set the remaining conditions are not evaluated.
                if (chosen == null && (c instanceof Otherwise || c instanceof Case
                        && expressions(scopeId).isTrue(((Case) c).getCondition(),
                                def.getNamespaces()))) {
                    chosen = c;
                } else if (c instanceof Case || c instanceof Otherwise) {
                    // Every branch not chosen is skipped so its source links become false: with c1
                    // false, c2 true and an otherwise, c1 and the otherwise are skipped and c2
                    // runs.
                    skip(c);
                }
            }
            // With no true case and no otherwise, the switch does nothing.
            if (chosen != null) {
                exec(activity(chosen), scopeId, bpu);
            }
        } else if (s instanceof While) {
            // The condition is evaluated again before each pass, with the variables as the last
            // pass left them.
            while (expressions(scopeId).isTrue(((While) s).getCondition(), def.getNamespaces())) {
                exec(activity(s), scopeId, bpu);
            }
        } else if (s instanceof Wait) {
            Wait w = (Wait) s;
            pause(deadline(w.getFor(), w.getUntil(), scopeId));
        } else if (s instanceof Terminate) {
            // Setting the flag stops the other branches at their next check; throwing unwinds this
            // one.
            terminate();
            throw new Terminated();
        } else if (s instanceof Throw) {
            Throw t = (Throw) s;
            // A throw with no fault variable carries null fault data.
            Object data = t.getFaultVariable() == null ? null
                    : engine.getVariableData(bpi, scopeId, null, t.getFaultVariable());
            throw new BPELFault(def.resolve(t.getFaultName()), data);
        } else if (s instanceof Receive) {
            Receive r = (Receive) s;
            // A receive waits without a deadline, then reads the message into its variable.
            waitMessage(new Statement[] {r}, scopeId, -1);
            read(r, r.getPartnerLink(), r.getOperation(), r.getVariable(), scopeId);
        } else if (s instanceof Reply) {
            reply((Reply) s, scopeId);
        } else if (s instanceof Invoke) {
            invoke((Invoke) s, scopeId);
        } else if (s instanceof Assign) {
            for (int i = 0; i < s.getChildNb(); i++) {
                Statement c = s.getChild(new Integer(i));
                // Each copy is one Engine call; a from or to missing from the copy is passed as
                // null, and when one appears twice the last wins.
                if (c instanceof Copy) {
                    From from = null;
                    To to = null;
                    for (int j = 0; j < c.getChildNb(); j++) {
                        Statement ft = c.getChild(new Integer(j));
                        if (ft instanceof From) {
                            from = (From) ft;
                        } else if (ft instanceof To) {
                            to = (To) ft;
                        }
                    }
                    engine.copy(bpi, s.getNb().intValue(), code(s), from, to, scopeId,
                            "copy" + c.getNb());
                }
            }
        } else if (s instanceof Scope) {
            scope((Scope) s, scopeId, bpu);
        } else if (s instanceof Pick) {
            pick((Pick) s, scopeId, bpu);
        } else if (s instanceof Compensate) {
            compensate(((Compensate) s).getScope(), bpu);
        } else if (s instanceof ForEach) {
            forEach((ForEach) s, scopeId, bpu);
        }
        // Empty does nothing
        if (hasChild(s, Source.class)) {
            engine.sendTargetsBPI(bpi, scopeId, a, 1);
        }
    }

    /**
     * Looks at direct children only.
     */
    private static boolean hasChild(Statement s, Class type) {
        for (int i = 0; i < s.getChildNb(); i++) {
            if (type.isInstance(s.getChild(new Integer(i)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first activity among the children of a statement
     */
    private static Statement activity(Statement s) {
        // null when the statement has no activity child.
        for (int i = 0; i < s.getChildNb(); i++) {
            if (s.getChild(new Integer(i)).isActivity()) {
                return s.getChild(new Integer(i));
            }
        }
        return null;
    }

    /**
     * Waits for the status of the target links of an activity and tells whether its join
     * condition holds. A false join condition raises bpws:joinFailure unless join failures
     * are suppressed there.
     */
    private boolean targetsAllow(Activity a, int scopeId) throws BPELEngineException {
        // An activity without target links runs at once.
        if (!hasChild(a, Target.class)) {
            return true;
        }
        // The nearest enclosing flow, or -1 when there is none.
        Statement flow = a.getFather();
        while (flow != null && !(flow instanceof Flow)) {
            flow = flow.getFather();
        }
        engine.insertTargets(flow == null ? -1 : flow.getNb().intValue(), a.getNb().intValue(),
                scopeId);
        boolean any = false;
        // wait releases the monitor, so setLinkStatus can run while this thread waits; waiting in
        // 100 ms steps lets a terminate be seen.
        synchronized (this) {
            for (int i = 0; i < a.getChildNb(); i++) {
                Statement c = a.getChild(new Integer(i));
                if (c instanceof Target) {
                    String link = ((Target) c).getLinkName();
                    while (!links.containsKey(link)) {
                        if (terminated) {
                            throw new Terminated();
                        }
                        try {
                            wait(100);
                        } catch (InterruptedException e) {
                            throw new Terminated();
                        }
                    }
                    // The default join condition is the OR of all target link statuses.
                    any |= getLinkStatus(link);
                }
            }
            targetsWaiting.remove(a.getNb());
        }
        // An explicit join condition reads the now-known statuses through bpws:getLinkStatus.
        boolean join = a.getJoinCondition() == null ? any
                : expressions(scopeId).isTrue(a.getJoinCondition(), def.getNamespaces());
        if (join) {
            return true;
        }
        // The nearest activity, the activity itself included, that sets suppressJoinFailure
        // decides: "yes" suppresses the fault, any other value raises it, and with no such
        // activity the fault is raised.
        for (Statement s = a; s != null; s = s.getFather()) {
            if (s instanceof Activity && ((Activity) s).getSuppressJoinFailure() != null) {
                if ("yes".equals(((Activity) s).getSuppressJoinFailure())) {
                    return false;
                }
                break;
            }
        }
        throw new BPELFault("joinFailure", "join condition of statement " + a.getNb());
    }

    /**
     * Dead path elimination: the source links inside a statement that will not run (or
     * stopped on a fault) are false, unless they already have a status
     */
    private void skip(Statement s) {
        // Only links still without a status become false, so a status already sent is kept; the
        // whole subtree is walked.
        if (s instanceof Source) {
            synchronized (this) {
                if (!links.containsKey(((Source) s).getLinkName())) {
                    setLinkStatus(((Source) s).getLinkName(), false);
                }
            }
        }
        for (int i = 0; i < s.getChildNb(); i++) {
            skip(s.getChild(new Integer(i)));
        }
    }

    private void flow(Flow f, final int scopeId, String bpu) throws BPELEngineException {
        Vector acts = new Vector();
        for (int i = 0; i < f.getChildNb(); i++) {
            if (f.getChild(new Integer(i)).isActivity()) {
                acts.add(f.getChild(new Integer(i)));
            }
        }
        final int flowNb = f.getNb().intValue();
        // The Engine is told how many activity branches the flow starts.
        engine.sendFlowBPI(bpi, scopeId, f, acts.size());
        // Each branch writes only its own slot, and the slots are read after every join.
        final Throwable[] errors = new Throwable[acts.size()];
        Thread[] threads = new Thread[acts.size()];
        for (int i = 0; i < acts.size(); i++) {
            final Statement branch = (Statement) acts.get(i);
            final int k = i;
            final String branchBpu;
            synchronized (this) {
                // The counter spans the whole instance, so nested flows get distinct ids: the
                // third branch ever started in instance 7 is "7.3".
                branchBpu = bpi + "." + (++branchCounter);
            }
            threads[i] = new Thread(new Runnable() {
                public void run() {
                    try {
                        exec(branch, scopeId, branchBpu);
                    } catch (Throwable t) {
                        // A failed branch is skipped so its outgoing links become false and
                        // targets in the other branches do not wait forever.
                        errors[k] = t;
                        skip(branch);
                    } finally {
                        try {
                            // Each branch reports its end even when it failed; an error here is
                            // kept only if the branch had none.
                            engine.insertEndFlow(flowNb, bpi, branch.getNb().intValue());
                        } catch (BPELEngineException e) {
                            if (errors[k] == null) {
                                errors[k] = e;
                            }
                        }
                    }
                }
            }, "BPU " + branchBpu);
            threads[i].start();
        }
        // Every branch is joined before any error is rethrown, so no branch outlives its flow.
        for (int i = 0; i < threads.length; i++) {
            try {
                threads[i].join();
            } catch (InterruptedException e) {
                throw new Terminated();
            }
        }
        rethrow(errors);
    }

    /**
     * Engine exceptions are thrown first, the first in branch order; only when there is none is
     * the first RuntimeException (Terminated among them) or Error thrown. With branch 0 terminated
     * and branch 1 failing with an engine exception, the engine exception wins. With no errors it
     * returns normally.
     */
    private static void rethrow(Throwable[] errors) throws BPELEngineException {
        for (int i = 0; i < errors.length; i++) {
            if (errors[i] instanceof BPELEngineException && !(errors[i] instanceof Terminated)) {
                throw (BPELEngineException) errors[i];
            }
        }
        for (int i = 0; i < errors.length; i++) {
            if (errors[i] instanceof RuntimeException) {
                throw (RuntimeException) errors[i];
            }
            if (errors[i] instanceof Error) {
                throw (Error) errors[i];
            }
        }
    }

    private void forEach(ForEach fe, final int scopeId, String bpu) throws BPELEngineException {
        // Both counter values are evaluated once, before any iteration.
        int first = counter(fe.getStartCounterValue(), scopeId);
        int last = counter(fe.getFinalCounterValue(), scopeId);
        final Scope body = (Scope) activity(fe);
        final int feNb = fe.getNb().intValue();
        // Counter 3 to 5 gives 3 iterations with values 3, 4 and 5; a final value below the start
        // gives none.
        int count = Math.max(0, last - first + 1);
        engine.sendForEachBPI(bpi, scopeId, fe, count);
        boolean parallel = "yes".equals(fe.getParallel());
        final Throwable[] errors = new Throwable[count];
        Thread[] threads = new Thread[count];
        for (int i = 0; i < count; i++) {
            final int k = i;
            // Each iteration gets its own scope below the current one, holding the counter
            // variable set to first + i. These scopes are created in the calling thread, in order.
            final int inner = engine.createScope(bpi, body, scopeId);
            engine.createVariable(new Variable(fe.getNb(), fe.getCounterName(), null,
                    "xsd:unsignedInt", null, null), bpi, inner);
            engine.setVar(bpi, fe.getCounterName(), inner, null, new Long(first + i));
            final String branchBpu;
            synchronized (this) {
                // Parallel iterations get new BPU ids; sequential ones run on the caller's BPU.
                branchBpu = parallel ? bpi + "." + (++branchCounter) : bpu;
            }
            Runnable r = new Runnable() {
                public void run() {
                    try {
                        // The body is a Scope, so exec runs it through scope, which creates a
                        // further scope below the one holding the counter.
                        exec(body, inner, branchBpu);
                        finish(inner);
                    } catch (Throwable t) {
                        errors[k] = t;
                    } finally {
                        try {
                            // Each iteration reports its end even when it failed; an error here is
                            // kept only if the iteration had none.
                            engine.insertEndForEach(k, feNb, inner);
                        } catch (BPELEngineException e) {
                            if (errors[k] == null) {
                                errors[k] = e;
                            }
                        }
                    }
                }
            };
            if (parallel) {
                threads[i] = new Thread(r, "BPU " + branchBpu);
                threads[i].start();
            } else {
                r.run();
                // A sequential iteration's error is rethrown at once, so the later iterations
                // never start.
                rethrow(errors);
            }
        }
        // Only parallel iterations have threads to join.
        for (int i = 0; parallel && i < threads.length; i++) {
            try {
                threads[i].join();
            } catch (InterruptedException e) {
                throw new Terminated();
            }
        }
        rethrow(errors);
    }

    /**
     * The integer value of a forEach counter expression (a node reads as its text)
     */
    private int counter(String expr, int scopeId) throws BPELEngineException {
        // A node reads as its text content. The text is parsed as a double and truncated, so "2.9"
        // gives 2, and a text that is not a number fails with NumberFormatException.
        Object v = expressions(scopeId).value(expr, def.getNamespaces());
        String s = v instanceof org.w3c.dom.Node ? ((org.w3c.dom.Node) v).getTextContent()
                : String.valueOf(v);
        return (int) Double.parseDouble(String.valueOf(s).trim());
    }

    private void scope(Scope sc, int parentScope, String bpu) throws BPELEngineException {
        // A new scope record is created each time the scope runs, with its declarations made
        // inside it.
        int scopeId = engine.createScope(bpi, sc, parentScope);
        declare(sc, scopeId);
        try {
            exec(activity(sc), scopeId, bpu);
        } catch (BPELFault f) {
            Statement handler = null;
            // The first FaultHandlers child is searched first for a catch with no fault name, or
            // one whose resolved name equals the fault's, in document order; only when none
            // matches is a catchAll taken.
            for (int i = 0; handler == null && i < sc.getChildNb(); i++) {
                Statement fh = sc.getChild(new Integer(i));
                for (int j = 0; fh instanceof FaultHandlers && j < fh.getChildNb(); j++) {
                    Statement c = fh.getChild(new Integer(j));
                    if (c instanceof Catch && (((Catch) c).getFaultName() == null
                            || def.resolve(((Catch) c).getFaultName()).equals(f.getFaultName()))) {
                        handler = c;
                        break;
                    }
                }
                for (int j = 0; handler == null && fh instanceof FaultHandlers
                        && j < fh.getChildNb(); j++) {
                    if (fh.getChild(new Integer(j)) instanceof CatchAll) {
                        handler = fh.getChild(new Integer(j));
                    }
                }
            }
            if (handler == null) {
                // Without a handler the fault goes to the enclosing scope, and this scope is
                // neither finished nor recorded as completed.
                throw f;
            }
            if (handler instanceof Catch && ((Catch) handler).getFaultVariable() != null) {
                String fv = ((Catch) handler).getFaultVariable();
                // The fault variable is created in this scope when it does not exist, typed by the
                // message structure name when the fault data is a BPELMessage, and untyped
                // otherwise.
                if (engine.getFirstVarByScope(bpi, fv, scopeId) == null) {
                    String type = f.getFaultData() instanceof BPELMessage
                            ? ((BPELMessage) f.getFaultData()).getStructure().getName().toString()
                            : null;
                    engine.createVariable(new Variable(handler.getNb(), fv, type, null, null,
                            null), bpi, scopeId);
                }
                engine.setVar(bpi, fv, scopeId, null, f.getFaultData());
            }
            // The handler runs in the faulted scope; the scope then ends finished but is not added
            // to completed, so it cannot be compensated.
            exec(activity(handler), scopeId, bpu);
            finish(scopeId);
            return;
        }
        finish(scopeId);
        // Only scopes that completed normally are kept, in completion order, for compensate.
        synchronized (completed) {
            completed.add(new Object[] {sc, new Integer(scopeId)});
        }
    }

    /**
     * Runs the compensation handlers of the completed scopes of that name (of every completed
     * scope when name is null), the last completed first.
     */
    private void compensate(String scopeName, String bpu) throws BPELEngineException {
        while (true) {
            Object[] done = null;
            synchronized (completed) {
                // Searches from the newest entry and removes the match under the lock, so each
                // completed scope is compensated at most once. Given completed A, B, A and the
                // name A, the second A runs first, then the first A.
                for (int i = completed.size() - 1; i >= 0 && done == null; i--) {
                    Object[] c = (Object[]) completed.get(i);
                    if (scopeName == null || scopeName.equals(((Scope) c[0]).getName())) {
                        done = (Object[]) completed.remove(i);
                    }
                }
            }
            if (done == null) {
                return;
            }
            Scope sc = (Scope) done[0];
            for (int i = 0; i < sc.getChildNb(); i++) {
                // The handler runs in the scope id the scope completed with; a scope without a
                // compensation handler is removed without running anything.
                if (sc.getChild(new Integer(i)) instanceof CompensationHandler) {
                    exec(activity(sc.getChild(new Integer(i))), ((Integer) done[1]).intValue(),
                            bpu);
                }
            }
        }
    }

    private void pick(Pick p, int scopeId, String bpu) throws BPELEngineException {
        Vector onMessages = new Vector();
        OnAlarm alarm = null;
        for (int i = 0; i < p.getChildNb(); i++) {
            Statement c = p.getChild(new Integer(i));
            if (c instanceof OnMessage) {
                onMessages.add(c);
            } else if (c instanceof OnAlarm && alarm == null) {
                alarm = (OnAlarm) c;
            }
        }
        // Without an onAlarm there is no deadline, so waitMessage returns only with a message and
        // the alarm branch below is not reached.
        long deadline = alarm == null ? -1 : deadline(alarm.getFor(), alarm.getUntil(), scopeId);
        Statement chosen = waitMessage(
                (Statement[]) onMessages.toArray(new Statement[onMessages.size()]), scopeId,
                deadline);
        if (chosen == null) {
            exec(activity(alarm), scopeId, bpu);
        } else {
            OnMessage om = (OnMessage) chosen;
            // The chosen onMessage's message is read into its variable before its activity runs.
            read(om, om.getPartnerLink(), om.getOperation(), om.getVariable(), scopeId);
            exec(activity(om), scopeId, bpu);
        }
    }

    /**
     * Returns when the time an onAlarm or wait gives (for: a duration; until: a date) comes,
     * in milliseconds since the epoch
     */
    private long deadline(String forExpr, String untilExpr, int scopeId)
            throws BPELEngineException {
        try {
            DatatypeFactory df = DatatypeFactory.newInstance();
            // A for duration takes precedence over until. It is measured from the current date, so
            // "PT30S" gives now + 30000 ms, and month or year lengths depend on today.
            if (forExpr != null) {
                return System.currentTimeMillis()
                        + df.newDuration(text(forExpr, scopeId)).getTimeInMillis(new Date());
            }
            // An until date gives an absolute time; a date already past makes pause and
            // waitMessage return at once.
            return df.newXMLGregorianCalendar(text(untilExpr, scopeId)).toGregorianCalendar()
                    .getTimeInMillis();
        } catch (javax.xml.datatype.DatatypeConfigurationException e) {
            throw new BPELEngineException("ProcessInstance.deadline :\n", e);
        } catch (IllegalArgumentException e) {
            // A text that is neither a valid duration nor a valid date becomes a selectionFailure
            // fault.
            throw new BPELFault("selectionFailure", "no duration or date: " + e.getMessage());
        }
    }

    /**
     * The string value of a duration or date expression (a bare value reads as itself)
     */
    private String text(String expr, int scopeId) throws BPELEngineException {
        Object v;
        try {
            // A failed evaluation counts as no value, so the expression's own text is used below.
            v = expressions(scopeId).value(expr, def.getNamespaces());
        } catch (BPELFault f) {
            v = null;
        }
        String s = v instanceof org.w3c.dom.Node ? ((org.w3c.dom.Node) v).getTextContent()
                : (String) v;
        // A bare literal such as PT5S, read as XPath, selects a missing child element of the empty
        // context; value then yields "", and the trimmed expression "PT5S" itself is used. A
        // quoted 'PT5S' evaluates to PT5S directly.
        return s == null || s.length() == 0 ? expr.trim() : s.trim();
    }

    private void pause(long deadline) {
        synchronized (this) {
            long left;
            // Returns at once when the deadline has passed. An early wakeup from notifyAll only
            // recomputes the time left, and 100 ms steps let a terminate be seen.
            while ((left = deadline - System.currentTimeMillis()) > 0) {
                if (terminated) {
                    throw new Terminated();
                }
                try {
                    wait(Math.min(left, 100));
                } catch (InterruptedException e) {
                    throw new Terminated();
                }
            }
        }
    }

    /**
     * Waits until one of the receives or onMessages has a message (the Manager hands it), and
     * returns it; returns null when the deadline (-1: none) comes first.
     */
    private Statement waitMessage(Statement[] entries, int scopeId, long deadline)
            throws BPELEngineException {
        // Entries are published in waiting (for getWaiting) and in scopeOf before the wait starts.
        synchronized (this) {
            for (int i = 0; i < entries.length; i++) {
                synchronized (scopeOf) {
                    scopeOf.put(entries[i].getNb(), new Integer(scopeId));
                }
                waiting.add(new Object[] {entries[i], new Integer(scopeId)});
            }
        }
        try {
            while (true) {
                // asked again at each turn: a message kept while this instance began to wait
                // can be read only once the call that kept it has ended
                try {
                    // The Manager is asked on every turn of the loop, not once.
                    ManagerUtil.getLocalHome().create().bpiWaiting(bpi, def.getName(),
                            def.getTargetNamespace());
                } catch (Exception e) {
                    throw new BPELEngineException("ProcessInstance: Manager.bpiWaiting :\n", e);
                }
                synchronized (this) {
                    if (terminated) {
                        throw new Terminated();
                    }
                    // Entries are checked in order, so a pick favours its earlier onMessages when
                    // several have messages. A message already present at the deadline still wins
                    // over the alarm.
                    for (int i = 0; i < entries.length; i++) {
                        if (hasMessage(entries[i].getNb().intValue())) {
                            return entries[i];
                        }
                    }
                    // With no deadline the loop polls in 100 ms steps without end; otherwise it
                    // waits at most the time left and returns null once that is used up.
                    long left = deadline == -1 ? 100 : deadline - System.currentTimeMillis();
                    if (left <= 0) {
                        return null;
                    }
                    try {
                        wait(Math.min(left, 100));
                    } catch (InterruptedException e) {
                        throw new Terminated();
                    }
                }
            }
        } finally {
            // The entries are removed by identity on every exit: a message, the deadline, a
            // terminate or an error.
            synchronized (this) {
                for (Iterator it = waiting.iterator(); it.hasNext();) {
                    Object[] w = (Object[]) it.next();
                    for (int i = 0; i < entries.length; i++) {
                        if (w[0] == entries[i]) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the message a receive or onMessage got into its variable and applies its
     * correlations; the request stays open until a reply answers it.
     */
    private void read(Statement s, String partnerLink, String operation, String variable,
            int scopeId) throws BPELEngineException {
        engine.setMessageToVariable(bpi, variable, s.getNb(), scopeId, null, code(s));
        synchronized (this) {
            // The request stays open under "partnerLink|operation" with the id of the message read
            // at this statement, as consume recorded it; a second receive on the same key replaces
            // the earlier entry.
            openRequests.put(partnerLink + "|" + operation, readAt.get(s.getNb()));
        }
        correlate(s, scopeId, variable, "in");
    }

    private void correlate(Statement s, int scopeId, String variable, String direction)
            throws BPELEngineException {
        // Every correlation in each Correlations child is sent to the Engine with the given
        // direction.
        for (int i = 0; i < s.getChildNb(); i++) {
            Statement c = s.getChild(new Integer(i));
            for (int j = 0; c instanceof Correlations && j < c.getChildNb(); j++) {
                engine.setCorrelationValue(scopeId, s.getNb().intValue(),
                        (Correlation) c.getChild(new Integer(j)), direction, variable, null);
            }
        }
    }

    private void reply(Reply r, int scopeId) throws BPELEngineException {
        BPELMessage answer;
        try {
            answer = (BPELMessage) Util.putValueObject(
                    engine.getVariableData(bpi, scopeId, null, r.getVariable()));
        } catch (BPELUtilException e) {
            throw new BPELEngineException("ProcessInstance.reply :\n", e);
        }
        // The fault name is resolved against the process namespaces into {namespace}local form;
        // null means a normal reply.
        String faultName = r.getFaultName() == null ? null
                : def.resolve(r.getFaultName()).toString();
        answer.setFaultName(faultName);
        Integer request;
        synchronized (this) {
            // Removing the entry means one reply answers one request; a second reply to the same
            // operation finds none and fails.
            request = (Integer) openRequests.remove(r.getPartnerLink() + "|" + r.getOperation());
        }
        if (request == null) {
            throw new BPELEngineException("Reply " + r.getNb() + ": no open request for "
                    + r.getPartnerLink() + " " + r.getOperation());
        }
        correlate(r, scopeId, r.getVariable(), "out");
        // The reply is stored in the message cache, flagged as a fault when it has a fault name,
        // before it reaches the caller.
        MessageCache.createMessage(def.getName(), def.getTargetNamespace(), r.getPortType(),
                r.getOperation(), r.getPartnerLink(), answer, r.getNb().intValue(),
                faultName != null, faultName, null, bpi);
        BPELMessage caller = takeRequest(request.intValue());
        if (caller != null) {
            // A null caller means the request was already answered or nobody holds it.
            caller.setReply(answer);
        }
    }

    private void invoke(Invoke inv, int scopeId) throws BPELEngineException {
        OrchestraServiceListener listener = new OrchestraServiceListener(inv);
        WsdlBinding binding = binding(def.getPartnerLink(inv.getPartnerLink()), listener);
        // The invoke's id is "bpi.statement", for example "7.12".
        String invokeId = bpi + "." + inv.getNb();
        // Outgoing correlations are applied to the input variable before the call.
        correlate(inv, scopeId, inv.getInputVariable(), "out");
        engine.invoke(bpi, inv.getNb().intValue(), code(inv), inv.getPartnerLink(), binding, inv,
                invokeId);
        BPELMessage response = listener.getResponse();
        // The answer may already have come during the call; otherwise a request-response invoke
        // waits up to the reply timeout, while a one-way invoke does not wait.
        if (inv.getOutputVariable() != null && response == null) {
            try {
                response = listener.waitResponse(BPELEngine.getReplyTimeout());
            } catch (InterruptedException e) {
                throw new Terminated();
            }
            if (response == null) {
                throw new BPELEngineException("Invoke " + invokeId + ": no answer from "
                        + inv.getPartnerLink());
            }
        }
        if (response != null && response.getFaultName() != null) {
            engine.manageFault(null, binding, inv.getPartnerLink(), inv, invokeId,
                    response.getFaultName(), String.valueOf(scopeId), code(inv), bpi,
                    inv.getNb().intValue());
            // The fault name is read with QName.valueOf, so a {namespace}local string keeps its
            // namespace in the thrown fault.
            throw new BPELFault(QName.valueOf(response.getFaultName()), response);
        }
        if (inv.getOutputVariable() != null) {
            // The response is stored in the output variable, then the incoming correlations are
            // applied to it.
            engine.manageInvokeResponse(listener, bpi, scopeId, def.getTargetNamespace(),
                    invokeId);
            correlate(inv, scopeId, inv.getOutputVariable(), "in");
        }
    }

    /**
     * The binding of a partner link: the deployed process that has a partner link of the same
     * type whose own role is the partner role of this one, when there is one.
     */
    private WsdlBinding binding(PartnerLink pl, OrchestraServiceListener listener) {
        // Every deployed process, this one included, is scanned in folder order, and the first
        // partner link whose myRole equals this partnerRole with the same resolved type wins. A
        // definition that fails to load is passed over; with no match the binding names no
        // process.
        QName type = def.resolve(pl.getPartnerLinkType());
        Vector names = ProcessDefinition.getDeployed();
        for (int i = 0; i < names.size(); i++) {
            ProcessDefinition other;
            try {
                other = ProcessDefinition.get((String) names.get(i));
            } catch (BPELEngineException e) {
                continue;
            }
            Vector all = new Vector();
            collect(other.getProcess(), PartnerLink.class, all);
            for (int j = 0; j < all.size(); j++) {
                PartnerLink o = (PartnerLink) all.get(j);
                if (o.getMyRole() != null && o.getMyRole().equals(pl.getPartnerRole())
                        && type.equals(other.resolve(o.getPartnerLinkType()))) {
                    return new WsdlBinding(other.getName(), o.getPartnerLinkName(),
                            other.getTargetNamespace(), null, listener);
                }
            }
        }
        return new WsdlBinding(null, null, null, null, listener);
    }

    /**
     * Pre-order walk: the statement itself comes first, then its subtrees.
     */
    private static void collect(Statement s, Class type, Vector into) {
        if (type.isInstance(s)) {
            into.add(s);
        }
        for (int i = 0; i < s.getChildNb(); i++) {
            collect(s.getChild(new Integer(i)), type, into);
        }
    }

    /**
     * Returns the receive or onMessage with createInstance="yes" that a message for that
     * partner link and operation starts an instance at, or null
     */
    public static Statement startStatement(ProcessDefinition def, String partnerLink,
            String operation) {
        // Receives are checked before onMessages, each kind in tree order, and the first match is
        // returned.
        Vector all = new Vector();
        collect(def.getProcess(), Receive.class, all);
        collect(def.getProcess(), OnMessage.class, all);
        for (int i = 0; i < all.size(); i++) {
            Statement s = (Statement) all.get(i);
            if (s instanceof Receive && "yes".equals(((Receive) s).getCreateInstance())
                    && partnerLink.equals(((Receive) s).getPartnerLink())
                    && operation.equals(((Receive) s).getOperation())) {
                return s;
            }
            // An onMessage counts only when its direct parent is a pick with createInstance="yes".
            if (s instanceof OnMessage && s.getFather() instanceof Pick
                    && "yes".equals(((Pick) s.getFather()).getCreateInstance())
                    && partnerLink.equals(((OnMessage) s).getPartnerLink())
                    && operation.equals(((OnMessage) s).getOperation())) {
                return s;
            }
        }
        return null;
    }

    /**
     * Returns the properties of a correlation set, as written in the process
     */
    public static Vector properties(ProcessDefinition def, String setName) {
        Vector v = new Vector();
        // setName must name a set the process declares; its properties attribute is split on
        // whitespace.
        StringTokenizer st = new StringTokenizer(def.getCorrelationSet(setName).getProperties());
        while (st.hasMoreTokens()) {
            v.add(st.nextToken());
        }
        return v;
    }

    /**
     * Public access to the type code used in the Engine calls.
     */
    public static int typeCode(Statement s) {
        return code(s);
    }
}
