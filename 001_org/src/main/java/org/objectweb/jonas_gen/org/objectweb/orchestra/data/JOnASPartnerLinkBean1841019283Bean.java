package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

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
import javax.xml.namespace.QName;

import jorm.PartnerLinkBeanAccessor;
import jorm.PartnerLinkBeanState;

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
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.util.monolog.api.BasicLevel;

// The implementation class. It inherits from the jorm state class.
/**
 * Specific implementation of the state class of the PartnerLinkBean
 * entity bean.
 */
public class JOnASPartnerLinkBean1841019283Bean extends PartnerLinkBeanState
  implements PAccessor, PartnerLinkBeanAccessor {

  /**
   * bPI of this class
   */
  private BPIEntityLocal bPI = null;

  /**
   * Specific Jonas EJB Context use for data persistence control
   */
  protected JEntityContext ejbContext = null;

  /**
   * Specific Jonas Object encoder/decoder for data persistence control
   */
  private MedorFactory factory = null;

  /**
   * a flag to set the primary key at the creation time of the EJB 
   */
  private boolean setPkAllowed = false;

  /**
   * whether this bean reads its state with select for update
   */
  private boolean selectForUpdate = false;

  //
  // EJB AND JORM CALLBACK METHODS
  //

  /**
   * Method called by the parent class in order to retrieve coded way value
   * @param coderName name of the coder used
   * @param pName name to encode
   */
  public PNameGetter encode(String coderName, PName pName) throws PExceptionNaming {
    PNameCoder coder = factory.getPNameCoder(coderName);
    // A null reference is encoded as the coder's null name so the stored foreign key is never a
    // Java null.
    if (pName == null)
      pName = coder.getNull();
    return (PNameGetter) coder.encodeAbstract(pName);
  }

  /**
   * Method called by the parent class in order to receive the PName of a referenced object.
   * @param coderName  name of the coder used
   * @param image      image to decode
   * @param memoryCopy memory instance of the encode object
   */
  public PName decode(String coderName, PNameGetter image, Object memoryCopy) throws PExceptionNaming {
    PNameCoder coder = factory.getPNameCoder(coderName);
    // A missing image decodes to the coder's null name, mirroring encode.
    if (image == null)
      return coder.getNull();
    return coder.decodeAbstract(image, memoryCopy);
  }

  /**
   * Get the value of myRolePortType.
   * @return value of myRolePortType.
   */
  public QName getMyRolePortType() {
    return (QName) this.paGetMyRolePortType();
  }

  /**
   * Set the value of myRolePortType.
   * @param v  Value to assign to myRolePortType.
   */
  public void setMyRolePortType(QName  v) {
    // Each setter marks the context dirty before changing state. ejbStore writes only when this
    // flag is set.
    this.ejbContext.setDirty(true);
    this.paSetMyRolePortType(v);
  }

  /**
   * Get the value of myRoleEndpoint.
   * @return value of myRoleEndpoint.
   */
  public String getMyRoleEndpoint() {
    return this.paGetMyRoleEndpoint();
  }

  /**
   * Set the value of myRoleEndpoint.
   * @param v  Value to assign to myRoleEndpoint.
   */
  public void setMyRoleEndpoint(String  v) {
    this.ejbContext.setDirty(true);
    this.paSetMyRoleEndpoint(v);
  }

  /**
   * Get the value of partnerRole.
   * @return value of partnerRole.
   */
  public String getPartnerRole() {
    return this.paGetPartnerRole();
  }

  /**
   * Set the value of partnerRole.
   * @param v  Value to assign to partnerRole.
   */
  public void setPartnerRole(String  v) {
    this.ejbContext.setDirty(true);
    this.paSetPartnerRole(v);
  }

  /**
   * Get the value of partnerRoleEndpoint.
   * @return value of partnerRoleEndpoint.
   */
  public String getPartnerRoleEndpoint() {
    return this.paGetPartnerRoleEndpoint();
  }

  /**
   * Set the value of partnerRoleEndpoint.
   * @param v  Value to assign to partnerRoleEndpoint.
   */
  public void setPartnerRoleEndpoint(String  v) {
    this.ejbContext.setDirty(true);
    this.paSetPartnerRoleEndpoint(v);
  }

  /**
   * Get the value of myRole.
   * @return value of myRole.
   */
  public String getMyRole() {
    return this.paGetMyRole();
  }

  /**
   * Set the value of myRole.
   * @param v  Value to assign to myRole.
   */
  public void setMyRole(String  v) {
    this.ejbContext.setDirty(true);
    this.paSetMyRole(v);
  }

  /**
   * Get the value of type.
   * @return value of type.
   */
  public QName getType() {
    return (QName) this.paGetType();
  }

  /**
   * Set the value of type.
   * @param v  Value to assign to type.
   */
  public void setType(QName  v) {
    this.ejbContext.setDirty(true);
    this.paSetType(v);
  }

  /**
   * Get the value of process.
   * @return value of process.
   */
  public String getProcess() {
    return this.paGetProcess();
  }

  /**
   * Set the value of process.
   * @param v  Value to assign to process.
   */
  public void setProcess(String  v) {
    this.ejbContext.setDirty(true);
    this.paSetProcess(v);
  }

  /**
   * Get the value of partnerRolePortType.
   * @return value of partnerRolePortType.
   */
  public QName getPartnerRolePortType() {
    return (QName) this.paGetPartnerRolePortType();
  }

  /**
   * Set the value of partnerRolePortType.
   * @param v  Value to assign to partnerRolePortType.
   */
  public void setPartnerRolePortType(QName  v) {
    this.ejbContext.setDirty(true);
    this.paSetPartnerRolePortType(v);
  }

  /**
   * Get the value of name.
   * @return value of name.
   */
  public String getName() {
    return this.paGetName();
  }

  /**
   * Set the value of name.
   * @param v  Value to assign to name.
   */
  public void setName(String  v) {
    this.ejbContext.setDirty(true);
    this.paSetName(v);
  }

  /**
   * Get the value of id.
   * @return value of id.
   */
  public Integer getId() {
    return this.paGetId();
  }

  /**
   * Set the value of id.
   * @param v  Value to assign to id.
   */
  public void setId(Integer  v) {
    // The primary key is immutable after creation. Writes are allowed only while _ejbCreate holds
    // setPkAllowed true. setEntityContext and ejbActivate reset the flag to false.
    if (!this.setPkAllowed) throw new IllegalStateException("Must not reset a primary key value(paGetId() field)");
    this.ejbContext.setDirty(true);
    this.paSetId(v);
  }

  // *******************************************************
  // *********   Dependent Value (CMR) management    *******
  // *********              bPI            *******
  // *******************************************************

  /**
   * When the value of the bPI dependent value is written the
   * cmp contained in the jorm state must be updated
   */
  private void updatebPI() {
    if (this.bPI != null) {
      this.paSetBPI(((PObject)this.bPI).getPName());
    } else {
      // The coder's null PName stands for "no relation" in the jorm state. getPObject treats both
      // null and isNull() names as no reference.
      this.paSetBPI(this.factory.getPNameCoder("bPI").getNull());
    }
  }

  /**
   * Load the instance of the dependent referenced by bPI
   */
  private void loadCMRBPI() {
    // Lazy load: the reference is only resolved when the field is null. It stays cached until
    // paSetBPI(PName, Object), clearBPI or a setter replaces it.
    if (this.bPI == null) {
      try {
        // Always resolved through the local home (local = true), because the field type is the
        // local interface BPIEntityLocal.
        this.bPI = (BPIEntityLocal) getPObject(this.paGetBPI(),true);
      } catch (PException e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the reference",e);
      throw new EJBException("Impossible to load the reference",e);
      }
    }
  }

  /**
   * When the field implementing the bPI dependent value is removed
   * or a new value is set, the origin dependent value has to be updated.
   *
   * This method set the value of the bPI dependent to null
   * @throws RemoveException
   */
  private void clearBPI() throws RemoveException {
    // Set the values of the bPI dependent to null
    this.loadCMRBPI();
    // The dependent's partnerLinks collection is cleared entirely, not just this bean's entry,
    // before the local reference is set to null.
    if (this.bPI != null) {
      ((JOnASBPIEntityBeanCoherenceHelper)this.bPI).jonasSetPartnerLinks(null);
    }
    // Set field to null
    this.ejbContext.setDirty(true);
    this.bPI = null;
    this.updatebPI();
  }

  /**
   * Get the value of bPI
   * @return value of bPI
   */
  public BPIEntityLocal getBPI() {
    this.loadCMRBPI();
    return this.bPI;
  }

  /**
   * Set the value of bPI
   * @param BPIEntityLocal  value to assign to bPI
   */
  public void setBPI(BPIEntityLocal BPIEntityLocal) {
    this.loadCMRBPI();
    // Only acts when the value really changes. Passing null always goes through, even if bPI is
    // already null; then neither branch below calls a helper, and only the null name is written.
    if ((BPIEntityLocal==null || !BPIEntityLocal.equals(this.bPI))) {
      // Set the values of the bPI dependent of the new value
      try {
        // Get the bean instance
        JOnASPartnerLinkBeanCoherenceHelper pre1 = (JOnASPartnerLinkBeanCoherenceHelper)this.ejbContext.get2EJBLocalObject();

        // The reverse side must be kept coherent. The old bPI drops this bean from its collection
        // before the new bPI adds it, so the bean never sits in both.
        if (this.bPI != null) {
          ((JOnASBPIEntityBeanCoherenceHelper) this.bPI).jonasRemovePartnerLinks(pre1);
        }

        // Update new dependent
        if (BPIEntityLocal != null) {
            ((JOnASBPIEntityBeanCoherenceHelper) BPIEntityLocal).jonasAddPartnerLinks(pre1);
        }
      } catch (NoSuchObjectLocalException e) {
          // A NoSuchObjectLocalException from resolving this bean's own local object is turned
          // into an IllegalArgumentException for the caller.
          throw new IllegalArgumentException(e.getMessage());
      }
      this.ejbContext.setDirty(true);
      // The cached reference and the jorm foreign-key name are updated together. updatebPI derives
      // the stored PName from the field just assigned.
      this.bPI = BPIEntityLocal;
      this.updatebPI();
    }
  }

  /**
   * Get the value of bPI
   * @return value of bPI.
   */
  private PName paGetBPI() {
    try {
      return super.paGetBPI((Object)null);
    } catch (PException re) {
      throw new RuntimeException(re);
    }
  }

  /**
   * Set the value of the bPI.
   * @param v  Value to assign to bPI.
   */
  private void paSetBPI(PName  v) {
    try {
      super.paSetBPI(v, (Object)null);
    } catch (PException re) {
      throw new RuntimeException(re);
    }
  }

  /**
   * Callback method called by the jorm in order to decode the value of the SQL foreign key
   * corresponding to the bPI
   * @return an object allowing to instantiate the dependent instance
   */
  public PName paGetBPI(Object caller) throws PExceptionIO {
    //set the bPI jorm state
    if (this.paGetBPI()==null) {
      // When the jorm state has no name yet, one is derived from the cached reference. A null
      // reference maps to the coder's null name, never to a Java null.
      if (this.bPI != null) {
        this.paSetBPI(((PObject)this.bPI).getPName());
      } else {
        this.paSetBPI(this.factory.getPNameCoder("bPI").getNull());
      }
    }
    return this.paGetBPI();
  }

  /**
   * Callback method called by the jorm to load encoded values
   * corresponding to the SQL foreign key corresponding to dependent bPI
   * @param dsi an encoded object allowing to instantiate the dependent instance
   */
  public void paSetBPI(PName dsi, Object caller) throws PExceptionIO {
    // Jorm is loading a new foreign-key value, so the cached local object is dropped. The next
    // getBPI() resolves it again from the stored name through loadCMRBPI.
    this.bPI = null;
    // Update the jorm state
    this.paSetBPI(dsi);
  }

  //
  //  Dependent callback methods for Coherence Management
  //

  // setter and adder methods
  /**
   * Accessor for the bPI dependent
   * Use only for coherence with EJB relation. Please don't use this method
   * directly.
   */
  public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI() {
    this.loadCMRBPI();
    return (JOnASBPIEntityBeanCoherenceHelper) this.bPI;
  }

  /**
   * Accessor for the bPI dependent
   * Use only for coherence with EJB relation. Please don't use this method
   * directly.
   */
  public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper helper) {
    // Called from the bPI side while it keeps the relation coherent. It deliberately does not call
    // back into the helper, so the two sides cannot recurse into each other.
    if ((helper==null || !helper.equals(this.bPI))) {
      this.ejbContext.setDirty(true);
      this.bPI=(BPIEntityLocal)helper;
      // Update the jorm state
      this.updatebPI();
    }
  }

  /**
   * Writes the state of the newly created bean.
   */
  public void ejbPostCreate(String process , String name , QName myRolePortType , String myRoleEndpoint , String partnerRole , QName type , QName partnerRolePortType , String partnerRoleEndpoint , String myRole) {
    super.ejbPostCreate(process, name, myRolePortType, myRoleEndpoint, partnerRole, type, partnerRolePortType, partnerRoleEndpoint, myRole);
    PBinding usedBinding = (PBinding) ejbContext.getEntitySwitch();
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      // The dirty flag is cleared before writing. Setters called during ejbPostCreate would
      // otherwise leave it set, and ejbStore would write the same state a second time.
      this.ejbContext.setDirty(false);
      usedBinding.write(connection, this);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ",getInnerException(e));
      throw new EJBException("Failed to create bean: "+getInnerException(e).getMessage());
    } finally {
      try {
        if (connection != null) factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }

  }

  /**
   * Creates the bean with an automatically computed primary key and exports it.
   */
  public PName _ejbCreate(String process , String name , QName myRolePortType , String myRoleEndpoint , String partnerRole , QName type , QName partnerRolePortType , String partnerRoleEndpoint , String myRole) throws CreateException{
    // Set all the value to null in order to set a primary key whatever values the user has set
    this.paSetMyRolePortType(null);
    // Every field is reset first so the instance carries no state from an earlier use of the
    // pooled object.
    this.paSetMyRoleEndpoint(null);
    this.paSetPartnerRole(null);
    this.paSetPartnerRoleEndpoint(null);
    this.paSetMyRole(null);
    this.paSetType(null);
    this.paSetProcess(null);
    this.paSetPartnerRolePortType(null);
    this.paSetName(null);
    this.paSetId(null);

    // Set all dependendent values to null
    this.jonasSetBPI(null);

    // allow call to setter method in order to uptdate jorm state
    this.setPkAllowed = true;
            // The user's ejbCreate may call the public setters, so setPkAllowed must already be
            // true here. Otherwise a setId inside it would throw IllegalStateException.
            super.ejbCreate(process, name, myRolePortType, myRoleEndpoint, partnerRole, type, partnerRolePortType, partnerRoleEndpoint, myRole);
    // The automatic key overwrites any id the user's ejbCreate set. This is why it comes after
    // super.ejbCreate and before the flag is cleared.
    this.paSetId( new Integer(factory.calculateAutomaticPk()));
    // disallow setter
    this.setPkAllowed = false;

    //need to set the pk after a call to setXXX methods
    // see if the ejbCreate must be exported
    PBinding usedBinding = (PBinding) ejbContext.getEntitySwitch();
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      // For exportable bean create the entry
      usedBinding.export(connection, JavaType.toObject(this.getId()));

      // Return the pk of the new bean
      return usedBinding.getPName();
    } catch (PExceptionExistingDSI e) {
      // Both jorm "already exists" exceptions map to DuplicateKeyException. A naming failure with
      // no other cause is reported as a key that was never initialized.
      throw new DuplicateKeyException(e.getMessage());
    } catch (PExceptionExistingName pene) {
      throw new DuplicateKeyException(pene.getMessage());
    } catch (PExceptionNaming pen) {
      throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean PartnerLinkBean");
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ",getInnerException(e));
      throw new CreateException("Failed to create bean: "+getInnerException(e).getMessage());
    } finally {
      try {
        if (connection != null) factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }
  }
