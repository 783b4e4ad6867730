package org.objectweb.orchestra.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.exception.BPELUtilException;
import org.objectweb.orchestra.util.BPELTrace;
import org.objectweb.orchestra.util.Util;

/**
 * Each call chooses its storage from BPELEngine.isWithEjb(): either entity beans reached through
 * the local home, or the static in-memory Vector. In-memory ids start at 0 and exist only for the
 * life of the JVM.
 */
public class MessageCache {

    /**
     * This list is shared by all threads. Every scan below synchronizes on the Vector itself, the
     * same monitor its add and removeAll use, so no concurrent change can reach an open iterator.
     */
    private static Vector messageList = new Vector();

    /**
     * The next in-memory message id. It is only read and incremented while holding mutex.
     */
    private static int messageNb = 0;

    /**
     * Guards only the id counter. The list is protected by its own monitor.
     */
    private static Object mutex = new Object();

    /**
     * Creates a message. Uses EJB or in memory data depending on the engine
     * configuration.
     * 
     * @param processName the name of the process
     * @param targetNamespace the namespace of the process
     * @param portType the portType of the message
     * @param operation the operation of the message
     * @param refPartner the reference partner of the message
     * @param value the value of the message
     * @return the id of the message
     * @throws BPELEngineException exception when creating the message
     */

    public static int createMessage(String processName, String targetNamespace,
                                    String portType, String operation,
                                    String refPartner, Object value)
            throws BPELEngineException {
        // A value of -1 for statementNb and bpiId means "none", and such a message is not a fault.
        return createMessage(processName, targetNamespace, portType, operation,
                refPartner, value, -1, false, null, null, -1);
    }

    /**
     * Creates a message. Uses EJB or in memory data depending on the engine
     * configuration.
     * 
     * @param processName the name of the process
     * @param targetNamespace the namespace of the process
     * @param portType the portType of the message
     * @param operation the operation of the message
     * @param refPartner the reference partner of the message
     * @param value the value of the message
     * @param statementNb the current statement number
     * @param fault whether the message is a fault
     * @param faultName the fault name
     * @param faultMessage the fault message
     * @param bpiId the id of the BPI to which this message belongs
     * @return the id of the message
     * @throws BPELEngineException exception when creating the message
     */

