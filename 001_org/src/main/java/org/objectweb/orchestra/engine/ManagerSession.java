package org.objectweb.orchestra.engine;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;
import javax.xml.namespace.QName;

import org.objectweb.orchestra.data.BPIEntityBeanUtil;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.orchestra.data.BPUEntityLocal;
import org.objectweb.orchestra.data.CSData;
import org.objectweb.orchestra.data.MessageCache;
import org.objectweb.orchestra.data.MessageData;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.interpreter.ProcessDefinition;
import org.objectweb.orchestra.interpreter.ProcessInstance;
import org.objectweb.orchestra.tree.Correlation;
import org.objectweb.orchestra.tree.Correlations;
import org.objectweb.orchestra.tree.OnMessage;
import org.objectweb.orchestra.tree.Receive;
import org.objectweb.orchestra.tree.Statement;

/**
 * The Manager session bean: hands each message sent to a deployed process to the instance
 * that waits for it (matched by partner link, operation and correlation), or starts a new
 * instance where the message matches a receive or pick that creates one. A message no instance
 * waits for yet is kept (as a message with no BPI) until one does.
 */
public class ManagerSession implements SessionBean {

    /** Messages are matched with instances one at a time */
    private static Object lock = new Object();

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
     * Sends a message to a process and returns. For a request-response operation (oneWay
     * false) the process's reply, when it comes, is the message's reply (BPELMessage.getReply,
     * waitReply) and is kept as a message of the instance. An undeployed process takes no
     * message.
     */
    public void invoke(String process, String refPartner, String portType, String operation,
            BPELMessage message, String targetNamespace, boolean oneWay)
            throws BPELEngineException {
        // Checked before the lock is taken, so a message for an undeployed process is never kept.
        if (ProcessInstance.isUndeployed(process)) {
            throw new BPELEngineException("The process " + process + " is undeployed");
        }
        ProcessDefinition def = ProcessDefinition.get(process);
        synchronized (lock) {
            EngineLocal engine = ProcessInstance.lookupEngine();
            Vector running = ProcessInstance.runningInstances(process);
            ProcessInstance target = null;
            Statement at = null;
            // Stops at the first running instance that waits for the message, so the order of
            // running decides the winner when several match. target is used only when at is set.
            for (int i = 0; at == null && i < running.size(); i++) {
                target = (ProcessInstance) running.get(i);
                at = waitingFor(engine, target, message, -1, refPartner, portType, operation);
            }
            Statement start = null;
            if (at == null) {
                // A start statement is sought only when no running instance takes the message.
                start = ProcessInstance.startStatement(def, refPartner, operation);
            }
            // A message for a new instance is kept at its start statement, with no BPI yet: the
            // instance takes it when it starts.
            int nb = at != null ? at.getNb().intValue()
                    : start != null ? start.getNb().intValue() : -1;
            // The message is kept before any instance is told or started, so the instance can read
            // it by messageId. The BPI id is -1 unless a running instance takes it. With neither a
            // match nor a start, nb is also -1, and bpiWaiting may hand the message on later.
            int messageId = MessageCache.createMessage(process, targetNamespace, portType,
                    operation, refPartner, message, nb, false, null, null,
                    at != null ? target.getId() : -1);
            if (!oneWay) {
                // Only a request-response message is kept as a request, so that the process's
                // reply can be tied to it.
                ProcessInstance.keepRequest(messageId, message);
            }
            if (at != null) {
                target.messageArrived();
            } else if (start != null) {
                ProcessInstance.create(def, start, messageId).start();
            }
        }
    }

