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
import org.objectweb.orchestra.admin.InsertAuthRoleUserHomeLocal;
import org.objectweb.orchestra.admin.InsertAuthRoleUserLocal;

/**
 * Local home class of the Bean.
 */
public class JOnASInsertAuthRoleUser_1988791395LocalHome
    extends JSessionLocalHome
    implements InsertAuthRoleUserHomeLocal {

    public final static String JONAS_VERSION = "4.8.4";


    /**
     * Constructor.
     * @param beanDesc the <code>SessionDesc</code> of the EJB
     * @param bf the <code>JSessionFactory</code> of the container of the home
     */
    public JOnASInsertAuthRoleUser_1988791395LocalHome(SessionDesc beanDesc
            ,JSessionFactory bf) {
        super(beanDesc,bf);
    }

    /**
     *
     * @return a new instance of the local interface of the EJB
     * @exception CreateException <code>CreateException</code>
     */
     public InsertAuthRoleUserLocal create()
         throws CreateException {

             RequestCtx ctx = null;
             // Invocation data used for the security check.
             EJBInvocation ejbInv = new EJBInvocation();
             ejbInv.methodPermissionSignature = "";
             ejbInv.arguments = new Object[] {};
             // preInvoke runs before the check, and a failed check is still followed by postInvoke.
             ctx = (RequestCtx) preInvoke(0);
             try {
                 checkSecurity(ejbInv);
             } catch (RuntimeException e) {
                 postInvoke(ctx);
                 throw e;
             }
             Object res = null;
             JSessionSwitch sw = null;
             try {
                 ctx.bmcalled = true;
                 sw = (JSessionSwitch) ((JSessionFactory)bf).createEJB();
             } catch (AccessLocalException e) {
                 // Security failures are wrapped without setting sysExc, unlike the other failures
                 // below.
                 throw new EJBException("Security Exception thrown by an enterprise Bean",e);
             } catch (EJBException e){
                 ctx.sysExc = e;
                 throw e;
             } catch (RuntimeException re) {
                 ctx.sysExc = re;
                 throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
             } catch (Error e) {
                 ctx.sysExc = e;
                 // The Error appears only in the message text and is not chained as a cause.
                 throw new EJBException("Error thrown by an enterprise Bean" + e);
             } catch (RemoteException re){
                 ctx.sysExc = re;
                 throw new EJBException("Remote Exception raised:", re);
             } finally {
                 postInvoke(ctx);
             }

             // Runs after postInvoke; sw is non-null here because every catch above throws.
             return (InsertAuthRoleUserLocal) sw.getLocal();
        }

    /**
     * Get an instance of the local interface of the EJB
     * In this case it is a JSessionLocal
     * @return an instance of the JSessionLocal
     */
    public JSessionLocal createLocalObject() {
        // The cast to JStatelessFactory throws ClassCastException for any other factory type.
        return new JOnASInsertAuthRoleUser_1988791395Local((JStatelessFactory)bf);
    }
}
