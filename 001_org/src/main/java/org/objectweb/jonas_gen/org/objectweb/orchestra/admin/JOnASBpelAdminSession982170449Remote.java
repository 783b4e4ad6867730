/*
 * Exposes a BpelAdminSessionSession bean as a remote object. Each business method wraps exactly
 * one call to the bean method of the same name in the same call frame. First it builds an
 * EJBInvocation that names the method and holds its arguments, then calls preInvoke. It then gets
 * the instance context for the current transaction from the inherited bs field, takes the bean,
 * runs checkSecurity, marks the bean as called and delegates. Once preInvoke has returned, a
 * finally block runs postInvoke. Failures become RMI exceptions, system faults are recorded in the
 * RequestCtx, and every RemoteException passes through RmiUtility before leaving. remove() uses
 * the same frame but checks security first and marks the context removed instead of calling the
 * bean.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import java.rmi.RemoteException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.orchestra.admin.BpelAdminSession;
import org.objectweb.orchestra.admin.BpelAdminSessionSession;

/**
 * The bs field used by every method comes from JSessionRemote, as do preInvoke, postInvoke and
 * checkSecurity. This class adds no fields, so each call keeps its state only in its local
 * EJBInvocation and RequestCtx.
 */
public class JOnASBpelAdminSession982170449Remote extends JSessionRemote implements BpelAdminSession { 

  //---------------------------------------------------------------------
  //  Constructor
  //---------------------------------------------------------------------
  public JOnASBpelAdminSession982170449Remote(JSessionFactory serv) throws RemoteException {
      // The factory goes only to the superclass constructor; nothing else in this class stores or
      // reads it, and the declared RemoteException can only come from that call.
      super(serv);
  }


  //---------------------------------------------------------------------
  //  Methods from org.objectweb.orchestra.admin.BpelAdminSession
  //---------------------------------------------------------------------

