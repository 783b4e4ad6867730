/*
 * Remote home for the admin session bean: create asks the container's session factory for a new
 * bean instance and returns a remote reference, and remove(Handle) resolves a handle to its
 * EJBObject and removes it. Both methods share one pattern: preInvoke opens a request context,
 * checkSecurity vets the EJBInvocation, the bean work runs, and postInvoke closes the context on
 * every path. Bean failures are recorded in requestCtx.sysExc and surface as RemoteException,
 * which RmiUtility may translate before it propagates.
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
import org.objectweb.orchestra.admin.BpelAdminSession;
import org.objectweb.orchestra.admin.BpelAdminSessionHome;

@SuppressWarnings({"unused", "unchecked"}) public class JOnASBpelAdminSession982170449Home extends JSessionHome implements BpelAdminSessionHome {

    public final static String JONAS_VERSION = "4.8.4";


    public JOnASBpelAdminSession982170449Home(SessionDesc dd,JSessionFactory bf) throws RemoteException {
        super(dd,bf);
    }

    public BpelAdminSession create() throws CreateException, RemoteException {
        try {EJBInvocation ejbInvocation = new EJBInvocation();
            ejbInvocation.methodPermissionSignature = "create,Home,";
            ejbInvocation.arguments = new Object[]{};
            // The context is opened before the security check, so from here on every exit must
            // reach postInvoke to pair with this preInvoke.
            RequestCtx requestCtx = preInvoke(0);
            try {
                checkSecurity(ejbInvocation);
            } catch (RuntimeException e) {
                // The finally below does not cover the security check, so a rejected caller closes
                // the context here before the exception propagates.
                postInvoke(requestCtx);
                throw e;
            }
            JSessionSwitch tempBeanSwitch = null;
            try {
                // Invoke ejbCreated on the CJEB and return its remote reference.
                requestCtx.bmcalled = true;
                tempBeanSwitch = ((JSessionFactory)bf).createEJB();

            } catch (AccessLocalException e){
                // AccessLocalException is a RuntimeException subclass, so it must be caught first;
                // unlike the failures below, it is wrapped without being recorded in sysExc.
                throw new RemoteException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                requestCtx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                requestCtx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                requestCtx.sysExc = e;
                throw e;
            } finally {
                // Runs on success and on every caught failure, so a failed creation still ends the
                // request before the exception leaves.
                postInvoke(requestCtx);
            }
            // Reached only when createEJB returned normally; the reference is fetched after
            // postInvoke, outside the request context.
            return (BpelAdminSession)getRemoteOrRemoteStub(tempBeanSwitch.getRemote());
        } catch (RemoteException rE) {
            // Gives RmiUtility the chance to throw a translated exception; if that call returns,
            // rE itself propagates.
            RmiUtility.rethrowRmiException(rE);
            throw rE;
        }
    }


    public void remove(Handle handle) throws RemoteException, RemoveException {
        try {EJBInvocation ejbInvocation = new EJBInvocation();
            ejbInvocation.methodPermissionSignature = "remove,Home,javax.ejb.Handle";
            ejbInvocation.arguments = new Object[]{handle};
            RequestCtx requestCtx = preInvoke(0);
            try {
                checkSecurity(ejbInvocation);
            } catch (RuntimeException e) {
                postInvoke(requestCtx);
                throw e;
            }
            JSessionSwitch tempBeanSwitch = null;
            // A null handle fails on getEJBObject with a NullPointerException, which the
            // RuntimeException catch turns into a RemoteException with sysExc set.
            try {
                // Get beanRemote Object from handle
                EJBObject ejbRemove = (EJBObject)(handle.getEJBObject());
                // Invoke remove on the remote Object
                requestCtx.bmcalled = true;
                // A RemoveException from this call matches none of the catches, so it reaches the
                // caller unchanged once postInvoke has run.
                ejbRemove.remove();
            } catch (AccessLocalException e){
                throw new RemoteException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                requestCtx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                requestCtx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                requestCtx.sysExc = e;
                throw e;
            } finally {
                postInvoke(requestCtx);
            }
            return ;
        } catch (RemoteException rE) {
            RmiUtility.rethrowRmiException(rE);
            throw rE;
        }
    }

    public JSessionRemote createRemoteObject() throws RemoteException {
        try {
            // The factory passed to the constructor must be a JStatelessFactory, or this cast
            // throws ClassCastException.
            return new JOnASBpelAdminSession982170449Remote((JStatelessFactory)bf);
        } catch (RemoteException rE) {
            RmiUtility.rethrowRmiException(rE);
            throw rE;
        }
    }


}
