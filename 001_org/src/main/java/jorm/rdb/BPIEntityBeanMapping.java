/*
 * Maps the persistent class jorm.BPIEntityBean to the relational table bpelBPI, plus five
 * collection tables, for the JORM rdb mapper. init(PMappingCallback, MetaObject) sets up the chain
 * in order: it creates the class PType through the binder, then configures and initialises one
 * generic class mapping per collection field (messages, scopes, partnerLinks, variables, bPUs),
 * then registers columns and dependencies, then prepares the read, extent and prefetched extent
 * SQL. At run time, read copies one bpelBPI row, or a prefetched Medor tuple, into either a
 * BPIEntityBeanAccessor or a generic PAccessorGen. write picks DELETE, INSERT or UPDATE from the
 * binding status and then advances the binding's state. The binder, the naming coders and the
 * generic mappings must be supplied through setPBinder and configureRefFields, or the field-name
 * setters, before init, because init dereferences them.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import jorm.BPIEntityBeanAccessor;
import jorm.BPIEntityBeanBinding;

import org.objectweb.jonas_ejb.container.jorm.RdbFactory;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PAccessorGen;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PClassMappingCtrl;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PExceptionNoDSI;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.api.PMappingStructuresManager;
import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.genclass.api.GenClassProp;
import org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException;
import org.objectweb.jorm.mapper.rdb.genclass.RdbFieldDesc;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassProp;
import org.objectweb.jorm.mapper.rdb.lib.PClassMappingDecoder;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager;
import org.objectweb.jorm.mapper.rdb.lib.RdbPrefetchablePCM;
import org.objectweb.jorm.mapper.rdb.metainfo.RdbClassMapping;
import org.objectweb.jorm.mapper.rdb.metainfo.RdbMapping;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.lib.TupleAdapter;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;
import org.objectweb.medor.expression.api.ExpressionException;
import org.objectweb.medor.filter.api.FieldOperand;
import org.objectweb.medor.query.api.QueryTree;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * Mapper: rdb
 * Project: jonas
 * <p>
 */
public class BPIEntityBeanMapping
     extends RdbFactory 
  implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM 
  {
  /**
   * MAPPER_NAME is the prefix that isConform checks against. PROJECT_NAME is what getProjectName
   * returns, and through it, the project whose mapping getPNameIterator looks up.
   */
  protected static final String MAPPER_NAME         = "rdb";
  protected static final String PROJECT_NAME        = "jonas";
  /**
   * Field-name constants for the persistent fields. The dispatch methods below match field names
   * with string literals of the same text, so renaming a field means changing both.
   */
  protected static final String bPUs_NAME = "bPUs";
  protected static final String creationDate_NAME = "creationDate";
  protected static final String id_NAME = "id";
  protected static final String messages_NAME = "messages";
  protected static final String partnerLinks_NAME = "partnerLinks";
  protected static final String process_NAME = "process";
  protected static final String processName_NAME = "processName";
  protected static final String scopes_NAME = "scopes";
  protected static final String state_NAME = "state";
  protected static final String targetNamespace_NAME = "targetNamespace";
  protected static final String variables_NAME = "variables";
  /**
   * process_id is also the alias that computePrefetchedExtentQuery gives to
   * bpelBPI.BpelProcessBean_id, the column that stores the process reference.
   */
  protected static final String process_id_NAME = "process_id";
  /**
   * Empty super-type list. The class PType is created in init with no super types, and
   * getSuperClassNames returns this same array.
   */
  private static final String[][] SUPER_TYPES = new String[][] { };
  /**
   * JORM name of the mapped class. init uses it as the PType name, and getClassName returns it.
   */
  protected static final String  JORM_CLASS_NAME    = "jorm.BPIEntityBean";
  /**
   * The binder owns this mapping's PType, since getPType and setPType forward to it. setPBinder
   * must therefore run before init, which calls setPType.
   */
  private PBinder    binder;
  /**
   * Coder for this class's own identifiers. decode relies on it, so setClassPNameCoder must have
   * run before any result set is decoded.
   */
  private PNameCoder classPNC;
  /**
   * Meta-information object, cast to a JORM Class in init and returned by getMetaInfo.
   */
  private org.objectweb.jorm.metainfo.api.Class moc;
  
  /***
   * member PNameCoders
   **/
  private PMapper mapper;
  /**
   * Each reference field has its own naming coder. The collection fields bPUs, messages,
   * partnerLinks, scopes and variables also have a generic class mapping that describes their
   * collection table. Both are filled by configureRefFields or by the field-name setters.
   */
  public PNameCoder bPUsPnc;
PClassMapping bPUsGCM;
  public PNameCoder messagesPnc;
  PClassMapping messagesGCM;
  public PNameCoder partnerLinksPnc;
  PClassMapping partnerLinksGCM;
  public PNameCoder processPnc;
/**
 * process is a single reference to jorm.BpelProcessBean. It has a coder but no generic class
 * mapping, so every field-name dispatch over mappings leaves it out.
 */
public PNameCoder scopesPnc;
  PClassMapping scopesGCM;
  public PNameCoder variablesPnc;
  PClassMapping variablesGCM;

  /**
   * Cache of the mappings for this class's PType subtypes. getSubPCMs builds it lazily and
   * getDecodedPName scans it.
   */
  private PClassMapping[] subPCMs = null;
  private int beginIndex = 0;
  private QueryTree queryTree = null;
  private FieldOperand[] fieldOperands = null;
  private String[] compositeFieldNames = null;

  /** Needed member PName getters **/
  public PNameCoder getBPUsPNameCoder() { return bPUsPnc; }
public PNameCoder getMessagesPNameCoder() { return messagesPnc; }
public PNameCoder getPartnerLinksPNameCoder() { return partnerLinksPnc; }
public PNameCoder getProcessPNameCoder() { return processPnc; }
public PNameCoder getScopesPNameCoder() { return scopesPnc; }
public PNameCoder getVariablesPNameCoder() { return variablesPnc; }

  
  


  /**
   * Set PNameCoders
   **/
  public void setPNameCoder(PNameCoder coder)
    throws PException,
    UnsupportedOperationException
  {
    // This mapping keeps one coder per reference field rather than a single coder, so callers must
    // use the overload that names the field.
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  /**
   * Stores the coder under the named reference field. Each coder is cast to PNamingContext, so a
   * coder of another kind fails with ClassCastException. A name outside the six reference fields
   * throws UnsupportedOperationException. For example, ("process", c) sets processPnc and returns
   * at once.
   */
  public void setPNameCoder(String fieldName, PNameCoder coder)
    throws PException,
    UnsupportedOperationException
  {
if ("bPUs".equals(fieldName)) {
    bPUsPnc = (PNamingContext)coder;
    return;
  }
  if ("messages".equals(fieldName)) {
    messagesPnc = (PNamingContext)coder;
    return;
  }
  if ("partnerLinks".equals(fieldName)) {
    partnerLinksPnc = (PNamingContext)coder;
    return;
  }
  if ("process".equals(fieldName)) {
    processPnc = (PNamingContext)coder;
    return;
  }
  if ("scopes".equals(fieldName)) {
    scopesPnc = (PNamingContext)coder;
    return;
  }
  if ("variables".equals(fieldName)) {
    variablesPnc = (PNamingContext)coder;
    return;
  }
    throw new UnsupportedOperationException("This class does'nt contain field reference: "+fieldName);
  }
/**
 * As with setPNameCoder, this class keeps one generic mapping per collection field, so the
 * overload without a field name always refuses.
 */
public void setGenClassMapping(PClassMapping mapping)
    throws UnsupportedOperationException
  {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  /**
   * Accepts only the five collection fields. "process" is not a collection, so it falls through to
   * the exception, as does any unknown name.
   */
  public void setGenClassMapping(String fieldName, PClassMapping mapping)
    throws UnsupportedOperationException
  {
    if ("bPUs".equals(fieldName)) {
    bPUsGCM = mapping;
    return;
    }
if ("messages".equals(fieldName)) {
    messagesGCM = mapping;
    return;
    }
if ("partnerLinks".equals(fieldName)) {
    partnerLinksGCM = mapping;
    return;
    }
if ("scopes".equals(fieldName)) {
    scopesGCM = mapping;
    return;
    }
if ("variables".equals(fieldName)) {
    variablesGCM = mapping;
    return;
    }
    throw new UnsupportedOperationException("This class does not contain a " 
      + fieldName + " field referencing a generic class");
  }
  /**
   * The project name is fixed. The argument is ignored, and getProjectName keeps returning
   * "jonas".
   */
  public void setProjectName(String projectName) {
  }

  /**
   * construction initialization
   **/
  public void init(PMappingCallback mapper, MetaObject moc)
    throws PException
  {
    // The logger may still be null here, because setLogger can be called after init.
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "");
    // The mapper is stored first because every later step reads its type space, adapter or
    // structures manager. The meta object must be a JORM Class, or the cast throws.
    this.mapper  = mapper;
    this.moc     = (org.objectweb.jorm.metainfo.api.Class) moc;
    // setPType forwards to the binder, so a missing binder fails here with a NullPointerException
    // before anything else is configured.
    setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, 
      SUPER_TYPES));
    /**
     * PType of the 'process' reference
     **/
String[][] process_PSuperTypes = new String[0][0];

                    // The process reference gets its own PType, named after the referenced class
                    // and created in the same type space. processPnc must already be set. This
                    // call sits outside the try below, so a failure here is not wrapped into a
                    // PException.
                    PType PTypeProcess =
                      this.mapper.getPTypeSpace().createPType(
                        "jorm.BpelProcessBean", process_PSuperTypes);
                      processPnc.setPType(PTypeProcess);

    /**
     * Generic class mappings initialization
     **/
    try {
    // The adapter comes from the mapper, which must be a PMapperRdb. It supplies SQL types for the
    // column descriptors below, and is kept for binding parameters and building queries later.
    adapter = ((PMapperRdb)this.mapper).getRdbAdapter(); 
    if (adapter == null)
      throw new PException("No rdb adapter found on the mapper: " + this.mapper);

    // fds is reused for each member's identifier, index and element descriptors. Each array is
    // handed to its generic mapping before fds is replaced.
    FieldDesc[] fds = null;
    String[] elementTypeInterfaces = null;
    String[][] elementTypeSuperTypes = null;
/**
         * member 'messages'
         **/
        /** identifier description */
        fds = new FieldDesc[] 
        { 
           new RdbFieldDesc(
             "jorm.BPIEntityBean_id",
             "",
             PTypeSpace.OBJINT,
             "BPIEntityBean_id",
             adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1)
           )
       };
      ((GenClassProp) messagesGCM).setIdentifierDesc(fds);
        /** index description */
        fds = new FieldDesc[] { };
      ((GenClassProp) messagesGCM).setIndexDesc(fds);
        /** element description */
        fds = new FieldDesc[] 
          {
            new RdbFieldDesc(
              null, null,
              PTypeSpace.REFTOP,
              null, null),
              new RdbFieldDesc(
                "jorm.MessageBean_id",
                "",
                PTypeSpace.OBJINT,
                "id",
                adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1)
              )
        };
        ((GenClassProp) messagesGCM).setElemDesc(fds);
        ((RdbGenClassProp) messagesGCM).setTableName("bpelMessage");
        ((RdbGenClassProp) messagesGCM).
          setColocated(true);
        ((RdbGenClassProp) messagesGCM).setColocatedMaster(false);
          
  ((RdbGenClassProp) messagesGCM).setReadOnly(true);
