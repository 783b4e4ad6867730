/*
 * Local home for the same stateless session bean. create runs a security check inside a
 * preInvoke/postInvoke bracket, asks the session factory to create the EJB, and returns that
 * object's local interface. createLocalObject builds new JOnASInsertDfltSetup18477581Local
 * instances for this bean's local interface.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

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
import org.objectweb.orchestra.admin.InsertDfltSetupHomeLocal;
import org.objectweb.orchestra.admin.InsertDfltSetupLocal;

public class JOnASInsertDfltSetup18477581LocalHome extends JSessionLocalHome
    implements InsertDfltSetupHomeLocal {
    /** EJB Framework version **/
    public static final String JONAS_VERSION = "4.8.4";

    /** constructor **/
    public JOnASInsertDfltSetup18477581LocalHome(SessionDesc sd,
        JSessionFactory bf) {
        super(sd, bf);
    }

    /////////////////////////////////////////////////////////////////////////////
    //   Local method of the Home interface
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Home method create for the local interface
     */
    public InsertDfltSetupLocal create()
        throws CreateException {
        EJBInvocation li = new EJBInvocation();
        li.methodPermissionSignature = "";
        Object[] arguments = new Object[0];
        li.arguments = arguments;

        // From here on, every exit path must reach postInvoke; that is why the catch around the
        // security check below calls it by hand before rethrowing.
        RequestCtx ctx = preInvoke(0);
        Object bean = null;
        try {
            checkSecurity(li);
        } catch (RuntimeException e) {
            postInvoke(ctx);
            throw e;
        }
        try {
            ctx.bmcalled = true;
            // CreateException is not caught, so a creation failure reaches the caller unchanged
            // after postInvoke runs in the finally block.
            bean = ((JSessionFactory) bf).createEJB();
        } catch (AccessLocalException e) {
            // This handler must come first because AccessLocalException extends EJBException and
            // so also RuntimeException. The exception is wrapped without being stored in
            // ctx.sysExc.
            throw new EJBException("Security Exception thrown by an enterprise Bean", e);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException(
                (new StringBuffer()).append("Error thrown by an enterprise Bean")
                    .append(e).toString());
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        // This line is reached only when no exception left the try, so postInvoke has already run.
        // The created object is cast to JSessionSwitch to get its local interface, so createEJB
        // must return one.
        return (InsertDfltSetupLocal) ((JSessionSwitch) bean).getLocal();
    }

    /////////////////////////////////////////////////////////////////////////////
    //   Abstract method to implement : Home methods
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Creates the local object of the bean
     */
    public JSessionLocal createLocalObject() {
        // Each call returns a new local object, built by casting the factory to JStatelessFactory.
        return (JSessionLocal) new JOnASInsertDfltSetup18477581Local(
            (JStatelessFactory) bf);
    }
}
