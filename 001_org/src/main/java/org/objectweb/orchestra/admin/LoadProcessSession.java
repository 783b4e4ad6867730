package org.objectweb.orchestra.admin;

import java.util.Iterator;

import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.objectweb.orchestra.data.BpelProcessHomeLocal;
import org.objectweb.orchestra.data.BpelProcessLocal;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.interpreter.ProcessDefinition;

/**
 * Implementation of the LoadProcess session bean: loads the deployed processes into the engine,
 * each read from its folder into its definition (interpreter.ProcessDefinition), where the engine
 * finds it by the process's name.
 */
public class LoadProcessSession implements SessionBean
{

    /**
     * Reads the files of the named process again and loads its definition.
     */
    public void addProcess(String name) throws BPELEngineException
    {
        // Dropping the loaded definition first makes get read the process's files again, instead
        // of returning the definition already held.
        ProcessDefinition.forget(name);
        // Any BPELEngineException of the load reaches the caller.
        ProcessDefinition.get(name);
    }

    /**
     * Loads every deployed process, as the engine does when it starts.
     */
    public void initProcesses() throws BPELEngineException
    {
        try {
            // Only the processes findDeployed returns are loaded.
            BpelProcessHomeLocal home = (BpelProcessHomeLocal) new InitialContext().lookup(BpelProcessHomeLocal.JNDI_NAME);
            for (Iterator it = home.findDeployed().iterator(); it.hasNext();) {
                // A process that fails to load stops the loop with its BPELEngineException. The
                // processes before it stay loaded, and the ones after it are not loaded.
                addProcess(((BpelProcessLocal) it.next()).getName());
            }
        } catch (NamingException e) {
            throw new BPELEngineException("Cannot reach the process beans", e);
        } catch (FinderException e) {
            throw new BPELEngineException("Cannot read the deployed processes", e);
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