((RdbGenClassProp) messagesGCM).setTypeConverter(adapter);
   /** Set PTypes on the generic class and the collection PType **/
  
   /** - Init PType for the collection **/
  elementTypeInterfaces = new String[] { "java.util.Collection" };
  // By this point messagesGCM maps rows of bpelMessage. Its identifier column BPIEntityBean_id
  // carries the owning bean's integer id, it has no index columns, and each element is a reference
  // read from column id. It is colocated but not master, read-only, and uses the adapter as type
  // converter. The PType built next has the interface java.util.Collection and the element class
  // jorm.MessageBean.
  elementTypeSuperTypes = new String[0][0];
  PType PTypeColmessages = this.mapper.getPTypeSpace().createPType(elementTypeInterfaces, "jorm.MessageBean", elementTypeSuperTypes);
          // The same PType object is set on the generic mapping and on messagesPnc, so both
          // describe the collection identically.
          PType PTypemessages = PTypeColmessages;
   ((GenClassProp) messagesGCM).setPType(PTypemessages);
   /** Set PTypes on the final PNameCoders **/
   messagesPnc.setPType(PTypemessages);
          // The generic mapping is initialised last, once its descriptors, table, flags and PType
          // are all set. It receives a null meta object.
          messagesGCM.init(
         this.mapper,
         null);

/**
         * member 'scopes'
         **/
        /** identifier description */
        fds = new FieldDesc[] 
        { 
           new RdbFieldDesc(
             "jorm.BPIEntityBean_id",
             "",
             PTypeSpace.OBJINT,
             "BPIEntityBean_id",
             adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1)
           )
       };
      ((GenClassProp) scopesGCM).setIdentifierDesc(fds);
        /** index description */
        fds = new FieldDesc[] { };
      ((GenClassProp) scopesGCM).setIndexDesc(fds);
        /** element description */
        fds = new FieldDesc[] 
          {
            new RdbFieldDesc(
              null, null,
              PTypeSpace.REFTOP,
              null, null),
              new RdbFieldDesc(
                "jorm.ScopeBean_id",
                "",
                PTypeSpace.OBJINT,
                "id",
                adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1)
              )
        };
        ((GenClassProp) scopesGCM).setElemDesc(fds);
        ((RdbGenClassProp) scopesGCM).setTableName("bpelScope");
        ((RdbGenClassProp) scopesGCM).
          setColocated(true);
        ((RdbGenClassProp) scopesGCM).setColocatedMaster(false);
          
  ((RdbGenClassProp) scopesGCM).setReadOnly(true);
((RdbGenClassProp) scopesGCM).setTypeConverter(adapter);
   /** Set PTypes on the generic class and the collection PType **/
  
   /** - Init PType for the collection **/
  elementTypeInterfaces = new String[] { "java.util.Collection" };
  // scopesGCM follows the same pattern as messages, on table bpelScope with element class
  // jorm.ScopeBean. The owner column is BPIEntityBean_id and the element column is id. It is
  // colocated, not master and read-only.
  elementTypeSuperTypes = new String[0][0];
  PType PTypeColscopes = this.mapper.getPTypeSpace().createPType(elementTypeInterfaces, "jorm.ScopeBean", elementTypeSuperTypes);
          PType PTypescopes = PTypeColscopes;
   ((GenClassProp) scopesGCM).setPType(PTypescopes);
   /** Set PTypes on the final PNameCoders **/
   scopesPnc.setPType(PTypescopes);
          // Initialised only after its configuration is complete, as with messages.
          scopesGCM.init(
         this.mapper,
         null);

/**
         * member 'partnerLinks'
         **/
        /** identifier description */
        fds = new FieldDesc[] 
        { 
           new RdbFieldDesc(
             "jorm.BPIEntityBean_id",
             "",
             PTypeSpace.OBJINT,
             "BPIEntityBean_id",
             adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1)
           )
       };
      ((GenClassProp) partnerLinksGCM).setIdentifierDesc(fds);
        /** index description */
        fds = new FieldDesc[] { };
      ((GenClassProp) partnerLinksGCM).setIndexDesc(fds);
        /** element description */
        fds = new FieldDesc[] 
          {
            new RdbFieldDesc(
              null, null,
              PTypeSpace.REFTOP,
              null, null),
              new RdbFieldDesc(
                "jorm.PartnerLinkBean_id",
                "",
                PTypeSpace.OBJINT,
                "id",
                adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1)
              )
        };
        ((GenClassProp) partnerLinksGCM).setElemDesc(fds);
        ((RdbGenClassProp) partnerLinksGCM).setTableName("bpelPartnerLink");
        ((RdbGenClassProp) partnerLinksGCM).
          setColocated(true);
        ((RdbGenClassProp) partnerLinksGCM).setColocatedMaster(false);
          
  ((RdbGenClassProp) partnerLinksGCM).setReadOnly(true);
((RdbGenClassProp) partnerLinksGCM).setTypeConverter(adapter);
   /** Set PTypes on the generic class and the collection PType **/
  
   /** - Init PType for the collection **/
  elementTypeInterfaces = new String[] { "java.util.Collection" };
  // partnerLinksGCM follows the same pattern on table bpelPartnerLink, with element class
  // jorm.PartnerLinkBean, keyed by BPIEntityBean_id.
  elementTypeSuperTypes = new String[0][0];
  PType PTypeColpartnerLinks = this.mapper.getPTypeSpace().createPType(elementTypeInterfaces, "jorm.PartnerLinkBean", elementTypeSuperTypes);
          PType PTypepartnerLinks = PTypeColpartnerLinks;
   ((GenClassProp) partnerLinksGCM).setPType(PTypepartnerLinks);
   /** Set PTypes on the final PNameCoders **/
   partnerLinksPnc.setPType(PTypepartnerLinks);
          // Initialised after its descriptors, flags and PType are set.
          partnerLinksGCM.init(
         this.mapper,
         null);

/**
         * member 'variables'
         **/
        /** identifier description */
        fds = new FieldDesc[] 
        { 
           new RdbFieldDesc(
             "jorm.BPIEntityBean_id",
             "",
             PTypeSpace.OBJINT,
             "BPIEntityBean_id",
             adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1)
           )
       };
      ((GenClassProp) variablesGCM).setIdentifierDesc(fds);
        /** index description */
        fds = new FieldDesc[] { };
      ((GenClassProp) variablesGCM).setIndexDesc(fds);
        /** element description */
        fds = new FieldDesc[] 
          {
            new RdbFieldDesc(
              null, null,
              PTypeSpace.REFTOP,
              null, null),
              new RdbFieldDesc(
                "jorm.VariableBean_id",
                "",
                PTypeSpace.OBJINT,
                "id",
                adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1)
              )
        };
        ((GenClassProp) variablesGCM).setElemDesc(fds);
        ((RdbGenClassProp) variablesGCM).setTableName("bpelVariable");
        ((RdbGenClassProp) variablesGCM).
          setColocated(true);
        ((RdbGenClassProp) variablesGCM).setColocatedMaster(false);
          
  ((RdbGenClassProp) variablesGCM).setReadOnly(true);
((RdbGenClassProp) variablesGCM).setTypeConverter(adapter);
   /** Set PTypes on the generic class and the collection PType **/
  
   /** - Init PType for the collection **/
  elementTypeInterfaces = new String[] { "java.util.Collection" };
  // variablesGCM uses table bpelVariable and element class jorm.VariableBean, again keyed by the
  // owner column BPIEntityBean_id.
  elementTypeSuperTypes = new String[0][0];
  PType PTypeColvariables = this.mapper.getPTypeSpace().createPType(elementTypeInterfaces, "jorm.VariableBean", elementTypeSuperTypes);
          PType PTypevariables = PTypeColvariables;
   ((GenClassProp) variablesGCM).setPType(PTypevariables);
   /** Set PTypes on the final PNameCoders **/
   variablesPnc.setPType(PTypevariables);
          // Initialised once its configuration is complete.
          variablesGCM.init(
         this.mapper,
         null);

