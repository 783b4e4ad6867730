/*
 * Local home for the same session bean: create() opens a container request, checks security, asks
 * the factory bf for a new JSessionSwitch and returns that switch's local object.
 * createLocalObject builds the local class from the other file. Exceptions map as in that class,
 * except that AccessLocalException is wrapped without being recorded in sysExc.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.monitoring;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public class JOnASBpelMonitoringSession_2091853779LocalHome
    extends org.objectweb.jonas_ejb.container.JSessionLocalHome
    implements org.objectweb.orchestra.monitoring.BpelMonitoringSessionHomeLocal {

    public static final String JONAS_VERSION = "4.8.4";

    public JOnASBpelMonitoringSession_2091853779LocalHome(org.objectweb.jonas_ejb.deployment.api.SessionDesc conf, org.objectweb.jonas_ejb.container.JSessionFactory bf) {
        super(conf, bf);
    }

    public  org.objectweb.orchestra.monitoring.BpelMonitoringSessionLocal create() throws javax.ejb.CreateException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx requestCtx = preInvoke(0);
        // Do security check
        try {
            checkSecurity(ejbInv);
        } catch (java.lang.RuntimeException e) {
            // Security failures close the request and reach the caller unchanged, without being
            // recorded in sysExc.
            postInvoke(requestCtx);
            throw e;
        }
        org.objectweb.jonas_ejb.container.JSessionSwitch result = null;
        try {
            // Call bean method
            requestCtx.bmcalled = true;
            // create JSessionSwitch local object
            result = (JSessionSwitch)((JSessionFactory) bf).createEJB();
        } catch (javax.ejb.AccessLocalException re) {
        // AccessLocalException subclasses EJBException, so this clause must come before the
        // EJBException clause to catch it.
        throw new EJBException("Security Exception thrown by an enterprise Bean", re); 
    
         } catch (javax.ejb.EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // postInvoke runs before result.getLocal() is called, so that call happens after the
            // request has closed.
            postInvoke(requestCtx);
        }
        // get and return the Local object
        return (org.objectweb.orchestra.monitoring.BpelMonitoringSessionLocal) (result.getLocal());
    }

    public org.objectweb.jonas_ejb.container.JSessionLocal createLocalObject() {
        // Each call makes a new object bound to bf; the cast requires bf to be a
        // JStatelessFactory, otherwise a ClassCastException is thrown.
        return new JOnASBpelMonitoringSession_2091853779Local((org.objectweb.jonas_ejb.container.JStatelessFactory)bf);
    }

}
