package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.rmi.AccessException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Vector;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.ConfigurationRepository;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityHandle;
import org.objectweb.jonas_ejb.container.JEntityHome;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.data.BPIEntity;
import org.objectweb.orchestra.data.BPIEntityHome;

/**
 * This <em>Home Object</em> class provides remote access to the BPIEntity
 * Entity Bean through its <em>Remote Home Interface</em>.
 * 
 * @version JOnAS 4.8.4
 */
public class JOnASBPIEntityBean_745919541Home extends JEntityHome implements Coder, PObjectHome, BPIEntityHome  {

    /**
     * JOnAS version identifier.
     */
    public static final String JONAS_VERSION = "4.8.4";

    /**
     * Constructs a JOnASBPIEntity Bean <em>Home Object</em>
     * class.
     * @param dd <em>Deployment descriptor</em>
     * @param ef <em>Entity factory</em>
     * @exception RemoteException Raised if a communication problem occurs.
     */
    public JOnASBPIEntityBean_745919541Home(EntityDesc dd,
                                  JEntityFactory ef) throws RemoteException {
        super(dd, ef);
    }

    /**
     * Creates a new <code>EJBObject</code>
     * @return Reference to a <code>BPIEntity</code> Remote Object
     * @exception CreateException Raised if a valid <code>EJBObject</code> cannot
     * be created.
     * @exception RemoteException Raised if a communication problem occurs.
     */
    public BPIEntity create(String p0,
                                 String p1) throws CreateException,
                                                    RemoteException {
        // This outer try only passes RemoteException through RmiUtility before throwing it again.
        try {

            EJBInvocation __ctx = new EJBInvocation();
            __ctx.methodPermissionSignature = "";
            __ctx.arguments    = new Object[2];
            __ctx.arguments[0] = p0;
            __ctx.arguments[1] = p1;

            // Every preInvoke in this class is paired with a postInvoke in a finally block, which
            // runs on every path after this call.
            RequestCtx __rc = (RequestCtx) preInvoke(2);
            JEntityContext ictx = null;
            boolean mustDiscard = false;
            // set once the context is bound to the entity switch
            boolean bound = false;
            JOnASBPIEntityBean_745919541Bean __bs = null;
            JEntitySwitch rictx = null;
            JEntityFactory ef = (JEntityFactory) bf;
            try {

                // A fresh switch is made and the context is tied to it before the bean instance is
                // taken from the context.
                rictx = ef.getJEntitySwitch();
                ictx = (JEntityContext) ef.getJContext(rictx);
                ictx.setEntitySwitch(rictx);
                __bs = (JOnASBPIEntityBean_745919541Bean) ictx.getInstance();
                __ctx.bean = __bs;
                checkSecurity(__ctx);
                // This flag is set only after the security check has passed.
                __rc.bmcalled = true;

                PName _result = ((JOnASBPIEntityBean_745919541Bean) __bs)._ejbCreate(p0,p1);

                ictx.setState(2);

                // Re-keys the switch to the name returned by _ejbCreate. The result decides
                // whether the context is force-discarded if ejbPostCreate fails.
                mustDiscard = ef.rebindEJB(__rc.currTx,
                                           ictx,
                                           _result);

                rictx.bindICtx(__rc.currTx, ictx);
                // From here the switch owns the context, and the finally block must not release
                // it.
                bound = true;
                ictx.setNewInstance();

                // ejbPostCreate runs only after the instance is bound and marked new, so the bean
                // already has its identity.
                try {
                    ((JOnASBPIEntityBean_745919541Bean) __bs).ejbPostCreate(p0,p1);
                } catch (EJBException e) {
                    // Only an EJBException from ejbPostCreate can cause a discard. Any other
                    // RuntimeException leaves the bound context in place and is wrapped below.
                    if (mustDiscard) {
                        rictx.forceDiscardICtx(__rc.currTx);
                        ictx = null;
                    }
                    throw e;
                }

            } catch (javax.ejb.AccessLocalException e) {
                // AccessLocalException is a RuntimeException, so this catch has to come before the
                // RuntimeException catch. It is not recorded in sysExc.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                // postInvoke in the finally block receives __rc, so it sees the recorded
                // exception.
                __rc.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                __rc.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                __rc.sysExc = e;
                throw e;
            } finally {
                // Releases the context only if it never reached the switch. Example: a failed
                // security check leaves bound false, so the context is released.
                if (!bound && ictx != null) ef.releaseJContext(ictx);
                postInvoke(__rc);
            }
            // rictx cannot be null here, because every failure above throws.
            return (BPIEntity) rictx.getRemote();

        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Finds a <code>EJBObject</code>
     * @param p0 The Primary Key
     * @return Reference to a <code>BPIEntity</code> Remote Object
     * @exception FinderException Raised if the Remote Object
     * corresponding to the primary key cannot be found.
     * @exception RemoteException Raised if a communication problem occurs.
     */
    public BPIEntity findByPrimaryKey(Integer p0) throws FinderException,
                                                                  RemoteException {
        try {

            EJBInvocation __ctx = new EJBInvocation();
            __ctx.methodPermissionSignature = "";
            __ctx.arguments    = new Object[1];
            __ctx.arguments[0] = p0;

            RequestCtx __rc = (RequestCtx) preInvoke(2);
            boolean mustDiscard = false;
            JOnASBPIEntityBean_745919541Bean __bs = null;
            JEntityContext ictx = null;
            JEntitySwitch rictx = null;
            JEntityFactory ef = (JEntityFactory) bf;


            try {
            	// The context starts with no switch. A switch is attached only after the security
            	// check.
            	ictx = (JEntityContext) ef.getJContext(null);

                __bs = (JOnASBPIEntityBean_745919541Bean) ictx.getInstance();
                __ctx.bean = __bs;
                checkSecurity(__ctx);
                rictx = ef.getJEntitySwitch();
                ictx.setEntitySwitch(rictx);
                ictx.setState(4);
                __rc.bmcalled = true;

                // A null key decodes to the binder's null name and is not rejected.
                PName _result = (PName) decode( (Integer) p0);

                ictx.setState(2);

                // If a switch already exists for this identity, it is reused so that one identity
                // maps to one switch. The switch made above is then dropped.
                JEntitySwitch rrictx = ef.existEJB(_result, rictx);

                if (rrictx != null) {
                	// If one instance of this object with the same identity exists return it.
                    rictx = rrictx;
                    ictx.setEntitySwitch(rictx);
                } else {
                	// The bean's finder runs only when no switch exists yet for the key.
                	try {
						((JOnASBPIEntityBean_745919541Bean) __bs).ejbFindByPrimaryKey(p0);
					} catch (FinderException e) {
                    	// The FinderException has no catch below, so it reaches the caller
                    	// unchanged. The finally block still releases the context.
                    	rictx.forceDiscardICtx(__rc.currTx);
						throw e;
					}
                }

                ictx.setState(2);
                // When this returns true, the switch keeps the context and the finally block skips
                // releasing it.
                mustDiscard = rictx.tryBindICtx(__rc.currTx, ictx, true);

            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                __rc.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                __rc.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                __rc.sysExc = e;
                throw e;
            } catch (PException e) {
                __rc.sysExc = e;
                // A key that cannot be decoded is reported as a RemoteException, not a
                // FinderException.
                throw new RemoteException("decoding PK failed", e);
            } finally {
                if (!mustDiscard && ictx != null) ef.releaseJContext(ictx);
                postInvoke(__rc);
            }
            return (BPIEntity) rictx.getRemote();

        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Finds all <code>EJBObject</code>s
     * @return Collection of references to <code>BPIEntity</code> Remote Objects
     * @exception FinderException Raised if the finder fails.
     * @exception RemoteException Raised if a communication problem occurs.
     */
    public Collection findAllBPI() throws FinderException,
                                                                  RemoteException {
        try {

            Vector __results = new Vector();
            EJBInvocation __ctx = new EJBInvocation();
            __ctx.methodPermissionSignature = "";
            __ctx.arguments    = new Object[0];

            RequestCtx __rc = (RequestCtx) preInvoke(2);
            boolean mustDiscard = false;
            JOnASBPIEntityBean_745919541Bean __bs = null;
            JEntityContext ictx = null;
            JEntityFactory ef = (JEntityFactory) bf;

            try {

                ef.syncForFind(__rc.currTx);

                ictx = (JEntityContext) ef.getJContext(null);

                __bs = (JOnASBPIEntityBean_745919541Bean) ictx.getInstance();
                __ctx.bean = __bs;
                checkSecurity(__ctx);
                ictx.setState(4);
                __rc.bmcalled = true;

                Collection _pkLst = (Collection) ((JOnASBPIEntityBean_745919541Bean) __bs).ejbFindAllBPI();

                ictx.setState(2);

                // The result keeps the finder's order and size. A null name becomes a null entry
                // rather than being skipped.
                for (java.util.Iterator i = _pkLst.iterator(); i.hasNext();) {
                    PName _result = (PName) i.next();
                    if (_result == null || _result.isNull()) {
                        __results.addElement(null);
                    } else {
                        JEntitySwitch rictx = ef.getEJB(_result);
                        // The context is offered to each switch until one accepts it. After that
                        // it is never offered again and no longer released. An empty result
                        // releases it.
                        if (!mustDiscard) {
                            mustDiscard = rictx.tryBindICtx(__rc.currTx, ictx, false);
                        }
                        __results.addElement(rictx.getRemote());
                    }
                }

            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                __rc.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                __rc.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                __rc.sysExc = e;
                throw e;
            } finally {
                if (!mustDiscard && ictx != null) ef.releaseJContext(ictx);
                postInvoke(__rc);
            }
            // A Vector is always returned, possibly empty, and never null.
            return __results;

        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

	/**
     * Removes the <code>JEntityRemote</code> corresponding to the
     * <code>javax.ejb.Handle</code> passed as a parameter.
     * @param handle The <code>javax.ejb.Handle</code> associated to the
     * corresponding Entity-Bean.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        try {

            EJBInvocation _invCtx = new EJBInvocation();
            _invCtx.methodPermissionSignature = "";
            _invCtx.arguments    = new Object[1];
            _invCtx.arguments[0] = handle;

            RequestCtx __rc = (RequestCtx) preInvoke(2);
            JEntityFactory ef = (JEntityFactory) bf;

            try {

            	JEntityContext ictx = (JEntityContext) ef.getJContext(null);
                JOnASBPIEntityBean_745919541Bean _bean = (JOnASBPIEntityBean_745919541Bean) ictx.getInstance();
                _invCtx.bean = _bean;
                checkSecurity(_invCtx);

                PName pk = null;
                // The handle type must match the current protocol. Over iiop, the key is fetched
                // with a remote call. A handle of the other type fails with ClassCastException.
                if (ConfigurationRepository.getCurrentConfiguration().getProtocol().getName().equals("iiop")) {
                    JHandleIIOP h = (JHandleIIOP) handle;
                    pk = decode((Integer) h.getEJBObject().getPrimaryKey());
                } else {
                    JEntityHandle h = (JEntityHandle) handle;
                    pk = decode((Integer) h.getPK());
                }
                JEntityContext jctx = (JEntityContext) ef.getEJB(pk).getICtx(__rc.currTx, ictx);
                __rc.bmcalled = true;
                jctx.setRemoved();

            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                __rc.sysExc = e;
                // Unlike the other methods, this keeps only the message and drops the cause.
                throw new RemoteException(e.getMessage());
            } catch (Error e) {
                __rc.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                __rc.sysExc = e;
                throw e;
            } catch (PException e) {
                __rc.sysExc = e;
                throw new RemoteException("JORM PException thrown", e);
            } finally {
                postInvoke(__rc);
            }
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Removes the <code>JEntityRemote</code> corresponding to the Primary Key
     * passed as a parameter.
     * @param oid Primary Key of this <CODE>JEntityRemote</CODE>.
     */
    public void remove(Object oid) throws RemoteException, RemoveException {
        try {

            EJBInvocation _invCtx = new EJBInvocation();
            _invCtx.methodPermissionSignature = "";
            _invCtx.arguments    = new Object[1];
            _invCtx.arguments[0] = oid;

            RequestCtx __rc = (RequestCtx) preInvoke(2);

            boolean mustDiscard = false;
            JEntityContext ictx = null;
            JEntityFactory ef = (JEntityFactory) bf;
            PName pk = null;

            try {
                ef.dummyFinderException(true);
                ictx = (JEntityContext) ef.getJContext(null);
                JOnASBPIEntityBean_745919541Bean _bean = (JOnASBPIEntityBean_745919541Bean) ictx.getInstance();
                _invCtx.bean = _bean;
                checkSecurity(_invCtx);

                // A key that is not an Integer fails with ClassCastException and is reported as a
                // RemoteException.
                pk = decode((Integer) oid);

                JEntitySwitch rictx = ef.getEJB(pk);
                ictx.setEntitySwitch(rictx);

                (_bean).ejbFindByPrimaryKey(pk);

                ictx = (JEntityContext) rictx.getICtx(__rc.currTx, ictx);

                // From here the context belongs to the switch, and the finally block no longer
                // releases it.
                mustDiscard = true;
                __rc.bmcalled = true;
                ictx.setRemoved();

            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                __rc.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                __rc.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                __rc.sysExc = e;
                throw e;
            } catch (PException e) {
                __rc.sysExc = e;
                throw new RemoteException("JORM PException thrown", e);
            } catch (FinderException e) {
                __rc.sysExc = e;
                throw new RemoteException(e.toString());
            } finally {
                if (!mustDiscard && ictx != null) ef.releaseJContext(ictx);
                postInvoke(__rc);
            }
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Creates an <em>empty</em> <code>JEntityRemote</code>, to be later
     * initialized with an Enterprise Bean Instance.
     * @return A new <code>JOnASBPIEntityBean_745919541Remote</code> object.
     * @exception RemoteException Raised if a communication problem occurs.
     */
    public JEntityRemote createRemoteObject()
      throws RemoteException {
        try {
            // Each remote object is built against this home's factory.
            return new JOnASBPIEntityBean_745919541Remote((JEntityFactory) bf);
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /* Coder itf */
	/**
	 * Returns the Primary Key associated to the <code>PName</code> parameter.
	 * @param oid The <code>PName</code> used to get the Primary Key.
	 * @return The Primary Key associated with the <code>PName</code> passed as
	 * a parameter, or null for a null <code>PName</code>.
	 * @exception PException Raised if the <code>PName</code> cannot be encoded.
	 * @exception UnsupportedOperationException Raised if the encoding is not
	 * supported.
	 */
	public Object encode(PName oid)
		throws PException, UnsupportedOperationException {
		// A null name and the binder's null name both map to a null key. Any other name maps to
		// its Integer encoding.
		return (oid == null || oid.isNull())
			? null
			: ((PClassMapping) bf).getPBinder().encodeOint(oid);
	}

	/**
	 * Returns the <code>PName</code> associated with the primary key passed as
	 * a parameter.
	 * @param oid The Primary Key used to get the <code>PName</code>.
	 * @return The <code>PName</code> associated with the Primary Key passed as
	 * a parameter
	 * @exception PException Raised if <code>PName</code> corresponding to the
	 * Primary Key cannot be extracted.
	 * @exception UnsupportedOperationException Raised if the decoding is not
	 * supported.
	 */
	public PName decode(Object oid)
		throws PException, UnsupportedOperationException {
		// A null key gives the binder's null name. A key of any type other than Integer fails with
		// ClassCastException.
		return (oid == null)
			? ((PClassMapping) bf).getPBinder().getNull()
			: ((PClassMapping) bf).getPBinder().decodeOint((Integer)oid);
	}

	/* PObjectHome itf */

	/**
	 * Returns a <code>PObject</code> mapped onto the <code>PName</code>
	 * instance passed as a parameter.
	 * @param pn The <code>PName</code> instance corresponding to the required
	 * <EMPHASIS>PObject</EMPHASIS>.
	 * @return The <code>PObject</code> corresponding to the <code>PName</code>
	 * instance.
	 */
	public PObject getPObject(PName pn) {
        // Assumes that the remote of every switch is also a PObject.
        return (PObject) ( (JEntityFactory) bf).getEJB(pn).getRemote();
	}
}
