/*
 * Checks MessageCache with the WITH_EJB system property set to "false" before each test and put
 * back after it. Messages are created, read back by id, by BPI id and statement number or by
 * having no BPI, then changed and removed. The cache is reached only through static methods and so
 * is shared by all tests. Each test therefore uses its own BPI id (7001, 7002, 7003) and removes
 * the messages it creates.
 */
package org.objectweb.orchestra.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.exception.BPELEngineException;

/**
 * The message cache in its mode without EJB, where the engine keeps its messages in memory.
 */
public class MessageCacheTest {

    /**
     * Value of WITH_EJB before the test, or null if it was unset, so restore can bring back
     * exactly that state.
     */
    private String previous;

    @Before
    public void withoutEjb() {
        previous = System.getProperty(BPELEngine.WITH_EJB);
        System.setProperty(BPELEngine.WITH_EJB, "false");
    }

    @After
    public void restore() {
        // System.setProperty throws NullPointerException on a null value, so an unset property has
        // to be cleared instead.
        if (previous == null) {
            System.clearProperty(BPELEngine.WITH_EJB);
        } else {
            System.setProperty(BPELEngine.WITH_EJB, previous);
        }
    }

    @Test
    public void createFindChangeAndRemoveMessages() throws Exception {
        int bpi = 7001;
        ArrayList<String> value = new ArrayList<String>();
        value.add("order 42");
        long before = System.currentTimeMillis();
        // Full form of createMessage: the value list, statement number 3, not a fault, and the BPI
        // id; the returned int is the key for every later lookup.
        int id = MessageCache.createMessage("Shop", "urn:shop", "OrderPT", "order", "client",
                value, 3, false, null, null, bpi);
        // Changing the caller's list after the call is what the size check below detects: one
        // element means the cache did not keep a live reference.
        value.add("changed by the caller afterwards");

        MessageData md = MessageCache.findMessage(id);
        assertEquals(id, md.getMessageId());
        assertEquals("Shop", md.getProcessName());
        assertEquals("urn:shop", md.getTargetNamespace());
        assertEquals("OrderPT", md.getPortType());
        assertEquals("order", md.getOperation());
        assertEquals("client", md.getRefPartner());
        assertEquals(3, md.getStatementNb());
        assertEquals(bpi, md.getBPIId());
        assertFalse(md.getFault());
        // The creation date comes from the clock during createMessage, so it cannot be earlier
        // than the time taken just before.
        assertTrue(md.getDate() >= before);
        // the cache keeps the value as it was when the message was created
        assertEquals(1, ((ArrayList) md.getValue()).size());

        // The fault message shares the BPI and statement number 3 with the first one, so both are
        // counted by the lookups below.
        int fault = MessageCache.createFaultMessage("Shop", "urn:shop", "bad order", 3,
                "orderFault", "OrderFaultMsg", bpi);
        assertNotEquals(id, fault);
        MessageData fd = MessageCache.findMessage(fault);
        assertTrue(fd.getFault());
        assertNull(fd.getPortType());
        assertNull(fd.getOperation());
        assertEquals("orderFault", fd.getFaultName());
        assertEquals("OrderFaultMsg", fd.getFaultMessage());

        assertEquals(2, MessageCache.findByBPIAndStatementNb(bpi, 3).size());
        assertEquals(2, MessageCache.getBPIMessages(bpi).size());

        // Moving the first message to statement 5 leaves the fault alone at 3, so only one message
        // is found at 5.
        MessageCache.setMessageStatementNb(id, 5);
        MessageCache.setMessagePartner(id, "supplier");
        assertEquals(5, MessageCache.findMessage(id).getStatementNb());
        assertEquals("supplier", MessageCache.findMessage(id).getPartner());
        Vector atFive = MessageCache.findByBPIAndStatementNb(bpi, 5);
        assertEquals(1, atFive.size());
        assertEquals(id, ((MessageData) atFive.get(0)).getMessageId());

        // Removing by BPI drops both messages from every lookup, and also leaves nothing behind in
        // the shared cache for other tests.
        MessageCache.removeBPIMessages(bpi);
        assertNull(MessageCache.findMessage(id));
        assertNull(MessageCache.findMessage(fault));
        assertTrue(MessageCache.getBPIMessages(bpi).isEmpty());
    }

    @Test
    public void messageWithoutBpiBelongsToNoBpiUntilOneIsSet() throws Exception {
        // The short form carries no BPI and no statement number, and the cache reports -1 for
        // both.
        int id = MessageCache.createMessage("Shop", "urn:shop", "OrderPT", "order", "client",
                "<order/>");
        MessageData md = MessageCache.findMessage(id);
        assertEquals(-1, md.getBPIId());
        assertEquals(-1, md.getStatementNb());
        assertTrue(ids(MessageCache.findByNoBpi()).contains(id));

        // Giving the message a BPI takes it out of the no-BPI result; removing BPI 7002 afterwards
        // keeps the shared cache empty for later tests.
        MessageCache.setMessageBPI(id, 7002);
        assertFalse(ids(MessageCache.findByNoBpi()).contains(id));
        assertEquals(1, MessageCache.getBPIMessages(7002).size());
        MessageCache.removeBPIMessages(7002);
    }

    @Test
    public void unknownMessageIsNotFoundAndChangesToItAreIgnored() throws Exception {
        // No message has id -42; the setters on it must neither throw nor create an entry, which
        // the empty result for BPI 7003 confirms.
        assertNull(MessageCache.findMessage(-42));
        MessageCache.setMessageStatementNb(-42, 1);
        MessageCache.setMessagePartner(-42, "nobody");
        MessageCache.setMessageBPI(-42, 7003);
        assertTrue(MessageCache.getBPIMessages(7003).isEmpty());
    }

    @Test
    public void valueThatCannotBeStoredIsRefused() {
        try {
            // A plain Object is not serializable, and createMessage is expected to refuse it with
            // BPELEngineException. fail throws an AssertionError, which the catch below does not
            // take, so the test fails if no exception comes.
            MessageCache.createMessage("Shop", "urn:shop", "OrderPT", "order", "client",
                    new Object());
            fail("a value that is not serializable cannot be kept");
        } catch (BPELEngineException e) {
            // expected
        }
    }

    /**
     * Collects the ids of the messages so that contains can compare by id. Each element is cast to
     * MessageData.
     */
    private static Collection<Integer> ids(Collection messages) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (Object o : messages) {
            ids.add(((MessageData) o).getMessageId());
        }
        return ids;
    }
}