/**
         * member 'bPUs'
         **/
        /** identifier description */
        fds = new FieldDesc[] 
        { 
           new RdbFieldDesc(
             "jorm.BPIEntityBean_id",
             "",
             PTypeSpace.OBJINT,
             "BPIEntityBean_id",
             adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1)
           )
       };
      ((GenClassProp) bPUsGCM).setIdentifierDesc(fds);
        /** index description */
        fds = new FieldDesc[] { };
      ((GenClassProp) bPUsGCM).setIndexDesc(fds);
        /** element description */
        fds = new FieldDesc[] 
          {
            new RdbFieldDesc(
              null, null,
              PTypeSpace.REFTOP,
              null, null),
              new RdbFieldDesc(
                "jorm.BPUEntityBean_id",
                "",
                PTypeSpace.OBJINT,
                "id",
                adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1)
              )
        };
        ((GenClassProp) bPUsGCM).setElemDesc(fds);
        ((RdbGenClassProp) bPUsGCM).setTableName("bpelBPU");
        ((RdbGenClassProp) bPUsGCM).
          setColocated(true);
        ((RdbGenClassProp) bPUsGCM).setColocatedMaster(false);
          
  ((RdbGenClassProp) bPUsGCM).setReadOnly(true);
((RdbGenClassProp) bPUsGCM).setTypeConverter(adapter);
   /** Set PTypes on the generic class and the collection PType **/
  
   /** - Init PType for the collection **/
  elementTypeInterfaces = new String[] { "java.util.Collection" };
  // bPUsGCM uses table bpelBPU and element class jorm.BPUEntityBean. It is the last of the five
  // collection members set up.
  elementTypeSuperTypes = new String[0][0];
  PType PTypeColbPUs = this.mapper.getPTypeSpace().createPType(elementTypeInterfaces, "jorm.BPUEntityBean", elementTypeSuperTypes);
          PType PTypebPUs = PTypeColbPUs;
   ((GenClassProp) bPUsGCM).setPType(PTypebPUs);
   /** Set PTypes on the final PNameCoders **/
   bPUsPnc.setPType(PTypebPUs);
          // After this, the mapping structures are registered through
          // init(PMappingStructuresManager), which reuses the mapper and adapter already set.
          bPUsGCM.init(
         this.mapper,
         null);


      // register the mapping structures
      init(this.mapper.getPMappingStructuresManager());
    
    } catch (Exception e) {
      // Errors are sorted by kind. An RdbAdapterException came from a column type lookup and is
      // wrapped as such. A PException passes through unchanged. Anything else, such as a
      // ClassCastException from an unexpected mapper or generic mapping type, gets a generic
      // wrapper.
      if (e instanceof RdbAdapterException)
        throw new PException(e, "Column type computing error: ");
      else if (e instanceof PException)
        throw (PException) e;
      else
        throw new PException(e, "Error while initializing the mapping: ");
    } 

    /** preparation of the statements **/
    computeReadQuery();
    // Statement texts are prepared only after the mappings succeed, because they need the adapter.
    // The read query is rebuilt on every init, while both extent queries keep their first value
    // because of their null guards. An ExpressionException from the extent query is wrapped into a
    // PException.
    try {
      computeExtentQuery();
    } catch (ExpressionException ee) {
      throw new PException(ee);
    }
    computePrefetchedExtentQuery();
  }



       /**
   * Mapping structures declaration
   **/
  public void init(PMappingStructuresManager mappingStructuresManager)
    throws PException
  {

    // declares the class and its identifier
    mappingStructuresManager.declareClass("jorm.BPIEntityBean");

    // These locals are reassigned before every addTableColumn call, so each registration states
    // all of its flags explicitly.
    RdbPMappingStructuresManager rdbMapStrManager = null;
    String tableName = null;
    boolean isID = false;
    boolean isNotNull = false;
    boolean isPK = false;
    int columnType = 0;

    try {

      // The manager must be the rdb variant, because only it accepts table columns. A mismatch
      // throws ClassCastException, which the catch at the end reports as a PException carrying
      // only the message text.
      rdbMapStrManager = (RdbPMappingStructuresManager) mappingStructuresManager;
      // When this method runs before init, the mapper and adapter are taken from the manager. That
      // lets registration work on a mapping that was never initialised.
      if (mapper == null) {
        mapper = rdbMapStrManager.getPMapper();
      }
      if (adapter == null) {
        adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
        if (adapter == null)
          throw new PException("No rdb adapter found on the mapper: " + mapper);
      }
      
      // Six columns of bpelBPI are registered, all flagged as primary-key columns. Only id is also
      // the identifier and not null.
      tableName = "bpelBPI";
      isID = false;
      isNotNull = false;
      isPK = true;
      // The second getSqlType argument is false for every non-identifier column. It is true only
      // for the id column, matching the identifier descriptors given to the generic mappings in
      // init.
      columnType = adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "targetNamespace",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      tableName = "bpelBPI";
      isID = false;
      isNotNull = false;
      isPK = true;
      columnType = adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "processName",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      tableName = "bpelBPI";
      isID = false;
      isNotNull = false;
      isPK = true;
      // creationDate maps to whatever SQL type the adapter chooses for a DATE field.
      columnType = adapter.getSqlType(PTypeSpace.DATE.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "creationDate",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      tableName = "bpelBPI";
      isID = false;
      isNotNull = false;
      isPK = true;
      columnType = adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "state",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      tableName = "bpelBPI";
      isID = false;
      isNotNull = false;
      isPK = true;
      // BpelProcessBean_id holds the integer key of the process reference, which processPnc
      // encodes when writing.
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "BpelProcessBean_id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      tableName = "bpelBPI";
      isID = true;
      isNotNull = true;
      isPK = true;
      // id is the only identifier column of bpelBPI. It is the value bound into the WHERE clauses
      // of read, exist, update and delete.
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      // Each collection table gets two integer columns, registered under this class.
      // BPIEntityBean_id is the owner key matching the generic mapping's identifier, and id is the
      // element key. Neither is flagged as a key or not null here.
      tableName = "bpelMessage";
      isID = false;
      isNotNull = false;
      isPK = false;
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "BPIEntityBean_id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      // Element key column of bpelMessage, matching the element descriptor column of messagesGCM.
      tableName = "bpelMessage";
      isID = false;
      isNotNull = false;
      isPK = false;
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      // The same owner and element columns, now for bpelScope.
      tableName = "bpelScope";
      isID = false;
      isNotNull = false;
      isPK = false;
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "BPIEntityBean_id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      tableName = "bpelScope";
      isID = false;
      isNotNull = false;
      isPK = false;
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      // The same two columns for bpelPartnerLink.
      tableName = "bpelPartnerLink";
      isID = false;
      isNotNull = false;
      isPK = false;
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "BPIEntityBean_id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      tableName = "bpelPartnerLink";
      isID = false;
      isNotNull = false;
      isPK = false;
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      // The same two columns for bpelVariable.
      tableName = "bpelVariable";
      isID = false;
      isNotNull = false;
      isPK = false;
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "BPIEntityBean_id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      tableName = "bpelVariable";
      isID = false;
      isNotNull = false;
      isPK = false;
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      // The same two columns for bpelBPU, the last of the collection tables.
      tableName = "bpelBPU";
      isID = false;
      isNotNull = false;
      isPK = false;
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "BPIEntityBean_id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      tableName = "bpelBPU";
      isID = false;
      isNotNull = false;
      isPK = false;
      columnType = adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1);
      // register the column.
      rdbMapStrManager.addTableColumn(
        "jorm.BPIEntityBean", // className
        tableName,
        "id",
        columnType,
        isID,
        isNotNull,
        isPK
      );
      
      
      // register a mapped table reference to the class that does
      //  the mapping
      
      mappingStructuresManager.addDependency(
        "jorm.BPIEntityBean",
        "jorm.BPUEntityBean");
      
      
      // One dependency is recorded per class reached through a reference field: BPUEntityBean just
      // above, then BpelProcessBean, VariableBean, PartnerLinkBean, ScopeBean and MessageBean.
      mappingStructuresManager.addDependency(
        "jorm.BPIEntityBean",
        "jorm.BpelProcessBean");
      
      
      mappingStructuresManager.addDependency(
        "jorm.BPIEntityBean",
        "jorm.VariableBean");
      
      
      mappingStructuresManager.addDependency(
        "jorm.BPIEntityBean",
        "jorm.PartnerLinkBean");
      
      
      mappingStructuresManager.addDependency(
        "jorm.BPIEntityBean",
        "jorm.ScopeBean");
      
      
      mappingStructuresManager.addDependency(
        "jorm.BPIEntityBean",
        "jorm.MessageBean");

    } catch (Exception e) {
      // Every failure, including the PExceptions raised above for a missing adapter, is rewrapped
      // with only its message text.
      throw new PException("Error while registering mapping structures: " + e.getMessage());
    }
    // The class is marked defined only after all its columns and dependencies are registered.
    classDefined(mappingStructuresManager);
  }

  

  /**
   * Declare this class as defined (for proxy cases)
   **/
  
  protected void classDefined() throws PException {
    // Uses the mapper's own manager, so the mapper must be set. A mapper without a manager ends in
    // the exception thrown by the overload below.
    PMappingStructuresManager mcsMgt = mapper.getPMappingStructuresManager();
    classDefined(mcsMgt);
  }
  
  public void classDefined(PMappingStructuresManager mcsMgt) throws PException {
    // A null manager is rejected with a PException here instead of failing later inside the call.
    if (mcsMgt==null) {
       throw new PException("PMappingStructureManager is null: jorm.BPIEntityBean cannot be registered in a cluster.");
    }
    mcsMgt.classDefined("jorm.BPIEntityBean");
  }

  /**
   * Getters
   **/
  public PMapper getPMapper() {
    return mapper;
  }
  public PBinder getPBinder() {
    return binder;
  }
  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }
  public PNameCoder getPNameCoder()
    throws UnsupportedOperationException
  {
    // Only the field-name form is supported, since this class holds one coder per reference field.
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  
  public PNameCoder getPNameCoder(String fieldName)
    throws UnsupportedOperationException
  {
    // Mirrors setPNameCoder. The six reference fields return their coder, which may still be null
    // if it was never set. Any other name throws.
    if ("bPUs".equals(fieldName)) {
    return bPUsPnc;
    }
if ("messages".equals(fieldName)) {
    return messagesPnc;
    }
if ("partnerLinks".equals(fieldName)) {
    return partnerLinksPnc;
    }
if ("process".equals(fieldName)) {
    return processPnc;
    }
if ("scopes".equals(fieldName)) {
    return scopesPnc;
    }
if ("variables".equals(fieldName)) {
    return variablesPnc;
    }
    throw new UnsupportedOperationException(
      "This class does'nt contain field reference "+fieldName);

  }
  public String   getClassName()   {
    return JORM_CLASS_NAME;
  }
  
  public PClassMapping getGenClassMapping()
    throws UnsupportedOperationException
  {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  
  public PClassMapping getGenClassMapping(String fieldName)
    throws UnsupportedOperationException
  {
    // Only the five collection fields have generic mappings, so "process" or an unknown name
    // throws.
    if ("bPUs".equals(fieldName)) {
    return bPUsGCM;
    }
if ("messages".equals(fieldName)) {
    return messagesGCM;
    }
if ("partnerLinks".equals(fieldName)) {
    return partnerLinksGCM;
    }
if ("scopes".equals(fieldName)) {
    return scopesGCM;
    }
if ("variables".equals(fieldName)) {
    return variablesGCM;
    }
    throw new UnsupportedOperationException("This class does not contain a "
      + fieldName + " field which would reference a generic class");
  }

  public boolean isConform(String mapperName) {
    // Prefix test: "rdb" and any name that starts with it conform. A null mapperName throws a
    // NullPointerException.
    return mapperName.startsWith(MAPPER_NAME);
  }
  public String getProjectName() {
    return PROJECT_NAME;
  }
  public MetaObject getMetaInfo() {
    return moc;
  }
  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }
  /**
   * Setters
   **/
  public void setPBinder(PBinder binder) {
    this.binder = binder;
  }
  public void setClassPNameCoder(PNameCoder classPNC) throws PException {
    this.classPNC = classPNC;
  }

  
  /**
   * Create a binding associated to the mapping
   **/
  public PBinding createPBinding()
    throws PException
  {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, ""); 
    // init ties the binding to this mapping before it is returned.
    BPIEntityBeanBinding binding = new BPIEntityBeanBinding();
    binding.init(this);
    return binding;
  }
  /**
   * PName iterator
   **/
  public Iterator getPNameIterator(Object resource)
    throws PException
  {
    // Convenience form with no row locking, no prefetching and no cache object.
    return getPNameIterator(resource, false, false, null);    
  }
  public PNameIterator getPNameIterator(Object resource,
                                        boolean forUpdate,
                                        boolean prefetch,
                                        Object cacheObject)
    throws PException
  {
    // The resource is narrowed to the JDBC Connection that runs the extent query.
    Connection con = RdbConnectionWrapper.narrow2SQL(resource);
    try {
      // Only the part of the mapper name before the first dot is used to find the mapping. For
      // "rdb.x" that is "rdb"; a name without a dot is used whole.
      String mapperName = mapper.getMapperName();
      if (mapperName.indexOf(".")!= -1)
        mapperName = mapperName.substring(0,mapperName.indexOf("."));
      // Looks up this class's rdb mapping in project jonas through the mapper's meta-information
      // manager.
      RdbMapping m = (RdbMapping) mapper.getMetaInfoManager().getClass(getClassName()).getClassProject(getProjectName()).getMapping(mapperName);
      RdbClassMapping classmapping = (RdbClassMapping) m.getClassMapping(); 		
      // With prefetch, the query selects all seven aliased columns so that rows can feed the
      // prefetch cache. Otherwise only bpelBPI.id is fetched.
      String query = prefetch? prefetchedExtentQuery: extentQuery;
      PreparedStatement ps = con.prepareStatement(query);
      ResultSet rs = ps.executeQuery();
      // The statement and result set are not closed here. They are handed to the iterator, which
      // keeps them along with the binder and logger.
      return new BPIEntityBeanResultIterator(cacheObject, 
        ps, 
        rs, binder, prefetch, forUpdate, logger, 7, this);
    } catch (SQLException sqle) {
      // SQL failures and Medor failures are both reported as I/O problems of the persistence
      // layer.
      throw new PExceptionIO(sqle, "SQL problem while computing the PName Iterator: class <BPIEntityBean>.");
    } catch (MedorException me) {
      throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: class <BPIEntityBean>.");
    }    
}

  /**
     * Sub PCMs iterator
     **/
  public PClassMapping[] getSubPCMs() throws PException {
    // The binder's PType is required. A null PType is reported here instead of failing inside the
    // subtype lookup.
    PType pType = getPType();
    if (pType == null) {
      throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
    }
    // With no subtypes, the method returns null rather than an empty array, so callers must test
    // for null.
    if (pType.getSubTypes()==null || pType.getSubTypes().length==0) {
      return null;
    }
    PType[] subtypes = pType.getSubTypes();
    // The cached array is rebuilt only when it is missing or when the number of subtypes changes.
    // Otherwise the earlier lookups are returned as they are.
    if (subPCMs == null || subPCMs.length != subtypes.length) {
      subPCMs = new PClassMapping[subtypes.length];
      for (int i = 0; i < subtypes.length; i++) {
        // Each subtype's mapping is found by its JORM name through the mapper.
        subPCMs[i] = mapper.lookup(subtypes[i].getJormName());
      }
    }
    return subPCMs;
  }
  
  /************************
   * PClassMappingDecoder **
   ************************/
  
  /**
   * Resolves a PName; this class returns the given PName unchanged.
   * @param objs unused
   * @param pn The PName to resolve.
   * @return The resolved PName
   **/
  public synchronized PName resolve(Object objs, PName pn) throws PException {
    // No translation is done for this class, so the PName is returned as is and the object
    // argument is ignored.
    return pn;
  }

  public boolean match(Object objs, boolean partially) throws PException {
    // This mapping never claims a tuple collection, so getDecodedPName always goes on to search
    // the subtype mappings.
    return false;
  }
  
  public PName getDecodedPName(TupleCollection collect, PName pname, boolean partial)
    throws PException {
    // The binder comes from this mapping if it matches, otherwise from a subtype mapping. subPCMs
    // must already have been filled by getSubPCMs. The loop stops right after the first match, so
    // binder belongs to that mapping.
    PBinder binder = null;
    if (match(collect, partial)) {
      binder = getPBinder();
    } else {
      boolean find = false;
      for (int idx=0; idx < subPCMs.length && !find; idx++) {
        find = subPCMs[idx].match(collect, partial);
        binder = subPCMs[idx].getPBinder();
      }
      // If no subtype matched, the PName cannot be decoded, and the search ends with an exception
      // naming it.
      if (!find) {
        throw new PException("Problem with Medor while resolving pname on the PCM jorm.BPIEntityBean." +
          " No class found for the pname " + pname.toString() + ".");
      }
    }
    // The PName is decoded again by the chosen binder from its integer form, so the result belongs
    // to the matching class.
    return binder.decodeOint(pname.encodeOint());
  }
  /**
   * Obtains every coder and generic mapping from the configurator. Collection fields ask for
   * Collection-typed coders plus a generic mapping with the given element class. process asks for
   * a coder typed by jorm.BpelProcessBean. init needs all of these, so this method or the setters
   * must run first.
   */
  public void configureRefFields(ReferenceConfigurator refConfigurator)
    throws PException, UnsupportedOperationException {
    /**
     * Setup every references
     **/
    bPUsPnc = (PNamingContext)refConfigurator.getPNameCoder("jorm.BPIEntityBean", "bPUs", new String[] { "java.util.Collection" });
    bPUsGCM = refConfigurator.getGenClassMapping("jorm.BPIEntityBean", "bPUs", new String[] { "java.util.Collection" }, "jorm.BPUEntityBean");
    messagesPnc = (PNamingContext)refConfigurator.getPNameCoder("jorm.BPIEntityBean", "messages", new String[] { "java.util.Collection" });
    messagesGCM = refConfigurator.getGenClassMapping("jorm.BPIEntityBean", "messages", new String[] { "java.util.Collection" }, "jorm.MessageBean");
    partnerLinksPnc = (PNamingContext)refConfigurator.getPNameCoder("jorm.BPIEntityBean", "partnerLinks", new String[] { "java.util.Collection" });
    partnerLinksGCM = refConfigurator.getGenClassMapping("jorm.BPIEntityBean", "partnerLinks", new String[] { "java.util.Collection" }, "jorm.PartnerLinkBean");
    processPnc = (PNamingContext)refConfigurator.getPNameCoder("jorm.BPIEntityBean", "process", "jorm.BpelProcessBean");
    scopesPnc = (PNamingContext)refConfigurator.getPNameCoder("jorm.BPIEntityBean", "scopes", new String[] { "java.util.Collection" });
    scopesGCM = refConfigurator.getGenClassMapping("jorm.BPIEntityBean", "scopes", new String[] { "java.util.Collection" }, "jorm.ScopeBean");
    variablesPnc = (PNamingContext)refConfigurator.getPNameCoder("jorm.BPIEntityBean", "variables", new String[] { "java.util.Collection" });
    variablesGCM = refConfigurator.getGenClassMapping("jorm.BPIEntityBean", "variables", new String[] { "java.util.Collection" }, "jorm.VariableBean");
  }

  /*********************
   **** PClassMapping **
   *********************/

  /**
   * PType getter.
   **/
  public PType getPType() {
    // Both PType accessors forward to the binder, so neither works before setPBinder.
    return binder.getPType();
  }

  /**
   * PType setter.
   **/
  public void setPType(PType type) {
    binder.setPType(type);
  }
  
   /**
   * Write a DSI (creation, update or deletion), according to the given binding.
   **/
  public void write(PBinding binding, Object resource, PAccessor pa) 
    throws PException
  {
    BPIEntityBeanAccessor acc = null;
    PAccessorGen pag = null;
    // A typed BPIEntityBeanAccessor is used when possible; otherwise a generic PAccessorGen is
    // read by field name. Exactly one of acc and pag ends up non-null, which the table helpers
    // depend on.
    if (pa==null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (pa instanceof BPIEntityBeanAccessor) {
      acc = (BPIEntityBeanAccessor) pa;
    } else if (pa instanceof PAccessorGen) {
      pag = (PAccessorGen) pa;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: "+pa);
    }
    byte bindingStatus = binding.getStatus();
    // The next binding state comes from the JORM state graph for the write action. A result of 5
    // is treated as a refused transition, and nothing is written.
    byte nextState = 
      PStateGraph.nextStatePBinding(bindingStatus,
        (byte) 7);
    if (nextState == 5)  {
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" +
        bindingStatus);
    }
    Connection con = RdbConnectionWrapper.narrow2SQL(resource);
    try {
      String str2log = null;
      // Status 2 runs a DELETE, 3 an INSERT and 1 an UPDATE. Any other status runs no SQL but
      // still reaches setStatus at the end.
      if (bindingStatus == 2) {
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
          logger.log(BasicLevel.DEBUG, "Remove");
	str2log = deletebpelBPI10Table(con,
				       resource,
				       pag,
				       acc,
				       binding.getPName());
	// Each helper returns null when exactly one row changed and its SQL text otherwise, for
	// example when an update or delete finds no row with that id. That text becomes the error
	// message.
	if (str2log != null)
	  throw new PExceptionIO(
	    "Risk to loose modifications to class " + "[BPIEntityBean]: problematic SQL query -> {" + str2log + "}");
      } else if (bindingStatus == 3) {
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
          logger.log(BasicLevel.DEBUG, "Insert");
	str2log = insertbpelBPI10Table(
	  con,
	  resource,
	  pag,
	  acc,
	  binding.getPName());
	if (str2log != null)
	  throw new PExceptionIO(
	    "Risk to loose modifications to class " + "[BPIEntityBean]: problematic SQL query -> {" + str2log + "}");
      } else if (bindingStatus == 1) {
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
          logger.log(BasicLevel.DEBUG, "Update");
	str2log = updatebpelBPI10Table(
	  con,
	  resource,
	  pag,
	  acc,
	  binding.getPName());
	if (str2log != null)
	  throw new PExceptionIO(
	    "Risk to loose modifications to class " + "[BPIEntityBean]: problematic SQL query -> {" + str2log + "}");
      }
    } catch (SQLException sqle) {
      // setStatus runs only when no exception escapes, so a failed write leaves the binding in its
      // old state.
      throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
    }
    catch (IOException sqle) {
      throw new PExceptionIO(sqle, "Stream IO problem while writing the DSI.");
    }
    catch (RdbAdapterException sqle) {
      throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
    }
    ((PBindingCtrl) binding).setStatus(nextState);
  }

  /**
   * Read a DSI, according to the given binding.
   **/
  public void read(PBinding binding, Object resource, PAccessor pa) 
    throws PException
  {
    // Plain read without row locking.
    read (binding, resource, pa, false);
  }
  /**
   * Read a DSI, according to the given binding.
   **/
  public void read(PBinding binding, Object resource, PAccessor pa, boolean forUpdate) 
    throws PException
  {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Read");
    byte bindingStatus = binding.getStatus();
    BPIEntityBeanAccessor acc = null;
    PAccessorGen pag = null;
    if (pa==null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (pa instanceof BPIEntityBeanAccessor) {
      acc = (BPIEntityBeanAccessor) pa;
    } else if (pa instanceof PAccessorGen) {
      pag = (PAccessorGen) pa;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: "+pa);
    }
    // The read action is checked against the state graph before any SQL runs. A next state of 5
    // again means the read is refused.
    byte nextState = 
      PStateGraph.nextStatePBinding(bindingStatus,
        (byte) 6);
    if (nextState == 5)  {
      throw new PExceptionProtocol("Unauthorized READ operation, status=" +
        bindingStatus);
    }
    PName pn = binding.getPName();
    // grabbing the handler
    Connection con = RdbConnectionWrapper.narrow2SQL(resource);
    PreparedStatement pst = null;
    ResultSet      rset = null;
    PException     pex  = null;
    try {
      // FOR UPDATE is appended to a local copy, so readQuery itself stays unchanged for later
      // reads.
      String queryBuilder = readQuery;
      if (forUpdate)
        queryBuilder += " FOR UPDATE";
      pst = con.
        prepareStatement(queryBuilder);
      // The single parameter is the bean's id, taken from the binding's PName in integer form.
      adapter.setOint(pst, 1, pn.encodeOint());
      rset = pst.executeQuery();
      // No matching row raises PExceptionNoDSI. The catch below keeps it and rethrows it after
      // closing.
      if (!rset.next()) {
        throw new PExceptionNoDSI("No entry matching with the following " +
          "identifier: " +
          pn + ", query=" + queryBuilder);
      }
      // Columns follow the select order of computeReadQuery: 1 BpelProcessBean_id, 2 creationDate,
      // 3 id, 4 processName, 5 state, 6 targetNamespace.
      if (acc != null) {
        acc.paSetCreationDate(adapter.getDate(rset, 2, null, null));
        acc.paSetId(adapter.getOint(rset, 3, null));
        acc.paSetProcessName(adapter.getString(rset, 4, null));
        acc.paSetState(adapter.getString(rset, 5, null));
        acc.paSetTargetNamespace(adapter.getString(rset, 6, null));
          PName newPName;
          Integer newKey;
          // The collection references are all decoded from column 3, the bean's own id, which is
          // the owner key their generic mappings use. wasNull after getOint selects the coder's
          // decoding of null.
          newKey =(Integer) adapter.getOint(rset, 3, null);
          if (rset.wasNull()) {
            newPName = variablesPnc.decodeOint(null);
          } else {
            newPName = variablesPnc.decodeOint(newKey);
          }
          acc.paSetVariables(newPName, resource);
        
          newKey =(Integer) adapter.getOint(rset, 3, null);
          if (rset.wasNull()) {
            newPName = partnerLinksPnc.decodeOint(null);
          } else {
            newPName = partnerLinksPnc.decodeOint(newKey);
          }
          acc.paSetPartnerLinks(newPName, resource);
        
          newKey =(Integer) adapter.getOint(rset, 3, null);
          if (rset.wasNull()) {
            newPName = scopesPnc.decodeOint(null);
          } else {
            newPName = scopesPnc.decodeOint(newKey);
          }
          acc.paSetScopes(newPName, resource);
        
          // Only the process reference uses column 1, the stored BpelProcessBean_id.
          newKey =(Integer) adapter.getOint(rset, 1, null);
          if (rset.wasNull()) {
            newPName = processPnc.decodeOint(null);
          } else {
            newPName = processPnc.decodeOint(newKey);
          }
          acc.paSetProcess(newPName, resource);
        
          newKey =(Integer) adapter.getOint(rset, 3, null);
          if (rset.wasNull()) {
            newPName = bPUsPnc.decodeOint(null);
          } else {
            newPName = bPUsPnc.decodeOint(newKey);
          }
          acc.paSetBPUs(newPName, resource);
        
          newKey =(Integer) adapter.getOint(rset, 3, null);
          if (rset.wasNull()) {
            newPName = messagesPnc.decodeOint(null);
          } else {
            newPName = messagesPnc.decodeOint(newKey);
          }
          acc.paSetMessages(newPName, resource);
        
      } else if (pag != null) {
        // The generic path sets the same values by field name, from the same column positions.
        pag.paSetDateField("creationDate", adapter.getDate(rset, 2, null, null));
        pag.paSetOintField("id", adapter.getOint(rset, 3, null));
        pag.paSetStringField("processName", adapter.getString(rset, 4, null));
        pag.paSetStringField("state", adapter.getString(rset, 5, null));
        pag.paSetStringField("targetNamespace", adapter.getString(rset, 6, null));
                  PName newPName;
                  Integer newKey;
                  newKey =(Integer) adapter.getOint(rset, 3, null);
                  if (rset.wasNull()) {
                    newPName = variablesPnc.decodeOint(null);
                  } else {
                    newPName = variablesPnc.decodeOint(newKey);
                  }
                  pag.paSetRefField("variables", newPName, resource);

                  newKey =(Integer) adapter.getOint(rset, 3, null);
                  if (rset.wasNull()) {
                    newPName = partnerLinksPnc.decodeOint(null);
                  } else {
                    newPName = partnerLinksPnc.decodeOint(newKey);
                  }
                  pag.paSetRefField("partnerLinks", newPName, resource);

                  newKey =(Integer) adapter.getOint(rset, 3, null);
                  if (rset.wasNull()) {
                    newPName = scopesPnc.decodeOint(null);
                  } else {
                    newPName = scopesPnc.decodeOint(newKey);
                  }
                  pag.paSetRefField("scopes", newPName, resource);

                  newKey =(Integer) adapter.getOint(rset, 1, null);
                  if (rset.wasNull()) {
                    newPName = processPnc.decodeOint(null);
                  } else {
                    newPName = processPnc.decodeOint(newKey);
                  }
                  pag.paSetRefField("process", newPName, resource);

                  newKey =(Integer) adapter.getOint(rset, 3, null);
                  if (rset.wasNull()) {
                    newPName = bPUsPnc.decodeOint(null);
                  } else {
                    newPName = bPUsPnc.decodeOint(newKey);
                  }
                  pag.paSetRefField("bPUs", newPName, resource);

                  newKey =(Integer) adapter.getOint(rset, 3, null);
                  if (rset.wasNull()) {
                    newPName = messagesPnc.decodeOint(null);
                  } else {
                    newPName = messagesPnc.decodeOint(newKey);
                  }
                  pag.paSetRefField("messages", newPName, resource);
            
      }
    } catch (PException pe) {
            // A PException is kept as is, and any other failure is wrapped. Either way it is
            // thrown only after the result set and statement are closed.
            pex = pe;
    } catch (Exception ex) {
       pex = new PExceptionIO(ex, 
      		                  "Problem while reading the DSI.");
    } finally {
      // Close errors are reported only when nothing failed earlier, so the caller sees the first
      // failure.
      try {
        if(rset != null) {
        	rset.close();
        	rset = null;
        }
        if(pst != null) {
        	pst.close();
        	pst = null;
        }
      } catch (SQLException sqle) {
		if(pex == null)
            pex = new PExceptionIO(sqle,"Problem while closing ResultSet or Statment");
      }
      // Any stored exception is thrown here, so the binding status below changes only after a
      // successful read.
      if(pex != null)
    	throw  pex;
    }
    ((PBindingCtrl) binding).setStatus(nextState);
  }

  public void read(PBinding binding, Object resource, PAccessor pa, Object cacheObject)
    throws PException
  {
   // Cached read without row locking.
   read(binding, resource, pa, cacheObject, false);
  }
  /**
   * Read a DSI, according to the given binding.
   **/
  public void read(PBinding binding, Object resource, PAccessor pa, Object cacheObject, boolean forUpdate)
    throws PException
  {
    PrefetchCache cache = getPMapper().getPrefetchCache();
      // Without a prefetch cache or a cache object, the data is read from the database directly.
      if (cache == null || cacheObject == null) { 
          read(binding, resource, pa, forUpdate); // get the data from the database directly 
          return;
      }
      PName pname = binding.getPName(); 
      try {
          // The cache is asked for this PName's prefetched tuple. A miss also falls back to the
          // direct read, which then does its own accessor and state checks.
          Tuple source = cache.getPrefetchTuple(pname, this, cacheObject);
          if (source == null) { // fail to get the data from Medor
              read(binding, resource, pa, forUpdate); // get the data from the database directly 
              return; 
          }

  	// The accessor type and state-graph checks are the same as in the direct read, but they happen
  	// only once a tuple has been found.
  	BPIEntityBeanAccessor acc = null;
  	PAccessorGen pag = null;
  	if (pa==null) throw new PExceptionProtocol("Accessor must not be null");
  	if (pa instanceof BPIEntityBeanAccessor) acc = (BPIEntityBeanAccessor) pa; else if (pa instanceof PAccessorGen) { pag = (PAccessorGen) pa; } else { throw new PExceptionProtocol("Wrong type of accessor: "+pa); }
  	byte bindingStatus = binding.getStatus();
  	byte nextState = PStateGraph.nextStatePBinding(bindingStatus, (byte) 6);
  	if (nextState == 5) throw new PExceptionProtocol("Unauthorized READ operation, status=" + bindingStatus);
              if (acc != null) {
   // Tuple positions follow computePrefetchedExtentQuery: 1 process_id, 2 creationDate, 3 id, 4
   // processName, 5 state, 6 targetNamespace. Each collection reference is decoded from position
   // 3, the bean's id. An undefined value gives the coder's null PName.
   Integer bPUsKey = (Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT);
   if (source.isDefined(3)) acc.paSetBPUs(bPUsPnc.decodeOint(bPUsKey), resource); else acc.paSetBPUs(bPUsPnc.getNull(), resource);
   acc.paSetCreationDate(source.getDate(2));
   acc.paSetId((Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT));
   Integer messagesKey = (Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT);
   if (source.isDefined(3)) acc.paSetMessages(messagesPnc.decodeOint(messagesKey), resource); else acc.paSetMessages(messagesPnc.getNull(), resource);
   Integer partnerLinksKey = (Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT);
   if (source.isDefined(3)) acc.paSetPartnerLinks(partnerLinksPnc.decodeOint(partnerLinksKey), resource); else acc.paSetPartnerLinks(partnerLinksPnc.getNull(), resource);
   // process reads position 1, the stored process key, and falls back to the null PName when
   // undefined.
   Integer processKey = (Integer)TupleAdapter.getObject(source, 1, PTypeSpace.OBJINT);
   if (source.isDefined(1)) acc.paSetProcess(processPnc.decodeOint(processKey), resource); else acc.paSetProcess(processPnc.getNull(), resource);
   acc.paSetProcessName(source.getString(4));
   Integer scopesKey = (Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT);
   if (source.isDefined(3)) acc.paSetScopes(scopesPnc.decodeOint(scopesKey), resource); else acc.paSetScopes(scopesPnc.getNull(), resource);
   acc.paSetState(source.getString(5));
   acc.paSetTargetNamespace(source.getString(6));
   Integer variablesKey = (Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT);
   if (source.isDefined(3)) acc.paSetVariables(variablesPnc.decodeOint(variablesKey), resource); else acc.paSetVariables(variablesPnc.getNull(), resource);
   } else if (pag != null) {
   // The generic path reads the same tuple positions and sets each value by field name.
   Integer bPUsKey = (Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT);
   if (source.isDefined(3)) pag.paSetRefField("bPUs",bPUsPnc.decodeOint(bPUsKey), resource); else pag.paSetRefField("bPUs",bPUsPnc.getNull(), resource);
   pag.paSetDateField("creationDate",source.getDate(2));
   pag.paSetOintField("id",(Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT));
   Integer messagesKey = (Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT);
   if (source.isDefined(3)) pag.paSetRefField("messages",messagesPnc.decodeOint(messagesKey), resource); else pag.paSetRefField("messages",messagesPnc.getNull(), resource);
   Integer partnerLinksKey = (Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT);
   if (source.isDefined(3)) pag.paSetRefField("partnerLinks",partnerLinksPnc.decodeOint(partnerLinksKey), resource); else pag.paSetRefField("partnerLinks",partnerLinksPnc.getNull(), resource);
   Integer processKey = (Integer)TupleAdapter.getObject(source, 1, PTypeSpace.OBJINT);
   if (source.isDefined(1)) pag.paSetRefField("process",processPnc.decodeOint(processKey), resource); else pag.paSetRefField("process",processPnc.getNull(), resource);
   pag.paSetStringField("processName",source.getString(4));
   Integer scopesKey = (Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT);
   if (source.isDefined(3)) pag.paSetRefField("scopes",scopesPnc.decodeOint(scopesKey), resource); else pag.paSetRefField("scopes",scopesPnc.getNull(), resource);
   pag.paSetStringField("state",source.getString(5));
   pag.paSetStringField("targetNamespace",source.getString(6));
   Integer variablesKey = (Integer)TupleAdapter.getObject(source, 3, PTypeSpace.OBJINT);
   if (source.isDefined(3)) pag.paSetRefField("variables",variablesPnc.decodeOint(variablesKey), resource); else pag.paSetRefField("variables",variablesPnc.getNull(), resource);
              }
  	((PBindingCtrl) binding).setStatus(nextState);
      } catch (MedorException me) {
          // Medor failures surface as protocol exceptions. On success, the binding status has
          // already been advanced just above.
          throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
      }
  }  
  /**
   * Test if a rdb entry exists.
   **/
  public boolean exist(PBinding binding, Object resource) 
    throws PException
  {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Exist");
    // The exist action goes through the same state-graph check with its own action code. A next
    // state of 5 refuses it.
    byte bindingStatus = binding.getStatus();
    byte nextState = 
      PStateGraph.nextStatePBinding(bindingStatus,
        (byte) 5);
    if (nextState == 5) {
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" +
        bindingStatus);
    }
    ((PBindingCtrl) binding).setStatus(nextState);  
    // The status was advanced before the query runs, so it stays advanced even if the query
    // throws.
    PName pn = binding.getPName();
    // grabbing the handler
    Connection con = RdbConnectionWrapper.narrow2SQL(resource);
    PreparedStatement pst = null;
    ResultSet      rset = null;
    PException     pex  = null;
    boolean        result = false;
    try {
      // Only the id column is selected. The result is true as soon as one row matches the PName's
      // integer key.
      pst = con.prepareStatement("SELECT bpelBPI.id FROM bpelBPI" +
        " WHERE" + " bpelBPI.id = ?" );
      adapter.setOint(pst, 1, pn.encodeOint());
      rset = pst.executeQuery();
      result = rset.next(); 
    } catch (SQLException sqle) {
      pex = new PExceptionIO(sqle, "SQL problem while testing the existence of a DSI.");
    } finally {
       try {
         if(rset != null) {
        	 rset.close();
        	 rset = null;
         }if(pst != null) {
        	 pst.close();
        	 pst = null;
         }
       } catch (SQLException sqle) {
         // Close errors replace nothing: they are reported only when the query itself succeeded.
         if(pex == null) pex = new PExceptionIO(sqle,"Problem while closing ResultSet or Statment");
       }
      if(pex != null) throw  pex;      
    }
    return result;
  }

  

  /**
   * Link legacy associations
   **/
  private HashMap associationTable = new HashMap();
  /**
   * The association table maps a generic class mapping to an array of column indices.
   * getIndexesTable returns null for a mapping never added, and adding the same mapping again
   * replaces its indices.
   */
  public HashMap getAssociationTable() {
    return associationTable;
  }
  public void addAssociation(PClassMapping gcm,int[] indices){
    associationTable.put(gcm,indices);
  }
  public int[] getIndexesTable(PClassMapping gcm) {
     return (int[]) associationTable.get(gcm);
  }

  /**
   * Shared rdb adapter, set by either init method. It is used for all SQL types, parameter
   * binding, result reading and query text.
   */
  public RdbAdapter adapter;

