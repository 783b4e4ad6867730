/*
 * Implements the local home of a JORM-persisted entity bean. It creates instances, finds them by
 * Integer primary key or through the bean's ejbFindRow, and removes them. Each home method follows
 * one sequence: fill an EJBInvocation for the security check, call preInvoke, take an entity
 * context and bean instance from the factory, run the bean callback, then bind the context to a
 * JEntitySwitch for the current transaction. In finally, the context is released only if no switch
 * took it, and postInvoke always runs. The Coder methods convert between Integer keys and PNames
 * through the factory's binder, and findByPrimaryKey and remove rely on decode.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public class JOnASBpelDfltSetupBean_699410101LocalHome extends org.objectweb.jonas_ejb.container.JEntityLocalHome implements Coder, PObjectHome, org.objectweb.orchestra.data.BpelDfltSetupHomeLocal {

  // Version of JOnAS used to generate this class. 
  public static final String JONAS_VERSION = "4.8.4";

  /**
   * The methods below reach the factory through the inherited bf field, casting it to
   * JEntityFactory or PClassMapping as needed.
   */
  public JOnASBpelDfltSetupBean_699410101LocalHome(EntityDesc einfo,
               JEntityFactory bmf)
  {
    super(einfo, bmf);
  }

  /** 
   * Create an EJBLocalObject and return its' interface. 
   * @throws CreateException 
   */
  public org.objectweb.orchestra.data.BpelDfltSetupLocal create(
      boolean _amICrashRecover,
      boolean _amICrashGod,
      String  _scopeName,
      String  _BPIName,
      String  _processName)
    throws javax.ejb.CreateException 
  {
    EJBInvocation ejbInv = new EJBInvocation();
    // The method name, interface kind and parameter type names, comma-separated, serve as the key
    // for the permission check.
    ejbInv.methodPermissionSignature = "create,LocalHome,boolean,boolean,java.lang.String,java.lang.String,java.lang.String";
    ejbInv.arguments = new Object[] {_amICrashRecover,_amICrashGod,_scopeName,_BPIName,_processName};

    RequestCtx ctx = preInvoke(2);
    Object retValue = null;

    JEntityFactory bmf = (JEntityFactory) this.bf;
    JEntityContext ctx_ic = null;
    JEntitySwitch selected = null;
    boolean already_bound = false;

    try {

      // A fresh switch and a context tied to it are taken before the entity's key exists, because
      // only _ejbCreate produces the key.
      selected = bmf.getJEntitySwitch();

      ctx_ic = bmf.getJContext(selected);
      ctx_ic.setEntitySwitch(selected);

      // get a reference to the bean's instance
      JOnASBpelDfltSetupBean_699410101Bean bean_ = (JOnASBpelDfltSetupBean_699410101Bean) ctx_ic.getInstance();
      ejbInv.bean = bean_;

      //check security, only if a checker is present.
      checkSecurity(ejbInv);

      ctx.bmcalled = true;
      PName pk = bean_._ejbCreate(_amICrashRecover, _amICrashGod, _scopeName, _BPIName, _processName); // may throw CreateException
      ctx_ic.setState(2);

      // This attaches the switch to the new key; its result decides below whether a post-create
      // failure must discard the bound context.
      boolean exist = bmf.rebindEJB(ctx.currTx, ctx_ic, pk);
      selected.bindICtx(ctx.currTx, ctx_ic);
      // From here on the finally block no longer releases the context, because the switch now
      // holds it.
      already_bound = true;

      ctx_ic.setNewInstance();

      try {
          bean_.ejbPostCreate(_amICrashRecover, _amICrashGod, _scopeName, _BPIName, _processName);     
      }
      catch (EJBException e) {
          // The bound context is force-discarded for this transaction only when the rebind
          // reported true; the exception is then rethrown unchanged.
          if (exist) {
              // revert the previous rebind
              selected.forceDiscardICtx(ctx.currTx);
              ctx_ic = null;
          }
          throw e;
      }

    } catch (AccessLocalException e) {
        // Wrap it in equivalent EJB exception. 
        throw new EJBException("Security Exception thrown by an enterprise Bean", e);
    } catch(EJBException e)  {
       // Recording the exception on the request context leaves it there when postInvoke receives
       // that context in finally.
       ctx.sysExc = e;
       throw e;
    } catch(RuntimeException e) {
       ctx.sysExc = e;
       throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    }
    catch(Error e) {
       ctx.sysExc = e;
       // The Error is appended to the message text rather than chained as a cause.
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    }
    catch(RemoteException rex) {
       ctx.sysExc = rex;
       throw new EJBException("Remote Exception raised:", rex);
    }
    finally {
      // This covers failures before binding, for example a failed security check: the unbound
      // context goes back to the factory.
      if (!already_bound && ctx_ic != null) {
        bmf.releaseJContext(ctx_ic);
      }
      postInvoke(ctx);
    }
    
    // Reached only on success, so selected is non-null and already holds the new entity.
    org.objectweb.orchestra.data.BpelDfltSetupLocal ret = (org.objectweb.orchestra.data.BpelDfltSetupLocal) selected.getLocal();

    return ret;
  }

  /** 
   * Find an EJBLocalObject and return its' interface.
   * @throws FinderException 
   */
  public org.objectweb.orchestra.data.BpelDfltSetupLocal findByPrimaryKey(Integer _pk)
    throws javax.ejb.FinderException 
  {
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "findByPrimaryKey,LocalHome,java.lang.Integer";
    ejbInv.arguments = new Object[] {_pk};

    RequestCtx ctx = preInvoke(2);
    Object retValue = null;

    JEntityFactory bmf = (JEntityFactory) this.bf;
    JEntityContext ctx_ic = null;
    boolean already_bound = false;
    JEntitySwitch selected = null;

    try {
      // No switch is given because the target entity is not known until the key is decoded.
      ctx_ic = bmf.getJContext(null);

      // get a reference to the bean's instance
      JOnASBpelDfltSetupBean_699410101Bean bean_ = (JOnASBpelDfltSetupBean_699410101Bean) ctx_ic.getInstance();
      ejbInv.bean = bean_;

      //check security, only if a checker is present.
      checkSecurity(ejbInv);


      selected = bmf.getJEntitySwitch();
      ctx_ic.setEntitySwitch(selected);
      ctx_ic.setState(4);

      ctx.bmcalled = true;

      PName pn = decode(_pk);
      ctx_ic.setState(2);

      // If a switch already exists for this name, the context moves onto it. Otherwise the fresh
      // switch is kept and the bean's own finder must confirm that the key exists.
      JEntitySwitch sel = bmf.existEJB(pn, selected);
      
      if (sel != null) {
        selected = sel;
        ctx_ic.setEntitySwitch(selected);
      } else {
        try {
            bean_.ejbFindByPrimaryKey(_pk); // may throw FinderException
        }
        catch (FinderException e) {
          // The fresh switch's context is discarded, and the checked FinderException is rethrown
          // unwrapped because the method declares it.
          selected.forceDiscardICtx(ctx.currTx);
          throw e;
        }
      }

      // selected is now associated with a valid ctx_ic
      already_bound = selected.tryBindICtx(ctx.currTx, ctx_ic, true);

    }
    catch(EJBException e1)  {
      ctx.sysExc = e1;
      throw e1;
    }
    catch(RuntimeException e1) {
      ctx.sysExc = e1;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e1);
    }
    catch(Error e1) {
      ctx.sysExc = e1;
      throw new EJBException("Error thrown by an enterprise Bean"+e1);
    }
    catch(RemoteException rex) {
       ctx.sysExc = rex;
       throw new EJBException("Remote Exception raised:", rex);
    }
    catch(PException e) {
       ctx.sysExc = e;
       // The only PException source here is decode, so the wrapped message names key decoding.
       throw new EJBException("decoding PK failed", e);
    }
    finally {
      if (!already_bound && ctx_ic != null) {
        bmf.releaseJContext(ctx_ic);
      }
      postInvoke(ctx);
    }
    
    return (org.objectweb.orchestra.data.BpelDfltSetupLocal) selected.getLocal();
  }

  /** 
   * Find an EJBLocalObject and return its' interface.
   * @throws FinderException 
   */
  public org.objectweb.orchestra.data.BpelDfltSetupLocal findRow()
    throws javax.ejb.FinderException 
  {
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "findRow,LocalHome,";
    ejbInv.arguments = new Object[] {};

    RequestCtx ctx = preInvoke(3);
    Object retValue = null;

    JEntityFactory bmf = (JEntityFactory) this.bf;
    JEntityContext ctx_ic = null; 
    JEntitySwitch selected = null;
    boolean already_bound = false;

    try {
      // This runs with the current transaction before any context is taken or the finder runs.
      bmf.syncForFind(ctx.currTx);
      ctx_ic = bmf.getJContext(null);

      // get a reference to the bean's instance
      JOnASBpelDfltSetupBean_699410101Bean bean_ = (JOnASBpelDfltSetupBean_699410101Bean) ctx_ic.getInstance();
      ejbInv.bean = bean_;

      //check security, only if a checker is present.
      checkSecurity(ejbInv);


      selected = bmf.getJEntitySwitch();
      ctx_ic.setEntitySwitch(selected);
      ctx_ic.setState(4);

      ctx.bmcalled = true;
      Object obj = bean_.ejbFindRow(); // may throw a FinderException
      PName pn = (PName) obj;
      // A missing row yields null instead of a FinderException; the return still passes through
      // finally, which releases the context and calls postInvoke.
      if (pn == null || pn.isNull()) {
          return null;
      }
      ctx_ic.setState(2);

      JEntitySwitch sel = bmf.existEJB(pn, selected);
      
      // Unlike findByPrimaryKey there is no existence check when no switch matches: the fresh
      // switch is simply kept for the name.
      if (sel != null) {
        selected = sel;
        ctx_ic.setEntitySwitch(selected);
      }

      // selected is now associated with a valid ctx_ic
      already_bound = selected.tryBindICtx(ctx.currTx, ctx_ic, true);

    }
    catch(EJBException e1)  {
      ctx.sysExc = e1;
      throw e1;
    }
    catch(RuntimeException e1) {
      ctx.sysExc = e1;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e1);
    }
    catch(Error e1) {
      ctx.sysExc = e1;
      throw new EJBException("Error thrown by an enterprise Bean"+e1);
    }
    catch(RemoteException rex) {
       ctx.sysExc = rex;
       throw new EJBException("Remote Exception raised:", rex);
    }
    finally {
      if (!already_bound && ctx_ic != null) {
        bmf.releaseJContext(ctx_ic);
      }
      postInvoke(ctx);
    }

    return (org.objectweb.orchestra.data.BpelDfltSetupLocal) selected.getLocal();
  }

  /**
   * Removes an entity. 
   * @throws RemoveException 
   */
  public void remove(Object _oid)
    throws javax.ejb.RemoveException, javax.ejb.EJBException 
  {
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "remove,LocalHome,java.lang.Object";
    ejbInv.arguments = new Object[] {_oid};

    RequestCtx ctx = preInvoke(2);
    Object retValue = null;
    JEntityFactory bmf = (JEntityFactory) this.bf;
    JEntityContext ctx_ic = null;
    boolean already_bound = false;
    
    try {
      bmf.dummyFinderException(true);
      // get a reference to the bean's instance
      ctx_ic = bmf.getJContext(null);
      JOnASBpelDfltSetupBean_699410101Bean bean_ = (JOnASBpelDfltSetupBean_699410101Bean) ctx_ic.getInstance();
      ejbInv.bean = bean_;
      
      //check security, only if a checker is present.
      checkSecurity(ejbInv);

      // A non-Integer _oid throws ClassCastException, which the RuntimeException handler wraps in
      // an EJBException.
      PName pn = decode((Integer) _oid);
      JEntitySwitch selected = bmf.getEJB(pn);
      ctx_ic.setEntitySwitch(selected);
      bean_.ejbFindByPrimaryKey(pn); // throws FinderException if object does not exist
      // The returned context, possibly not the one passed in, belongs to the switch for this
      // transaction, so finally must not release it.
      ctx_ic = selected.getICtx(ctx.currTx, ctx_ic);
      already_bound = true;
      ctx.bmcalled = true;
      // The entity is only marked removed here; nothing else in this method deletes it.
      ctx_ic.setRemoved(); // change state to 'removed'
    }
    catch(EJBException e)  {
       ctx.sysExc = e;
       throw e;
    }
    catch(RuntimeException e)  {
       ctx.sysExc = e;
       throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    }
    catch(Error e)  {
       ctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    }
    catch(RemoteException rex) {
       ctx.sysExc = rex;
       throw new EJBException("Remote Exception raised:", rex);
    }
    catch(PException e) {
       ctx.sysExc = e;
       throw new EJBException("JORM PException thrown",e);
    }
    catch(FinderException e) {
       ctx.sysExc = e;
       // A missing entity surfaces as an EJBException carrying only the finder's message text, not
       // a RemoveException.
       throw new EJBException(e.toString());
    }
    finally {
      if (!already_bound && ctx_ic != null) {
        bmf.releaseJContext(ctx_ic);
      }
      postInvoke(ctx);
    }
  }

  /**
   * Create a new instance of the EJBLocalObject for the bean.
   *
   * @return   A new instance of the EJBLocalObject for the bean.
   */
  public JEntityLocal createLocalObject() {
    // Each call builds a new local object bound to this home's factory.
    return new JOnASBpelDfltSetupBean_699410101Local((JEntityFactory)
          this.bf);
  }



  //
  // Methods from interface Coder
  //

  public PName decode(Object key)
      throws PException, UnsupportedOperationException {
    // A null key maps to the binder's null PName rather than failing, which encode below turns
    // back into Java null.
    if (key == null) {
      return ((PClassMapping)bf).getPBinder().getNull();
    }
    return ((PClassMapping)bf).getPBinder().decodeOint((Integer) key);
  }

  public Object encode(PName name)
      throws PException, UnsupportedOperationException {
    // Both a Java null and a null-named PName encode to null, e.g. decode(null) followed by encode
    // gives null.
    if (name == null || name.isNull()) {
      return null;
    }
    return ((PClassMapping)bf).getPBinder().encodeOint(name);
  }

  public PObject getPObject(PName name) {
    // The name is resolved to its switch through the factory, and the switch's local object is
    // cast to PObject.
    return (PObject)
      ((JEntityFactory) bf).getEJB(name).getLocal();
  }

}
