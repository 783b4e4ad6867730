package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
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
import org.objectweb.orchestra.data.BPIEntityHomeLocal;
import org.objectweb.orchestra.data.BPIEntityLocal;

/**
 * Local home for the entity bean: each method wraps one bean call between preInvoke and
 * postInvoke, and every unchecked exception is reported to the client as EJBException after being
 * stored in rctx.sysExc.
 */
public class JOnASBPIEntityBean_745919541LocalHome extends JEntityLocalHome implements Coder, PObjectHome, BPIEntityHomeLocal {

  public static final String JONAS_VERSION = "4.8.4";
  
  public JOnASBPIEntityBean_745919541LocalHome (EntityDesc d, JEntityFactory fact) {
    super(d, fact);
  }
  /** Local home create method: creates a bean instance, binds it to
   *   the current transaction and returns its local object.
   *   Unchecked exceptions are thrown to the client as EJBException.
   */
    public BPIEntityLocal create(
    java.lang.String a0,
    java.lang.String a1)
  throws CreateException {

      // Set up the information needed by the container to do the invocation
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "create,LocalHome,java.lang.String,java.lang.String";
        ejbInv.arguments = new Object[] { a0,a1 };

      // Create and remove pass 2 to preInvoke, finders and home methods pass 3.
      RequestCtx rctx = preInvoke(2);
    Object result = null;

      JOnASBPIEntityBean_745919541Bean bean = null;
      JEntityFactory bmfactory = (JEntityFactory) bf;
      JEntityContext rbctx = null;
      JEntitySwitch parent = null;
      boolean ok = false;
      try {
      parent = bmfactory.getJEntitySwitch();
      rbctx = bmfactory.getJContext(parent);
      rbctx.setEntitySwitch(parent);

    bean = (JOnASBPIEntityBean_745919541Bean) rbctx.getInstance();

      ejbInv.bean = bean;
    checkSecurity(ejbInv);

      rctx.bmcalled = true;

        PName pk = null; // primary key
      // invoke the create method in the bean instance
      pk = bean._ejbCreate(a0,a1);

      // The state is set before rebinding the context under the new primary key.
      rbctx.setState(2);
      // The returned flag records whether the switch was newly bound here; ejbPostCreate failures
      // discard it only in that case.
      boolean createdSwitch = bmfactory.rebindEJB(rctx.currTx, rbctx, pk);
      parent.bindICtx(rctx.currTx, rbctx);

      // Set before ejbPostCreate, so a failure there does not release the context in finally; it
      // is discarded through forceDiscardICtx instead.
      ok = true;

      rbctx.setNewInstance();
      // calls ejbPostCreate method
          try {
              bean.ejbPostCreate(a0,a1);
          } catch (EJBException ex) {
              if (createdSwitch) {
                  // Setting rbctx to null keeps finally from releasing a context that has already
                  // been discarded.
                  parent.forceDiscardICtx(rctx.currTx);
                  rbctx = null;
              }
              throw ex;
          }
    } catch (javax.ejb.AccessLocalException e) {
    throw new EJBException ("Security Exception thrown by an enterprise Bean", e);
    } catch (EJBException e) {
    rctx.sysExc = e;
    throw e;
    } catch (RuntimeException e) {
    rctx.sysExc = e;
    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
    // catch Virtual Machine errors
    rctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean"
           + e);
    } catch (RemoteException e) {
    // catch runtime RMI exceptions
    rctx.sysExc = e;
    throw new EJBException("Remote Exception raised:", e);

    } finally {
      // The context is returned to the factory only when creation failed before it was bound to
      // the switch.
      if (!ok && rbctx != null) {
        bmfactory.releaseJContext(rbctx);
      }
      postInvoke(rctx);
    }
    // Runs after postInvoke, outside the try; parent is only non-null here if no exception was
    // thrown.
    result = parent.getLocal();
    return (BPIEntityLocal) result;
      }

  /** Local home finder by primary key: returns the local object of the
   *   entity with the given key.
   *   Unchecked exceptions are thrown to the client as EJBException.
   */
  public BPIEntityLocal findByPrimaryKey(
    java.lang.Integer a0)
  throws FinderException {

      // Set up the information needed by the container to do the invocation
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "findByPrimaryKey,LocalHome,java.lang.Integer";
      ejbInv.arguments = new Object[] { a0 };

      RequestCtx rctx = preInvoke(3);
    Object result = null;

      JOnASBPIEntityBean_745919541Bean bean = null;
      JEntityFactory bmfactory = (JEntityFactory) bf;
      JEntityContext rbctx = null;
    JEntitySwitch parent = null;
      boolean ok = false;
      try {
      rbctx = bmfactory.getJContext(null);
      bean = (JOnASBPIEntityBean_745919541Bean) rbctx.getInstance();
      ejbInv.bean = bean;
    checkSecurity(ejbInv);
      parent = bmfactory.getJEntitySwitch();
        rbctx.setEntitySwitch(parent);

      // The state is moved to 4 only around the key decoding and set back to 2 before the switch
      // lookup.
      rbctx.setState(4);
      rctx.bmcalled = true;
        PName k = null;
      // The Integer key is turned into a PName before the lookup; a PException from decoding is
      // reported as "decoding PK failed".
      k = decode(a0);
      rbctx.setState(2);

      // When a switch for this key already exists, the bean's finder is skipped and the existing
      // switch is returned to the caller.
      JEntitySwitch existingEbx = bmfactory.existEJB(k, parent);
      if (existingEbx != null) {
        // the entity switch already exists: reuse it
        parent = existingEbx;
        rbctx.setEntitySwitch(parent);
      } else {
          try {
              bean.ejbFindByPrimaryKey(a0);
          } catch (FinderException ex) {
              // A failed find discards the switch created above for the current transaction, so no
              // entry for a missing key is left behind.
              parent.forceDiscardICtx(rctx.currTx);
              throw ex;
          }
      }
      // ok is true only if the context was actually bound; otherwise finally returns the unused
      // context to the factory.
      ok = parent.tryBindICtx(rctx.currTx, rbctx, true);
    } catch (EJBException e) {
    rctx.sysExc = e;
    throw e;
    } catch (RuntimeException e) {
    rctx.sysExc = e;
    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
    // catch Virtual Machine errors
    rctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean"
           + e);
    } catch (RemoteException e) {
    // catch runtime RMI exceptions
    rctx.sysExc = e;
    throw new EJBException("Remote Exception raised:", e);
    } catch (PException e) {
    rctx.sysExc = e;
    throw new EJBException("decoding PK failed", e);
    } finally {
    if (!ok) {
      if (rbctx != null) {
          bmfactory.releaseJContext(rbctx);
      }
    }
    postInvoke(rctx);
    }
    result = parent.getLocal();
    return (BPIEntityLocal) result;
      }

  /** Local home finder: returns the local objects of all entities.
   *   Unchecked exceptions are thrown to the client as EJBException.
   */
  public java.util.Collection findAllBPI()
  throws FinderException {
      Vector found = new Vector();
      JEntitySwitch ebx = null;
    boolean ictxBound = false; // if bound, do not release it at end of method

      // Set up the information needed by the container to do the invocation
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "findAllBPI,LocalHome,";
      ejbInv.arguments = new Object[] { };

      RequestCtx rctx = preInvoke(3);
    Object result = null;

      JOnASBPIEntityBean_745919541Bean bean = null;
      JEntityFactory bmfactory = (JEntityFactory) bf;
      JEntityContext rbctx = null;
      try {
  // sync on db
  bmfactory.syncForFind(rctx.currTx);
      rbctx = bmfactory.getJContext(null);
      bean = (JOnASBPIEntityBean_745919541Bean) rbctx.getInstance();
      ejbInv.bean = bean;
    checkSecurity(ejbInv);

      rbctx.setState(4);
      rctx.bmcalled = true;
        Collection pks = null;
      pks = bean.ejbFindAllBPI();
      rbctx.setState(2);
      // get the local references list from the pk list
      Iterator it = pks.iterator();
      while (it.hasNext()) {
        JEntityLocal l = null;
        Object ro = it.next();
        PName k = (PName) ro;
        // A null or empty PName still adds a null element, so the result keeps the same size and
        // order as the key list.
        if (k == null || k.isNull()) {
        found.addElement(null);
        } else {
        ebx = bmfactory.getEJB(ro);
    // The single context instance can be bound to only one switch; after the first successful bind
    // it belongs to that switch and is not released in finally.
    if (!ictxBound){
      ictxBound = ebx.tryBindICtx(rctx.currTx, rbctx, false);
    }
        l = (JEntityLocal) ebx.getLocal();
        found.addElement(l);
        }
      }
    } catch (javax.ejb.AccessLocalException e) {
    throw new EJBException ("Security Exception thrown by an enterprise Bean", e);
    } catch (EJBException e) {
    rctx.sysExc = e;
    throw e;
    } catch (RuntimeException e) {
    rctx.sysExc = e;
    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
    // catch Virtual Machine errors
    rctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean"
           + e);
    } catch (RemoteException e) {
    // catch runtime RMI exceptions
    rctx.sysExc = e;
    throw new EJBException("Remote Exception raised:", e);

    } finally {
    if (!ictxBound) {
      if (rbctx != null) {
        bmfactory.releaseJContext(rbctx);
      }
    }
      postInvoke(rctx);
    }
    return found;
      }

  /** Local home finder: returns the local objects of the entities
   *   belonging to the given process.
   *   Unchecked exceptions are thrown to the client as EJBException.
   */
  public java.util.Collection findByProcess(
    java.lang.String a0)
  throws FinderException {
      Vector found = new Vector();
      JEntitySwitch ebx = null;
    boolean ictxBound = false; // if bound, do not release it at end of method

      // Set up the information needed by the container to do the invocation
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "findByProcess,LocalHome,java.lang.String";
      ejbInv.arguments = new Object[] { a0 };

      RequestCtx rctx = preInvoke(3);
    Object result = null;

      JOnASBPIEntityBean_745919541Bean bean = null;
      JEntityFactory bmfactory = (JEntityFactory) bf;
      JEntityContext rbctx = null;
      try {
  // sync on db
  bmfactory.syncForFind(rctx.currTx);
      rbctx = bmfactory.getJContext(null);
      bean = (JOnASBPIEntityBean_745919541Bean) rbctx.getInstance();
      ejbInv.bean = bean;
    checkSecurity(ejbInv);

      rbctx.setState(4);
      rctx.bmcalled = true;
        Collection pks = null;
      pks = bean.ejbFindByProcess(a0);
      rbctx.setState(2);
      // get the local references list from the pk list
      Iterator it = pks.iterator();
      while (it.hasNext()) {
        JEntityLocal l = null;
        Object ro = it.next();
        PName k = (PName) ro;
        // Same rule as findAllBPI: null keys become null elements, keeping positions aligned with
        // the bean's key list.
        if (k == null || k.isNull()) {
        found.addElement(null);
        } else {
        ebx = bmfactory.getEJB(ro);
    // Only the first successful bind hands over the context; later entities are returned by their
    // local objects without binding it.
    if (!ictxBound){
      ictxBound = ebx.tryBindICtx(rctx.currTx, rbctx, false);
    }
        l = (JEntityLocal) ebx.getLocal();
        found.addElement(l);
        }
      }
    } catch (javax.ejb.AccessLocalException e) {
    throw new EJBException ("Security Exception thrown by an enterprise Bean", e);
    } catch (EJBException e) {
    rctx.sysExc = e;
    throw e;
    } catch (RuntimeException e) {
    rctx.sysExc = e;
    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
    // catch Virtual Machine errors
    rctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean"
           + e);
    } catch (RemoteException e) {
    // catch runtime RMI exceptions
    rctx.sysExc = e;
    throw new EJBException("Remote Exception raised:", e);

    } finally {
    if (!ictxBound) {
      if (rbctx != null) {
        bmfactory.releaseJContext(rbctx);
      }
    }
      postInvoke(rctx);
    }
    return found;
      }

  /** Local home business method: returns the number of entities.
   *   Unchecked exceptions are thrown to the client as EJBException.
   */
  public int getBPICnt()
  throws FinderException {

      // Set up the information needed by the container to do the invocation
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "getBPICnt,LocalHome,";
      ejbInv.arguments = new Object[] { };

      RequestCtx rctx = preInvoke(3);
    int result = 0;

      JOnASBPIEntityBean_745919541Bean bean = null;
      JEntityFactory bmfactory = (JEntityFactory) bf;
      JEntityContext rbctx = null;
      try {
      rbctx = bmfactory.getJContext(null);
      bean = (JOnASBPIEntityBean_745919541Bean) rbctx.getInstance();
      ejbInv.bean = bean;
    checkSecurity(ejbInv);

      rctx.bmcalled = true;
      result = bean.ejbHomeGetBPICnt();
    } catch (EJBException e) {
    rctx.sysExc = e;
    throw e;
    } catch (RuntimeException e) {
    rctx.sysExc = e;
    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
    // catch Virtual Machine errors
    rctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean"
           + e);
    } catch (RemoteException e) {
    // catch runtime RMI exceptions
    rctx.sysExc = e;
    throw new EJBException("Remote Exception raised:", e);

    } finally {
      // Home business methods never bind the context to an entity, so it is always released.
      if (rbctx != null) {
      bmfactory.releaseJContext(rbctx);
      }
      postInvoke(rctx);
    }
    return result;
      }

  /** Local home business method: returns the number of entities for
   *   the given name.
   *   Unchecked exceptions are thrown to the client as EJBException.
   */
  public int getBPINameCnt(
    java.lang.String a0)
  throws FinderException {

      // Set up the information needed by the container to do the invocation
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "getBPINameCnt,LocalHome,java.lang.String";
      ejbInv.arguments = new Object[] { a0 };

      RequestCtx rctx = preInvoke(3);
    int result = 0;

      JOnASBPIEntityBean_745919541Bean bean = null;
      JEntityFactory bmfactory = (JEntityFactory) bf;
      JEntityContext rbctx = null;
      try {
      rbctx = bmfactory.getJContext(null);
      bean = (JOnASBPIEntityBean_745919541Bean) rbctx.getInstance();
      ejbInv.bean = bean;
    checkSecurity(ejbInv);

      rctx.bmcalled = true;
      result = bean.ejbHomeGetBPINameCnt(a0);
    } catch (EJBException e) {
    rctx.sysExc = e;
    throw e;
    } catch (RuntimeException e) {
    rctx.sysExc = e;
    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
    // catch Virtual Machine errors
    rctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean"
           + e);
    } catch (RemoteException e) {
    // catch runtime RMI exceptions
    rctx.sysExc = e;
    throw new EJBException("Remote Exception raised:", e);

    } finally {
      // Home business methods never bind the context to an entity, so it is always released.
      if (rbctx != null) {
      bmfactory.releaseJContext(rbctx);
      }
      postInvoke(rctx);
    }
    return result;
      }

  /** Local home remove method: removes the entity with the given
   *   primary key.
   *   All exceptions, including checked ones, are thrown as EJBException.
   */

  public void remove(java.lang.Object a0)
  throws RemoveException,
  EJBException {

      // Set up the information needed by the container to do the invocation
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "remove,LocalHome,java.lang.Object";
      ejbInv.arguments = new Object[] { a0 };

      RequestCtx rctx = preInvoke(2);
    Object result = null;

      JOnASBPIEntityBean_745919541Bean bean = null;
      JEntityFactory bmfactory = (JEntityFactory) bf;
      JEntityContext rbctx = null;
      boolean ok = false;
      try {
  // Called with true before the lookup below, whose FinderException is caught further down and
  // turned into an EJBException.
  bmfactory.dummyFinderException(true);
      rbctx = bmfactory.getJContext(null);
      bean = (JOnASBPIEntityBean_745919541Bean) rbctx.getInstance();
      ejbInv.bean = bean;
    checkSecurity(ejbInv);

      // decode the primary key and get the entity switch for it
      PName k = null;
      // The key must be an Integer; any other type fails the cast with ClassCastException, which
      // reaches the client as an EJBException.
      k = decode((Integer) a0);
      JEntitySwitch ebx = bmfactory.getEJB(k);
      rbctx.setEntitySwitch(ebx);
      bean.ejbFindByPrimaryKey(k);
    // getICtx may return a different context than the one passed in, so rbctx is reassigned; from
    // here on the context belongs to ebx and must not be released in finally.
    rbctx = ebx.getICtx(rctx.currTx, rbctx);
    // rbctx is now bound to ebx
    ok = true;
      rctx.bmcalled = true;
      // Marking the bound context as removed is the last step; if anything before it throws, ok
      // stays false and the pooled context is released.
      rbctx.setRemoved();
      } catch (EJBException e) {
      rctx.sysExc = e;
      throw e;
      } catch (RuntimeException e) {
      rctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) {
      // catch Virtual Machine errors
      rctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean"
             + e);
      } catch (RemoteException e) {
      // catch runtime RMI exceptions
      rctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
      } catch (PException e) {
      rctx.sysExc = e;
      throw new EJBException("JORM PException thrown", e);
      } catch (FinderException e) {
      // catch exceptions from a find method
        rctx.sysExc = e;
        // Only the message text of the FinderException is kept, not the exception itself as cause.
        throw new EJBException(e.toString());

      } finally {
    if (!ok) {
      if (rbctx != null) {
        bmfactory.releaseJContext(rbctx);
      }
    }
        postInvoke(rctx);
      }

  }


    /**
     * @return an empty LocalObject for internal use
     */
    public JEntityLocal createLocalObject() {
      return new JOnASBPIEntityBean_745919541Local((JEntityFactory) bf);
    }
    // PName Coder
    /**
     * Turns an <code>Object</code> primary key into a <code>PName</code>.
     * @param key Primary key given by the client stub
     * @return a <c>PName</c> representing the primary key
     * @exception PException key has not a valid primary key format int
     */
    public PName decode(Object key) throws PException, UnsupportedOperationException {
        // A null key maps to the binder's null name, so callers never receive a null PName from
        // here.
        if (key == null) {
      return ((PClassMapping) bf).getPBinder().getNull();
        }
        // Keys are always expected as Integer; other types fail with ClassCastException.
        return ((PClassMapping) bf).getPBinder().decodeOint((java.lang.Integer)key);
    }

    /**
     * Turns an <code>PName</code> primary key into an <code>Object</code>
     * (see decode)
     * @param name a <c>PName</c> representing a primary key
     * @return Primary key corresponding to name
     */
    public Object encode(PName name) throws PException, UnsupportedOperationException {
        // Both a null reference and a null name encode to a null key, mirroring decode.
        if (name == null || name.isNull()) {
      return null;
        }
        return ((PClassMapping) bf).getPBinder().encodeOint(name);
    }

    // PObjectHome
    public PObject getPObject(PName oid) {
        // Looks up or creates the switch for the name and returns its local object as the
        // persistent object.
        return (PObject) ((JEntityFactory) bf).getEJB(oid).getLocal();
    }

  }
