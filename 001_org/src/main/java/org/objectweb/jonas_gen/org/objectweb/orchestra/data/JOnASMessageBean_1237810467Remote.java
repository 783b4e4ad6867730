/*
 * Remote proxy for one Message entity. Every business call made through it runs the same cycle:
 * preInvoke, then fetching the entity context for the request's current transaction from bs, then
 * a security check with an EJBInvocation that describes the call, then delegation to the concrete
 * bean instance, and finally postInvoke in a finally block. Failures are reshaped on the way out.
 * Security refusals become java.rmi.AccessException, other unchecked exceptions and Errors are
 * recorded in the RequestCtx and wrapped in RemoteException, and every RemoteException goes
 * through RmiUtility.rethrowRmiException before it leaves. The PObject side exposes the persistent
 * name and its encoded primary key, while the coherence-helper methods forward the BPI relation
 * helper to the bean with no security check and with EJBException as their only failure type.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.data.Message;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Inherits preInvoke, postInvoke, checkSecurity and the bs field from JEntityRemote, and every
 * proxy below relies on them. The class declares no fields of its own, so all per-call state lives
 * in the local RequestCtx and EJBInvocation objects created inside each method.
 */
public class JOnASMessageBean_1237810467Remote extends JEntityRemote implements PObject, Message, JOnASMessageBeanCoherenceHelper {

    /**
     * The factory is passed unchanged to the JEntityRemote constructor and this class initialises
     * nothing else. The declared RemoteException can therefore only come from that superclass
     * constructor.
     */
    public JOnASMessageBean_1237810467Remote(JEntityFactory pEJBFactory)
            throws java.rmi.RemoteException {
        super(pEJBFactory);
    }

    /** 
     * This method allows to get a Handle on the actual EJBObject.
     * @return	The handle
     */
    public javax.ejb.Handle getHandle() {
        // The protocol is read from Carol's current configuration on each call and is not cached,
        // so the choice follows whatever configuration is current when the handle is requested.
        // The comparison uses equals, so it is case-sensitive and only the exact name iiop selects
        // the IIOP handle.
        if (org.objectweb.carol.util.configuration.ConfigurationRepository.getCurrentConfiguration().getProtocol().getName().equals("iiop")) {
            // IIOP clients get the generic JHandleIIOP, which is built around this proxy.
            return new JHandleIIOP(this);
        } else {
            // Any other protocol name gets the handle class made for this bean, also built around
            // this proxy instance.
            return new JOnASMessageBean_1237810467Handle(this);
        }
    }

    /** 
     * This is the java proxy for the business method :
     * Object getValue().
     */
    public java.lang.Object getValue()

