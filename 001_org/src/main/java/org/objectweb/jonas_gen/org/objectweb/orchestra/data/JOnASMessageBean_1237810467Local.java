/*
 * Routes every MessageLocal getter and setter, plus removal and two helper methods, through the
 * EJB container before any of them reaches the JOnASMessageBean_1237810467Bean instance. Each
 * accessor runs the same fixed sequence. preInvoke opens a RequestCtx, and bs.getICtx finds the
 * instance context for ri.currTx. The instance is then attached to an EJBInvocation and passed to
 * checkSecurity, ri.bmcalled is set, the bean method runs, and postInvoke closes the request in a
 * finally block. Failures are stored in ri.sysExc and reach callers as EJBException. The class
 * declares no fields, relying on inherited state such as bs, and keeps primary keys as JORM PName
 * values that are encoded through the home's Coder on request.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.orchestra.data.MessageLocal;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * JORM Entity Bean Template <code>JOnASMessageBean_1237810467Local</code>
 * 
 */
public class JOnASMessageBean_1237810467Local
	extends JEntityLocal
	implements PObject, MessageLocal, JOnASMessageBeanCoherenceHelper {

	/**
	 * JORM Entity EJB constructor.
	 * @param factory factory on which to put the EJB.
	 */
	public JOnASMessageBean_1237810467Local(JEntityFactory factory) {
		// Passes the factory to JEntityLocal. The class declares no fields of its own, so every
		// later call depends on state the superclass chain keeps, such as the bs reference used to
		// look up instance contexts.
		super(factory);
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getValue()
	 */
	public java.lang.Object getValue() {
		// __inv carries the bean and the argument list that checkSecurity inspects. ri is the
		// per-call request context: the catch blocks write into it and postInvoke receives it.
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// preInvoke runs before the try. If it throws, there is no context, and neither the catch
		// blocks nor postInvoke run for this call. Getters pass 3 here, while the MessageLocal
		// setters and remove pass 2.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// This getter takes no parameters, so the argument array handed to the security check is
		// empty.
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			// Finds the instance context bound to the transaction recorded in ri.currTx. Every
			// MessageLocal accessor passes true here, whereas remove, jonasGetBPI and jonasSetBPI
			// pass false.
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			// The instance is cast to the generated bean class. If the context held any other
			// type, the resulting ClassCastException would be caught by the RuntimeException
			// handler below and wrapped.
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			// The check runs only after the bean is attached to __inv and before bmcalled is set.
			// A rejected call therefore never reaches the bean method, and its exception goes
			// through the handlers below.
			checkSecurity(__inv);
			// Set immediately before delegating, so the context handed to postInvoke shows that
			// the bean method was entered. A failure earlier in the try means this method never
			// sets the flag.
			ri.bmcalled = true;
			// The value comes straight from the bean instance. The return sits inside the try, so
			// the finally block still runs postInvoke before the caller receives the result.
			java.lang.Object res = __bean.getValue();
			return res;
		} catch (EJBException e) {
			// EJBException extends RuntimeException, so Java requires this handler to come first.
			// It records the exception in ri.sysExc and rethrows it unchanged, which avoids
			// wrapping it a second time.
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			// Any other unchecked exception is recorded and then wrapped with itself as the cause.
			// This includes a failed cast or a security rejection. Callers of this wrapper
			// therefore see system failures only as EJBException.
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			// Errors are converted as well. The Error's toString text is appended to the message
			// string instead of being passed as a cause, so only that text travels with the new
			// exception.
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			// Java accepts this checked catch only because some call inside the try declares
			// RemoteException. It is recorded and wrapped with its cause, like the runtime cases.
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			// Runs on every exit once preInvoke has succeeded, whether by return or by throw. Each
			// opened request is therefore closed exactly once, with sysExc filled in whenever a
			// handler above ran.
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getType()
	 */
	public java.lang.Class getType() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Same read protocol as getValue, including the 3 passed here. Only the delegated call and
		// its raw java.lang.Class return type differ.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// The Class reference is returned as the bean gives it; nothing here checks it for
			// null before returning.
			java.lang.Class res = __bean.getType();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setValue(java.lang.Object)
	 */
	public void setValue(java.lang.Object value) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Writes pass 2 to preInvoke. The number is not interpreted here; it is only forwarded to
		// the container.
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The array holds the caller's reference itself, not a copy, so checkSecurity sees the
		// very object the bean receives, null included.
		__inv.arguments = new Object[] { value };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// A void delegation. The explicit return still leaves through finally, so postInvoke
			// runs after the bean call completes.
			__bean.setValue(value);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getState()
	 */
	public java.lang.String getState() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Read protocol again: 3 to preInvoke, an empty argument array and a true context lookup.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// The String is passed back untouched. A null from the bean reaches the caller
			// unchanged.
			java.lang.String res = __bean.getState();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getDate()
	 */
	public long getDate() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Same entry sequence as the other reads. Only the primitive return type distinguishes
		// this method.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// A primitive long is returned, so unlike the object getters this one cannot yield
			// null. A bean failure can surface only as EJBException.
			long res = __bean.getDate();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setDate(long)
	 */
	public void setDate(long date) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The primitive is boxed for the security check only. For example, setDate(5L) gives
		// arguments {Long 5}, while the bean call below still receives the primitive 5.
		__inv.arguments =
			new Object[] {
				new Long(date) }
		;
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Forwards the original long parameter, not the boxed copy held in __inv.
			__bean.setDate(date);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setNamespace(java.lang.String)
	 */
	public void setNamespace(java.lang.String namespace) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The namespace string goes into the argument array exactly as received.
		__inv.arguments = new Object[] { namespace };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Nothing in this wrapper checks the namespace for null or emptiness before forwarding
			// it.
			__bean.setNamespace(namespace);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getNamespace()
	 */
	public java.lang.String getNamespace() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// The read counterpart of setNamespace, following the getter path with 3 and true.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// The bean's value is returned directly; the finally block runs postInvoke before
			// control leaves.
			java.lang.String res = __bean.getNamespace();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setType(java.lang.Class)
	 */
	public void setType(java.lang.Class type) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// A Class is a reference type, so it needs no boxing before it goes into the argument
		// array.
		__inv.arguments = new Object[] { type };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Delegates the Class reference; any exception from the bean is routed through the
			// same four handlers.
			__bean.setType(type);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getTargetNamespace()
	 */
	public java.lang.String getTargetNamespace() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Getter path: 3 to preInvoke and no arguments for the security check.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// The target namespace comes back as returned by the bean instance, with no
			// transformation here.
			java.lang.String res = __bean.getTargetNamespace();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setTargetNamespace(java.lang.String)
	 */
	public void setTargetNamespace(java.lang.String pTargetnamespace) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The parameter is named pTargetnamespace; it is placed in the array and forwarded under
		// that name unchanged.
		__inv.arguments = new Object[] { pTargetnamespace };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Setter delegation. If checkSecurity rejected the call earlier in the try, this line
			// is never reached.
			__bean.setTargetNamespace(pTargetnamespace);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getProcessName()
	 */
	public java.lang.String getProcessName() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Read path, identical in shape to getNamespace.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Returns the bean's process name unchanged.
			java.lang.String res = __bean.getProcessName();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getFaultName()
	 */
	public java.lang.String getFaultName() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Getter path again. The empty array reflects the absence of parameters, not a missing
		// value.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// The fault name is returned as the bean stores it. getFault is queried by a separate
			// call and is not consulted here.
			java.lang.String res = __bean.getFaultName();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getStatementNb()
	 */
	public int getStatementNb() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Read path with 3 passed to preInvoke.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// An int result. Like getDate, this getter can fail only by throwing, never by
			// returning null.
			int res = __bean.getStatementNb();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setStatementNb(int)
	 */
	public void setStatementNb(int statementnb) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// Boxed with new Integer for the check. For example, setStatementNb(7) yields arguments
		// {Integer 7}, while the bean call below receives the primitive 7.
		__inv.arguments =
			new Object[] {
				new Integer(statementnb) }
		;
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Passes the primitive parameter, not the Integer built for __inv.
			__bean.setStatementNb(statementnb);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getPortType()
	 */
	public java.lang.String getPortType() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Read path, same shape as the other string getters.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Port type returned unchanged from the bean.
			java.lang.String res = __bean.getPortType();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getOperation()
	 */
	public java.lang.String getOperation() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Getter path: 3, no arguments, true lookup.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// The operation string comes straight from the bean instance.
			java.lang.String res = __bean.getOperation();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getPartner()
	 */
	public java.lang.String getPartner() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Getter path; no parameters are involved in the security check.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Returns the partner value as the bean reports it.
			java.lang.String res = __bean.getPartner();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getBPI()
	 */
	public org.objectweb.orchestra.data.BPIEntityLocal getBPI() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// This getter goes through the same protocol as the others, including the true lookup.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Returns the related entity as a BPIEntityLocal reference. In contrast, jonasGetBPI
			// returns the helper interface type and looks up its context with false.
			org.objectweb.orchestra.data.BPIEntityLocal res =
				__bean.getBPI();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getRefPartner()
	 */
	public java.lang.String getRefPartner() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Read path for the reference partner value.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// The refPartner string is returned without change.
			java.lang.String res = __bean.getRefPartner();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getId()
	 */
	public java.lang.Integer getId() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Getter path with 3.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// An Integer wrapper is returned, so a null from the bean passes through to the
			// caller.
			java.lang.Integer res = __bean.getId();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setId(java.lang.Integer)
	 */
	public void setId(java.lang.Integer integer) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The Integer is stored in the array without unboxing, so setId(null) places a null
		// element there and forwards null.
		__inv.arguments = new Object[] { integer };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Delegates the wrapper to the bean unchanged.
			__bean.setId(integer);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setState(java.lang.String)
	 */
	public void setState(java.lang.String state) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The state string goes into the argument array exactly as received.
		__inv.arguments = new Object[] { state };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Forwards the state to the bean. Any exception it throws is recorded in ri.sysExc
			// before being wrapped or rethrown.
			__bean.setState(state);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setProcessName(java.lang.String)
	 */
	public void setProcessName(java.lang.String pProcessname) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The process name is put in the array under the parameter name pProcessname and forwarded
		// unchanged.
		__inv.arguments = new Object[] { pProcessname };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			__bean.setProcessName(pProcessname);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setBPI(org.objectweb.orchestra.data.BPIEntityLocal)
	 */
	public void setBPI(org.objectweb.orchestra.data.BPIEntityLocal pBpi) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The related entity's local reference is passed as a plain argument.
		__inv.arguments = new Object[] { pBpi };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// This wrapper only forwards the reference; it does not touch the other entity
			// directly.
			__bean.setBPI(pBpi);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setPortType(java.lang.String)
	 */
	public void setPortType(java.lang.String pPorttype) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The port type string is forwarded exactly as received.
		__inv.arguments = new Object[] { pPorttype };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			__bean.setPortType(pPorttype);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setOperation(java.lang.String)
	 */
	public void setOperation(java.lang.String pOperation) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// Operation string argument, placed as received.
		__inv.arguments = new Object[] { pOperation };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			__bean.setOperation(pOperation);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setPartner(java.lang.String)
	 */
	public void setPartner(java.lang.String pPartner) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The partner string goes into the array for the security check.
		__inv.arguments = new Object[] { pPartner };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			__bean.setPartner(pPartner);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setRefPartner(java.lang.String)
	 */
	public void setRefPartner(java.lang.String pRefPartner) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The refPartner argument follows the same single-element array pattern as the other
		// string setters.
		__inv.arguments = new Object[] { pRefPartner };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			__bean.setRefPartner(pRefPartner);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getFault()
	 */
	public boolean getFault() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Read path for the boolean flag.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// A primitive boolean result, so there is no null case to handle.
			boolean res = __bean.getFault();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setFault(boolean)
	 */
	public void setFault(boolean fault) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// Boolean.valueOf returns the shared Boolean.TRUE or Boolean.FALSE instance rather than
		// allocating, unlike the new Long and new Integer used by setDate and setStatementNb.
		__inv.arguments =
			new Object[] { Boolean.valueOf(fault) }
		;
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// The primitive flag is forwarded, not the Boolean stored in __inv.
			__bean.setFault(fault);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setFaultName(java.lang.String)
	 */
	public void setFaultName(java.lang.String pFaultname) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The fault name is placed as the single argument.
		__inv.arguments = new Object[] { pFaultname };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			__bean.setFaultName(pFaultname);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#getFaultMessage()
	 */
	public java.lang.String getFaultMessage() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Getter path for the fault message.
		ri = preInvoke(3);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			// Returned unchanged from the bean.
			java.lang.String res = __bean.getFaultMessage();
			return res;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#setFaultMessage(java.lang.String)
	 */
	public void setFaultMessage(java.lang.String pFaultmessage) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		// The fault message is forwarded as received; nothing here checks it for null.
		__inv.arguments = new Object[] { pFaultmessage };
		JOnASMessageBean_1237810467Bean __bean = null;
		try {
			JEntityContext ic = bs.getICtx(ri.currTx, true);
			__bean = (JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv);
			ri.bmcalled = true;
			__bean.setFaultMessage(pFaultmessage);
			return;
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
	}

	/**
	 * @see org.objectweb.orchestra.data.MessageLocal#remove()
	 */
	public void remove() throws javax.ejb.RemoveException {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// remove passes 2 to preInvoke, like the setters.
		ri = preInvoke(2);
		__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
		__inv.methodPermissionSignature = "";
		__inv.arguments = new Object[] {

		};
		// Unlike the business methods, security is checked before any context lookup, inside its
		// own try.
		try {
			checkSecurity(__inv);
		} catch (RuntimeException e) {
			// This try has no finally, so postInvoke must be called by hand before rethrowing. On
			// this path the RuntimeException propagates unwrapped, and ri.sysExc is not set.
			postInvoke(ri);
			throw e;
		}
		try {
			// Passes false here, where the business methods pass true. No bean instance is fetched
			// or cast on this path.
			JEntityContext ic = bs.getICtx(ri.currTx, false);
			// The flag is set before setRemoved, keeping the same flag-then-action order as the
			// other methods.
			ri.bmcalled = true;
			// Removal is delegated to the instance context; no bean method is invoked directly
			// from here.
			ic.setRemoved();
			// Tells to the container this bean is removed
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			// Closes the request on the second try's paths. The manual postInvoke above covers
			// only a rejected security check, so each path through remove calls it once.
			postInvoke(ri);
		}
	}

	/**
	 * Get the primary key as an Object
	 */
	public Object getPrimaryKey() {
		// Converts the internal key to the bean's primary key form. super.getPrimaryKey() is cast
		// to a JORM PName and encoded by the local home, which is cast to Coder.
		try {
			return ((Coder) this.getEJBLocalHome()).encode(
				(org.objectweb.jorm.naming.api.PName) super.getPrimaryKey());
		} catch (Exception e) {
			// Any failure, including a ClassCastException from either cast, is logged at ERROR
			// through TraceEjb.interp before being rethrown.
			TraceEjb.interp.log(
				BasicLevel.ERROR,
				"Impossible to translate the PName in Primary key",
				e);
			// Wrapped with the original as the cause. No preInvoke or postInvoke surrounds this
			// method, so no request context is involved.
			throw new EJBException(
				"Impossible to translate the PName in Primary key",
				e);
		}
	}

	/* (non-Javadoc)
	 * @see org.objectweb.jonas_ejb.container.jorm.PObject#getPName()
	 */
	public org.objectweb.jorm.naming.api.PName getPName() {
		// Returns the raw PName without Coder encoding, so the result differs from getPrimaryKey.
		// A key that is not a PName makes this cast throw, and nothing here catches it.
		return (org.objectweb.jorm.naming.api.PName) super.getPrimaryKey();
	}

	/**
	 * @see JOnASMessageBeanCoherenceHelper#jonasGetBPI()
	 */
	public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI() {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// res is declared outside the try so it can be returned after the finally block has run
		// postInvoke.
		JOnASBPIEntityBeanCoherenceHelper res = null;
		// The helper methods pass 3 to preInvoke.
		ri = preInvoke(3);
		try {
			// The lookup passes false, as remove does, and sits inside the try so that a failure
			// is recorded in ri.sysExc.
			JEntityContext ic = bs.getICtx(ri.currTx, false);
			// The invocation is built after the lookup, and only its bean field is filled in
			// before the security check.
			__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
			JOnASMessageBean_1237810467Bean __bean =
				(JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv); // Security Checking
			ri.bmcalled = true;
			// Delegates to the bean's own jonasGetBPI and captures the helper reference it
			// returns.
			res = __bean.jonasGetBPI();
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(ri);
		}
		// Reached only when no exception was thrown. By then the value is captured and postInvoke
		// has already run.
		return res;

	}

	/**
	 * @see JOnASMessageBeanCoherenceHelper#jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper)
	 */
	public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper bpi) {
		org.objectweb.jonas_ejb.lib.EJBInvocation __inv = null;
		org.objectweb.jonas_ejb.container.RequestCtx ri = null;
		// Even though this method writes, it passes 3 to preInvoke, whereas the MessageLocal
		// setters pass 2.
		ri = preInvoke(3);
		try {
			// Same false lookup as jonasGetBPI, performed inside the try.
			JEntityContext ic = bs.getICtx(ri.currTx, false);
			__inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
			JOnASMessageBean_1237810467Bean __bean =
				(JOnASMessageBean_1237810467Bean) ic.getInstance();
			__inv.bean = __bean;
			checkSecurity(__inv); // Security Checking
			ri.bmcalled = true;
			// Forwards the helper object to the bean without returning anything. Failures follow
			// the same record-and-wrap path as elsewhere.
			__bean.jonasSetBPI(bpi);
		} catch (EJBException e) {
			ri.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			ri.sysExc = e;
			throw new EJBException(
				"RuntimeException thrown by an enterprise Bean",
				e);
		} catch (Error e) {
			ri.sysExc = e;
			throw new EJBException(
				"Error thrown by an enterprise Bean" + e);
		} catch (java.rmi.RemoteException e) {
			ri.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			// Closes the request whether the delegation returned or threw.
			postInvoke(ri);
		}

	}

}
