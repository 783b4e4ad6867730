/*
 * Exposes a container-managed BpelUser entity to remote clients: each getter and setter forwards
 * one call to the bean instance, and remove marks the entity context as removed instead of calling
 * the bean. Getters and setters follow one order: build an EJBInvocation, call preInvoke for a
 * RequestCtx, fetch the JEntityContext for the request's transaction, run checkSecurity, set
 * bmcalled, invoke the accessor, and end with postInvoke in a finally block. Failures are stored
 * in ctx.sysExc and reported as java.rmi exceptions, which then pass through RmiUtility before
 * leaving. getPrimaryKey and getPName expose the JORM name of the entity, encoded by the home's
 * Coder or raw.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.admin.BpelUser;
import org.objectweb.orchestra.admin.BpelUserCMP;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Remote proxy for the BpelUser entity. Each business method wraps one call on the pooled bean
 * instance between preInvoke and postInvoke, runs checkSecurity first, and turns bean failures
 * into java.rmi exceptions for remote callers, as the other remote proxies do. The instance is
 * reached through BpelUserCMP, which declares the bean's accessors.
 */
public class JOnASBpelUser278898715Remote extends JEntityRemote implements PObject, BpelUser {

    /**
     * The factory goes to JEntityRemote unchanged; this class declares no fields, so all state
     * used below, such as bs, is inherited.
     */
    public JOnASBpelUser278898715Remote(JEntityFactory pEJBFactory)
            throws java.rmi.RemoteException {
        super(pEJBFactory);
    }

    /**
     * This method allows to get a Handle on the actual EJBObject.
     * @return	The handle
     */
    public javax.ejb.Handle getHandle() {
        // A new JHandleIIOP wrapping this proxy is built on each call; nothing is cached.
        return new JHandleIIOP(this);
    }

