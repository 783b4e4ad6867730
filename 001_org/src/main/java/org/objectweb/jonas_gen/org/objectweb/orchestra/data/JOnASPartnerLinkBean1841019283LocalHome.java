/*
 * Acts as the local home for PartnerLink entity beans and also as the coder that converts Integer
 * primary keys to and from persistence names. Every create, finder and remove method follows the
 * same sequence. It builds an EJBInvocation from the arguments, calls preInvoke, borrows a context
 * from the bean factory and runs checkSecurity against the pooled bean instance. It then calls the
 * bean's own ejb method and, in finally, either keeps the context bound to an entity switch or
 * releases it before postInvoke. The finders turn the persistence names returned by the bean into
 * local objects through the factory, and decode and encode share the factory's binder for the key
 * mapping.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.util.Collection;
import java.util.Iterator;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.xml.namespace.QName;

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
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.orchestra.data.PartnerLinkHomeLocal;
import org.objectweb.orchestra.data.PartnerLinkLocal;

/**
 * Classe <i>Local Home Interface</i> de <code>PartnerLinkBean</code>.
 * Sert aussi de codeur JORM pour la cle primaire.
 */
public class JOnASPartnerLinkBean1841019283LocalHome extends JEntityLocalHome implements Coder, PObjectHome, PartnerLinkHomeLocal {
	public static final String JONAS_VERSION = "4.8.4";

	/**
	 * Constructeur.
	 * @param edesc entity description
	 * @param bfact bean factory
	 */
	public JOnASPartnerLinkBean1841019283LocalHome(EntityDesc edesc, JEntityFactory bfact) {
		// Passes the descriptor and factory up; the factory is later read back as this.bf and cast
		// to JEntityFactory or PClassMapping.
		super(edesc, bfact);
	}

	/**
	 * <code>create(String, String, QName, String, String, QName, QName, String, String)</code>.
	 * Cree un PartnerLink.
	 */
	public PartnerLinkLocal create(String processName, String variant, QName role, String roleName, String part, QName partRole, QName domain, String partnerLinkName, String scopeName) throws CreateException {
		// Builds the invocation record that checkSecurity inspects, with the arguments packed in
		// declaration order.
		EJBInvocation ejbInvocation = new EJBInvocation();
		ejbInvocation.methodPermissionSignature="";
		ejbInvocation.arguments=new Object[]{processName,variant,role,roleName,part,partRole,domain,partnerLinkName,scopeName};
		// preInvoke returns the request context whose transaction, bmcalled flag and sysExc slot
		// are used below and finally handed to postInvoke.
		RequestCtx requestCtx = preInvoke(2);
		JEntityContext jcontext = null;
		JEntityFactory factory = (JEntityFactory) this.bf;
		JEntitySwitch  jentity = null;
		boolean eContextToKeep = false;
		try {
			// A fresh entity switch is taken first and the context is attached to it, so the bean
			// instance is tied to a switch before any key exists.
			jentity = factory.getJEntitySwitch();
			jcontext = (JEntityContext) factory.getJContext(jentity);
			jcontext.setEntitySwitch(jentity);
			JOnASPartnerLinkBean1841019283Bean instance = (JOnASPartnerLinkBean1841019283Bean) jcontext.getInstance();
			ejbInvocation.bean = instance;
			// Security is checked before _ejbCreate runs; an AccessLocalException is rethrown
			// below as EJBException without being recorded in sysExc.
			checkSecurity(ejbInvocation);
			requestCtx.bmcalled = true;
			// _ejbCreate returns the persistence name of the new entity; rebindEJB then registers
			// the switch under that name and reports whether the entry was new.
			PName pk = instance._ejbCreate(processName,variant,role,roleName,part,partRole,domain,partnerLinkName,scopeName);
			jcontext.setState(2);
			boolean created = factory.rebindEJB(requestCtx.currTx, jcontext, pk);
			jentity.bindICtx(requestCtx.currTx, jcontext);
			// From here the context belongs to the switch, so the finally block must not return it
			// to the factory.
			eContextToKeep = true;
			jcontext.setNewInstance();
			try {
				// ejbPostCreate runs after binding, so the instance already has its identity. On
				// an EJBException the context is force-discarded only when rebindEJB reported a
				// new entry, and jcontext is nulled so finally does not release it a second time.
				instance.ejbPostCreate(processName,variant,role,roleName,part,partRole,domain,partnerLinkName,scopeName);
			} catch (EJBException e) {
				if (created) {
					jentity.forceDiscardICtx(requestCtx.currTx);
					jcontext = null;
				}
				throw e;
			}
		} catch (AccessLocalException ex) {
			throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
		} catch (EJBException e) {
			// Each system failure is recorded in requestCtx.sysExc before it leaves, so postInvoke
			// sees it; other runtime exceptions, errors and RemoteException are wrapped in
			// EJBException.
			requestCtx.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			requestCtx.sysExc = e;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
		} catch (Error e) {
			requestCtx.sysExc = e;
			throw new EJBException("Error thrown by an enterprise Bean"+e);
		} catch (java.rmi.RemoteException e) {
			requestCtx.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			// The context goes back to the pool only if it was never handed to the switch, for
			// example when checkSecurity or _ejbCreate throws.
			if (!eContextToKeep && jcontext !=null) {
				factory.releaseJContext(jcontext);
			}
			postInvoke(requestCtx);
		}
		// Reached only when the try block completed, so jentity is set and already bound under the
		// new key.
		return (PartnerLinkLocal) jentity.getLocal();
	}

