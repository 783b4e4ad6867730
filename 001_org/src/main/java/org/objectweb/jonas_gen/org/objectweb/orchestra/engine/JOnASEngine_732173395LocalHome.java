package org.objectweb.jonas_gen.org.objectweb.orchestra.engine;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.JSessionLocalHome;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.engine.EngineHomeLocal;
import org.objectweb.orchestra.engine.EngineLocal;

/**
 * The local Home interface for the Engine Session bean. The create() method
 * returns the local interface of the Engine enterprise bean.
 */
public class JOnASEngine_732173395LocalHome extends JSessionLocalHome implements EngineHomeLocal
{
    /**
     * JOnAS container's version.
     */
    public static final String JONAS_VERSION = "4.8.4";
    
    /**
     * Constructor.
     * @param sdesc deployment descriptor of the session bean.
     * @param f factory of the session bean.
     */
    public JOnASEngine_732173395LocalHome(SessionDesc sdesc, JSessionFactory f)
    {
        super(sdesc, f);
    }

    /**
     * Check if the client is authorized to create the "bean". 
     * @return the local interface of the created bean. 
     */
    public EngineLocal create() throws CreateException
    {
        // The permission signature is the method name, the interface kind and the comma-separated
        // parameter types. A no-argument create gives "create,LocalHome,".
        EJBInvocation caller = new EJBInvocation();
        caller.methodPermissionSignature="create";
        caller.methodPermissionSignature += ",LocalHome";
        caller.methodPermissionSignature += ",";
        caller.arguments = new Object[0];
        RequestCtx ctx = preInvoke(0);
        try {
            checkSecurity(caller);
        } catch (RuntimeException e) {
            // A refused security check still closes the request context opened by preInvoke before
            // the exception propagates.
            postInvoke(ctx);
            throw e;
        }
        JSessionSwitch am = null;
        try {
            ctx.bmcalled = true;
            am = ((JSessionFactory) bf).createEJB();
        } catch(AccessLocalException e) {
            // AccessLocalException is wrapped without recording sysExc, unlike the other failures
            // below.
            throw new EJBException("Security Exception thrown by an enterprise Bean", e);
        } catch(EJBException e) {
            // Each failure here is recorded in ctx.sysExc before postInvoke runs in the finally
            // block.
            ctx.sysExc = e;
            throw e;
        } catch(RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:",e);
        } finally {
            // After a passed security check, postInvoke runs exactly once on every path, whether
            // the call succeeds or fails.
            postInvoke(ctx);
        }
        // This is reached only when createEJB returned without throwing.
        return ((EngineLocal) am.getLocal());
    }
    
    @Override
    public JSessionLocal createLocalObject() {
        // The cast fails if bf is not a stateless factory.
        return new JOnASEngine_732173395Local((JStatelessFactory) bf);
    }

}
