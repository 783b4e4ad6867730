/*
 * Forwards each local call on a role entity (name, id, role group, user collection) to the bean
 * instance tied to the caller's transaction, with the container steps wrapped around it. Every
 * delegating method follows the same order: preInvoke, fetch the entity context for reqctx.currTx,
 * cast its instance, run checkSecurity, set bmcalled, call the bean, then postInvoke in a finally
 * block. Failures are stored in the shared RequestCtx as sysExc before they leave as EJBException.
 * The jonas* methods serve the coherence-helper interface and call the bean the same way but with
 * a bare EJBInvocation. getPrimaryKey translates the stored PName through the home, which must
 * also be a Coder.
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
import org.objectweb.orchestra.admin.BpelAuthRoleLocal;

/**
 * Local-interface object for one entity identity; it holds no fields of its own and reaches the
 * bean only through the inherited bs, preInvoke, checkSecurity and postInvoke members.
 */
public class JOnASBpelAuthRole_800406463Local
       extends JEntityLocal
    implements PObject, BpelAuthRoleLocal,  JOnASBpelAuthRoleCoherenceHelper 
{

/**
 * The factory is passed straight to JEntityLocal; nothing else is set up here.
 */
public JOnASBpelAuthRole_800406463Local (JEntityFactory jEntityFactory) {
        super(jEntityFactory);
}
/**
 * Reads the name through the container. The result comes back from the bean as an Object and is
 * cast back to String.
 */
public java.lang.String getName()
    {
         EJBInvocation inv = new EJBInvocation();
         // The permission key is the method name, "Local", then the parameter types, for example
         // "setName,Local,java.lang.String". checkSecurity receives it inside inv.
         inv.methodPermissionSignature = "getName,Local,";
         inv.arguments = new Object[] {};
         // preInvoke runs before the try, so if it throws, the finally block is never entered and
         // no postInvoke follows. The getters pass 3 here while the three public setters pass 2.
         RequestCtx reqctx = preInvoke(3);
         Object res = null;
         try
         {
              // The context is looked up for the transaction that preInvoke recorded, so the bean
              // instance matches the caller's transaction rather than a fixed instance.
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              // inv.bean must be set before checkSecurity runs. bmcalled is only set after the
              // check passes, so a refused call leaves it false when postInvoke sees the context.
              checkSecurity(inv);
              reqctx.bmcalled = true;
              res = bc.getName();
              // Returning inside the try still runs the finally block, so postInvoke happens after
              // the bean value has been read.
              return (java.lang.String) res;
         }
         catch (EJBException ejbe)
         {
              // sysExc is recorded before rethrowing because the finally block's postInvoke runs
              // after this catch and reads the same reqctx.
              reqctx.sysExc = ejbe;
              throw ejbe;
         }
         catch (java.rmi.RemoteException re)
         {
              reqctx.sysExc = re;
              // The local interface methods declare no checked exceptions, so a RemoteException
              // from the lookup, the check or the bean call has to leave as the unchecked
              // EJBException.
              throw new EJBException("Remote Exception raised:", re);
         }
         catch (java.lang.Error err)
         {
              reqctx.sysExc = err;
              // Unlike the other wrappers, the Error is appended to the message text rather than
              // passed as a cause.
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
 * Writes the name through the same wrapper sequence. Only the signature, the argument array,
 * preInvoke's argument and the bean call differ from the getter.
 */
public void setName(java.lang.String arg0)
    {
         EJBInvocation inv = new EJBInvocation();
         inv.methodPermissionSignature = "setName,Local,java.lang.String";
         // The argument is placed in inv.arguments so checkSecurity can see what is being written,
         // not just the method name.
         inv.arguments = new Object[] { arg0};
         // All three public setters pass 2 to preInvoke, whereas the getters pass 3.
         RequestCtx reqctx = preInvoke(2);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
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
/**
 * Returns whatever Collection object the bean's getBpelUsers gives back, cast from Object. No copy
 * or wrapping happens at this level.
 */
public java.util.Collection getBpelUsers()
    {
         EJBInvocation inv = new EJBInvocation();
         inv.methodPermissionSignature = "getBpelUsers,Local,";
         inv.arguments = new Object[] {};
         RequestCtx reqctx = preInvoke(3);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              res = bc.getBpelUsers();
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
/**
 * Returns the Integer id read from the bean. The value is only cast here; it is not checked
 * against the primary key.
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
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              res = bc.getId();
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
/**
 * Same read sequence as getName, applied to the role group string.
 */
public java.lang.String getBpelRoleGroup()
    {
         EJBInvocation inv = new EJBInvocation();
         inv.methodPermissionSignature = "getBpelRoleGroup,Local,";
         inv.arguments = new Object[] {};
         RequestCtx reqctx = preInvoke(3);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              res = bc.getBpelRoleGroup();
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
/**
 * Same write sequence as setName. A null argument is passed through unchanged, both into
 * inv.arguments and to the bean.
 */
public void setBpelRoleGroup(java.lang.String arg0)
    {
         EJBInvocation inv = new EJBInvocation();
         inv.methodPermissionSignature = "setBpelRoleGroup,Local,java.lang.String";
         inv.arguments = new Object[] { arg0};
         RequestCtx reqctx = preInvoke(2);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
               bc.setBpelRoleGroup(arg0);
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
 * Hands the caller's collection to the bean's setBpelUsers. The signature names
 * java.util.Collection, so permission rules keyed on that string must use this exact type name.
 */
public void setBpelUsers(java.util.Collection arg0)
    {
         EJBInvocation inv = new EJBInvocation();
         inv.methodPermissionSignature = "setBpelUsers,Local,java.util.Collection";
         inv.arguments = new Object[] { arg0};
         RequestCtx reqctx = preInvoke(2);
         Object res = null;
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, true);
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
               bc.setBpelUsers(arg0);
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
 * Removal runs the security check before opening the main try, then marks the entity context
 * removed instead of calling a bean method.
 */
public void remove() throws javax.ejb.RemoveException{
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "remove,Local,";
    inv.arguments = new Object[] {};
    RequestCtx reqctx = preInvoke(2);
    // checkSecurity runs here before getICtx, so a refused caller never obtains the entity
    // context.
    try {
        checkSecurity(inv);
    } catch (RuntimeException e) {
        // The main finally is not reached from this block, so postInvoke must be called by hand to
        // pair with preInvoke before the RuntimeException is rethrown.
        postInvoke(reqctx);
        throw e;
    }
    Object res = null;
    try {
        // Unlike the business methods, the lookup passes false. The instance is never fetched
        // because only the context is flagged.
        JEntityContext jec = bs.getICtx(reqctx.currTx, false);
        reqctx.bmcalled = true;
        // bmcalled is set before setRemoved so the flag is true even if setRemoved fails. Any
        // failure is recorded in sysExc for postInvoke.
        jec.setRemoved();
    }// end of try
    catch (EJBException ejbe) {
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
 * Converts the internal PName key into the external primary key form by encoding it through the
 * local home, which is cast to Coder.
 */
public java.lang.Object getPrimaryKey() {
        try {
            // Both casts and the encode call sit inside the try. A home that is not a Coder, or a
            // key that is not a PName, ends up in the same logged EJBException as an encoding
            // failure.
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (java.lang.Exception e) {
            // The failure is logged at ERROR through TraceEjb.interp before being rethrown, so it
            // appears in the container trace even if the caller swallows the EJBException.
            TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                                "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }
/**
 * Returns the raw PName with no encoding or error handling. A ClassCastException propagates
 * directly if the stored key is not a PName.
 */
public PName getPName() {
        return (PName) super.getPrimaryKey();
    }
/**
 * Helper-side read of the user collection. It takes the context lookup with false, and the
 * EJBInvocation carries only the bean, with no signature or arguments.
 */
public java.util.Collection jonasGetBpelUsers(){
    Object res = null;
    RequestCtx reqctx = preInvoke(3);
    try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, false);
              // inv is created after the context lookup here, and checkSecurity sees no method
              // signature, unlike the public methods.
              EJBInvocation inv = new EJBInvocation();
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              // The bean's jonasGetBpelUsers is called rather than getBpelUsers, so results may
              // differ from the public getter depending on the bean.
              res = bc.jonasGetBpelUsers();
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
public void jonasSetBpelUsers(java.util.Collection arg0){
    // Helper-side write of the whole collection. It passes 3 to preInvoke, not 2 as the public
    // setters do, and uses the false lookup like the other jonas* methods.
    RequestCtx reqctx = preInvoke(3);
    try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, false);
              EJBInvocation inv = new EJBInvocation();
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
               // The collection is passed as given; this wrapper neither copies it nor checks it
               // for null.
               bc.jonasSetBpelUsers(arg0);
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
 * Adds one user through its coherence-helper view by delegating to the bean's jonasAddBpelUsers.
 * It uses the same bare-invocation sequence as jonasGetBpelUsers.
 */
public void jonasAddBpelUsers(org.objectweb.jonas_gen.org.objectweb.orchestra.admin.JOnASBpelUserCoherenceHelper arg0) {
         RequestCtx reqctx = preInvoke(3);
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, false);
              EJBInvocation inv = new EJBInvocation();
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              // Any duplicate or null handling for arg0 happens in the bean, not here.
              bc.jonasAddBpelUsers(arg0);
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
 * Removes one user through its coherence-helper view via the bean's jonasRemoveBpelUsers. It
 * mirrors jonasAddBpelUsers in every step except the bean method called.
 */
public void jonasRemoveBpelUsers(org.objectweb.jonas_gen.org.objectweb.orchestra.admin.JOnASBpelUserCoherenceHelper arg0) {
         RequestCtx reqctx = preInvoke(3);
         try
         {
              JEntityContext jec = bs.getICtx(reqctx.currTx, false);
              EJBInvocation inv = new EJBInvocation();
              JOnASBpelAuthRole_800406463Bean bc = (JOnASBpelAuthRole_800406463Bean) jec.getInstance();
              inv.bean = bc;
              checkSecurity(inv);
              reqctx.bmcalled = true;
              bc.jonasRemoveBpelUsers(arg0);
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
              // postInvoke runs here on success and on every caught failure path, closing the
              // preInvoke call made before the try.
              postInvoke(reqctx);
         }
    }//end Remove
}// end of JOnASBpelAuthRole_800406463Local class