	/**
	 * <code>findByPrimaryKey(Integer)</code>.
	 * Recherche un PartnerLink par sa cle primaire oid.
	 * @param oid cle primaire sous forme d'un identifiant.
	 * @return le PartnerLink correspondant a oid.
	 */
	public PartnerLinkLocal findByPrimaryKey(Integer oid) throws FinderException {
		EJBInvocation ejbInvocation = new EJBInvocation();
		ejbInvocation.methodPermissionSignature="";
		ejbInvocation.arguments=new Object[]{oid};
		RequestCtx requestCtx = preInvoke(2);
		JEntityContext jcontext = null;
		JEntityFactory factory = (JEntityFactory) this.bf;
		JEntitySwitch  jentity = null;
		boolean eContextToKeep = false;
		try {
			// The borrowed context is not tied to any switch yet; it exists to run security and
			// the finder on a pooled instance.
			jcontext = factory.getJContext(null);
			JOnASPartnerLinkBean1841019283Bean instance = (JOnASPartnerLinkBean1841019283Bean) jcontext.getInstance();
			ejbInvocation.bean = instance;
			checkSecurity(ejbInvocation);
			// Try to get ICtx from the cache (or first create one Ctx in the cache)
			jentity = factory.getJEntitySwitch();
			jcontext.setEntitySwitch(jentity);
			jcontext.setState(4);
			requestCtx.bmcalled = true;
			// Decode it and reactive instance if needed
			PName pkname = decode(oid);
			jcontext.setState(2);
			// existEJB looks for a switch already registered for this name, offering the fresh
			// switch as the alternative.
			JEntitySwitch nentity = factory.existEJB(pkname, jentity);
			if (nentity != null){
				// An existing switch wins: the bean finder is skipped and the context moves to
				// that switch.
				jentity = nentity;
				jcontext.setEntitySwitch(jentity);
			} else {
				try {
					// No registered switch, so the bean must confirm the key; if it cannot, the
					// fresh switch's context is force-discarded.
					instance.ejbFindByPrimaryKey((Integer) oid);
				} catch (FinderException e) {
					jentity.forceDiscardICtx(requestCtx.currTx);
					// The FinderException reaches the caller unwrapped, since no catch below
					// handles it, but finally still releases the context and calls postInvoke.
					throw e;
				}
			}
			// tryBindICtx reports whether the switch kept the context; if it did not, finally
			// returns the context to the factory.
			eContextToKeep = jentity.tryBindICtx(requestCtx.currTx, jcontext, true);
		} catch (EJBException e) {
			requestCtx.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			requestCtx.sysExc = e;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
		} catch (Error e) {
			requestCtx.sysExc = e;
			throw new EJBException("Error thrown by an enterprise Bean"+e);
		} catch (java.rmi.RemoteException e) {
			requestCtx.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} catch (org.objectweb.jorm.api.PException e) {
			requestCtx.sysExc = e;
			// A key that the binder cannot decode surfaces as an EJBException, not as a
			// FinderException.
			throw new EJBException("decoding PK failed", e);
		} finally {
			if (!eContextToKeep && jcontext !=null) {
				factory.releaseJContext(jcontext);
			}
			postInvoke(requestCtx);
		}
		return (PartnerLinkLocal) jentity.getLocal();
	}

