package org.objectweb.jonas_gen.org.objectweb.orchestra.engine;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.JSessionLocalHome;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/*
 * Generated LocalHome stub class
 */


public class JOnASManager2110238553LocalHome extends JSessionLocalHome
    implements org.objectweb.orchestra.engine.ManagerHomeLocal
{



    /** 
     * local constructor
     */
    public  JOnASManager2110238553LocalHome (org.objectweb.jonas_ejb.deployment.api.SessionDesc deploymentDesc, org.objectweb.jonas_ejb.container.JSessionFactory bf) {
        // The class hierarchy this extends is tied to JONAS_VERSION below.
        super (deploymentDesc, bf);
    }


    /**
     * Corresponding class hierarchy version (4.8.4)
     */
    public static final String JONAS_VERSION = "4.8.4";


/*== HOME METHODS ==================================================*/


/**
 *  CALL THE UNDERLYING Method create( ... )
 */
public org.objectweb.orchestra.engine.ManagerLocal create()
       throws javax.ejb.CreateException {
   org.objectweb.jonas_ejb.container.JSessionSwitch jss = null;

    /*** DEFAULT STEP TO UNDERLYING INVOCATION  ***/
    EJBInvocation ei = new EJBInvocation ();
    ei.methodPermissionSignature = "create,LocalHome,";
    ei.arguments = new Object[] {};
                                                        
    // The 0 here differs from the 1 used by the Local business methods, which gives home creation
    // its own preInvoke mode.
    RequestCtx req_ctx = preInvoke (0);
    // This is checked before the try, so a denial calls postInvoke itself and propagates.
    try {
        checkSecurity (ei);
    } catch (RuntimeException e) {
        postInvoke (req_ctx);
        throw e;
    }
    try {
        /*** EXECUTE UNDERLYING MTH CALL ***/
    
    req_ctx.bmcalled = true;
    jss = ((JSessionFactory) bf).createEJB ();
    } catch (AccessLocalException rae) {
        /* means that the user is not allowed to access the ejb method */
        throw new EJBException( "Security Exception thrown by an enterprise Bean", rae);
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
    // This runs only after postInvoke and when creation succeeded, so jss is non-null here. Every
    // failure path above throws first.
    return (org.objectweb.orchestra.engine.ManagerLocal) jss.getLocal ();
}







/*== EJBLOCALHOME INTERFACE METHODS ================================*/


/**
 * Create an EJBLocalObject
 * @return EJBLocalObject
 */
public JSessionLocal createLocalObject () {
    // bf is cast to JStatelessFactory, so the factory given to this home must be of that type or a
    // ClassCastException follows.
    return new JOnASManager2110238553Local((org.objectweb.jonas_ejb.container.JStatelessFactory) bf);
}
}
