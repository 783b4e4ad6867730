/*
 * Forwards remote calls on a persistent business-process entity to the bean instance the container
 * binds to the caller's transaction. The remote getters and setters share one bracket: build an
 * EJBInvocation carrying a permission signature and the arguments, open a RequestCtx with
 * preInvoke, fetch the instance from bs for ctx.currTx, run checkSecurity, call the same-named
 * bean method, and close with postInvoke in a finally. Failures are recorded in ctx.sysExc,
 * wrapped as RemoteException or AccessException, and passed through RmiUtility before reaching the
 * caller. The jonas-prefixed methods keep the preInvoke, lookup and postInvoke steps but skip the
 * security step and report failures as unchecked EJBException. getPrimaryKey and getPName read the
 * same stored PName, and only the first encodes it through the home's Coder.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.rmi.AccessException;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.ConfigurationRepository;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.data.BPIEntity;
import org.objectweb.orchestra.data.BpelProcessLocal;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Stands between remote clients and the bean class JOnASBPIEntityBean_745919541Bean, implementing
 * BPIEntity, PObject and JOnASBPIEntityBeanCoherenceHelper. preInvoke, postInvoke, checkSecurity,
 * getEJBHome and bs are used without being declared here, so they come from JEntityRemote. The
 * class declares no fields of its own. All per-call state lives in the local RequestCtx and
 * EJBInvocation of each method, so two calls on one object share nothing held by this class.
 */
public class JOnASBPIEntityBean_745919541Remote extends JEntityRemote implements PObject, BPIEntity, JOnASBPIEntityBeanCoherenceHelper {
  /**
   * The factory goes straight to JEntityRemote and nothing else is set up here. A RemoteException
   * from the superclass constructor propagates unchanged.
   */
  public JOnASBPIEntityBean_745919541Remote(JEntityFactory f) throws RemoteException {
    super(f);
  }

  /**
   * Builds a fresh handle on every call rather than caching one. The handle class is chosen from
   * the protocol of the current Carol configuration at call time, not at construction, so handles
   * taken under different configurations can differ in type.
   */
  public Handle getHandle()
  {
    // The match is exact and case-sensitive. A protocol named "iiop" yields a JHandleIIOP, while
    // any other name, including "IIOP", falls to the generated handle class.
    if (ConfigurationRepository.getCurrentConfiguration().getProtocol().getName().equals("iiop"))
      return (new JHandleIIOP(this));
    else
      return (new JOnASBPIEntityBean_745919541Handle(this));
  }

  /**
   * Template for every remote getter that follows. The call is checked against the
   * "getState,Remote," permission, runs inside a preInvoke/postInvoke bracket, and returns
   * whatever the bean instance returns, with no caching in this class.
   */
  public String getState()
    throws RemoteException {
    // Declared before both try blocks and left null until preInvoke returns, so the catch and
    // finally clauses can reach the context once it exists.
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        // The signature is the method name, then the interface kind Remote, then the
        // comma-separated parameter types. A method with no parameters, as here, ends in a bare
        // trailing comma.
        ejbi.methodPermissionSignature = "getState,Remote,";
        // An empty array rather than null, so the invocation carries a zero-length argument list
        // for this no-argument call.
        ejbi.arguments = new Object[0];
        String res = null;
        // preInvoke sits outside the inner try. If it throws RemoteException, no postInvoke runs
        // for this call and the exception goes straight to the outer catch. The getters pass 3
        // here and the setters pass 2.
        ctx = preInvoke(3);
        try {
          // The instance is looked up for the transaction recorded in the context. This happens
          // before checkSecurity, so a lookup failure is recorded as a system exception before any
          // permission check has been made.
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          // The target instance is attached to the invocation before checkSecurity, so the check
          // receives both the signature and the bean it applies to.
          ejbi.bean = bean;
          checkSecurity(ejbi);
          // Set only once the instance was obtained and security passed. A failure in getICtx or
          // checkSecurity therefore leaves the flag unset by this method when postInvoke runs.
          ctx.bmcalled = true;
          res = (String) bean.getState();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          // The failure is recorded in ctx.sysExc before throwing because the finally runs after
          // this clause. That way postInvoke receives the exception through the context.
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          // Runs on success and on every failure after preInvoke returned. If postInvoke itself
          // throws, that exception replaces the result or any exception already in flight.
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        // Reached only if rethrowRmiException returns normally, in which case the same exception
        // goes on to the caller. It also lets the compiler see that the method cannot fall off its
        // end without a return.
        throw aex;
      }
  }