        /**
         * <code>findByProcess(String)</code>.
         * Recherche les PartnerLinks d'un processus.
         * @param processName Nom du processus associe.
         * @return Liste des PartnerLinks
         */
	public Collection findByProcess(String processName) throws FinderException {
		// Collects one entry per name returned by the bean, in the same order, so the result size
		// equals the bean's result size.
		java.util.Vector eCollection = new java.util.Vector();
		boolean eContextToKeep = false;
		EJBInvocation ejbInvocation = new EJBInvocation();
		ejbInvocation.methodPermissionSignature="";
                /* Injection des params pour le controle de securite */
		ejbInvocation.arguments=new Object[]{processName};
		RequestCtx requestCtx = preInvoke(3);
		JEntityContext jcontext = null;
		JEntityFactory factory = (JEntityFactory) this.bf;
		try {
		    // syncForFind runs with the current transaction before the query, a step
		    // findByPrimaryKey skips.
		    factory.syncForFind(requestCtx.currTx);
		    jcontext = factory.getJContext(null);
		    JOnASPartnerLinkBean1841019283Bean instance = (JOnASPartnerLinkBean1841019283Bean) jcontext.getInstance();
		    ejbInvocation.bean = instance;
		    checkSecurity(ejbInvocation);
		    jcontext.setState(4);
		    requestCtx.bmcalled = true;
		    // The bean finder returns persistence names, not beans; each is mapped to a local
		    // object below.
		    Collection collection = instance.ejbFindByProcess(processName) ;
		    jcontext.setState(2);
		    for (Iterator collIter = collection.iterator(); collIter.hasNext(); ) {
			PName pkname = (PName)collIter.next();
		        // Null names become null entries rather than being dropped; for example names [a,
		        // null, b] yield [localA, null, localB].
		        if (pkname == null || pkname.isNull()) {
		                eCollection.addElement(null);
		                continue;
		        }
		        JEntitySwitch jentity = factory.getEJB(pkname);
			// The single borrowed context is bound to at most one switch: once a tryBindICtx call
			// accepts it, later entries are added without binding, and if none accept it, finally
			// releases it.
			if (!eContextToKeep) {
			    eContextToKeep = jentity.tryBindICtx(requestCtx.currTx, jcontext, false);
                        }
			eCollection.addElement(jentity.getLocal());
		    }
		} catch (AccessLocalException ex) {
		    throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
		} catch (EJBException e) {
		    requestCtx.sysExc = e;
		    throw e;
		} catch (RuntimeException e) {
		    requestCtx.sysExc = e;
		    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
		} catch (Error e) {
		    requestCtx.sysExc = e;
		    throw new EJBException("Error thrown by an enterprise Bean"+e);
		} catch (java.rmi.RemoteException e) {
		    requestCtx.sysExc = e;
		    throw new EJBException("Remote Exception raised:", e);
		} finally {
		    if(!eContextToKeep && jcontext !=null) {
		        factory.releaseJContext(jcontext);
		    }
		    postInvoke(requestCtx);
		}
		// An empty bean result gives an empty Vector, never null.
		return (Collection) eCollection;
	}

