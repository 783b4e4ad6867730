package org.objectweb.orchestra.admin;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.objectweb.orchestra.data.BpelDfltSetupHomeLocal;
import org.objectweb.orchestra.data.BpelDfltSetupLocal;
import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * Implementation of the InsertDfltSetup session bean: writes the engine's default setup, the one
 * row of the BpelDfltSetup bean that new processes take their log, trace and historic settings
 * from.
 */
public class InsertDfltSetupSession implements SessionBean
{

    /**
     * Writes the default setup: creates its row, or changes the row already there.
     */
    public void initializeDfltSetup(boolean log, boolean trace, String historic, String traceLevel,
            String logLevel) throws BPELAdminException
    {
        try {
            BpelDfltSetupHomeLocal home = (BpelDfltSetupHomeLocal)
                new InitialContext().lookup(BpelDfltSetupHomeLocal.JNDI_NAME);
            try {
                // Not finding the row falls to the catch and creates it. So the first call creates
                // the row, and later calls change it in place.
                BpelDfltSetupLocal row = home.findRow();
                // Every field is overwritten with the arguments. None keeps its former value.
                row.setDLog(log);
                row.setDTrace(trace);
                row.setDHistoric(historic);
                row.setDTraceLevel(traceLevel);
                row.setDLogLevel(logLevel);
            } catch (ObjectNotFoundException e) {
                // The same five values as the update path, in the same order.
                home.create(log, trace, historic, traceLevel, logLevel);
            }
        } catch (NamingException e) {
            throw new BPELAdminException("No default setup home", e);
        } catch (FinderException e) {
            // Only failures other than a missing row reach this catch. A missing row is handled
            // within.
            throw new BPELAdminException("Cannot read the default setup", e);
        } catch (CreateException e) {
            throw new BPELAdminException("Cannot create the default setup", e);
        }
    }

    // Implementation of SessionBean interface ------------------------

    public void ejbCreate()
    {
    }

    public void setSessionContext(SessionContext ctx)
    {
    }

    public void ejbRemove()
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }
}
