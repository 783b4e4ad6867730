/*
 * Maps an entity bean's persistent state to and from a store through JORM. Setters mark the EJB
 * context dirty, and ejbLoad, ejbStore, creation and removal read or write the whole state through
 * the entity switch used as a PBinding. Each of these steps takes a connection from the
 * MedorFactory and releases it in a finally block. The scope relation lives twice: as a cached
 * ScopeLocal and as a PName in the persistent state. loadCMRScope resolves the name lazily,
 * updatescope writes the cache back, and the JOnASScopeBeanCoherenceHelper callbacks keep the
 * scope's collection in step. setEntityContext must run before any other method, because it
 * supplies ejbContext and factory.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

import jorm.CSBeanAccessor;
import jorm.CSBeanState;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.orchestra.data.ScopeLocal;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASCSBean_273665875Bean extends CSBeanState implements PAccessor, CSBeanAccessor {
    /**
     * Cached other end of the scope relation. Null means either no scope or not yet resolved from
     * the stored PName; loadCMRScope retries the resolution for as long as this stays null.
     */
    private ScopeLocal scope=null;

    /**
     * Set in setEntityContext. Setters call setDirty(true) on it so that ejbStore knows a write is
     * due.
     */
    protected JEntityContext ejbContext = null;

    /**
     * Fetched from the entity factory in setEntityContext, and only while still null. It supplies
     * connections, name coders, query evaluation, automatic keys and the transaction manager.
     */
    private MedorFactory factory = null;

    /**
     * Guard checked by setId. It is true only while super.ejbCreate runs inside _ejbCreate, so the
     * key can be set during creation but is refused afterwards.
     */
    private boolean setPkAllowed = false;

    /**
     * Copied from the factory once in setEntityContext and passed to every pb.read in ejbLoad.
     */
    private boolean selectForUpdate = false;

    /**
     * Looks the coder up by name. A null pName is replaced by that coder's null name, so
     * encodeAbstract always receives a name.
     */
    public PNameGetter encode(String coderName, PName pName) throws PExceptionNaming {
        PNameCoder coder = factory.getPNameCoder(coderName);
        if (pName==null) pName = coder.getNull();
        PNameGetter getter = (PNameGetter) coder.encodeAbstract(pName);
        return getter;
    }

    /**
     * A null getter short-circuits to the coder's null name without calling decodeAbstract.
     */
    public PName decode(String coderName, PNameGetter pNameGetter, Object location) throws PExceptionNaming {
        PNameCoder coder = factory.getPNameCoder(coderName);
        if (pNameGetter==null) return coder.getNull();
        PName result = coder.decodeAbstract(pNameGetter,location);
        return result;
    }

    public Integer getBPIId() {
        return paGetBPIId();
    }

    public void setBPIId(Integer BPIId) {
        // The dirty flag is set whether or not the value actually changes, so the next ejbStore
        // writes the whole state.
        ejbContext.setDirty(true);
        paSetBPIId(BPIId);
    }

    public Object getCSValue() {
        return paGetCSValue();
    }

    public void setCSValue(Object CSValue) {
        ejbContext.setDirty(true);
        paSetCSValue((Serializable) CSValue);
    }

    public String getCSName() {
        return paGetCSName();
    }

    public void setCSName(String CSName) {
        ejbContext.setDirty(true);
        paSetCSName(CSName);
    }

    public Integer getId() {
        return paGetId();
    }

    public void setId(Integer id) {
        // Throws unless _ejbCreate has opened setPkAllowed. paSetId itself has no guard, and
        // _ejbCreate uses it to set the final key.
        if (!setPkAllowed) throw new IllegalStateException("Must not reset a primary key value(paGetId() field)");
        ejbContext.setDirty(true);
        paSetId(id);
    }
    
                    /**
                     * Copies the cached scope into the persistent PName field. No scope is stored
                     * as the "scope" coder's null name rather than Java null, which keeps
                     * getPObject returning null for it.
                     */
                    private void updatescope(){
                    if (scope!=null) paSetScope(((PObject) scope).getPName());
                     else paSetScope(factory.getPNameCoder("scope").getNull());
                    }
                    /**
                     * Resolves only while the cache is null. getPObject returns null for a null or
                     * null-valued name, so a bean without a scope repeats the lookup on every
                     * call. A PException is logged and rethrown as EJBException.
                     */
                    private void loadCMRScope(){
                    if (this.scope==null) {
                    try {
                    scope = (ScopeLocal) getPObject(this.paGetScope(), true);
                    }
                    catch (PException ex) {
                                TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", ex);
                                throw new EJBException("Impossible to load the reference", ex);
                    }
                    }
                    }
                    /**
                     * Loads the current scope and tells it to clear its collection through
                     * jonasSetCSs(null). It then drops the local link, marks the bean dirty and
                     * stores the null name.
                     */
                    private void clearScope() throws RemoveException {
                    loadCMRScope();
                    if (scope!=null) ((JOnASScopeBeanCoherenceHelper) scope).jonasSetCSs(null);
                        ejbContext.setDirty(true);
                        scope=null;
                        updatescope();
                    }
                    /**
                     * Resolves the stored name on first access, so a freshly loaded bean returns
                     * its scope without an explicit fetch.
                     */
                    public ScopeLocal getScope(){
                    loadCMRScope();
                    return scope;
                    }
                    /**
                     * Keeps both sides consistent: the bean is removed from the old scope's
                     * collection and added to the new one before the cache is replaced and the
                     * name stored. A NoSuchObjectLocalException from get2EJBLocalObject becomes
                     * IllegalArgumentException, leaving both the cache and the dirty flag
                     * unchanged.
                     */
                    public void setScope(ScopeLocal aScope){
                    loadCMRScope();
                    // Example: with scope S, passing an object equal to S does nothing. Passing
                    // null always enters the block, even when scope is already null, so dirty is
                    // still set.
                    if (aScope==null || !aScope.equals(scope)) {
                    try {
                    JOnASCSBeanCoherenceHelper obj = (JOnASCSBeanCoherenceHelper) this.ejbContext.get2EJBLocalObject();
                    if (scope!=null) {
                    ((JOnASScopeBeanCoherenceHelper) this.scope).jonasRemoveCSs(obj);
                    }
                    if (aScope!=null) {
                    ((JOnASScopeBeanCoherenceHelper) aScope).jonasAddCSs(obj);
                    }
                    } catch (NoSuchObjectLocalException e){
                    throw new IllegalArgumentException(e.getMessage());
                    }
                    ejbContext.setDirty(true);
                    this.scope=aScope;
                    updatescope();
                    }
                    }
                    /**
                     * Calls the superclass accessor with a null context. It turns the checked
                     * PException into RuntimeException so callers in this class need no throws
                     * clause.
                     */
                    private PName paGetScope(){
                    try {
                return (PName) super.paGetScope((Object)null);
                    } catch(PException e) {
                    throw new RuntimeException(e);
                    }
                    }
                    /**
                     * Same wrapping as the private getter, for writes of the stored scope name.
                     */
                    private void paSetScope(PName pn){
                    try {
                super.paSetScope((PName) pn,(Object)null);
                    } catch(PException e) {
                    throw new RuntimeException(e);
                    }
                    }
                    /**
                     * Read path used by JORM. A stored null is first replaced by a name derived
                     * from the cache, so the caller never gets Java null; the argument o is not
                     * used.
                     */
                    public PName paGetScope(Object o) throws PExceptionIO {
                        if (paGetScope() == null) {
                            if (scope!=null) paSetScope(((PObject) scope).getPName());
                            else paSetScope(factory.getPNameCoder("scope").getNull());
                        }
                        return (PName) paGetScope();
                    }
                    /**
                     * Write path used by JORM when it loads state. Clearing the cache forces the
                     * next getScope to resolve the newly stored name instead of returning a stale
                     * object.
                     */
                    public void paSetScope(PName a, Object o) throws PExceptionIO {
                        // relation mono-valued 1:n
                        scope = null;
                        paSetScope((PName)a);
                    }
                    /**
                     * Callback for the scope's helper. It resolves the relation the same way
                     * getScope does.
                     */
                    public JOnASScopeBeanCoherenceHelper jonasGetScope() {
                        loadCMRScope();
                        return (JOnASScopeBeanCoherenceHelper) scope;
                    }
                    /**
                     * Updates only this side and does not call back into the scope. This lets the
                     * scope side drive the change without re-entering its own collection code.
                     */
                    public void jonasSetScope(JOnASScopeBeanCoherenceHelper h) {
                        // relation mono-valued 1:n inverse (1 collections)
                        if (h==null || !h.equals(scope)) {
                            ejbContext.setDirty(true);
                            scope = (ScopeLocal) h;
                            updatescope();
                        }
                    }
                
            

    /**
     * Runs the superclass post-create, then writes the full state once. Dirty is cleared before
     * the write, so a later ejbStore skips writing unless a setter runs again. Any failure becomes
     * EJBException carrying the innermost cause's message.
     */
    public void ejbPostCreate(Integer paramBPIName, String paramCSName, Object paramCSValue) {
                            super.ejbPostCreate(paramBPIName,paramCSName,paramCSValue);

            PBinding pb = (PBinding) ejbContext.getEntitySwitch();
            Object trans = null;
            try {
                trans = factory.getConnection(null);
                ejbContext.setDirty(false);
                pb.write(trans, this);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
                throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
            } finally {
                try {
                    if (trans != null) {
                        factory.releaseConnection(trans);
                    }
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }

    /**
     * Resets every persistent field, including the scope name via jonasSetScope(null), so no
     * values from a pooled instance leak into the new row. The superclass then fills the fields,
     * and the factory's automatic key replaces any id it set. Exporting under that id yields the
     * PName returned to the container.
     */
    public PName _ejbCreate(Integer paramBPIName, String paramCSName, Object paramCSValue) throws CreateException {
                        paSetBPIId(null);
                    paSetCSValue(null);
                    paSetCSName(null);
                    paSetId((Integer) null);
                                jonasSetScope(null);
                                
            // Opened because super.ejbCreate may call setId. It is closed again once the automatic
            // key is in place.
            setPkAllowed = true;
            super.ejbCreate(paramBPIName,paramCSName,paramCSValue);
            
            // get the new pk
            paSetId(new Integer(factory.calculateAutomaticPk()));
            setPkAllowed = false;
        
        PBinding pn = (PBinding) ejbContext.getEntitySwitch();
        Object o = null;
        try {
            o = factory.getConnection(null);
            // Exports the binding under the id just assigned. pn.getPName then returns the name
            // that export produced for it.
            pn.export(o,JavaType.toObject(getId()));
            return pn.getPName();
        } catch(PExceptionExistingDSI e){
            throw new DuplicateKeyException(e.getMessage());
        } catch(PExceptionExistingName e){
            throw new DuplicateKeyException(e.getMessage());
        } catch(PExceptionNaming e){
            throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean CSBean");
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
            throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (o != null) {
                    factory.releaseConnection(o);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Two-argument counterpart of the post-create above: superclass first, then a single write
     * with dirty cleared.
     */
    public void ejbPostCreate(Integer paramBPIName, String paramCSName) {
                            super.ejbPostCreate(paramBPIName,paramCSName);

            PBinding pb = (PBinding) ejbContext.getEntitySwitch();
            Object trans = null;
            try {
                trans = factory.getConnection(null);
                ejbContext.setDirty(false);
                pb.write(trans, this);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
                throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
            } finally {
                try {
                    if (trans != null) {
                        factory.releaseConnection(trans);
                    }
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }

    /**
     * Two-argument counterpart of the creation above: same field reset, key assignment, export and
     * exception mapping.
     */
    public PName _ejbCreate(Integer paramBPIName, String paramCSName) throws CreateException {
                        paSetBPIId(null);
                    paSetCSValue(null);
                    paSetCSName(null);
                    paSetId((Integer) null);
                                jonasSetScope(null);
                                
            setPkAllowed = true;
            super.ejbCreate(paramBPIName,paramCSName);
            
            // get the new pk
            paSetId(new Integer(factory.calculateAutomaticPk()));
            setPkAllowed = false;
        
        PBinding pn = (PBinding) ejbContext.getEntitySwitch();
        Object o = null;
        try {
            o = factory.getConnection(null);
            pn.export(o,JavaType.toObject(getId()));
            return pn.getPName();
        } catch(PExceptionExistingDSI e){
            throw new DuplicateKeyException(e.getMessage());
        } catch(PExceptionExistingName e){
            throw new DuplicateKeyException(e.getMessage());
        } catch(PExceptionNaming e){
            throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean CSBean");
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
            throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (o != null) {
                    factory.releaseConnection(o);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }


    /**
     * Binds the three arguments to operands ?1 to ?3, with OBJINT types for the Integer arguments
     * and STRING for the String. It evaluates the query and returns one value per tuple. No rows
     * gives an empty list. PException and MedorException become FinderException; close and release
     * failures are only logged.
     */
    public Collection ejbFindByBpiNameAndScope(Integer param1,String param2,Integer param3) throws javax.ejb.FinderException {
            TupleCollection tc = null;
            Object trans = null;
            try {
                BasicParameterOperand[] parameters = new BasicParameterOperand[3];
                parameters[0] = new BasicParameterOperand(PTypeSpace.OBJINT, "?1", param1);
                parameters[1] = new BasicParameterOperand(PTypeSpace.STRING, "?2", param2);
                parameters[2] = new BasicParameterOperand(PTypeSpace.OBJINT, "?3", param3);
                
                trans = factory.getConnection(null);
                tc = factory.evaluate(trans, 6,parameters);
                ArrayList c = new ArrayList();
                // The do-while reads the current tuple before calling next, so the isEmpty check
                // keeps it from reading an empty collection.
                if (!tc.isEmpty()) {
                    do {
                        // Takes the column whose index equals the metadata size. That value is
                        // what ends up in the returned collection.
                        c.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                    } while (tc.next());
                }
                return c;
            } catch (PException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByBpiNameAndScope", e);
                throw new FinderException("An error occured during the evaluation of the FindByBpiNameAndScope request:" + e.getMessage());
            } catch (MedorException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByBpiNameAndScope", e);
                throw new FinderException("An error occured during the evaluation of the FindByBpiNameAndScope request:" + e.getMessage());
            } finally {
                // Closes the tuples before releasing the connection. Failures in either step are
                // only logged, so they cannot replace the result or the original exception.
                if (tc != null) {
                    try {
                        tc.close();
                    } catch (Exception e) {
                        TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByBpiNameAndScope", e);
                    }
                }
                if (trans != null) {
                    try {
                        factory.releaseConnection(trans);
                    } catch (Exception e) {
                        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection", e);
                    }
                }
            }
        }
    /**
     * Same flow as the three-parameter finder, with a String bound to ?1 and an Integer to ?2.
     */
    public Collection ejbFindByNameAndBpi(String param1,Integer param2) throws javax.ejb.FinderException {
            TupleCollection tc = null;
            Object trans = null;
            try {
                BasicParameterOperand[] parameters = new BasicParameterOperand[2];
                parameters[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", param1);
                parameters[1] = new BasicParameterOperand(PTypeSpace.OBJINT, "?2", param2);
                
                trans = factory.getConnection(null);
                tc = factory.evaluate(trans, 7,parameters);
                ArrayList c = new ArrayList();
                if (!tc.isEmpty()) {
                    do {
                        c.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                    } while (tc.next());
                }
                return c;
            } catch (PException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByNameAndBpi", e);
                throw new FinderException("An error occured during the evaluation of the FindByNameAndBpi request:" + e.getMessage());
            } catch (MedorException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByNameAndBpi", e);
                throw new FinderException("An error occured during the evaluation of the FindByNameAndBpi request:" + e.getMessage());
            } finally {
                if (tc != null) {
                    try {
                        tc.close();
                    } catch (Exception e) {
                        TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByNameAndBpi", e);
                    }
                }
                if (trans != null) {
                    try {
                        factory.releaseConnection(trans);
                    } catch (Exception e) {
                        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection", e);
                    }
                }
            }
        }
    /**
     * Uses the local home as the Coder, falling back to the remote home when there is none. It
     * decodes the Integer to a PName and delegates to the PName overload. A decode failure is
     * logged and becomes FinderException.
     */
    public PName ejbFindByPrimaryKey(Integer key) throws FinderException {
            Coder coder = (Coder) (ejbContext.getEntityFactory()).getLocalHome();
            if (coder == null){
                coder = (Coder) (ejbContext.getEntityFactory()).getHome();
            }
            Object o = null;
            PName pk = null;
            try {
                pk = coder.decode(key);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + key, e);
                throw new FinderException("Failed to decode the primary key:" + key);
            }
            return ejbFindByPrimaryKey(pk);
        }
    /**
     * Binds the switch to the name and checks existence on a fresh connection. A missing object is
     * unbound first, so the switch is not left pointing at an absent row.
     */
    public PName ejbFindByPrimaryKey(PName pk) throws FinderException {
            PBinding pb = (PBinding) ejbContext.getEntitySwitch();
            Object trans = null;
            try {
                trans = factory.getConnection(null);
                pb.bind(pk);
                if (!pb.exist(trans)) {
                    pb.unbind();
                    throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey(" + pk + "))");
                }
                return pk;
            } catch (ObjectNotFoundException e) {
                throw (ObjectNotFoundException) e;
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + pk, getInnerException(e));
                throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
            } finally {
                try {
                    if (trans != null) {
                        factory.releaseConnection(trans);
                    }
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }
    /**
     * Same flow as the other finders, with a single String bound to ?1.
     */
    public Collection ejbFindCS(String param1) throws javax.ejb.FinderException {
            TupleCollection tc = null;
            Object trans = null;
            try {
                BasicParameterOperand[] parameters = new BasicParameterOperand[1];
                parameters[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", param1);
                
                trans = factory.getConnection(null);
                tc = factory.evaluate(trans, 9,parameters);
                ArrayList c = new ArrayList();
                if (!tc.isEmpty()) {
                    do {
                        c.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                    } while (tc.next());
                }
                return c;
            } catch (PException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindCS", e);
                throw new FinderException("An error occured during the evaluation of the FindCS request:" + e.getMessage());
            } catch (MedorException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindCS", e);
                throw new FinderException("An error occured during the evaluation of the FindCS request:" + e.getMessage());
            } finally {
                if (tc != null) {
                    try {
                        tc.close();
                    } catch (Exception e) {
                        TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindCS", e);
                    }
                }
                if (trans != null) {
                    try {
                        factory.releaseConnection(trans);
                    } catch (Exception e) {
                        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection", e);
                    }
                }
            }
        }
    /**
     * Takes no arguments, so an empty operand array is passed to evaluate.
     */
    public Collection ejbFindAllCS() throws javax.ejb.FinderException {
            TupleCollection tc = null;
            Object trans = null;
            try {
                BasicParameterOperand[] parameters = new BasicParameterOperand[0];
                
                trans = factory.getConnection(null);
                tc = factory.evaluate(trans, 4,parameters);
                ArrayList c = new ArrayList();
                if (!tc.isEmpty()) {
                    do {
                        c.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                    } while (tc.next());
                }
                return c;
            } catch (PException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAllCS", e);
                throw new FinderException("An error occured during the evaluation of the FindAllCS request:" + e.getMessage());
            } catch (MedorException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAllCS", e);
                throw new FinderException("An error occured during the evaluation of the FindAllCS request:" + e.getMessage());
            } finally {
                if (tc != null) {
                    try {
                        tc.close();
                    } catch (Exception e) {
                        TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindAllCS", e);
                    }
                }
                if (trans != null) {
                    try {
                        factory.releaseConnection(trans);
                    } catch (Exception e) {
                        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection", e);
                    }
                }
            }
        }
    /**
     * The argument is a primitive int, so it is typed PTypeSpace.INT rather than OBJINT as used
     * for Integer arguments elsewhere.
     */
    public Collection ejbFindByBpi(int param1) throws javax.ejb.FinderException {
            TupleCollection tc = null;
            Object trans = null;
            try {
                BasicParameterOperand[] parameters = new BasicParameterOperand[1];
                parameters[0] = new BasicParameterOperand(PTypeSpace.INT, "?1", param1);
                
                trans = factory.getConnection(null);
                tc = factory.evaluate(trans, 5,parameters);
                ArrayList c = new ArrayList();
                if (!tc.isEmpty()) {
                    do {
                        c.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                    } while (tc.next());
                }
                return c;
            } catch (PException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByBpi", e);
                throw new FinderException("An error occured during the evaluation of the FindByBpi request:" + e.getMessage());
            } catch (MedorException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByBpi", e);
                throw new FinderException("An error occured during the evaluation of the FindByBpi request:" + e.getMessage());
            } finally {
                if (tc != null) {
                    try {
                        tc.close();
                    } catch (Exception e) {
                        TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByBpi", e);
                    }
                }
                if (trans != null) {
                    try {
                        factory.releaseConnection(trans);
                    } catch (Exception e) {
                        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection", e);
                    }
                }
            }
        }

    /**
     * Resets the key guard and stores the context. The factory and selectForUpdate are fetched
     * only while factory is null, so later calls keep the first values. The superclass is called
     * last, after these fields are ready.
     */
    public void setEntityContext(EntityContext ctx) {
        setPkAllowed = false;
        this.ejbContext = (JEntityContext) ctx;
        if (factory == null) {
            this.factory = (MedorFactory) ejbContext.getEntityFactory();
            Object trans = null;
            this.selectForUpdate = factory.getSelectForUpdate();
                    }
        super.setEntityContext(ctx);
    }

    /**
     * Resets the key guard for an instance reused from the pool before the superclass activation
     * runs.
     */
    public void ejbActivate() {
        setPkAllowed = false;
        super.ejbActivate();
    }

    /**
     * Binds to the switch's primary key and reads the state straight into this bean, using the
     * current transaction and selectForUpdate. Dirty is then cleared, so loading alone never
     * triggers a write. super.ejbLoad runs after the read so it sees loaded values. Any failure
     * becomes EJBException with the innermost cause.
     */
    public void ejbLoad() {
        Object trans = null;
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        try {
            trans = factory.getConnection(null);
            pb.bind( (PName) ((JEntitySwitch) pb).getPrimaryKey());
            // jonasGetCurrentTransaction may return null, in which case the read is issued without
            // a transaction.
            pb.read(trans, this, jonasGetCurrentTransaction(), this.selectForUpdate);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Jorm could not load bean instance");
            throw new javax.ejb.EJBException(getInnerException(e));
        } finally {
            try {
                if (trans != null) {
                    factory.releaseConnection(trans);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
        super.ejbLoad();
    }

    /**
     * The superclass runs first, so changes it makes through setters mark the bean dirty and are
     * written in this same store.
     */
    public void ejbStore() {
        super.ejbStore();
        // Clean instances skip the connection entirely, so a store after a load with no changes
        // costs nothing.
        if (ejbContext.isDirty()) {
            Object trans = null;
            try {
                Object o = null;
                if (ejbContext.isDirty()) {
                    trans = factory.getConnection(null);
                    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
                    pb.bind( (PName) ((JEntitySwitch) pb).getPrimaryKey());
                    ejbContext.setDirty(false);
                    pb.write(trans, this);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
                throw new javax.ejb.EJBException(e);
            } finally {
                try {
                    if (trans != null) {
                        factory.releaseConnection(trans);
                    }
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }
    }

    /**
     * Re-entrancy guard: a nested ejbRemove on this instance, while super.ejbRemove or
     * setScope(null) runs, returns at once. The finally block resets it even if those calls throw.
     */
    private boolean ejbRemoveCalled = false;
    public void ejbRemove() throws RemoveException {
        if (ejbRemoveCalled) return;
        ejbRemoveCalled=true;
        try {
        super.ejbRemove();
                                        // Detaches the bean from its scope's collection before the
                                        // row is unexported.
                                        setScope(null);
                        } finally {
                ejbRemoveCalled=false;
                  }
            // Only the outermost call reaches this point, because nested calls return at the
            // guard.
            PBinding pb = (PBinding) ejbContext.getEntitySwitch();
            Object trans = null;
            try {
                trans = factory.getConnection(null);
                PName pk = (PName) ((JEntitySwitch) pb).getPrimaryKey();
                pb.bind(pk);
                // Unexports the name and then writes, so the removal is carried to the store on
                // the same connection. Any failure becomes RemoveException with the message of the
                // exception itself.
                pb.unexport(trans);
                pb.write(trans, this);
                ejbContext.setDirty(false);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
                throw new javax.ejb.RemoveException(e.getMessage());
            } finally {
                try {
                    if (trans != null) {
                        factory.releaseConnection(trans);
                    }
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }


    /**
     * A null or null-valued name gives null. Otherwise the name manager, used as a PBinder, maps
     * to the target's JEntityFactory, and its local or remote home, as a PObjectHome, turns the
     * name into an object. loadCMRScope always asks for the local home.
     */
    private Object getPObject(PName jo, boolean isLocal) throws PException {
        if (jo==null || jo.isNull()) return null;
        JEntityFactory ejbFactory = (JEntityFactory) ((PBinder) jo.getPNameManager()).getBinderClassMapping();
        if (isLocal) {
            PObjectHome eh = (PObjectHome) ejbFactory.getLocalHome();
            return eh.getPObject(jo);
        }
        PObjectHome eh = (PObjectHome) ejbFactory.getHome();
        return eh.getPObject(jo);
    }

    /**
     * Returns the bean itself: pb.read and pb.write receive this as the accessor and fill or read
     * its fields directly.
     */
    public Object getMemoryInstance() {
        return this;
    }

    
    /**
     * Peels PException, MedorException and EJBException wrappers for as long as each has a nested
     * cause. Example: an EJBException caused by a PException that nests an SQLException returns
     * the SQLException. Any other type, or a wrapper without a cause, is returned as is.
     */
    private static Exception getInnerException(Exception e) {
            boolean finished = false;
            Exception result = e;
            while (!finished) {
                if ((result instanceof PException) && ((PException) result).getNestedException() != null) {
                    result = ((PException) result).getNestedException();
                    continue;
                } 
                if ((result instanceof MedorException) && ((MedorException) result).getNestedException() != null) {
                    result = ((MedorException) result).getNestedException();
                    continue;
                }
                if ((result instanceof EJBException) && ((EJBException) result).getCausedByException() != null) {
                    result = ((EJBException) result).getCausedByException();
                    continue;
                }
                finished = true;
            }
            return result;
        }
    /**
     * A SystemException is logged and mapped to null, so ejbLoad proceeds without a transaction
     * instead of failing.
     */
    private Object jonasGetCurrentTransaction() {
          try {
                return factory.getTransactionManager().getTransaction();
          } catch (SystemException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", e);
                return null;
          }
    }
}
