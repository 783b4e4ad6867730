/*
 * Gives local callers of BpelDfltSetupLocal access to an entity bean by routing each get or set
 * call through the container. Every accessor follows one sequence: build an EJBInvocation with a
 * permission signature and the arguments, open a request with preInvoke, fetch the instance
 * context for the caller's transaction, run checkSecurity, mark the business method as called, and
 * delegate to the bean. Failures are recorded in the request context and reach the caller as
 * EJBException, and postInvoke closes the request in a finally block. remove marks the context as
 * removed without calling the bean, and getPrimaryKey turns the internal PName into the
 * caller-visible key through the local home.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.data.BpelDfltSetupLocal;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Local entity view that declares no fields of its own. Its state lives in the bean instance
 * reached through the superclass. As a PObject it also exposes the raw persistent name next to the
 * encoded primary key.
 */
public class JOnASBpelDfltSetupBean_699410101Local extends JEntityLocal
    implements PObject, BpelDfltSetupLocal {

  /**
   * The factory goes straight to JEntityLocal and nothing else is set up here, so every helper the
   * methods call, from preInvoke to checkSecurity, is inherited.
   */
  public JOnASBpelDfltSetupBean_699410101Local(JEntityFactory ejbFactory) {
    super(ejbFactory);
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#getId()
    */
  public java.lang.Integer getId()
  {
    // The invocation record is what checkSecurity receives. Its signature string is the method
    // name, the word Local and the comma-separated parameter types; the type list is empty here
    // because getId takes no arguments.
    EJBInvocation inv =  new EJBInvocation();
    inv.methodPermissionSignature = "getId,Local,";
    inv.arguments = new Object[] { };
    // In this class the read accessors pass 3 and the setters and remove pass 2, so keep that
    // pairing when adding an accessor. preInvoke runs outside the try, so if it throws, postInvoke
    // is never reached.
    RequestCtx reqctx = preInvoke(3);
    // This local variable shadows the inherited member of the same name, which is why the next
    // lines must write this.bs to reach that member.
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        // Asks for the instance context bound to the caller's transaction. The true flag here
        // contrasts with remove, which passes false to skip loading, and the cast assumes an
        // entity context comes back.
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        // Casting to the generated bean class lets the typed getter below be called directly
        // rather than through an interface.
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        // The bean is attached to the invocation before checkSecurity runs, so the check receives
        // the instance being targeted as well as the signature and arguments.
        inv.bean = bs;
        checkSecurity(inv);
        // The flag is raised only after checkSecurity returns normally, so a call that fails the
        // check leaves it unset in the request context passed to postInvoke.
        reqctx.bmcalled = true;
        java.lang.Integer __jonas_result =  bs.getId();
        // Returning inside the try still runs the finally block, so the request is closed after
        // the value has been read from the bean.
        return __jonas_result;
      }  catch (EJBException e) { //Local Call Exception handler
        // An EJBException is recorded in reqctx.sysExc and rethrown unchanged, which keeps the
        // caller's exception type and stack intact.
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        // Any other runtime exception is recorded and then wrapped with the original as cause, so
        // callers of this local view only ever see EJBException.
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        // An Error is recorded and replaced by an EJBException whose message includes the error's
        // string form.
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        // Java accepts this catch only because a call in the try declares RemoteException; a
        // remote failure therefore reaches local callers as an EJBException too.
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      // Runs on every exit from the inner try, whether by return or by any of the four rethrows
      // above.
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#setId(java.lang.Integer)
    */
  public void setId(java.lang.Integer id)
  {
    EJBInvocation inv =  new EJBInvocation();
    // The parameter type follows the second comma, giving setId,Local,java.lang.Integer, so this
    // string has to be updated whenever the parameter list changes.
    inv.methodPermissionSignature = "setId,Local,java.lang.Integer";
    // A null id goes into the array as is; nothing here checks it before the bean's setter
    // receives it.
    inv.arguments = new Object[] { id };
    // Write accessors pass 2, the same value remove uses.
    RequestCtx reqctx = preInvoke(2);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
         // The setter returns nothing, so on success control falls through to the finally block
         // and postInvoke.
         bs.setId(id);
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#getDLog()
    */
  public boolean getDLog()
  {
    EJBInvocation inv =  new EJBInvocation();
    inv.methodPermissionSignature = "getDLog,Local,";
    inv.arguments = new Object[] { };
    // Read accessor, so the value passed is 3, matching getId.
    RequestCtx reqctx = preInvoke(3);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
        // The primitive result needs no conversion, and an exception from the bean goes through
        // the same four handlers as in getId.
        boolean __jonas_result =  bs.getDLog();
        return __jonas_result;
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#setDLog(boolean)
    */
  public void setDLog(boolean dLog)
  {
    EJBInvocation inv =  new EJBInvocation();
    // The primitive type is written as boolean in the signature, not as its wrapper class.
    inv.methodPermissionSignature = "setDLog,Local,boolean";
    // The primitive is autoboxed to a Boolean so it fits in the Object array used by the security
    // check.
    inv.arguments = new Object[] {  dLog };
    RequestCtx reqctx = preInvoke(2);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
         // Passes the primitive straight to the bean; the boxed copy in inv.arguments is only used
         // for the invocation record.
         bs.setDLog(dLog);
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#getDLogLevel()
    */
  public java.lang.String getDLogLevel()
  {
    EJBInvocation inv =  new EJBInvocation();
    inv.methodPermissionSignature = "getDLogLevel,Local,";
    inv.arguments = new Object[] { };
    // Read accessor, so 3 again.
    RequestCtx reqctx = preInvoke(3);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
        // The string is handed back exactly as the bean returns it, including null.
        java.lang.String __jonas_result =  bs.getDLogLevel();
        return __jonas_result;
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#setDLogLevel(java.lang.String)
    */
  public void setDLogLevel(java.lang.String dLogLevel)
  {
    EJBInvocation inv =  new EJBInvocation();
    // The parameter type is the fully qualified java.lang.String, matching how the other String
    // setters in this class are written.
    inv.methodPermissionSignature = "setDLogLevel,Local,java.lang.String";
    // A null level is stored in the argument array and passed on without any check.
    inv.arguments = new Object[] { dLogLevel };
    RequestCtx reqctx = preInvoke(2);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
         // Any exception from the bean's setter is recorded in reqctx.sysExc by the handlers below
         // before postInvoke sees the request.
         bs.setDLogLevel(dLogLevel);
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#getDTrace()
    */
  public boolean getDTrace()
  {
    EJBInvocation inv =  new EJBInvocation();
    inv.methodPermissionSignature = "getDTrace,Local,";
    inv.arguments = new Object[] { };
    // Read accessor, so 3.
    RequestCtx reqctx = preInvoke(3);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
        // Same flow as getDLog: the boolean is taken from the bean and returned inside the try,
        // and the finally runs afterwards.
        boolean __jonas_result =  bs.getDTrace();
        return __jonas_result;
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#setDTrace(boolean)
    */
  public void setDTrace(boolean dTrace)
  {
    EJBInvocation inv =  new EJBInvocation();
    inv.methodPermissionSignature = "setDTrace,Local,boolean";
    // Autoboxed to Boolean for the argument array, as in setDLog.
    inv.arguments = new Object[] {  dTrace };
    RequestCtx reqctx = preInvoke(2);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
         // The primitive is delegated unchanged; only the boxed copy is stored in the invocation.
         bs.setDTrace(dTrace);
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#getDTraceLevel()
    */
  public java.lang.String getDTraceLevel()
  {
    EJBInvocation inv =  new EJBInvocation();
    inv.methodPermissionSignature = "getDTraceLevel,Local,";
    inv.arguments = new Object[] { };
    // Read accessor, so 3.
    RequestCtx reqctx = preInvoke(3);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
        // Returned as the bean gives it, null included.
        java.lang.String __jonas_result =  bs.getDTraceLevel();
        return __jonas_result;
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#setDTraceLevel(java.lang.String)
    */
  public void setDTraceLevel(java.lang.String dTraceLevel)
  {
    EJBInvocation inv =  new EJBInvocation();
    inv.methodPermissionSignature = "setDTraceLevel,Local,java.lang.String";
    inv.arguments = new Object[] { dTraceLevel };
    // Write accessor, so 2.
    RequestCtx reqctx = preInvoke(2);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
         // The value, possibly null, goes to the bean unchanged.
         bs.setDTraceLevel(dTraceLevel);
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#getDHistoric()
    */
  public java.lang.String getDHistoric()
  {
    EJBInvocation inv =  new EJBInvocation();
    inv.methodPermissionSignature = "getDHistoric,Local,";
    inv.arguments = new Object[] { };
    // Read accessor, so 3.
    RequestCtx reqctx = preInvoke(3);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
        // Returned as the bean gives it, null included.
        java.lang.String __jonas_result =  bs.getDHistoric();
        return __jonas_result;
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * {@inheritDoc}
    * @see org.objectweb.orchestra.data.BpelDfltSetupLocal#setDHistoric(java.lang.String)
    */
  public void setDHistoric(java.lang.String dHistoric)
  {
    EJBInvocation inv =  new EJBInvocation();
    inv.methodPermissionSignature = "setDHistoric,Local,java.lang.String";
    inv.arguments = new Object[] { dHistoric };
    // Write accessor, so 2.
    RequestCtx reqctx = preInvoke(2);
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, true));
        bs = (JOnASBpelDfltSetupBean_699410101Bean) ctx.getInstance();
        inv.bean = bs;
        checkSecurity(inv);
        reqctx.bmcalled = true;
         // The value, possibly null, goes to the bean unchanged; the handlers below turn any
         // failure into an EJBException.
         bs.setDHistoric(dHistoric);
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
    * Marks the entity bean instance as removed.
    */
  public void remove ()
       throws RemoveException
  {
    EJBInvocation inv =  new EJBInvocation();
    inv.methodPermissionSignature = "remove,Local,";
    inv.arguments = new Object[] { };
    // Uses 2, like the setters.
    RequestCtx reqctx = preInvoke(2);
    try {
        // The security check runs before the try and finally, so no context is fetched and
        // inv.bean stays unset until the check passes.
        checkSecurity(inv);
    } catch (RuntimeException e) {
        // The finally block below does not cover this check, so a RuntimeException here has to
        // close the request itself before rethrowing.
        postInvoke(reqctx);
        throw e;
    }
    JOnASBpelDfltSetupBean_699410101Bean bs = null;
    try { // Local Call Exception handler
      try {
        //Use getICtx to avoid a load
        JEntityContext ctx = (JEntityContext)(this.bs.getICtx(reqctx.currTx, false));
        // The flag is set before setRemoved, so the request is marked as having reached the
        // business step even if setRemoved fails.
        reqctx.bmcalled = true;
        // Only the context records the removal. No bean method is called here, and the local
        // variable declared above stays null.
        ctx.setRemoved();
      }  catch (EJBException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw e;
      } catch (RuntimeException e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { //Local Call Exception handler
        reqctx.sysExc = e;
        throw new EJBException( "Error thrown by an enterprise Bean" + e);
      }
      catch (RemoteException r) {
        reqctx.sysExc = r;
        throw new EJBException( "Remote Exception raised:", r);
      }
    } finally {
      postInvoke(reqctx);
    }
  }

  /**
   * Converts the internal name into the key callers see. The superclass key is cast to PName, and
   * the local home, cast to Coder, encodes it. A failure in either cast or in the encoding is
   * logged at ERROR level through TraceEjb and rethrown as EJBException with the cause attached.
   */
  public java.lang.Object getPrimaryKey()
  {
    try {
        return ((Coder) getEJBLocalHome()).encode( (PName) super.getPrimaryKey());
    } catch (java.lang.Exception e) {
        TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
        throw new EJBException("Impossible to translate the PName in Primary key", e);
    }
  }

  /**
   * Returns the same superclass key, cast to PName but not encoded; this raw form is what
   * getPrimaryKey translates for callers.
   */
  public PName getPName()
  {
    return (PName) super.getPrimaryKey();

  }

}
