package org.objectweb.jonas_gen.org.objectweb.orchestra.data;

import java.io.Serializable;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

import jorm.MessageBeanAccessor;
import jorm.MessageBeanState;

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
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASMessageBean_1237810467Bean extends MessageBeanState implements PAccessor, MessageBeanAccessor  { 
  
  private BPIEntityLocal bPI = null ; 
  
  
  
  
  protected JEntityContext ejbContext = null;
  
  private MedorFactory factory = null ;
  
  private boolean setPkAllowed = false ;
  
  private boolean selectForUpdate = false;
  
  /**
   * Method use by EJB PNameCoder to encode id used in DataBase.
   */
  public PNameGetter encode(String coder, PName exportedPName) 
    throws PExceptionNaming 
  {
    PNameCoder pnc = factory.getPNameCoder(coder);
    // A null name is replaced by the coder's null PName so encoding never receives null.
    if (exportedPName==null) exportedPName=pnc.getNull();
    return (PNameGetter) pnc.encodeAbstract(exportedPName);
  }
  
  /**
   * Method use by EJB PNameCoder to decode id used in DataBase.
   */
  public PName decode(String coder, PNameGetter encodedPName,Object cl) 
    throws PExceptionNaming 
  {
    PNameCoder pnc = factory.getPNameCoder(coder);
    // A null encoded value decodes to the coder's null PName rather than to null.
    if (encodedPName==null) return pnc.getNull();
    return pnc.decodeAbstract(encodedPName,cl);
  }
  
  
  /**
   * Get accessor for persistent variable namespace
   */
  public String getNamespace() {
    return paGetNamespace();
  }
  
  /**
   * Set accessor for persistent variable namespace
   */
  public void setNamespace(String newValue) {
    ejbContext.setDirty(true);
    paSetNamespace(newValue);
  }
  
  /**
   * Get accessor for persistent variable value
   */
  public Object getValue() {
    return paGetValue();
  }
  
  /**
   * Set accessor for persistent variable value
   */
  public void setValue(Object newValue) {
    ejbContext.setDirty(true);
    paSetValue((Serializable) newValue);
  }
   
  /**
   * Get accessor for persistent variable type
   */
  public Class getType() {
    return (Class) paGetType();
  }
  
  /**
   * Set accessor for persistent variable type
   */
  public void setType(Class newValue) {
    ejbContext.setDirty(true);
    paSetType(newValue);
  }
   
  /**
   * Get accessor for persistent variable fault
   */
  public boolean getFault() {
    return paGetFault();
  }
  
  /**
   * Set accessor for persistent variable fault
   */
  public void setFault(boolean newValue) {
    ejbContext.setDirty(true);
    paSetFault(newValue);
  }
   
  /**
   * Get accessor for persistent variable processName
   */
  public String getProcessName() {
    return paGetProcessName();
  }
  
  /**
   * Set accessor for persistent variable processName
   */
  public void setProcessName(String newValue) {
    ejbContext.setDirty(true);
    paSetProcessName(newValue);
  }
   
  /**
   * Get accessor for persistent variable date
   */
  public long getDate() {
    return paGetDate();
  }
  
  /**
   * Set accessor for persistent variable date
   */
  public void setDate(long newValue) {
    ejbContext.setDirty(true);
    paSetDate(newValue);
  }
   
  /**
   * Get accessor for persistent variable id
   */
  public Integer getId() {
    return paGetId();
  }
  
  /**
   * Set accessor for persistent variable id
   */
  public void setId(Integer newValue) {
    // The primary key may only be written while _ejbCreate holds setPkAllowed true; any other call
    // throws IllegalStateException, because the key is what the binding exported the row under.
    if (!setPkAllowed) throw new IllegalStateException("Must not reset a primary key value(paGetId() field)");
    ejbContext.setDirty(true);
    paSetId(newValue);
  }
   
  /**
   * Get accessor for persistent variable operation
   */
  public String getOperation() {
    return paGetOperation();
  }
  
  /**
   * Set accessor for persistent variable operation
   */
  public void setOperation(String newValue) {
    ejbContext.setDirty(true);
    paSetOperation(newValue);
  }
   
  /**
   * Get accessor for persistent variable targetNamespace
   */
  public String getTargetNamespace() {
    return paGetTargetNamespace();
  }
  
  /**
   * Set accessor for persistent variable targetNamespace
   */
  public void setTargetNamespace(String newValue) {
    ejbContext.setDirty(true);
    paSetTargetNamespace(newValue);
  }
   
  /**
   * Get accessor for persistent variable partner
   */
  public String getPartner() {
    return paGetPartner();
  }
  
  /**
   * Set accessor for persistent variable partner
   */
  public void setPartner(String newValue) {
    ejbContext.setDirty(true);
    paSetPartner(newValue);
  }
   
  /**
   * Get accessor for persistent variable faultMessage
   */
  public String getFaultMessage() {
    return paGetFaultMessage();
  }
  
  /**
   * Set accessor for persistent variable faultMessage
   */
  public void setFaultMessage(String newValue) {
    ejbContext.setDirty(true);
    paSetFaultMessage(newValue);
  }
   
  /**
   * Get accessor for persistent variable state
   */
  public String getState() {
    return paGetState();
  }
  
  /**
   * Set accessor for persistent variable state
   */
  public void setState(String newValue) {
    ejbContext.setDirty(true);
    paSetState(newValue);
  }
   
  /**
   * Get accessor for persistent variable faultName
   */
  public String getFaultName() {
    return paGetFaultName();
  }
  
  /**
   * Set accessor for persistent variable faultName
   */
  public void setFaultName(String newValue) {
    ejbContext.setDirty(true);
    paSetFaultName(newValue);
  }
   
  /**
   * Get accessor for persistent variable portType
   */
  public String getPortType() {
    return paGetPortType();
  }
  
  /**
   * Set accessor for persistent variable portType
   */
  public void setPortType(String newValue) {
    ejbContext.setDirty(true);
    paSetPortType(newValue);
  }
   
  /**
   * Get accessor for persistent variable statementNb
   */
  public int getStatementNb() {
    return paGetStatementNb();
  }
  
  /**
   * Set accessor for persistent variable statementNb
   */
  public void setStatementNb(int newValue) {
    ejbContext.setDirty(true);
    paSetStatementNb(newValue);
  }
   
  /**
   * Get accessor for persistent variable refPartner
   */
  public String getRefPartner() {
    return paGetRefPartner();
  }
  
  /**
   * Set accessor for persistent variable refPartner
   */
  public void setRefPartner(String newValue) {
    ejbContext.setDirty(true);
    paSetRefPartner(newValue);
  }
   
  /**
   * Update the reference to the destination side. Set the destination side
   * reference to null if relation is null.
   */
  private void updatebPI() {
     if (bPI != null) {
         paSetBPI(((PObject) bPI).getPName());
     } 
     else {
         paSetBPI(factory.getPNameCoder("bPI").getNull());
     }
   }
  
  /**
   * Load the CMR bPI field by an invocation on the appropriate home interface.
   */
  private void loadCMRbPI() {
    // The related bean is fetched lazily once from the stored PName; a null or null-valued PName
    // leaves bPI null, and a persistence failure becomes EJBException.
    if (bPI == null) {
      try {
        bPI = 
          ( (BPIEntityLocal) getPObject(paGetBPI(), true)) ;
      } catch(PException pe) {
        TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", pe);
        throw new EJBException("Impossible to load the reference", pe);
      }
    }
    
  }
    
  /**
   * Clear the CMR bPI field.
   */
  private void clearbPI() throws RemoveException {
    // The current bPI must be loaded first, otherwise a reference only stored as a PName would not
    // be detached from the other side.
    loadCMRbPI();
    if (bPI!=null)  {
      
      ((JOnASBPIEntityBeanCoherenceHelper)bPI).jonasSetMessages(null);
    }
    ejbContext.setDirty(true);
    
    bPI = null;
    updatebPI();
  }
  
    /**
   * The bPI field navigation method.
   */
  public BPIEntityLocal getBPI(){
    loadCMRbPI();
    return bPI;
  }
  
  /**
   * Set the field of CMR bPI. Used to establish the relationship.
   * @param cmrValue The cmr field
   */
  public void setBPI(BPIEntityLocal cmrValue){
    
    loadCMRbPI();
    // Setting the same non-null bPI again is a no-op, so the inverse messages collection is not
    // touched twice; null always goes through so an existing link is removed.
    if (cmrValue!=null && cmrValue.equals(bPI)) return;
      try {
        
        JOnASMessageBeanCoherenceHelper thisBean = 
          (JOnASMessageBeanCoherenceHelper)ejbContext.get2EJBLocalObject();
        
        
        // The old owner drops this bean before the new owner adds it, keeping both sides of the
        // one-to-many relationship consistent.
        if (bPI!=null)
          ((JOnASBPIEntityBeanCoherenceHelper)bPI).jonasRemoveMessages(thisBean);
        
        if (cmrValue!=null)
          ((JOnASBPIEntityBeanCoherenceHelper)cmrValue).jonasAddMessages(thisBean);
      } catch(NoSuchObjectLocalException nosobjloce) {
        // A bean that no longer exists is reported to the caller as a bad argument rather than as
        // a local-object error.
        throw new IllegalArgumentException(nosobjloce.getMessage());
      }
    ejbContext.setDirty(true);
    
    // The cached bPI and the stored PName change together; updatebPI writes the null PName of the
    // "bPI" coder when bPI is null so the reference is never left unset.
    bPI = cmrValue;
    updatebPI();
  }
  
    /**
   * Get the reference to the Bean of destination
   * @return The value of the reference
   */
  private PName paGetBPI() {
    try {
      return super.paGetBPI((Object)null);
    } catch(PException pe) {
      throw new RuntimeException(pe);
    }
  }
  
  /**
   * Set the value of the reference on the Bean of destination
   * @param ref the new value of reference
   */
  private void paSetBPI(PName ref) {
    try {
      super.paSetBPI(ref, (Object)null);
    } catch(PException pe) {
      throw new RuntimeException(pe);
    }
  }
  
   /**
   * Get the reference to the Bean of destination
   * @return The value of the reference
   */
  public PName paGetBPI(Object cl) throws PExceptionIO {
    // if no destination persistent object is associated, update the concerned variable
    if (paGetBPI()==null) {
      if (bPI!=null) paSetBPI(((PObject)bPI).getPName());
      else paSetBPI(factory.getPNameCoder("bPI").getNull());
    }
    return paGetBPI();
  }
  
  /**
   * Set the value of the reference on the Bean of destination
   * @param ref the new value of reference
   */
  public void paSetBPI(PName ref,Object cl) throws PExceptionIO {
    // A PName written from outside makes the cached bean stale, so it is dropped and reloaded on
    // the next navigation.
    bPI = null;
    paSetBPI(ref);
  }
  
  /**
   * Navigate the bPI field.
   * @return The associated (pseudo-field) bPI value
   */
  public JOnASBPIEntityBeanCoherenceHelper jonasGetBPI(){
    loadCMRbPI();
    return (JOnASBPIEntityBeanCoherenceHelper)bPI;
  }
  
  
  /**
   * Set the relationship for field bPI. Used Only during the initialization of the Bean.
   * @param cmrValue The cmr field
   */
  public void jonasSetBPI(JOnASBPIEntityBeanCoherenceHelper cmrValue){
    // Unlike setBPI this only updates this side; the caller is the other end of the relationship
    // and keeps its own collection.
    if (cmrValue!=null && cmrValue.equals(bPI)) return;
    ejbContext.setDirty(true);
    
    bPI = (BPIEntityLocal) cmrValue;
    updatebPI();
  }
  
  
  
  /**
   *  This method is called before use of the container to setup a new instance of JOnASMessageBean_1237810467Bean.
   */
  public void ejbPostCreate(String namespace, String operation, String targetNamespace, String partner, String faultMessage, Object value, int statementNb, boolean fault, long date, String state, String faultName) {
    // The row was only exported in _ejbCreate; this write stores the field values set by ejbCreate
    // and ejbPostCreate in one step.
    super.ejbPostCreate(namespace, operation, targetNamespace, partner, faultMessage, value, statementNb, fault, date, state, faultName);
    
    //the EJB interfaces is used to  minimize the number of access to the EJB-Container.
    PBinding binding = (PBinding) ejbContext.getEntitySwitch();
    
    //do a store using the new values 
    Object cl = null;
    try {
      cl = factory.getConnection(null);
      
      //when there are no updates, the ejbStore() is not called.  
      ejbContext.setDirty(false);
      
      binding.write(cl,this);
      
    }catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ",
                            getInnerException(e));
      //will be handled by the container
      throw new EJBException("Failed to create bean: "+ getInnerException(e).getMessage());      
      
      
    } finally {
      try {
        if (cl!=null) factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }
  }
  
  /**
   * This method is called to insert a new bean in the entity bean store and return its primary key.
   * @throws CreateException 
   * @return ejbCreate 
   */
  public PName _ejbCreate(String namespace, String operation, String targetNamespace, String partner, String faultMessage, Object value, int statementNb, boolean fault, long date, String state, String faultName) 
    throws CreateException
  {
    
    paSetNamespace(null);  
    paSetValue(null);  
    paSetType(null);  
    paSetFault(false);  
    paSetProcessName(null);  
    paSetDate(0);  
    paSetId(null);  
    paSetOperation(null);  
    paSetTargetNamespace(null);  
    paSetPartner(null);  
    paSetFaultMessage(null);  
    paSetState(null);  
    paSetFaultName(null);  
    paSetPortType(null);  
    paSetStatementNb(0);  
    paSetRefPartner(null);  
    
    
    
    // initialises the relationship fields
    
    // initialises the value of reference on destination Bean used for relationship on EJB2.0 container
    
    jonasSetBPI(null);
    
    // The window for setting the primary key opens only around super.ejbCreate and the automatic
    // key assignment, and closes before export so the key cannot change once the name is exported.
    setPkAllowed = true;	
    // Every persistent field and the bPI reference were reset to null, false or 0 above, so values
    // left by a previous use of this pooled instance cannot leak into the new row.
    super.ejbCreate(namespace, operation, targetNamespace, partner, faultMessage, value, statementNb, fault, date, state, faultName);
    
    //compute the primary key value
    
    paSetId(new Integer(factory.calculateAutomaticPk()));
    
    // Closing the window here means later setId calls fail; if super.ejbCreate or
    // calculateAutomaticPk throws, the flag stays true until setEntityContext or ejbActivate
    // resets it.
    setPkAllowed = false;
    
    //the EJB interfaces is used to  minimize the number of access to the EJB-Container.
    PBinding binding = (PBinding) ejbContext.getEntitySwitch();
    
    Object cl = null;
    try {
      cl=factory.getConnection(null);
      
      //do an export on the new value
      binding.export(cl,JavaType.toObject(getId()));
      // The returned PName is the primary key the container uses for the new entity; export fails
      // with a naming or existing-name exception when the id is already bound, which becomes
      // DuplicateKeyException.
      return binding.getPName();
    } catch (PExceptionExistingDSI e) {
       throw new DuplicateKeyException(e.getMessage());
    }
    catch (PExceptionExistingName e) {
      throw new DuplicateKeyException(e.getMessage());
    }
    catch (PExceptionNaming e) {
      // A naming failure other than an existing name is reported as an uninitialised primary key.
      throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean MessageBean");
    }
    catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ",
                            getInnerException(e));
      throw new 
        CreateException("Failed to create bean: "+ getInnerException(e).getMessage());      
    } finally {
      try {
        if (cl!=null) factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }
  }        
  
  
  
    /**
   * This method is called to instantiate the  EJB object of type JOnASMessageBean_1237810467Bean having the primary key
   * id.
   * @throws FinderException 
   * @return findPK 
   */
  public PName ejbFindByPrimaryKey(Integer primaryKey) throws FinderException {
    // the entity switch is used to minimize the number of access to the EJB-Container.
    Coder coder = (Coder)((JEntityFactory)ejbContext.getEntityFactory())
      .getLocalHome();
    // The coder comes from the local home, falling back to the remote home when the bean has no
    // local view.
    if (coder==null) coder = (Coder)((JEntityFactory)ejbContext
                                     .getEntityFactory()).getHome();
    Object cl = null;
    PName name = null;
    try {
      name = coder.decode(primaryKey);
    } catch(Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
                          "Failed to decode the primary key:"+primaryKey, e);
      throw new FinderException("Failed to decode the primary key:"+primaryKey);
    }
    return ejbFindByPrimaryKey(name);
  }
  
  /**
   * This method is called to instantiate the  EJB object of type JOnASMessageBean_1237810467Bean having the PName
   * state.
   * @throws FinderException 
   * @return findPK 
   */
  public PName ejbFindByPrimaryKey(PName state) throws FinderException {
    // the entity switch is used to minimize the number of access to the EJB-Container.
    PBinding entitySwitch
      = (PBinding)ejbContext.getEntitySwitch();
    
    Object cl = null;
    try {
      cl=factory.getConnection(null);
      entitySwitch.bind(state);
      
      // The binding stays bound to the name only when the row exists; otherwise it is unbound
      // before ObjectNotFoundException is thrown.
      if (entitySwitch.exist(cl))
        return state;
      entitySwitch.unbind();
      throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+state+"))");
    } catch(ObjectNotFoundException e) {
      // Rethrown as-is so callers see ObjectNotFoundException, not the general FinderException
      // below.
      throw ((ObjectNotFoundException)e);
    } catch(Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Failed to find bean from database in ejbFindByPrimaryKey"+state, getInnerException(e));
      throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
      try {
        if (cl!=null) factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }
  }

   /**
   * This method is called to return the collection of beans returned by the callMethod.
   * @return java.util.Collection An Enterprise Java Beans
   * @throws FinderException 
   */
  public java.util.Collection ejbFindAllMessage() throws
    javax.ejb.FinderException
  {
    // declaration of the objects which will be evaluated
    TupleCollection bpiTupleCollection = null;
    
    Object cl = null;
    try {
      // decoding the parameters
      BasicParameterOperand[] parameterArray=new BasicParameterOperand[0];
      
      cl = factory.getConnection(null);
      // evaluate the request by the factory
      bpiTupleCollection=(TupleCollection) 
        factory.evaluate(cl,40,
                         parameterArray);
      
      //filling the collection to return ..
      java.util.ArrayList collectionToReturn=new java.util.ArrayList();
      // The cursor starts on the first tuple, so the do-while reads it before advancing; an empty
      // result gives an empty list. The PName is the last column, at index getSize().
      if (!bpiTupleCollection.isEmpty()) {
        do {
          collectionToReturn.add(bpiTupleCollection.getTuple().getObject(bpiTupleCollection.getMetaData().getSize()));        
        } while (bpiTupleCollection.next());
      }
      return collectionToReturn;
    } catch(PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindAllMessage",e);
        throw new FinderException("An error occured during the evaluation of the FindAllMessage request:"+e.getMessage());
    }catch(MedorException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindAllMessage",e);
        throw new FinderException("An error occured during the evaluation of the FindAllMessage request:"+e.getMessage());
    } finally {
      if (bpiTupleCollection!=null) 
        try {
          bpiTupleCollection.close();
        } catch(Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, 
                         "failed to close the TupleCollection "+
                         "in the finder method FindAllMessage",
                         e);
        }
      if (cl!=null) try {
        factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e);
      }
    }
  }
  
   /**
   * This method is called to return the collection of beans returned by the callMethod.
   * @return java.util.Collection An Enterprise Java Beans
   * @throws FinderException 
   */
  public java.util.Collection ejbFindByNoBpi() throws
    javax.ejb.FinderException
  {
    // declaration of the objects which will be evaluated
    TupleCollection bpiTupleCollection = null;
    
    Object cl = null;
    try {
      // decoding the parameters
      BasicParameterOperand[] parameterArray=new BasicParameterOperand[0];
      
      cl = factory.getConnection(null);
      // evaluate the request by the factory
      bpiTupleCollection=(TupleCollection) 
        factory.evaluate(cl,46,
                         parameterArray);
      
      //filling the collection to return ..
      java.util.ArrayList collectionToReturn=new java.util.ArrayList();
      if (!bpiTupleCollection.isEmpty()) {
        do {
          collectionToReturn.add(bpiTupleCollection.getTuple().getObject(bpiTupleCollection.getMetaData().getSize()));        
        } while (bpiTupleCollection.next());
      }
      return collectionToReturn;
    } catch(PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByNoBpi",e);
        throw new FinderException("An error occured during the evaluation of the FindByNoBpi request:"+e.getMessage());
    }catch(MedorException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByNoBpi",e);
        throw new FinderException("An error occured during the evaluation of the FindByNoBpi request:"+e.getMessage());
    } finally {
      if (bpiTupleCollection!=null) 
        try {
          bpiTupleCollection.close();
        } catch(Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, 
                         "failed to close the TupleCollection "+
                         "in the finder method FindByNoBpi",
                         e);
        }
      if (cl!=null) try {
        factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e);
      }
    }
  }
  
   /**
   * This method is called to return the single bean returned by the FindByType finder.
   * @return the PName of the bean found
   * @throws FinderException 
   */
  public PName ejbFindByType( Class value) throws
    javax.ejb.FinderException
  {
    // declaration of the objects which will be evaluated
    TupleCollection bpiTupleCollection = null;
    
    Object cl = null;
    try {
      // decoding the parameters
      BasicParameterOperand[] parameterArray=new BasicParameterOperand[1];
      parameterArray[0]=new BasicParameterOperand( PTypeSpace.SERIALIZED,"?"+1,value);
      
      cl = factory.getConnection(null);
      // evaluate the request by the factory
      bpiTupleCollection=(TupleCollection) 
        factory.evaluate(cl,49,
                         parameterArray);
      
      // Single-object finder: no row gives ObjectNotFoundException and more than one row gives
      // FinderException, which callers rely on to detect duplicates.
      if (bpiTupleCollection.isEmpty()) throw new ObjectNotFoundException("The bean was not found in the support");
      PName name = (PName)bpiTupleCollection.getTuple().getObject(bpiTupleCollection.getMetaData().getSize());
      if (!bpiTupleCollection.isLast()) throw new FinderException("There is more than one object in response "+
                                                          "to the FindByType single-object finder");
      return name;
    } catch(PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of the finder method FindByType",
                            getInnerException(e));
        throw new FinderException("An error occured during the evaluation of the FindByType request:"+e.getMessage());
    }catch(MedorException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of the finder method FindByType",
                            getInnerException(e));
        throw new FinderException("An error occured during the evaluation of the FindByType request:"+e.getMessage());
    
    } finally {
      if (bpiTupleCollection!=null) 
        try {
          bpiTupleCollection.close();
        } catch(Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, 
                         "failed to close the TupleCollection "+
                         "in the finder method FindByType",
                         e);
        }
      if (cl!=null) try {
        factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e);
      }
    }
  }
  
   /**
   * This method is called to return the single bean returned by the FindByState finder.
   * @return the PName of the bean found
   * @throws FinderException 
   */
  public PName ejbFindByState( String value) throws
    javax.ejb.FinderException
  {
    // declaration of the objects which will be evaluated
    TupleCollection bpiTupleCollection = null;
    
    Object cl = null;
    try {
      // decoding the parameters
      BasicParameterOperand[] parameterArray=new BasicParameterOperand[1];
      parameterArray[0]=new BasicParameterOperand( PTypeSpace.STRING,"?"+1,value);
      
      cl = factory.getConnection(null);
      // evaluate the request by the factory
      bpiTupleCollection=(TupleCollection) 
        factory.evaluate(cl,48,
                         parameterArray);
      
      // No row gives ObjectNotFoundException and more than one row gives FinderException.
      if (bpiTupleCollection.isEmpty()) throw new ObjectNotFoundException("The bean was not found in the support");
      PName name = (PName)bpiTupleCollection.getTuple().getObject(bpiTupleCollection.getMetaData().getSize());
      if (!bpiTupleCollection.isLast()) throw new FinderException("There is more than one object in response "+
                                                          "to the FindByState single-object finder");
      return name;
    } catch(PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of the finder method FindByState",
                            getInnerException(e));
        throw new FinderException("An error occured during the evaluation of the FindByState request:"+e.getMessage());
    }catch(MedorException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of the finder method FindByState",
                            getInnerException(e));
        throw new FinderException("An error occured during the evaluation of the FindByState request:"+e.getMessage());
    
    } finally {
      if (bpiTupleCollection!=null) 
        try {
          bpiTupleCollection.close();
        } catch(Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, 
                         "failed to close the TupleCollection "+
                         "in the finder method FindByState",
                         e);
        }
      if (cl!=null) try {
        factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e);
      }
    }
  }
  
   /**
   * This method is called to return the collection of beans returned by the callMethod.
   * @return java.util.Collection An Enterprise Java Beans
   * @throws FinderException 
   */
  public java.util.Collection ejbFindByBPIAndStatementNb( int value, int value1) throws
    javax.ejb.FinderException
  {
    // declaration of the objects which will be evaluated
    TupleCollection bpiTupleCollection = null;
    
    Object cl = null;
    try {
      // decoding the parameters
      BasicParameterOperand[] parameterArray=new BasicParameterOperand[2];
      parameterArray[0]=new BasicParameterOperand( PTypeSpace.INT,"?"+1,value);
      parameterArray[1]=new BasicParameterOperand( PTypeSpace.INT,"?"+2,value1);
      
      cl = factory.getConnection(null);
      // evaluate the request by the factory
      bpiTupleCollection=(TupleCollection) 
        factory.evaluate(cl,44,
                         parameterArray);
      
      //filling the collection to return ..
      java.util.ArrayList collectionToReturn=new java.util.ArrayList();
      if (!bpiTupleCollection.isEmpty()) {
        do {
          collectionToReturn.add(bpiTupleCollection.getTuple().getObject(bpiTupleCollection.getMetaData().getSize()));        
        } while (bpiTupleCollection.next());
      }
      return collectionToReturn;
    } catch(PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByBPIAndStatementNb",e);
        throw new FinderException("An error occured during the evaluation of the FindByBPIAndStatementNb request:"+e.getMessage());
    }catch(MedorException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByBPIAndStatementNb",e);
        throw new FinderException("An error occured during the evaluation of the FindByBPIAndStatementNb request:"+e.getMessage());
    } finally {
      if (bpiTupleCollection!=null) 
        try {
          bpiTupleCollection.close();
        } catch(Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, 
                         "failed to close the TupleCollection "+
                         "in the finder method FindByBPIAndStatementNb",
                         e);
        }
      if (cl!=null) try {
        factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e);
      }
    }
  }
  
   /**
   * This method is called to return the collection of beans returned by the callMethod.
   * @return java.util.Collection An Enterprise Java Beans
   * @throws FinderException 
   */
  public java.util.Collection ejbFindByBPIWithStatementNb( int value) throws
    javax.ejb.FinderException
  {
    // declaration of the objects which will be evaluated
    TupleCollection bpiTupleCollection = null;
    
    Object cl = null;
    try {
      // decoding the parameters
      BasicParameterOperand[] parameterArray=new BasicParameterOperand[1];
      parameterArray[0]=new BasicParameterOperand( PTypeSpace.INT,"?"+1,value);
      
      cl = factory.getConnection(null);
      // evaluate the request by the factory
      bpiTupleCollection=(TupleCollection) 
        factory.evaluate(cl,45,
                         parameterArray);
      
      //filling the collection to return ..
      java.util.ArrayList collectionToReturn=new java.util.ArrayList();
      if (!bpiTupleCollection.isEmpty()) {
        do {
          collectionToReturn.add(bpiTupleCollection.getTuple().getObject(bpiTupleCollection.getMetaData().getSize()));        
        } while (bpiTupleCollection.next());
      }
      return collectionToReturn;
    } catch(PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByBPIWithStatementNb",e);
        throw new FinderException("An error occured during the evaluation of the FindByBPIWithStatementNb request:"+e.getMessage());
    }catch(MedorException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByBPIWithStatementNb",e);
        throw new FinderException("An error occured during the evaluation of the FindByBPIWithStatementNb request:"+e.getMessage());
    } finally {
      if (bpiTupleCollection!=null) 
        try {
          bpiTupleCollection.close();
        } catch(Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, 
                         "failed to close the TupleCollection "+
                         "in the finder method FindByBPIWithStatementNb",
                         e);
        }
      if (cl!=null) try {
        factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e);
      }
    }
  }
  
  
    /**
   * This method is called by the container to give the bean its entity context.
   * @param ejbContext EntityContext the context
   */
  public void setEntityContext(EntityContext ejbContext) {
   setPkAllowed = false;
   this.ejbContext = (JEntityContext)ejbContext ;
   // The factory and the select-for-update setting are read only on the first context assignment
   // and kept for the life of the instance.
   if (factory==null) {    
      factory=(MedorFactory)this.ejbContext.getEntityFactory();
      
      Object cl=null;
      
        //get the value of the select For Update property in the factory
        selectForUpdate=factory.getSelectForUpdate();
      
    }
    super.setEntityContext(ejbContext);
   }
  
   /**
   * This method is called when an instance of the bean is activated.
   */
  public void ejbActivate() {
   setPkAllowed = false;
    super.ejbActivate();
  }
  
   /**
   * This method is called by the EJB-Container to load the bean from the EJB-support.
   */
  public void ejbLoad()  {
    
    Object cl = null;
    PBinding binding = (PBinding)ejbContext.getEntitySwitch();
    try {
      cl = factory.getConnection(null);
      
      
      // The binding is rebound to the container's primary key before reading, since the instance
      // may have served another identity.
      binding.bind((PName)((JEntitySwitch)binding).getPrimaryKey());
      
      // we do the read on the data support and refresh the object data
      // with the readed object
      binding.read(cl,this,this.jonasGetCurrentTransaction(),selectForUpdate);
      //when there are no updates, the ejbStore() is not called.
      ejbContext.setDirty(false);
      
    } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Jorm could not load bean instance");
      throw new EJBException(getInnerException(e));
    } finally {
      try {
        if (cl!=null) factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }
    super.ejbLoad();
  }
  
   /** 
   * This method is called by the EJB-Container to do the store of the class in the EJB-support.
   */
  public void ejbStore() {
    super.ejbStore();
    
    // Only dirty instances are written; setters mark dirty, and load, create and store clear it.
    if (ejbContext.isDirty()) {
        Object cl = null;
        try {
            boolean doupdate = false;
            if (ejbContext.isDirty()) {
                
                cl = factory.getConnection(null);
                
                PBinding binding = (PBinding)ejbContext.getEntitySwitch();
                
                //we do the write
                binding.bind((PName)((JEntitySwitch)binding).getPrimaryKey());
                //when there are no updates, the ejbStore() is not called.
                ejbContext.setDirty(false);
                
                binding.write(cl,this);
                
            } 
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to store",
                              getInnerException(e));
          throw new EJBException(e);
        } finally {
          try {
            if (cl!=null) factory.releaseConnection(cl);
          } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
          }
        }
    }
  }
  
  private boolean ejbRemoveCalled = false;
  /**
   * This method is called to remove an object from an entity bean store.
   */
  public void ejbRemove() throws RemoveException {
    
    // Guards against re-entry: setBPI(null) asks the bPI side to remove this bean, which may call
    // back into ejbRemove on this instance.
    if (ejbRemoveCalled) return;
    
    ejbRemoveCalled=true;
    try {
      super.ejbRemove();
      // clear all the many to one relationship
      setBPI(null);
    } finally {
      // Reset in finally so a failed removal does not leave the instance refusing every later
      // ejbRemove.
      ejbRemoveCalled=false;
    }
    
    //the EJB interfaces is used to  minimize the number of access to the EJB-Container.
    PBinding binding = (PBinding) ejbContext.getEntitySwitch();
    
    Object cl = null;
    try {
      
      cl = factory.getConnection(null);
      
      //get this primary key saved value 
      PName saved_pk = (PName)((JEntitySwitch)binding).getPrimaryKey();
      
      //we force the setting of this object in the state cruise..
      binding.bind((PName)((JEntitySwitch)binding).getPrimaryKey());
      
      // Unexport removes the name, and the following write then deletes the row with its foreign
      // key already cleared by setBPI(null).
      binding.unexport(cl);
      
      //update the values of the foreign keys and write this object in the 
      // support data. 
      
      binding.write(cl,this);
      
      //when there are no updates, the ejbStore() is not called.
      ejbContext.setDirty(false);
      
    } 
    
    catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to remove",
                          getInnerException(e));
      throw new RemoveException(e.getMessage());
    } finally {
      try {
        if (cl!=null) factory.releaseConnection(cl);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }
    
  }
  
  
  
  /**
   * ------------------- Referential methods ----------------------
   */
  
  
  /**
   * get the associated destination persistent object 
   */
  private Object getPObject(PName name,boolean localFlag) throws PException {
    if (name==null || name.isNull()) return null;
    
    PBinder binder = (PBinder)name.getPNameManager();
    JEntityFactory factoryBean = (JEntityFactory)binder.getBinderClassMapping();
    if (localFlag) {
      PObjectHome pobjectHome = (PObjectHome)factoryBean.getLocalHome();
      return pobjectHome.getPObject(name);
    }
    PObjectHome pobjectHome = (PObjectHome)factoryBean.getHome();
    return pobjectHome.getPObject(name);
  }
  
  
  /**
   * Method required by JORM : returns a reference of the persistent object using the persistent
   * memory service. Code templates can then use some persistence wrappers with it.
   * @return a reference of the associated persistent object
   */
  public Object getMemoryInstance() {
    return (Object) this;
  }
    
      /**
   * get InnerException
   */
  private static Exception getInnerException(Exception e) {
    // Unwraps nested PException, MedorException and EJBException causes down to the first
    // exception of another type or without a cause, for logging and messages.
    boolean allInnerExceptionGet=false;
    Exception innerException=e;
    while (!allInnerExceptionGet) {
      if (innerException instanceof PException)
        {
          if (((PException) innerException).getNestedException()!=null)
            {
              innerException=((PException)innerException).getNestedException();
            }
          else
            {
              allInnerExceptionGet=true;
            }
        }
      else
        {
          if (innerException instanceof MedorException)
            {
              if (((MedorException) innerException).getNestedException()!=null)
                {
                  innerException=((MedorException)innerException).getNestedException();
                }
              else
                {
                  allInnerExceptionGet=true;
                }
            }
          else  
            {
              if (innerException instanceof EJBException)
                {
                  if (((EJBException) innerException).getCausedByException()!=null)
                    {
                      innerException=((EJBException)innerException).getCausedByException();
                    }
                  else
                    {
                      allInnerExceptionGet=true;
                    }
                }
              else
                {
                  allInnerExceptionGet=true;
                }
            }
        }
    }
    return innerException;
  }
    /**
   * This method returns the current-context of the jonas-server. As soon as a tuple is 
   * read, the current-transaction-context must be associated to the bean. That mechanism 
   * is a kind of late-binding association.
   */
  private Object jonasGetCurrentTransaction() {
    try {
      return factory.getTransactionManager().getTransaction();
    } catch(SystemException se) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Cannot get the current transaction to do the read:",se);
      // Returns null so the read proceeds without a transaction rather than failing.
      return null;
    }
  }

}
