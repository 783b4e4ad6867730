/*
 * Local client object for a session bean: each business method forwards one call to a bean
 * instance inside a container request, and remove() ends the session. Each business method keeps
 * the same order: pack the arguments into an EJBInvocation, open the request with preInvoke, get
 * the context for the current transaction from bs, run checkSecurity, set bmcalled, call the bean,
 * and close with postInvoke in a finally block. System failures are stored in requestCtx.sysExc
 * before postInvoke runs and reach the caller as EJBException, while the declared checked
 * exceptions pass through unwrapped.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.monitoring;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * Keeps no state of its own; the factory given to the constructor and the bs field used for
 * contexts come from JSessionLocal.
 */
public class JOnASBpelMonitoringSession_2091853779Local 
    extends org.objectweb.jonas_ejb.container.JSessionLocal
    implements org.objectweb.orchestra.monitoring.BpelMonitoringSessionLocal {

    /**
     * The factory is handed straight to the superclass, which the inherited preInvoke, postInvoke
     * and checkSecurity calls then rely on.
     */
    public  JOnASBpelMonitoringSession_2091853779Local(org.objectweb.jonas_ejb.container.JSessionFactory bf) {
        super(bf);
    }

    public org.objectweb.orchestra.monitoring.Variable getVar(int processId, java.lang.String bpelId, int sequenceNumber) throws org.objectweb.orchestra.exception.BPELMonitoringException {
        // In the shown code, ejbInv is read only by checkSecurity, so its arguments and bean
        // fields exist for that check and not for the call itself.
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[3];
        // Primitive parameters are boxed because arguments is an Object array; the array index
        // follows the parameter order, so processId is at 0 and sequenceNumber at 2.
        ejbInv.arguments[0] = new java.lang.Integer(processId);
        ejbInv.arguments[1] = bpelId;
        ejbInv.arguments[2] = new java.lang.Integer(sequenceNumber);
        // preInvoke sits outside the try, so if it throws, neither sysExc nor postInvoke is
        // touched for this request.
        RequestCtx requestCtx = preInvoke(3);
        try {
            // The context is looked up for the transaction that preInvoke recorded in currTx, and
            // it is stored in requestCtx so postInvoke can reach it.
            requestCtx.ejbContext = bs.getICtx(requestCtx.currTx);
            // The context yields the bean instance; the cast assumes it implements
            // BpelMonitoringSessionSession, otherwise a ClassCastException is caught below as a
            // RuntimeException.
            org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession instance = (org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession)requestCtx.ejbContext.getInstance();
            ejbInv.bean = instance;
            // Do security check
            checkSecurity(ejbInv);
            // Call bean method
            requestCtx.bmcalled = true;
            // The bean's value is returned unchanged, and a BPELMonitoringException from it is not
            // caught here, so it reaches the caller with sysExc left unset.
            org.objectweb.orchestra.monitoring.Variable result = instance.getVar(processId, bpelId, sequenceNumber);
            return result;
        } catch (javax.ejb.EJBException e) {
            // An EJBException is already the type callers expect, so it is only recorded and
            // rethrown as is.
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            // Any other RuntimeException, including one from checkSecurity inside this try, is
            // recorded and wrapped with the original kept as its cause.
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            // An Error is wrapped by appending its text to the message, so the new EJBException
            // carries no cause.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            // A RemoteException is checked, so it is turned into an unchecked EJBException to fit
            // this method's throws clause.
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // postInvoke runs on every exit once preInvoke has succeeded, after sysExc has been
            // set on the failure paths.
            postInvoke(requestCtx);
        }
    }

    public java.lang.String getProcessName(int processId) throws org.objectweb.orchestra.exception.BPELMonitoringException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[1];
        // Same sequence as getVar, with one boxed argument at index 0.
        ejbInv.arguments[0] = new java.lang.Integer(processId);
        RequestCtx requestCtx = preInvoke(3);
        try {
            requestCtx.ejbContext = bs.getICtx(requestCtx.currTx);
            org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession instance = (org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession)requestCtx.ejbContext.getInstance();
            ejbInv.bean = instance;
            // Do security check
            checkSecurity(ejbInv);
            // Call bean method
            requestCtx.bmcalled = true;
            // The name string comes straight from the bean instance, so a null from the bean is
            // returned as null.
            java.lang.String result = instance.getProcessName(processId);
            return result;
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
            postInvoke(requestCtx);
        }
    }

    public org.w3c.dom.Document getStatementsTree(int processId) throws org.objectweb.orchestra.exception.BPELMonitoringException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[1];
        // Overload with one argument; the two-argument variant below differs only in also passing
        // the timestamp.
        ejbInv.arguments[0] = new java.lang.Integer(processId);
        RequestCtx requestCtx = preInvoke(3);
        try {
            requestCtx.ejbContext = bs.getICtx(requestCtx.currTx);
            org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession instance = (org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession)requestCtx.ejbContext.getInstance();
            ejbInv.bean = instance;
            // Do security check
            checkSecurity(ejbInv);
            // Call bean method
            requestCtx.bmcalled = true;
            org.w3c.dom.Document result = instance.getStatementsTree(processId);
            return result;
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
            postInvoke(requestCtx);
        }
    }

    public org.w3c.dom.Document getStatementsTree(int processId, long timestamp) throws org.objectweb.orchestra.exception.BPELMonitoringException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[2];
        ejbInv.arguments[0] = new java.lang.Integer(processId);
        // The long timestamp is boxed as a Long at index 1, so the arguments array has two entries
        // for this overload.
        ejbInv.arguments[1] = new java.lang.Long(timestamp);
        RequestCtx requestCtx = preInvoke(3);
        try {
            requestCtx.ejbContext = bs.getICtx(requestCtx.currTx);
            org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession instance = (org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession)requestCtx.ejbContext.getInstance();
            ejbInv.bean = instance;
            // Do security check
            checkSecurity(ejbInv);
            // Call bean method
            requestCtx.bmcalled = true;
            // The DOM Document built by the bean is passed to the caller as the same reference.
            org.w3c.dom.Document result = instance.getStatementsTree(processId, timestamp);
            return result;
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
            postInvoke(requestCtx);
        }
    }

    public java.util.Vector getEndFlows(int processId) throws org.objectweb.orchestra.exception.BPELMonitoringException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = new java.lang.Integer(processId);
        RequestCtx requestCtx = preInvoke(3);
        try {
            requestCtx.ejbContext = bs.getICtx(requestCtx.currTx);
            org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession instance = (org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession)requestCtx.ejbContext.getInstance();
            ejbInv.bean = instance;
            // Do security check
            checkSecurity(ejbInv);
            // Call bean method
            requestCtx.bmcalled = true;
            // The Vector from the bean is returned as the same reference, with no copy made.
            java.util.Vector result = instance.getEndFlows(processId);
            return result;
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
            postInvoke(requestCtx);
        }
    }

    public java.util.Vector getTargets(int processId) throws org.objectweb.orchestra.exception.BPELMonitoringException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[1];
        ejbInv.arguments[0] = new java.lang.Integer(processId);
        RequestCtx requestCtx = preInvoke(3);
        try {
            requestCtx.ejbContext = bs.getICtx(requestCtx.currTx);
            org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession instance = (org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession)requestCtx.ejbContext.getInstance();
            ejbInv.bean = instance;
            // Do security check
            checkSecurity(ejbInv);
            // Call bean method
            requestCtx.bmcalled = true;
            // Like getEndFlows, the bean's Vector goes back to the caller as the same object.
            java.util.Vector result = instance.getTargets(processId);
            return result;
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
            postInvoke(requestCtx);
        }
    }

    public int getLastFromBpu(int processId, int bpuId) throws org.objectweb.orchestra.exception.BPELMonitoringException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[2];
        ejbInv.arguments[0] = new java.lang.Integer(processId);
        // Both ints are boxed in parameter order, so bpuId sits at index 1.
        ejbInv.arguments[1] = new java.lang.Integer(bpuId);
        RequestCtx requestCtx = preInvoke(3);
        try {
            requestCtx.ejbContext = bs.getICtx(requestCtx.currTx);
            org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession instance = (org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession)requestCtx.ejbContext.getInstance();
            ejbInv.bean = instance;
            // Do security check
            checkSecurity(ejbInv);
            // Call bean method
            requestCtx.bmcalled = true;
            // The primitive int result needs no null handling before it is returned.
            int result = instance.getLastFromBpu(processId, bpuId);
            return result;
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
            postInvoke(requestCtx);
        }
    }

    /**
     * Ends the session rather than calling a bean method: no bean instance is fetched, and the
     * context is only marked as removed.
     */
    public void remove() throws javax.ejb.RemoveException {
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        // remove takes no parameters, so an empty array is passed to checkSecurity.
        ejbInv.arguments = new Object[0];
        // Here the security check runs before the try, so a failure there reaches the caller
        // without being recorded in sysExc or wrapped, after postInvoke.
        RequestCtx requestCtx = preInvoke(3);
        // Do security check
        try {
            checkSecurity(ejbInv);
        } catch (RuntimeException e) {
            // postInvoke is called here by hand because this block is outside the try whose
            // finally would otherwise close the request.
            postInvoke(requestCtx);
            throw e;
        }
        try {
            // Call bean method
            requestCtx.ejbContext = bs.getICtx(requestCtx.currTx);
            requestCtx.bmcalled = true;
            // The removal goes through the context from getICtx, so that context must be fetched
            // first in this try.
            requestCtx.ejbContext.setRemoved();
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
            postInvoke(requestCtx);
        }
    }

}