	/**
	 * <code>findAllPartnerLink()</code> pour <code>PartnerLinkHomeLocal</code>.
	 * Recherche de tous les PartnerLinks et creation d'une liste PartnerLinkLocal.
	 * @return liste de PartnerLinkLocal
	 */
	public Collection findAllPartnerLink() throws FinderException {
		// Mirrors findByProcess, except that the bean query takes no arguments and preInvoke
		// receives 2 instead of 3.
		java.util.Vector eCollection = new java.util.Vector();
		boolean eContextToKeep = false;
		EJBInvocation ejbInvocation = new EJBInvocation();
		ejbInvocation.methodPermissionSignature="";
                /* Injection des params pour le controle de securite */
		ejbInvocation.arguments=new Object[]{};
		RequestCtx requestCtx = preInvoke(2);
		JEntityContext jcontext = null;
		JEntityFactory factory = (JEntityFactory) this.bf;
		try {
		    factory.syncForFind(requestCtx.currTx);
		    jcontext = factory.getJContext(null);
		    JOnASPartnerLinkBean1841019283Bean instance = (JOnASPartnerLinkBean1841019283Bean) jcontext.getInstance();
		    ejbInvocation.bean = instance;
		    checkSecurity(ejbInvocation);
		    jcontext.setState(4);
		    requestCtx.bmcalled = true;
		    Collection collection = instance.ejbFindAllPartnerLink() ;
		    jcontext.setState(2);
		    // With no names returned, the context is never offered to a switch and is released in
		    // finally.
		    for (Iterator collIter = collection.iterator(); collIter.hasNext(); ) {
			PName pkname = (PName)collIter.next();
		        if (pkname == null || pkname.isNull()) {
		                eCollection.addElement(null);
		                continue;
		        }
		        JEntitySwitch jentity = factory.getEJB(pkname);
			if (!eContextToKeep) {
			    eContextToKeep = jentity.tryBindICtx(requestCtx.currTx, jcontext, false);
                        }
			eCollection.addElement(jentity.getLocal());
		    }
		} catch (AccessLocalException ex) {
		    throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
		} catch (EJBException e) {
		    requestCtx.sysExc = e;
		    throw e;
		} catch (RuntimeException e) {
		    requestCtx.sysExc = e;
		    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
		} catch (Error e) {
		    requestCtx.sysExc = e;
		    throw new EJBException("Error thrown by an enterprise Bean"+e);
		} catch (java.rmi.RemoteException e) {
		    requestCtx.sysExc = e;
		    throw new EJBException("Remote Exception raised:", e);
		} finally {
		    if(!eContextToKeep && jcontext !=null) {
		        factory.releaseJContext(jcontext);
		    }
		    postInvoke(requestCtx);
		}
		return (Collection) eCollection;
	}

	/**
	 * <code>findByProcessAndName(String, String)</code> pour une Home locale.
	 * Recherche d'une PartnerLinkBean par son nom et son processus associe.
	 * @param processName Nom du processus.
	 * @param partnerLinkName Nom du PartnerLink.
	 * @return PartnerLinkLocal, ou null si introuvable.
	 */
	public PartnerLinkLocal findByProcessAndName(String processName, String partnerLinkName) throws FinderException {
		EJBInvocation ejbInvocation = new EJBInvocation();
		ejbInvocation.methodPermissionSignature="";
		ejbInvocation.arguments=new Object[]{processName,partnerLinkName};
		RequestCtx requestCtx = preInvoke(3);
		JEntityContext jcontext = null;
		JEntityFactory factory = (JEntityFactory) this.bf;
		JEntitySwitch  jentity = null;
		boolean eContextToKeep = false;
		try {
			factory.syncForFind(requestCtx.currTx);
			jcontext = factory.getJContext(null);
			JOnASPartnerLinkBean1841019283Bean instance = (JOnASPartnerLinkBean1841019283Bean) jcontext.getInstance();
			ejbInvocation.bean = instance;
			checkSecurity(ejbInvocation);
			// Try to get ICtx from the cache (or first create one Ctx in the cache)
			jentity = factory.getJEntitySwitch();
			jcontext.setEntitySwitch(jentity);
			// Query Execution
			jcontext.setState(4);
			requestCtx.bmcalled = true;
			// The query yields a single persistence name; a null or null-valued name means no
			// match.
			PName pkname = instance.ejbFindByProcessAndName(processName,partnerLinkName);
			// Returning here still runs finally, so the unbound context is released and postInvoke
			// is called.
			if (pkname == null || pkname.isNull())
				return null;
			// Reuse an existing instance if there is one
			jcontext.setState(2);
			// Unlike findByPrimaryKey, when no switch is registered the bean is not asked again
			// and the fresh switch taken earlier is kept as is.
			JEntitySwitch nentity = factory.existEJB(pkname, jentity);
			if (nentity != null) {
				jentity = nentity;
				jcontext.setEntitySwitch(jentity);
			}
			// Binding uses the same flag value as findByPrimaryKey, while the collection finders
			// pass false.
			eContextToKeep = jentity.tryBindICtx(requestCtx.currTx, jcontext, true);
		} catch (EJBException e) {
			requestCtx.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			requestCtx.sysExc = e;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
		} catch (Error e) {
			requestCtx.sysExc = e;
			throw new EJBException("Error thrown by an enterprise Bean"+e);
		} catch (java.rmi.RemoteException e) {
			requestCtx.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		}  finally {
			if (!eContextToKeep && jcontext !=null) {
				factory.releaseJContext(jcontext);
			}
			postInvoke(requestCtx);
		}
		return (PartnerLinkLocal) jentity.getLocal();
	}