/**
   * Update the table bpelBPI.
   * Specify ordering of columns for this particular DSI.
   **/
  private String updatebpelBPI10Table(Connection con, 
    Object resobj, 
    PAccessorGen pag, 
    BPIEntityBeanAccessor acc, 
    PName pname) 
    throws PException, SQLException, IOException, RdbAdapterException {
	
    // i is the parameter index, and each ++i binds the next placeholder, so the set calls must
    // follow the column order of the SQL. Exactly one of acc and pag must be non-null, as write
    // ensures, or pst stays null.
    int           i          = 0;
    String        strForDebug = null;
    PreparedStatement pst        = null;
    try {
      if (acc != null) {
        // strForDebug keeps the SQL text so that write can report it when the row count is not 1.
        strForDebug = "UPDATE bpelBPI SET targetNamespace = ?, " +
          "processName = ?, " +
          "creationDate = ?, " +
          "state = ?, " +
          "BpelProcessBean_id = ?, " +
          "id = ? WHERE " +
          "id = ?";

	      // Seven placeholders: six SET values, then the id in WHERE. Both id values come from the
	      // accessor, so the key is rewritten with the same value. For id 42, this runs SET ...,
	      // id = 42 WHERE id = 42.
	      pst = con.prepareStatement(
	        "UPDATE bpelBPI SET targetNamespace = ?, " +
	        "processName = ?, " +
	        "creationDate = ?, " +
	        "state = ?, " +
	        "BpelProcessBean_id = ?, " +
	        "id = ? WHERE " +
	        "id = ?");
        // setting the SQL command columns
        i = 0;
        /* UPDATE ORDERING:
         * prototype: targetNamespace = ?, processName = ?, creationDate = ?, state = ?, BpelProcessBean_id = ?, id = ? WHERE id = ? 
         * pre-order: id = ? WHERE id = ? 
         * post-order: targetNamespace = ?, processName = ?, creationDate = ?, state = ?, BpelProcessBean_id = ?, id = ? WHERE id = ?  */
                      // Considering the SQL column: targetNamespace
                      String targetNamespace = acc.paGetTargetNamespace();
                      // A null field is bound as SQL NULL with the type code of its PType;
                      // otherwise the typed setter is used. The same rule holds for every column
                      // below.
                      if (targetNamespace == null) {
                        adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                      } else{
                        adapter.setString(pst, ++i, (String)targetNamespace);
                      }
                      // Considering the SQL column: processName
                      String processName = acc.paGetProcessName();
                      if (processName == null) {
                        adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                      } else{
                        adapter.setString(pst, ++i, (String)processName);
                      }
                      // Considering the SQL column: creationDate
                      Date creationDate = acc.paGetCreationDate();
                      if (creationDate == null) {
                        adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null));
                      } else{
                        adapter.setDate(pst, ++i, (Date)creationDate, null);
                      }
                      // Considering the SQL column: state
                      String state = acc.paGetState();
                      if (state == null) {
                        adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                      } else{
                        adapter.setString(pst, ++i, (String)state);
                      }
                      // Considering the SQL column: BpelProcessBean_id
                      Integer processkey = processPnc.encodeOint(acc.paGetProcess((Object)resobj));
                      if (processkey == null) {
                        adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                      } else{
                        adapter.setOint(pst, ++i, (Integer)processkey);
                      }
                      // Considering the SQL column: id
                      Integer id = acc.paGetId();
                      if (id == null) {
                        adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                      } else{
                        adapter.setOint(pst, ++i, (Integer)id);
                      }
                      // Considering the SQL column: id
                      Integer id0 = acc.paGetId();
                      if (id0 == null)
                        adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                      else
                        adapter.setOint(pst, ++i, (Integer)id0);
      } else if (pag != null) {
        // The generic accessor path builds the same statement and reads each field by name, in the
        // same order.
        strForDebug = "UPDATE bpelBPI SET targetNamespace = ?, " +
          "processName = ?, " +
          "creationDate = ?, " +
          "state = ?, " +
          "BpelProcessBean_id = ?, " +
          "id = ? WHERE " +
          "id = ?";
        pst = con.prepareStatement(
          "UPDATE bpelBPI SET targetNamespace = ?, " +
          "processName = ?, " +
          "creationDate = ?, " +
          "state = ?, " +
          "BpelProcessBean_id = ?, " +
          "id = ? WHERE " +
          "id = ?");
        // setting the SQL command columns
        i = 0;
          // UPDATE ORDERING:
          // prototype: targetNamespace = ?, processName = ?, creationDate = ?, state = ?, BpelProcessBean_id = ?, id = ? WHERE id = ?
          // pre-order: id = ? WHERE id = ?
          // post-order: targetNamespace = ?, processName = ?, creationDate = ?, state = ?, BpelProcessBean_id = ?, id = ? WHERE id = ?


            // Considering the SQL column: targetNamespace
            String targetNamespace = pag.paGetStringField("targetNamespace");
            if (targetNamespace == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else{
              adapter.setString(pst, ++i, (String)targetNamespace);
            }
            // Considering the SQL column: processName
            String processName = pag.paGetStringField("processName");
            if (processName == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else{
              adapter.setString(pst, ++i, (String)processName);
            }
            // Considering the SQL column: creationDate
            Date creationDate = pag.paGetDateField("creationDate");
            if (creationDate == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null));
            } else{
              adapter.setDate(pst, ++i, (Date)creationDate, null);
            }
            // Considering the SQL column: state
            String state = pag.paGetStringField("state");
            if (state == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else{
              adapter.setString(pst, ++i, (String)state);
            }
            // Considering the SQL column: BpelProcessBean_id
            Integer processkey = processPnc.encodeOint(pag.paGetRefField("process",(Object)resobj));
            if (processkey == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
            } else{
              adapter.setOint(pst, ++i, (Integer)processkey);
            }
            // Considering the SQL column: id
            Integer id = pag.paGetOintField("id");
            if (id == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
            } else{
              adapter.setOint(pst, ++i, (Integer)id);
            }
            // Considering the SQL column: id
            Integer id0 = pag.paGetOintField("id");
            if (id0 == null)
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
            else
              adapter.setOint(pst, ++i, (Integer)id0);
      }
      // executes the SQL command
      if (pst.executeUpdate() == 1)
    	  strForDebug = null;
    } finally {
    	 // The statement is closed whether binding and execution succeed or throw.
    	 if(pst != null) {
        	 pst.close();
        	 pst = null;
         }
    }
    // Returns null when exactly one row was updated. Otherwise it returns the SQL text, for
    // instance when no bpelBPI row has that id and the count is 0.
    return strForDebug;
  }

 /**
   * Insert in the table bpelBPI.
   * Specify ordering of columns for this particular DSI.
   **/
  private String insertbpelBPI10Table(Connection con, 
    Object resobj, 
    PAccessorGen pag, 
    BPIEntityBeanAccessor acc, 
    PName pname) 
    throws PException, SQLException, IOException, RdbAdapterException {
	
	// Same parameter-counting scheme as the update, with six placeholders in the order of the
	// column list.
	int           i          = 0;
    String        strForDebug = null;
    PreparedStatement pst        = null;
    try {
      if (acc != null) {
        // The id is supplied by the accessor, not by the database, so it must be set before the
        // insert runs.
        strForDebug = "INSERT INTO bpelBPI (targetNamespace, " +
          "processName, " +
          "creationDate, " +
          "state, " +
          "BpelProcessBean_id, " +
          "id) VALUES (?, ?, ?, ?, ?, ?)";

        pst = con.prepareStatement(
          "INSERT INTO bpelBPI (targetNamespace, " +
          "processName, " +
          "creationDate, " +
          "state, " +
          "BpelProcessBean_id, " +
          "id) VALUES (?, ?, ?, ?, ?, ?)");
        // setting the SQL command columns
        i = 0;
            // Considering the SQL column: targetNamespace
            String targetNamespace = acc.paGetTargetNamespace();
            if (targetNamespace == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else{
              adapter.setString(pst, ++i, (String)targetNamespace);
            }
            // Considering the SQL column: processName
            String processName = acc.paGetProcessName();
            if (processName == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else{
              adapter.setString(pst, ++i, (String)processName);
            }
            // Considering the SQL column: creationDate
            Date creationDate = acc.paGetCreationDate();
            if (creationDate == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null));
            } else{
              adapter.setDate(pst, ++i, (Date)creationDate, null);
            }
            // Considering the SQL column: state
            String state = acc.paGetState();
            if (state == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else{
              adapter.setString(pst, ++i, (String)state);
            }
            // Considering the SQL column: BpelProcessBean_id
            Integer processkey = processPnc.encodeOint(acc.paGetProcess((Object)resobj));
            // A null process key inserts NULL into BpelProcessBean_id.
            if (processkey == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
            } else{
              adapter.setOint(pst, ++i, (Integer)processkey);
            }
            // Considering the SQL column: id
            Integer id = acc.paGetId();
            if (id == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
            } else{
              adapter.setOint(pst, ++i, (Integer)id);
            }
      } else if (pag != null) {
        // Generic path: the same six columns, with values read by field name.
        strForDebug = "INSERT INTO bpelBPI (targetNamespace, " +
          "processName, " +
          "creationDate, " +
          "state, " +
          "BpelProcessBean_id, " +
          "id) VALUES (?, ?, ?, ?, ?, ?)";
        pst = con.prepareStatement(
          "INSERT INTO bpelBPI (targetNamespace, " +
          "processName, " +
          "creationDate, " +
          "state, " +
          "BpelProcessBean_id, " +
          "id) VALUES (?, ?, ?, ?, ?, ?)");
        // setting the SQL command columns
        i = 0;
            // Considering the SQL column: targetNamespace
            String targetNamespace = pag.paGetStringField("targetNamespace");
            if (targetNamespace == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else{
              adapter.setString(pst, ++i, (String)targetNamespace);
            }
            // Considering the SQL column: processName
            String processName = pag.paGetStringField("processName");
            if (processName == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else{
              adapter.setString(pst, ++i, (String)processName);
            }
            // Considering the SQL column: creationDate
            Date creationDate = pag.paGetDateField("creationDate");
            if (creationDate == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null));
            } else{
              adapter.setDate(pst, ++i, (Date)creationDate, null);
            }
            // Considering the SQL column: state
            String state = pag.paGetStringField("state");
            if (state == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else{
              adapter.setString(pst, ++i, (String)state);
            }
            // Considering the SQL column: BpelProcessBean_id
            Integer processkey = processPnc.encodeOint(pag.paGetRefField("process",(Object)resobj));
            if (processkey == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
            } else{
              adapter.setOint(pst, ++i, (Integer)processkey);
            }
            // Considering the SQL column: id
            Integer id = pag.paGetOintField("id");
            if (id == null) {
              adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
            } else{
              adapter.setOint(pst, ++i, (Integer)id);
            }
      }
      // executes the SQL command
      if (pst.executeUpdate() == 1)
    	  strForDebug = null;
    } finally {
    	 // Closed in every case, including when binding a parameter throws.
    	 if(pst != null) {
        	 pst.close();
        	 pst = null;
         }
    }
    // Null after exactly one inserted row; otherwise the SQL text becomes write's error message.
    return strForDebug;
  }

/**
   * delete from the table bpelBPI.
   **/
  private String deletebpelBPI10Table(Connection con, 
    Object resobj, 
    PAccessorGen pag, 
    BPIEntityBeanAccessor acc, 
    PName pname) 
    throws PException, SQLException, 
    RdbAdapterException {
	
    // Only the id is bound, so the row is found by its identifier alone.
    int           i          = 0;
    String        strForDebug = null;
    PreparedStatement pst        = null;
    try {
      strForDebug = "DELETE FROM bpelBPI WHERE " +
        "id = ?";
      pst = con.prepareStatement(
        "DELETE FROM bpelBPI WHERE " +
        "id = ?");
      i = 0;
      // The id comes from whichever accessor is non-null; write ensures that one of them is.
      Integer id0 = (acc != null) ? acc.paGetId() : pag.paGetOintField("id");
      if (id0 == null)
        adapter.setNull(pst, ++i, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
      else
        adapter.setOint(pst, ++i, (Integer)id0);
      // A count of exactly 1 clears the text; any other count leaves it for the caller to report.
      if (pst.executeUpdate() == 1)
    	  strForDebug = null;
    } finally {
   	 if(pst != null) {
       	 pst.close();
       	 pst = null;
        }
    }
    return strForDebug;
  }
/***
   * query strings
   **/
  public String  readQuery                = null;
  /**
   * The query texts are built by computeReadQuery and the two extent compute methods, once the
   * adapter is known.
   */
  public String  prefetchedExtentQuery    = null;
  public String  extentQuery              = null;
  /**
   * Joined table used by the SQL queries.
   **/
private JoinedTable getJoinedTable() {

// Every query of this class reads the single table bpelBPI, with no joins.
JoinedTable jb1 = null;
jb1 = new JoinedTable("bpelBPI");

return jb1;
}
/**
 * The same six columns, in the same order as the read query, for when the prefetch machinery
 * builds its own query.
 */
public String[] getPrefetchSelectCols() {
return new String[] {
"bpelBPI.BpelProcessBean_id",
"bpelBPI.creationDate",
"bpelBPI.id",
"bpelBPI.processName",
"bpelBPI.state",
"bpelBPI.targetNamespace",
};
}
/**
 * No extra filter, so prefetching covers every row of bpelBPI.
 */
public String getPrefetchWhereClause() {
return null;
}
public Properties getCNId2Column() {
// Single entry linking the identifier to column bpelBPI.id.
Properties properties = new Properties();
properties.setProperty("", "bpelBPI.id");
return properties;
}
public List getPrefetchTables() {
// The one joined table, wrapped as the list that the prefetch interface expects.
return Collections.singletonList(getJoinedTable());
}

  public void computeReadQuery() {
    // Selects the six columns of one row by id. Their order fixes the column indices that the
    // direct read uses.
    readQuery = adapter.getQuery(
	"bpelBPI.BpelProcessBean_id" +	", " + 
	"bpelBPI.creationDate" +	", " + 
	"bpelBPI.id" +	", " + 
	"bpelBPI.processName" +	", " + 
	"bpelBPI.state" +	", " + 
	"bpelBPI.targetNamespace",
				 Collections.singletonList(getJoinedTable()),
				 "bpelBPI.id = ?" 
				 ,false
				 ,false
    );
  }
  
  public void computeExtentQuery() 
    throws ExpressionException
  {
    // Selects only ids with no WHERE clause, so the iterator walks every row. The null guard keeps
    // the first text.
    if (extentQuery == null) {
    extentQuery = adapter.getQuery(
	"bpelBPI.id",
				 Collections.singletonList(getJoinedTable()),
				 null 				 ,false
				 ,false
    );
    }
  }
  public void computePrefetchedExtentQuery() {
    if (prefetchedExtentQuery == null) {
    // The same six columns with aliases, plus the id again under alias pk0, seven columns in
    // total. The cached read relies on this order for its tuple positions.
    prefetchedExtentQuery = adapter.getQuery(
	"bpelBPI.BpelProcessBean_id" +	adapter.getColumnAliasExpr("process_id") +	", " + 
	"bpelBPI.creationDate" +	adapter.getColumnAliasExpr("creationDate") +	", " + 
	"bpelBPI.id" +	adapter.getColumnAliasExpr("id") +	", " + 
	"bpelBPI.processName" +	adapter.getColumnAliasExpr("processName") +	", " + 
	"bpelBPI.state" +	adapter.getColumnAliasExpr("state") +	", " + 
	"bpelBPI.targetNamespace" +	adapter.getColumnAliasExpr("targetNamespace") +	", " + 
	"bpelBPI.id" +adapter.getColumnAliasExpr("pk0")+"",
				 Collections.singletonList(getJoinedTable()),
				 null 				 ,false
				 ,false
    );
    }
  }
 

    /**
     * Decode the key on a result set
     */
    public PName decode( ResultSet rs, int colNo, Object sourceObject )  throws IOException, SQLException, PException {
	// Reads the integer key at colNo and decodes it with classPNC. The caller chooses the column
	// index.
	return classPNC.decodeOint(
			adapter.getOint(rs, colNo, null)
				   );
    }

    //
    // Loggable interface for Monologging
    //
    public Logger             logger;
    public LoggerFactory      loggerFactory;

    /**
     * set a logger in BPIEntityBean class mapping and all its Generic Class Mapping.
     * @see org.objectweb.jorm.util.api.Loggable#setLogger(org.objectweb.util.monolog.api.Logger)
     */
    public void setLogger(Logger logger) {
        // The logger is passed on to all five generic mappings, each cast to Loggable, so those
        // mappings must already be set when this is called.
        this.logger = logger;
                                                        ((Loggable) bPUsGCM ).setLogger(logger);
                                                        ((Loggable) messagesGCM ).setLogger(logger);
                                                        ((Loggable) partnerLinksGCM ).setLogger(logger);
                                                        ((Loggable) scopesGCM ).setLogger(logger);
                                                        ((Loggable) variablesGCM ).setLogger(logger);
    }

    /**
     * @see org.objectweb.jorm.util.api.Loggable#setLoggerFactory(org.objectweb.util.monolog.api.LoggerFactory)
     */
    public void setLoggerFactory(LoggerFactory loggerFactory) {
        // Stored only; unlike setLogger, it is not passed on to the generic mappings.
        this.loggerFactory = loggerFactory;
    }

    /**
     * @see org.objectweb.jorm.util.api.Loggable#getLogger()
     */
    public Logger getLogger() {
        return this.logger;
    }

    /**
     * @see org.objectweb.jorm.util.api.Loggable#getLoggerFactory()
     */
    public LoggerFactory getLoggerFactory() {
        return this.loggerFactory;
    }
  } // end of BPIEntityBeanMapping
