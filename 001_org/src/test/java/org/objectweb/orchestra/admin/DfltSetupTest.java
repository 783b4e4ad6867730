package org.objectweb.orchestra.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas_ejb.container.Container;
import org.objectweb.orchestra.data.BpelDfltSetupHomeLocal;
import org.objectweb.orchestra.data.BpelDfltSetupLocal;

/**
 * The default setup, written through the InsertDfltSetup session bean on the container and
 * in-memory H2, and read back from its one row.
 */
public class DfltSetupTest {

    private static Container container;

    @BeforeClass
    public static void start() throws Exception {
        // A database name of its own keeps this setup apart from the one AdminSessionTest writes.
        container = Container.start("jdbc:h2:mem:dfltsetup;DB_CLOSE_DELAY=-1", 0,
            DfltSetupTest.class.getClassLoader());
    }

    @AfterClass
    public static void stop() {
        container.stop();
    }

    @Test
    public void defaultSetupIsOneRowWrittenAgain() throws Exception {
        InsertDfltSetupLocal insert = ((InsertDfltSetupHomeLocal) new InitialContext()
            .lookup(InsertDfltSetupHomeLocal.JNDI_NAME)).create();
        insert.initializeDfltSetup(true, false, "none", "INFO", "INFO");
        BpelDfltSetupHomeLocal home = (BpelDfltSetupHomeLocal) new InitialContext()
            .lookup(BpelDfltSetupHomeLocal.JNDI_NAME);
        // The id of the only row; the second write must update this row rather than add one.
        Integer id = home.findRow().getId();

        insert.initializeDfltSetup(false, true, "all", "DEBUG", "WARN");
        BpelDfltSetupLocal row = home.findRow();
        // Same id, and each getter below returns the second call's values.
        assertEquals(id, row.getId());
        assertFalse(row.getDLog());
        assertTrue(row.getDTrace());
        assertEquals("all", row.getDHistoric());
        assertEquals("DEBUG", row.getDTraceLevel());
        assertEquals("WARN", row.getDLogLevel());
    }
}
