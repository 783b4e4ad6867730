/*
 * Local home for the admin session bean: create asks the session factory for a new bean instance
 * inside a container request context and returns its local interface, and createLocalObject
 * supplies the local object for each instance. The call follows the same preInvoke, checkSecurity
 * and postInvoke pairing as the remote home, but failures surface as EJBException because local
 * callers are given no RemoteException.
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
import org.objectweb.orchestra.admin.BpelAdminSessionHomeLocal;
import org.objectweb.orchestra.admin.BpelAdminSessionLocal;

@SuppressWarnings({"unused", "unchecked"}) public class JOnASBpelAdminSession982170449LocalHome extends JSessionLocalHome implements BpelAdminSessionHomeLocal {

    /** The version String of JOnAS which generated this bean */
    public final static String JONAS_VERSION = "4.8.4";


    public JOnASBpelAdminSession982170449LocalHome(SessionDesc dd,JSessionFactory bf) {
        super(dd,bf);
    }

    public BpelAdminSessionLocal create() throws CreateException {
        EJBInvocation ejbInvocation = new EJBInvocation();
        ejbInvocation.methodPermissionSignature = "create,LocalHome,";
        ejbInvocation.arguments = new Object[]{};
        RequestCtx requestCtx = preInvoke(0);
        try {
            checkSecurity(ejbInvocation);
        } catch (RuntimeException e) {
            // The finally below does not cover the security check, so the context is closed here
            // before the rejection propagates.
            postInvoke(requestCtx);
            throw e;
        }
        JSessionSwitch tempBeanSwitch = null;
        try {
            // Invoke ejbCreated on the CJEB and return its local reference.
            requestCtx.bmcalled = true;
            tempBeanSwitch = ((JSessionFactory)bf).createEJB();

        } catch (AccessLocalException e){
            // Caught before EJBException, its superclass, and wrapped without recording sysExc.
            throw new EJBException("Security Exception thrown by an enterprise Bean", e);
        } catch (EJBException e) {
            // An EJBException is recorded but rethrown as is rather than wrapped a second time.
            requestCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            requestCtx.sysExc = e;
            // A RemoteException from the factory is converted, since local callers see only
            // EJBException.
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(requestCtx);
        }
        // Reached only after a successful creation, once postInvoke has already run.
        return ((BpelAdminSessionLocal)tempBeanSwitch.getLocal());
    }

    public JSessionLocal createLocalObject() {
        // bf must be a JStatelessFactory, or this cast throws ClassCastException.
        return new JOnASBpelAdminSession982170449Local((JStatelessFactory)bf);
    }


}
