/*
 * Exposes a BPEL monitoring session bean to remote callers by wrapping each interface method in
 * the same frame. The method packs its arguments into an EJBInvocation and opens a request context
 * with preInvoke. It then takes the bean instance from the context bound to the current
 * transaction, runs the security check and forwards the call. In the delegating methods every path
 * after preInvoke ends in postInvoke for that same context, and bean runtime exceptions and errors
 * are recorded in sysExc and wrapped in RemoteException. remove checks security first and marks
 * the context removed instead of calling the bean.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.monitoring;

import java.rmi.RemoteException;
import java.util.Vector;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.exception.BPELMonitoringException;
import org.objectweb.orchestra.monitoring.BpelMonitoringSession;
import org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession;
import org.objectweb.orchestra.monitoring.Variable;
import org.w3c.dom.Document;

public class JOnASBpelMonitoringSession_2091853779Remote extends JSessionRemote implements BpelMonitoringSession {

	/**
	 * The factory goes to JSessionRemote; bs, preInvoke, postInvoke, checkSecurity and
	 * getEJBHome-style members used here and by the skeleton all come from that superclass.
	 */
	public JOnASBpelMonitoringSession_2091853779Remote(JSessionFactory f)
			throws RemoteException {
		super(f);
	}

	/**
	 * The ints are boxed so the arguments fit the Object[] that EJBInvocation holds; e.g.
	 * getVar(2, "x", 5) records {Integer 2, "x", Integer 5} for the security check, while the bean
	 * itself gets the primitive values.
	 */
	public Variable getVar(int arg0, java.lang.String arg1, int arg2)
			throws BPELMonitoringException, java.rmi.RemoteException {
		try {
			org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession bmcalled = null;
			EJBInvocation ejbIv = new EJBInvocation();
			ejbIv.methodPermissionSignature = "";
			ejbIv.arguments = new Object[] { Integer.valueOf(arg0), arg1,
					Integer.valueOf(arg2) };
			// preInvoke opens the request context; from here on the finally block must reach
			// postInvoke with this same ibCtx.
			RequestCtx ibCtx = preInvoke(3);
			try {
				// The instance context is looked up for the transaction preInvoke placed in
				// currTx, and the bean comes from it; ejbIv.bean must be filled before
				// checkSecurity, which receives the whole invocation.
				ibCtx.ejbContext = bs.getICtx(ibCtx.currTx);
				bmcalled = (BpelMonitoringSessionSession) ibCtx.ejbContext
						.getInstance();
				ejbIv.bean = bmcalled;
				checkSecurity(ejbIv);
				// bmcalled is set only once the security check has passed, so postInvoke sees it
				// false when access was refused.
				ibCtx.bmcalled = true;
				return bmcalled.getVar(arg0, arg1, arg2);
			} catch (javax.ejb.AccessLocalException sAcce) {
				throw new java.rmi.AccessException(
						"Security Exception thrown by an enterprise Bean",
						sAcce);
			} catch (java.lang.RuntimeException sre) {
				// Storing the failure in sysExc before rethrowing lets postInvoke, which runs next
				// in finally, see that the bean failed with a system exception.
				ibCtx.sysExc = sre;
				throw new java.rmi.RemoteException(
						"RuntimeException thrown by an enterprise Bean", sre);
			} catch (java.lang.Error err) {
				ibCtx.sysExc = err;
				throw new java.rmi.RemoteException(
						"Error thrown by an enterprise Bean", err);
			} catch (java.rmi.RemoteException re) {
				// A RemoteException from the bean is recorded as well but passes on unwrapped.
				ibCtx.sysExc = re;
				throw re;
			} finally {
				postInvoke(ibCtx);
			}
		} catch (java.rmi.RemoteException re) {
			// This outer catch also receives the AccessException and RemoteException thrown by the
			// inner handlers, since both are RemoteExceptions; the throw that follows keeps the
			// method ending in an exception should rethrowRmiException return normally.
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}

	/**
	 * Same frame as getVar with one boxed argument; the bean's String is returned directly from
	 * inside the try.
	 */
	public String getProcessName(int arg0) throws BPELMonitoringException,
			java.rmi.RemoteException {
		try {
			org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession bmcalled = null;
			EJBInvocation ejbIv = new EJBInvocation();
			ejbIv.methodPermissionSignature = "";
			ejbIv.arguments = new Object[] { Integer.valueOf(arg0) };
			RequestCtx ibCtx = preInvoke(3);
			try {
				ibCtx.ejbContext = bs.getICtx(ibCtx.currTx);
				bmcalled = (BpelMonitoringSessionSession) ibCtx.ejbContext
						.getInstance();
				ejbIv.bean = bmcalled;
				checkSecurity(ejbIv);
				ibCtx.bmcalled = true;
				return bmcalled.getProcessName(arg0);
			} catch (javax.ejb.AccessLocalException sAcce) {
				throw new java.rmi.AccessException(
						"Security Exception thrown by an enterprise Bean",
						sAcce);
			} catch (java.lang.RuntimeException sre) {
				ibCtx.sysExc = sre;
				throw new java.rmi.RemoteException(
						"RuntimeException thrown by an enterprise Bean", sre);
			} catch (java.lang.Error err) {
				ibCtx.sysExc = err;
				throw new java.rmi.RemoteException(
						"Error thrown by an enterprise Bean", err);
			} catch (java.rmi.RemoteException re) {
				ibCtx.sysExc = re;
				throw re;
			} finally {
				postInvoke(ibCtx);
			}
		} catch (java.rmi.RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}

	/**
	 * The argument array holds one Integer, where the overload below records an Integer and a
	 * Long.
	 */
	public Document getStatementsTree(int arg0) throws BPELMonitoringException,
			java.rmi.RemoteException {
		try {
			org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession bmcalled = null;
			EJBInvocation ejbIv = new EJBInvocation();
			ejbIv.methodPermissionSignature = "";
			ejbIv.arguments = new Object[] { Integer.valueOf(arg0) };
			RequestCtx ibCtx = preInvoke(3);
			try {
				ibCtx.ejbContext = bs.getICtx(ibCtx.currTx);
				bmcalled = (BpelMonitoringSessionSession) ibCtx.ejbContext
						.getInstance();
				ejbIv.bean = bmcalled;
				checkSecurity(ejbIv);
				ibCtx.bmcalled = true;
				return bmcalled.getStatementsTree(arg0);
			} catch (javax.ejb.AccessLocalException sAcce) {
				throw new java.rmi.AccessException(
						"Security Exception thrown by an enterprise Bean",
						sAcce);
			} catch (java.lang.RuntimeException sre) {
				ibCtx.sysExc = sre;
				throw new java.rmi.RemoteException(
						"RuntimeException thrown by an enterprise Bean", sre);
			} catch (java.lang.Error err) {
				ibCtx.sysExc = err;
				throw new java.rmi.RemoteException(
						"Error thrown by an enterprise Bean", err);
			} catch (java.rmi.RemoteException re) {
				ibCtx.sysExc = re;
				throw re;
			} finally {
				postInvoke(ibCtx);
			}
		} catch (java.rmi.RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}

	/**
	 * The long is boxed with Long.valueOf, e.g. (4, 1000L) records {Integer 4, Long 1000}.
	 */
	public Document getStatementsTree(int arg0, long arg1)
			throws BPELMonitoringException, java.rmi.RemoteException {
		try {
			org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession bmcalled = null;
			EJBInvocation ejbIv = new EJBInvocation();
			ejbIv.methodPermissionSignature = "";
			ejbIv.arguments = new Object[] { Integer.valueOf(arg0),
					Long.valueOf(arg1) };
			RequestCtx ibCtx = preInvoke(3);
			try {
				ibCtx.ejbContext = bs.getICtx(ibCtx.currTx);
				bmcalled = (BpelMonitoringSessionSession) ibCtx.ejbContext
						.getInstance();
				ejbIv.bean = bmcalled;
				checkSecurity(ejbIv);
				ibCtx.bmcalled = true;
				return bmcalled.getStatementsTree(arg0, arg1);
			} catch (javax.ejb.AccessLocalException sAcce) {
				throw new java.rmi.AccessException(
						"Security Exception thrown by an enterprise Bean",
						sAcce);
			} catch (java.lang.RuntimeException sre) {
				ibCtx.sysExc = sre;
				throw new java.rmi.RemoteException(
						"RuntimeException thrown by an enterprise Bean", sre);
			} catch (java.lang.Error err) {
				ibCtx.sysExc = err;
				throw new java.rmi.RemoteException(
						"Error thrown by an enterprise Bean", err);
			} catch (java.rmi.RemoteException re) {
				ibCtx.sysExc = re;
				throw re;
			} finally {
				postInvoke(ibCtx);
			}
		} catch (java.rmi.RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}

	/**
	 * The bean's raw Vector is returned as is, with no check of its elements here.
	 */
	public Vector getEndFlows(int arg0) throws BPELMonitoringException,
			java.rmi.RemoteException {
		try {
			org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession bmcalled = null;
			EJBInvocation ejbIv = new EJBInvocation();
			ejbIv.methodPermissionSignature = "";
			ejbIv.arguments = new Object[] { Integer.valueOf(arg0) };
			RequestCtx ibCtx = preInvoke(3);
			try {
				ibCtx.ejbContext = bs.getICtx(ibCtx.currTx);
				bmcalled = (BpelMonitoringSessionSession) ibCtx.ejbContext
						.getInstance();
				ejbIv.bean = bmcalled;
				checkSecurity(ejbIv);
				ibCtx.bmcalled = true;
				return bmcalled.getEndFlows(arg0);
			} catch (javax.ejb.AccessLocalException sAcce) {
				throw new java.rmi.AccessException(
						"Security Exception thrown by an enterprise Bean",
						sAcce);
			} catch (java.lang.RuntimeException sre) {
				ibCtx.sysExc = sre;
				throw new java.rmi.RemoteException(
						"RuntimeException thrown by an enterprise Bean", sre);
			} catch (java.lang.Error err) {
				ibCtx.sysExc = err;
				throw new java.rmi.RemoteException(
						"Error thrown by an enterprise Bean", err);
			} catch (java.rmi.RemoteException re) {
				ibCtx.sysExc = re;
				throw re;
			} finally {
				postInvoke(ibCtx);
			}
		} catch (java.rmi.RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}

	/**
	 * Same frame as getEndFlows, forwarding to the bean's getTargets.
	 */
	public Vector getTargets(int arg0) throws BPELMonitoringException,
			java.rmi.RemoteException {
		try {
			org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession bmcalled = null;
			EJBInvocation ejbIv = new EJBInvocation();
			ejbIv.methodPermissionSignature = "";
			ejbIv.arguments = new Object[] { Integer.valueOf(arg0) };
			RequestCtx ibCtx = preInvoke(3);
			try {
				ibCtx.ejbContext = bs.getICtx(ibCtx.currTx);
				bmcalled = (BpelMonitoringSessionSession) ibCtx.ejbContext
						.getInstance();
				ejbIv.bean = bmcalled;
				checkSecurity(ejbIv);
				ibCtx.bmcalled = true;
				return bmcalled.getTargets(arg0);
			} catch (javax.ejb.AccessLocalException sAcce) {
				throw new java.rmi.AccessException(
						"Security Exception thrown by an enterprise Bean",
						sAcce);
			} catch (java.lang.RuntimeException sre) {
				ibCtx.sysExc = sre;
				throw new java.rmi.RemoteException(
						"RuntimeException thrown by an enterprise Bean", sre);
			} catch (java.lang.Error err) {
				ibCtx.sysExc = err;
				throw new java.rmi.RemoteException(
						"Error thrown by an enterprise Bean", err);
			} catch (java.rmi.RemoteException re) {
				ibCtx.sysExc = re;
				throw re;
			} finally {
				postInvoke(ibCtx);
			}
		} catch (java.rmi.RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}

	/**
	 * Both ints are boxed in call order, e.g. (1, 2) records {Integer 1, Integer 2}; the int
	 * result is returned straight from the bean call inside the try.
	 */
	public int getLastFromBpu(int arg0, int arg1)
			throws BPELMonitoringException, java.rmi.RemoteException {
		try {
			int ret = 0;
			org.objectweb.orchestra.monitoring.BpelMonitoringSessionSession bmcalled = null;
			EJBInvocation ejbIv = new EJBInvocation();
			ejbIv.methodPermissionSignature = "";
			ejbIv.arguments = new Object[] { Integer.valueOf(arg0),
					Integer.valueOf(arg1) };
			RequestCtx ibCtx = preInvoke(3);
			try {
				ibCtx.ejbContext = bs.getICtx(ibCtx.currTx);
				bmcalled = (BpelMonitoringSessionSession) ibCtx.ejbContext
						.getInstance();
				ejbIv.bean = bmcalled;
				checkSecurity(ejbIv);
				ibCtx.bmcalled = true;
				return bmcalled.getLastFromBpu(arg0, arg1);
			} catch (javax.ejb.AccessLocalException sAcce) {
				throw new java.rmi.AccessException(
						"Security Exception thrown by an enterprise Bean",
						sAcce);
			} catch (java.lang.RuntimeException sre) {
				ibCtx.sysExc = sre;
				throw new java.rmi.RemoteException(
						"RuntimeException thrown by an enterprise Bean", sre);
			} catch (java.lang.Error err) {
				ibCtx.sysExc = err;
				throw new java.rmi.RemoteException(
						"Error thrown by an enterprise Bean", err);
			} catch (java.rmi.RemoteException re) {
				ibCtx.sysExc = re;
				throw re;
			} finally {
				postInvoke(ibCtx);
			}
		} catch (java.rmi.RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}

	/**
	 * No bean instance is fetched and ejbIv.bean is not assigned; the security check runs on the
	 * invocation alone, and then the context for the current transaction is marked removed.
	 */
	public void remove() throws java.rmi.RemoteException,
			javax.ejb.RemoveException {
		try {
			EJBInvocation ejbIv = new EJBInvocation();
			ejbIv.methodPermissionSignature = "";
			ejbIv.arguments = new Object[] {};
			RequestCtx ibCtx = preInvoke(3);
			// Here the security check runs before the inner try, so an AccessLocalException from
			// it skips the finally block, and calls postInvoke itself.
			try {
				checkSecurity(ejbIv);
			} catch (javax.ejb.AccessLocalException e) {
				postInvoke(ibCtx);
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (RuntimeException e) {
				postInvoke(ibCtx);
				throw e;
			}
			try {
				ibCtx.ejbContext = bs.getICtx(ibCtx.currTx);
				// bmcalled is set before setRemoved, so postInvoke sees it true even if setRemoved
				// throws.
				ibCtx.bmcalled = true;
				ibCtx.ejbContext.setRemoved();
			} catch (javax.ejb.AccessLocalException sAcce) {
				throw new java.rmi.AccessException(
						"Security Exception thrown by an enterprise Bean",
						sAcce);
			} catch (java.lang.RuntimeException sre) {
				ibCtx.sysExc = sre;
				throw new java.rmi.RemoteException(
						"RuntimeException thrown by an enterprise Bean", sre);
			} catch (java.lang.Error err) {
				ibCtx.sysExc = err;
				throw new java.rmi.RemoteException(
						"Error thrown by an enterprise Bean", err);
			} catch (java.rmi.RemoteException re) {
				ibCtx.sysExc = re;
				throw re;
			} finally {
				// Only reached once the security check passed; the catch blocks above call
				// postInvoke themselves on refusal, so those paths never get here.
				postInvoke(ibCtx);
			}
		} catch (java.rmi.RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
}