//
// Finder methods
//
  /**
   * Finds the bean by its primary key value.
   */
  public PName ejbFindByPrimaryKey(Integer id) throws FinderException {
    Coder coder = (Coder) ejbContext.getEntityFactory().getLocalHome();
    // no local coder ? try with a remote one
    if (coder == null) {
      coder = (Coder) ejbContext.getEntityFactory().getHome();
    }
    Object connection = null;
    PName dsi = null;
    try {
      dsi = coder.decode(id);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + id, e);
      throw new FinderException("Failed to decode the primary key:" + id);
    }
    return this.ejbFindByPrimaryKey(dsi);
  }

  /**
   * Checks that the bean named by the given PName exists in the database.
   */
  public PName ejbFindByPrimaryKey(PName dsi) throws FinderException {
    PBinding usedBinding = (PBinding) ejbContext.getEntitySwitch();
    Object connection = null;
    try {

      // Get the connection used
      connection = factory.getConnection(null);
      // Find method
      usedBinding.bind(dsi);
      // Unbinds before reporting "not found" so the entity switch is not left bound to a name that
      // has no row.
      if (!usedBinding.exist(connection)) {
        usedBinding.unbind();
        throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+dsi+"))");
      }
      return dsi;
    } catch (ObjectNotFoundException e) {
      throw e;
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Failed to find bean from database in ejbFindByPrimaryKey"+dsi, getInnerException(e));
      throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
      try {
        if (connection != null) factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }
  }

  /**
   * Finder findByProcess
   * @param maProcess
   */
  public Collection ejbFindByProcess(String maProcess) throws FinderException {
    TupleCollection tc = null;
    Object connection = null;
    // Evaluate the query
    try {
      // Create the parameter operand(s) used by the query
      ParameterOperand[] values = new BasicParameterOperand[1];
      values[0] = new BasicParameterOperand(PTypeSpace.STRING,"?1",maProcess);
      // Get the connection
      connection = factory.getConnection(null);
      // Evaluate the query and get a TupleCollection to scan the result set
      tc = factory.evaluate(connection,5,values);
      // Iterate the scan on the TupleCollection in order to store the PNames in memory
      ArrayList pKeys = new ArrayList();
      if (!tc.isEmpty()) {
        do {
          //get the next primary key stored in the DSI
          //meta data position in the ResultSet
          PName pKey = (PName) tc.getTuple().getObject(tc.getMetaData().getSize());
          // store the PName on memory
          pKeys.add(pKey);
        } while (tc.next());
      }
      // return the collection of primary keys
      return pKeys;
    } catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByProcess",e);
      throw new FinderException("An error occured during the evaluation of the FindByProcess request:"+e.getMessage());
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByProcess",e);
      throw new FinderException("An error occured during the evaluation of the FindByProcess request:"+e.getMessage());
    } finally {
      if (tc != null)
        try {
          tc.close();
        } catch (Exception ex) {
          TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindByProcess",ex);
        }
      if (connection != null)
        try {
          factory.releaseConnection(connection);
        } catch (Exception ex) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",ex);
        }
    }
  }

  /**
   * Finder findAllPartnerLink
   */
  public Collection ejbFindAllPartnerLink() throws FinderException {
    TupleCollection tc = null;
    Object connection = null;
    // Evaluate the query
    try {
      // Create the parameter operand(s) used by the query
      ParameterOperand[] values = new BasicParameterOperand[0];
      // Get the connection
      connection = factory.getConnection(null);
      // Evaluate the query and get a TupleCollection to scan the result set
      tc = factory.evaluate(connection,3,values);
      // Iterate the scan on the TupleCollection in order to store the PNames in memory
      ArrayList pKeys = new ArrayList();
      if (!tc.isEmpty()) {
        do {
          //get the next primary key stored in the DSI
          //meta data position in the ResultSet
          PName pKey = (PName) tc.getTuple().getObject(tc.getMetaData().getSize());
          // store the PName on memory
          pKeys.add(pKey);
        } while (tc.next());
      }
      // return the collection of primary keys
      return pKeys;
    } catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindAllPartnerLink",e);
      throw new FinderException("An error occured during the evaluation of the FindAllPartnerLink request:"+e.getMessage());
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindAllPartnerLink",e);
      throw new FinderException("An error occured during the evaluation of the FindAllPartnerLink request:"+e.getMessage());
    } finally {
      if (tc != null)
        try {
          tc.close();
        } catch (Exception ex) {
          TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindAllPartnerLink",ex);
        }
      if (connection != null)
        try {
          factory.releaseConnection(connection);
        } catch (Exception ex) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",ex);
        }
    }
  }

  /**
   * Finder findByProcessAndName
   * @param maProcess
   * @param leRole
   */
  public PName ejbFindByProcessAndName(String maProcess, String leRole) throws FinderException {
    TupleCollection tc = null;
    Object connection = null;
    // Evaluate the query
    try {
      // Create the parameter operand(s) used by the query
      ParameterOperand[] values = new BasicParameterOperand[2];
      values[0] = new BasicParameterOperand(PTypeSpace.STRING,"?1",maProcess);
      values[1] = new BasicParameterOperand(PTypeSpace.STRING,"?2",leRole);
      // Get the connection
      connection = factory.getConnection(null);
      // Evaluate the query and get a TupleCollection to scan the result set
      tc = factory.evaluate(connection,6,values);
      // In the case of single-object finder an exception must be throw
      // by the finder object request returns more than one object
      // read the meta data
      if (tc.isEmpty())
        throw new ObjectNotFoundException("The bean was not found in the support");
      //meta data position in the ResultSet
      PName pkReturned = (PName) tc.getTuple().getObject(tc.getMetaData().getSize());
      if (!tc.isLast())
        throw new FinderException("There is more than one object in response to the FindByProcessAndName single-object finder");
      return pkReturned;
    } catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of the finder method FindByProcessAndName",getInnerException(e));
      throw new FinderException("An error occured during the evaluation of the FindByProcessAndName request:"+e.getMessage());
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of the finder method FindByProcessAndName",getInnerException(e));
      throw new FinderException("An error occured during the evaluation of the FindByProcessAndName request:"+e.getMessage());
    } finally {
      if (tc != null)
        try {
          tc.close();
        } catch (Exception ex) {
          TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindByProcessAndName",ex);
        }
      if (connection != null)
        try {
          factory.releaseConnection(connection);
        } catch (Exception ex) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",ex);
        }
    }
  }

  /**
   * Allows to disable the set primary method
   */
  public void setEntityContext(EntityContext ctx) {
    this.setPkAllowed = false;
    this.ejbContext = (JEntityContext)ctx;
    // Set the factory instance
    if (this.factory == null) {
      this.factory = (MedorFactory) this.ejbContext.getEntityFactory();
      // Whether this bean reads with select for update
      Object connection = null;
      this.selectForUpdate = this.factory.getSelectForUpdate();
    }
    super.setEntityContext(ctx);
  }

  /**
   * Use to disable set primary key method
   *
   */
  public void ejbActivate() {
    this.setPkAllowed = false;
    super.ejbActivate();
  }

  /**
   * Reads the bean state from the database.
   */
  public void ejbLoad() {
    final PBinding usedBinding;

    Object connection = null;
    usedBinding = (PBinding) ejbContext.getEntitySwitch();

    try {
      // Get the connection
      connection = factory.getConnection(null);

      // Transform the DSI to a PName
      usedBinding.bind((PName)((JEntitySwitch)usedBinding).getPrimaryKey());
      // Reads inside the current transaction. selectForUpdate, taken once from the factory in
      // setEntityContext, decides whether rows are locked on read. A null transaction is passed
      // when the lookup fails.
      usedBinding.read(connection, this, this.jonasGetCurrentTransaction(), this.selectForUpdate);
      this.ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Jorm could not load bean instance");
      throw new EJBException(getInnerException(e));
    } finally {
      try {
        if (connection != null) factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }
    // The superclass ejbLoad runs after the jorm read, so user code sees the freshly loaded
    // fields.
    super.ejbLoad();
  }

  /**
   * Writes the bean state to the database when it is dirty.
   */
  public void ejbStore() {
    super.ejbStore();
    // The dirty flag is checked again inside, with the same result, because nothing changes it
    // between the two checks.
    if (this.ejbContext.isDirty()) {
      Object connection = null;
      try {
        PObject currentObject = null;
        // If the bean instance is dirty
        if (ejbContext.isDirty()) {
          // Get the connection
          connection = factory.getConnection(null);
          PBinding usedBinding = (PBinding) ejbContext.getEntitySwitch();
          usedBinding.bind((PName)((JEntitySwitch)usedBinding).getPrimaryKey());
          // The flag is cleared before the write. If the write throws, the instance stays not
          // dirty, even though EJBException is raised.
          this.ejbContext.setDirty(false);
          usedBinding.write(connection, this);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to store",getInnerException(e));
        throw new EJBException(e);
      } finally {
        try {
          if (connection != null) factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
        }
      }
    }
  }

  private boolean ejbRemoveCalled = false;

  /**
   * Removes the bean, its relation to bPI and its exported entry.
   */
  public void ejbRemove() throws RemoveException {
    // Guards against re-entry. setBPI(null) below calls back into the related bean, which can lead
    // back into this ejbRemove. The flag makes that second call a no-op, so the relation is
    // detached only once.
    if (this.ejbRemoveCalled) {
      // it's recursive call. Do nothing
      return;
    }
    // it's not a recursive call, removing the bean
    this.ejbRemoveCalled = true;
    try {
      super.ejbRemove();
      // Detaching from bPI here removes this bean from the related bean's partnerLinks collection
      // and writes a null reference into the jorm state. That happens before the write below
      // persists the state.
      setBPI(null);
    } finally {
      // The flag is reset in a finally block so a failed removal leaves the instance able to run
      // ejbRemove again on its next use.
      this.ejbRemoveCalled = false;
    }
    PBinding usedBinding = (PBinding) ejbContext.getEntitySwitch();
    Object connection = null;
    try {
      // Get the connection
      connection = factory.getConnection(null);
      PName pName = (PName) ((JEntitySwitch)usedBinding).getPrimaryKey();

      usedBinding.bind((PName)((JEntitySwitch)usedBinding).getPrimaryKey());
      // Delete the bean from the export entity table
      usedBinding.unexport(connection);
            // The state is written after unexport, so the jorm binding persists the removal while
            // it is still bound to this primary key. The dirty flag is cleared only after a
            // successful write.
            usedBinding.write(connection, this);
      this.ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to remove",getInnerException(e));
      throw new RemoveException(e.getMessage());
    } finally {
      try {
        if (connection != null) factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }
  }

  /**
   * Return the jonas implementation of the PName
   */
  private Object getPObject(PName pName, boolean local) throws PException {
    // A null reference and a jorm null name both mean "no related bean".
    if (pName == null || pName.isNull())
      return null;

    PBinder binder = (PBinder) pName.getPNameManager();
    // The home is taken from the binder of the name's own class, so the resulting object belongs
    // to the target entity type, not this bean.
    JEntityFactory factory = (JEntityFactory) binder.getBinderClassMapping();
    if (local) {
      PObjectHome home = (PObjectHome) factory.getLocalHome();
      return home.getPObject(pName);
    } else {
      PObjectHome home = (PObjectHome) factory.getHome();
      return home.getPObject(pName);
    }
  }

  /**
   * Returns the memory instance of this object
   */
  public Object getMemoryInstance() {
    return this;
  }

  /**
   * Method implementing the fact that the given exception can include
   * nested exception (PException, MedorException, EJBException)
   * @param e exception to analyze
   * @return the deeper inner exception or the given exception if no nested exception
   */
  private static Exception getInnerException(Exception e) {
    Exception rootException = e;
    boolean finished = false;
    // Unwraps PException, MedorException and EJBException causes in turn until none applies. For
    // example, an EJBException caused by a PException nesting an SQL error yields the SQL error.
    while (!finished) {
      finished = true;
      if (rootException instanceof PException && ((PException)rootException).getNestedException() != null) {
        rootException = ((PException)rootException).getNestedException();
        finished = false;
      }
      if (rootException instanceof MedorException && ((MedorException)rootException).getNestedException() != null) {
        rootException = ((MedorException)rootException).getNestedException();
        finished = false;
      }
      if (rootException instanceof EJBException && ((EJBException)rootException).getCausedByException() != null) {
        rootException = ((EJBException)rootException).getCausedByException();
        finished = false;
      }
    }
    return rootException;
  }

  /**
   * Returns the current transaction, or null if it cannot be obtained.
   */
  private Object jonasGetCurrentTransaction() {
    try {
      // Failure to get the transaction is logged and returns null, so the read goes ahead without
      // a transaction, not aborted.
      return factory.getTransactionManager().getTransaction();
    } catch (SystemException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Cannot get the current transaction to do the read:", e);
      return null;
    }
  }
}