    /**
     * This is the java proxy for the business method :
     * java.util.Collection getBpelAuthRoles().
     */
    public java.util.Collection getBpelAuthRoles()
            throws java.rmi.RemoteException {
        // The outer try exists only to route any RemoteException raised anywhere in the block,
        // including the ones created by the inner catch clauses, through RmiUtility before it
        // leaves the method.
        try {
            java.util.Collection result = null;

            // pCtx carries what checkSecurity receives: the signature, the arguments and, once
            // fetched, the bean; getters take no parameters, so arguments is an empty array.
            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // preInvoke must come first: it yields the RequestCtx whose currTx selects the entity
            // context and which postInvoke receives at the end. It sits outside the inner try, so
            // if it throws there is no ctx and postInvoke is not called.
            RequestCtx ctx = preInvoke(3);

            try {
                // Looks up the entity context for this request's transaction; every method here
                // passes true as the second argument.
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                // The instance is cast to BpelUserCMP to reach its accessors; a failed cast is a
                // RuntimeException and is reported through the RuntimeException clause below.
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                // The bean is stored in pCtx before checkSecurity so the check receives the target
                // instance; the check comes before the business call, so a refused caller never
                // reaches the bean.
                checkSecurity(pCtx);
                // bmcalled turns true only after the check passes, so when postInvoke runs, ctx
                // records whether control got past lookup and security.
                ctx.bmcalled = true;
                result = bean.getBpelAuthRoles();
            } catch (javax.ejb.AccessLocalException ex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean",ex);
            } catch (java.lang.RuntimeException ex) {
                // The failure is stored in ctx.sysExc before wrapping, so postInvoke, which runs
                // after this assignment, receives it; the wrapper keeps the original as its cause.
                ctx.sysExc = ex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",ex);
            } catch (java.lang.Error err) {
                // Errors are wrapped the same way, so a remote client receives a RemoteException
                // rather than the Error itself.
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean",err);
            } catch (java.rmi.RemoteException e) {
                // A RemoteException from the bean keeps its type; the exceptions created by the
                // clauses above are thrown from catch blocks and so never reach this clause.
                ctx.sysExc = e;
                throw e;
            } finally {
                // postInvoke runs on success and after every caught failure, and only after sysExc
                // has been set.
                postInvoke(ctx);
            }
            // The value is returned only after postInvoke has completed; a null from the bean is
            // returned as is.
            return result;
        } catch (java.rmi.RemoteException e) {
            // Every RemoteException, AccessException included, is passed to
            // RmiUtility.rethrowRmiException; if that returns normally, the original is thrown
            // unchanged.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the java proxy for the business method :
     * java.sql.Date getCreationDate().
     */
    public java.sql.Date getCreationDate()
            throws java.rmi.RemoteException {
        // getCreationDate repeats the sequence of getBpelAuthRoles with only the result type and
        // the accessor changed, so a change to the invocation steps has to be made in every method
        // of this class.
        try {
            java.sql.Date result = null;

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // All seven getters pass 3 to preInvoke; the setters and remove pass 2.
            RequestCtx ctx = preInvoke(3);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                result = bean.getCreationDate();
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
            return result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the java proxy for the business method :
     * java.lang.String getEmail().
     */
    public java.lang.String getEmail()
            throws java.rmi.RemoteException {
        try {
            java.lang.String result = null;

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            RequestCtx ctx = preInvoke(3);

            try {
                // getICtx runs before checkSecurity, so the entity context is looked up even for a
                // caller who is then refused.
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                result = bean.getEmail();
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
            return result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the java proxy for the business method :
     * java.lang.Integer getId().
     */
    public java.lang.Integer getId()
            throws java.rmi.RemoteException {
        try {
            java.lang.Integer result = null;

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // The key accessor goes through the same path and the same security check as the other
            // getters; nothing here treats it differently.
            RequestCtx ctx = preInvoke(3);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                result = bean.getId();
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
            return result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the java proxy for the business method :
     * java.sql.Date getModificationDate().
     */
    public java.sql.Date getModificationDate()
            throws java.rmi.RemoteException {
        try {
            java.sql.Date result = null;

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            RequestCtx ctx = preInvoke(3);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // No method of this proxy changes the modification date except
                // setModificationDate; reading it has no side effect here.
                result = bean.getModificationDate();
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
            return result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the java proxy for the business method :
     * java.lang.String getName().
     */
    public java.lang.String getName()
            throws java.rmi.RemoteException {
        try {
            java.lang.String result = null;

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            RequestCtx ctx = preInvoke(3);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                result = bean.getName();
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
                // Anything postInvoke throws leaves through this finally block and replaces an
                // exception already in flight from the clauses above.
                postInvoke(ctx);
            }
            return result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the java proxy for the business method :
     * java.lang.String getPassword().
     */
    public java.lang.String getPassword()
            throws java.rmi.RemoteException {
        try {
            java.lang.String result = null;

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            RequestCtx ctx = preInvoke(3);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The value returned by the bean's getPassword is passed to the remote caller
                // unchanged by this proxy.
                result = bean.getPassword();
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
            return result;
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the java proxy for the business method :
     * void setBpelAuthRoles(java.util.Collection).
     */
    public void setBpelAuthRoles(java.util.Collection p0)
            throws java.rmi.RemoteException {
        // Setters follow the getters' sequence but return nothing and carry their single parameter
        // in pCtx.arguments.
        try {

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            // The one-element array holds p0 itself, so checkSecurity receives the new value along
            // with the bean.
            pCtx.arguments = new Object[]{p0};

            RequestCtx ctx = preInvoke(2);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // p0 is forwarded without any null or content check in this class.
                bean.setBpelAuthRoles(p0);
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
     * void setCreationDate(java.sql.Date).
     */
    public void setCreationDate(java.sql.Date p0)
            throws java.rmi.RemoteException {
        try {

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            RequestCtx ctx = preInvoke(2);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // This proxy puts no restriction on changing the creation date after the entity
                // exists; the call is forwarded like any other setter.
                bean.setCreationDate(p0);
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
     * void setEmail(java.lang.String).
     */
    public void setEmail(java.lang.String p0)
            throws java.rmi.RemoteException {
        try {

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            RequestCtx ctx = preInvoke(2);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // Any string, null included, is forwarded; no format check on the email is done
                // here.
                bean.setEmail(p0);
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
     * void setModificationDate(java.sql.Date).
     */
    public void setModificationDate(java.sql.Date p0)
            throws java.rmi.RemoteException {
        try {

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            RequestCtx ctx = preInvoke(2);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The new modification date is the caller's value; this proxy does not supply the
                // current time itself.
                bean.setModificationDate(p0);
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
     * void setName(java.lang.String).
     */
    public void setName(java.lang.String p0)
            throws java.rmi.RemoteException {
        try {

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            RequestCtx ctx = preInvoke(2);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                bean.setName(p0);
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
                // As in the getters, a RuntimeException or Error from the bean is already in
                // ctx.sysExc when postInvoke runs.
                postInvoke(ctx);
            }
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This is the java proxy for the business method :
     * void setPassword(java.lang.String).
     */
    public void setPassword(java.lang.String p0)
            throws java.rmi.RemoteException {
        try {

            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[]{p0};

            RequestCtx ctx = preInvoke(2);

            try {
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                BpelUserCMP bean = (BpelUserCMP) bctx.getInstance();
                pCtx.bean = bean;
                checkSecurity(pCtx);
                ctx.bmcalled = true;
                // The password is forwarded exactly as given; this class neither transforms nor
                // checks it.
                bean.setPassword(p0);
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
     * remove runs checkSecurity before fetching the context and never sets pCtx.bean, so the check
     * receives no bean instance; removal is done by marking the entity context with setRemoved,
     * not by a call on the bean.
     */
    public void remove()
            throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            EJBInvocation pCtx = new EJBInvocation();
            pCtx.methodPermissionSignature = "";
            pCtx.arguments = new Object[0];

            // Uses the same preInvoke argument as the setters.
            RequestCtx ctx = preInvoke(2);

            try {
                // checkSecurity has its own try because it runs outside the finally block below,
                // so each of its catch clauses must call postInvoke itself to close the request.
                checkSecurity(pCtx);
            } catch (javax.ejb.AccessLocalException e) {
                postInvoke(ctx);
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                // Other runtime failures of the check are rethrown unwrapped; not being
                // RemoteExceptions, they also bypass the outer catch and RmiUtility, and
                // ctx.sysExc stays unset.
                postInvoke(ctx);
                throw e;
            }

            try {
                // The context is fetched only after the check passed; bmcalled is set before
                // setRemoved, so it is true even if setRemoved throws.
                JEntityContext bctx = bs.getICtx(ctx.currTx, true);
                ctx.bmcalled = true;
                bctx.setRemoved();
            } catch (javax.ejb.AccessLocalException ex) {
                // This clause and those below match the business methods, so failures of
                // setRemoved reach the caller in the same forms.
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
            // As in every method, the RemoteException goes through RmiUtility and is rethrown if
            // that call returns.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * This overwrite the original getPrimaryKey method
     * It transforms the PName in a serializable instance, with the Coder
     * of the home.
     */
    public Object getPrimaryKey() {
        try {
            // super.getPrimaryKey holds a PName; the home is cast to Coder, which encodes it into
            // the key object given to callers. Any failure, a failed cast included, falls to the
            // catch below.
            return ((org.objectweb.jonas_ejb.container.jorm.Coder) this.getEJBHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception ex) {
            // The failure is logged at ERROR through TraceEjb.interp, then wrapped in the
            // unchecked EJBException, so the method needs no throws clause.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", ex);
            throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", ex);
        }
    }

    /**
     * This method returns the PName of the bean.
     */
    public PName getPName() {
        // Returns the same PName that getPrimaryKey encodes, without the home's Coder and without
        // a catch, so a failed cast surfaces directly as ClassCastException.
        return (PName) super.getPrimaryKey();
    }
}
