/*
 * Container-side home for a session bean. create and remove(Handle) share one sequence: build an
 * EJBInvocation, open a request context with preInvoke(0), check security, do the work, then close
 * the context with postInvoke. Failures from the bean become RemoteException, and runtime problems
 * are also recorded in ctx.sysExc. Each RemoteException goes to RmiUtility.rethrowRmiException and
 * is thrown if that call returns. createRemoteObject builds the remote object from the bean
 * factory.
 */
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
import org.objectweb.orchestra.admin.InsertDfltSetup;
import org.objectweb.orchestra.admin.InsertDfltSetupHome;

public class JOnASInsertDfltSetup18477581Home
    extends JSessionHome
    implements InsertDfltSetupHome
{
    public static final String JONAS_VERSION = "4.8.4";
    
    public JOnASInsertDfltSetup18477581Home(SessionDesc sd,
					    JSessionFactory beanFactory)
	throws java.rmi.RemoteException {
	super(sd, beanFactory);
    }
    
    public InsertDfltSetup create()
	throws javax.ejb.CreateException, java.rmi.RemoteException {
	try {
	    EJBInvocation invoc = new EJBInvocation();
	    invoc.methodPermissionSignature = "";
	    invoc.arguments = new Object[0];
	    // The context is opened before the security check, so a rejected call still has a context
	    // to close.
	    RequestCtx ctx = preInvoke(0);
	    try {
	    	checkSecurity(invoc);
	    } catch (RuntimeException e) {
	    	postInvoke(ctx);
	    	throw e;
	    }
	    Object result = null;
	    JSessionSwitch jss;
	    try {
		// Set before createEJB runs, so the context shows the bean method was entered even if
		// creation fails.
		ctx.bmcalled = true;
		jss = ((JSessionFactory) bf).createEJB();
	    }
	    catch (AccessLocalException e) {
		throw new RemoteException
			  ("Security Exception thrown by an enterprise Bean",
			   e);
	    }
	    catch (RuntimeException e) {
		ctx.sysExc = e;
		throw new RemoteException
			  ("RuntimeException thrown by an enterprise Bean",
			   e);
	    }
	    catch (Error e) {
		ctx.sysExc = e;
		throw new RemoteException
			  ("Error thrown by an enterprise Bean", e);
	    }
	    catch (RemoteException e) {
		ctx.sysExc = e;
		throw e;
	    }
	    finally {
		postInvoke(ctx);
	    }
	    // Runs after postInvoke has closed the context, and hands the caller what
	    // getRemoteOrRemoteStub makes of the new session's remote object.
	    return ((InsertDfltSetup)
		    getRemoteOrRemoteStub(jss.getRemote()));
	}
	catch (RemoteException e) {
	    RmiUtility.rethrowRmiException(e);
	    throw e;
	}
    }
    
    public void remove(Handle h)
	throws RemoteException, RemoveException {
	try {
	    EJBInvocation invoc = new EJBInvocation();
	    invoc.methodPermissionSignature = "";
	    invoc.arguments = new Object[] { h };
	    RequestCtx ctx = preInvoke(0);
	    try {
	    	checkSecurity(invoc);
	    } catch (RuntimeException e) {
	    	postInvoke(ctx);
	    	throw e;
	    }
	    Object result = null;
	    try {
		// Resolving the handle sits inside the same try, so a failure there is wrapped like a
		// failure in remove, but it happens before bmcalled is set.
		EJBObject eo = h.getEJBObject();
		ctx.bmcalled = true;
		eo.remove();
	    }
	    catch (AccessLocalException e) {
		throw new RemoteException
			  ("Security Exception thrown by an enterprise Bean",
			   e);
	    }
	    catch (RuntimeException e) {
		ctx.sysExc = e;
		throw new RemoteException
			  ("RuntimeException thrown by an enterprise Bean",
			   e);
	    }
	    catch (Error e) {
		ctx.sysExc = e;
		throw new RemoteException
			  ("Error thrown by an enterprise Bean", e);
	    }
	    catch (RemoteException e) {
		ctx.sysExc = e;
		throw e;
	    }
	    finally {
		postInvoke(ctx);
	    }
	}
	catch (RemoteException e) {
	    RmiUtility.rethrowRmiException(e);
	    throw e;
	}
    }
    
    public JSessionRemote createRemoteObject()
	throws java.rmi.RemoteException {
	try {
	    JSessionRemote jsr
		= new JOnASInsertDfltSetup18477581Remote((JStatelessFactory) bf);
	    return jsr;
	}
	catch (RemoteException e) {
	    RmiUtility.rethrowRmiException(e);
	    throw e;
	}
    }
}
