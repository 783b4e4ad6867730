/*
 * Server-side home for a LoadProcess session bean. create builds a bean instance through the
 * home's session factory and returns its remote form, while remove(Handle) resolves a handle to
 * its bean object and removes it. Both follow the same container sequence: describe the call in an
 * EJBInvocation, open a request context with preInvoke, run checkSecurity, then do the work while
 * recording system failures in the context. postInvoke closes the context on every path. A
 * RemoteException leaving any of the three methods is first given to
 * RmiUtility.rethrowRmiException and then rethrown.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.admin.LoadProcess;
import org.objectweb.orchestra.admin.LoadProcessHome;

public class JOnASLoadProcess1220302189Home extends JSessionHome implements LoadProcessHome {

    public static final String JONAS_VERSION = "4.8.4";

    public JOnASLoadProcess1220302189Home(final SessionDesc value, final JSessionFactory factory) throws RemoteException {
        super(value, factory);
    }

    public LoadProcess create() throws CreateException, RemoteException {
        try {
            final EJBInvocation ejbInv = new EJBInvocation();
            // The string holds the method name, interface kind and parameter types. create has
            // none, so the last field is empty and the argument array is empty.
            ejbInv.methodPermissionSignature = "create,Home,";
            ejbInv.arguments = new Object[0];
            // preInvoke runs before checkSecurity, so a failed security check happens outside the
            // inner finally block and calls postInvoke itself.
            final RequestCtx ctx = preInvoke(0);
            try {
                checkSecurity(ejbInv);
            } catch (RuntimeException e) {
                postInvoke(ctx);
                throw e;
            }
            Throwable ex_ = null;
            JSessionSwitch obj = null;
            try {
                // Set just before the factory call, so it is already true when postInvoke runs
                // even if createEJB throws.
                ctx.bmcalled = true;
                obj = ((JSessionFactory) bf).createEJB();
            } catch (final AccessLocalException e) {
                // An AccessLocalException is wrapped but, unlike the cases below, is not stored in
                // sysExc.
                throw new RemoteException("Security Exception thrown by an enterprise Bean", e);
            } catch (final java.lang.RuntimeException e) {
                // Runtime exceptions and errors are stored in sysExc before postInvoke runs in the
                // finally block, and they reach the caller wrapped in RemoteException.
                ctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (final java.lang.Error e) {
                ctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (final RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }
            // Runs after postInvoke has closed the context; the new bean's remote object is passed
            // through getRemoteOrRemoteStub before being returned.
            return (LoadProcess) getRemoteOrRemoteStub(obj.getRemote());
        } catch (final java.rmi.RemoteException ex) {
            // The exception goes to RmiUtility.rethrowRmiException first; if that call returns,
            // the original exception is thrown.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    public void remove(final Handle handle) throws RemoteException, RemoveException {
        try {
            final EJBInvocation ejbInv = new EJBInvocation();
            ejbInv.methodPermissionSignature = "remove,Home,javax.ejb.Handle";
            ejbInv.arguments = new Object[] { handle };
            final RequestCtx ctx = preInvoke(0);
            try {
                checkSecurity(ejbInv);
            } catch (RuntimeException e) {
                // A runtime exception from checkSecurity is not matched by the outer
                // RemoteException handler, so it reaches the caller unwrapped.
                postInvoke(ctx);
                throw e;
            }
            Throwable ex_ = null;
            try {
                // A null handle throws NullPointerException here, which the RuntimeException catch
                // records in sysExc and wraps in RemoteException. bmcalled stays unset when the
                // handle fails to resolve.
                final EJBObject ej = handle.getEJBObject();
                ctx.bmcalled = true;
                ej.remove();
            } catch (final AccessLocalException e) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean", e);
            } catch (final java.lang.RuntimeException e) {
                ctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (final java.lang.Error e) {
                ctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (final RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }
        } catch (final java.rmi.RemoteException ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    public JSessionRemote createRemoteObject() throws RemoteException {
        try {
            // The cast requires the home's factory bf to be a JStatelessFactory; otherwise a
            // ClassCastException escapes this method.
            return new JOnASLoadProcess1220302189Remote((JStatelessFactory) bf);
        } catch (final java.rmi.RemoteException ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }
}
