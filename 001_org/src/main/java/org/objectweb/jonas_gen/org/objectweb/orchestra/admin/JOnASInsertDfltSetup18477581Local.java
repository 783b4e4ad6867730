/*
 * Local, in-JVM view of a stateless session bean. Each business or remove call is wrapped in the
 * inherited preInvoke/postInvoke pair around a RequestCtx. Inside that pair the call takes a
 * context from getICtx for the current transaction, checks security against an EJBInvocation that
 * describes the call, and then performs the operation. Once preInvoke has returned, postInvoke
 * runs on every exit path. System failures are stored in ctx.sysExc and reach the caller as
 * EJBException.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.admin.InsertDfltSetupLocal;
import org.objectweb.orchestra.admin.InsertDfltSetupSession;
import org.objectweb.orchestra.exception.BPELAdminException;

/** Stateless Session Bean **/
public class JOnASInsertDfltSetup18477581Local extends JSessionLocal
    implements InsertDfltSetupLocal {
    /** Constructor **/
    public JOnASInsertDfltSetup18477581Local(JSessionFactory bf) {
        super(bf);
    }

    /////////////////////////////////////////////////////////////////////////////
    //   Local method of the local interface : Business methods
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Local call to the InsertDfltSetup method initializeDfltSetup
     */
    public void initializeDfltSetup(boolean param1, boolean param2,
        java.lang.String param3, java.lang.String param4, java.lang.String param5)
        throws BPELAdminException {
        EJBInvocation li = new EJBInvocation();
        li.methodPermissionSignature = "";
        Object[] arguments = new Object[5];
        // The primitive booleans are boxed to the shared Boolean constants, so the invocation
        // record holds every argument as an object for the security check.
        arguments[0] = param1 ? Boolean.TRUE : Boolean.FALSE;
        arguments[1] = param2 ? Boolean.TRUE : Boolean.FALSE;
        arguments[2] = param3;
        arguments[3] = param4;
        arguments[4] = param5;
        li.arguments = arguments;

        RequestCtx ctx = preInvoke(2);
        InsertDfltSetupSession ejb;
        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            ejb = ((InsertDfltSetupSession) ctx.ejbContext
                .getInstance());

            // Check security
            li.bean = ejb;
            // The bean instance is attached to li before this call, so the check sees both the
            // target bean and the argument array.
            checkSecurity(li);

            // Set just before the business call, so it shows whether the bean method was reached;
            // a failure in getICtx, getInstance or checkSecurity happens before it is set.
            ctx.bmcalled = true;
            // BPELAdminException is not caught here, so it propagates unchanged while the finally
            // block still calls postInvoke.
            ejb.initializeDfltSetup(param1, param2, param3, param4, param5);
        } catch (EJBException e) {
            // EJBException is caught ahead of RuntimeException, which it extends, so it is
            // rethrown as it is instead of being wrapped again. Every handler stores the failure
            // in ctx.sysExc before postInvoke receives the context.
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
    }

    /////////////////////////////////////////////////////////////////////////////
    //   Local method of the local interface : remove
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Local call to the remove method
     */
    public void remove() throws RemoveException {
        EJBInvocation li = new EJBInvocation();
        li.methodPermissionSignature = "";
        li.arguments = new Object[0];
        // Here the security check runs outside the try; a security failure calls postInvoke
        // itself.
        RequestCtx ctx = preInvoke(2);

        // Check security
        try {
            // Any RuntimeException from the check is handled by the catch below, which calls
            // postInvoke itself because the finally further down does not cover this try.
            checkSecurity(li);
        } catch (RuntimeException e) {
            postInvoke(ctx);
            throw e;
        }

        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            ctx.bmcalled = true;
            // No bean method runs here; removal only marks the context obtained from getICtx as
            // removed.
            ctx.ejbContext.setRemoved();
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

    }
}
