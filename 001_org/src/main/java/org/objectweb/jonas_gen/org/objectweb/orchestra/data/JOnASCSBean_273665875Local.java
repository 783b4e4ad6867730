/*
 * Gives local callers the CSLocal interface of an entity bean by routing each call through the
 * container to a JOnASCSBean_273665875Bean instance. Each business method follows the same steps.
 * It builds an EJBInvocation with a permission signature and arguments, opens a RequestCtx with
 * preInvoke, and gets the instance context for ctx.currTx from bs. It then runs checkSecurity,
 * sets bmcalled, and delegates to the bean, with postInvoke in a finally block. Any failure is
 * stored in ctx.sysExc and leaves as an EJBException. The superclass holds the primary key as a
 * PName, which getPrimaryKey encodes for clients through the local home.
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
import org.objectweb.orchestra.data.CSLocal;
import org.objectweb.orchestra.data.ScopeLocal;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Serves as CSLocal for business callers, as PObject through getPName, and as
 * JOnASCSBeanCoherenceHelper through jonasGetScope and jonasSetScope. It declares no fields, so
 * all state lives in JEntityLocal and in the bean instance.
 */
public class JOnASCSBean_273665875Local
  extends JEntityLocal
  implements PObject, CSLocal, JOnASCSBeanCoherenceHelper
{
  /**
   * Only passes the factory on to JEntityLocal; nothing else is set up here.
   */
  public JOnASCSBean_273665875Local(JEntityFactory factory) {
    super(factory);
  }

  // Business methods of CSLocal
  
  public ScopeLocal getScope() {
    // The signature takes the form name, "Local", then parameter types. A method with no
    // parameters keeps the trailing comma and an empty type list, as in "getScope,Local,".
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "getScope,Local,";
    // Methods with no parameters get an empty array rather than null, so checkSecurity always sees
    // an argument array in every business method.
    ei.arguments = new Object[0];
    // preInvoke sits before the try so that the postInvoke in finally always pairs with a started
    // request. Each getter here passes 3 and each setter passes 2.
    RequestCtx ctx = preInvoke(3);
    Object ret = null;
    
    try {
      // Business methods ask getICtx for ctx.currTx with true. remove, jonasGetScope and
      // jonasSetScope pass false instead.
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, true);
      ei.bean = jctx.getInstance();
      // checkSecurity runs inside the try, after the instance is bound to ei.bean. A
      // RuntimeException from a refused check is therefore recorded in ctx.sysExc and wrapped like
      // any bean failure.
      checkSecurity(ei);
      // bmcalled is set only after getICtx and checkSecurity have succeeded, just before
      // delegation. A failure in either of those leaves the flag unset.
      ctx.bmcalled = true;
      ret = ((JOnASCSBean_273665875Bean) ei.bean) .getScope();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      // Any other RuntimeException becomes an EJBException that keeps the original as its cause.
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      // An Error is turned into an EJBException whose message has the Error's text appended.
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      // RemoteException is checked, so something called in the try declares it. It is wrapped so
      // the local interface can throw only unchecked exceptions.
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      // Runs after success and after every failure path; on failure ctx.sysExc already holds the
      // original throwable.
      postInvoke(ctx); 
    }
    // The bean result is cast from Object; a null result passes through as null.
    return (ScopeLocal) ret;
  }
  /**
   * Same flow as getScope, but the value is returned as Object without a cast.
   */
  public Object getCSValue() {
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "getCSValue,Local,";
    ei.arguments = new Object[0];
    RequestCtx ctx = preInvoke(3);
    Object ret = null;
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, true);
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      ret = ((JOnASCSBean_273665875Bean) ei.bean) .getCSValue();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
    return ret;
  }
  /**
   * Setters put their single argument, which may be null, in a one-element array. The signature
   * names the declared parameter type, here java.lang.Object.
   */
  public void setCSValue(Object arg0) {
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "setCSValue,Local,java.lang.Object";
    ei.arguments = new Object[1];
    ei.arguments[0] = arg0;
    // Setters call preInvoke with 2, where getters use 3.
    RequestCtx ctx = preInvoke(2);
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, true);
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      ((JOnASCSBean_273665875Bean) ei.bean) .setCSValue((java.lang.Object) arg0);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
  }
   /**
    * Reads the BPIId through the bean; the result is cast to Integer.
    */
   public Integer getBPIId() {
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "getBPIId,Local,";
    ei.arguments = new Object[0];
    RequestCtx ctx = preInvoke(3);
    Object ret = null;
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, true);
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      ret = ((JOnASCSBean_273665875Bean) ei.bean) .getBPIId();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
    return (Integer) ret;
  }
  /**
   * Reads the CS name through the bean; the result is cast to String.
   */
  public String getCSName() {
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "getCSName,Local,";
    ei.arguments = new Object[0];
    RequestCtx ctx = preInvoke(3);
    Object ret = null;
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, true);
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      ret = ((JOnASCSBean_273665875Bean) ei.bean) .getCSName();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
    return (String) ret;
  }
   /**
    * Reads the id through the bean; the result is cast to Integer.
    */
   public Integer getId() {
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "getId,Local,";
    ei.arguments = new Object[0];
    RequestCtx ctx = preInvoke(3);
    Object ret = null;
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, true);
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      ret = ((JOnASCSBean_273665875Bean) ei.bean) .getId();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
    return (Integer) ret;
  }
  /**
   * Passes the Integer to the bean's setId using the same setter flow as setCSValue.
   */
  public void setId(Integer arg0) {
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "setId,Local,java.lang.Integer";
    ei.arguments = new Object[1];
    ei.arguments[0] = arg0;
    RequestCtx ctx = preInvoke(2);
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, true);
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      ((JOnASCSBean_273665875Bean) ei.bean) .setId((java.lang.Integer) arg0);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
  }
   /**
    * Passes a ScopeLocal to the bean. The signature spells out the full interface name
    * org.objectweb.orchestra.data.ScopeLocal.
    */
   public void setScope(ScopeLocal arg0) {
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "setScope,Local,org.objectweb.orchestra.data.ScopeLocal";
    ei.arguments = new Object[1];
    ei.arguments[0] = arg0;
    RequestCtx ctx = preInvoke(2);
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, true);
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      ((JOnASCSBean_273665875Bean) ei.bean) .setScope((org.objectweb.orchestra.data.ScopeLocal) arg0);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
  }
   /**
    * Passes the String to the bean's setCSName using the setter flow.
    */
   public void setCSName(String arg0) {
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "setCSName,Local,java.lang.String";
    ei.arguments = new Object[1];
    ei.arguments[0] = arg0;
    RequestCtx ctx = preInvoke(2);
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, true);
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      ((JOnASCSBean_273665875Bean) ei.bean) .setCSName((java.lang.String) arg0);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
  }
   /**
    * Passes the Integer to the bean's setBPIId using the setter flow.
    */
   public void setBPIId(Integer arg0) {
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "setBPIId,Local,java.lang.Integer";
    ei.arguments = new Object[1];
    ei.arguments[0] = arg0;
    RequestCtx ctx = preInvoke(2);
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, true);
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      ((JOnASCSBean_273665875Bean) ei.bean) .setBPIId((java.lang.Integer) arg0);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
  }

  
  // Specific methods defined in JEntityLocal
  
  public void remove() throws RemoveException {
    // Unlike the business methods, ei.bean is never set here, so checkSecurity sees only the
    // signature and the empty argument array.
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "remove,Local,";
    ei.arguments = new Object[0];
    RequestCtx ctx = preInvoke(2);
    // Here checkSecurity runs before the try, so if it fails ctx.sysExc is not set; postInvoke is
    // called for this preInvoke before the exception leaves.
    try {
        checkSecurity(ei);
    } catch (RuntimeException e) {
        postInvoke(ctx);
        throw e;
    }
    
    // The removal work gets its own try so that failures after the security check are recorded in
    // ctx.sysExc.
    try {
      // Get the instance context of the bean from the cache 
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, false);
      
      // bmcalled is set even though no bean business method follows; the only call made is
      // setRemoved on the context.
      ctx.bmcalled = true;
      
      // Marks the instance context obtained with the false flag as removed; the shown code calls
      // nothing on the bean instance itself.
      jctx.setRemoved();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw (EJBException) e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * The superclass key is a PName, which is converted through the local home cast to Coder. Any
   * failure, including a failed cast, is logged at ERROR and rethrown as an EJBException with its
   * cause.
   */
  public Object getPrimaryKey() {
    try {
      return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
    } catch (Exception e) {
      TraceEjb.interp.log(BasicLevel.ERROR,"Impossible to translate the PName in Primary key",e);
      throw new EJBException("Impossible to translate the PName in Primary key",e);
    }
  }

  /**
   * Returns the raw PName without encoding; it calls neither preInvoke nor checkSecurity.
   */
  public PName getPName() {
    return (PName) super.getPrimaryKey();
  }
  
  /**
   * Goes through the request cycle with preInvoke(3) and getICtx with false. Its EJBInvocation
   * carries only the bean, with no signature or arguments, before checkSecurity.
   */
  public JOnASScopeBeanCoherenceHelper jonasGetScope() {
    Object ret = null;
    RequestCtx ctx = preInvoke(3);
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, false);
      EJBInvocation ei = new EJBInvocation();
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      // The bean returns its scope as a coherence helper rather than as a ScopeLocal.
      ret = ((JOnASCSBean_273665875Bean) ei.bean) .jonasGetScope();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw (EJBException) e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
    // The cast is needed because ret is declared as Object; null passes through unchanged.
    return (JOnASScopeBeanCoherenceHelper) ret;
  }

  /**
   * Sets the bean's scope helper. It calls preInvoke with 3, whereas setScope passes 2, and, like
   * jonasGetScope, gives checkSecurity only the bean.
   */
  public void jonasSetScope(JOnASScopeBeanCoherenceHelper bean) {
    RequestCtx ctx = preInvoke(3);
    
    try {
      JEntityContext jctx = (JEntityContext) bs.getICtx(ctx.currTx, false);
      EJBInvocation ei = new EJBInvocation();
      ei.bean = jctx.getInstance();
      checkSecurity(ei);
      ctx.bmcalled = true;
      ((JOnASCSBean_273665875Bean) ei.bean) .jonasSetScope(bean);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw (EJBException) e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx); 
    }
  }

}
