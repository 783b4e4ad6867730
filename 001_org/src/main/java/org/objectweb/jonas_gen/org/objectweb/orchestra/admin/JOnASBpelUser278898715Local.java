/*
 * Gives callers a local view of one persistent user entity (name, password, email, two dates, id
 * and a collection of auth roles) by forwarding each call to the bean instance that the container
 * binds to the current transaction. Every forwarding method follows one protocol: preInvoke
 * returns a RequestCtx, the entity context is fetched from the inherited bs for reqctx.currTx,
 * checkSecurity is run, bmcalled is set, the bean is called, and postInvoke closes the request in
 * a finally block. Failures are stored in reqctx.sysExc before being rethrown as EJBException, so
 * postInvoke can see how the call ended. remove marks the context removed instead of calling the
 * bean, and getPrimaryKey turns the internal PName into an external key through the home's Coder.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.admin;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.admin.BpelUserLocal;

/**
 * Local entity object whose only state is inherited from JEntityLocal; each method builds a fresh
 * EJBInvocation and RequestCtx, so no per-call data lives on this object between calls.
 */
public class JOnASBpelUser278898715Local
       extends JEntityLocal
    implements PObject, BpelUserLocal,  JOnASBpelUserCoherenceHelper 
{

/**
 * The factory goes straight to JEntityLocal, which supplies preInvoke, postInvoke, checkSecurity
 * and the bs field that every method here relies on.
 */
public JOnASBpelUser278898715Local (JEntityFactory jEntityFactory) {
        super(jEntityFactory);
}
public java.lang.String getName()
    {
         // The invocation is filled before preInvoke so that it is ready for checkSecurity as soon
         // as the bean instance is known.
         EJBInvocation inv = new EJBInvocation();
         // The signature has the form "method,Local,parameter types"; a getter has no parameters,
         // so it ends in a bare comma.
         inv.methodPermissionSignature = "getName,Local,";
         inv.arguments = new Object[] {};
         // preInvoke sits outside the try, so if it throws there is no RequestCtx and the finally
         // block's postInvoke is never reached; postInvoke runs only when preInvoke has succeeded.
         RequestCtx reqctx = preInvoke(3);
         Object res = null;
         try
         {
              // The context is looked up for the caller's current transaction, and this call
              // passes true, while remove and the jonas* methods pass false.
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              // The cast assumes that the context holds a JOnASBpelUser278898715Bean; any other
              // instance type raises ClassCastException, which the RuntimeException handler wraps.
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              // The bean is attached before checkSecurity so that the check receives the target
              // instance together with the signature and arguments.
              inv.bean = bc;
              checkSecurity(inv);
              // bmcalled is set only after checkSecurity returns, so a call rejected by the
              // security check reaches postInvoke with the flag still unset.
              reqctx.bmcalled = true;
              res = bc.getName();
              // Returning from inside try still runs the finally block, so postInvoke happens
              // after the value is read and before the caller gets it.
              return (java.lang.String) res;
         }
         catch (EJBException ejbe)
         {
              // The exception is stored on the request context before it is rethrown unchanged,
              // which lets postInvoke in the finally block act on the failed call.
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              // A checked RemoteException cannot leave a method that declares none, so it is
              // recorded and then wrapped in an EJBException with the original as its cause.
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              // The Error is kept in sysExc as is, and the EJBException thrown to the caller
              // carries its text in the message.
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              // This handler must stay after the EJBException handler: EJBException is itself a
              // RuntimeException, and reversing the order would wrap it a second time.
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              // postInvoke runs on every exit path (normal return and each rethrow), ending the
              // request that preInvoke opened.
              postInvoke(reqctx);
         }
    }//end method
public void setName(java.lang.String arg0)
    {
         EJBInvocation inv = new EJBInvocation();
         // For a one-argument setter the signature lists the parameter type, here
         // java.lang.String.
         inv.methodPermissionSignature = "setName,Local,java.lang.String";
         // The new value travels in the invocation's argument array, so the security check sees
         // the value being written as well as the method.
         inv.arguments = new Object[] { arg0};
         // Setters pass 2 to preInvoke, whereas getters pass 3.
         RequestCtx reqctx = preInvoke(2);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
               // The write goes to the bean instance bound to this transaction; this method only
               // forwards it.
               bc.setName(arg0);
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
public java.lang.String getPassword()
    {
         EJBInvocation inv = new EJBInvocation();
         // Follows the same protocol as getName: the raw value the bean stores is returned without
         // any change.
         inv.methodPermissionSignature = "getPassword,Local,";
         inv.arguments = new Object[] {};
         RequestCtx reqctx = preInvoke(3);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              // The bean's value is passed back unchanged, so a null stored in the bean reaches
              // the caller as null.
              res = bc.getPassword();
              return (java.lang.String) res;
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
public void setPassword(java.lang.String arg0)
    {
         EJBInvocation inv = new EJBInvocation();
         // The signature names setPassword and its String parameter, and the new value is the
         // single element of the argument array.
         inv.methodPermissionSignature = "setPassword,Local,java.lang.String";
         inv.arguments = new Object[] { arg0};
         RequestCtx reqctx = preInvoke(2);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
               // Nothing is returned; a failure inside the bean surfaces only as an EJBException
               // from the handlers below.
               bc.setPassword(arg0);
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
public java.lang.String getEmail()
    {
         EJBInvocation inv = new EJBInvocation();
         // Its signature differs from getName's only in the method name.
         inv.methodPermissionSignature = "getEmail,Local,";
         inv.arguments = new Object[] {};
         RequestCtx reqctx = preInvoke(3);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              // The bean's email value is returned without conversion.
              res = bc.getEmail();
              return (java.lang.String) res;
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
public void setEmail(java.lang.String arg0)
    {
         EJBInvocation inv = new EJBInvocation();
         // Its signature and argument handling are the same as setName's, with setEmail as the
         // method name.
         inv.methodPermissionSignature = "setEmail,Local,java.lang.String";
         inv.arguments = new Object[] { arg0};
         RequestCtx reqctx = preInvoke(2);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
               bc.setEmail(arg0);
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
public java.sql.Date getCreationDate()
    {
         EJBInvocation inv = new EJBInvocation();
         // The date accessors use java.sql.Date, so the signature for the matching setter lists
         // java.sql.Date instead of java.util.Date.
         inv.methodPermissionSignature = "getCreationDate,Local,";
         inv.arguments = new Object[] {};
         RequestCtx reqctx = preInvoke(3);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              // The result is cast back to java.sql.Date, the declared return type of the bean's
              // accessor.
              res = bc.getCreationDate();
              return (java.sql.Date) res;
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
public void setCreationDate(java.sql.Date arg0)
    {
         EJBInvocation inv = new EJBInvocation();
         // Example of a non-String parameter: the signature ends in java.sql.Date, the fully
         // qualified type of arg0.
         inv.methodPermissionSignature = "setCreationDate,Local,java.sql.Date";
         inv.arguments = new Object[] { arg0};
         RequestCtx reqctx = preInvoke(2);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
               // The date object is handed to the bean as is; this method neither copies nor
               // validates it.
               bc.setCreationDate(arg0);
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
public java.sql.Date getModificationDate()
    {
         EJBInvocation inv = new EJBInvocation();
         // Read counterpart of setModificationDate; apart from the method name and the field it
         // reads, it is the same as getCreationDate.
         inv.methodPermissionSignature = "getModificationDate,Local,";
         inv.arguments = new Object[] {};
         RequestCtx reqctx = preInvoke(3);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              res = bc.getModificationDate();
              return (java.sql.Date) res;
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
public void setModificationDate(java.sql.Date arg0)
    {
         EJBInvocation inv = new EJBInvocation();
         // The new modification date is carried in the argument array like any other setter value.
         inv.methodPermissionSignature = "setModificationDate,Local,java.sql.Date";
         inv.arguments = new Object[] { arg0};
         RequestCtx reqctx = preInvoke(2);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
               // The bean receives the caller's value as given; this local object does not set the
               // date itself.
               bc.setModificationDate(arg0);
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
/**
 * Read-only from this interface: id has a getter but this class offers no setter.
 */
public java.lang.Integer getId()
    {
         EJBInvocation inv = new EJBInvocation();
         inv.methodPermissionSignature = "getId,Local,";
         inv.arguments = new Object[] {};
         RequestCtx reqctx = preInvoke(3);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              res = bc.getId();
              // The id comes back as an Integer object, so a missing value is null rather than
              // zero.
              return (java.lang.Integer) res;
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
public java.util.Collection getBpelAuthRoles()
    {
         EJBInvocation inv = new EJBInvocation();
         // The collection getter uses the same signature form as the scalar getters, with no
         // parameter types.
         inv.methodPermissionSignature = "getBpelAuthRoles,Local,";
         inv.arguments = new Object[] {};
         RequestCtx reqctx = preInvoke(3);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              res = bc.getBpelAuthRoles();
              // Returns the collection the bean gives back; this method adds no copy or wrapper of
              // its own.
              return (java.util.Collection) res;
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
public void setBpelAuthRoles(java.util.Collection arg0)
    {
         EJBInvocation inv = new EJBInvocation();
         // The parameter type is written as java.util.Collection, the declared type, whatever the
         // runtime collection class.
         inv.methodPermissionSignature = "setBpelAuthRoles,Local,java.util.Collection";
         inv.arguments = new Object[] { arg0};
         RequestCtx reqctx = preInvoke(2);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
               // The whole collection is handed to the bean in one call; the jonasAdd and
               // jonasRemove methods below change a single element instead.
               bc.setBpelAuthRoles(arg0);
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end method
/**
 * Removal does not call a bean method; it checks permission and then marks the entity context as
 * removed.
 */
public void remove() throws javax.ejb.RemoveException{
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "remove,Local,";
    inv.arguments = new Object[] {};
    // remove passes 2 to preInvoke, the same value as the setters.
    RequestCtx reqctx = preInvoke(2);
    // checkSecurity runs before the main try block, so its failure cannot reach the finally below;
    // this handler calls postInvoke itself before rethrowing.
    try {
        checkSecurity(inv);
    } catch (RuntimeException e) {
        postInvoke(reqctx);
        throw e;
    }
    // res is declared, but removal produces no value to return.
    Object res = null;
    try {
        // The context is fetched with false, as in the jonas* methods, and no bean instance is
        // taken from it.
        JEntityContext jec = bs.getICtx(reqctx.currTx, false);
        // bmcalled is set after the security check passed, so postInvoke treats the removal as
        // having reached the entity.
        reqctx.bmcalled = true;
        // Removal is recorded on the context itself; what follows from it is handled by the
        // context.
        jec.setRemoved();
    }// end of try
    catch (EJBException ejbe) {
        // From here on the handlers match those of the business methods, so a failure in getICtx
        // or setRemoved is recorded in sysExc and postInvoke still runs.
        reqctx.sysExc = ejbe;
        throw ejbe;
    }
    catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end remove
/**
 * The key that JEntityLocal keeps is a PName; the local home, cast to Coder, encodes it into the
 * key object callers see. This path has no preInvoke or security check.
 */
public java.lang.Object getPrimaryKey() {
        try {
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (java.lang.Exception e) {
            TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }
/**
 * Returns the stored PName directly, without the Coder step that getPrimaryKey applies.
 */
public PName getPName() {
        return (PName) super.getPrimaryKey();
    }
/**
 * Unlike the public getter, this method calls preInvoke before building the invocation, and the
 * invocation carries only the bean, with no signature or arguments.
 */
public java.util.Collection jonasGetBpelAuthRoles(){
    Object res = null;
    RequestCtx reqctx = preInvoke(3);
    try
         {
              // The context is requested with false, not the true used by the public accessors.
              JEntityContext jec = bs.getICtx(reqctx.currTx, false);
              EJBInvocation inv = new EJBInvocation();
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              // Calls the bean's jonasGetBpelAuthRoles, not getBpelAuthRoles, and returns the
              // collection cast to java.util.Collection.
              res = bc.jonasGetBpelAuthRoles();
              return (java.util.Collection) res;
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
    catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end jonas-Collection-get
/**
 * Replaces the whole auth-roles collection through the bean's jonasSetBpelAuthRoles; the security
 * check receives an invocation holding only the bean.
 */
public void jonasSetBpelAuthRoles(java.util.Collection arg0){
    // Passes 3 to preInvoke, like the getters, although it writes a value.
    RequestCtx reqctx = preInvoke(3);
    try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, false);
              EJBInvocation inv = new EJBInvocation();
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
               // arg0 goes to the bean untouched; it is not placed in the invocation's arguments.
               bc.jonasSetBpelAuthRoles(arg0);
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
    catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end jonas-Collection-set
/**
 * Adds one element to the auth-roles relation; the element is given as a
 * JOnASBpelAuthRoleCoherenceHelper rather than as a BpelAuthRole local.
 */
public void jonasAddBpelAuthRoles(org.objectweb.jonas_gen.org.objectweb.orchestra.admin.JOnASBpelAuthRoleCoherenceHelper arg0) {
         RequestCtx reqctx = preInvoke(3);
         try
         {
              // Uses the same false lookup as the other jonas* methods.
              JEntityContext jec = bs.getICtx(reqctx.currTx, false);
              EJBInvocation inv = new EJBInvocation();
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              // The add is carried out by the bean; this method only wraps it in preInvoke,
              // postInvoke and the exception handling.
              bc.jonasAddBpelAuthRoles(arg0);
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              postInvoke(reqctx);
         }
    }//end Add
/**
 * Mirror of jonasAddBpelAuthRoles: it takes one JOnASBpelAuthRoleCoherenceHelper out of the
 * relation, with the same preInvoke value and context lookup.
 */
public void jonasRemoveBpelAuthRoles(org.objectweb.jonas_gen.org.objectweb.orchestra.admin.JOnASBpelAuthRoleCoherenceHelper arg0) {
         RequestCtx reqctx = preInvoke(3);
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, false);
              EJBInvocation inv = new EJBInvocation();
              JOnASBpelUser278898715Bean bc = (JOnASBpelUser278898715Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              // The removal is carried out by the bean, and any failure inside it is recorded in
              // sysExc like any other call.
              bc.jonasRemoveBpelAuthRoles(arg0);
         }
         catch (EJBException ejbe)
         {
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              throw new EJBException("Error thrown by an enterprise Bean"+err);
         }
         catch (java.lang.RuntimeException re)
         {
              reqctx.sysExc = re;
              throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
         }
         finally
         {
              // As in every method here, postInvoke ends the request after a success or after a
              // failure.
              postInvoke(reqctx);
         }
    }//end Remove

}// end of JOnASBpelUser278898715Local class
