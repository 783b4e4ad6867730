/*
 * Acts as the remote object for a Manager session bean. Each business method does the same things
 * in order: it packs its arguments into an EJBInvocation, opens a request context with preInvoke,
 * binds a ManagerSession instance for the current transaction, checks security, and delegates to
 * the bean. Runtime exceptions and errors from the bean are stored in the context and rethrown as
 * RemoteException, and security refusals become AccessException. postInvoke runs in a finally once
 * preInvoke has returned, and each outgoing RemoteException passes through
 * RmiUtility.rethrowRmiException. remove follows the same frame but checks security first and
 * marks the context removed instead of calling a bean method.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.engine;

import java.rmi.RemoteException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.engine.Manager;
import org.objectweb.orchestra.engine.ManagerSession;

/**
 * The bs field and the preInvoke, checkSecurity and postInvoke methods are inherited from
 * JSessionRemote, since none is declared here.
 */
public class JOnASManager2110238553Remote extends JSessionRemote implements Manager {

	/**
	 * The factory goes straight to the superclass, and this class keeps no state of its own.
	 */
	public JOnASManager2110238553Remote(JSessionFactory factory) throws java.rmi.RemoteException {
		super(factory);
	}

	public void invoke(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, org.objectweb.orchestra.engine.BPELMessage arg4, java.lang.String arg5, boolean arg6)
		throws org.objectweb.orchestra.exception.BPELEngineException, java.rmi.RemoteException
	{
		try
		{
			EJBInvocation inv = new EJBInvocation();
			// The signature is the method name, the literal Remote, then each parameter type, all
			// joined by commas, so a method with no parameters ends in a trailing comma.
			inv.methodPermissionSignature = "invoke,Remote,java.lang.String,java.lang.String,java.lang.String,java.lang.String,org.objectweb.orchestra.engine.BPELMessage,java.lang.String,boolean";
			// Primitives are boxed to fit the Object array, so arg6 set to true is stored as
			// Boolean.TRUE.
			inv.arguments = new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, (arg6?Boolean.TRUE:Boolean.FALSE) };

			// The context returned here is the one handed to postInvoke in the finally below, so
			// every exit from the inner try closes this same context.
			RequestCtx ctx = preInvoke(1);

			try
			{

				ctx.ejbContext = bs.getICtx(ctx.currTx);
				// The instance must be fetched before checkSecurity, because inv.bean is filled
				// from it.
				ManagerSession bean = (ManagerSession) ctx.ejbContext.getInstance();
				inv.bean = bean;

				// Security is checked before bmcalled is set, so a refused call reaches postInvoke
				// with bmcalled still false.
				checkSecurity(inv);

				ctx.bmcalled = true;

				// Exceptions of types not caught below, such as BPELEngineException unless it
				// subclasses one of them, leave unwrapped, and the finally still calls postInvoke.
				bean.invoke(arg0, arg1, arg2, arg3, arg4, arg5, arg6);

			}
			catch (javax.ejb.AccessLocalException _e)
			{
				// AccessLocalException is itself a RuntimeException, so this clause must stay
				// ahead of the RuntimeException one. It becomes an AccessException without setting
				// ctx.sysExc.
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",_e);
			}
			catch (java.lang.RuntimeException _e)
			{
				// postInvoke receives only ctx, so sysExc is the channel through which it can see
				// that the bean failed. A bean RemoteException is recorded the same way but
				// rethrown as it is.
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",_e);
			}
			catch (java.lang.Error _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",_e);
			}
			catch (java.rmi.RemoteException _e)
			{
				ctx.sysExc = _e;
				throw _e;
			}
			finally
			{
				postInvoke(ctx);
			}

		
			
		}
		catch (RemoteException e)
		{
			// If rethrowRmiException returns instead of throwing, the original exception is
			// rethrown, so no RemoteException is swallowed.
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	public void restart(java.lang.String arg0, int arg1)
		throws org.objectweb.orchestra.exception.BPELEngineException, java.rmi.RemoteException
	{
		try
		{
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "restart,Remote,java.lang.String,int";
			// The int is boxed, so restart("x", 3) stores Integer 3 as the second argument.
			inv.arguments = new Object[] { arg0, new Integer(arg1) };

			RequestCtx ctx = preInvoke(1);

			try
			{

				ctx.ejbContext = bs.getICtx(ctx.currTx);
				ManagerSession bean = (ManagerSession) ctx.ejbContext.getInstance();
				inv.bean = bean;

				checkSecurity(inv);

				ctx.bmcalled = true;

				bean.restart(arg0, arg1);

			}
			catch (javax.ejb.AccessLocalException _e)
			{
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",_e);
			}
			catch (java.lang.RuntimeException _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",_e);
			}
			catch (java.lang.Error _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",_e);
			}
			catch (java.rmi.RemoteException _e)
			{
				ctx.sysExc = _e;
				throw _e;
			}
			finally
			{
				postInvoke(ctx);
			}

		
			
		}
		catch (RemoteException e)
		{
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	public void restartEngine()
		throws org.objectweb.orchestra.exception.BPELEngineException, java.rmi.RemoteException
	{
		try
		{
			EJBInvocation inv = new EJBInvocation();
			// Because there are no parameters, the signature ends in a trailing comma and the
			// arguments array is empty.
			inv.methodPermissionSignature = "restartEngine,Remote,";
			inv.arguments = new Object[] {  };

			RequestCtx ctx = preInvoke(1);

			try
			{

				ctx.ejbContext = bs.getICtx(ctx.currTx);
				ManagerSession bean = (ManagerSession) ctx.ejbContext.getInstance();
				inv.bean = bean;

				checkSecurity(inv);

				ctx.bmcalled = true;

				bean.restartEngine();

			}
			catch (javax.ejb.AccessLocalException _e)
			{
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",_e);
			}
			catch (java.lang.RuntimeException _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",_e);
			}
			catch (java.lang.Error _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",_e);
			}
			catch (java.rmi.RemoteException _e)
			{
				ctx.sysExc = _e;
				throw _e;
			}
			finally
			{
				postInvoke(ctx);
			}

		
			
		}
		catch (RemoteException e)
		{
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * This follows the same frame as invoke. Its throws clause lists only RemoteException, so any
	 * checked exception reaching the caller must be one.
	 */
	public void bpiWaiting(int arg0, java.lang.String arg1, java.lang.String arg2)
		throws java.rmi.RemoteException
	{
		try
		{
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "bpiWaiting,Remote,int,java.lang.String,java.lang.String";
			inv.arguments = new Object[] { new Integer(arg0), arg1, arg2 };

			RequestCtx ctx = preInvoke(1);

			try
			{

				ctx.ejbContext = bs.getICtx(ctx.currTx);
				ManagerSession bean = (ManagerSession) ctx.ejbContext.getInstance();
				inv.bean = bean;

				checkSecurity(inv);

				ctx.bmcalled = true;

				bean.bpiWaiting(arg0, arg1, arg2);

			}
			catch (javax.ejb.AccessLocalException _e)
			{
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",_e);
			}
			catch (java.lang.RuntimeException _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",_e);
			}
			catch (java.lang.Error _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",_e);
			}
			catch (java.rmi.RemoteException _e)
			{
				ctx.sysExc = _e;
				throw _e;
			}
			finally
			{
				postInvoke(ctx);
			}

		
			
		}
		catch (RemoteException e)
		{
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * endBPI(7) stores Integer 7 as its only argument before delegating to the bean's endBPI.
	 */
	public void endBPI(int arg0)
		throws java.rmi.RemoteException
	{
		try
		{
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "endBPI,Remote,int";
			inv.arguments = new Object[] { new Integer(arg0) };

			RequestCtx ctx = preInvoke(1);

			try
			{

				ctx.ejbContext = bs.getICtx(ctx.currTx);
				ManagerSession bean = (ManagerSession) ctx.ejbContext.getInstance();
				inv.bean = bean;

				checkSecurity(inv);

				ctx.bmcalled = true;

				bean.endBPI(arg0);

			}
			catch (javax.ejb.AccessLocalException _e)
			{
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",_e);
			}
			catch (java.lang.RuntimeException _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",_e);
			}
			catch (java.lang.Error _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",_e);
			}
			catch (java.rmi.RemoteException _e)
			{
				ctx.sysExc = _e;
				throw _e;
			}
			finally
			{
				postInvoke(ctx);
			}

		
			
		}
		catch (RemoteException e)
		{
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	* javadoc: To respect de EJBObject
	*/
	public void remove()
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		try
		{
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "remove,Remote,";
			inv.arguments = new Object[] {  };

			RequestCtx ctx = preInvoke(1);

			// Unlike the business methods, remove checks security before it gets an instance
			// context. The finally below is not yet in force here, so each failure path calls
			// postInvoke itself.
			try {
				checkSecurity(inv);
			} catch (javax.ejb.AccessLocalException e) {
				postInvoke(ctx);
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (RuntimeException e) {
				postInvoke(ctx);
				// Other runtime exceptions from checkSecurity are rethrown unwrapped, after the
				// context is closed.
				throw e;
			}

			try
			{

				// The context is fetched only to be marked removed; no bean method runs, and
				// inv.bean is never set.
				ctx.ejbContext = bs.getICtx(ctx.currTx);

				ctx.bmcalled = true;

				ctx.ejbContext.setRemoved();

			}
			catch (javax.ejb.AccessLocalException _e)
			{
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",_e);
			}
			catch (java.lang.RuntimeException _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",_e);
			}
			catch (java.lang.Error _e)
			{
				ctx.sysExc = _e;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",_e);
			}
			catch (java.rmi.RemoteException _e)
			{
				ctx.sysExc = _e;
				throw _e;
			}
			finally
			{
				postInvoke(ctx);
			}

		
			
		}
		catch (RemoteException e)
		{
			// The same handling as in the business methods applies, including to the
			// AccessException built above, since AccessException extends RemoteException.
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}


}
