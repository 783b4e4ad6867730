package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.orchestra.admin.LoadProcess;
import org.objectweb.orchestra.admin.LoadProcessSession;

/**
 * JOnAS generated class for the Remote interface.
 * This class performs remote calls to access the bean instance
 * by a factory which handles bean instance pooling
 */
public class JOnASLoadProcess1220302189Remote extends JSessionRemote implements LoadProcess {

    /**
     * constructor of the remote object.
     * @param  jef factory of class： JSessionFactory
     */
    public JOnASLoadProcess1220302189Remote(JSessionFactory jef) throws java.rmi.RemoteException {
        super(jef);
    }

    /**
     * check permission: Remote.addProcess
     * init the arrays of arguments and call preInvoke
     * retrieve the bean instance, check security
     * and call the business method of the bean. In case of exception,
     * store it in the request context. Finally, release resources
     */
    public void addProcess(java.lang.String name)
        throws org.objectweb.orchestra.exception.BPELEngineException, java.rmi.RemoteException {
        try {
            org.objectweb.jonas_ejb.lib.EJBInvocation ejbInv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            // The "Remote" part keeps these permissions separate from the Local ones for the same
            // method.
            ejbInv.methodPermissionSignature = "addProcess,Remote,java.lang.String";

            // init the array of arguments
            ejbInv.arguments = new Object[]{name};

            RequestCtx reqCtx = preInvoke(1);

            try {
                reqCtx.ejbContext = bs.getICtx(reqCtx.currTx);

                LoadProcessSession bean = (LoadProcessSession) reqCtx.ejbContext.getInstance();
                ejbInv.bean = bean;

                checkSecurity(ejbInv);

                // now really execute the call
                reqCtx.bmcalled = true;
                bean.addProcess(name);

            } catch (javax.ejb.AccessLocalException e) {
                // AccessLocalException becomes the RMI AccessException and is not stored in
                // sysExc.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (java.lang.RuntimeException rexc) {
                reqCtx.sysExc = rexc;
                // Remote callers receive RemoteException in place of the EJBException used by the
                // local view.
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", rexc);
            } catch (java.lang.Error rexc) {
                reqCtx.sysExc = rexc;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", rexc);
            } catch (java.rmi.RemoteException rexc) {
                // RemoteException already has the right type, so it is only recorded and rethrown.
                reqCtx.sysExc = rexc;
                throw rexc;
            } finally {
                postInvoke(reqCtx);
            }
        } catch (java.rmi.RemoteException rexc) {
            // Every RemoteException from this method passes through here, including those built
            // above. If rethrowRmiException returns, the original exception is thrown.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(rexc);
            throw rexc;
        }
    }
    /**
     * check permission: Remote.initProcesses
     * init the arrays of arguments and call preInvoke
     * retrieve the bean instance, check security
     * and call the business method of the bean. In case of exception,
     * store it in the request context. Finally, release resources
     */
    public void initProcesses()
        throws org.objectweb.orchestra.exception.BPELEngineException, java.rmi.RemoteException {
        try {
            org.objectweb.jonas_ejb.lib.EJBInvocation ejbInv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            ejbInv.methodPermissionSignature = "initProcesses,Remote,";

            // init the array of arguments
            ejbInv.arguments = new Object[]{};

            RequestCtx reqCtx = preInvoke(1);

            try {
                reqCtx.ejbContext = bs.getICtx(reqCtx.currTx);

                LoadProcessSession bean = (LoadProcessSession) reqCtx.ejbContext.getInstance();
                ejbInv.bean = bean;

                checkSecurity(ejbInv);

                // now really execute the call
                reqCtx.bmcalled = true;
                bean.initProcesses();

            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (java.lang.RuntimeException rexc) {
                reqCtx.sysExc = rexc;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", rexc);
            } catch (java.lang.Error rexc) {
                reqCtx.sysExc = rexc;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", rexc);
            } catch (java.rmi.RemoteException rexc) {
                reqCtx.sysExc = rexc;
                throw rexc;
            } finally {
                postInvoke(reqCtx);
            }
        } catch (java.rmi.RemoteException rexc) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(rexc);
            throw rexc;
        }
    }
    /**
     * check permission: Remote.remove
     * init the arrays of arguments and call preInvoke
     * check security, retrieve the context and mark it as removed.
     * In case of exception, store it in the request context.
     * Finally, release resources
     */
    public void remove()
         throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            org.objectweb.jonas_ejb.lib.EJBInvocation ejbInv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            ejbInv.methodPermissionSignature = "remove,Remote,";

            // init the array of arguments
            ejbInv.arguments = new Object[]{};

            RequestCtx reqCtx = preInvoke(1);
            // Here security is checked before the inner try, so a rejected call passes to
            // postInvoke itself. The outer catch still handles any RemoteException it raises.
            try {
                checkSecurity(ejbInv);
            } catch (javax.ejb.AccessLocalException e) {
                postInvoke(reqCtx);
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                postInvoke(reqCtx);
                throw e;
            }

            try {
                reqCtx.ejbContext = bs.getICtx(reqCtx.currTx);

                // now really execute the call
                reqCtx.bmcalled = true;
                // As in the local view, remove only marks the context as removed and calls no bean
                // method.
                reqCtx.ejbContext.setRemoved();

            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (java.lang.RuntimeException rexc) {
                reqCtx.sysExc = rexc;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", rexc);
            } catch (java.lang.Error rexc) {
                reqCtx.sysExc = rexc;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", rexc);
            } catch (java.rmi.RemoteException rexc) {
                reqCtx.sysExc = rexc;
                throw rexc;
            } finally {
                postInvoke(reqCtx);
            }
        } catch (java.rmi.RemoteException rexc) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(rexc);
            throw rexc;
        }
    }
}
