package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import org.objectweb.jonas_ejb.container.JSessionLocalHome;
import org.objectweb.orchestra.admin.LoadProcessHomeLocal;

/**
 * JOnAS generated class for the LocalHome interface
 */
public class JOnASLoadProcess1220302189LocalHome extends JSessionLocalHome implements LoadProcessHomeLocal {

    /**
     * Hold version of JOnAS
     */
    public static final String         JONAS_VERSION           = "4.8.4";

    /**
     * constructor
     */
    public JOnASLoadProcess1220302189LocalHome(org.objectweb.jonas_ejb.deployment.api.SessionDesc ejbDesc, org.objectweb.jonas_ejb.container.JSessionFactory bf) {
        super(ejbDesc, bf);    
    }

    /**
     * check permission: LocalHome.create
     * call preInvoke to set correct settings needed for the current workflow
     * check security and create the session through the factory.
     * In case of exception, store it in the request context.
     * Finally, release resources
     */
    public org.objectweb.orchestra.admin.LoadProcessLocal create()
        throws javax.ejb.CreateException {
        org.objectweb.jonas_ejb.lib.EJBInvocation ejbInv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        ejbInv.methodPermissionSignature = "create,LocalHome,";

        // init the array of arguments
        ejbInv.arguments = new Object[]{};

        org.objectweb.jonas_ejb.container.RequestCtx reqCtx = null;
        org.objectweb.jonas_ejb.container.JSessionSwitch ejbObj = null;

        // preInvoke is passed 0 here, unlike the 1 the Local and Remote methods pass.
        reqCtx = preInvoke(0);
        try {
            checkSecurity(ejbInv);
        } catch (RuntimeException e) {
            postInvoke(reqCtx);
            throw e;
        }
        try {
            // now really execute the call
            reqCtx.bmcalled = true;
            ejbObj = ((org.objectweb.jonas_ejb.container.JSessionFactory)bf).createEJB();
        } catch (javax.ejb.AccessLocalException e) {
            // AccessLocalException is wrapped without being stored in sysExc, so postInvoke does
            // not see it as a system exception.
            throw new javax.ejb.EJBException("Security Exception thrown by an enterprise Bean", e);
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
        // Runs after postInvoke, outside the try block. It is reached only when createEJB returned
        // without throwing.
        return (org.objectweb.orchestra.admin.LoadProcessLocal) ejbObj.getLocal();
    }
    /**
     * create a Local from this Local Home class
     */
    public org.objectweb.jonas_ejb.container.JSessionLocal createLocalObject() {
        // The factory is cast to JStatelessFactory; any other JSessionFactory subtype fails here
        // with ClassCastException.
        return new JOnASLoadProcess1220302189Local( (org.objectweb.jonas_ejb.container.JStatelessFactory)bf);
    }
}