	/**
	 * <code>remove(Object)</code>.
	 * Supprime une instance de PartnerLink
	 * @param key Cle primaire de l'instance a supprimer.
	 */
	public void remove(Object key) throws RemoveException, EJBException {
		EJBInvocation ejbInvocation = new EJBInvocation();
		ejbInvocation.methodPermissionSignature="";
		ejbInvocation.arguments=new Object[]{key};
		RequestCtx requestCtx = preInvoke(2);
		JEntityContext jcontext = null;
		JEntityFactory factory = (JEntityFactory) this.bf;
		JEntitySwitch  jentity = null;
		boolean eContextToKeep = false;
		try {
			factory.dummyFinderException(true);
			jcontext = factory.getJContext(null);
			JOnASPartnerLinkBean1841019283Bean instance = (JOnASPartnerLinkBean1841019283Bean) jcontext.getInstance();
			ejbInvocation.bean = instance;
			checkSecurity(ejbInvocation);
			// Decode it and reactive instance if needed
			PName pkname  = decode((Integer) key);
			jentity = factory.getEJB(pkname);
			jcontext.setEntitySwitch(jentity);
			// The finder gets the decoded name here, whereas findByPrimaryKey passes the Integer;
			// a FinderException is turned into an EJBException below instead of reaching the
			// caller as itself.
			instance.ejbFindByPrimaryKey(pkname);
			// jcontext is replaced by the context the switch supplies for this transaction, and
			// from here finally no longer releases jcontext.
			jcontext = jentity.getICtx(requestCtx.currTx, jcontext);
			eContextToKeep = true;
			requestCtx.bmcalled = true;
			// Removal is signalled by marking the context rather than by calling a remove method
			// on the instance here.
			jcontext.setRemoved();
		} catch (EJBException e) {
			requestCtx.sysExc = e;
			throw e;
		} catch (RuntimeException e) {
			requestCtx.sysExc = e;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
		} catch (Error e) {
			requestCtx.sysExc = e;
			throw new EJBException("Error thrown by an enterprise Bean"+e);
		} catch (java.rmi.RemoteException e) {
			requestCtx.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} catch (org.objectweb.jorm.api.PException e) {
			requestCtx.sysExc = e;
			throw new EJBException("JORM PException thrown", e);
		} catch (FinderException e) {
			requestCtx.sysExc = e;
			// Only the text of the FinderException is kept; the original exception is not attached
			// as a cause.
			throw new EJBException(e.toString());
		} finally {
			if (!eContextToKeep && jcontext !=null) {
				factory.releaseJContext(jcontext);
			}
			postInvoke(requestCtx);
		}
	}

	////////// EMBEDDED CODER ///////////////

	public JEntityLocal createLocalObject() {
		// Each call builds a new local object bound to this home's factory.
		return new JOnASPartnerLinkBean1841019283Local((JEntityFactory) this.bf);
	}

	/**
	 * Decodage de la cle primaire.
	 * @param oid cle primaire, ou null.
	 * @return Identifiant JORM correspondant (le nom nul si oid est null).
	 * @exception org.objectweb.jorm.api.PException Jorm fails to decode Primary Key.
	 */
  	public PName decode(Object oid) throws org.objectweb.jorm.api.PException, UnsupportedOperationException {
		// A null key maps to the binder's null name instead of failing.
		if (oid == null) {
			return ((org.objectweb.jorm.api.PClassMapping) bf).getPBinder().getNull();
		}
		// Any non-null key must be an Integer, otherwise the cast throws ClassCastException.
		return ((org.objectweb.jorm.api.PClassMapping) bf).getPBinder().decodeOint((Integer) oid);
	}

	/**
	 * Encodage de la cle primaire.
	 * @param pn Identifiant JORM.
	 * @return cle primaire, ou null si pn est null ou nul.
	 * @exception org.objectweb.jorm.api.PException Jorm fails to encode Primary Key.
	 */
	public Object encode(PName pn) throws org.objectweb.jorm.api.PException, UnsupportedOperationException {
		// A missing name and a name that reports isNull both encode to null, so callers never
		// reach the binder with them.
		if (pn == null || pn.isNull()) {
			return null;
		}
		return ((org.objectweb.jorm.api.PClassMapping) bf).getPBinder().encodeOint(pn);
	}

	public PObject getPObject(PName pname){
		// Resolves the name to its switch through the factory and returns that switch's local
		// object, which must also be a PObject for the cast to succeed.
		return (PObject) (((JEntitySwitch)((JEntityFactory)this.bf).getEJB(pname)).getLocal());
	}
}
