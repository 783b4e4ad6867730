/*
 * Server-side remote object for the stateless session bean. It receives remote business and remove
 * calls and wraps each one in preInvoke/postInvoke with a RequestCtx. It then checks security and
 * either calls the bean instance or marks its context removed. Failures are reported in RMI terms.
 * Security denials become java.rmi.AccessException. Other runtime exceptions and errors become
 * RemoteException with the original as cause. Every RemoteException that leaves a method first
 * passes through RmiUtility.rethrowRmiException.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.rmi.AccessException;
import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.admin.InsertDfltSetup;
import org.objectweb.orchestra.admin.InsertDfltSetupSession;
import org.objectweb.orchestra.exception.BPELAdminException;

public class JOnASInsertDfltSetup18477581Remote extends JSessionRemote
    implements InsertDfltSetup {
    /** Constructor for the Stateless remote EJbObject **/
    public JOnASInsertDfltSetup18477581Remote(JSessionFactory bf)
        throws RemoteException {
        super(bf);
    }

    /////////////////////////////////////////////////////////////////////////////
    //   Implementation of the Business methods of the remote interface
    /////////////////////////////////////////////////////////////////////////////

    /**
     * @see InsertDfltSetupSession#initializeDfltSetup(boolean, boolean, String, String, String) initializeDfltSetup
     */
    public void initializeDfltSetup(boolean param1, boolean param2,
        java.lang.String param3, java.lang.String param4, java.lang.String param5)
        throws BPELAdminException, 
            RemoteException {
        try {
            EJBInvocation li = new EJBInvocation();
            li.methodPermissionSignature = "";
            Object[] arguments = new Object[5];
            // As in the local view, the booleans are boxed so that the argument array checked by
            // checkSecurity holds only objects.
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
                ejb = (InsertDfltSetupSession) ctx.ejbContext
                    .getInstance();
                // Check security
                li.bean = ejb;
                checkSecurity(li);

                ctx.bmcalled = true;
                ejb.initializeDfltSetup(param1, param2, param3, param4, param5);
            } catch (AccessLocalException e) {
                // This handler must precede the RuntimeException handler because
                // AccessLocalException is a RuntimeException subclass. AccessException is itself a
                // RemoteException, so it also reaches the outer catch.
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                // Unchecked bean failures are wrapped in a RemoteException that keeps the original
                // as cause. The failure is stored in ctx.sysExc first so that postInvoke sees it.
                ctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                ctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                // A RemoteException from the container or bean calls is stored and passed on
                // unchanged. BPELAdminException is not caught at all and leaves the method as it
                // is.
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException e) {
            // Every RemoteException from the inner block goes through
            // RmiUtility.rethrowRmiException, including those converted above; if that call
            // returns normally, the same exception is rethrown.
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //   Implementation of the remove method
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Implementation of the remove method.
     */
    public void remove() throws RemoteException, RemoveException {
        try {
            EJBInvocation li = new EJBInvocation();
            li.methodPermissionSignature = "";
            li.arguments = new Object[0];
            // checkSecurity runs outside the inner try, so its failure calls postInvoke itself and
            // goes straight to the outer catch.
            RequestCtx ctx = preInvoke(2);
            // Check security (check && throw exception before try)
            try {
                checkSecurity(li);
            } catch (AccessLocalException e) {
                // postInvoke is called by hand here and in the next handler because the finally of
                // the second try does not cover the security check.
                postInvoke(ctx);
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                postInvoke(ctx);
                throw e;
            }

            try {
                ctx.ejbContext = bs.getICtx(ctx.currTx);
                ctx.bmcalled = true;
                // No bean method runs here; removal only flags the context obtained from getICtx
                // as removed.
                ctx.ejbContext.setRemoved();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                ctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                ctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
}
