/*
 * Persists a process variable entity through JORM. Scalar fields (element, value, type, name,
 * BPELJ type, message type, id) live in the inherited VariableBeanState and are reached through
 * its paGet/paSet methods. Two many-to-one relations, bPI and scope, are cached as local objects
 * and mirrored as PNames in persistent state, and the coherence helpers keep the other side's
 * variable collection in step. Container callbacks drive the data: setEntityContext caches the
 * MedorFactory, _ejbCreate resets fields, assigns an automatic key and exports it, ejbPostCreate
 * writes the first state, ejbLoad reads, ejbStore writes only when dirty, and ejbRemove detaches
 * both relations before unexporting. Each database step takes a connection from the factory and
 * releases it in a finally block.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

import jorm.VariableBeanAccessor;
import jorm.VariableBeanState;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.orchestra.data.ScopeLocal;
import org.objectweb.util.monolog.api.BasicLevel;

/*This is the implementation of the entity bean -VariableBean- using JOnAS*/
public class JOnASVariableBean1773340653Bean extends VariableBeanState
		implements org.objectweb.jorm.api.PAccessor,
			VariableBeanAccessor {

	/**
	 * Cached local object for the bPI relation; null means either not loaded yet or no relation.
	 * loadCMRBPI fills it from the persistent PName on demand, and paSetBPI(PName, Object) clears
	 * it so the next access reloads.
	 */
	private BPIEntityLocal bPI = null;
	/**
	 * Cached local object for the scope relation, loaded and cleared the same way as bPI.
	 */
	private ScopeLocal scope = null;

	/**
	 * Container context set by setEntityContext; its dirty flag decides whether ejbStore writes,
	 * and it supplies the entity switch and this bean's local object.
	 */
	protected JEntityContext ejbContext = null;
	/**
	 * Fetched on the first setEntityContext and kept; supplies connections, name coders, automatic
	 * keys, finder evaluation and the transaction manager.
	 */
	private MedorFactory factory = null;
	/**
	 * Guard for setId: true only inside _ejbCreate around the superclass create and the automatic
	 * key assignment, so any other setId call throws.
	 */
	private boolean setPkAllowed = false;
	/**
	 * Read once from the factory and passed to entitySwitch.read in ejbLoad.
	 */
	private boolean selectForUpdate = false;

	/**
	 * JORM interface
	 */
	public org.objectweb.jorm.naming.api.PNameGetter encode(String coder, org.objectweb.jorm.naming.api.PName p) throws org.objectweb.jorm.naming.api.PExceptionNaming
	{
		// The coder is looked up by name; a null PName is replaced by the coder's null name so
		// encodeAbstract always gets a real name object.
		PNameCoder pNameCoder = factory.getPNameCoder(coder);

		if (p == null)
			p = (org.objectweb.jorm.naming.api.PName) pNameCoder.getNull();

		return (PNameGetter) pNameCoder.encodeAbstract(p);
	}

	/**
	 * JORM interface
	 */
	public org.objectweb.jorm.naming.api.PName decode(String coder, org.objectweb.jorm.naming.api.PNameGetter p, Object args) throws org.objectweb.jorm.naming.api.PExceptionNaming
	{
		PNameCoder pNameCoder = factory.getPNameCoder(coder);

		// A null getter decodes to the coder's null PName rather than to Java null.
		if (p == null)
			return (org.objectweb.jorm.naming.api.PName) pNameCoder.getNull();
		else
			return (org.objectweb.jorm.naming.api.PName) pNameCoder.decodeAbstract(p, args);
	}

	/** Getter method for the abstract field element */
	public java.lang.String getElement() {
		return paGetElement();
	}

	/** Setter method for the abstract field element */
	public void setElement(java.lang.String _paGetElement) {
		// Marking the context dirty is what makes ejbStore write the change; without it ejbStore
		// skips the write.
		this.ejbContext.setDirty(true);
		paSetElement(_paGetElement);
	}

	/** Getter method for the abstract field value */
	public java.lang.Object getValue() {
		return paGetValue();
	}

	/** Setter method for the abstract field value */
	public void setValue(java.lang.Object _paGetValue) {
		this.ejbContext.setDirty(true);
		// The value is cast to Serializable; an object that is not serializable raises
		// ClassCastException here, after the context was already marked dirty.
		paSetValue((java.io.Serializable) _paGetValue);
	}

	/** Getter method for the abstract field bPELJType */
	public java.lang.String getBPELJType() {
		return paGetBPELJType();
	}

	/** Setter method for the abstract field bPELJType */
	public void setBPELJType(java.lang.String _paGetBPELJType) {
		this.ejbContext.setDirty(true);
		paSetBPELJType(_paGetBPELJType);
	}

	/** Getter method for the abstract field type */
	public java.lang.String getType() {
		return paGetType();
	}

	/** Setter method for the abstract field type */
	public void setType(java.lang.String _paGetType) {
		this.ejbContext.setDirty(true);
		paSetType(_paGetType);
	}

	/** Getter method for the abstract field name */
	public java.lang.String getName() {
		return paGetName();
	}

	/** Setter method for the abstract field name */
	public void setName(java.lang.String _paGetName) {
		this.ejbContext.setDirty(true);
		paSetName(_paGetName);
	}

	/** Getter method for the primary key field id */
	public java.lang.Integer getId() {
		return paGetId();
	}

	/** Setter method for the primary key field id */
	public void setId(java.lang.Integer _paGetId) {
		// Any call while the flag is false throws, even one passing the current id, so the key can
		// only be set during creation.
		if (!setPkAllowed)
			throw new IllegalStateException("Must not reset a primary key value(paGetId() field)");
		this.ejbContext.setDirty(true);
		paSetId(_paGetId);
	}

	/** Getter method for the abstract field messageType */
	public java.lang.String getMessageType() {
		return paGetMessageType();
	}

	/** Setter method for the abstract field messageType */
	public void setMessageType(java.lang.String _paGetMessageType) {
		this.ejbContext.setDirty(true);
		paSetMessageType(_paGetMessageType);
	}

	/**
	 * Copies the cached relation into the persistent field: the object's PName, or the coder's
	 * null name when there is no relation, so the field never holds Java null after this call.
	 */
	private void updatebPI() {
		if (bPI != null)
			paSetBPI(((PObject) bPI).getPName());
		else
			paSetBPI((org.objectweb.jorm.naming.api.PName) factory.getPNameCoder("bPI").getNull());
	}

	private void loadCMRBPI() {
		if (bPI == null) {
			try {
				// true selects the local home in getPObject; a null or null-valued PName leaves
				// bPI null, so an absent relation is looked up again on each call.
				bPI = (BPIEntityLocal) this.getPObject(paGetBPI(), true);
			} catch (PException e) {
				TraceEjb.logger.log((BasicLevel.ERROR), "impossible to load the reference", e);
				throw new EJBException("Impossible to load the reference", e);
			}
		}
	}

	/**
	 * Detaches this bean from the BPI entity by calling jonasSetVariables(null) on it, then clears
	 * this side and writes the null name.
	 */
	private void clearBPI() throws RemoveException {
		this.loadCMRBPI();
		if (bPI != null) {
			((JOnASBPIEntityBeanCoherenceHelper) bPI).jonasSetVariables(null);
		}
		this.ejbContext.setDirty(true);
		bPI = null;
		this.updatebPI();
	}

	/** Getter method for the reference field bpi */
	public org.objectweb.orchestra.data.BPIEntityLocal getBPI() {
		loadCMRBPI();
		return bPI;
	}

	/** Setter method for the reference field bpi */
	public void setBPI(org.objectweb.orchestra.data.BPIEntityLocal _paGetBPI) {
		// The current relation is loaded first so that the comparison and the removal from the old
		// side use the stored relation, not an unloaded null.
		this.loadCMRBPI();

		// set the relationship: the OneToN side must not check if the passed
		// object (or the old one) is null
		if ((_paGetBPI == null) || (!_paGetBPI.equals(bPI))) {
			// fix the cross-references on both sides ...
			try {
				// This bean's local object is what the BPI side adds to or removes from its
				// variables collection.
				JOnASVariableBeanCoherenceHelper instance =
					(JOnASVariableBeanCoherenceHelper) this.ejbContext.get2EJBLocalObject();
				if (bPI != null) {
					((JOnASBPIEntityBeanCoherenceHelper) bPI).jonasRemoveVariables(instance);
				}
				if (_paGetBPI != null) {
					((JOnASBPIEntityBeanCoherenceHelper) _paGetBPI).jonasAddVariables(instance);
				}
			} catch (javax.ejb.NoSuchObjectLocalException e) {
				// If the local object is gone, the exception becomes IllegalArgumentException; the
				// field is not changed because the assignment comes after.
				throw new IllegalArgumentException(e.getMessage());
			}
			this.ejbContext.setDirty(true);
			bPI = _paGetBPI;

			this.updatebPI();
		}
	}

	/**
	 * Getter for the persistent field bPI
	 */
	private org.objectweb.jorm.naming.api.PName paGetBPI()
	{
		try {
			// The superclass getter takes a null context here; its checked PException is rethrown
			// unchecked so callers need not declare it.
			return super.paGetBPI((Object) null);
		} catch (PException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Setter for the persistent field bPI
	 */
	private void paSetBPI(org.objectweb.jorm.naming.api.PName _paGetBPI)
	{
		try {
			super.paSetBPI(_paGetBPI, (Object) null);
		} catch (PException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * JORM interface<br>
	 */
	public org.objectweb.jorm.naming.api.PName paGetBPI(Object c) throws org.objectweb.jorm.api.PExceptionIO
	{
		// Called by JORM with a context; if the persistent name is still unset it is first derived
		// from the cached object or set to the null name, so JORM never receives Java null.
		if (paGetBPI() == null) {
			if (bPI != null)
				this.paSetBPI(((PObject) bPI).getPName());
			else
				this.paSetBPI((org.objectweb.jorm.naming.api.PName) factory.getPNameCoder("bPI").getNull());
		}
		return paGetBPI();
	}

	/**
	 * JORM interface
	 */
	public void paSetBPI(org.objectweb.jorm.naming.api.PName p, Object c) throws org.objectweb.jorm.api.PExceptionIO
	{
		// Dropping the cached object forces getBPI to resolve the new name on its next call.
		bPI = null;
		paSetBPI(p);
	}

	/**
	 * Getter method for jonas.
	 */
	public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI() {
		// Used by the BPI side of the relation; loads the cached object first like getBPI.
		loadCMRBPI();
		return (JOnASBPIEntityBeanCoherenceHelper) bPI;
	}

	/**
	 * Setter method for jonas.
	 */
	public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper _paGetBPI) {

		// set the relationship: the OneToN side must not check if the passed
		// object (or the old one) is null
		if ((_paGetBPI == null) || (!_paGetBPI.equals(bPI))) {
			// Unlike setBPI, this neither loads the current relation nor updates the other side;
			// the caller is responsible for that side. Because nothing is loaded, an unloaded bPI
			// compares as null.
			this.ejbContext.setDirty(true);
			bPI = (BPIEntityLocal) _paGetBPI;

			this.updatebPI();
		}
	}

	/**
	 * Same as updatebPI for the scope relation, using the coder named "scope".
	 */
	private void updatescope() {
		if (scope != null)
			paSetScope(((PObject) scope).getPName());
		else
			paSetScope((org.objectweb.jorm.naming.api.PName) factory.getPNameCoder("scope").getNull());
	}

	private void loadCMRScope() {
		if (scope == null) {
			try {
				// A null or null-valued name leaves scope null, so the lookup repeats on later
				// calls.
				scope = (ScopeLocal) this.getPObject(paGetScope(), true);
			} catch (PException e) {
				TraceEjb.logger.log((BasicLevel.ERROR), "impossible to load the reference", e);
				throw new EJBException("Impossible to load the reference", e);
			}
		}
	}

	/**
	 * Detaches this bean from the scope by calling jonasSetVariables(null) on it, then clears and
	 * rewrites this side.
	 */
	private void clearScope() throws RemoveException {
		this.loadCMRScope();
		if (scope != null) {
			((JOnASScopeBeanCoherenceHelper) scope).jonasSetVariables(null);
		}
		this.ejbContext.setDirty(true);
		scope = null;
		this.updatescope();
	}

	/** Getter method for the reference field scope */
	public org.objectweb.orchestra.data.ScopeLocal getScope() {
		loadCMRScope();
		return scope;
	}

	/** Setter method for the reference field scope */
	public void setScope(org.objectweb.orchestra.data.ScopeLocal _paGetScope) {
		// Loads the stored relation so removal from the old scope acts on the real previous value.
		this.loadCMRScope();

		// set the relationship: the OneToN side must not check if the passed
		// object (or the old one) is null
		if ((_paGetScope == null) || (!_paGetScope.equals(scope))) {
			// fix the cross-references on both sides ...
			try {
				// This bean's local object is added to or removed from the scope's variables
				// collection.
				JOnASVariableBeanCoherenceHelper instance =
					(JOnASVariableBeanCoherenceHelper) this.ejbContext.get2EJBLocalObject();
				if (scope != null) {
					((JOnASScopeBeanCoherenceHelper) scope).jonasRemoveVariables(instance);
				}
				if (_paGetScope != null) {
					((JOnASScopeBeanCoherenceHelper) _paGetScope).jonasAddVariables(instance);
				}
			} catch (javax.ejb.NoSuchObjectLocalException e) {
				// A missing local object surfaces as IllegalArgumentException before any field
				// changes.
				throw new IllegalArgumentException(e.getMessage());
			}
			this.ejbContext.setDirty(true);
			scope = _paGetScope;

			this.updatescope();
		}
	}

	/**
	 * Getter for the persistent field scope
	 */
	private org.objectweb.jorm.naming.api.PName paGetScope()
	{
		try {
			// The checked PException from the superclass becomes an unchecked exception.
			return super.paGetScope((Object) null);
		} catch (PException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Setter for the persistent field scope
	 */
	private void paSetScope(org.objectweb.jorm.naming.api.PName _paGetScope)
	{
		try {
			super.paSetScope(_paGetScope, (Object) null);
		} catch (PException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * JORM interface<br>
	 */
	public org.objectweb.jorm.naming.api.PName paGetScope(Object c) throws org.objectweb.jorm.api.PExceptionIO
	{
		// As for bPI, an unset name is derived from the cached scope or set to the null name
		// before JORM reads it.
		if (paGetScope() == null) {
			if (scope != null)
				this.paSetScope(((PObject) scope).getPName());
			else
				this.paSetScope((org.objectweb.jorm.naming.api.PName) factory.getPNameCoder("scope").getNull());
		}
		return paGetScope();
	}

	/**
	 * JORM interface
	 */
	public void paSetScope(org.objectweb.jorm.naming.api.PName p, Object c) throws org.objectweb.jorm.api.PExceptionIO
	{
		// Clearing the cached scope makes the next getScope resolve the new name.
		scope = null;
		paSetScope(p);
	}

	/**
	 * Getter method for jonas.
	 */
	public JOnASScopeBeanCoherenceHelper jonasGetScope() {
		// Used by the scope side of the relation; loads the cached object first.
		loadCMRScope();
		return (JOnASScopeBeanCoherenceHelper) scope;
	}

	/**
	 * Setter method for jonas.
	 */
	public void jonasSetScope(JOnASScopeBeanCoherenceHelper _paGetScope) {

		// set the relationship: the OneToN side must not check if the passed
		// object (or the old one) is null
		if ((_paGetScope == null) || (!_paGetScope.equals(scope))) {
			// Does not touch the other side and does not load the current value; the caller keeps
			// the scope side coherent.
			this.ejbContext.setDirty(true);
			scope = (ScopeLocal) _paGetScope;

			this.updatescope();
		}
	}

	/* Container callbacks */
	public void ejbPostCreate(
		String element,
		String type,
		String name,
		String messageType,
		String bPELJType)
	{
		// The superclass post-create logic runs first so any fields it sets are part of the write
		// below.
		super.ejbPostCreate(element, type, name, messageType, bPELJType);

		PBinding entitySwitch = (PBinding) this.ejbContext.getEntitySwitch();
		Object trans = null;
		try {
			trans = this.factory.getConnection(null);

			// write into the database
			this.ejbContext.setDirty(false);
			entitySwitch.write(trans, this);
		} catch (Exception e) {
			TraceEjb.logger.log((BasicLevel.ERROR), "Failed to create bean: ", getInnerException(e));
			throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
		} finally {
			try {
				if (trans != null) {
					this.factory.releaseConnection(trans);
				}
			} catch (Exception e) {
				TraceEjb.logger.log((BasicLevel.ERROR), "Impossible to release connection", e);
			}
		}

	}

	/* Container callbacks */
	public PName _ejbCreate(
		String element,
		String type,
		String name,
		String messageType,
		String bPELJType)
		throws CreateException,
			EJBException
	{
		// Every persistent field is reset to null so a reused instance carries nothing from a
		// previous identity into the new bean.
		paSetElement(null);
		paSetValue(null);
		paSetBPELJType(null);
		paSetType(null);
		paSetName(null);
		paSetId(null);
		paSetMessageType(null);

		// A null argument always passes the check in jonasSetBPI, so the field gets the coder's
		// null name and the context is marked dirty.
		jonasSetBPI(null);

		jonasSetScope(null);

		// setId is allowed while the superclass create runs, but the factory's automatic key then
		// overwrites any id set there, so only the automatic key is kept.
		this.setPkAllowed = true;
		super.ejbCreate(element, type, name, messageType, bPELJType);
		// set the automatic PK
		paSetId(new Integer(this.factory.calculateAutomaticPk()));
		this.setPkAllowed = false;

		PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
		Object trans = null;
		try {

			trans = this.factory.getConnection(null);
			//write into the database
			entitySwitch.export(trans, JavaType.toObject(getId()));
			// The switch's PName is returned as the identity the container uses for this bean.
			return entitySwitch.getPName();

		} catch (org.objectweb.jorm.api.PExceptionExistingDSI e) {
			throw new DuplicateKeyException(e.getMessage());
		} catch (org.objectweb.jorm.naming.api.PExceptionExistingName e) {
			throw new DuplicateKeyException(e.getMessage());
		} catch (org.objectweb.jorm.naming.api.PExceptionNaming e) {
			throw new CreateException(
				"The pk fields has not been initialized the ejbCreate method of the bean VariableBean");
		} catch (Exception e) {
			TraceEjb.logger.log((BasicLevel.ERROR), "Failed to create bean: ", getInnerException(e));
			throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
		} finally {
			try {
				if (trans != null)
					this.factory.releaseConnection(trans);
			} catch (Exception e) {
				TraceEjb.logger.log((BasicLevel.ERROR), "Impossible to release connection", e);
			}
		}
	}

	/* Finder methods */
	/** ejbFindByPrimaryKey */
	public PName ejbFindByPrimaryKey(Integer pk) throws FinderException {
		// The coder comes from the local home, or the remote home when there is no local one; it
		// turns the Integer key into a PName, and the PName overload does the lookup.
		Coder thiscoder = (Coder) ejbContext.getEntityFactory().getLocalHome();
		if(thiscoder == null) thiscoder = (Coder) ejbContext.getEntityFactory().getHome();
		Object trans = null;

		PName p;
		try {
			p = (PName)thiscoder.decode(pk);
		} catch (Exception e) {
			TraceEjb.logger.log((BasicLevel.ERROR), "Failed to decode the primary key:" + pk, e);
			throw new FinderException("Failed to decode the primary key:" + pk);
		}
		return ejbFindByPrimaryKey(p);
	}
	/** ejbFindByPrimaryKey */
	public PName ejbFindByPrimaryKey(PName pk) throws FinderException {
		PBinding entitySwitch = (PBinding) ejbContext.getEntitySwitch();
		Object trans = null;
		try {
			trans = this.factory.getConnection(null);
			// The switch is bound to the name before the existence test; on a miss it is unbound
			// so it is not left on an absent name.
			entitySwitch.bind(pk);
			// check if the bean exists
			if (!entitySwitch.exist(trans)) {
				entitySwitch.unbind();
				throw new ObjectNotFoundException(
					"Object not found in database (ejbFindByPrimaryKey(" + pk + "))");
			}
		} catch (javax.ejb.ObjectNotFoundException e) {
			// ObjectNotFoundException is rethrown as is so the general handler below does not turn
			// it into a plain FinderException.
			throw e;
		} catch (Exception e) {
			TraceEjb.logger.log(
				(BasicLevel.ERROR),
				"Failed to find bean from database in ejbFindByPrimaryKey" + pk,
				getInnerException(e));
			throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
		} finally {
			try {
				if (trans != null) {
					this.factory.releaseConnection(trans);
				}
			} catch (Exception e) {
				TraceEjb.logger.log((BasicLevel.ERROR), "Impossible to release connection", e);
			}
		}
		// On success the same PName passed in is returned as the found key.
		return pk;
	}

	/** ejbFindAllVariables*/
	public Collection ejbFindAllVariables() throws FinderException {
		TupleCollection tuplecollection = null;
		Object trans = null;
		try {
			//create the Medor parameters from the finder parameters
			ParameterOperand[] param = (ParameterOperand[]) new BasicParameterOperand[0];

			trans = this.factory.getConnection(null);
			// evaluate the finder method
			tuplecollection = factory.evaluate(trans, 3, param);

			ArrayList retval = new ArrayList();
			// The do/while reads the current tuple before calling next, relying on the collection
			// being on its first tuple; the isEmpty guard makes an empty result return an empty
			// list.
			if (!tuplecollection.isEmpty()) {
				// return the objects corresponding to the beans
				do {
					// From each tuple the value at the position equal to the metadata size is
					// collected.
					retval.add(
						tuplecollection.getTuple().getObject(
							tuplecollection.getMetaData().getSize()));
				} while (tuplecollection.next());
			}
			return retval;

		} catch (PException e) {
			TraceEjb.logger.log(
				(BasicLevel.ERROR),
				"Problem during the evaluation of FindAllVariables",
				e);
			throw new FinderException(
				"An error occured during the evaluation of the FindAllVariables request:"
					+ e.getMessage());

		} catch (MedorException e) {
			TraceEjb.logger.log(
				(BasicLevel.ERROR),
				"Problem during the evaluation of FindAllVariables",
				e);
			throw new FinderException(
				"An error occured during the evaluation of the FindAllVariables request:"
					+ e.getMessage());
		} finally {
			// Closing the collection and releasing the connection each catch and log their own
			// failure, so a close error neither blocks the release nor replaces the exception
			// already thrown.
			if (tuplecollection != null) {
				try {
					// close the iterator
					tuplecollection.close();
				} catch (Exception e) {
					TraceEjb.interp.log(
						(BasicLevel.ERROR),
						"failed to close the TupleCollection in the finder method FindAllVariables",
						e);
				}
			}
			if (trans != null) {
				try {
					// release the connection
					this.factory.releaseConnection(trans);
				} catch (Exception e) {
					TraceEjb.logger.log((BasicLevel.ERROR), "impossible to close a connection", e);
				}
			}
		}

	}

	/** ejbFindVariablesByBpiByNameAndByScope*/
	public Collection ejbFindVariablesByBpiByNameAndByScope(Integer p0, String p1,Integer p2) throws FinderException {
		TupleCollection tuplecollection = null;
		Object trans = null;
		try {
			//create the Medor parameters from the finder parameters
			ParameterOperand[] param = (ParameterOperand[]) new BasicParameterOperand[3];
			
			// Parameters bind by name ?1, ?2, ?3 in order: p0 as an integer object, p1 as a
			// string, p2 as an integer object.
			param[0] = new BasicParameterOperand(PTypeSpace.OBJINT,"?1",p0);
			
			param[1] = new BasicParameterOperand(PTypeSpace.STRING,"?2",p1);
			
			param[2] = new BasicParameterOperand(PTypeSpace.OBJINT,"?3",p2);
			
			trans = this.factory.getConnection(null);
			// evaluate the finder method
			tuplecollection = factory.evaluate(trans, 5, param);

			// Same collection loop as ejbFindAllVariables: empty result gives an empty list.
			ArrayList retval = new ArrayList();
			if (!tuplecollection.isEmpty()) {
				// return the objects corresponding to the beans
				do {
					retval.add(
						tuplecollection.getTuple().getObject(
							tuplecollection.getMetaData().getSize()));
				} while (tuplecollection.next());
			}
			return retval;

		} catch (PException e) {
			TraceEjb.logger.log(
				(BasicLevel.ERROR),
				"Problem during the evaluation of FindVariablesByBpiByNameAndByScope",
				e);
			throw new FinderException(
				"An error occured during the evaluation of the FindVariablesByBpiByNameAndByScope request:"
					+ e.getMessage());

		} catch (MedorException e) {
			TraceEjb.logger.log(
				(BasicLevel.ERROR),
				"Problem during the evaluation of FindVariablesByBpiByNameAndByScope",
				e);
			throw new FinderException(
				"An error occured during the evaluation of the FindVariablesByBpiByNameAndByScope request:"
					+ e.getMessage());
		} finally {
			if (tuplecollection != null) {
				try {
					// close the iterator
					tuplecollection.close();
				} catch (Exception e) {
					TraceEjb.interp.log(
						(BasicLevel.ERROR),
						"failed to close the TupleCollection in the finder method FindVariablesByBpiByNameAndByScope",
						e);
				}
			}
			if (trans != null) {
				try {
					// release the connection
					this.factory.releaseConnection(trans);
				} catch (Exception e) {
					TraceEjb.logger.log((BasicLevel.ERROR), "impossible to close a connection", e);
				}
			}
		}

	}

	/** ejbFindVariablesByScope*/
	public Collection ejbFindVariablesByScope(Integer p0) throws FinderException {
		TupleCollection tuplecollection = null;
		Object trans = null;
		try {
			//create the Medor parameters from the finder parameters
			ParameterOperand[] param = (ParameterOperand[]) new BasicParameterOperand[1];
			
			// The single integer parameter binds to ?1.
			param[0] = new BasicParameterOperand(PTypeSpace.OBJINT,"?1",p0);
			
			trans = this.factory.getConnection(null);
			// evaluate the finder method
			tuplecollection = factory.evaluate(trans, 6, param);

			// Empty results return an empty list; otherwise one value is taken per tuple.
			ArrayList retval = new ArrayList();
			if (!tuplecollection.isEmpty()) {
				// return the objects corresponding to the beans
				do {
					retval.add(
						tuplecollection.getTuple().getObject(
							tuplecollection.getMetaData().getSize()));
				} while (tuplecollection.next());
			}
			return retval;

		} catch (PException e) {
			TraceEjb.logger.log(
				(BasicLevel.ERROR),
				"Problem during the evaluation of FindVariablesByScope",
				e);
			throw new FinderException(
				"An error occured during the evaluation of the FindVariablesByScope request:"
					+ e.getMessage());

		} catch (MedorException e) {
			TraceEjb.logger.log(
				(BasicLevel.ERROR),
				"Problem during the evaluation of FindVariablesByScope",
				e);
			throw new FinderException(
				"An error occured during the evaluation of the FindVariablesByScope request:"
					+ e.getMessage());
		} finally {
			if (tuplecollection != null) {
				try {
					// close the iterator
					tuplecollection.close();
				} catch (Exception e) {
					TraceEjb.interp.log(
						(BasicLevel.ERROR),
						"failed to close the TupleCollection in the finder method FindVariablesByScope",
						e);
				}
			}
			if (trans != null) {
				try {
					// release the connection
					this.factory.releaseConnection(trans);
				} catch (Exception e) {
					TraceEjb.logger.log((BasicLevel.ERROR), "impossible to close a connection", e);
				}
			}
		}

	}

	/**
	 * The flag is reset so a new context never starts with key writes allowed.
	 */
	public void setEntityContext(EntityContext ctx) {
		this.setPkAllowed = false;

		this.ejbContext = (JEntityContext) ctx;
		// The factory and the select-for-update setting are read only on the first call; later
		// contexts keep them.
		if (this.factory == null) {
			this.factory = (MedorFactory) this.ejbContext.getEntityFactory();
			TupleCollection tuplecollection = null;
			// check if the sfu feature is supported
			this.selectForUpdate = this.factory.getSelectForUpdate();
		}
		super.setEntityContext(ctx);

	}

	public void ejbActivate() {

		// Reset on activation so setId is refused for an instance taken from the pool.
		this.setPkAllowed = false;
		super.ejbActivate();
	}

	public void ejbLoad() {
		Object trans = null;

		PBinding entitySwitch = (PBinding) this.ejbContext.getEntitySwitch();
		//load all the variables.
		try {
			trans = this.factory.getConnection(null);

			// try to find the bean in the database
			entitySwitch.bind((org.objectweb.jorm.naming.api.PName) ((JEntitySwitch) entitySwitch).getPrimaryKey());
			entitySwitch.read(trans, this, jonasGetCurrentTransaction(), selectForUpdate);
			// After a successful read memory matches the store, so nothing is pending.
			this.ejbContext.setDirty(false);

		} catch (Exception e) {

			// the bean could not be retrieved from the database
			TraceEjb.logger.log((BasicLevel.ERROR), "Jorm could not load bean instance");
			// Any failure is reported with the innermost cause found by getInnerException.
			throw new EJBException(getInnerException(e));
		} finally {
			try {
				if (trans != null)
					this.factory.releaseConnection(trans);
			} catch (Exception e) {
				TraceEjb.logger.log((BasicLevel.ERROR), "Impossible to release connection", e);
			}
		}

		//call the method from the superclass
		super.ejbLoad();

	}

	public void ejbStore() {

		// The superclass store hook runs first so fields it sets mark the context dirty and are
		// included in this write.
		super.ejbStore();

		if (this.ejbContext.isDirty()) {

			PBinding entitySwitch = null;

			Object trans = null;
			try {

				if (this.ejbContext.isDirty()) {
					trans = this.factory.getConnection(null);
					entitySwitch = (PBinding) this.ejbContext.getEntitySwitch();
					entitySwitch.bind((org.objectweb.jorm.naming.api.PName) ((JEntitySwitch) entitySwitch).getPrimaryKey());
					// Dirty is cleared before the write; if the write fails an EJBException is
					// thrown.
					this.ejbContext.setDirty(false);
					entitySwitch.write(trans, this);
				}

			} catch (Exception e) {
				TraceEjb.logger.log((BasicLevel.ERROR), "Impossible to store", getInnerException(e));
				throw new EJBException(e);
			} finally {
				try {
					if (trans != null)
						this.factory.releaseConnection(trans);
				} catch (Exception e) {
					TraceEjb.logger.log((BasicLevel.ERROR), "Impossible to release connection", e);

				}
			}
		}

	}

	/**
	 * Re-entrancy guard for ejbRemove on this instance.
	 */
	private boolean ejbRemoveCalled = false;
	public void ejbRemove() throws RemoveException {
		// A nested ejbRemove during the relation cleanup returns at once; the finally block resets
		// the flag so a later removal runs fully.
		if(ejbRemoveCalled) return;
		ejbRemoveCalled = true;
		try {

			super.ejbRemove();

			// Setting null removes this bean from the old BPI's collection and writes the null
			// name, before the row is removed below.
			setBPI(null);

			setScope(null);

		} finally {
			ejbRemoveCalled = false;
		}
		PBinding entitySwitch = (PBinding) this.ejbContext.getEntitySwitch();
		//remove object from the database
		Object trans = null;
		try {
			trans = this.factory.getConnection(null);
			PName pName = (PName) ((JEntitySwitch) entitySwitch).getPrimaryKey();

			entitySwitch.bind((org.objectweb.jorm.naming.api.PName) ((JEntitySwitch) entitySwitch).getPrimaryKey());
			// Unexport drops the name binding and the write then flushes the removal; any failure
			// becomes RemoveException.
			entitySwitch.unexport(trans);
			entitySwitch.write(trans, this);
			this.ejbContext.setDirty(false);

		} catch (Exception e) {
			TraceEjb.logger.log((BasicLevel.ERROR), "Impossible to remove", getInnerException(e));
			throw new RemoveException(e.getMessage());
		} finally {
			try {
				if (trans != null) {
					this.factory.releaseConnection(trans);
				}
			} catch (Exception e) {
				TraceEjb.logger.log((BasicLevel.ERROR), "Impossible to release connection", e);
			}
		}

	}

	/** return a PObject according to the given name */
	private Object getPObject(PName pName, boolean local) throws PException {
		// A null or null-valued name yields null; otherwise the entity factory mapped by the
		// name's binder gives a local or remote home that turns the name into an object.
		Object result = null;
		if (pName != null) {
			if (!pName.isNull()) {
				JEntityFactory factory = (JEntityFactory) ((PBinder) pName.getPNameManager()).getBinderClassMapping();
				if (local)
					result = ((PObjectHome) factory.getLocalHome()).getPObject(pName);
				else
					result = ((PObjectHome) factory.getHome()).getPObject(pName);
			}
		}
		return result;
	}

	/**
	 * The bean itself serves as its in-memory instance.
	 */
	public Object getMemoryInstance() {
		return this;
	}

	/** From a wrapped exception, retrieves and return the set of nested exception */
	private static Exception getInnerException(Exception e) {
		boolean goOn = false;
		Exception te = e;
		do {
			if (te instanceof PException) {
				if (((PException) te).getNestedException() != null) {
					te = ((PException) te).getNestedException();
				} else {
					goOn = true;
				}
			} else if (te instanceof MedorException) {
				if (((MedorException) te).getNestedException() != null) {
					te = ((MedorException) te).getNestedException();
				} else {
					goOn = true;
				}
			} else if (te instanceof EJBException) {
				if (((EJBException) te).getCausedByException() != null) {
					te = ((EJBException) te).getCausedByException();
				} else {
					goOn = true;
				}
			} else {
				goOn = true;
			}
		} while (!goOn);
		return te;
	}

	/**
	 * Returns the transaction manager's current transaction, or null if it throws SystemException;
	 * the read in ejbLoad then runs with a null transaction.
	 */
	private javax.transaction.Transaction jonasGetCurrentTransaction() {

		try {
			return factory.getTransactionManager().getTransaction();
		} catch (SystemException e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", e);
		}
		return null;
	}

}
