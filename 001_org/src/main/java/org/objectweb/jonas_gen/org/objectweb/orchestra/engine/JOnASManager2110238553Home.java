/*
 * Serves as the remote home for the Manager session bean, creating and removing bean instances for
 * remote callers. create and remove(Handle) follow the same fixed order: build a permission
 * signature, open a request context with preInvoke, run checkSecurity, do the bean work, then call
 * postInvoke. Failures from the bean work are recorded on the context and turned into
 * RemoteException. createRemoteObject builds the remote object on the session factory held in bf.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.engine;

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
import org.objectweb.orchestra.engine.Manager;
import org.objectweb.orchestra.engine.ManagerHome;

/**
 * The Home interface for the Manager Session bean.
 */
@SuppressWarnings("serial")
public class JOnASManager2110238553Home extends JSessionHome implements ManagerHome {
	/**
     * JOnAS container's version.
     */
    public static final String JONAS_VERSION = "4.8.4";

	// Class Constructor
    public JOnASManager2110238553Home(SessionDesc sdesc, JSessionFactory f) throws RemoteException {
        // The factory passed here is the one later read back as bf and cast to JSessionFactory or
        // JStatelessFactory.
        super(sdesc, f);
    }

	/**
     * Check if the client is authorized to create the "bean". 
     * @return the remote interface of the created bean. 
     */
	public Manager create() 
			throws CreateException, RemoteException {
        // This outer catch sees every RemoteException from the body, including ones built in the
        // inner catches, and hands it to RmiUtility.rethrowRmiException before rethrowing it.
        try {
            EJBInvocation caller = new EJBInvocation();
            // The signature is the method name, then ",Home", then the parameter types after a
            // comma; with no parameters it ends as "create,Home,".
            caller.methodPermissionSignature="create";
            caller.methodPermissionSignature += ",Home";
            caller.methodPermissionSignature += ",";
            caller.arguments = new Object[0];
            // After preInvoke, each path must reach postInvoke exactly once: either in the
            // security catch below or in the later finally block.
            RequestCtx ctx = preInvoke(0);
            try {
                checkSecurity(caller);
            } catch (RuntimeException e) {
                // The finally block is not yet entered, so postInvoke is called here; the
                // RuntimeException leaves without wrapping.
                postInvoke(ctx);
                throw e;
            }
            JSessionSwitch am = null;
            try {
                // bmcalled is set before createEJB so the context already shows the bean call if
                // it fails.
                ctx.bmcalled = true;
                am = ((JSessionFactory) bf).createEJB();
            } catch(AccessLocalException e) {
                // AccessLocalException is a RuntimeException subclass, so this catch must come
                // before the RuntimeException catch to be reached.
                throw new RemoteException("Security Exception thrown by an enterprise Bean", e);
            } catch(RuntimeException e) {
                // The failure is stored on the context before the finally block passes that
                // context to postInvoke.
                ctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch(Error e) {
                ctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                // A RemoteException from createEJB is recorded and rethrown as it is.
                throw re;
            } finally {
                postInvoke(ctx);
            }
            // The session switch yields the remote object, which getRemoteOrRemoteStub turns into
            // what is returned to the caller.
            return (Manager) getRemoteOrRemoteStub(am.getRemote());
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
	}

	/**
	 * Remove an instance of a Manager through its handle.
	 * @param handle handle of the instance to remove
	 * @throws RemoteException 
	 * @throws RemoveException 
	 */
	public void remove(Handle handle) 
			throws RemoteException, RemoveException {
        try {
            EJBInvocation caller = new EJBInvocation();
            caller.methodPermissionSignature="remove";
            caller.methodPermissionSignature += ",Home";
            // The parameter type is appended, giving "remove,Home,javax.ejb.Handle".
            caller.methodPermissionSignature += ",javax.ejb.Handle";
            caller.arguments = new Object[] { handle };
            RequestCtx ctx = preInvoke(0);
            try {
                checkSecurity(caller);
            } catch (RuntimeException e) {
                postInvoke(ctx);
                throw e;
            }
            try {
                // Resolving the handle is inside the guarded block, so its failures are also
                // converted and still followed by postInvoke.
                EJBObject eo = handle.getEJBObject();
                ctx.bmcalled = true;
                eo.remove();
            } catch(AccessLocalException e) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean", e);
            } catch(RuntimeException e) {
                ctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                ctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
	}

	/**
	 * @see org.objectweb.jonas_ejb.container.JSessionHome#createRemoteObject()
	 */
	public JSessionRemote createRemoteObject() throws RemoteException {
        try {
            // The cast requires bf to be a JStatelessFactory; any other factory type gives a
            // ClassCastException.
            return new JOnASManager2110238553Remote((JStatelessFactory) bf);
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
	}
}
