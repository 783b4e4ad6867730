/*
 * Persists one Scope entity through JORM inside the JOnAS EJB container, reading and writing six
 * plain fields (held by ScopeBeanState through the pa* accessors) and five relations. The
 * single-valued relations BPI and father are stored as PNames and resolved on demand into cached
 * local objects. The multivalued relations children, cSs and variables live in container Set
 * objects that are built once in setEntityContext, read lazily at most once per load and written
 * in ejbStore only when modified. The container drives the order: setEntityContext, then
 * _ejbCreate and ejbPostCreate for a new row or ejbLoad for an existing one, then business calls
 * that mark the context dirty, then ejbStore or ejbRemove. Finder methods run MEDOR queries held
 * by the factory and return the last column of each result tuple.
 */
package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

import jorm.ScopeBeanAccessor;
import jorm.ScopeBeanState;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.container.jorm.Set;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.orchestra.data.ScopeLocal;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * JOnAS entity bean implementation of the Scope bean, persisted through JORM.
 */
public class JOnASScopeBean_594565833Bean extends ScopeBeanState
  implements PAccessor, ScopeBeanAccessor {

  /**
   * Cached local object for the BPI relation; null means either not resolved yet or no target. The
   * persistent form is the PName kept in the superclass, and loadCMRBPI fills this cache from it
   * when first needed.
   */
  private BPIEntityLocal bPI = null;

  /**
   * Cached local object for the father relation, kept in step with the stored father PName by
   * updatefather and filled lazily by loadCMRFather.
   */
  private ScopeLocal father = null;

  /**
   * Container Set holding the children relation; it is created once in setEntityContext and reused
   * across loads. The flag below records whether it has been read for the current state, and
   * ejbLoad clears it so the next access reads again.
   */
  private Set children = null;
  private boolean childrenloaded = false;

  /**
   * Set for the cSs relation, paired with its loaded flag in the same way as children.
   */
  private Set cSs = null;
  private boolean cSsloaded = false;

  /**
   * Set for the variables relation, paired with its loaded flag in the same way as children.
   */
  private Set variables = null;
  private boolean variablesloaded = false;

  /**
   * The EJBContext of this bean instance.
   */
  protected JEntityContext ejbContext = null;

  /**
   * Taken from the entity context on the first setEntityContext call and kept afterwards; it
   * supplies connections, PName coders, class mappings, query evaluation, the transaction manager
   * and automatic key values.
   */
  private MedorFactory factory = null;

  /**
   * Guard for setId: true only while _ejbCreate runs the superclass create logic, so the key can
   * be set during creation and never changed afterwards.
   */
  private boolean setPkAllowed = false;

  /**
   * Read once from the factory in setEntityContext and passed to every read in ejbLoad.
   */
  private boolean selectForUpdate = false;

  /**
   * Create a PName of the given pName coder for the given PName.
   * It calls JORM internal method.
   */
  public PNameGetter encode(String pnc, PName pname) 
    throws PExceptionNaming {
    // The coder is looked up by name each call; a null PName is swapped for the coder's own null
    // name so encodeAbstract never receives null.
    PNameCoder pNameCoder = factory.getPNameCoder(pnc);
    if (pname == null) {
      pname = pNameCoder.getNull();
    }
    return (PNameGetter)pNameCoder.encodeAbstract( pname);
  }

  /**
   * Get a PName for the given PNameCoder for the given abstract PName.
   * It calls JORM internal method.
   */
  public PName decode(String pnc, PNameGetter pname, Object context)
    throws PExceptionNaming {
    PNameCoder pNameCoder = factory.getPNameCoder(pnc);
    // A null getter is mapped to the coder's null PName instead of being decoded, so callers
    // always get a PName object back.
    if (pname == null) {
      return pNameCoder.getNull();
    }
    return pNameCoder.decodeAbstract(pname, context);
  }

  /**
   * Get the value of the <i>Nb</i> field.
   */
  public String getNb() {
    return paGetNb();
  }

  /**
   * Modify the value of the <i>Nb</i> field.
   */
  public void setNb(String nb) {
    // Marking the context dirty is what makes ejbStore write the instance; without it the new
    // value stays in memory and is lost when the instance is reloaded.
    ejbContext.setDirty(true);
    paSetNb(nb);
  }

  /**
   * Get the value of the <i>Finished</i> field.
   */
  public Boolean getFinished() {
    return paGetFinished();
  }

  /**
   * Modify the value of the <i>Finished</i> field.
   */
  public void setFinished(Boolean finished) {
    // Dirty marking as in setNb, so the next ejbStore persists the value.
    ejbContext.setDirty(true);
    paSetFinished(finished);
  }

  /**
   * Get the value of the <i>Iter</i> field.
   */
  public Integer getIter() {
    return paGetIter();
  }

  /**
   * Modify the value of the <i>Iter</i> field.
   */
  public void setIter(Integer iter) {
    // Dirty marking as in setNb, so the next ejbStore persists the value.
    ejbContext.setDirty(true);
    paSetIter(iter);
  }

  /**
   * Get the value of the <i>EndDate</i> field.
   */
  public Date getEndDate() {
    return paGetEndDate();
  }

  /**
   * Modify the value of the <i>EndDate</i> field.
   */
  public void setEndDate(Date endDate) {
    // Dirty marking as in setNb, so the next ejbStore persists the value.
    ejbContext.setDirty(true);
    paSetEndDate(endDate);
  }

  /**
   * Get the value of the <i>Name</i> field.
   */
  public String getName() {
    return paGetName();
  }

  /**
   * Modify the value of the <i>Name</i> field.
   */
  public void setName(String name) {
    // Dirty marking as in setNb, so the next ejbStore persists the value.
    ejbContext.setDirty(true);
    paSetName(name);
  }

  /**
   * Get the value of the <i>Id</i> field.
   */
  public Integer getId() {
    return paGetId();
  }

  /**
   * Modify the value of the <i>Id</i> field.
   */
  public void setId(Integer id) {
    // Precondition: the key may only be assigned inside _ejbCreate, where setPkAllowed is briefly
    // true; any other call throws IllegalStateException before the context is marked dirty, so the
    // stored key is left unchanged.
    if (!setPkAllowed) {
      throw new IllegalStateException("Must not reset a primary key value" + "(paGetId() field)");
    }
    ejbContext.setDirty(true);
    paSetId(id);
  }
  
  /**
   * Copies the cached reference into its stored form: the target's PName, or the coder's null name
   * when there is no target. Every change to bPI is followed by this call so that the field and
   * the PName agree.
   */
  private void updatebPI() {
    if (bPI != null) {
      paSetBPI(((PObject)bPI).getPName());
    }
    else {
      paSetBPI(factory.getPNameCoder("bPI").getNull());
    }
  }

  private void loadCMRBPI() {
    // Resolves only when the cache is empty; a null or null-valued PName makes getPObject return
    // null, so the cache stays empty and the next call tries again. A persistence failure is
    // logged and rethrown as EJBException.
    if (bPI == null) {
      try {
        bPI = (BPIEntityLocal)getPObject(paGetBPI(), true);
      }
      catch (PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the reference",e);
        throw new EJBException("Impossible to load the reference", e);
      }
    }
  }

  private void clearBPI() throws RemoveException {
    loadCMRBPI();
    if(bPI != null) ((JOnASBPIEntityBeanCoherenceHelper)bPI).jonasSetScopes(null);
    ejbContext.setDirty(true);
    bPI = null;
    updatebPI();
  }

  /**
   * Get the value of the <i>BPI</i> reference.
   */
  public BPIEntityLocal getBPI() {
    // Resolves the reference before returning it, so callers see the stored target even right
    // after a load.
    loadCMRBPI();
    return bPI;
  }

  /**
   * Set the value of the <i>BPI</i> reference.
   */
  public void setBPI(BPIEntityLocal bPI) {
    // Loading first makes this.bPI the current target, which must be known before it can be told
    // to drop this bean.
    loadCMRBPI();
    // The block runs when the new value is null or differs from the current one; for example,
    // moving from BPI X to BPI Y removes this bean from X's scopes, adds it to Y's scopes, then
    // stores Y's PName and marks this bean dirty.
    if (bPI == null || !bPI.equals(this.bPI)) {
      // keep the inverse side of the relationship in sync
      try {
        // The other side stores this bean by its local object, cast to the helper type that
        // exposes the jonas* maintenance methods.
        JOnASScopeBeanCoherenceHelper thisSB = (JOnASScopeBeanCoherenceHelper)ejbContext.get2EJBLocalObject();
        if (this.bPI != null) {
          ((JOnASBPIEntityBeanCoherenceHelper) this.bPI).jonasRemoveScopes(thisSB);
        }
        if (bPI != null) {
          ((JOnASBPIEntityBeanCoherenceHelper)bPI).jonasAddScopes(thisSB);
        }
      }
      catch (NoSuchObjectLocalException e) {
        // Thrown before any field is touched, so a failed lookup leaves the cached target, the
        // PName and the dirty flag as they were.
        throw new IllegalArgumentException(e.getMessage());
      }
      ejbContext.setDirty(true);
      this.bPI = bPI;
      updatebPI();
    }
  }

  /**
   * Private wrapper that calls the superclass role-based getter with a null role and turns its
   * checked PException into a RuntimeException, so the public accessors need no throws clause.
   */
  private PName paGetBPI() {
    try {
      return super.paGetBPI((Object)null);
    }
    catch (PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Private wrapper for the superclass setter, with the same null role and exception handling as
   * the getter.
   */
  private void paSetBPI(PName name) {
    try {
      super.paSetBPI(name, (Object)null);
    }
    catch (PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Get the PName of the associated field.
   */
  public PName paGetBPI(Object role)   throws PExceptionIO {
    // If no PName has been stored yet, one is filled in from the cached target or the coder's null
    // name before returning, so this getter never hands back null.
    if (paGetBPI() == null) {
      if (bPI != null) {
        paSetBPI(((PObject)bPI).getPName());
      }
      else {
        paSetBPI(factory.getPNameCoder("bPI").getNull());
      }
    }
    return paGetBPI();
  }

  /**
   * Set the PName of the associated field.
   */
  public void paSetBPI(PName name, Object role) throws PExceptionIO {
      // Clearing the cache before storing the new name makes the next loadCMRBPI resolve the new
      // name instead of returning the previous object.
      bPI = null;
      paSetBPI(name);
  }

  /**
   * Get the stub of the <i>BPI</i> reference.
   */
  public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI() {
    // Same lazy resolution as getBPI, returned as the helper type used for relation maintenance.
    loadCMRBPI();
    return (JOnASBPIEntityBeanCoherenceHelper)bPI;
  }

  /**
   * Set the stub of the <i>BPI</i> reference.
   */
  public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper obj) {
    // Inverse-side setter used by the other bean; unlike setBPI it does not call back into the
    // other side, it only updates this side, marks it dirty and refreshes the PName when the value
    // changes.
    if (obj == null || !obj.equals(bPI)) {
      ejbContext.setDirty(true);
      bPI = (BPIEntityLocal)obj;
      updatebPI();
    }
  }
  
  /**
   * Same role as updatebPI, for the father relation.
   */
  private void updatefather() {
    if (father != null) {
      paSetFather(((PObject)father).getPName());
    }
    else {
      paSetFather(factory.getPNameCoder("father").getNull());
    }
  }

  /**
   * Lazy resolution of the father PName into a local ScopeLocal, with the same retry-on-empty and
   * EJBException behaviour as loadCMRBPI.
   */
  private void loadCMRFather() {
    if (father == null) {
      try {
        father = (ScopeLocal)getPObject(paGetFather(), true);
      }
      catch (PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the reference",e);
        throw new EJBException("Impossible to load the reference", e);
      }
    }
  }

  private void clearFather() throws RemoveException {
    loadCMRFather();
    if(father != null) ((JOnASScopeBeanCoherenceHelper)father).jonasSetChildren(null);
    ejbContext.setDirty(true);
    father = null;
    updatefather();
  }

  /**
   * Get the value of the <i>Father</i> reference.
   */
  public ScopeLocal getFather() {
    // Resolves the father before returning it, so callers see the stored target.
    loadCMRFather();
    return father;
  }

  /**
   * Set the value of the <i>Father</i> reference.
   */
  public void setFather(ScopeLocal father) {
    loadCMRFather();
    // The inverse side is the children Set of the father scope. For example, moving scope A from
    // father B to father C calls jonasRemoveChildren on B and jonasAddChildren on C, each of which
    // loads that scope's children Set and changes it, then A stores C's PName and marks itself
    // dirty.
    if (father == null || !father.equals(this.father)) {
      // keep the inverse side of the relationship in sync
      try {
        // This bean's local object, as stored in the father's children Set.
        JOnASScopeBeanCoherenceHelper thisSB = (JOnASScopeBeanCoherenceHelper)ejbContext.get2EJBLocalObject();
        if (this.father != null) {
          ((JOnASScopeBeanCoherenceHelper) this.father).jonasRemoveChildren(thisSB);
        }
        if (father != null) {
          ((JOnASScopeBeanCoherenceHelper)father).jonasAddChildren(thisSB);
        }
      }
      catch (NoSuchObjectLocalException e) {
        // Thrown before any field changes, leaving father, its PName and the dirty flag untouched.
        throw new IllegalArgumentException(e.getMessage());
      }
      ejbContext.setDirty(true);
      this.father = father;
      updatefather();
    }
  }

  /**
   * Private wrapper over the superclass getter with a null role, turning PException into
   * RuntimeException.
   */
  private PName paGetFather() {
    try {
      return super.paGetFather((Object)null);
    }
    catch (PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Private wrapper over the superclass setter with a null role, turning PException into
   * RuntimeException.
   */
  private void paSetFather(PName name) {
    try {
      super.paSetFather(name, (Object)null);
    }
    catch (PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Get the PName of the associated field.
   */
  public PName paGetFather(Object role)   throws PExceptionIO {
    // Fills a missing PName from the cached father or the coder's null name before returning it.
    if (paGetFather() == null) {
      if (father != null) {
        paSetFather(((PObject)father).getPName());
      }
      else {
        paSetFather(factory.getPNameCoder("father").getNull());
      }
    }
    return paGetFather();
  }

  /**
   * Set the PName of the associated field.
   */
  public void paSetFather(PName name, Object role) throws PExceptionIO {
      // Dropping the cached father forces the next access to resolve the newly stored name.
      father = null;
      paSetFather(name);
  }

  /**
   * Get the stub of the <i>Father</i> reference.
   */
  public JOnASScopeBeanCoherenceHelper jonasGetFather() {
    // Resolves the father before returning it as the helper type.
    loadCMRFather();
    return (JOnASScopeBeanCoherenceHelper)father;
  }

  /**
   * Set the stub of the <i>Father</i> reference.
   */
  public void jonasSetFather(JOnASScopeBeanCoherenceHelper obj) {
    // Inverse-side setter; it updates only this side and does not notify the other scope.
    if (obj == null || !obj.equals(father)) {
      ejbContext.setDirty(true);
      father = (ScopeLocal)obj;
      updatefather();
    }
  }
  
  /**
   * Builds the PName under which the children Set is stored by exporting the Set's binding, keyed
   * by this bean's own PName, through the naming context registered for "children".
   */
  private void updatechildren() {
    try {
      Object connection = factory.getConnection(null);
      paSetChildren(((PNamingContext)factory.getPNameCoder("children"))
          .export(connection,
                  children.gcGetPBinding(),
                  ((PBinding)ejbContext.getEntitySwitch()).getPName()));
    }
    catch (PException e) {
      throw new RuntimeException("Impossible to fetch a PName of the 'children' field", e);
    }     
  }

  private void loadGCChildren() {
    // Reads at most once per load, using the stored collection PName and the current transaction.
    // The flag is set only after a successful read, so a failure leaves it false and the next
    // access retries; the error is unwrapped to its innermost cause before being logged and
    // rethrown.
    if (!childrenloaded) {
      try {
        children.read(paGetChildren(), null, jonasGetCurrentTransaction());
        childrenloaded = true;
      }
      catch (PException e) {
        Exception ex = getInnerException(e);
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the CMR field",ex);
        throw new EJBException("Impossible to load the CMR field", ex);
      }
    }
  }

  /**
   * Get the collection of the <i>Children</i> reference.
   */
  public Collection getChildren() {
    // Returns the Set field itself rather than a copy, after making sure it has been read.
    loadGCChildren();
    return children;
  }

  /**
   * Set the collection of the <i>Children</i> reference.
   */
  public void setChildren(Collection children) {
    // A null argument is rejected. Passing the bean's own Set is skipped, since clearing it first
    // would empty the source before it is copied. Elements are copied with the one-argument add,
    // while jonasSetChildren passes false as a second argument.
    if (children == null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCChildren();
    if(children != this.children) {
      ejbContext.setDirty(true);
      this.children.clear();
      Iterator it = children.iterator();
      while (it.hasNext())
        this.children.add(it.next());
    }
  }

  /**
   * Private wrapper over the superclass getter with a null role, turning PException into
   * RuntimeException.
   */
  private PName paGetChildren() {
    try {
      return super.paGetChildren((Object)null);
    }
    catch (PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Private wrapper over the superclass setter with a null role, turning PException into
   * RuntimeException.
   */
  private void paSetChildren(PName name) {
    try {
      super.paSetChildren(name, (Object)null);
    }
    catch (PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Get the PName of the associated field.
   */
  public PName paGetChildren(Object role)   throws PExceptionIO {
    // Creates the collection PName on first use by exporting the Set's binding with the role
    // argument as the connection and this bean's PName as the key. PExceptionIO is passed on
    // unchanged, and any other PException is wrapped in one so callers handle a single exception
    // type.
    if (paGetChildren() == null) {
      try { 
        paSetChildren(((PNamingContext)factory.getPNameCoder("children"))
                      .export(role,
                              children.gcGetPBinding(),
                              ((PBinding)ejbContext.getEntitySwitch()).getPName()));
      } catch(PExceptionIO pio) { // forward exceptions to the caller
         throw pio;
      } catch(PException e) {
        throw new PExceptionIO(e, "Impossible to fetch a PName of the 'children' field");
      }
    }
    return paGetChildren();
  }

  /**
   * Set the PName of the associated field.
   */
  public void paSetChildren(PName name, Object role) throws PExceptionIO {
      // Stores the given name as is; a null name makes the next paGetChildren(role) or ejbStore
      // export a new one.
      paSetChildren(name);
  }

  /**
   * Get the collection of the <i>Children</i> reference.
   */
  public Collection jonasGetChildren() {
    // Same lazy read as getChildren, for use by relation-maintenance code.
    loadGCChildren();
    return children;
  }

  /**
   * Set the collection of the <i>Children</i> reference.
   */
  public void jonasSetChildren(Collection children) {
    // Same null and self checks as setChildren, but each element is added with the extra false
    // argument.
    if (children == null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCChildren();
    if(children != this.children) {
      ejbContext.setDirty(true);
      this.children.clear();
      Iterator it = children.iterator();
      while (it.hasNext())
        this.children.add(it.next(),false);
    }
  }

  /**
   * Add an object to the the <i>Children</i> reference.
   */
  public void jonasAddChildren(JOnASScopeBeanCoherenceHelper obj) {
    // Called on the father when a child's setFather adds the child; the Set is loaded first so the
    // addition applies to its read contents.
    loadGCChildren();
    children.add(obj,false);
  }

  /**
   * Remove an object from the the <i>Children</i> reference.
   */
  public void jonasRemoveChildren(JOnASScopeBeanCoherenceHelper obj) {
    // Called on the old father when a child's setFather moves the child away; the Set is loaded
    // before the element is removed.
    loadGCChildren();
    children.remove(obj,false);
  }

  /**
   * Hook for an element written in the <i>Children</i> reference; does nothing here.
   */
  public void jonasElemWrittenChildren(JOnASScopeBeanCoherenceHelper ejb) {
  }
  
  /**
   * Builds the stored PName for the cSs Set by exporting its binding under this bean's PName.
   */
  private void updatecSs() {
    try {
      Object connection = factory.getConnection(null);
      paSetCSs(((PNamingContext)factory.getPNameCoder("cSs"))
          .export(connection,
                  cSs.gcGetPBinding(),
                  ((PBinding)ejbContext.getEntitySwitch()).getPName()));
    }
    catch (PException e) {
      throw new RuntimeException("Impossible to fetch a PName of the 'cSs' field", e);
    }     
  }

  private void loadGCCSs() {
    // Reads cSs at most once per load; the flag is set only on success, so a failed read is
    // retried on the next access.
    if (!cSsloaded) {
      try {
        cSs.read(paGetCSs(), null, jonasGetCurrentTransaction());
        cSsloaded = true;
      }
      catch (PException e) {
        Exception ex = getInnerException(e);
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the CMR field",ex);
        throw new EJBException("Impossible to load the CMR field", ex);
      }
    }
  }

  /**
   * Get the collection of the <i>CSs</i> reference.
   */
  public Collection getCSs() {
    // Returns the cSs Set field itself after it has been read.
    loadGCCSs();
    return cSs;
  }

  /**
   * Set the collection of the <i>CSs</i> reference.
   */
  public void setCSs(Collection cSs) {
    // Rejects null and skips the bean's own Set, then replaces the contents with the one-argument
    // add.
    if (cSs == null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCCSs();
    if(cSs != this.cSs) {
      ejbContext.setDirty(true);
      this.cSs.clear();
      Iterator it = cSs.iterator();
      while (it.hasNext())
        this.cSs.add(it.next());
    }
  }

  /**
   * Private wrapper over the superclass getter with a null role, turning PException into
   * RuntimeException.
   */
  private PName paGetCSs() {
    try {
      return super.paGetCSs((Object)null);
    }
    catch (PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Private wrapper over the superclass setter with a null role, turning PException into
   * RuntimeException.
   */
  private void paSetCSs(PName name) {
    try {
      super.paSetCSs(name, (Object)null);
    }
    catch (PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Get the PName of the associated field.
   */
  public PName paGetCSs(Object role)   throws PExceptionIO {
    // Creates the cSs collection PName on first use, with the same exception handling as
    // paGetChildren(role).
    if (paGetCSs() == null) {
      try { 
        paSetCSs(((PNamingContext)factory.getPNameCoder("cSs"))
                      .export(role,
                              cSs.gcGetPBinding(),
                              ((PBinding)ejbContext.getEntitySwitch()).getPName()));
      } catch(PExceptionIO pio) { // forward exceptions to the caller
         throw pio;
      } catch(PException e) {
        throw new PExceptionIO(e, "Impossible to fetch a PName of the 'cSs' field");
      }
    }
    return paGetCSs();
  }

  /**
   * Set the PName of the associated field.
   */
  public void paSetCSs(PName name, Object role) throws PExceptionIO {
      // Stores the name as is; null defers the export to the next getter or store.
      paSetCSs(name);
  }

  /**
   * Get the collection of the <i>CSs</i> reference.
   */
  public Collection jonasGetCSs() {
    // Same lazy read as getCSs, for relation-maintenance callers.
    loadGCCSs();
    return cSs;
  }

  /**
   * Set the collection of the <i>CSs</i> reference.
   */
  public void jonasSetCSs(Collection cSs) {
    // Same checks as setCSs; elements are added with the extra false argument.
    if (cSs == null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCCSs();
    if(cSs != this.cSs) {
      ejbContext.setDirty(true);
      this.cSs.clear();
      Iterator it = cSs.iterator();
      while (it.hasNext())
        this.cSs.add(it.next(),false);
    }
  }

  /**
   * Add an object to the the <i>CSs</i> reference.
   */
  public void jonasAddCSs(JOnASCSBeanCoherenceHelper obj) {
    // Loads the Set, then adds the element with the false argument.
    loadGCCSs();
    cSs.add(obj,false);
  }

  /**
   * Remove an object from the the <i>CSs</i> reference.
   */
  public void jonasRemoveCSs(JOnASCSBeanCoherenceHelper obj) {
    // Loads the Set, then removes the element with the false argument.
    loadGCCSs();
    cSs.remove(obj,false);
  }

  /**
   * Hook for an element written in the <i>CSs</i> reference; does nothing here.
   */
  public void jonasElemWrittenCSs(JOnASCSBeanCoherenceHelper ejb) {
  }
  
  /**
   * Builds the stored PName for the variables Set by exporting its binding under this bean's
   * PName.
   */
  private void updatevariables() {
    try {
      Object connection = factory.getConnection(null);
      paSetVariables(((PNamingContext)factory.getPNameCoder("variables"))
          .export(connection,
                  variables.gcGetPBinding(),
                  ((PBinding)ejbContext.getEntitySwitch()).getPName()));
    }
    catch (PException e) {
      throw new RuntimeException("Impossible to fetch a PName of the 'variables' field", e);
    }     
  }

  private void loadGCVariables() {
    // Reads variables at most once per load; a failed read leaves the flag false so the next
    // access retries.
    if (!variablesloaded) {
      try {
        variables.read(paGetVariables(), null, jonasGetCurrentTransaction());
        variablesloaded = true;
      }
      catch (PException e) {
        Exception ex = getInnerException(e);
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the CMR field",ex);
        throw new EJBException("Impossible to load the CMR field", ex);
      }
    }
  }

  /**
   * Get the collection of the <i>Variables</i> reference.
   */
  public Collection getVariables() {
    // Returns the variables Set field itself after it has been read.
    loadGCVariables();
    return variables;
  }

  /**
   * Set the collection of the <i>Variables</i> reference.
   */
  public void setVariables(Collection variables) {
    // Rejects null and skips the bean's own Set, then replaces the contents with the one-argument
    // add.
    if (variables == null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCVariables();
    if(variables != this.variables) {
      ejbContext.setDirty(true);
      this.variables.clear();
      Iterator it = variables.iterator();
      while (it.hasNext())
        this.variables.add(it.next());
    }
  }

  /**
   * Private wrapper over the superclass getter with a null role, turning PException into
   * RuntimeException.
   */
  private PName paGetVariables() {
    try {
      return super.paGetVariables((Object)null);
    }
    catch (PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Private wrapper over the superclass setter with a null role, turning PException into
   * RuntimeException.
   */
  private void paSetVariables(PName name) {
    try {
      super.paSetVariables(name, (Object)null);
    }
    catch (PException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Get the PName of the associated field.
   */
  public PName paGetVariables(Object role)   throws PExceptionIO {
    // Creates the variables collection PName on first use, with the same exception handling as
    // paGetChildren(role).
    if (paGetVariables() == null) {
      try { 
        paSetVariables(((PNamingContext)factory.getPNameCoder("variables"))
                      .export(role,
                              variables.gcGetPBinding(),
                              ((PBinding)ejbContext.getEntitySwitch()).getPName()));
      } catch(PExceptionIO pio) { // forward exceptions to the caller
         throw pio;
      } catch(PException e) {
        throw new PExceptionIO(e, "Impossible to fetch a PName of the 'variables' field");
      }
    }
    return paGetVariables();
  }

  /**
   * Set the PName of the associated field.
   */
  public void paSetVariables(PName name, Object role) throws PExceptionIO {
      // Stores the name as is; null defers the export.
      paSetVariables(name);
  }

  /**
   * Get the collection of the <i>Variables</i> reference.
   */
  public Collection jonasGetVariables() {
    // Same lazy read as getVariables.
    loadGCVariables();
    return variables;
  }

  /**
   * Set the collection of the <i>Variables</i> reference.
   */
  public void jonasSetVariables(Collection variables) {
    // Same checks as setVariables; elements are added with the extra false argument.
    if (variables == null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCVariables();
    if(variables != this.variables) {
      ejbContext.setDirty(true);
      this.variables.clear();
      Iterator it = variables.iterator();
      while (it.hasNext())
        this.variables.add(it.next(),false);
    }
  }

  /**
   * Add an object to the the <i>Variables</i> reference.
   */
  public void jonasAddVariables(JOnASVariableBeanCoherenceHelper obj) {
    // Loads the Set, then adds the element with the false argument.
    loadGCVariables();
    variables.add(obj,false);
  }

  /**
   * Remove an object from the the <i>Variables</i> reference.
   */
  public void jonasRemoveVariables(JOnASVariableBeanCoherenceHelper obj) {
    // Loads the Set, then removes the element with the false argument.
    loadGCVariables();
    variables.remove(obj,false);
  }

  /**
   * Hook for an element written in the <i>Variables</i> reference; does nothing here.
   */
  public void jonasElemWrittenVariables(JOnASVariableBeanCoherenceHelper ejb) {
  }
  
  /**
   * Runs the superclass post-create step, then writes the whole new instance through the entity
   * switch's binding, which _ejbCreate has already exported under the new key.
   */
  public void ejbPostCreate(String name) {
    super.ejbPostCreate(name);
    PBinding ps = ((PBinding)ejbContext.getEntitySwitch());
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      // The dirty flag is cleared before the write, because the write itself persists every change
      // made so far; a following ejbStore then writes only if something changes later.
      ejbContext.setDirty(false);
      ps.write(connection, this);
    }
    catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
                               "Failed to create bean: ", getInnerException(e));
      // Any failure, including a failed connection, becomes EJBException carrying the innermost
      // cause's message; the connection is still released in finally, and a failed release is only
      // logged.
      throw new EJBException("Failed to create bean: " + 
                                  getInnerException(e).getMessage());
    }
    finally {
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch(Exception ex) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",ex);
      }
    }
  }

  /**
   * Creation runs in a fixed order: clear every field and relation so a pooled instance carries
   * nothing from earlier use, let the superclass fill fields from the argument, replace the key
   * with an automatic one, then export the binding under that key and return its PName as the
   * entity's identity.
   */
  public PName _ejbCreate(String name) throws CreateException {
    paSetNb(null);
    paSetFinished(null);
    paSetIter(null);
    paSetEndDate(null);
    paSetName(null);
    paSetId(null);
    // With a null argument the inverse-side setters always run their body, which marks the context
    // dirty and stores the coder's null name; ejbPostCreate clears the dirty flag again before its
    // write.
    jonasSetBPI(null);
    jonasSetFather(null);
    // Each Set is emptied and its PName nulled, so the collection name is exported again later
    // under this bean's key.
    children.reset();
    paSetChildren(null);
    cSs.reset();
    paSetCSs(null);
    variables.reset();
    paSetVariables(null);
    // Opening the key guard lets setId succeed while the superclass create logic runs.
    setPkAllowed = true;
    super.ejbCreate(name);
    // Whatever key the superclass set is overwritten by the factory's automatic value, then the
    // guard closes again so later setId calls throw.
    paSetId(new Integer(((MedorFactory)factory).calculateAutomaticPk()));
    setPkAllowed = false;
    PBinding ps = ((PBinding)ejbContext.getEntitySwitch());
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      // Exporting under the id fails with an existing-DSI or existing-name exception when the key
      // is already present, and those cases are mapped to DuplicateKeyException below.
      ps.export(connection, JavaType.toObject(getId()));
      return ps.getPName();
    }
    catch (PExceptionExistingDSI e) {
      throw new DuplicateKeyException(e.getMessage());
    }
    catch (PExceptionExistingName e) {
      throw new DuplicateKeyException(e.getMessage());
    }
    catch (PExceptionNaming e) {
      // Any other naming failure is reported as an uninitialized key.
      throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean ScopeBean");
    }
    catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
                               "Failed to create bean: ", getInnerException(e));
      // Remaining failures become CreateException carrying the innermost cause's message, after
      // logging; the connection is released in finally either way.
      throw new CreateException("Failed to create bean: " + 
                                  getInnerException(e).getMessage());
    }
    finally {
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch(Exception ex) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",ex);
      }
    }
  }

  public PName ejbFindByPrimaryKey(Integer key)
      throws FinderException {
    // The home doubles as the coder that turns a key into a PName; the local home is preferred and
    // the remote home is used when no local home exists.
    Coder coder = (Coder) ejbContext.getEntityFactory().getLocalHome();
    if (coder == null) {
      coder = (Coder) ejbContext.getEntityFactory().getHome();
    }
    Object conn = null;
    PName pn = null;
    try {
      // A key that cannot be decoded becomes FinderException naming the key; the PName overload
      // below then checks that the row exists.
      pn = coder.decode(key);
    }
    catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, new StringBuffer()
          .append("Failed to decode the primary key:")
          .append(key).toString(), e);
      throw new FinderException(new StringBuffer()
          .append("Failed to decode the primary key:")
          .append(key).toString());
    }
    return ejbFindByPrimaryKey(pn);
  }

  public PName ejbFindByPrimaryKey(PName pk)
      throws FinderException {
    // Binds the entity switch to the candidate name and returns that same name when the row
    // exists; otherwise it unbinds first, so the switch is not left pointing at a missing object,
    // and throws ObjectNotFoundException.
    PBinding ps = ((PBinding)ejbContext.getEntitySwitch());
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      ps.bind(pk);
      if (ps.exist(connection)) return pk;
      ps.unbind();
      throw new ObjectNotFoundException(new StringBuffer()
        .append("Object not found in database (ejbFindByPrimaryKey(")
        .append(pk).append("))").toString());
    }
    catch (ObjectNotFoundException e) {
      // Rethrown as is so the generic handler below does not replace the more specific
      // ObjectNotFoundException.
      throw e;
    }
    catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
          new StringBuffer().append(
              "Failed to find bean from database in ejbFindByPrimaryKey")
              .append(pk).toString(),
          getInnerException(e));
      // Other failures are logged with the innermost cause and reported as a plain
      // FinderException; the connection is released in finally.
      throw new FinderException("Failed to find bean from database in "
                + "ejbFindByPrimaryKey");
    }
    finally {
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection", e);
      }
    }
  }

  public Collection ejbFindByNb(String nb)
      throws FinderException {
    TupleCollection tpc = null;
    Object connection = null;
    try {
      // Builds one STRING parameter bound to placeholder ?1; the numeric argument to evaluate
      // selects one of the factory's queries.
      ParameterOperand[] poav = new BasicParameterOperand[] {
	new BasicParameterOperand(PTypeSpace.STRING, "?1", nb)};
      connection = factory.getConnection(null);
      tpc = (TupleCollection) factory.evaluate(connection, 5, poav);

      // transform the Medor result into a Collection of Java Objects
      ArrayList b = new ArrayList();
      // An empty result returns an empty list; otherwise the do-while reads the current tuple
      // before advancing, so the first tuple is included and the loop stops when next() returns
      // false.
      if (!(tpc.isEmpty())) {
        Object ob;
	do {
	  // Takes the column whose index equals the tuple metadata size, the one holding each matching
	  // entity.
	  ob = (tpc.getTuple()).getObject(tpc.getMetaData().
                                              getSize());
	  b.add(ob);
	} while (tpc.next());
      }
      return b;
    }
    catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByNb",e);
      // Both PException and MedorException become FinderException with the underlying message,
      // after logging.
      throw new FinderException(new StringBuffer()
        .append("An error occured during the evaluation of the FindByNb request:")
        .append(e.getMessage())
        .toString());
   }
   catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByNb",e);
      throw new FinderException(new StringBuffer()
        .append("An error occured during the evaluation of the FindByNb request:")
        .append(e.getMessage())
        .toString());
   }
   finally {
      // Cleanup closes the tuple collection before releasing the connection; a failure in either
      // is only logged, so it cannot hide the method's own result or exception.
      if (tpc != null) {
        try {
          tpc.close();
        }
        catch (Exception ex) {
          TraceEjb.interp.log(BasicLevel.ERROR,
              "failed to close the TupleCollection in the finder method FindByNb", ex);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        }
        catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
        }
      }
   }
  }

  public Collection ejbFindAllScope()
      throws FinderException {
    TupleCollection tpc = null;
    Object connection = null;
    try {
      // The query takes no parameters, so an empty operand array is passed.
      ParameterOperand[] poav = new BasicParameterOperand[] {
	};
      connection = factory.getConnection(null);
      // Same evaluation and tuple loop as ejbFindByNb, with a different query number and no filter
      // values.
      tpc = (TupleCollection) factory.evaluate(connection, 3, poav);

      // transform the Medor result into a Collection of Java Objects
      ArrayList b = new ArrayList();
      if (!(tpc.isEmpty())) {
        Object ob;
	do {
	  ob = (tpc.getTuple()).getObject(tpc.getMetaData().
                                              getSize());
	  b.add(ob);
	} while (tpc.next());
      }
      return b;
    }
    catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindAllScope",e);
      throw new FinderException(new StringBuffer()
        .append("An error occured during the evaluation of the FindAllScope request:")
        .append(e.getMessage())
        .toString());
   }
   catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindAllScope",e);
      throw new FinderException(new StringBuffer()
        .append("An error occured during the evaluation of the FindAllScope request:")
        .append(e.getMessage())
        .toString());
   }
   finally {
      // Same cleanup order as ejbFindByNb: tuple collection first, then connection, with failures
      // only logged.
      if (tpc != null) {
        try {
          tpc.close();
        }
        catch (Exception ex) {
          TraceEjb.interp.log(BasicLevel.ERROR,
              "failed to close the TupleCollection in the finder method FindAllScope", ex);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        }
        catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
        }
      }
   }
  }

  public Collection ejbFindByNameOrderByDate(int iter, String name)
      throws FinderException {
    TupleCollection tpc = null;
    Object connection = null;
    try {
      // Two operands in placeholder order: iter as an INT for ?1 and name as a STRING for ?2;
      // swapping them would bind values to the wrong placeholders.
      ParameterOperand[] poav = new BasicParameterOperand[] {
	new BasicParameterOperand(PTypeSpace.INT, "?1", iter),
	new BasicParameterOperand(PTypeSpace.STRING, "?2", name)};
      connection = factory.getConnection(null);
      // Same evaluation and result extraction as the other finders, returning the entities in the
      // order the query yields them.
      tpc = (TupleCollection) factory.evaluate(connection, 4, poav);

      // transform the Medor result into a Collection of Java Objects
      ArrayList b = new ArrayList();
      if (!(tpc.isEmpty())) {
        Object ob;
	do {
	  ob = (tpc.getTuple()).getObject(tpc.getMetaData().
                                              getSize());
	  b.add(ob);
	} while (tpc.next());
      }
      return b;
    }
    catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByNameOrderByDate",e);
      throw new FinderException(new StringBuffer()
        .append("An error occured during the evaluation of the FindByNameOrderByDate request:")
        .append(e.getMessage())
        .toString());
   }
   catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByNameOrderByDate",e);
      throw new FinderException(new StringBuffer()
        .append("An error occured during the evaluation of the FindByNameOrderByDate request:")
        .append(e.getMessage())
        .toString());
   }
   finally {
      // Same cleanup order as the other finders, with failures only logged.
      if (tpc != null) {
        try {
          tpc.close();
        }
        catch (Exception ex) {
          TraceEjb.interp.log(BasicLevel.ERROR,
              "failed to close the TupleCollection in the finder method FindByNameOrderByDate", ex);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        }
        catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
        }
      }
   }
  }

  public Collection ejbFindByNbAndFinished(String nb,Boolean finished)
      throws FinderException {
    TupleCollection tpc = null;
    Object connection = null;
    try {
      // nb is bound as a STRING to ?1 and finished as an object Boolean type to ?2, matching the
      // parameter types of the finder.
      ParameterOperand[] poav = new BasicParameterOperand[] {
	new BasicParameterOperand(PTypeSpace.STRING, "?1", nb),
	new BasicParameterOperand(PTypeSpace.OBJBOOLEAN, "?2", finished)};
      connection = factory.getConnection(null);
      // Same evaluation, tuple loop and error mapping as ejbFindByNb.
      tpc = (TupleCollection) factory.evaluate(connection, 6, poav);

      // transform the Medor result into a Collection of Java Objects
      ArrayList b = new ArrayList();
      if (!(tpc.isEmpty())) {
        Object ob;
	do {
	  ob = (tpc.getTuple()).getObject(tpc.getMetaData().
                                              getSize());
	  b.add(ob);
	} while (tpc.next());
      }
      return b;
    }
    catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByNbAndFinished",e);
      throw new FinderException(new StringBuffer()
        .append("An error occured during the evaluation of the FindByNbAndFinished request:")
        .append(e.getMessage())
        .toString());
   }
   catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
          "Problem during the evaluation of FindByNbAndFinished",e);
      throw new FinderException(new StringBuffer()
        .append("An error occured during the evaluation of the FindByNbAndFinished request:")
        .append(e.getMessage())
        .toString());
   }
   finally {
      // Same cleanup order as the other finders, with failures only logged.
      if (tpc != null) {
        try {
          tpc.close();
        }
        catch (Exception ex) {
          TraceEjb.interp.log(BasicLevel.ERROR,
              "failed to close the TupleCollection in the finder method FindByNbAndFinished", ex);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        }
        catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
        }
      }
   }
  }

  /**
   * Set the context in which this bean runs, to which the bean may
   * ask information about its current transaction state and user's 
   * credential and request operations on bean instances the client 
   * will work on. This method is bean specific.
   */
  public void setEntityContext(EntityContext context) {
    // The key guard is closed and the context replaced on every call, but the factory, the three
    // Sets and their bindings are built only while factory is null, so an instance set up once
    // keeps its Sets across later context assignments.
    setPkAllowed = false;
    ejbContext = (JEntityContext)context;
    if (factory == null) {
      factory = (MedorFactory) ejbContext.getEntityFactory();
      Object connection = null;
      // The select-for-update setting is captured here, together with the factory, and used by
      // every ejbLoad.
      selectForUpdate = factory.getSelectForUpdate();
      // Each relation Set gets its class mapping, the entity context, a listener that refers back
      // to this bean, and a fresh binding; a binding that cannot be created stops setup with
      // EJBException.
      children = new Set();
      PClassMapping pcm_children = factory.getGenClassMapping("children");
      children.setPClassMapping(pcm_children);
      children.setEntityContext(ejbContext);
      children.setListener(new childrenOfScopeBeanListener(this));
      try {
        children.setPBinding(pcm_children.createPBinding());
      }
      catch (PException e) {
        TraceEjb.interp.log(BasicLevel.ERROR,"Impossible to create a PBinding for the relation children", e);
        throw new EJBException("Impossible to create a PBinding for the relation children", e);
      }
      cSs = new Set();
      PClassMapping pcm_cSs = factory.getGenClassMapping("cSs");
      cSs.setPClassMapping(pcm_cSs);
      cSs.setEntityContext(ejbContext);
      cSs.setListener(new cSsOfScopeBeanListener(this));
      try {
        cSs.setPBinding(pcm_cSs.createPBinding());
      }
      catch (PException e) {
        TraceEjb.interp.log(BasicLevel.ERROR,"Impossible to create a PBinding for the relation cSs", e);
        throw new EJBException("Impossible to create a PBinding for the relation cSs", e);
      }
      variables = new Set();
      PClassMapping pcm_variables = factory.getGenClassMapping("variables");
      variables.setPClassMapping(pcm_variables);
      variables.setEntityContext(ejbContext);
      variables.setListener(new variablesOfScopeBeanListener(this));
      try {
        variables.setPBinding(pcm_variables.createPBinding());
      }
      catch (PException e) {
        TraceEjb.interp.log(BasicLevel.ERROR,"Impossible to create a PBinding for the relation variables", e);
        throw new EJBException("Impossible to create a PBinding for the relation variables", e);
      }
    }
    // The superclass receives the context only after the Sets exist.
    super.setEntityContext(context);
  }

  /**
   * Disallow calls to {@link #setId(Integer)}, then call the super 
   * {@link ScopeBeanState#ejbActivate()}.
   */
  public void ejbActivate() {
    // Closing the key guard on activation means a pooled instance reused for another entity cannot
    // change its key.
    setPkAllowed = false;
    super.ejbActivate();
  }

  public void ejbLoad() {
    Object connection = null;
    PBinding ps = ((PBinding)ejbContext.getEntitySwitch());
    try {
      connection = factory.getConnection(null);
      // The switch is bound to its own key before the read, so the instance state is filled from
      // the row for that key, within the current transaction and with the select-for-update
      // setting.
      ps.bind((PName)((JEntitySwitch)ps).getPrimaryKey());
      ps.read(connection, this, jonasGetCurrentTransaction(), selectForUpdate);
      // The loaded flags are cleared only after a successful read, so each relation is reread
      // lazily against the new state; the dirty flag is cleared because memory now matches the
      // store.
      childrenloaded = false;
      cSsloaded = false;
      variablesloaded = false;
      ejbContext.setDirty(false);
    }
    catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Jorm could not load bean instance");
      // A failed read becomes EJBException wrapping the innermost cause; the connection is
      // released in finally.
      throw new EJBException(getInnerException(e));
    }
    finally {     
      try {
        if (connection != null) {
          factory.releaseConnection(connection); 
        }
      } catch(Exception ex) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",ex);
      }
    }
    // The superclass load step runs after the read, so it sees the freshly loaded values.
    super.ejbLoad();
  }

  public void ejbStore() {
    // The superclass store step runs first, so changes it makes are included in the checks below.
    super.ejbStore();       
    // Nothing is written, and no connection is taken, unless the scalar state is dirty or at least
    // one relation Set reports a change.
    if (ejbContext.isDirty() 
        || children.gcIsModified()
        || cSs.gcIsModified()
        || variables.gcIsModified()
        ) {
      Object connection = null;
      try { 
      PName pk = null;
        // Scalar state is written only when dirty; the connection is then opened here, and the key
        // fetched here is reused by the relation steps below.
        if (ejbContext.isDirty()) {
          connection = factory.getConnection(null);
          PBinding ps = ((PBinding)ejbContext.getEntitySwitch());
          pk = (PName)((JEntitySwitch)ps).getPrimaryKey();
          ps.bind(pk);
          // The flag is cleared before the write so the written state counts as clean.
          ejbContext.setDirty(false);
          ps.write(connection, this);
        }
        // For a modified Set whose PName is still missing, a name is exported under this bean's
        // key first; for example, if only variables changed, no scalar write happens and the
        // connection is first opened at the variables step.
        if (children.gcIsModified()) {
          if (paGetChildren() == null) {
            if (pk == null) {
              pk = (PName)((JEntitySwitch)ejbContext.getEntitySwitch()).getPrimaryKey();
            }
            try { 
              paSetChildren(((PNamingContext)factory.getPNameCoder("children"))
                            .export(connection,
                                    children.gcGetPBinding(),
                                    pk));
            } catch(PExceptionIO pio) { // forward exceptions to the caller
               throw pio;
            } catch(PException e) {
              throw new PExceptionIO(e, "Impossible to fetch a PName of the 'children' field");
            }
            }
          if (connection == null) {
            connection = factory.getConnection(null);
          }
          // Writes the children Set under its collection PName over the shared connection.
          children.write(paGetChildren(), connection);
        }
        if (cSs.gcIsModified()) {
          if (paGetCSs() == null) {
            if (pk == null) {
              pk = (PName)((JEntitySwitch)ejbContext.getEntitySwitch()).getPrimaryKey();
            }
            try { 
              paSetCSs(((PNamingContext)factory.getPNameCoder("cSs"))
                            .export(connection,
                                    cSs.gcGetPBinding(),
                                    pk));
            } catch(PExceptionIO pio) { // forward exceptions to the caller
               throw pio;
            } catch(PException e) {
              throw new PExceptionIO(e, "Impossible to fetch a PName of the 'cSs' field");
            }
            }
          if (connection == null) {
            connection = factory.getConnection(null);
          }
          // Writes the cSs Set under its collection PName over the shared connection.
          cSs.write(paGetCSs(), connection);
        }
        if (variables.gcIsModified()) {
          if (paGetVariables() == null) {
            if (pk == null) {
              pk = (PName)((JEntitySwitch)ejbContext.getEntitySwitch()).getPrimaryKey();
            }
            try { 
              paSetVariables(((PNamingContext)factory.getPNameCoder("variables"))
                            .export(connection,
                                    variables.gcGetPBinding(),
                                    pk));
            } catch(PExceptionIO pio) { // forward exceptions to the caller
               throw pio;
            } catch(PException e) {
              throw new PExceptionIO(e, "Impossible to fetch a PName of the 'variables' field");
            }
            }
          if (connection == null) {
            connection = factory.getConnection(null);
          }
          // Writes the variables Set under its collection PName over the shared connection.
          variables.write(paGetVariables(), connection);
        }
      }
      catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
        // Any failure during storing becomes EJBException after logging the innermost cause; the
        // connection is released in finally.
        throw new EJBException(e);
      }
      finally {
        try {
          if (connection != null) {
            factory.releaseConnection(connection);
          }
        } catch(Exception ex) {
          TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",ex);
        }
      }
    }
  }

  /**
   * Re-entry guard: while removal of this instance is in progress a nested ejbRemove call returns
   * at once, and the guard is reset in finally so the instance can be removed again later.
   */
  private boolean ejbRemoveCalled = false;

  public void ejbRemove()
    throws RemoveException {
    if (ejbRemoveCalled) {
      return;
    }
    ejbRemoveCalled = true;
    try {
      // Cleanup order: the superclass step, then removal of every cSs and every variables element,
      // then detaching BPI and father through the setters that also update the other side, then
      // clearing all three Sets. Children are only dropped from the Set and are not removed.
      super.ejbRemove();
      loadGCCSs();
      for (Iterator it = cSs.iterator(); it.hasNext();) {
        ((EJBLocalObject)it.next()).remove();
      }
      loadGCVariables();
      for (Iterator it = variables.iterator(); it.hasNext();) {
        ((EJBLocalObject)it.next()).remove();
      }
      setBPI(null);
      setFather(null);
      loadGCChildren();
      children.gcClear(true);
      loadGCCSs();
      cSs.gcClear(true);
      loadGCVariables();
      variables.gcClear(true);
    }
    finally {
      ejbRemoveCalled = false;
    }
    // After cleanup the bean's binding is unexported and written, which removes the row, and then
    // each Set's binding is unexported and the Set written, so the relation rows go as well.
    PBinding ps = ((PBinding)ejbContext.getEntitySwitch());
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      PName pk = (PName)((JEntitySwitch)ps).getPrimaryKey();
      ps.bind((PName)((JEntitySwitch)ps).getPrimaryKey());
      ps.unexport(connection);
      ps.write(connection, this);
      // A Set that never received a collection PName gets one exported now, so its binding can be
      // bound and unexported like the others.
      if (paGetChildren() == null) {
        paSetChildren(((PNamingContext)factory.getPNameCoder("children"))
                      .export(connection,
                              children.gcGetPBinding(),
                              pk));
      }
      PBinding ds = children.gcGetPBinding();
      ds.bind(paGetChildren());
      ds.unexport(connection);
      children.write(paGetChildren(), connection);
      if (paGetCSs() == null) {
        paSetCSs(((PNamingContext)factory.getPNameCoder("cSs"))
                      .export(connection,
                              cSs.gcGetPBinding(),
                              pk));
      }
      PBinding ds1 = cSs.gcGetPBinding();
      ds1.bind(paGetCSs());
      ds1.unexport(connection);
      cSs.write(paGetCSs(), connection);
      if (paGetVariables() == null) {
        paSetVariables(((PNamingContext)factory.getPNameCoder("variables"))
                      .export(connection,
                              variables.gcGetPBinding(),
                              pk));
      }
      PBinding ds2 = variables.gcGetPBinding();
      ds2.bind(paGetVariables());
      ds2.unexport(connection);
      variables.write(paGetVariables(), connection);
      // Clearing the dirty flag last keeps a later store from writing the removed state again.
      ejbContext.setDirty(false);
    }
    catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
      // Failures become RemoveException with the original message, after logging the innermost
      // cause.
      throw new RemoveException(e.getMessage());
    }
    finally {
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch(Exception ex) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",ex);
      }
    }
  }

  /**
   * Turns a PName into the object that owns it: null or null-valued names give null; otherwise the
   * entity factory is found through the name's binder class mapping, and its local or remote home
   * builds the object. Every call here asks for the local home.
   */
  private Object getPObject(PName pname, boolean fromLocal) throws PException {
    if (pname == null || pname.isNull()) {
      return null;
    }
    JEntityFactory factory = (JEntityFactory)
      ((PBinder)(pname.getPNameManager())).getBinderClassMapping();
    if (fromLocal) {
      return ((PObjectHome)factory.getLocalHome()).getPObject(pname);
    }
    return ((PObjectHome)factory.getHome()).getPObject(pname);
  }

  /**
   * The bean is its own persistent accessor, so reads and writes through the bindings move data
   * straight into and out of this instance.
   */
  public Object getMemoryInstance() {
    return this;
  }

  /**
   * Return the innermost nested exception of a JORM, MEDOR or EJB exception.
   */
  private static Exception getInnerException(Exception e) {
    // Walks down the wrapped exceptions of PException, MedorException and EJBException until none
    // is left; for example, a PException wrapping an EJBException that wraps an SQLException
    // returns the SQLException, and an exception with no nested cause is returned as is.
    boolean wouldIterate = true;
    Exception ex = e;
    while (wouldIterate) {
      if (ex instanceof PException &&
          ((PException)ex).getNestedException() != null) {
        ex = ((PException)ex).getNestedException();
      }
      else if (ex instanceof MedorException &&
               ((MedorException)ex).getNestedException() != null) {
        ex = ((MedorException)ex).getNestedException();
      }
      else if (ex instanceof EJBException &&
               ((EJBException)ex).getCausedByException() != null) {
        ex = ((EJBException)ex).getCausedByException();
      }
      else {
        wouldIterate = false;
      }
    }
    return ex;
  }

  /**
   * Returns the transaction currently associated with the thread, taken from the factory's
   * transaction manager; on SystemException it logs and returns null, so the caller's read goes
   * ahead without a transaction argument.
   */
  private Object jonasGetCurrentTransaction() { 
    try {  
      return factory.getTransactionManager().getTransaction(); 
    } catch(SystemException se) {
     TraceEjb.logger.log(BasicLevel.ERROR,"Cannot get the current transaction to do the read:",se);
     return null;
    }
  }
}