            throws java.rmi.RemoteException {
        // This outer guard covers the whole proxy. Any RemoteException that leaves the inner block
        // ends up in the catch at the bottom, whether preInvoke threw it, the bean raised it, or
        // one of the wrapping branches built it. That catch hands it to
        // RmiUtility.rethrowRmiException and rethrows it unchanged if that call returns.
        try {
            // Holds the value returned to the caller. It is filled only when the bean call
            // completes, and for this Object-typed method it is returned without any cast.
            Object result = null;

            EJBInvocation pCtx = null;
            // A fresh EJBInvocation is created on every call to carry the data that checkSecurity
            // inspects. It is never kept in a field, so concurrent calls on the same proxy do not
            // see each other's arguments or bean.
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // getValue takes no parameters, so the argument array is empty rather than null.
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            // preInvoke ran before this try. If it throws, no postInvoke runs for that call and
            // the exception goes straight to the outer catch. From here on every exit path passes
            // through the finally below, so each successful preInvoke is paired with exactly one
            // postInvoke.
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                // The context comes from bs for the request's current transaction, and the cast to
                // the bean class gives access to its business methods. If the context held an
                // instance of another class, the cast would throw ClassCastException, and the
                // RuntimeException branch would record and wrap it.
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                // The instance is attached to the invocation before checkSecurity runs, so the
                // check can see which bean the call targets as well as its arguments.
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                // The flag is set only after checkSecurity returns. A denied call leaves it
                // untouched, so the request context marks the bean method as reached only when it
                // is actually about to run.
                ctx.bmcalled = true;
                // The bean's return value is held as a plain Object, and for getValue it is passed
                // through as is, null included.
                res = bean.getValue(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                // AccessLocalException is a RuntimeException subtype, so this branch must stay
                // ahead of the RuntimeException branch or the code would not compile. It turns a
                // local security refusal into java.rmi.AccessException for remote clients and,
                // unlike the branches below, stores nothing in ctx.sysExc. The sibling
                // RemoteException branch does not catch the AccessException thrown here: it passes
                // through the finally and reaches the outer catch.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                // Any other unchecked exception, from getICtx, the cast, checkSecurity or the
                // bean, is stored in ctx.sysExc before being wrapped. That way postInvoke in the
                // finally runs with the failure already recorded on the request context.
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                // Errors are recorded and wrapped into a RemoteException too, so a remote caller
                // of this proxy receives a RemoteException carrying the Error as its cause, never
                // the bare Error.
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                // A RemoteException raised inside the block is recorded as well, but it is
                // rethrown unwrapped so the caller sees its original type.
                ctx.sysExc = e;
                throw e;
            } finally {
                // Runs after a normal return and after each branch above has built its exception.
                // This closes the preInvoke even when the call fails.
                postInvoke(ctx);
            }

            // Reached only when no exception escaped the inner block, so postInvoke has already
            // completed by the time the value is returned.
            return result;
        } catch (java.rmi.RemoteException e) {
            // Every RemoteException leaving this proxy goes through this utility first. The
            // following throw runs only if the utility returns instead of throwing itself, and it
            // rethrows the same object so the declared RemoteException contract holds.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * Class getType().
     */
    public java.lang.Class getType()

            throws java.rmi.RemoteException {
        // Runs the same guarded cycle as getValue. What is specific here is the Class result,
        // which travels through the Object variable and is cast on return.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            // The read proxies, this one included, pass 3 to preInvoke, while the setters and
            // remove pass 2. The value is forwarded unchanged and is interpreted only by the
            // inherited preInvoke.
            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getType with no argument, matching the empty argument
                // array shown to the security check.
                res = bean.getType(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // The cast back to Class only restores the static type. A null from the bean passes
            // the cast and reaches the caller as null.
            return (java.lang.Class) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /** 
     * This is the java proxy for the business method :
     * void setValue(Object).
     */
    public void setValue(java.lang.Object p0)

            throws java.rmi.RemoteException {
        // Void counterpart of getValue. The cycle is the same except that the parameter is
        // forwarded and nothing is returned.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // The single argument goes into the array as is, so checkSecurity sees exactly the
            // object the bean will receive. A null argument becomes a one-element array holding
            // null, not an empty array.
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            // res is never read in this method and ends up null on every path.
            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The bean's setter gets the same reference that was placed in pCtx.arguments;
                // this proxy makes no copy of the value.
                bean.setValue(
                        p0);

                // A void business method has nothing to hand back, so res is simply reset and no
                // result variable exists in this proxy.
                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                // Closes the preInvoke(2) above whether the bean's setter returned or threw, so a
                // failed write still leaves the request context closed by postInvoke.
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            // The wrapped RuntimeException or Error from the setter arrives here like any other
            // RemoteException and is passed to the utility before propagating.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * String getState().
     */
    public java.lang.String getState()

            throws java.rmi.RemoteException {
        // Read proxy for the state string. Its counterpart setState sits further down with the
        // field setters and goes through the same cycle with preInvoke(2).
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getState on the instance fetched for the current
                // transaction.
                res = bean.getState(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // A String cast of the bean's value. A null state is returned as null and never
            // replaced by a default.
            return (java.lang.String) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * long getDate().
     */
    public long getDate()

            throws java.rmi.RemoteException {
        try {
            // A primitive result starts at 0. The return is reached only after the bean call
            // completed, so a caller never receives this initial value in place of a real one.
            long result = 0;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The long returned by bean.getDate is autoboxed into a Long when it is stored in
                // the Object variable res.
                res = bean.getDate(
                        );

                // Unboxes the value again. For example, a bean value of 1700 becomes Long 1700 in
                // res and then 1700 here. If res held any other type, the resulting
                // ClassCastException would be recorded and wrapped by the RuntimeException branch,
                // and a null would fail the same way with a NullPointerException.
                result = ((Long)res).longValue(); // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // This return sits outside the inner try, so it runs only after postInvoke completed
            // without throwing.
            return result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * void setDate(long).
     */
    public void setDate(long p0)

            throws java.rmi.RemoteException {
        // Write proxy for the date. It follows the setter cycle and differs only in that its
        // parameter is primitive.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // The long parameter is boxed explicitly into a Long so it can sit in the Object
            // array. For example, setDate(5000) stores Long 5000 here for the security check.
            pCtx.arguments = new Object[]{new java.lang.Long(p0)};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The bean receives the primitive p0 directly, not the Long placed in the argument
                // array.
                bean.setDate(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * void setNamespace(String).
     */
    public void setNamespace(java.lang.String p0)

            throws java.rmi.RemoteException {
        // Write proxy for the namespace string. Its read side, getNamespace, follows right after.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // A null namespace is accepted and forwarded. This proxy does no validation of its
            // own, leaving any rule to checkSecurity and the bean.
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The setter runs on the instance from the context for ctx.currTx. Any
                // RuntimeException it throws is stored in ctx.sysExc before postInvoke runs.
                bean.setNamespace(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * String getNamespace().
     */
    public java.lang.String getNamespace()

            throws java.rmi.RemoteException {
        // Read proxy for the namespace. It has the same shape as getState and differs only in the
        // bean method called.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getNamespace.
                res = bean.getNamespace(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // The cast restores String; a null namespace passes through unchanged.
            return (java.lang.String) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * void setType(Class).
     */
    public void setType(java.lang.Class p0)

            throws java.rmi.RemoteException {
        // Write proxy for the message type, the counterpart of getType.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // The Class object itself is the argument; nothing turns it into a name before the
            // security check or the bean call.
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Forwards the same Class reference that checkSecurity saw in the argument array.
                bean.setType(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * String getTargetNamespace().
     */
    public java.lang.String getTargetNamespace()

            throws java.rmi.RemoteException {
        // Read proxy for the target namespace. It keeps the same order of steps: security check,
        // then flag, then bean call.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getTargetNamespace.
                res = bean.getTargetNamespace(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // The bean's value is cast to String on return, and null stays null.
            return (java.lang.String) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * void setTargetNamespace(String).
     */
    public void setTargetNamespace(java.lang.String p0)

            throws java.rmi.RemoteException {
        // Write proxy for the target namespace.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // One-element argument array holding the new target namespace, null included.
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Runs only after checkSecurity accepted the invocation carrying that same value.
                bean.setTargetNamespace(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                // Runs once per call after a successful preInvoke, whatever the setter did.
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * String getProcessName().
     */
    public java.lang.String getProcessName()

            throws java.rmi.RemoteException {
        // Read proxy for the process name. Its setter, setProcessName, is defined with the other
        // field setters below.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getProcessName.
                res = bean.getProcessName(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // String cast of the bean's value on return.
            return (java.lang.String) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * String getFaultName().
     */
    public java.lang.String getFaultName()

            throws java.rmi.RemoteException {
        // Read proxy for the fault name. Whether a fault is set at all is a separate boolean read
        // through getFault.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getFaultName with no argument.
                res = bean.getFaultName(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // The name is returned as is; a null passes the cast.
            return (java.lang.String) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * int getStatementNb().
     */
    public int getStatementNb()

            throws java.rmi.RemoteException {
        // Read proxy for an int field. Like getDate it converts the boxed bean result back to a
        // primitive.
        try {
            // Starts at 0. Since the method returns only on success, the caller never receives
            // this initial value in place of a real one.
            int result = 0;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The int from the bean is autoboxed into an Integer when it is stored in res.
                res = bean.getStatementNb(
                        );

                // Unboxes the value: a bean value of 7 becomes Integer 7 in res and then 7 here.
                // Any other type in res would raise a ClassCastException, which the
                // RuntimeException branch records and wraps.
                result = ((Integer)res).intValue(); // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // Returns the unboxed count after postInvoke has run.
            return result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * void setStatementNb(int).
     */
    public void setStatementNb(int p0)

            throws java.rmi.RemoteException {
        // Write proxy for the int field, paired with getStatementNb.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // The int is boxed explicitly into an Integer for the argument array. For example,
            // setStatementNb(3) puts Integer 3 there for checkSecurity.
            pCtx.arguments = new Object[]{new java.lang.Integer(p0)};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The bean receives the primitive p0 itself, not the boxed copy.
                bean.setStatementNb(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * String getPortType().
     */
    public java.lang.String getPortType()

            throws java.rmi.RemoteException {
        // Read proxy for the port type string.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getPortType.
                res = bean.getPortType(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // Cast back to String; a null port type is returned as null.
            return (java.lang.String) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * String getOperation().
     */
    public java.lang.String getOperation()

            throws java.rmi.RemoteException {
        // Read proxy for the operation string.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getOperation.
                res = bean.getOperation(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // The bean's value is cast to String on return.
            return (java.lang.String) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * String getPartner().
     */
    public java.lang.String getPartner()

            throws java.rmi.RemoteException {
        // Read proxy for the partner string. The separate refPartner field has its own getter and
        // setter.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getPartner.
                res = bean.getPartner(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // String cast on return; null passes through.
            return (java.lang.String) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * BPIEntityLocal getBPI().
     */
    public org.objectweb.orchestra.data.BPIEntityLocal getBPI()

            throws java.rmi.RemoteException {
        // Read proxy for the related BPI entity. It returns whatever reference the bean holds for
        // that relation.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getBPI with no argument.
                res = bean.getBPI(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // Returns the related entity typed as its local interface through this remote proxy.
            // The cast only restores the static type, and a bean value of null comes back as null.
            return (org.objectweb.orchestra.data.BPIEntityLocal) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /** 
     * This is the java proxy for the business method :
     * String getRefPartner().
     */
    public java.lang.String getRefPartner()

            throws java.rmi.RemoteException {
        // Read proxy for the refPartner string.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getRefPartner.
                res = bean.getRefPartner(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // String cast of the bean's value on return.
            return (java.lang.String) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /**
     * This is the Getter method on the field 'id'.
     */
    public java.lang.Integer getId()

            throws java.rmi.RemoteException {
        // Read proxy for the identifier field.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getId.
                res = bean.getId(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // The identifier is an Integer object, so unlike getStatementNb no unboxing happens
            // and a null id reaches the caller as null instead of failing.
            return (java.lang.Integer) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /**
     * This is the Setter method on the field 'id'.
     */
    public void setId(java.lang.Integer p0)

            throws java.rmi.RemoteException {
        // Write proxy for the identifier. It runs through the same security check and preInvoke(2)
        // as every other setter.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // The Integer goes into the argument array as given. No boxing is needed because the
            // parameter is already an object.
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The bean receives the same Integer reference, null included.
                bean.setId(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the setter method on the field 'state'
     */
    public void setState(java.lang.String p0)

            throws java.rmi.RemoteException {
        // Write proxy for the state string, paired with getState above.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Forwards the new state to the bean only after the security check accepted it.
                bean.setState(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                // Closes the preInvoke(2) of this call on success and on every failure branch.
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the setter method on the field 'processName'
     */
    public void setProcessName(java.lang.String p0)

            throws java.rmi.RemoteException {
        // Write proxy for the process name, paired with getProcessName.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Forwards the process name unchanged to the bean.
                bean.setProcessName(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the setter method on the field 'bPI'
     */
    public void setBPI(org.objectweb.orchestra.data.BPIEntityLocal p0)

            throws java.rmi.RemoteException {
        // Write proxy for the BPI relation, paired with getBPI.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // The related entity's local reference is the single argument, so checkSecurity sees
            // the target of the relation change.
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The bean receives the same local reference, and a null is forwarded as null.
                bean.setBPI(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the setter method on the field 'portType'
     */
    public void setPortType(java.lang.String p0)

            throws java.rmi.RemoteException {
        // Write proxy for the port type string.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Forwards the port type unchanged to the bean.
                bean.setPortType(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the setter method on the field 'operation'
     */
    public void setOperation(java.lang.String p0)

            throws java.rmi.RemoteException {
        // Write proxy for the operation string.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Forwards the operation unchanged to the bean.
                bean.setOperation(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the setter method on the field 'partner'
     */
    public void setPartner(java.lang.String p0)

            throws java.rmi.RemoteException {
        // Write proxy for the partner string.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Forwards the partner unchanged to the bean.
                bean.setPartner(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the setter method on the field 'refPartner'
     */
    public void setRefPartner(java.lang.String p0)

            throws java.rmi.RemoteException {
        // Write proxy for the refPartner string.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Forwards refPartner unchanged to the bean.
                bean.setRefPartner(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the Getter method on the field 'fault'.
     */
    public boolean getFault()

            throws java.rmi.RemoteException {
        // Read proxy for the boolean fault flag. Like the other primitive getters it converts the
        // boxed bean result.
        try {
            // Starts false, but it is returned only after the bean call completed, so this initial
            // value never stands in for a real one.
            boolean result = false;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The boolean from the bean is autoboxed into a Boolean when it is stored in res.
                res = bean.getFault(
                        );

                // Unboxes the value: Boolean.TRUE in res becomes true here. Any other type in res
                // would throw a ClassCastException, which is recorded and wrapped.
                result = ((Boolean)res).booleanValue(); // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // Returns the flag after postInvoke has run.
            return result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the setter method on the field 'fault'
     */
    public void setFault(boolean p0)

            throws java.rmi.RemoteException {
        // Write proxy for the fault flag, paired with getFault.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // The boolean is autoboxed by the array initializer, so setFault(true) stores
            // Boolean.TRUE for checkSecurity, where setDate and setStatementNb box explicitly.
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The bean receives the primitive p0, not the Boolean in the argument array.
                bean.setFault(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the setter method on the field 'faultName'
     */
    public void setFaultName(java.lang.String p0)

            throws java.rmi.RemoteException {
        // Write proxy for the fault name, paired with getFaultName.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Forwards the fault name unchanged to the bean.
                bean.setFaultName(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the Getter method on the field 'faultMessage'.
     */
    public java.lang.String getFaultMessage()

            throws java.rmi.RemoteException {
        // Read proxy for the fault message string.
        try {
            Object result = null;

            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(3);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Delegates to the bean's getFaultMessage.
                res = bean.getFaultMessage(
                        );

                result = res; // Object or natif type
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }

            // String cast of the bean's value; null passes through.
            return (java.lang.String) result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the setter method on the field 'faultMessage'
     */
    public void setFaultMessage(java.lang.String p0)

            throws java.rmi.RemoteException {
        // Write proxy for the fault message string.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // One-element argument array holding the new fault message, null included.
            pCtx.arguments = new Object[]{p0};

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            Object res = null;
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
                pCtx.bean = bean;
                // Check the security
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Forwards the message unchanged to the bean after the security check.
                bean.setFaultMessage(
                        p0);

                res = null;
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                // Closes the request context for this call on every path.
                postInvoke(ctx);
            }

        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    // Remove method

    /** 
     * This is the java proxy for the remove method.
     * It marks the instance context as removed.
     * @see javax.ejb.EJBObject
     */
    public void remove()
            throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // Unlike the business proxies, this one runs the security check before any entity context
        // is fetched, in its own try with no finally. Removal itself is only a flag set on the
        // context; no bean method is called.
        try {
            EJBInvocation pCtx = null;
            pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // remove takes no arguments, so the invocation carries an empty array, and no bean is
            // attached before the check.
            pCtx.arguments = new Object[0];

            // Get infos from the context
            RequestCtx ctx = preInvoke(2);

            // Check the security
            try {
                // Checked first, so a refused removal never fetches an entity context from bs.
                checkSecurity(pCtx);
            } catch (javax.ejb.AccessLocalException e) {
                // This try has no finally, so postInvoke is called explicitly before each rethrow.
                // Without it, a refused removal would leave the preInvoke(2) above unmatched.
                postInvoke(ctx);
                // The AccessException is a RemoteException, so it goes on to the outer catch and
                // through RmiUtility like the other proxies' security failures.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                // Other unchecked exceptions from the check are rethrown unwrapped and without
                // setting ctx.sysExc. Since they are not RemoteExceptions, they also bypass the
                // outer RmiUtility catch and reach the caller as they are.
                postInvoke(ctx);
                throw e;
            }

            // From here on the usual pattern resumes, and the finally below closes the request
            // context.
            try {

                // Take a context from the Pool or the Cache
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                // The flag is set even though no bean method follows; it marks that the removal
                // step itself was reached.
                ctx.bmcalled = true;
                // No bean instance is obtained or invoked here. Flagging the context is the only
                // change this method makes.
                bctx.setRemoved();

            } catch (javax.ejb.AccessLocalException ex) {
                // The security check has already passed at this point, so this branch runs only if
                // getICtx or setRemoved raises an AccessLocalException.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {

                // The only postInvoke on the paths past the security check, reached whether
                // setRemoved succeeded or any branch above threw.
                postInvoke(ctx);
            }
        } catch (java.rmi.RemoteException e) {
            // The RemoteException thrown from the inner branches, or from preInvoke, goes through
            // RmiUtility here before being rethrown.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    // PrimaryKey Methods 

    /**
     * This overwrite the original getPrimaryKey method
     * It transforms the PName in a serializable instance, with the Coder
     * of the home.
     */
    public Object getPrimaryKey() {
        // Unlike the business proxies, this method runs no preInvoke, security check or bean call;
        // it only converts the key the superclass holds.
        try {
            // super.getPrimaryKey() holds a PName, which the home, cast to Coder, encodes into a
            // serializable key. If the home is not a Coder, the stored key is not a PName, or
            // encoding fails, the exception lands in the catch below.
            return ((org.objectweb.jonas_ejb.container.jorm.Coder) this.getEJBHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception ex) {
            // Logged at ERROR before being rethrown, so the failure shows up in the EJB trace even
            // if the caller swallows the EJBException.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", ex);

            // EJBException is unchecked, which lets this method keep a signature with no throws
            // clause; the original exception is kept as the cause.
            throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", ex);
        }
    }

    /**
     * This method returns the PName of the bean.
     */
    public PName getPName() {
        // Returns the raw persistent name, not the encoded key from getPrimaryKey. No Coder is
        // involved, so the only possible failure is the cast if the stored key is not a PName.
        return (PName) super.getPrimaryKey();
    }

    /**
     * This is the implementation of jonasGetBPI, which gets the
     * coherence helper of the BPI relation.
     */
    public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI() {
        // Stays null until preInvoke succeeds. A failure there throws before the second try, so
        // ctx is always set by the time the finally below uses it.
        RequestCtx ctx = null;
        try {
            // Passes 3, like the read proxies. A RemoteException here becomes an EJBException
            // because this helper method declares no checked exceptions.
            ctx = preInvoke(3);
        } catch (java.rmi.RemoteException e) {
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        }

        // No EJBInvocation is built and checkSecurity is not called anywhere in this method.
        try {
            // Take a context from the Pool or the Cache
            JEntityContext bctx = bs.getICtx(ctx.currTx, false);
            // getICtx is called with false here, where every business proxy in this class passes
            // true.
            JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
            // The flag is set just before the bean call, as in the business proxies.
            ctx.bmcalled = true;
            // The bean's helper is returned from inside the try, and the finally still runs
            // postInvoke before the value reaches the caller.
            return bean.jonasGetBPI();
        } catch (javax.ejb.EJBException e) {
            // An EJBException, including AccessLocalException, is recorded and rethrown as is.
            // This branch must come before the RuntimeException branch because EJBException is
            // itself a RuntimeException.
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            // Other unchecked exceptions are recorded and wrapped, keeping the original as the
            // cause.
            ctx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (java.lang.Error err) {
            ctx.sysExc = err;
            // Errors are recorded and turned into an EJBException whose message has the Error's
            // string form appended; the Error is not passed as a cause.
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+err);
        } catch (java.rmi.RemoteException e) {
            // A RemoteException from getICtx or the bean is recorded and wrapped, because this
            // method may throw only unchecked exceptions.
            ctx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            try {
                // If postInvoke itself throws, the EJBException thrown from this finally replaces
                // both the normal return value and any exception already propagating from the
                // branches above.
                postInvoke(ctx);
            } catch (java.rmi.RemoteException e) {
                throw new javax.ejb.EJBException("Remote Exception raised:", e);
            }
        }
    }

    /**
     * This is the implementation of jonasSetBPI, which sets the
     * coherence helper of the BPI relation.
     */
    public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper value) {
        // Write side of jonasGetBPI. It uses the same preInvoke(3), the same getICtx call with
        // false, no security check, and the same contract where EJBException is the only failure
        // type.
        RequestCtx ctx = null;
        try {
            // Any RemoteException from preInvoke is turned into EJBException before the second try
            // is entered, so postInvoke is not called for a failed preInvoke.
            ctx = preInvoke(3);
        } catch (java.rmi.RemoteException e) {
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        }

        try {
            // Take a context from the Pool or the Cache
            JEntityContext bctx = bs.getICtx(ctx.currTx, false);
            // Fetches the instance bound to the current transaction, as jonasGetBPI does.
            JOnASMessageBean_1237810467Bean bean = (JOnASMessageBean_1237810467Bean) bctx.getInstance();
            ctx.bmcalled = true;
            // The helper is forwarded with no null check; how a null helper is handled is left to
            // the bean.
            bean.jonasSetBPI(value);
        } catch (javax.ejb.EJBException e) {
            // Bean-raised EJBExceptions keep their type for the caller after being recorded in
            // ctx.sysExc.
            ctx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean",e);
        } catch (java.lang.Error err) {
            ctx.sysExc = err;
            // Same treatment of Errors as in jonasGetBPI: recorded, then reported through an
            // EJBException message that includes the Error's string form.
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+err);
        } catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            try {
                // A RemoteException from postInvoke becomes an EJBException here and overrides any
                // exception already on its way out.
                postInvoke(ctx);
            } catch (java.rmi.RemoteException e) {
                throw new javax.ejb.EJBException("Remote Exception raised:", e);
            }
        }
    }
}