  /**
   * Same bracket as getState. Only the permission signature and the bean method called differ.
   */
  public String getTargetNamespace()
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        // For permission checks, this call is told apart from setTargetNamespace only by the name
        // and the parameter part of this string.
        ejbi.methodPermissionSignature = "getTargetNamespace,Remote,";
        ejbi.arguments = new Object[0];
        String res = null;
        ctx = preInvoke(3);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          // A null from the bean is returned as null, because nothing here substitutes a default.
          res = (String) bean.getTargetNamespace();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * First remote setter, and the others share its shape. One argument is stored in the invocation,
   * preInvoke gets 2 instead of 3, no value is returned, and the change is made directly on the
   * bean instance of the current transaction.
   */
  public void setTargetNamespace(java.lang.String p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        // Parameter types are written fully qualified after the second comma, one per parameter,
        // so this signature reads "setTargetNamespace,Remote,java.lang.String".
        ejbi.methodPermissionSignature = "setTargetNamespace,Remote,java.lang.String";
        // Sized to the parameter count and filled before preInvoke. The argument, null included,
        // is therefore already part of the invocation when checkSecurity runs.
        ejbi.arguments = new Object[1];
        ejbi.arguments[0] = p1;
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          // No validation happens here. p1 reaches the bean exactly as the remote caller sent it.
          bean.setTargetNamespace(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Reads the process name through the same checked bracket as getState. A caller refused by
   * checkSecurity gets an AccessException and never the value, because the bean call comes after
   * the check.
   */
  public String getProcessName()
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "getProcessName,Remote,";
        ejbi.arguments = new Object[0];
        String res = null;
        ctx = preInvoke(3);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          res = (String) bean.getProcessName();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Returns the Collection the bean hands back. This method neither copies nor wraps it.
   */
  public java.util.Collection getVariables()
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "getVariables,Remote,";
        ejbi.arguments = new Object[0];
        java.util.Collection res = null;
        ctx = preInvoke(3);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          // The cast only checks the type. A bean value of another type would fail here as a
          // ClassCastException and reach the caller as a RemoteException through the
          // RuntimeException clause.
          res = (java.util.Collection) bean.getVariables();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Gives remote callers the partner-link collection through bean.getPartnerLinks.
   * jonasGetPartnerLinks further down calls a differently named bean method without checkSecurity
   * and with false passed to getICtx.
   */
  public java.util.Collection getPartnerLinks()
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "getPartnerLinks,Remote,";
        ejbi.arguments = new Object[0];
        java.util.Collection res = null;
        ctx = preInvoke(3);
        try {
          // true is passed to getICtx here, as in every remote method of this class, while the
          // jonas-prefixed methods pass false.
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          res = (java.util.Collection) bean.getPartnerLinks();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Returns the message collection. On any failure after preInvoke, postInvoke has already run by
   * the time the caller sees the exception, because the inner finally completes before the outer
   * catch.
   */
  public java.util.Collection getMessages()
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "getMessages,Remote,";
        ejbi.arguments = new Object[0];
        java.util.Collection res = null;
        ctx = preInvoke(3);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          res = (java.util.Collection) bean.getMessages();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Returns the related process as BpelProcessLocal, the type the bean method gives back. The
   * value is passed through without conversion.
   */
  public BpelProcessLocal getProcess()
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "getProcess,Remote,";
        ejbi.arguments = new Object[0];
        // Starts as null and is set only by the bean call, so a null result means the bean itself
        // returned null.
        BpelProcessLocal res = null;
        ctx = preInvoke(3);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          res = (BpelProcessLocal) bean.getProcess();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Returns the bean's BPU collection under the "getBPUs,Remote," permission. setBPUs below
   * replaces it through the same bracket with preInvoke(2).
   */
  public java.util.Collection getBPUs()
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "getBPUs,Remote,";
        ejbi.arguments = new Object[0];
        java.util.Collection res = null;
        ctx = preInvoke(3);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          res = (java.util.Collection) bean.getBPUs();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Returns the Date reference the bean gives back. This method makes no copy of it.
   */
  public java.util.Date getCreationDate()
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "getCreationDate,Remote,";
        ejbi.arguments = new Object[0];
        java.util.Date res = null;
        ctx = preInvoke(3);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          res = (java.util.Date) bean.getCreationDate();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Returns the Integer identifier from the bean. A null Integer is passed back as null without
   * unboxing, so it cannot cause a NullPointerException in this method.
   */
  public java.lang.Integer getId()
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "getId,Remote,";
        ejbi.arguments = new Object[0];
        java.lang.Integer res = null;
        ctx = preInvoke(3);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          res = (java.lang.Integer) bean.getId();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Example of the signature format for a one-argument method: the name setId, the kind Remote and
   * the parameter type java.lang.Integer give "setId,Remote,java.lang.Integer".
   */
  public void setId(java.lang.Integer p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "setId,Remote,java.lang.Integer";
        ejbi.arguments = new Object[1];
        ejbi.arguments[0] = p1;
        // As with every setter, preInvoke receives 2. If it throws, ctx stays null and the inner
        // finally is never entered for that failure.
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          // A null p1 is forwarded unchanged, and whether it is accepted is left to the bean.
          bean.setId(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Sets the state string through the setter bracket. Its permission signature ends in
   * java.lang.String, which makes it differ from that of getState by more than the name.
   */
  public void setState(java.lang.String p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "setState,Remote,java.lang.String";
        ejbi.arguments = new Object[1];
        // Storing p1 in the invocation before checkSecurity lets the permission check see the
        // intended new state.
        ejbi.arguments[0] = p1;
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          bean.setState(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Replaces the process name. An AccessLocalException from checkSecurity stops the call before
   * bmcalled is set or setProcessName is called on the bean.
   */
  public void setProcessName(java.lang.String p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "setProcessName,Remote,java.lang.String";
        ejbi.arguments = new Object[1];
        ejbi.arguments[0] = p1;
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          bean.setProcessName(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Forwards the Date argument to the bean without copying or checking it here.
   */
  public void setCreationDate(java.util.Date p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "setCreationDate,Remote,java.util.Date";
        ejbi.arguments = new Object[1];
        ejbi.arguments[0] = p1;
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          bean.setCreationDate(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Replaces the BPU collection through the checked remote path. jonasSetBPUs below reaches the
   * bean's jonasSetBPUs without checkSecurity and reports failures as EJBException instead.
   */
  public void setBPUs(java.util.Collection p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "setBPUs,Remote,java.util.Collection";
        ejbi.arguments = new Object[1];
        ejbi.arguments[0] = p1;
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          bean.setBPUs(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Replaces the variables collection. The same collection object is placed in ejbi.arguments and
   * passed to the bean, so checkSecurity sees the value the bean will receive.
   */
  public void setVariables(java.util.Collection p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "setVariables,Remote,java.util.Collection";
        ejbi.arguments = new Object[1];
        ejbi.arguments[0] = p1;
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          bean.setVariables(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Replaces the message collection. If the bean throws a RuntimeException, ctx.sysExc is set and
   * the caller receives a RemoteException wrapping it, after postInvoke has run.
   */
  public void setMessages(java.util.Collection p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "setMessages,Remote,java.util.Collection";
        ejbi.arguments = new Object[1];
        ejbi.arguments[0] = p1;
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          bean.setMessages(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Returns the scopes collection read by the bean's getScopes, under the "getScopes,Remote,"
   * permission.
   */
  public java.util.Collection getScopes()
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "getScopes,Remote,";
        ejbi.arguments = new Object[0];
        java.util.Collection res = null;
        ctx = preInvoke(3);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          res = (java.util.Collection) bean.getScopes();

          return res;
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Replaces the scopes collection. The argument array holds one element, p1, at index 0.
   */
  public void setScopes(java.util.Collection p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "setScopes,Remote,java.util.Collection";
        ejbi.arguments = new Object[1];
        ejbi.arguments[0] = p1;
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          bean.setScopes(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Sets the related process. The signature carries the parameter type in full as
   * org.objectweb.orchestra.data.BpelProcessLocal, not the short imported name.
   */
  public void setProcess(BpelProcessLocal p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "setProcess,Remote,org.objectweb.orchestra.data.BpelProcessLocal";
        ejbi.arguments = new Object[1];
        ejbi.arguments[0] = p1;
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          bean.setProcess(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Replaces the partner-link collection. A RemoteException from getICtx is recorded in
   * ctx.sysExc, rethrown unchanged, and then routed through RmiUtility.
   */
  public void setPartnerLinks(java.util.Collection p1)
    throws RemoteException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "setPartnerLinks,Remote,java.util.Collection";
        ejbi.arguments = new Object[1];
        ejbi.arguments[0] = p1;
        ctx = preInvoke(2);
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          JOnASBPIEntityBean_745919541Bean bean = (JOnASBPIEntityBean_745919541Bean) bctx.getInstance();
          ejbi.bean = bean;
          checkSecurity(ejbi);
          ctx.bmcalled = true;
          bean.setPartnerLinks(p1);
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Marks the entity removed in the current transaction instead of calling a bean method. Security
   * is checked first, with its own cleanup, and then the context obtained from bs is flagged
   * through setRemoved.
   */
  public void remove()
    throws RemoteException, RemoveException {
    RequestCtx ctx = null;
      try {
        EJBInvocation ejbi = null;
        ejbi = new EJBInvocation();
        ejbi.methodPermissionSignature = "remove,Remote,";
        // remove takes no parameters, so the signature is "remove,Remote,". ejbi.bean is never set
        // for this call, so checkSecurity sees no instance.
        ejbi.arguments = new Object[0];

        // Passes 2, as the setters do.
        ctx = preInvoke(2);
        try {
            // The check runs before any instance is fetched, so a refused caller never causes
            // getICtx to run.
            checkSecurity(ejbi);
        } catch (AccessLocalException e) {
            // This try has no finally, so postInvoke is called here by hand before throwing.
            // Without this call, a security refusal would get no postInvoke.
            postInvoke(ctx);
            throw new AccessException("Security Exception thrown by an enterprise Bean", e);
        } catch (RuntimeException e) {
            postInvoke(ctx);
            // Other runtime failures of the check are rethrown unwrapped and without setting
            // ctx.sysExc. The same kind of failure inside the second try is recorded and becomes a
            // RemoteException.
            throw e;
        }
        try {
          JEntityContext bctx = bs.getICtx(ctx.currTx, true);
          // bmcalled is set before setRemoved, so it stays set even if setRemoved throws.
          ctx.bmcalled = true;
          // Only the context is flagged, and this class invokes no method on the bean instance for
          // removal.
          bctx.setRemoved();
        } catch (AccessLocalException sex) {
          throw (new AccessException("Security Exception thrown by an enterprise Bean", sex));
        } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw (new RemoteException("RuntimeException thrown by an enterprise Bean", aex));
        } catch (Error ex) {
          ctx.sysExc = ex;
          throw (new RemoteException("Error thrown by an enterprise Bean", ex));
        } catch (RemoteException rex) {
          ctx.sysExc = rex;
          throw (rex);
        } finally {
          postInvoke(ctx);
        }
      } catch (RemoteException aex) {
        RmiUtility.rethrowRmiException(aex);
        throw aex;
      }
  }

  /**
   * Turns the PName the superclass stores as its primary key into another key form by passing it
   * to the home's Coder. getPName returns the raw PName without this step.
   */
  public Object getPrimaryKey() {
    try {
      // Both casts rely on the home implementing Coder and on the stored key being a PName. A
      // failed cast is caught below like any encoding failure.
      return (((Coder) getEJBHome()).encode((PName) super.getPrimaryKey()));
    } catch (Exception exc) {
      // Any Exception, checked or not, is logged at ERROR through TraceEjb.interp and rethrown as
      // an unchecked EJBException, so the method needs no throws clause.
      TraceEjb.interp.log(BasicLevel.ERROR,
          "Impossible to translate the PName in Primary key",
          exc);
      throw new EJBException("Impossible to translate the PName in Primary key", exc);
    }
  }

  /**
   * Returns the stored key as a PName with no encoding and no try block. A key of another type
   * surfaces to the caller directly as a ClassCastException.
   */
  public PName getPName() {
    return ((PName) super.getPrimaryKey());
  }

  /**
   * First of the coherence-helper methods. No EJBInvocation is built, checkSecurity is not called,
   * getICtx gets false instead of true, and failures leave as unchecked EJBException because these
   * methods declare no checked exceptions.
   */
  public Collection jonasGetBPUs() {
    RequestCtx ctx = null;
    // Stays null unless the bean call returns. It is returned only after postInvoke in the finally
    // has completed.
    java.util.Collection result = null;
      try {
        // Every helper method passes 3 to preInvoke, including the setters, adders and removers
        // below.
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      // ctx is still null here, so no postInvoke is attempted, and the RemoteException becomes the
      // cause of an EJBException.
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        // Lookup and cast are one expression, so a RemoteException from getICtx lands in the
        // RemoteException clause below with bmcalled not set.
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        result = ejb.jonasGetBPUs();
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          // Unlike the RuntimeException case, the Error is joined into the message text rather
          // than passed as the cause. The EJBException thrown here therefore carries no Throwable
          // cause.
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        // postInvoke can throw RemoteException. Because it runs in a finally, the EJBException
        // built from it replaces whatever the try or catch clauses were throwing or returning.
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      // Reached only when postInvoke succeeded. result is the bean's collection as returned.
      return result;
     }

  /**
   * Passes the collection to the bean's jonasSetBPUs with none of the remote path's permission
   * checking, and nothing here examines the value.
   */
  public void jonasSetBPUs(java.util.Collection p1) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasSetBPUs( p1);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      // The bare return changes nothing, since the method ends here anyway once the finally
      // completes.
      return ;
     }

  /**
   * Hands one JOnASBPUEntityBeanCoherenceHelper to the bean's jonasAddBPUs. The parameter type
   * limits the argument to objects implementing that interface.
   */
  public  void jonasAddBPUs (JOnASBPUEntityBeanCoherenceHelper value) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasAddBPUs(value);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
  }

  /**
   * Mirror of jonasAddBPUs that calls jonasRemoveBPUs on the bean with the same helper type. Like
   * it, this method returns nothing and has no security step.
   */
  public  void jonasRemoveBPUs(JOnASBPUEntityBeanCoherenceHelper value) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasRemoveBPUs(value);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
  }

  /**
   * Reads partner links through the bean's jonasGetPartnerLinks. An EJBException from the bean or
   * the container is recorded and rethrown as the same object, so callers can match on its exact
   * type.
   */
  public Collection jonasGetPartnerLinks() {
    RequestCtx ctx = null;
    java.util.Collection result = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        result = ejb.jonasGetPartnerLinks();
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      return result;
     }

  /**
   * Hands a whole collection to the bean's jonasSetPartnerLinks. setPartnerLinks reaches
   * bean.setPartnerLinks instead, so the two paths call different bean methods.
   */
  public void jonasSetPartnerLinks(java.util.Collection p1) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasSetPartnerLinks( p1);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      return ;
     }

  /**
   * Hands one JOnASPartnerLinkBeanCoherenceHelper to the bean. A failure in preInvoke is reported
   * before any instance is fetched.
   */
  public  void jonasAddPartnerLinks (JOnASPartnerLinkBeanCoherenceHelper value) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasAddPartnerLinks(value);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
  }

  /**
   * Counterpart of jonasAddPartnerLinks that calls jonasRemovePartnerLinks. If the bean throws an
   * Error, ctx.sysExc holds the Error while the caller gets an EJBException naming it only in the
   * message.
   */
  public  void jonasRemovePartnerLinks(JOnASPartnerLinkBeanCoherenceHelper value) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasRemovePartnerLinks(value);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
  }

  /**
   * Collection reader for scopes. If the bean returns null, result stays null and that null is
   * returned after postInvoke.
   */
  public Collection jonasGetScopes() {
    RequestCtx ctx = null;
    java.util.Collection result = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        result = ejb.jonasGetScopes();
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      return result;
     }

  /**
   * Forwards a scope collection to jonasSetScopes. When getICtx throws RemoteException, bmcalled
   * is left unset, sysExc records the exception, and an EJBException wraps it.
   */
  public void jonasSetScopes(java.util.Collection p1) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasSetScopes( p1);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      return ;
     }

  /**
   * Takes a JOnASScopeBeanCoherenceHelper and forwards it unchanged to jonasAddScopes on the
   * instance looked up with false.
   */
  public  void jonasAddScopes (JOnASScopeBeanCoherenceHelper value) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasAddScopes(value);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
  }

  /**
   * Calls jonasRemoveScopes. A RuntimeException that is not an EJBException is wrapped, while an
   * EJBException passes through as itself.
   */
  public  void jonasRemoveScopes(JOnASScopeBeanCoherenceHelper value) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasRemoveScopes(value);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
  }

  /**
   * Reads messages through jonasGetMessages. getMessages above calls a different bean method,
   * getMessages, through the checked remote path.
   */
  public Collection jonasGetMessages() {
    RequestCtx ctx = null;
    java.util.Collection result = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        result = ejb.jonasGetMessages();
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      return result;
     }

  /**
   * Forwards a message collection to jonasSetMessages. postInvoke runs even when the bean throws,
   * and a failure in postInvoke wins over the bean's exception.
   */
  public void jonasSetMessages(java.util.Collection p1) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasSetMessages( p1);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      return ;
     }

  /**
   * Hands one JOnASMessageBeanCoherenceHelper to jonasAddMessages on the bean, with no result
   * returned.
   */
  public  void jonasAddMessages (JOnASMessageBeanCoherenceHelper value) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasAddMessages(value);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
  }

  /**
   * Calls jonasRemoveMessages with the same helper type that jonasAddMessages takes.
   */
  public  void jonasRemoveMessages(JOnASMessageBeanCoherenceHelper value) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasRemoveMessages(value);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
  }

  /**
   * Single-valued reader that returns a JOnASBpelProcessBeanCoherenceHelper rather than a
   * collection, as given back by the bean's jonasGetProcess. getProcess above returns
   * BpelProcessLocal from bean.getProcess instead.
   */
  public JOnASBpelProcessBeanCoherenceHelper jonasGetProcess() {
    RequestCtx ctx = null;
    JOnASBpelProcessBeanCoherenceHelper result = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        result = ejb.jonasGetProcess();
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      return result;
     }

  /**
   * Sets the single related process by its helper. A null p1 is forwarded unchanged to the bean's
   * jonasSetProcess.
   */
  public void jonasSetProcess(JOnASBpelProcessBeanCoherenceHelper p1) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasSetProcess( p1);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      return ;
     }

  /**
   * Reads variables through jonasGetVariables. The result is held in a local and returned only
   * after the finally, so postInvoke always completes before the caller gets the collection.
   */
  public Collection jonasGetVariables() {
    RequestCtx ctx = null;
    java.util.Collection result = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        result = ejb.jonasGetVariables();
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      return result;
     }

  /**
   * Forwards a variable collection to jonasSetVariables. ctx is non-null when the finally runs,
   * because the preInvoke failure path throws before this try is entered.
   */
  public void jonasSetVariables(java.util.Collection p1) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasSetVariables( p1);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
      return ;
     }

  /**
   * Hands one JOnASVariableBeanCoherenceHelper to jonasAddVariables on the bean.
   */
  public  void jonasAddVariables (JOnASVariableBeanCoherenceHelper value) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasAddVariables(value);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
  }

  /**
   * Last helper method, calling jonasRemoveVariables. It keeps the same order of steps: preInvoke,
   * lookup with false, bmcalled, the bean call, then postInvoke in the finally.
   */
  public  void jonasRemoveVariables(JOnASVariableBeanCoherenceHelper value) {
    RequestCtx ctx = null;
      try {
        ctx =  preInvoke(3);
      } catch (RemoteException _e) {
      throw new EJBException("Remote Exception raised:", _e);
      }
      try {
        JOnASBPIEntityBean_745919541Bean ejb = (JOnASBPIEntityBean_745919541Bean) bs.getICtx(ctx.currTx, false).getInstance();
        ctx.bmcalled = true;
        ejb.jonasRemoveVariables(value);
      } catch (EJBException ejbex){
      ctx.sysExc = ejbex;
      throw ejbex;
      } catch (RuntimeException aex) {
          ctx.sysExc = aex;
          throw new EJBException("RuntimeException thrown by an enterprise Bean", aex);
      } catch (Error ex) {
          ctx.sysExc = ex;
          throw new EJBException("Error thrown by an enterprise Bean" + ex);
      } catch (RemoteException _e) {
    ctx.sysExc = _e;
    throw new EJBException("Remote Exception raised:", _e);
      } finally {
        try {
          postInvoke(ctx);
        } catch (RemoteException _e){
          throw new EJBException("Remote Exception raised:", _e);
        }
      }
  }

}
