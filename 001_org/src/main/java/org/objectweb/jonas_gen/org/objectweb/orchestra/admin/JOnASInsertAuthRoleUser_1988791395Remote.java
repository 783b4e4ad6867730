/*
 * Serves remote calls for the InsertAuthRoleUser session bean. Each business method stores its
 * arguments in an EJBInvocation and opens a request context with preInvoke. It then gets the bean
 * instance for the request's transaction, runs checkSecurity and calls the bean method of the same
 * name. Failures become RMI exceptions: a security rejection becomes AccessException, while
 * runtime exceptions and errors are stored in req.sysExc and wrapped in RemoteException. A finally
 * block hands the request to postInvoke whatever the outcome. remove follows the same pattern, but
 * marks the context as removed instead of calling a bean method.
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
import org.objectweb.orchestra.admin.InsertAuthRoleUser;
import org.objectweb.orchestra.admin.InsertAuthRoleUserSession;
import org.objectweb.orchestra.exception.BPELAdminException;

/**
 * preInvoke, postInvoke, checkSecurity and the bs field used below come from the superclass chain,
 * since none are declared here.
 */
public class JOnASInsertAuthRoleUser_1988791395Remote extends JSessionRemote implements InsertAuthRoleUser {

    public JOnASInsertAuthRoleUser_1988791395Remote(JSessionFactory jsfactory) throws RemoteException {
        super(jsfactory);
    }

    /**
     * The argument array and the bean are both stored on the invocation before checkSecurity is
     * called with it.
     */
    public void initialize(String user, String password) throws BPELAdminException , RemoteException {
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = (new Object[] {
                user, password
            });
            // The request context from preInvoke carries the current transaction, the bean context
            // and any failure, and is handed back to postInvoke at the end.
            RequestCtx req = preInvoke(2);
            try {
                // The bean instance is looked up through the context for req.currTx, so it can
                // only be fetched after preInvoke has set up the request.
                req.ejbContext = bs.getICtx(req.currTx);
                InsertAuthRoleUserSession bm = (InsertAuthRoleUserSession)req.ejbContext.getInstance();
                inv.bean = bm;
                // Security runs after the bean is fetched but before bmcalled is set, so a
                // rejected call reaches postInvoke without bmcalled having been set here.
                checkSecurity(inv);
                req.bmcalled = true;
                bm.initialize(user, password);
            } catch (AccessLocalException ex) {
                // A security rejection is rethrown as the RMI AccessException and, unlike the
                // cases below, is not stored in req.sysExc.
                throw new AccessException("Security Exception thrown by an enterprise Bean", ex);
            } catch (RuntimeException ex) {
                // Unchecked failures are stored in req.sysExc before wrapping, so postInvoke
                // receives them along with the request.
                req.sysExc = ex;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error ex) {
                req.sysExc = ex;
                throw new RemoteException("Error thrown by an enterprise Bean", ex);
            } catch (RemoteException ex) {
                req.sysExc = ex;
                throw ex;
            }
             finally {
                // Runs on success and on each exception above, so every preInvoke is matched by a
                // postInvoke.
                postInvoke(req);
            }
        } catch (RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            // If rethrowRmiException returns normally, the original RemoteException is rethrown
            // here.
            throw ex;
        }
    }

    /**
     * Uses the same invocation sequence as initialize, with the role passed as a third argument.
     */
    public void initializeUser(String user, String password, String role) throws BPELAdminException , RemoteException {
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = (new Object[] {
                user, password, role
            });
            RequestCtx req = preInvoke(2);
            try {
                req.ejbContext = bs.getICtx(req.currTx);
                InsertAuthRoleUserSession bm = (InsertAuthRoleUserSession)req.ejbContext.getInstance();
                inv.bean = bm;
                checkSecurity(inv);
                req.bmcalled = true;
                bm.initializeUser(user, password, role);
            } catch (AccessLocalException ex) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", ex);
            } catch (RuntimeException ex) {
                req.sysExc = ex;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error ex) {
                req.sysExc = ex;
                throw new RemoteException("Error thrown by an enterprise Bean", ex);
            } catch (RemoteException ex) {
                req.sysExc = ex;
                throw ex;
            }
             finally {
                postInvoke(req);
            }
        } catch (RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * Uses the same sequence again, for a user and role pair with no password.
     */
    public void initializeAuthRole(String user, String role) throws BPELAdminException , RemoteException {
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = (new Object[] {
                user, role
            });
            RequestCtx req = preInvoke(2);
            try {
                req.ejbContext = bs.getICtx(req.currTx);
                InsertAuthRoleUserSession bm = (InsertAuthRoleUserSession)req.ejbContext.getInstance();
                inv.bean = bm;
                checkSecurity(inv);
                req.bmcalled = true;
                bm.initializeAuthRole(user, role);
            } catch (AccessLocalException ex) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", ex);
            } catch (RuntimeException ex) {
                req.sysExc = ex;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error ex) {
                req.sysExc = ex;
                throw new RemoteException("Error thrown by an enterprise Bean", ex);
            } catch (RemoteException ex) {
                req.sysExc = ex;
                throw ex;
            }
             finally {
                postInvoke(req);
            }
        } catch (RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    public void remove() throws RemoteException, RemoveException {
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = (new Object[] {});
            RequestCtx req = preInvoke(2);
            // Unlike the business methods, the security check here runs before the try block and
            // with no bean set on the invocation; a rejection calls postInvoke itself.
            try {
                checkSecurity(inv);
            } catch (AccessLocalException e) {
                postInvoke(req);
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                postInvoke(req);
                // Runtime failures from the check are rethrown unwrapped and not stored in sysExc,
                // unlike the same failures in the block below.
                throw e;
            }
            try {
                req.ejbContext = bs.getICtx(req.currTx);
                req.bmcalled = true;
                // bmcalled is set before setRemoved, so it is already true if setRemoved fails.
                req.ejbContext.setRemoved();
            } catch (AccessLocalException ex) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", ex);
            } catch (RuntimeException ex) {
                req.sysExc = ex;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error ex) {
                req.sysExc = ex;
                throw new RemoteException("Error thrown by an enterprise Bean", ex);
            } catch (RemoteException ex) {
                req.sysExc = ex;
                throw ex;
            }
             finally {
                postInvoke(req);
            }
        } catch (RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }
}
