/*
 * Local in-JVM object for the Manager session bean. Each business method records its permission
 * signature and arguments in an EJBInvocation, calls preInvoke, and gets the context via
 * bs.getICtx for the request's current transaction. It then fetches the bean instance, calls
 * checkSecurity once that instance is known, sets bmcalled, calls the matching ManagerSession
 * method, and runs postInvoke in finally. Failures are stored in req_ctx.sysExc before being
 * rethrown. EJBException passes through, while RuntimeException, Error and RemoteException are
 * wrapped in EJBException. remove() checks security before its main try and marks the context
 * removed instead of calling the bean.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.engine;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/*
 * Generated Local stub class
 */


public class JOnASManager2110238553Local extends JSessionLocal
    implements org.objectweb.orchestra.engine.ManagerLocal
{


    /** 
     * local constructor 
     */
    public  JOnASManager2110238553Local (JSessionFactory bf)
    {
        // The factory is handed to the superclass; this class keeps no state of its own.
        super (bf);
    }



/*== BUSINESS METHODS ==============================================*/

/**
 *  CALL THE UNDERLYING BM invoke( ... )
 */
public void invoke(String arg0, String arg1, String arg2, String arg3, 
        org.objectweb.orchestra.engine.BPELMessage arg4, String arg5, boolean arg6)
       throws org.objectweb.orchestra.exception.BPELEngineException  {

    /*** DEFAULT STEP TO UNDERLYING INVOCATION  ***/
    EJBInvocation ei = new EJBInvocation ();
    // Method name, then the Local marker, then each parameter type in declaration order,
    // comma-separated; checkSecurity receives it through ei.
    ei.methodPermissionSignature = "invoke,Local,java.lang.String,java.lang.String,java.lang.String,java.lang.String,org.objectweb.orchestra.engine.BPELMessage,java.lang.String,boolean";
    // Arguments are kept in call order; the boolean arg6 is boxed when the array is built.
    ei.arguments = new Object[] {arg0, arg1, arg2, arg3, 
        arg4, arg5, arg6};
                                                        
    // This is outside the try, so if preInvoke throws there is no req_ctx and postInvoke is not
    // run.
    RequestCtx req_ctx = preInvoke (1);

    try {
        /*** EXECUTE UNDERLYING MTH CALL ***/
    
        req_ctx.ejbContext = bs.getICtx(req_ctx.currTx);

        // A context instance of another type would throw ClassCastException, which is handled
        // below as a wrapped RuntimeException.
        org.objectweb.orchestra.engine.ManagerSession bean = 
        (org.objectweb.orchestra.engine.ManagerSession) req_ctx.ejbContext.getInstance();
        // ei.bean has to be set before checkSecurity so the check sees the target instance.
        ei.bean = bean;

        /* checkSecurity is done here, once the bean instance is known */
            checkSecurity(ei);

        // Set only after security passes, so a denied call leaves bmcalled false when postInvoke
        // runs.
        req_ctx.bmcalled = true;
        // BPELEngineException has no catch clause here, so it reaches the caller unchanged and
        // sysExc stays unset.
        bean.invoke(arg0, arg1, arg2, arg3, 
            arg4, arg5, arg6);
    } catch (EJBException ejbExc) {
        // sysExc is recorded before rethrowing, and the finally block hands req_ctx to postInvoke.
        req_ctx.sysExc = ejbExc;
        throw ejbExc;
    } catch (java.lang.RuntimeException runtimeExc) {
        req_ctx.sysExc = runtimeExc;
        // The original exception is kept as the cause.
        throw new EJBException("RuntimeException thrown by an enterprise Bean",
                                runtimeExc);
    } catch (Error error) {
        req_ctx.sysExc = error;
        // The Error is joined into the message text only and is not attached as a cause.
        throw new EJBException("Error thrown by an enterprise Bean" + error);
    } catch (java.rmi.RemoteException rexc) {
        req_ctx.sysExc = rexc;
        // Local callers do not declare RemoteException, so it is converted to the unchecked
        // EJBException.
        throw new EJBException("Remote Exception raised:", rexc);
    } finally {
        // Runs on success and on every failure raised after preInvoke returned.
        postInvoke (req_ctx);
    }
}






/**
 *  CALL THE UNDERLYING BM restart( ... )
 */
public void restart(String arg0, int arg1)
       throws org.objectweb.orchestra.exception.BPELEngineException  {

    /*** DEFAULT STEP TO UNDERLYING INVOCATION  ***/
    EJBInvocation ei = new EJBInvocation ();
    ei.methodPermissionSignature = "restart,Local,java.lang.String,int";
    // The int argument is boxed explicitly to fit the Object array.
    ei.arguments = new Object[] {arg0, new Integer (arg1)};
                                                        
    RequestCtx req_ctx = preInvoke (1);

    try {
        /*** EXECUTE UNDERLYING MTH CALL ***/
    
        req_ctx.ejbContext = bs.getICtx(req_ctx.currTx);

        org.objectweb.orchestra.engine.ManagerSession bean = 
        (org.objectweb.orchestra.engine.ManagerSession) req_ctx.ejbContext.getInstance();
        ei.bean = bean;

        /* checkSecurity is done here, once the bean instance is known */
            checkSecurity(ei);

        req_ctx.bmcalled = true;
        bean.restart(arg0, arg1);
    } catch (EJBException ejbExc) {
        req_ctx.sysExc = ejbExc;
        throw ejbExc;
    } catch (java.lang.RuntimeException runtimeExc) {
        req_ctx.sysExc = runtimeExc;
        throw new EJBException("RuntimeException thrown by an enterprise Bean",
                                runtimeExc);
    } catch (Error error) {
        req_ctx.sysExc = error;
        throw new EJBException("Error thrown by an enterprise Bean" + error);
    } catch (java.rmi.RemoteException rexc) {
        req_ctx.sysExc = rexc;
        throw new EJBException("Remote Exception raised:", rexc);
    } finally {
        postInvoke (req_ctx);
    }
}






/**
 *  CALL THE UNDERLYING BM restartEngine( ... )
 */
public void restartEngine()
       throws org.objectweb.orchestra.exception.BPELEngineException  {

    /*** DEFAULT STEP TO UNDERLYING INVOCATION  ***/
    EJBInvocation ei = new EJBInvocation ();
    // With no parameters, the signature ends in a trailing comma.
    ei.methodPermissionSignature = "restartEngine,Local,";
    ei.arguments = new Object[] {};
                                                        
    RequestCtx req_ctx = preInvoke (1);

    try {
        /*** EXECUTE UNDERLYING MTH CALL ***/
    
        req_ctx.ejbContext = bs.getICtx(req_ctx.currTx);

        org.objectweb.orchestra.engine.ManagerSession bean = 
        (org.objectweb.orchestra.engine.ManagerSession) req_ctx.ejbContext.getInstance();
        ei.bean = bean;

        /* checkSecurity is done here, once the bean instance is known */
            checkSecurity(ei);

        req_ctx.bmcalled = true;
        bean.restartEngine();
    } catch (EJBException ejbExc) {
        req_ctx.sysExc = ejbExc;
        throw ejbExc;
    } catch (java.lang.RuntimeException runtimeExc) {
        req_ctx.sysExc = runtimeExc;
        throw new EJBException("RuntimeException thrown by an enterprise Bean",
                                runtimeExc);
    } catch (Error error) {
        req_ctx.sysExc = error;
        throw new EJBException("Error thrown by an enterprise Bean" + error);
    } catch (java.rmi.RemoteException rexc) {
        req_ctx.sysExc = rexc;
        throw new EJBException("Remote Exception raised:", rexc);
    } finally {
        postInvoke (req_ctx);
    }
}






/**
 *  CALL THE UNDERLYING BM bpiWaiting( ... )
 */
public void bpiWaiting(int arg0, String arg1, String arg2) {

    /*** DEFAULT STEP TO UNDERLYING INVOCATION  ***/
    EJBInvocation ei = new EJBInvocation ();
    ei.methodPermissionSignature = "bpiWaiting,Local,int,java.lang.String,java.lang.String";
    // arg0 is boxed so that all three arguments fit in one Object array.
    ei.arguments = new Object[] {new Integer (arg0), arg1, arg2};
                                                        
    RequestCtx req_ctx = preInvoke (1);

    try {
        /*** EXECUTE UNDERLYING MTH CALL ***/
    
        req_ctx.ejbContext = bs.getICtx(req_ctx.currTx);

        org.objectweb.orchestra.engine.ManagerSession bean = 
        (org.objectweb.orchestra.engine.ManagerSession) req_ctx.ejbContext.getInstance();
        ei.bean = bean;

        /* checkSecurity is done here, once the bean instance is known */
            checkSecurity(ei);

        req_ctx.bmcalled = true;
        // This method declares no checked exceptions, so only the system exceptions caught below
        // can leave it.
        bean.bpiWaiting(arg0, arg1, arg2);
    } catch (EJBException ejbExc) {
        req_ctx.sysExc = ejbExc;
        throw ejbExc;
    } catch (java.lang.RuntimeException runtimeExc) {
        req_ctx.sysExc = runtimeExc;
        throw new EJBException("RuntimeException thrown by an enterprise Bean",
                                runtimeExc);
    } catch (Error error) {
        req_ctx.sysExc = error;
        throw new EJBException("Error thrown by an enterprise Bean" + error);
    } catch (java.rmi.RemoteException rexc) {
        req_ctx.sysExc = rexc;
        throw new EJBException("Remote Exception raised:", rexc);
    } finally {
        postInvoke (req_ctx);
    }
}






/**
 *  CALL THE UNDERLYING BM endBPI( ... )
 */
public void endBPI(int arg0) {

    /*** DEFAULT STEP TO UNDERLYING INVOCATION  ***/
    EJBInvocation ei = new EJBInvocation ();
    ei.methodPermissionSignature = "endBPI,Local,int";
    // The int argument is boxed for the invocation record.
    ei.arguments = new Object[] {new Integer (arg0)};
                                                        
    RequestCtx req_ctx = preInvoke (1);

    try {
        /*** EXECUTE UNDERLYING MTH CALL ***/
    
        req_ctx.ejbContext = bs.getICtx(req_ctx.currTx);

        org.objectweb.orchestra.engine.ManagerSession bean = 
        (org.objectweb.orchestra.engine.ManagerSession) req_ctx.ejbContext.getInstance();
        ei.bean = bean;

        /* checkSecurity is done here, once the bean instance is known */
            checkSecurity(ei);

        req_ctx.bmcalled = true;
        bean.endBPI(arg0);
    } catch (EJBException ejbExc) {
        req_ctx.sysExc = ejbExc;
        throw ejbExc;
    } catch (java.lang.RuntimeException runtimeExc) {
        req_ctx.sysExc = runtimeExc;
        throw new EJBException("RuntimeException thrown by an enterprise Bean",
                                runtimeExc);
    } catch (Error error) {
        req_ctx.sysExc = error;
        throw new EJBException("Error thrown by an enterprise Bean" + error);
    } catch (java.rmi.RemoteException rexc) {
        req_ctx.sysExc = rexc;
        throw new EJBException("Remote Exception raised:", rexc);
    } finally {
        postInvoke (req_ctx);
    }
}
/*== EJBLOCALOBJECT INTERFACE METHODS ==============================*/

public void remove() throws RemoveException {
  
    EJBInvocation ei = new EJBInvocation ();
    // remove takes no arguments, so the record holds an empty array.
    ei.arguments = new Object[] {  };
    ei.methodPermissionSignature = "remove,Local,";
    RequestCtx req_ctx = preInvoke (1);
    // Unlike the business methods, security is checked before the try block. A rejection therefore
    // skips sysExc recording, and calls postInvoke itself.
    try {
        // Unlike the business methods, ei.bean is never set, so the check runs without a bean
        // instance.
        checkSecurity (ei);
    } catch (RuntimeException e) {
        postInvoke (req_ctx);
        throw e;
    }
    try {
        // The context is fetched only after security has passed.
        req_ctx.ejbContext = bs.getICtx(req_ctx.currTx);
        req_ctx.bmcalled = true;
        // Only the context is marked removed; no ManagerSession method is called.
        req_ctx.ejbContext.setRemoved ();
    } catch (javax.ejb.EJBException ejbExc) {
        req_ctx.sysExc = ejbExc;
        throw ejbExc;
    } catch (java.lang.RuntimeException runtimeExc) {
        req_ctx.sysExc = runtimeExc;
        throw new EJBException("RuntimeException thrown by an enterprise Bean",
                                runtimeExc);
    } catch (Error error) {
        req_ctx.sysExc = error;
        throw new EJBException("Error thrown by an enterprise Bean" + error);
    } catch (java.rmi.RemoteException rexc) {
        req_ctx.sysExc = rexc;
        throw new EJBException("Remote Exception raised:", rexc);
    } finally {
        postInvoke (req_ctx);
    }
}
}