  public int createProcess(String arg0, String arg1, String arg2, String arg3, String[] arg4) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    // The outer try exists only for its catch at the end. Every RemoteException leaving this
    // method passes through RmiUtility.rethrowRmiException first, including the AccessException
    // and the wrapping RemoteExceptions built below.
    try {
      // Declared outside the inner try so the cast instance can be stored in inv.bean and then
      // used for the delegated call; it stays null if fetching the context fails.
      BpelAdminSessionSession bean = null;
      // The 0 only satisfies definite assignment, because the real assignment sits inside a try.
      // The return below is reached only when the inner try completes, so a failed call throws
      // instead of returning this 0.
      int result = 0;
      EJBInvocation inv = new EJBInvocation();
	  // The format is the method name, the word Remote, then each parameter type in declaration
	  // order, separated by commas; arrays are written like java.lang.String[]. Here there are
	  // five entries for five arguments. If the parameter list changes and this string is not
	  // edited, the invocation describes a different method.
	  inv.methodPermissionSignature = "createProcess,Remote,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String[]";
      // The casts to Object only widen. The array holds the caller's references as given, in
      // parameter order, matching the type list in the signature string.
      inv.arguments = new Object[] {(Object)arg0, (Object)arg1, (Object)arg2, (Object)arg3, (Object)arg4};
      // preInvoke is called before the inner try, so if it throws there is no RequestCtx and
      // postInvoke does not run. Only failures after this point reach the finally block.
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  // The cast expects the context to hand back a BpelAdminSessionSession. Any other type
		  // fails here with ClassCastException, which the RuntimeException handler below wraps in
		  // a RemoteException.
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  // inv.bean must be set before checkSecurity, because the invocation passed to it is what
		  // carries the bean, the arguments and the signature together.
		  inv.bean = bean;
		  // If checkSecurity rejects the call, the rest of this block is skipped, so the bean
		  // method is not entered and this method does not set bmcalled.
		  checkSecurity(inv);
		  // Set only after the security check passes and just before delegation, so ctx records
		  // that this call got past the check to the bean when it reaches postInvoke.
		  ctx.bmcalled = true;
		  
		  // Arguments go to the bean unchanged and in the same order as in inv.arguments. The
		  // returned int is held until postInvoke has run.
		  result = bean.createProcess(arg0, arg1, arg2, arg3, arg4);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  // AccessLocalException is a subclass of RuntimeException, so this handler has to come
		  // before the RuntimeException one; Java rejects the reverse order as unreachable. It
		  // becomes a java.rmi.AccessException with the original as cause, and ctx.sysExc is left
		  // as it was.
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  // The unwrapped fault goes into ctx before the finally block passes ctx to postInvoke,
		  // while the caller receives it only as the cause of a RemoteException.
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  // Errors are caught as well, so an Error from the context lookup, the security check or
		  // the bean reaches the caller as a RemoteException with the Error as its cause, after
		  // being stored in ctx.sysExc.
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  // A RemoteException is already of the declared type, so it is only recorded and rethrown
		  // unchanged, without wrapping.
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  // Runs on success and on every exception path above. It also runs for any exception that
		  // matches none of the handlers; such an exception passes through without sysExc being
		  // set here.
		  postInvoke(ctx);
      }
      // Reached only when the inner try finished normally, so result holds the bean's return value
      // and postInvoke has already run.
      return result;
    } catch (java.rmi.RemoteException ex) {
      // The exception goes to RmiUtility first. If that call returns normally, the same exception
      // object is thrown again unchanged, so this path still ends in a throw rather than a return.
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Two-argument overload of createProcess. Its frame matches the five-argument version step for
   * step; only the signature string, the argument array and the delegated call differ, so a change
   * to the shared handling must be copied into both.
   */
  public int createProcess(String arg0, String arg1) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      int result = 0;
      EJBInvocation inv = new EJBInvocation();
	  // The type list has two java.lang.String entries. That separates this overload's invocation
	  // from the five-parameter one, whose list ends with java.lang.String[].
	  inv.methodPermissionSignature = "createProcess,Remote,java.lang.String,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0, (Object)arg1};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The bean's int is kept in result and returned after postInvoke; on any failure the
		  // method throws, so the starting 0 never stands in for a failed call.
		  result = bean.createProcess(arg0, arg1);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Declares only RemoteException, so any checked exception the delegated call can throw is a
   * RemoteException and lands in the handler that records it in sysExc. It returns nothing, so
   * there is no result variable.
   */
  public void deleteBPELProcess(String arg0) throws java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "deleteBPELProcess,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // Void delegation: success is shown only by the method returning normally once the
		  // finally block has run postInvoke.
		  bean.deleteBPELProcess(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Same one-String void shape as deleteBPELProcess, but it also declares BPELAdminException. Such
   * an exception from the bean is matched by a handler only if it extends one of the caught types;
   * otherwise it passes straight through the finally block.
   */
  public void cleanBPELProcess(String arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "cleanBPELProcess,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The argument is passed on as given; a null reaches the bean unchanged, since nothing
		  // in this frame looks at argument values.
		  bean.cleanBPELProcess(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Parameterless query. The argument array is empty and the signature string ends with a comma
   * after Remote, the form every parameterless method here uses, remove included.
   */
  public java.util.Collection getDeployedProcesses() throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      // A Collection result starts as null for definite assignment. What is returned is whatever
      // reference the bean returns, and that is null only if the bean returns null.
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getDeployedProcesses,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The collection reference goes back exactly as the bean returned it; this frame neither
		  // copies nor inspects it.
		  result = bean.getDeployedProcesses();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Paged overload taking two ints. Apart from the int,int type list, it differs from the
   * parameterless version only in boxing its arguments.
   */
  public java.util.Collection getDeployedProcesses(int arg0, int arg1) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getDeployedProcesses,Remote,int,int";
      // inv.arguments holds Objects, so each int is boxed with new Integer. For a call with 10 and
      // 20 the array becomes {Integer(10), Integer(20)}.
      inv.arguments = new Object[] {new Integer(arg0),new Integer(arg1)};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The bean receives the primitives arg0 and arg1 directly, not the boxed copies, so the
		  // Integers serve only the invocation record.
		  result = bean.getDeployedProcesses(arg0, arg1);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Count query returning int. Like createProcess, result holds 0 only until the bean returns, and
   * a failed call throws rather than returning 0.
   */
  public int getNbDeployedProcesses() throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      int result = 0;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getNbDeployedProcesses,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The count comes only from the bean; this frame does not derive it from any of the
		  // collection queries.
		  result = bean.getNbDeployedProcesses();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Same shape as getDeployedProcesses(); only the method name in the signature string and the
   * delegated call change.
   */
  public java.util.Collection getUndeployedProcesses() throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  // The trailing comma marks the empty parameter list and keeps this string distinct from the
	  // int,int overload's string.
	  inv.methodPermissionSignature = "getUndeployedProcesses,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  result = bean.getUndeployedProcesses();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Paged query for undeployed processes. Both ints are boxed as given, so zero or negative values
   * pass through; this frame does no range check.
   */
  public java.util.Collection getUndeployedProcesses(int arg0, int arg1) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getUndeployedProcesses,Remote,int,int";
      inv.arguments = new Object[] {new Integer(arg0),new Integer(arg1)};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The bean receives the primitive ints; its Collection reference is returned after
		  // postInvoke.
		  result = bean.getUndeployedProcesses(arg0, arg1);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * The method name has a capital D in UnDeployed, and the signature string below uses the same
   * spelling, which differs from getUndeployedProcesses above.
   */
  public int getNbUnDeployedProcesses() throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      int result = 0;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getNbUnDeployedProcesses,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The bean's int is returned only after postInvoke completes on the normal path.
		  result = bean.getNbUnDeployedProcesses();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * One-argument deployProcess. It shares its name with the six-argument overload below, and only
   * their signature strings tell the two invocations apart.
   */
  public void deployProcess(String arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "deployProcess,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // Void delegation with the String passed through unchanged.
		  bean.deployProcess(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Six-parameter deployProcess with mixed types: three Strings, a String array, a String and a
   * boolean, listed in exactly that order in the signature string.
   */
  public void deployProcess(String arg0, String arg1, String arg2, String[] arg3, String arg4, boolean arg5) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "deployProcess,Remote,java.lang.String,java.lang.String,java.lang.String,java.lang.String[],java.lang.String,boolean";
      // References go in as they are, while the boolean is boxed with Boolean.valueOf. Passing
      // true stores Boolean.TRUE at index 5, and the array's length of 6 matches the six type
      // names.
      inv.arguments = new Object[] {(Object)arg0, (Object)arg1, (Object)arg2, (Object)arg3, (Object)arg4, Boolean.valueOf(arg5)};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The bean gets the primitive boolean arg5, not the boxed value stored in the
		  // invocation.
		  bean.deployProcess(arg0, arg1, arg2, arg3, arg4, arg5);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Setter taking an int; it declares only RemoteException, so no other checked exception can
   * reach the caller from this frame.
   */
  public void setEngineMode(int arg0) throws java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "setEngineMode,Remote,int";
      // Single boxed argument: a call with 2 records {Integer(2)} in inv.arguments, while the bean
      // receives the primitive 2.
      inv.arguments = new Object[] {new Integer(arg0)};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // Void delegation; the value is passed through without any check in this frame.
		  bean.setEngineMode(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Returns the int the bean reports. Nothing is cached here, so every call goes through
   * preInvoke, the security check and postInvoke again.
   */
  public int getEngineMode() throws java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      int result = 0;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getEngineMode,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The bean's value is held in result until the finally block has run.
		  result = bean.getEngineMode();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Takes a String and declares BPELAdminException as well as RemoteException, unlike getMonitor
   * below, which declares only RemoteException.
   */
  public void setMonitor(String arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "setMonitor,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // Void delegation with the String passed through unchanged.
		  bean.setMonitor(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * A String result starts as null for the same definite-assignment reason as the collection
   * results; it is null afterwards only if the bean returned null.
   */
  public String getMonitor() throws java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      String result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getMonitor,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The bean's String reference is returned as is, once postInvoke has run.
		  result = bean.getMonitor();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Unlike deleteBPELProcess and cleanBPELProcess, this one-String call returns an int from the
   * bean, so it keeps a result variable and returns it after postInvoke.
   */
  public int undeployBPELProcess(String arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      int result = 0;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "undeployBPELProcess,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // result receives the bean's int; the starting 0 is never returned on a failure path.
		  result = bean.undeployBPELProcess(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * One-String void call that declares only RemoteException, with the same frame as
   * deleteBPELProcess.
   */
  public void undeployExtWS(String arg0) throws java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "undeployExtWS,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // Void delegation: nothing is returned, and failures surface only as the exceptions
		  // built in the handlers.
		  bean.undeployExtWS(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Returns the bean's collection for the given String; the String is passed through unchanged,
   * null included.
   */
  public java.util.Collection getProcessInstances(String arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getProcessInstances,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The Collection reference comes back from the bean uninspected.
		  result = bean.getProcessInstances(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * The four getRunningInstances overloads share one frame and one method name. Only their type
   * lists separate their invocations: empty, String, String,int,int and int,int.
   */
  public java.util.Collection getRunningInstances() throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getRunningInstances,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // Parameterless overload: empty arguments and a trailing-comma signature.
		  result = bean.getRunningInstances();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * String overload. Its one-entry type list distinguishes it from the String,int,int version
   * further down.
   */
  public java.util.Collection getRunningInstances(String arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getRunningInstances,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The String goes to the bean unchanged, and the bean's collection is returned after
		  // postInvoke.
		  result = bean.getRunningInstances(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Mixed arguments: the String goes in as is and the two ints are boxed, in the order of the
   * java.lang.String,int,int type list.
   */
  public java.util.Collection getRunningInstances(String arg0, int arg1, int arg2) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getRunningInstances,Remote,java.lang.String,int,int";
      // For a call with a name and 0 and 50, the array becomes {name, Integer(0), Integer(50)};
      // its three entries line up with the three type names.
      inv.arguments = new Object[] {(Object)arg0, new Integer(arg1),new Integer(arg2)};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  result = bean.getRunningInstances(arg0, arg1, arg2);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Two-int overload without a String. Its type list, int,int, is the shortest non-empty one among
   * the getRunningInstances signatures.
   */
  public java.util.Collection getRunningInstances(int arg0, int arg1) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getRunningInstances,Remote,int,int";
      inv.arguments = new Object[] {new Integer(arg0),new Integer(arg1)};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The primitives go to the bean; the boxed copies stay only in inv.arguments.
		  result = bean.getRunningInstances(arg0, arg1);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Count for one String argument, returned as int. The parameterless overload follows and differs
   * only in its empty type list.
   */
  public int getNbRunningInstances(String arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      int result = 0;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getNbRunningInstances,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The bean's int is returned after postInvoke; a failure throws instead.
		  result = bean.getNbRunningInstances(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Parameterless count. Its signature string ends in a trailing comma, which keeps it apart from
   * the String overload's string.
   */
  public int getNbRunningInstances() throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      int result = 0;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getNbRunningInstances,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The count comes directly from the bean, with no adjustment here.
		  result = bean.getNbRunningInstances();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Declares only RemoteException, unlike the running-instance queries, which also declare
   * BPELAdminException.
   */
  public java.util.Collection getFinishedInstances(String arg0) throws java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getFinishedInstances,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The String goes to the bean unchanged, and its Collection is returned as given.
		  result = bean.getFinishedInstances(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Parameterless overload of getFinishedInstances, with an empty argument array and a
   * trailing-comma signature.
   */
  public java.util.Collection getFinishedInstances() throws java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getFinishedInstances,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The bean's collection reference is returned once postInvoke has run.
		  result = bean.getFinishedInstances();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Takes an int, which is boxed for the invocation record and passed to the bean as a primitive,
   * and returns the bean's collection unchanged.
   */
  public java.util.Collection getInstanceActivities(int arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getInstanceActivities,Remote,int";
      inv.arguments = new Object[] {new Integer(arg0)};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The Collection reference is returned as the bean produced it.
		  result = bean.getInstanceActivities(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Void call with one boxed int; success means only that the bean returned normally and
   * postInvoke ran.
   */
  public void terminateInstance(int arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "terminateInstance,Remote,int";
      inv.arguments = new Object[] {new Integer(arg0)};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The primitive argument goes straight to the bean; the boxed copy is used only in
		  // inv.arguments.
		  bean.terminateInstance(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Takes a Vector, which is already an Object, so it goes into the argument array without a cast;
   * its type name in the signature string is java.util.Vector.
   */
  public void deployUtils(java.util.Vector arg0) throws java.rmi.RemoteException
  {
      try {
	  BpelAdminSessionSession bean = null;
	  EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "deployUtils,Remote,java.util.Vector";
	  inv.arguments = new Object[] {arg0};
	  RequestCtx ctx = preInvoke(1);
	  try {
	      // Get Context and Instance
	      ctx.ejbContext = bs.getICtx(ctx.currTx);
	      bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
	      inv.bean = bean;
	      checkSecurity(inv);
	      ctx.bmcalled = true;
	      
	      // The Vector reference is passed to the bean as given, without a copy.
	      bean.deployUtils(arg0);
	      
	  }
	  catch (javax.ejb.AccessLocalException ex) {
	      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
	  }
	  catch (java.lang.RuntimeException ex) {
	      ctx.sysExc = ex;
	      throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
	  }
	  catch (java.lang.Error err) {
	      ctx.sysExc = err;
	      throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
	  }
	  catch (RemoteException rex) {
	      ctx.sysExc = rex;
	      throw rex;
	  }
	  finally {
	      postInvoke(ctx);
	  }
      } catch (java.rmi.RemoteException ex) {
	  RmiUtility.rethrowRmiException(ex);
	  throw ex;
      }
  }
  /**
   * Parameterless void call that declares only RemoteException: empty argument array,
   * trailing-comma signature, nothing returned.
   */
  public void launchJunit() throws java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "launchJunit,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // Delegation with no arguments and no result; only exceptions show a failure.
		  bean.launchJunit();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Passes two Strings and a String array. The array reference stored in inv.arguments is the same
   * one handed to the bean.
   */
  public void launchProcess(String arg0, String arg1, String[] arg2) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "launchProcess,Remote,java.lang.String,java.lang.String,java.lang.String[]";
      inv.arguments = new Object[] {(Object)arg0, (Object)arg1, (Object)arg2};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // All three arguments reach the bean in declaration order, unchanged.
		  bean.launchProcess(arg0, arg1, arg2);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Takes five Strings and returns nothing. Its type list has five java.lang.String entries and no
   * array, unlike the five-parameter createProcess.
   */
  public void compileClient(String arg0, String arg1, String arg2, String arg3, String arg4) throws java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "compileClient,Remote,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0, (Object)arg1, (Object)arg2, (Object)arg3, (Object)arg4};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // Void delegation with all five Strings passed through in order.
		  bean.compileClient(arg0, arg1, arg2, arg3, arg4);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Returns a BpelProcessData from the bean; the result starts as null, and the bean's reference
   * is returned as is.
   */
  public org.objectweb.orchestra.data.BpelProcessData getProcess(String arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      org.objectweb.orchestra.data.BpelProcessData result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getProcess,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // result holds the bean's object until the finally block has run postInvoke.
		  result = bean.getProcess(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
  /**
   * Same one-String collection-query shape as getProcessInstances, with its own method name in the
   * signature.
   */
  public java.util.Collection getProcessEntries(String arg0) throws org.objectweb.orchestra.exception.BPELAdminException, java.rmi.RemoteException {
    try {
      BpelAdminSessionSession bean = null;
      java.util.Collection result = null;
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "getProcessEntries,Remote,java.lang.String";
      inv.arguments = new Object[] {(Object)arg0};
      RequestCtx ctx = preInvoke(1);
      try {
		  // Get Context and Instance
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  bean = (BpelAdminSessionSession)ctx.ejbContext.getInstance();
		  inv.bean = bean;
		  checkSecurity(inv);
		  ctx.bmcalled = true;
		  
		  // The Collection reference returned by the bean goes back to the caller unchanged.
		  result = bean.getProcessEntries(arg0);
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  postInvoke(ctx);
      }
      return result;
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }


  //---------------------------------------------------------------------
  //  Methods from javax.ejb.EJBObject
  //---------------------------------------------------------------------

  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    // remove() gets no bean instance and calls no bean method. It checks security, fetches the
    // context and marks it removed, with the same outer RmiUtility handling as the business
    // methods.
    try {
      // inv.bean is never set in this method, so the invocation given to checkSecurity carries
      // only the signature and the empty argument array.
      EJBInvocation inv = new EJBInvocation();
	  inv.methodPermissionSignature = "remove,Remote,";
      inv.arguments = new Object[] {};
      RequestCtx ctx = preInvoke(1);
      // Security runs before the context is fetched, in a separate try with no finally, so each of
      // its handlers calls postInvoke itself before throwing.
      try {
          checkSecurity(inv);
      } catch (javax.ejb.AccessLocalException e) {
          // Called here because this try has no finally; without it, a rejected remove would throw
          // without ever reaching postInvoke.
          postInvoke(ctx);
          throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) {
          // Other runtime exceptions from the check are rethrown unwrapped and without setting
          // sysExc. The caller gets the RuntimeException itself, and the outer RemoteException
          // handler does not see it.
          postInvoke(ctx);
          throw e;
      }
      try {
		  // Get Context
		  ctx.ejbContext = bs.getICtx(ctx.currTx);
		  // bmcalled is set before setRemoved, so it is already true if setRemoved throws and the
		  // failure reaches postInvoke.
		  ctx.bmcalled = true;
		  // Marking the context removed takes the place of the delegated bean call.
		  // RemoveException is declared on remove and is caught by none of the handlers here, so
		  // it would pass through to the caller.
		  ctx.ejbContext.setRemoved();
		  
      }
      catch (javax.ejb.AccessLocalException ex) {
		  throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
      }
      catch (java.lang.RuntimeException ex) {
		  ctx.sysExc = ex;
		  throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
      }
      catch (java.lang.Error err) {
		  ctx.sysExc = err;
		  throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch (RemoteException rex) {
		  ctx.sysExc = rex;
		  throw rex;
      }
      finally {
		  // This finally covers only the second try, which is why the security block calls
		  // postInvoke itself; postInvoke runs once on each path that reaches the second try.
		  postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException ex) {
      // The AccessException from the security block is a RemoteException, so it also goes through
      // RmiUtility here; the unwrapped RuntimeException from that block does not.
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }
}
