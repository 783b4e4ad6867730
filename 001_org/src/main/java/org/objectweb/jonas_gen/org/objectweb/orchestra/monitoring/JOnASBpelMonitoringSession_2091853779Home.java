/*
 * Serves the remote home of a session bean: create() makes a bean through the factory and returns
 * its remote view, remove(Handle) removes the bean a handle resolves to, and createRemoteObject()
 * builds a new remote object on the same factory. create and remove follow the same order:
 * preInvoke opens a request context, checkSecurity checks the call, ctx.bmcalled is set, the bean
 * work runs, and postInvoke receives the context. Bean failures are recorded in ctx.sysExc before
 * postInvoke runs and reach the caller as RemoteException, which is first passed to
 * RmiUtility.rethrowRmiException.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.monitoring;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public class JOnASBpelMonitoringSession_2091853779Home extends JSessionHome implements org.objectweb.orchestra.monitoring.BpelMonitoringSessionHome
 {
    public static final String JONAS_VERSION = "4.8.4";

    public JOnASBpelMonitoringSession_2091853779Home(org.objectweb.jonas_ejb.deployment.api.SessionDesc ssd, JSessionFactory bf) throws RemoteException 
	{
		super(ssd,bf);
    }

	// Method :public org.objectweb.orchestra.monitoring.BpelMonitoringSession create()
    public org.objectweb.orchestra.monitoring.BpelMonitoringSession create() throws  javax.ejb.CreateException,RemoteException 
   {
        try
		{
		  EJBInvocation ejbInvocation = new EJBInvocation();
		  ejbInvocation.methodPermissionSignature = "";
		  // create takes no arguments, so the security check sees an empty argument array.
		  ejbInvocation.arguments = new Object[0];
		  // The context opened here must reach postInvoke on every exit path below.
		  RequestCtx ctx = preInvoke(0);
          try {
              checkSecurity(ejbInvocation); //Security Check
          } catch (RuntimeException e) {
              // The finally block further down has not been entered yet, so a failed security
              // check must close the context here itself.
              postInvoke(ctx);
              throw e;
          }
          JSessionSwitch remoteEB;
          try {
								// Set before createEJB so the context shows the bean was reached
								// even if creation fails.
								ctx.bmcalled = true;
                remoteEB = ((JSessionFactory)bf).createEJB();
          } catch(AccessLocalException ile ){
			      // throw the exception according to interface view used
            throw new RemoteException("Security Exception thrown by an enterprise Bean", ile);
          } catch (RuntimeException e) {
				    // Set the system exception to be thrown
					  ctx.sysExc = e;
             // Throw the remote exception
              throw new RemoteException("RuntimeException thrown by an enterprise Bean",e);
          } catch (Error e){
              // Set the system exception to be thrown
		            ctx.sysExc = e;
                // Throw the remote exception
               throw new RemoteException("Error thrown by an enterprise Bean",e);
          }catch (RemoteException e) {
               // Remote exceptions are recorded like the others but rethrown unwrapped.
               ctx.sysExc = e;
               throw e;
          } finally {
                // Runs on success and on every caught failure, so the context is closed before the
                // return below.
                postInvoke(ctx);
          }
          // The switch's remote view is passed through getRemoteOrRemoteStub and cast to the
          // bean's remote interface for the caller.
          return ((org.objectweb.orchestra.monitoring.BpelMonitoringSession)getRemoteOrRemoteStub(remoteEB.getRemote()));
        }
        catch (RemoteException jre)
        {
            // Catches RemoteExceptions from preInvoke, from the wrapping above and from getRemote.
            RmiUtility.rethrowRmiException(jre);
            throw jre;
        }
    }

	// Method :public void remove(javax.ejb.Handle)
    public void remove(javax.ejb.Handle arg0) throws RemoteException,javax.ejb.RemoveException 
   {
        try
		{
		  EJBInvocation ejbInvocation = new EJBInvocation();
		  ejbInvocation.methodPermissionSignature = "";
		  // The handle is the only argument shown to checkSecurity.
		  Object[] args = {arg0};
		  ejbInvocation.arguments = args;

		  RequestCtx ctx = preInvoke(0);
          try {
              checkSecurity(ejbInvocation); //Security Check
          } catch (RuntimeException e) {
              postInvoke(ctx);
              throw e;
          }
					Object pk = null;

			try {
				// Resolving the handle happens inside this try, so a RemoteException from
				// getEJBObject is recorded in ctx.sysExc too.
				EJBObject ejbObject = arg0.getEJBObject();

				ctx.bmcalled = true;
				// Removal is delegated to the EJB object the handle points at.
				ejbObject.remove();

            } catch(AccessLocalException ile ){
			      // throw the exception according to interface view used
              throw new RemoteException("Security Exception thrown by an enterprise Bean", ile);
            } catch (RuntimeException e) {
							// Set the system exception to be thrown
							ctx.sysExc = e;
              // Throw the remote exception
              throw new RemoteException("RuntimeException thrown by an enterprise Bean",e);
            } catch (Error e){
              // Set the system exception to be thrown
						  ctx.sysExc = e;
              // Throw the remote exception
             throw new RemoteException("Error thrown by an enterprise Bean",e);
            } catch (RemoteException e) {
               ctx.sysExc = e;
               throw e;
            } finally {
                postInvoke(ctx);
            }
            return ;
        }
        catch (RemoteException jre)
        {
            RmiUtility.rethrowRmiException(jre);
            throw jre;
        }
    }


    /**
     * create a stateless remote object from this container.
     */
    public JSessionRemote createRemoteObject() throws RemoteException {
	try {
	    // bf is cast to JStatelessFactory, so this home must be backed by a stateless factory or
	    // the call fails with ClassCastException.
	    return new JOnASBpelMonitoringSession_2091853779Remote((JStatelessFactory)this.bf);
	} catch (RemoteException re) {
	    RmiUtility.rethrowRmiException(re);
	    throw re;
	}
    }

	 }
