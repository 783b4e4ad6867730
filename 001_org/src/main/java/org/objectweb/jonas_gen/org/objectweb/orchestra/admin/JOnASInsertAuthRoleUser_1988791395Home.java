package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.admin.InsertAuthRoleUser;
import org.objectweb.orchestra.admin.InsertAuthRoleUserHome;

/**
 * Home class of the Bean.
 *
 */
public class JOnASInsertAuthRoleUser_1988791395Home
    extends JSessionHome
    implements InsertAuthRoleUserHome {

    public final static String JONAS_VERSION = "4.8.4";


    /**
     * Constructor.
     * @param beanDesc the <code>SessionDesc</code> of the EJB
     * @param bf the <code>JSessionFactory</code> of the container of the home
     * @exception RemoteException if the home cannot be created
     */
    public JOnASInsertAuthRoleUser_1988791395Home(SessionDesc beanDesc,
            JSessionFactory bf) throws RemoteException {
        super(beanDesc,bf);
    }

    /**
     * Creates an EJBObject and returns its Remote interface
     * @return a new instance of the Remote interface of the EJB
     * @exception RemoteException if a communication-related exception occurs
     * @exception CreateException if an application-specific exception occurs
     */
     public InsertAuthRoleUser create()
         throws CreateException,RemoteException {
         try {

             RequestCtx ctx = null;
             // Invocation data used for the security check.
             EJBInvocation ejbInv = new EJBInvocation();
             ejbInv.methodPermissionSignature = "";
             ejbInv.arguments = new Object[] {};
             // preInvoke runs before the security check, so a failed check passes the context
             // to postInvoke here, before the try whose finally calls it starts.
             ctx = (RequestCtx) preInvoke(0);
             try {
                 checkSecurity(ejbInv);
             } catch (RuntimeException e) {
                 postInvoke(ctx);
                 throw e;
             }
             Object res = null;
             JSessionSwitch sw = null;
             try {
                 // Marks the bean as entered before createEJB; any exception below is recorded on
                 // this same context before postInvoke sees it.
                 ctx.bmcalled = true;
                 sw = (JSessionSwitch) ((JSessionFactory)bf).createEJB();
             } catch (AccessLocalException e) {
                 throw new RemoteException("Security Exception thrown by an enterprise Bean",e);
             } catch (RuntimeException re) {
                 ctx.sysExc = re;
                 throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
             } catch (Error e) {
                 ctx.sysExc = e;
                 throw new RemoteException("Error thrown by an enterprise Bean",e);
             } catch (RemoteException re) {
                 ctx.sysExc = re;
                 throw re;
             } finally {
                 // Runs on every path out of the inner try, including the rethrows above, so each
                 // preInvoke here is matched by exactly one postInvoke.
                 postInvoke(ctx);
             }

             // Runs only after postInvoke, so any failure while building the remote view is not
             // recorded on the invocation context.
             return (InsertAuthRoleUser) getRemoteOrRemoteStub(sw.getRemote());
         } catch (RemoteException re) {
             // Gives the RMI layer a chance to replace or rethrow the exception; if it returns
             // normally the original is rethrown.
             RmiUtility.rethrowRmiException(re);
             throw re;
         }
    }

    /**
     * Removes the EJB object identified by the given handle.
     * @param handle the handle of the EJB object to remove
     */
    public void remove(Handle handle)
        throws RemoteException,RemoveException {
        try {

            RequestCtx ctx = null;
            // Invocation data used for the security check.
            EJBInvocation ejbInv = new EJBInvocation();
            ejbInv.methodPermissionSignature = "";
            ejbInv.arguments = new Object[] {handle};
            ctx = (RequestCtx) preInvoke(0);
            try {
                checkSecurity(ejbInv);
            } catch (RuntimeException e) {
                postInvoke(ctx);
                throw e;
            }
            Object res = null;
            try {
                // Resolving the handle happens inside the try, so a handle that cannot be resolved
                // is still followed by postInvoke.
                EJBObject remote1 = (EJBObject) handle.getEJBObject();
                ctx.bmcalled = true;
                remote1.remove();
            } catch (AccessLocalException e) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean",e);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error e) {
                ctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean",e);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
            return;
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

    /**
     * Get an instance of the remote object of the EJB.
     * @return an instance of the derivated class of JSessionRemote
     */
    public JSessionRemote createRemoteObject() throws RemoteException{
        try {
            // The cast to JStatelessFactory throws ClassCastException if this home is built with
            // any other factory type.
            JSessionRemote remote = (JSessionRemote) new JOnASInsertAuthRoleUser_1988791395Remote(((JStatelessFactory)bf));
            return remote;
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
       }
    }
}
