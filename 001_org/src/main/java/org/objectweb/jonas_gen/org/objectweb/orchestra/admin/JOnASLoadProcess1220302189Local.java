package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.orchestra.admin.LoadProcessLocal;
import org.objectweb.orchestra.admin.LoadProcessSession;

/**
 * JOnAS generated class for Local Interface: LoadProcessLocal
 * This class performs local calls to access the bean instance
 * by a factory which handles bean instance pooling
 */
public class JOnASLoadProcess1220302189Local extends JSessionLocal implements LoadProcessLocal {

    /**
     * constructor used for a local access.
     * @param  jsf     factory of class： JSessionFactory
     */
    public JOnASLoadProcess1220302189Local(JSessionFactory jsf) {
        super(jsf);    
    }

    /**
     * check permission: Local.addProcess
     * init the arrays of arguments and call preInvoke
     * retrieve the bean instance, check security
     * and call the business method of the bean. In case of exception,
     * store it in the request context. Finally, release resources
     */
    public void addProcess(java.lang.String name)
        throws org.objectweb.orchestra.exception.BPELEngineException {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        // The signature is method, interface and parameter types joined by commas; checkSecurity
        // matches it against the method permissions.
        ejbInv.methodPermissionSignature = "addProcess,Local,java.lang.String";

        // init the array of arguments
        ejbInv.arguments = new Object[]{name};

        // postInvoke in the finally block must pair with this preInvoke. preInvoke sits outside
        // the try, so if it throws, postInvoke is not run.
        RequestCtx reqCtx = preInvoke(1);
        try {
            reqCtx.ejbContext = bs.getICtx(reqCtx.currTx);

            // The bean instance is set on the invocation before checkSecurity runs, so the
            // security check can see it.
            LoadProcessSession bean = (LoadProcessSession) reqCtx.ejbContext.getInstance();
            ejbInv.bean = bean;

            checkSecurity(ejbInv);

            // now really execute the call
            reqCtx.bmcalled = true;
            bean.addProcess(name);
         
        } catch (javax.ejb.EJBException e) {
            // Every system exception is stored in sysExc before it is rethrown, so postInvoke can
            // act on the failure. BPELEngineException is not caught, so it passes through without
            // being recorded.
            reqCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException rexc) {
            reqCtx.sysExc = rexc;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rexc);
        } catch (java.lang.Error rexc) {
            reqCtx.sysExc = rexc;
            // Unlike the RuntimeException case, the Error is joined into the message text and not
            // kept as the cause.
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + rexc);
        } catch (java.rmi.RemoteException rexc) {
            reqCtx.sysExc = rexc;
            throw new javax.ejb.EJBException("Remote Exception raised:", rexc);
        } finally {
            postInvoke(reqCtx);
        }
    }
    /**
     * check permission: Local.initProcesses
     * init the arrays of arguments and call preInvoke
     * retrieve the bean instance, check security
     * and call the business method of the bean. In case of exception,
     * store it in the request context. Finally, release resources
     */
    public void initProcesses()
        throws org.objectweb.orchestra.exception.BPELEngineException {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInv.methodPermissionSignature = "initProcesses,Local,";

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
        } catch (javax.ejb.EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException rexc) {
            reqCtx.sysExc = rexc;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rexc);
        } catch (java.lang.Error rexc) {
            reqCtx.sysExc = rexc;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + rexc);
        } catch (java.rmi.RemoteException rexc) {
            reqCtx.sysExc = rexc;
            throw new javax.ejb.EJBException("Remote Exception raised:", rexc);
        } finally {
            postInvoke(reqCtx);
        }
    }
    /**
     * check permission: Local.remove
     * init the arrays of arguments and call preInvoke
     * check security, retrieve the context and mark it as removed.
     * In case of exception, store it in the request context.
     * Finally, release resources
     */
    public void remove()
         throws javax.ejb.RemoveException {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInv.methodPermissionSignature = "remove,Local,";

        // init the array of arguments
        ejbInv.arguments = new Object[]{};

        RequestCtx reqCtx = preInvoke(1);
        // Here security is checked before the try block; a rejected caller leaves after
        // postInvoke.
        try {
            checkSecurity(ejbInv);
        } catch (RuntimeException e) {
            postInvoke(reqCtx);
            throw e;
        }
        try {
            reqCtx.ejbContext = bs.getICtx(reqCtx.currTx);

            // now really execute the call
            reqCtx.bmcalled = true;
            // No bean method is called; the context is only marked as removed.
            reqCtx.ejbContext.setRemoved();
        } catch (javax.ejb.EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException rexc) {
            reqCtx.sysExc = rexc;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rexc);
        } catch (java.lang.Error rexc) {
            reqCtx.sysExc = rexc;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + rexc);
        } catch (java.rmi.RemoteException rexc) {
            reqCtx.sysExc = rexc;
            throw new javax.ejb.EJBException("Remote Exception raised:", rexc);
        } finally {
            postInvoke(reqCtx);
        }
    }
}
