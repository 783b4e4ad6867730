/*
 * Local view of the InsertAuthRoleUser session bean; each call is wrapped in the container's
 * preInvoke and postInvoke and checked for security with an EJBInvocation holding the call's
 * arguments. The two business methods take a bean instance from the context bound to the current
 * transaction and call it. remove only marks that context removed. System failures are stored in
 * ctx.sysExc before postInvoke runs and reach the caller as EJBException.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.admin.InsertAuthRoleUserLocal;
import org.objectweb.orchestra.admin.InsertAuthRoleUserSession;
import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * Local view class of the Bean.
 */
public class JOnASInsertAuthRoleUser_1988791395Local
    extends JSessionLocal
    implements InsertAuthRoleUserLocal {

    /**
     * Constructor called by the local homes of the EJB
     * @param fact the factory of the EJB.
     */
    public JOnASInsertAuthRoleUser_1988791395Local(JSessionFactory fact) {
        // bs, used below for instance contexts, is not declared here and so comes from the
        // superclass.
        super(fact);
    }

    /**
     * @see org.objectweb.orchestra.admin.InsertAuthRoleUserSession
     */
    public void initializeUser(java.lang.String param1,java.lang.String param2,java.lang.String param3)
        throws BPELAdminException {

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[] {param1,param2,param3};
        // Every path after preInvoke reaches postInvoke through the finally below.
        RequestCtx ctx = (RequestCtx) preInvoke(2);
        try {
            // The instance context is looked up for the transaction held in the request context.
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            InsertAuthRoleUserSession bm = (InsertAuthRoleUserSession) ctx.ejbContext.getInstance();
            // The bean is set on the invocation before checkSecurity, so the check runs with the
            // target instance known.
            ejbInv.bean = bm;
            checkSecurity(ejbInv);
            // Set only once the security check has passed, just before the bean method runs.
            ctx.bmcalled = true;
            // A BPELAdminException is caught below only if it is a RuntimeException or
            // RemoteException; otherwise it reaches the caller unchanged and is not stored in
            // sysExc.
            bm.initializeUser(param1,param2,param3);
            return;
        } catch (EJBException e){
            // An EJBException is stored and rethrown as is; other RuntimeExceptions, Errors and
            // RemoteExceptions are stored and wrapped in a new EJBException.
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            ctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error e) {
            ctx.sysExc = e;
            // The Error is appended to the message text, not passed as a cause.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re){
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * @see org.objectweb.orchestra.admin.InsertAuthRoleUserSession
     */
    public void initializeAuthRole(java.lang.String param1,java.lang.String param2)
        throws BPELAdminException {

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[] {param1,param2};
        // Same steps as initializeUser, with two arguments.
        RequestCtx ctx = (RequestCtx) preInvoke(2);
        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            InsertAuthRoleUserSession bm = (InsertAuthRoleUserSession) ctx.ejbContext.getInstance();
            ejbInv.bean = bm;
            checkSecurity(ejbInv);
            ctx.bmcalled = true;
            bm.initializeAuthRole(param1,param2);
            return;
        } catch (EJBException e){
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            ctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re){
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * @exception RemoveException <code>RemoveException</code>
     */
    public void remove()
        throws RemoveException {

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[] {};
        RequestCtx ctx = (RequestCtx) preInvoke(2);
        // Unlike the business methods, security is checked before the try; a failed check calls
        // postInvoke itself.
        try {
            // A failed check is rethrown without being stored in sysExc.
            checkSecurity(ejbInv);
        } catch (RuntimeException e) {
            postInvoke(ctx);
            throw e;
        }
        try {
            ctx.ejbContext = bs.getICtx(ctx.currTx);
            ctx.bmcalled = true;
            // No bean method is called; the context is only marked removed, and postInvoke then
            // runs in finally.
            ctx.ejbContext.setRemoved();
        } catch (EJBException e){
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            ctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re){
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
}