    public static int createMessage(String processName, String targetNamespace,
                                    String portType, String operation,
                                    String refPartner, Object value,
                                    int statementNb, boolean fault,
                                    String faultName, String faultMessage,
                                    int bpiId) throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache createMessage");
        }
        MessageLocal ml = null;
        Object val = null;
        try {
            // The value is converted before either store sees it, so both modes hold the same
            // converted form.
            val = Util.putValueObject(value);
        } catch (BPELUtilException e) {
            throw new BPELEngineException(
                    "BPELUtilException MessageCache createMessage : ", e);
        }
        int messageId = -1;
        // The creation time is taken once, in milliseconds since the epoch, and stored in both
        // modes.
        long date = System.currentTimeMillis();
        if (BPELEngine.isWithEjb()) {
            try {
                MessageHomeLocal mhl = MessageBeanUtil.getLocalHome();
                ml = mhl.create(processName, targetNamespace, portType,
                        operation, refPartner, val, statementNb, fault, date,
                        faultName, faultMessage);
                // A bpiId of -1 leaves the BPI relation empty. Any other id must exist, or the
                // FinderException below is thrown after the message bean has already been created.
                if (bpiId != -1) {
                    BPIEntityHomeLocal bpihl = BPIEntityBeanUtil.getLocalHome();
                    BPIEntityLocal bpil = bpihl.findByPrimaryKey(new Integer(
                            bpiId));
                    ml.setBPI(bpil);
                }
                // In EJB mode the id is the bean's primary key and has nothing to do with
                // messageNb.
                messageId = ml.getId().intValue();
            } catch (NamingException e) {
                throw new BPELEngineException(
                        "NamingException MessageCache createMessage processName = "
                                + processName + " :\n", e);
            } catch (CreateException e) {
                throw new BPELEngineException(
                        "CreateException MessageCache createMessage processName = "
                                + processName + " :\n", e);
            } catch (FinderException e) {
                throw new BPELEngineException(
                        "FinderException MessageCache createMessage processName = "
                                + processName + " :\n", e);
            }
        } else {
            // Read and increment happen under one lock, so two concurrent creators never receive
            // the same id.
            synchronized (mutex) {
                messageId = messageNb++;
            }
            MessageData md = new MessageData(messageId, processName,
                    targetNamespace, portType, operation, refPartner, val,
                    statementNb, fault, date, faultName, faultMessage, bpiId);
            md.setBPIId(bpiId);
            // When threads race, list order need not follow id order. For example, id 6 may be
            // added before id 5.
            messageList.add(md);
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache end createMessage");
        }
        return messageId;
    }

    /**
     * Creates a fault message. Uses EJB or in memory data depending on the
     * engine configuration.
     * 
     * @param processName the name of the process
     * @param targetNamespace the namespace of the process
     * @param value the value of the fault message
     * @param statementNb the current statement number
     * @param faultName the fault name
     * @param faultMessage the fault message
     * @param bpiId the id of the BPI to which this fault message belongs
     * @return the id of the fault message
     * @throws BPELEngineException exception when creating the message
     */
    public static int createFaultMessage(String processName,
                                         String targetNamespace, Object value,
                                         int statementNb, String faultName,
                                         String faultMessage, int bpiId)
            throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache createFaultMessage");
        }
        // A fault message has no portType, operation or refPartner, and it is created with the
        // fault flag set to true.
        String portType = null;
        String operation = null;
        String refPartner = null;
        return createMessage(processName, targetNamespace, portType, operation,
                refPartner, value, statementNb, true, faultName, faultMessage,
                bpiId);
    }

    /**
     * Finds the message with the given id.
     * 
     * @param messageId the id of the message
     * @return the corresponding message, or null if none is found
     * @throws BPELEngineException exception when calling JNDI
     */
    public static MessageData findMessage(int messageId)
            throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache findMessage");
        }
        MessageData result = null;
        // Linear scan that stops at the first matching id. The result stays null if no message
        // matches.
        if (!BPELEngine.isWithEjb()) {
            synchronized (messageList) {
                Iterator it = messageList.iterator();
                while (it.hasNext()) {
                    MessageData md = (MessageData) it.next();
                    if (md.getMessageId() == messageId) {
                        result = md;
                        break;
                    }
                }
            }
        } else {
            MessageHomeLocal mh = null;
            MessageLocal ml = null;
            try {
                mh = MessageBeanUtil.getLocalHome();
                ml = mh.findByPrimaryKey(new Integer(messageId));
                // convert maps null to null. The FinderException below is ignored, so an unknown
                // id returns null in both modes.
                result = convert(ml);
            } catch (NamingException ex) {
                throw new BPELEngineException(
                        "NamingException MessageCache findMessage messageId = "
                                + messageId + " :\n", ex);
            } catch (FinderException ex) {
            }
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache end findMessage");
        }
        return result;
    }

    /**
     * Returns the messages corresponding to a BPI and a given statement number
     * 
     * @param bpiId the id of the BPI which owns the messages
     * @param statementNb the statement number
     * @return a collection of messages (Empty if no message corresponds to the
     *         request)
     * @throws BPELEngineException exception when calling JNDI
     */
    public static Vector findByBPIAndStatementNb(int bpiId, int statementNb)
            throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache findByBPIAndStatementNb");
        }
        // Returned empty when nothing matches. In EJB mode a FinderException also leaves it empty.
        Vector result = new Vector();
        if (BPELEngine.isWithEjb()) {
            MessageHomeLocal mh = null;
            Collection messages = null;
            try {
                mh = MessageBeanUtil.getLocalHome();
                messages = mh.findByBPIAndStatementNb(bpiId, statementNb);
                result = convert(messages);
            } catch (NamingException ex) {
                throw new BPELEngineException(
                        "NamingException MessageCache findByBPIAndStatementNb bpiId = "
                                + bpiId + " :\n", ex);
            } catch (FinderException ex) {
            }
        } else {
            synchronized (messageList) {
                Iterator it = messageList.iterator();
                while (it.hasNext()) {
                    MessageData md = (MessageData) it.next();
                    // Both fields must be equal. A bpiId of -1 therefore matches messages that
                    // belong to no BPI.
                    if (md.getBPIId() == bpiId
                            && md.getStatementNb() == statementNb) {
                        result.add(md);
                    }
                }
            }
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache end findByBPIAndStatementNb");
        }
        return result;
    }

    /**
     * Finds all the messages which belong to no BPI
     * 
     * @return a collection of all the messages which belong to no BPI
     * @throws BPELEngineException exception when calling JNDI
     */
    public static Collection findByNoBpi() throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache findByNoBpi");
        }
        Vector result = new Vector();
        if (BPELEngine.isWithEjb()) {
            MessageHomeLocal mh = null;
            Collection messages = null;
            try {
                mh = MessageBeanUtil.getLocalHome();
                messages = mh.findByNoBpi();
                result = convert(messages);
            } catch (NamingException ex) {
                throw new BPELEngineException(
                        "NamingException MessageCache findByNoBpi :\n", ex);
            } catch (FinderException ex) {
            }
        } else {
            synchronized (messageList) {
                Iterator it = messageList.iterator();
                while (it.hasNext()) {
                    MessageData md = (MessageData) it.next();
                    // -1 is the in-memory marker for "no BPI", the same value createMessage stores
                    // when bpiId is -1.
                    if (md.getBPIId() == -1) {
                        result.add(md);
                    }
                }
            }
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache end findByNoBpi");
        }
        return result;
    }

    /**
     * Sets the number of the statement to which this message is related
     * 
     * @param messageId the id of the message
     * @param nb the number of the statement
     * @throws BPELEngineException exception when calling JNDI or finding the
     *         message
     */
    public static void setMessageStatementNb(int messageId, int nb)
            throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache setMessageStatementNb");
        }
        // In memory an unknown id is silently ignored. In EJB mode the lookup throws, and that
        // becomes a BPELEngineException.
        if (!BPELEngine.isWithEjb()) {
            synchronized (messageList) {
                Iterator it = messageList.iterator();
                while (it.hasNext()) {
                    MessageData md = (MessageData) it.next();
                    if (md.getMessageId() == messageId) {
                        md.setStatementNb(nb);
                        break;
                    }
                }
            }
        } else {
            try {
                MessageHomeLocal mhl = MessageBeanUtil.getLocalHome();
                MessageLocal ml = mhl.findByPrimaryKey(new Integer(messageId));
                ml.setStatementNb(nb);
            } catch (NamingException e) {
                throw new BPELEngineException(
                        "NamingException BPUCache setBPUStatementNb : ", e);
            } catch (FinderException e) {
                throw new BPELEngineException(
                        "FinderException BPUCache setBPUStatementNb : ", e);
            }
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache setMessageStatementNb");
        }
    }

    /**
     * Sets the BPIEntity to which this message is related
     * 
     * @param messageId the id of the message
     * @param bpiId the id of the BPIEntity
     * @throws BPELEngineException exception when calling JNDI or finding the
     *         message or the BPIEntity
     */
    public static void setMessageBPI(int messageId, int bpiId)
            throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache setMessageBPI");
        }
        // In memory the bpiId is stored without checking that such a BPI exists. In EJB mode both
        // the message and the BPI must be found.
        if (!BPELEngine.isWithEjb()) {
            synchronized (messageList) {
                Iterator it = messageList.iterator();
                while (it.hasNext()) {
                    MessageData md = (MessageData) it.next();
                    if (md.getMessageId() == messageId) {
                        md.setBPIId(bpiId);
                        break;
                    }
                }
            }
        } else {
            try {
                MessageHomeLocal mhl = MessageBeanUtil.getLocalHome();
                MessageLocal ml = mhl.findByPrimaryKey(new Integer(messageId));
                BPIEntityHomeLocal bpihl = BPIEntityBeanUtil.getLocalHome();
                BPIEntityLocal bpil = bpihl.findByPrimaryKey(new Integer(bpiId));
                ml.setBPI(bpil);
            } catch (NamingException e) {
                throw new BPELEngineException(
                        "NamingException BPUCache setBPUStatementNb : ", e);
            } catch (FinderException e) {
                throw new BPELEngineException(
                        "FinderException BPUCache setBPUStatementNb : ", e);
            }
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache end setMessageBPI");
        }
    }

    /**
     * Sets the partner to which this message is related
     * 
     * @param messageId the id of the message
     * @param partner the partner
     * @throws BPELEngineException exception when calling JNDI or finding the
     *         message
     */
    public static void setMessagePartner(int messageId, String partner)
            throws BPELEngineException {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache setMessagePartner");
        }
        // An unknown id is ignored in memory but raises a BPELEngineException in EJB mode.
        if (!BPELEngine.isWithEjb()) {
            synchronized (messageList) {
                Iterator it = messageList.iterator();
                while (it.hasNext()) {
                    MessageData md = (MessageData) it.next();
                    if (md.getMessageId() == messageId) {
                        md.setPartner(partner);
                        break;
                    }
                }
            }
        } else {
            try {
                MessageHomeLocal mhl = MessageBeanUtil.getLocalHome();
                MessageLocal ml = mhl.findByPrimaryKey(new Integer(messageId));
                ml.setPartner(partner);
            } catch (NamingException e) {
                throw new BPELEngineException(
                        "NamingException BPUCache setBPUStatementNb : ", e);
            } catch (FinderException e) {
                throw new BPELEngineException(
                        "FinderException BPUCache setBPUStatementNb : ", e);
            }
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache end setMessagePartner");
        }
    }

    /**
     * @param bpiId the id of the BPI
     * @return a Vector with the MessageData of all the messages of this BPI
     */
    public static Vector getBPIMessages(int bpiId) {
        // Reads only the in-memory list, whatever the engine mode. The returned Vector holds the
        // cached MessageData objects themselves, so changing one changes the cache.
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache getBPIMessages");
        }
        Vector result = new Vector();
        synchronized (messageList) {
            Iterator it = messageList.iterator();
            while (it.hasNext()) {
                MessageData md = (MessageData) it.next();
                if (md.getBPIId() == bpiId) {
                    result.add(md);
                }
            }
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("VariableCache end getBPIMessages");
        }
        return result;
    }

    /**
     * Removes all the in memory messages of a BPI.
     * 
     * @param bpiId the id of the BPI
     */
    public static void removeBPIMessages(int bpiId) {
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache removeBPIMessages");
        }
        // Matches are collected first and removed afterwards, because removing from a Vector while
        // iterating over it would fail.
        Vector result = new Vector();
        synchronized (messageList) {
            Iterator it = messageList.iterator();
            while (it.hasNext()) {
                MessageData md = (MessageData) it.next();
                if (md.getBPIId() == bpiId) {
                    result.add(md);
                }
            }
            // Removal happens inside the same lock as the scan, so no message can be added or read
            // between the two steps.
            messageList.removeAll(result);
        }
        if (BPELTrace.isDataDebugEnabled()) {
            BPELTrace.traceData("MessageCache end removeBPIMessages");
        }
    }

    /**
     * Converts a collection of MessageLocal in a Vector of MessageData
     * 
     * @param messageLocalCol the collection of MessageLocal
     * @return a Vector of MessageData
     */
    public static Vector convert(Collection messageLocalCol) {
        // Output order follows the collection's iterator. A null bean maps to a null entry.
        Vector result = new Vector();
        Iterator it = messageLocalCol.iterator();
        while (it.hasNext()) {
            MessageLocal ml = (MessageLocal) it.next();
            result.add(convert(ml));
        }
        return result;
    }

    /**
     * Converts a MessageLocal in a MessageData
     * 
     * @param ml the MessageLocal
     * @return a MessageData
     */
    private static MessageData convert(MessageLocal ml) {
        // Null in gives null out. A bean with no BPI relation maps to bpiId -1, matching the
        // in-memory convention.
        if (ml != null) {
            BPIEntityLocal bpi = ml.getBPI();
            int bpiId = -1;
            if (bpi == null) {
                bpiId = -1;
            } else {
                bpiId = bpi.getId();
            }
            return new MessageData(ml.getId().intValue(), ml.getProcessName(),
                    ml.getNamespace(), ml.getPortType(), ml.getOperation(),
                    ml.getRefPartner(), ml.getValue(), ml.getStatementNb(),
                    ml.getFault(), ml.getDate(), ml.getFaultName(),
                    ml.getFaultMessage(), bpiId, ml.getPartner());
        }
        return null;
    }
}