    /**
     * Returns the receive or onMessage of the instance that waits for the message, or null.
     * messageId is the id of the message when it is kept already, else -1.
     */
    private Statement waitingFor(EngineLocal engine, ProcessInstance inst, BPELMessage message,
            int messageId, String refPartner, String portType, String operation)
            throws BPELEngineException {
        // Each entry is {statement, Integer scope id}. A statement that is not a Receive is read
        // as an OnMessage.
        Vector waiting = inst.getWaiting();
        for (int i = 0; i < waiting.size(); i++) {
            Object[] w = (Object[]) waiting.get(i);
            Statement s = (Statement) w[0];
            int scopeId = ((Integer) w[1]).intValue();
            String pl = s instanceof Receive ? ((Receive) s).getPartnerLink()
                    : ((OnMessage) s).getPartnerLink();
            String op = s instanceof Receive ? ((Receive) s).getOperation()
                    : ((OnMessage) s).getOperation();
            String pt = s instanceof Receive ? ((Receive) s).getPortType()
                    : ((OnMessage) s).getPortType();
            // A null port type on either side matches any port type. Otherwise only the local
            // parts are compared, so the namespaces are ignored.
            if (refPartner.equals(pl) && operation.equals(op)
                    && (portType == null || pt == null || localPart(portType).equals(
                            inst.getDefinition().resolve(pt).getLocalPart()))
                    && correlates(engine, inst, s, scopeId, message, messageId, refPartner)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Accepts the {namespace}local form or the prefix:local form. For example "{urn:a}Buy",
     * "tns:Buy" and "Buy" all give "Buy", since indexOf returns -1 when there is no colon.
     */
    private static String localPart(String name) {
        if (name.startsWith("{")) {
            return QName.valueOf(name).getLocalPart();
        }
        return name.substring(name.indexOf(':') + 1);
    }

    /**
     * Tells whether the message has, for each correlation set the statement uses without
     * initiating it, the values of the set's properties
     */
    private boolean correlates(EngineLocal engine, ProcessInstance inst, Statement s,
            int scopeId, BPELMessage message, int messageId, String refPartner)
            throws BPELEngineException {
        ProcessDefinition def = inst.getDefinition();
        for (int i = 0; i < s.getChildNb(); i++) {
            Statement c = s.getChild(new Integer(i));
            // Only Correlations children are read. A correlation that initiates its set supplies
            // the values rather than checking them, so it is skipped.
            for (int j = 0; c instanceof Correlations && j < c.getChildNb(); j++) {
                Correlation corr = (Correlation) c.getChild(new Integer(j));
                if ("yes".equals(corr.getInitiate())) {
                    continue;
                }
                CSData cs = engine.getFirstCSByScope(inst.getId(), corr.getSet(), scopeId);
                // A set with no values yet in that scope puts no constraint on the message.
                if (cs == null || cs.getCSValue() == null) {
                    continue;
                }
                Vector properties = ProcessInstance.properties(def, corr.getSet());
                for (int k = 0; k < properties.size(); k++) {
                    String p = (String) properties.get(k);
                    Object value;
                    try {
                        // A kept message is read from the store by its id; a new message is read
                        // as it is.
                        value = messageId != -1
                                ? engine.getPropertyValue(refPartner, messageId, inst.getId(), p)
                                : EngineSession.property(def, message, p);
                    } catch (BPELEngineException e) {
                        // A property that cannot be read means no match, not an error.
                        return false;
                    }
                    // Set values are keyed by the property's resolved QName as a string. A
                    // property with no stored value also fails the match.
                    Object expected = ((java.util.Map) cs.getCSValue()).get(
                            def.resolve(p).toString());
                    if (expected == null || !expected.equals(value)) {
                        return false;
                    }
                }
            }
        }
        // A statement with no checked correlation matches any message.
        return true;
    }

    /**
     * Runs an instance again from the start of its process: its receives read again the
     * messages it had received, and wait where it had not yet.
     */
    public void restart(String process, int processId) throws BPELEngineException {
        ProcessInstance current = ProcessInstance.find(processId);
        // An instance that is still live is left alone. Only an absent or ended instance is
        // created again under the same id.
        if (current != null && !current.isEnded()) {
            return;
        }
        ProcessInstance.create(ProcessDefinition.get(process), processId).start();
    }

    /**
     * Restarts every instance that was running when the engine stopped.
     */
    public void restartEngine() throws BPELEngineException {
        // Without EJB there are no BPI records to read.
        if (!BPELEngine.isWithEjb()) {
            return;
        }
        try {
            Collection all = BPIEntityBeanUtil.getLocalHome().findAllBPI();
            for (Iterator it = all.iterator(); it.hasNext();) {
                BPIEntityLocal bpi = (BPIEntityLocal) it.next();
                // Only instances stored in the "running" state are restarted.
                if ("running".equals(bpi.getState())) {
                    restart(bpi.getProcessName(), bpi.getId().intValue());
                }
            }
        } catch (NamingException e) {
            throw new BPELEngineException("NamingException ManagerSession restartEngine :\n", e);
        } catch (FinderException e) {
            throw new BPELEngineException("FinderException ManagerSession restartEngine :\n", e);
        }
    }

    /**
     * An instance waits for messages: hands it those that came for its process before it
     * waited.
     */
    public void bpiWaiting(int processId, String process, String targetNamespace) {
        ProcessInstance inst = ProcessInstance.find(processId);
        // An instance not known here takes nothing.
        if (inst == null) {
            return;
        }
        synchronized (lock) {
            try {
                EngineLocal engine = ProcessInstance.lookupEngine();
                // The loop works on its own Vector, built from the result of findByNoBpi.
                Vector pending = new Vector(MessageCache.findByNoBpi());
                for (int i = 0; i < pending.size(); i++) {
                    MessageData md = (MessageData) pending.get(i);
                    // a message kept at a statement waits for the new instance it starts
                    if (process.equals(md.getProcessName()) && md.getStatementNb() == -1) {
                        Statement at = waitingFor(engine, inst, (BPELMessage) md.getValue(),
                                md.getMessageId(), md.getRefPartner(), md.getPortType(),
                                md.getOperation());
                        if (at != null) {
                            // The instance receives the kept message's id at the statement that
                            // waits for it.
                            engine.sendMessageBPI(processId, at.getNb().intValue(),
                                    ProcessInstance.typeCode(at), null,
                                    new String[] {String.valueOf(md.getMessageId())},
                                    new Object[] {processId + ".0"});
                        }
                    }
                }
            } catch (BPELEngineException e) {
                // the messages stay kept for a later wait
            }
        }
    }

    /**
     * An instance has ended: its record and those of its BPUs take its end state.
     */
    public void endBPI(int processId) {
        ProcessInstance inst = ProcessInstance.find(processId);
        // Without EJB there is no stored record to update.
        if (inst == null || !BPELEngine.isWithEjb()) {
            return;
        }
        try {
            BPIEntityLocal bpi = BPIEntityBeanUtil.getLocalHome().findByPrimaryKey(
                    new Integer(processId));
            // The instance's current state is written to the BPI and to each of its BPUs.
            bpi.setState(inst.getState());
            for (Iterator it = bpi.getBPUs().iterator(); it.hasNext();) {
                ((BPUEntityLocal) it.next()).setState(inst.getState());
            }
        } catch (NamingException e) {
        } catch (FinderException e) {
        }
    }
}
