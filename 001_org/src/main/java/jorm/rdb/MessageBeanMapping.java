/*
 * Maps the persistent class jorm.MessageBean onto the single relational table bpelMessage for the
 * JORM rdb mapper. It registers the table's seventeen columns, builds the SQL queries and copies
 * field values between database rows and either a typed MessageBeanAccessor or a generic
 * PAccessorGen. Setup must run in order: a PBinder and the bPI reference name coder are supplied
 * first, then init(PMappingCallback, MetaObject) creates the PTypes, fetches the RdbAdapter,
 * declares the columns and computes the read, extent and prefetched extent queries. The read paths
 * depend on the column order of those queries: BPIEntityBean_id comes first, then the fields in
 * alphabetical order, so indexes 1 to 17 agree across readQuery, getPrefetchSelectCols and the
 * prefetched query. Writes pick DELETE, INSERT or UPDATE from the binding's status and treat any
 * row count other than one as an error.
 */
package jorm.rdb;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import jorm.MessageBeanAccessor;
import jorm.MessageBeanBinding;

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
import org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException;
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
 * Serves both as the mapping control object and as the prefetch and decoding source for one class,
 * on top of RdbFactory. It holds the mapper, binder, name coders and computed query strings that
 * setup fills in.
 */
public class MessageBeanMapping extends RdbFactory
implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM {
  
  
  /**
   * isConform accepts any mapper name that begins with this prefix.
   */
  protected static final String MAPPER_NAME   = "rdb";
  protected static final String PROJECT_NAME  = "jonas";
  
  /**
   * Field names passed to the generic accessor when reading and writing through PAccessorGen.
   */
  protected static final String bPI_NAME                           = "bPI";
  protected static final String date_NAME                          = "date";
  protected static final String fault_NAME                         = "fault";
  protected static final String faultMessage_NAME                  = "faultMessage";
  protected static final String faultName_NAME                     = "faultName";
  protected static final String id_NAME                            = "id";
  protected static final String namespace_NAME                     = "namespace";
  protected static final String operation_NAME                     = "operation";
  protected static final String partner_NAME                       = "partner";
  protected static final String portType_NAME                      = "portType";
  protected static final String processName_NAME                   = "processName";
  protected static final String refPartner_NAME                    = "refPartner";
  protected static final String state_NAME                         = "state";
  protected static final String statementNb_NAME                   = "statementNb";
  protected static final String targetNamespace_NAME               = "targetNamespace";
  protected static final String type_NAME                          = "type";
  protected static final String value_NAME                         = "value";
  /**
   * Same text as the alias given to the reference column in the prefetched extent query.
   */
  protected static final String bPI_id_NAME = "bPI_id";
  
  /**
   * Empty, so the class PType is created with no supertypes.
   */
  private static final String[][] SUPER_TYPES = {
    
  };
  
  /**
   * JORM name under which the class, its columns and its dependency are registered and under which
   * its PType is created.
   */
  protected static final String JORM_CLASS_NAME = "jorm.MessageBean";
    
  /**
   * Holds the class PType through getPType and setPType, so it must be set before init.
   */
  private PBinder binder;
  
  /**
   * Class-level coder used by decode; it is set through setClassPNameCoder.
   */
  private PNameCoder classPNC;
  
	/** The meta-info (class) */
	private org.objectweb.jorm.metainfo.api.Class moc;
	/** The mapper to which this ClassMapping is linked */
	private PMapper mapper;
  
  /** PNameCoder of the bPI reference field. */
  public PNameCoder bPIPnc;
  
  /**
   * Filled lazily by getSubPCMs and read by getDecodedPName.
   */
  private PClassMapping[] subPCMs = null;
  
  private int beginIndex = 0;
  
  private QueryTree queryTree = null;
  
  private FieldOperand[] fieldOperands = null;
  
  private String[] compositeFieldNames = null;

  // PClassMappingCtrl implementation
    
  public PNameCoder getBPIPNameCoder() { return bPIPnc; }

  /**
   * The single-argument coder setter is refused; only the named variant below, for field bPI, is
   * supported.
   */
  public void
  setPNameCoder(PNameCoder cdr) throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  
  public void
  setPNameCoder(String name, PNameCoder cdr)
    throws PException, UnsupportedOperationException {
    // Only the field name bPI is accepted, and the coder must be a PNamingContext, otherwise the
    // cast throws ClassCastException. Any other name raises UnsupportedOperationException, so this
    // mapping has exactly one reference field.
    if ( "bPI".equals(name) ) bPIPnc = (PNamingContext) cdr;
    else throw new UnsupportedOperationException("This class does'nt contain field reference: "+name);
  }
  
  /**
   * The class has no references to generic classes, so both setters always throw.
   */
  public void setGenClassMapping(PClassMapping cm) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  
  public void setGenClassMapping(String name, PClassMapping cm) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }
  
  /**
   * The project name is fixed to PROJECT_NAME, so the given value is ignored.
   */
  public void setProjectName(String projectName) {
  }
  
	/**
	 * Initializes the PClassMapping before use
	 * @param mapper The mapper to which this PClassMapping is linked
	 * @param mo The meta-information of the class to which this PClassMapping is linked
	 */
	public void init(PMappingCallback mapper, MetaObject mo) throws PException {
    if ( logger!= null && logger.isLoggable(BasicLevel.DEBUG) ) logger.log(BasicLevel.DEBUG,"");
    
		// The callback is stored as the PMapper; it is cast to PMapperRdb below, so only a
		// relational mapper can be used here.
		this.mapper = mapper;
		this.moc = (org.objectweb.jorm.metainfo.api.Class) mo;
    
    // setPType forwards to binder.setPType, so setPBinder must have been called before init or
    // this line throws NullPointerException.
    setPType(this.mapper.getPTypeSpace()
			     .createPType(JORM_CLASS_NAME, SUPER_TYPES));
    
      // The referenced class gets its own PType, also without supertypes, which is attached to the
      // bPI coder. bPIPnc must therefore already be set through setPNameCoder or
      // configureRefFields before init.
      String[][] noSuperTypes = {};
      PType type = this.mapper.getPTypeSpace().createPType("jorm.BPIEntityBean", noSuperTypes);
      bPIPnc.setPType(type);
    try {
      // The adapter goes into the public field used by every query builder, parameter setter and
      // result getter below, so a missing adapter stops initialisation here.
      this.adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
      if (this.adapter==null) {
	throw new PException("No rdb adapter found on the mapper: "+this.mapper);
      }
      // Registers the table columns; if this fails, the query computations below are never reached
      // and the query fields stay null.
      this.init(this.mapper.getPMappingStructuresManager());
    } catch (Exception e) {
      // RdbAdapterException is reported as a column type error. Other exceptions are rethrown and
      // stop the initialisation before the query computation.
      if (e instanceof RdbAdapterException) {
	throw new PException(e, "Column type computing error: ");
      } else if (e instanceof PException) {
	throw (PException) e;
      } else {
	throw new PException(e, "Error while initializing the mapping: ");
      }
    }
    // readQuery is rebuilt on every init, while the two extent builders keep a value they already
    // computed, so those two are computed at most once per instance.
    this.computeReadQuery();
    try {
      this.computeExtentQuery();
    }
    catch (ExpressionException ee) {
      // Wraps the extent builder's ExpressionException so that init throws only PException.
      throw new PException(ee);
    }
    this.computePrefetchedExtentQuery();
	}
    
	/**
	 * Declare the needed information (table, columns, ...) to read and write the instances
   * of this class.
	 */
	public void init(PMappingStructuresManager strm) throws PException {
		// The class is declared before its columns. When called from init the mapper and adapter
		// are already set; when this overload is called alone, both are taken from the structures
		// manager below.
		strm.declareClass(JORM_CLASS_NAME);
    
    try {
      // The manager must be the relational variant; any other type makes the cast fail, and like
      // every exception in this block it is reported as a PException carrying only the original
      // message.
      RdbPMappingStructuresManager rsm =
	(RdbPMappingStructuresManager) strm;
	
      if ( mapper==null ) {
	this.mapper = rsm.getPMapper();
      }
      if (this.adapter==null) {
	this.adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
	if (this.adapter==null) {
	  throw new PException("No rdb adapter found on the mapper: "+this.mapper);
	}
      }
      
// Each call registers one column of table bpelMessage, with an SQL type chosen by the adapter from
// a JORM type code; BPIEntityBean_id holds the integer id of the referenced object. This list must
// agree with the INSERT and UPDATE statements and with the read queries further down.
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "BPIEntityBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "namespace", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "value", adapter.getSqlType(PTypeSpace.SERIALIZED.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "type", adapter.getSqlType(PTypeSpace.SERIALIZED.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "fault", adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "processName", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1), false, false, true);
// id is the only column declared with true passed to getSqlType and with both following flags
// true, and it is the column used in every WHERE clause of this class.
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true,-1,-1), true, true, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "operation", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "targetNamespace", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "partner", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "faultMessage", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "state", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "faultName", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "portType", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "refPartner", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false,-1,-1), false, false, true);
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "statementNb", adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false,-1,-1), false, false, true);
// The date field is stored in column date_, not date; the queries and statements below use the
// same name, so a rename must change all of them together.
rsm.addTableColumn(JORM_CLASS_NAME, "bpelMessage", "date_", adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false,-1,-1), false, false, true);
// Records that this class depends on jorm.BPIEntityBean, the class whose ids are stored in
// BPIEntityBean_id.
strm.addDependency(JORM_CLASS_NAME, "jorm.BPIEntityBean");
    }
    catch (Exception e) {
      throw new PException("Error while registering mapping structures: " +
			   e.getMessage());
    }
    // The class is marked as fully declared only after all columns and the dependency were
    // registered; the call is outside the try, so its PException propagates unchanged.
    classDefined(strm);
  }

	/**
	 * Declare that all the classes have been declared, using the
   * PMappingStructuresManager of the mapper.
	 */
	protected void classDefined() throws PException {
		// Uses the mapper's own structures manager, so mapper must already be set, which init does
		// first.
		classDefined(mapper.getPMappingStructuresManager());
	}

	/**
	 * Declare that all the classes have been declared.
   * @param strm The PMappingStructuresManager of the underlying JDBC mapper.
	 */
	public void classDefined(PMappingStructuresManager strm) throws PException {
	  // A null manager is rejected with a PException rather than skipped.
	  if ( strm!=null ) strm.classDefined(JORM_CLASS_NAME);
	  else throw new PException("PMappingStructureManager is null: "+JORM_CLASS_NAME+" cannot be registered in a cluster.");
	}

  /**
   * Gets the PMapper to which this PClasMapping is linked.
   * @return the PMapper
   */
  public PMapper getPMapper() {
    return mapper;
  }

  /**
   * Gets PBinder corresponding to the class handled by this PClassMapping.
   * @return the PBinder
   */
  public PBinder getPBinder() { return binder; }

  /**
   * Gets PNameCoder corresponding to the class handled by this PClassMapping.
   * @return the PNameCoder
   */
  public PNameCoder getClassPNameCoder() { return classPNC; }
  
  /**
   * Gets corresponding PNameCoder.
   */
  public PNameCoder
  getPNameCoder() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  
  /**
   * Gets the PNameCoder of the field in parameter.
   * @return - the PNameCoder of the field in parameter
   */
  public PNameCoder
  getPNameCoder(String name) throws UnsupportedOperationException {
    // Mirrors setPNameCoder(String, PNameCoder): bPI is the only reference field, and any other
    // name throws.
    if ( "bPI".equals(name) ) return bPIPnc;
    else throw new UnsupportedOperationException("This class does'nt contain field reference "+name);
  }
  
  /**
   * Gets the name of the class handled by this PClassMapping.
   * @return the class name
   */
  public String getClassName() { return JORM_CLASS_NAME; }
  
  /**
   * Gets corresponding PClassMapping.
   */
  public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  
  /**
   * Gets corresponding PClassMapping of the field in parameter.
   */
  public PClassMapping 
  getGenClassMapping(String name) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }
  
  /**
   * Prefix test: a mapper name such as rdb.mydb conforms, while mydb does not. A null argument
   * throws NullPointerException.
   */
  public boolean isConform(String someMapperName) {
    return someMapperName.startsWith(MAPPER_NAME);
  }
  
  public String getProjectName() { return PROJECT_NAME; }
  
	/**
	 * Gest the meta-information (class) to which this PClassMapping is linked.
	 */
	public MetaObject getMetaInfo() {
		return moc;
	}

  /**
   * Returns the shared constant array, which is empty.
   */
  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }
  
  /**
   * Must be called before init, because getPType and setPType forward to the binder stored here.
   */
  public void setPBinder(PBinder binder) {
    this.binder = binder;
  }
  
  /**
   * Sets the PNameCoder associated to this PClassMapping
   * and links it to this PClassMapping.
   * @param pnc the PNameCoder to be set
   */
  public void setClassPNameCoder(PNameCoder pnc) throws PException {
    // Stores the coder that decode uses to turn an id read from a result set into a PName.
    classPNC = pnc;
  }
  
	/**
	 * Creates a <i>PBinding</i> for this class
	 */
	public PBinding createPBinding() throws PException {
    if ( logger!= null && logger.isLoggable(BasicLevel.DEBUG) ) logger.log(BasicLevel.DEBUG,"");
    
		// Each call returns a new binding initialised with this mapping.
		PBinding b = new MessageBeanBinding();
		b.init(this);
		return b;
	}
  
  /**
   * Gets an <code>Iterator</code> over the underlying DSI; used to retrieve the PName of
   * the DSI objects that exist in the underlying DSI.
   * The Iterator MUST throw a PException when : <br>
   * - <code>hasNext()</code> method is invoked, there is a problem while reading the
   * datastore<br>
   * - <code>next()</code> method is invoked, there is a problem while reading the
   * datastore<br>
   * @param source The DSI to access
   * @return The <code>Iterator</code>
   */
  public Iterator getPNameIterator(Object source)
				  throws PException {
    // Plain extent iteration: no read for update, no prefetching and no persistence context.
    return getPNameIterator(source, false, false, null);
  }
  
  /**
   * Gets an <code>Iterator</code> over the underlying DSI; used to retrieve the PName of
   * the DSI objects that exist in the underlying DSI.
   * The Iterator MUST throw a PException when : <br>
   * - <code>hasNext()</code> method is invoked, there is a problem while reading the
   * datastore<br>
   * - <code>next()</code> method is invoked, there is a problem while reading the
   * datastore<br>
   * @param source The DSI to access
   * @param forUpdate True for a read for update.
   * @param fetch Parameter to fetch the object
   * @param pc PersistenceContext. Ca be null
   * @return The <code>Iterator</code>
   */
  public PNameIterator getPNameIterator(Object source, boolean forUpdate, boolean fetch, Object pc)
				  throws PException {
    ResultSet rs = null;
    
    // The DSI source object is narrowed to a JDBC Connection, and the statement prepared below
    // belongs to that connection.
    Connection con = RdbConnectionWrapper.narrow2SQL(source);
    
    try {
      
      // Only the part of the mapper name before the first dot is kept: rdb.mydb gives rdb, and a
      // name without a dot is kept whole.
      String schemaName = mapper.getMapperName();
      if ( schemaName.indexOf(".")!=-1 )
	schemaName = schemaName.substring(0, schemaName.indexOf("."));
      
      RdbClassMapping rcm =
	(RdbClassMapping) ((RdbMapping)mapper.getMetaInfoManager()
			   .getClass(getClassName())
			   .getClassProject(getProjectName())
			   .getMapping(schemaName)).getClassMapping();
      String allCols = "";
      int beginIndex = 0;
      
      // With fetch the query returns all mapped columns plus the aliased id; without it, only the
      // id column. Both strings are computed during init, so this method needs init to have run
      // first.
      String query = (fetch ? prefetchedExtentQuery : extentQuery);
      
      // 18 equals the number of columns selected by the prefetched extent query: the seventeen
      // mapped columns plus the id repeated under alias pk0.
      int pSize = 18;
      
      // The statement and its result set are handed to the iterator and are not closed in this
      // method.
      PreparedStatement ps = con.prepareStatement(query);
      return new MessageBeanResultIterator
	(pc, ps, ps.executeQuery(), binder, fetch, forUpdate, logger, pSize, this);

      }
    catch (SQLException e) {
      throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <MessageBean>.");
    } catch (MedorException e) {
      throw new PExceptionIO(e, "Medor problem while initializing the PName Iterator: class <MessageBean>.");
    }
    
  }
  
  /**
   * Gets a class's sub-classes PClassMappings.
   */
  public PClassMapping[] getSubPCMs() throws PException {
    // getPType reads the type from the binder, so a binder with no type leads to this exception.
    PType t = getPType();
    if ( t==null ) throw new PException("No PType defined for the PClassMapping of the class"+JORM_CLASS_NAME);
    PType[] stypes = t.getSubTypes();
    // No subtypes gives null rather than an empty array, so callers must test for null.
    if ( stypes==null || stypes.length==0 ) return null;
    // The cached array is rebuilt only when it is absent or its length differs from the subtype
    // count. Example: two subtypes and a cache of length 2 return the cache; a third subtype makes
    // the lengths differ and triggers a fresh lookup of each subtype by its JORM name.
    if ( subPCMs==null || subPCMs.length!=stypes.length ) {
      subPCMs = new PClassMapping[stypes.length];
      for ( int i=0; i<stypes.length; i++ )
	subPCMs[i] = mapper.lookup(stypes[i].getJormName());
    }
    return subPCMs;
  }
  
  /**
   * The given name is returned as is, with no database access; the source is not consulted.
   */
  public synchronized PName resolve(Object source, PName pnOint) throws PException {
    return pnOint;
  }
  
  public boolean
  match(Object dsi, boolean avoidObjectCheck) throws PException {
    // Answers false for this class whatever DSI or flag is passed.
    return false;
  }
  
  /**
   * Picks the binder that decodes the integer id carried by pnOint and then decodes it again.
   * Because match here returns false, the choice falls to the sub-mappings.
   */
  public PName getDecodedPName(TupleCollection tc, PName pnOint, boolean nobjcheck)
    throws PException {
    PBinder binder = null;
    if ( match(tc, nobjcheck) ) binder = getPBinder();
    else {
      boolean found = false;
      // The loop stops right after the first sub-mapping whose match succeeds; its binder was
      // assigned in the same pass, so that binder is kept. subPCMs must have been filled by
      // getSubPCMs first, otherwise reading its length throws NullPointerException.
      for ( int i=0; i<subPCMs.length && !found; i++ ) {
	found = subPCMs[i].match(tc, nobjcheck);
	binder = subPCMs[i].getPBinder();
      }
      if ( !found ) throw new PException("Problem with Medor while resolving pname on the PCM "+JORM_CLASS_NAME+". No class found for the pname "+pnOint.toString()+".");
    }
    // The PName is turned into its integer id and back through the chosen binder, so the result
    // carries the same id under that binder's class.
    return binder.decodeOint(pnOint.encodeOint());
  }
  
  public void configureRefFields(PClassMapping.ReferenceConfigurator rc)
    throws PException, UnsupportedOperationException {
      // Fetches the coder for reference field bPI of jorm.MessageBean pointing to
      // jorm.BPIEntityBean; as in setPNameCoder, the result must be a PNamingContext.
      bPIPnc = (PNamingContext) rc.getPNameCoder("jorm.MessageBean", "bPI", "jorm.BPIEntityBean");
    }
  
  /**
   * Gets the PType corresponding to the class handled by this PClassMapping.
   * @return the PType
   */
  public PType getPType() {
    // Both type accessors forward to the binder, so they throw NullPointerException when no binder
    // is set.
    return binder.getPType();
  }
  
  /**
   * Sets PType corresponding to the class handled by this PClassMapping.
   * @param t the PType
   */
  public void setPType(PType t) {
    binder.setPType(t);
  }
  
  public void write(PBinding binding, Object source,
		    PAccessor acc) throws PException {
    // Exactly one of a and ag ends up non-null: a typed MessageBeanAccessor takes precedence, any
    // other PAccessorGen is used by field name, and any other accessor type is rejected.
    MessageBeanAccessor a = null;
    PAccessorGen ag = null;
    if (acc == null) throw new PExceptionProtocol("Accessor must not be null");
    if (acc instanceof MessageBeanAccessor) a = (MessageBeanAccessor) acc;
    else if (acc instanceof PAccessorGen) ag = (PAccessorGen) acc;
    else throw new PExceptionProtocol("Wrong type of accessor: "+acc);
    
    // get the status
    byte status = binding.getStatus();
    
    // new status
    byte ns = PStateGraph.nextStatePBinding(status, (byte) 7);
    // The state graph gives the binding's next status for action code 7; a result of 5 is treated
    // as forbidden, and nothing is written.
    if (ns == 5)
      throw new PExceptionProtocol("Unauthorized WRITE operation, status="+status);
    
    Connection con = RdbConnectionWrapper.narrow2SQL(source);
    
    try {
      String sqlStr = null;
      // The current status, not the new one, selects the statement: 2 deletes, 3 inserts and 1
      // updates. Any other status writes nothing but still stores the new status at the end.
      if ( status == 2 ) {
	if ( logger!=null && logger.isLoggable(BasicLevel.DEBUG) )
	  logger.log(BasicLevel.DEBUG, "Remove");
	sqlStr = deletebpelMessage7Table(con, source, ag, a, binding.getPName());
	// Each helper returns null when exactly one row changed and otherwise the SQL text, which is
	// reported here so that a missing or duplicated row does not pass unnoticed.
	if ( sqlStr!=null ) throw new PExceptionIO("Risk to loose modifications to class [MessageBean]: problematic SQL query -> {"
						   +sqlStr+"}");
      }
      else if ( status == 3 ) {
	if ( logger!=null && logger.isLoggable(BasicLevel.DEBUG) )
	  logger.log(BasicLevel.DEBUG, "Insert");
	sqlStr = insertbpelMessage7Table(con, source, ag, a, binding.getPName());
	if ( sqlStr!=null ) throw new PExceptionIO("Risk to loose modifications to class [MessageBean]: problematic SQL query -> {"
						   +sqlStr+"}");
      } else if ( status == 1 ) {
	if ( logger!=null && logger.isLoggable(BasicLevel.DEBUG) )
	  logger.log(BasicLevel.DEBUG, "Update");
	sqlStr = updatebpelMessage7Table(con, source, ag, a, binding.getPName());
	if ( sqlStr!=null ) throw new PExceptionIO("Risk to loose modifications to class [MessageBean]: problematic SQL query -> {"
						   +sqlStr+"}");
      }
    } catch (SQLException e) {
      // JDBC, stream and adapter failures are all wrapped as PExceptionIO. After any failure the
      // binding status stays unchanged, because it is stored only after this block.
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } catch (IOException e) {
      throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    }

    // set the status
    ((PBindingCtrl) binding).setStatus(ns);
  }
  
  public void read(PBinding binding, Object source, PAccessor acc) throws PException {
    // Defaults to a plain read without FOR UPDATE.
    read(binding, source, acc, false);
  }
  
  public void read(PBinding binding, Object source, PAccessor acc, boolean forUpdate) throws PException {
    if ( logger!=null && logger.isLoggable(BasicLevel.DEBUG) )
      logger.log(BasicLevel.DEBUG, "Read");

    // get the status
    byte status = binding.getStatus();
    PName pn = null;

    MessageBeanAccessor a = null;
    PAccessorGen ag = null;
    if (acc == null) throw new PExceptionProtocol("Accessor must not be null");
    if (acc instanceof MessageBeanAccessor) a = (MessageBeanAccessor) acc;
    else if (acc instanceof PAccessorGen) ag = (PAccessorGen) acc;
    else throw new PExceptionProtocol("Wrong type of accessor: "+acc);
    
    // new status
    byte ns = PStateGraph.nextStatePBinding(status, (byte) 6);
    // Action code 6 is passed to the state graph; a next status of 5 is rejected before any SQL is
    // sent.
    if (ns == 5)
      throw new PExceptionProtocol("Unauthorized READ operation, status="+status);
    pn = binding.getPName();
  
    Connection con = RdbConnectionWrapper.narrow2SQL(source);
    
    PreparedStatement ps = null;
    ResultSet rs = null;
    PException exc = null;

    try {
      // readQuery selects the seventeen columns with one placeholder for the id, and it is null
      // until init has run.
      String query = readQuery;
      // The lock clause is appended as text to the end of the adapter's query.
      if ( forUpdate ) query += " FOR UPDATE";
      ps = con.prepareStatement(query);
      // The binding's PName supplies the integer id for the single placeholder.
      adapter.setOint(ps,1, pn.encodeOint());
      rs = ps.executeQuery();
      // No row means the object is absent: the PExceptionNoDSI is caught below, the statement and
      // result set are closed, then it is rethrown unchanged.
      if (!rs.next()) {
	throw new PExceptionNoDSI("No entry matching with the following identifier: "
				  + pn+", query="+query);
      } else {
	// Result columns follow the readQuery order: 1 is the reference id, and 2 to 17 are the fields
	// in alphabetical order from date to value.
	if ( a != null ) {
                      
a.paSetDate(adapter.getLong(rs, 2, -1L));
a.paSetFault(adapter.getBoolean(rs, 3, false));
a.paSetFaultMessage(adapter.getString(rs, 4, null));
a.paSetFaultName(adapter.getString(rs, 5, null));
a.paSetId(adapter.getOint(rs, 6, null));
a.paSetNamespace(adapter.getString(rs, 7, null));
a.paSetOperation(adapter.getString(rs, 8, null));
a.paSetPartner(adapter.getString(rs, 9, null));
a.paSetPortType(adapter.getString(rs, 10, null));
a.paSetProcessName(adapter.getString(rs, 11, null));
a.paSetRefPartner(adapter.getString(rs, 12, null));
a.paSetState(adapter.getString(rs, 13, null));
a.paSetStatementNb(adapter.getInt(rs, 14, -1));
a.paSetTargetNamespace(adapter.getString(rs, 15, null));
a.paSetType(adapter.getSerialized(rs, 16, null));
a.paSetValue(adapter.getSerialized(rs, 17, null));
PName refval;
// The reference id is read just before wasNull because wasNull reports on the most recently read
// column; reading it earlier would make wasNull test column 17 instead.
Integer refoint = adapter.getOint(rs, 1, null);
// A NULL column is passed to the coder as a null id, and the coder decides which PName stands for
// an absent reference.
if (rs.wasNull()) refval = bPIPnc.decodeOint(null);
else refval = bPIPnc.decodeOint((Integer)refoint);
a.paSetBPI(refval, source);
	} else if (ag != null) {
          
// Same index-to-field mapping as the typed branch, with fields addressed through the name
// constants.
ag.paSetLongField(date_NAME, adapter.getLong(rs, 2, -1L));
ag.paSetBooleanField(fault_NAME, adapter.getBoolean(rs, 3, false));
ag.paSetStringField(faultMessage_NAME, adapter.getString(rs, 4, null));
ag.paSetStringField(faultName_NAME, adapter.getString(rs, 5, null));
ag.paSetOintField(id_NAME, adapter.getOint(rs, 6, null));
ag.paSetStringField(namespace_NAME, adapter.getString(rs, 7, null));
ag.paSetStringField(operation_NAME, adapter.getString(rs, 8, null));
ag.paSetStringField(partner_NAME, adapter.getString(rs, 9, null));
ag.paSetStringField(portType_NAME, adapter.getString(rs, 10, null));
ag.paSetStringField(processName_NAME, adapter.getString(rs, 11, null));
ag.paSetStringField(refPartner_NAME, adapter.getString(rs, 12, null));
ag.paSetStringField(state_NAME, adapter.getString(rs, 13, null));
ag.paSetIntField(statementNb_NAME, adapter.getInt(rs, 14, -1));
ag.paSetStringField(targetNamespace_NAME, adapter.getString(rs, 15, null));
ag.paSetSerializedField(type_NAME, adapter.getSerialized(rs, 16, null));
ag.paSetSerializedField(value_NAME, adapter.getSerialized(rs, 17, null));
PName refval;
Integer refoint = adapter.getOint(rs, 1, null);
if (rs.wasNull()) refval = bPIPnc.decodeOint(null);
else refval = bPIPnc.decodeOint((Integer)refoint);
ag.paSetRefField(bPI_NAME, refval, source);
	  
	}
		
      } // rs 
    } catch (PException e) {
      // Errors are held rather than thrown so that the finally block can close the result set and
      // statement first. A PException keeps its type; anything else becomes a PExceptionIO.
      exc = e;
    } catch ( Exception e ) {
      exc = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
      try {
	if ( rs!=null ) { rs.close(); rs=null; }
	if ( ps!=null ) { ps.close(); ps=null; }
      } catch (SQLException sqle) {
	// A close failure is reported only when no earlier error exists, so the first cause wins.
	if ( exc==null )
	  exc=new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
      }
      // Throwing here skips the status update below, so the binding keeps its old status after any
      // failure.
      if ( exc!=null ) throw exc;
    }
    
    // set the status
    ((PBindingCtrl) binding).setStatus(ns);
  }
  
  public void read(PBinding binding, Object source, PAccessor acc, Object pc) 
    throws PException {
    // Defaults to a read without FOR UPDATE.
    read(binding, source, acc, pc, false);
  }
  
  public void read(PBinding binding, Object source, PAccessor acc, Object pc, boolean forUpdate) 
    throws PException {
    // Cached data is used only when the mapper has a prefetch cache and a persistence context is
    // given; otherwise the row is read from the database.
    PrefetchCache prefCache = getPMapper().getPrefetchCache();
    if ( prefCache==null || pc==null ) {
      read(binding, source, acc, forUpdate);
      return;
    }
    
    PName pn = binding.getPName();
    
    Tuple tuple = null;
    try {
      // The cache is looked up by PName, this mapping and the context. A miss falls back to the
      // database read, which does its own status check.
      tuple = prefCache.getPrefetchTuple(pn, this, pc);
      if ( tuple==null ) {
	read(binding, source, acc, forUpdate);
	return;
      }
      
    MessageBeanAccessor a = null;
    PAccessorGen ag = null;
    if (acc == null) throw new PExceptionProtocol("Accessor must not be null");
    if (acc instanceof MessageBeanAccessor) a = (MessageBeanAccessor) acc;
    else if (acc instanceof PAccessorGen) ag = (PAccessorGen) acc;
    else throw new PExceptionProtocol("Wrong type of accessor: "+acc);
    
    // get the status
    byte status = binding.getStatus();
    
    // new status
    byte ns = PStateGraph.nextStatePBinding(status, (byte) 6);
    // Same check and action code as the database read, done only once a cached tuple exists.
    if (ns == 5)
      throw new PExceptionProtocol("Unauthorized READ operation, status="+status);

    if ( a != null ) {
                  
        // Tuple indexes follow getPrefetchSelectCols: 1 is the reference id, and 2 to 17 are the
        // fields in alphabetical order. Here the reference is set before the other fields, the
        // reverse of the database read.
        Integer refk = (Integer)
          TupleAdapter.getObject(tuple, 1, PTypeSpace.OBJINT);
        // An undefined tuple entry stands for a NULL reference and maps to the coder's null PName
        // instead of a decoded id.
        if (tuple.isDefined(1)) {
	  a.paSetBPI(bPIPnc.decodeOint((Integer)refk), source);
        } else {
	  a.paSetBPI(bPIPnc.getNull(), source);
        }
      // The remaining columns are copied with typed tuple getters; the id goes through
      // TupleAdapter with the OBJINT type, and the two serialized fields are cast to Serializable.
      a.paSetDate(tuple.getLong(2));
      a.paSetFault(tuple.getBoolean(3));
      a.paSetFaultMessage(tuple.getString(4));
      a.paSetFaultName(tuple.getString(5));
      a.paSetId((Integer) TupleAdapter.getObject(tuple, 6, PTypeSpace.OBJINT));
      a.paSetNamespace(tuple.getString(7));
      a.paSetOperation(tuple.getString(8));
      a.paSetPartner(tuple.getString(9));
      a.paSetPortType(tuple.getString(10));
      a.paSetProcessName(tuple.getString(11));
      a.paSetRefPartner(tuple.getString(12));
      a.paSetState(tuple.getString(13));
      a.paSetStatementNb(tuple.getInt(14));
      a.paSetTargetNamespace(tuple.getString(15));
      a.paSetType((Serializable) tuple.getObject(16));
      a.paSetValue((Serializable) tuple.getObject(17));
    } else if (ag != null) {
                  
        // Same mapping for the generic accessor, addressed by field name.
        Integer refk = (Integer)
          TupleAdapter.getObject(tuple, 1, PTypeSpace.OBJINT);
        if (tuple.isDefined(1)) {
	  ag.paSetRefField(bPI_NAME, bPIPnc.decodeOint((Integer)refk), source);
        } else {
	  ag.paSetRefField(bPI_NAME, bPIPnc.getNull(), source);
        }
      ag.paSetLongField(date_NAME, tuple.getLong(2));
      ag.paSetBooleanField(fault_NAME, tuple.getBoolean(3));
      ag.paSetStringField(faultMessage_NAME, tuple.getString(4));
      ag.paSetStringField(faultName_NAME, tuple.getString(5));
      ag.paSetOintField(id_NAME, (Integer) TupleAdapter.getObject(tuple, 6, PTypeSpace.OBJINT));
      ag.paSetStringField(namespace_NAME, tuple.getString(7));
      ag.paSetStringField(operation_NAME, tuple.getString(8));
      ag.paSetStringField(partner_NAME, tuple.getString(9));
      ag.paSetStringField(portType_NAME, tuple.getString(10));
      ag.paSetStringField(processName_NAME, tuple.getString(11));
      ag.paSetStringField(refPartner_NAME, tuple.getString(12));
      ag.paSetStringField(state_NAME, tuple.getString(13));
      ag.paSetIntField(statementNb_NAME, tuple.getInt(14));
      ag.paSetStringField(targetNamespace_NAME, tuple.getString(15));
      ag.paSetSerializedField(type_NAME, (Serializable) tuple.getObject(16));
      ag.paSetSerializedField(value_NAME, (Serializable) tuple.getObject(17));
	  
    }
    // set the status
    ((PBindingCtrl) binding).setStatus(ns);
    
    } catch (MedorException e) {
      // Only a MedorException from tuple access is wrapped here; PExceptions from the checks above
      // pass through, and the status is stored only after the full copy succeeds.
      throw new PExceptionProtocol(e, "Problem while trying to prefetch data from Medor");
    }
    
  }
  
  public boolean exist(PBinding binding, Object source) throws PException {
    
    // Tests whether a row with the binding's id exists by selecting only the id column.
    if ( logger!=null && logger.isLoggable(BasicLevel.DEBUG) )
      logger.log(BasicLevel.DEBUG, "Exist");
    
    // get the status
    byte status = binding.getStatus();
    
    // new status
    byte ns = PStateGraph.nextStatePBinding(status, (byte) 5);
    // Action code 5 is sent to the state graph, and a next status of 5 is rejected. Unlike read
    // and write, this method stores the new status before the query runs.
    if (ns == 5)
      throw new PExceptionProtocol("Unauthorized EXIST operation, status="+status);
    
    // set the status
    ((PBindingCtrl) binding).setStatus(ns);
    
    PName pn = binding.getPName();
    Connection con = RdbConnectionWrapper.narrow2SQL(source);
    
    PreparedStatement ps = null;
    ResultSet rs = null;
    PException exc = null;
    boolean result = false;
    try {
      // The query is a fixed string here, not built through the adapter.
      String query = "SELECT bpelMessage.id FROM bpelMessage WHERE bpelMessage.id = ?";
      ps = con.prepareStatement(query);
      adapter.setOint(ps,1, pn.encodeOint());
      rs = ps.executeQuery();
      // True when at least one row matches; the row's contents are not read.
      result = rs.next();
    } catch ( SQLException e ) {
      exc = new PExceptionIO
            (e, "SQL problem while testing the existence of a DSI.");
    } finally {
      try {
	if ( rs!=null ) { rs.close(); rs=null; }
	if ( ps!=null ) { ps.close(); ps=null; }
      } catch (SQLException sqle) {
	// As in read, a close failure counts only if the query itself succeeded.
	if ( exc==null )
	  exc=new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
      }
      if ( exc!=null ) throw exc;
    }
    return result;
  }
  
  /**
   * Maps each related mapping to an array of int indexes registered by addAssociation; keys are
   * compared through the mapping's equals and hashCode.
   */
  private HashMap associationTable = new HashMap();
  
  public HashMap getAssociationTable() { return associationTable; }
  
  /**
   * A second call with the same mapping replaces the earlier array.
   */
  public void addAssociation(PClassMapping cm, int[] tab) {
    associationTable.put(cm, tab);
  }
  
  /**
   * Returns null for a mapping that was never registered.
   */
  public int[] getIndexesTable(PClassMapping cm) {
    return (int[]) associationTable.get(cm);
  }
  
  /**
   * Set during init; the query builders and all parameter and result conversions in this class go
   * through it.
   */
  public RdbAdapter adapter;
  
/**
 * Updates the row whose id is the accessor's id, taking values from whichever accessor is
 * non-null. Parameters 1 to 17 follow the SET list, and parameter 18 is the WHERE id. Returns null
 * when exactly one row changed, otherwise the SQL text for the caller to report.
 */
private String
updatebpelMessage7Table(Connection con, Object source, PAccessorGen ag,
		  MessageBeanAccessor a, PName pn)
  throws PException, SQLException, IOException, RdbAdapterException {
  String query = null;
  PreparedStatement ps = null;
  Integer kv = null;
  try {
    if ( a!=null ) {
      // id appears in both SET and WHERE with the same value, so the id column is rewritten
      // unchanged.
      query = "UPDATE bpelMessage SET BPIEntityBean_id = ?, namespace = ?, value = ?, type = ?, fault = ?, processName = ?, id = ?, operation = ?, targetNamespace = ?, partner = ?, faultMessage = ?, state = ?, faultName = ?, portType = ?, refPartner = ?, statementNb = ?, date_ = ? WHERE id = ?";    
      ps = con.prepareStatement(query);
// The bPI reference is turned into an integer id by its coder; a null id writes SQL NULL with the
// adapter's OBJINT type code.
kv = bPIPnc.encodeOint(a.paGetBPI(source));
if ( kv==null ) adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
else adapter.setOint(ps, 1, kv);

String refval4;
refval4 = a.paGetNamespace();
if ( refval4==null ) adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 2, refval4);

Serializable refval5;
refval5 = a.paGetValue();
if ( refval5==null ) adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(),null));
else adapter.setSerialized(ps, 3, refval5);

Serializable refval6;
refval6 = a.paGetType();
if ( refval6==null ) adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(),null));
else adapter.setSerialized(ps, 4, refval6);

// fault, statementNb and date are primitives written without a null check, so they are always
// stored as values.
adapter.setBoolean(ps, 5, a.paGetFault());

String refval7;
refval7 = a.paGetProcessName();
if ( refval7==null ) adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 6, refval7);

Integer refval8;
refval8 = a.paGetId();
if ( refval8==null ) adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
else adapter.setOint(ps, 7, refval8);

String refval9;
refval9 = a.paGetOperation();
if ( refval9==null ) adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 8, refval9);

String refval10;
refval10 = a.paGetTargetNamespace();
if ( refval10==null ) adapter.setNull(ps, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 9, refval10);

String refval11;
refval11 = a.paGetPartner();
if ( refval11==null ) adapter.setNull(ps, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 10, refval11);

String refval12;
refval12 = a.paGetFaultMessage();
if ( refval12==null ) adapter.setNull(ps, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 11, refval12);

String refval13;
refval13 = a.paGetState();
if ( refval13==null ) adapter.setNull(ps, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 12, refval13);

String refval14;
refval14 = a.paGetFaultName();
if ( refval14==null ) adapter.setNull(ps, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 13, refval14);

String refval15;
refval15 = a.paGetPortType();
if ( refval15==null ) adapter.setNull(ps, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 14, refval15);

String refval16;
refval16 = a.paGetRefPartner();
if ( refval16==null ) adapter.setNull(ps, 15, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 15, refval16);

adapter.setInt(ps, 16, a.paGetStatementNb());

adapter.setLong(ps, 17, a.paGetDate());


// The WHERE key is read again from the accessor, not from pn, so the accessor's id decides which
// row changes. A null id binds id = NULL, which matches no row in SQL, and the method then returns
// the query.
Integer key8 = a.paGetId();
if ( key8==null ) adapter.setNull(ps, 18, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
else adapter.setOint(ps, 18, (Integer) key8);


    } else if ( ag!=null ) {
      // The generic branch binds the same 18 parameters in the same order, reading values by field
      // name.
      query = "UPDATE bpelMessage SET BPIEntityBean_id = ?, namespace = ?, value = ?, type = ?, fault = ?, processName = ?, id = ?, operation = ?, targetNamespace = ?, partner = ?, faultMessage = ?, state = ?, faultName = ?, portType = ?, refPartner = ?, statementNb = ?, date_ = ? WHERE id = ?";    
      ps = con.prepareStatement(query);
kv = bPIPnc.encodeOint(ag.paGetRefField(bPI_NAME, source));
if ( kv==null ) adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
else adapter.setOint(ps, 1, kv);


String refval4;
refval4 = ag.paGetStringField(namespace_NAME);
if (refval4==null) adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 2,(String)refval4);

Serializable refval5;
refval5 = ag.paGetSerializedField(value_NAME);
if ( refval5==null ) adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
else adapter.setSerialized(ps, 3,(Serializable)refval5);

Serializable refval6;
refval6 = ag.paGetSerializedField(type_NAME);
if ( refval6==null ) adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
else adapter.setSerialized(ps, 4,(Serializable)refval6);

adapter.setBoolean(ps, 5, ag.paGetBooleanField(fault_NAME));

String refval7;
refval7 = ag.paGetStringField(processName_NAME);
if (refval7==null) adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 6,(String)refval7);

Integer refval8;
refval8 = ag.paGetOintField(id_NAME);
if (refval8==null) adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
else adapter.setOint(ps, 7,(Integer)refval8);

String refval9;
refval9 = ag.paGetStringField(operation_NAME);
if (refval9==null) adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 8,(String)refval9);

String refval10;
refval10 = ag.paGetStringField(targetNamespace_NAME);
if (refval10==null) adapter.setNull(ps, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 9,(String)refval10);

String refval11;
refval11 = ag.paGetStringField(partner_NAME);
if (refval11==null) adapter.setNull(ps, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 10,(String)refval11);

String refval12;
refval12 = ag.paGetStringField(faultMessage_NAME);
if (refval12==null) adapter.setNull(ps, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 11,(String)refval12);

String refval13;
refval13 = ag.paGetStringField(state_NAME);
if (refval13==null) adapter.setNull(ps, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 12,(String)refval13);

String refval14;
refval14 = ag.paGetStringField(faultName_NAME);
if (refval14==null) adapter.setNull(ps, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 13,(String)refval14);

String refval15;
refval15 = ag.paGetStringField(portType_NAME);
if (refval15==null) adapter.setNull(ps, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 14,(String)refval15);

String refval16;
refval16 = ag.paGetStringField(refPartner_NAME);
if (refval16==null) adapter.setNull(ps, 15, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 15,(String)refval16);

adapter.setInt(ps, 16, ag.paGetIntField(statementNb_NAME));

adapter.setLong(ps, 17, ag.paGetLongField(date_NAME));


Integer key8 = ag.paGetOintField(id_NAME);
if ( key8==null ) adapter.setNull(ps, 18, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
else adapter.setOint(ps, 18, (Integer) key8);


    }
    
    // Only a count of exactly one clears query; zero rows or several rows leave it set, which the
    // caller reports as an error.
    if (ps.executeUpdate() == 1) query = null;
    
  } finally {
    // The statement is closed even when binding or execution throws.
    if (ps!= null) {
      ps.close();
      ps=null;
    }
  }
    
  return query;
}
/**
 * Inserts a new row from the accessor's values, binding 17 parameters in the order of the column
 * list, with the id taken from the accessor as parameter 7. Returns null when one row was
 * inserted, otherwise the SQL text.
 */
private String
insertbpelMessage7Table(Connection con, Object source, PAccessorGen ag,
		  MessageBeanAccessor a, PName pn)
  throws PException, SQLException, IOException, RdbAdapterException {
  String query = null;
  PreparedStatement ps = null;
  
  try {
    if ( a != null ) {
      query = "INSERT INTO bpelMessage (BPIEntityBean_id, namespace, value, type, fault, processName, id, operation, targetNamespace, partner, faultMessage, state, faultName, portType, refPartner, statementNb, date_) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";    
      ps = con.prepareStatement(query);
// As in update, a reference without an id is stored as SQL NULL in BPIEntityBean_id.
Integer kv = bPIPnc.encodeOint(a.paGetBPI(source));
if ( kv==null ) adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
else adapter.setOint(ps, 1, kv);

String refval1;
refval1 = a.paGetNamespace();
if ( refval1==null ) adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 2, refval1);

Serializable refval2;
refval2 = a.paGetValue();
if ( refval2==null ) adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(),null));
else adapter.setSerialized(ps, 3, refval2);

Serializable refval3;
refval3 = a.paGetType();
if ( refval3==null ) adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(),null));
else adapter.setSerialized(ps, 4, refval3);

adapter.setBoolean(ps, 5, a.paGetFault());

String refval4;
refval4 = a.paGetProcessName();
if ( refval4==null ) adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 6, refval4);

// The id comes from the accessor; this statement does not ask the database to create it.
Integer refval5;
refval5 = a.paGetId();
if ( refval5==null ) adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
else adapter.setOint(ps, 7, refval5);

String refval6;
refval6 = a.paGetOperation();
if ( refval6==null ) adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 8, refval6);

String refval7;
refval7 = a.paGetTargetNamespace();
if ( refval7==null ) adapter.setNull(ps, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 9, refval7);

String refval8;
refval8 = a.paGetPartner();
if ( refval8==null ) adapter.setNull(ps, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 10, refval8);

String refval9;
refval9 = a.paGetFaultMessage();
if ( refval9==null ) adapter.setNull(ps, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 11, refval9);

String refval10;
refval10 = a.paGetState();
if ( refval10==null ) adapter.setNull(ps, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 12, refval10);

String refval11;
refval11 = a.paGetFaultName();
if ( refval11==null ) adapter.setNull(ps, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 13, refval11);

String refval12;
refval12 = a.paGetPortType();
if ( refval12==null ) adapter.setNull(ps, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 14, refval12);

String refval13;
refval13 = a.paGetRefPartner();
if ( refval13==null ) adapter.setNull(ps, 15, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
else adapter.setString(ps, 15, refval13);

adapter.setInt(ps, 16, a.paGetStatementNb());

adapter.setLong(ps, 17, a.paGetDate());


    } else if ( ag!=null ) {
      // The generic branch binds the same 17 parameters in the same order, reading values by field
      // name.
      query = "INSERT INTO bpelMessage (BPIEntityBean_id, namespace, value, type, fault, processName, id, operation, targetNamespace, partner, faultMessage, state, faultName, portType, refPartner, statementNb, date_) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";    
      ps = con.prepareStatement(query);
Integer kv = bPIPnc.encodeOint(ag.paGetRefField(bPI_NAME, source));
if ( kv==null ) adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
else adapter.setOint(ps, 1, kv);


String refval2;
refval2 = ag.paGetStringField(namespace_NAME);
if (refval2==null) adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 2,(String)refval2);

Serializable refval3;
refval3 = ag.paGetSerializedField(value_NAME);
if ( refval3==null ) adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
else adapter.setSerialized(ps, 3,(Serializable)refval3);

Serializable refval4;
refval4 = ag.paGetSerializedField(type_NAME);
if ( refval4==null ) adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
else adapter.setSerialized(ps, 4,(Serializable)refval4);

adapter.setBoolean(ps, 5, ag.paGetBooleanField(fault_NAME));

String refval6;
refval6 = ag.paGetStringField(processName_NAME);
if (refval6==null) adapter.setNull(ps, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 6,(String)refval6);

Integer refval7;
refval7 = ag.paGetOintField(id_NAME);
if (refval7==null) adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
else adapter.setOint(ps, 7,(Integer)refval7);

String refval8;
refval8 = ag.paGetStringField(operation_NAME);
if (refval8==null) adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 8,(String)refval8);

String refval9;
refval9 = ag.paGetStringField(targetNamespace_NAME);
if (refval9==null) adapter.setNull(ps, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 9,(String)refval9);

String refval10;
refval10 = ag.paGetStringField(partner_NAME);
if (refval10==null) adapter.setNull(ps, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 10,(String)refval10);

String refval11;
refval11 = ag.paGetStringField(faultMessage_NAME);
if (refval11==null) adapter.setNull(ps, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 11,(String)refval11);

String refval12;
refval12 = ag.paGetStringField(state_NAME);
if (refval12==null) adapter.setNull(ps, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 12,(String)refval12);

String refval13;
refval13 = ag.paGetStringField(faultName_NAME);
if (refval13==null) adapter.setNull(ps, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 13,(String)refval13);

String refval14;
refval14 = ag.paGetStringField(portType_NAME);
if (refval14==null) adapter.setNull(ps, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 14,(String)refval14);

String refval15;
refval15 = ag.paGetStringField(refPartner_NAME);
if (refval15==null) adapter.setNull(ps, 15, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
else adapter.setString(ps, 15,(String)refval15);

adapter.setInt(ps, 16, ag.paGetIntField(statementNb_NAME));

adapter.setLong(ps, 17, ag.paGetLongField(date_NAME));


    }
    
    // write guarantees that one accessor is non-null, so ps has been prepared by one of the
    // branches above.
    if (ps.executeUpdate() == 1) query = null;
    
  } finally {
    if (ps!= null) {
      ps.close();
      ps=null;
    }
  }
    
  return query;
}
/**
 * Removes the row whose id equals the accessor's id. Returns null when exactly one row was
 * deleted, otherwise the DELETE text, which write reports as an error.
 */
private String
deletebpelMessage7Table(Connection con, Object source, PAccessorGen ag,
		  MessageBeanAccessor a, PName pn)
  throws PException, SQLException, RdbAdapterException {
  Object o = null;
  String query = null;
  PreparedStatement ps = null;
  
  try {
    query = "DELETE FROM bpelMessage WHERE id = ?";
    // Deletion is keyed only on the id value held by the accessor.
    ps = con.prepareStatement(query);
    Integer refval;
    // the generic accessor is used when no typed accessor was given
    refval = (a != null) ? a.paGetId() : ag.paGetOintField(id_NAME);
    // A null id binds id = NULL, which matches no row, so the query is returned and write reports
    // it.
    if ( refval==null ) adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
    else adapter.setOint(ps, 1, refval);
    if (ps.executeUpdate() == 1) query = null;
    
  } finally {
    if (ps!= null) {
      ps.close();
      ps=null;
    }
  }
  
  return query;
}

  /**
   * Filled by computeReadQuery; read appends FOR UPDATE to it when asked.
   */
  public String readQuery = null;
  
  /**
   * Filled once by computePrefetchedExtentQuery and used by getPNameIterator when fetch is
   * requested.
   */
  public String prefetchedExtentQuery = null;
	
	/**
	 * Medor extent query.
	 */
	public String extentQuery = null;

  /**
   * Return the joined table
   */
  private JoinedTable getJoinedTable() {
    // The class maps to one table with no joins, so the joined table holds only bpelMessage.
    JoinedTable jt;
jt = new JoinedTable("bpelMessage");


    return jt;
  }
  
  /**
   * Get the Columns to be fetched
   */
  public String[] getPrefetchSelectCols() {
    // Order matters: prefetched tuples are read by position, 1 for BPIEntityBean_id through 17 for
    // value, so this list must match the read methods and readQuery.
    return new String[] {
"bpelMessage.BPIEntityBean_id", 
"bpelMessage.date_", 
"bpelMessage.fault", 
"bpelMessage.faultMessage", 
"bpelMessage.faultName", 
"bpelMessage.id", 
"bpelMessage.namespace", 
"bpelMessage.operation", 
"bpelMessage.partner", 
"bpelMessage.portType", 
"bpelMessage.processName", 
"bpelMessage.refPartner", 
"bpelMessage.state", 
"bpelMessage.statementNb", 
"bpelMessage.targetNamespace", 
"bpelMessage.type", 
"bpelMessage.value"
    };
  }

  /**
   * Get the where clause, like "a.x=b.id AND c.y=a.yref"
   */
  public String getPrefetchWhereClause() {

// No join condition is needed because only one table is involved.
return null;

  }

  /**
   * Return a Properties that maps a control Id vector to a result column
   */
  public Properties getCNId2Column() {
    // A single entry maps to the id column of bpelMessage.
    Properties pties = new Properties();
pties.setProperty("", "bpelMessage.id");

    return pties;
  }
  
  /**
   * Return the ResultTable
   */
  public List getPrefetchTables() {
    // Returns a one-element list built fresh on each call.
    return Collections.singletonList(getJoinedTable());
  }

  /**
   * Computes the read query for this Jorm class.
   */
  public void computeReadQuery() {
    // Columns are listed in the order the database read expects them, and the id = ? condition
    // provides the single placeholder that read fills.
    readQuery = adapter.getQuery("bpelMessage.BPIEntityBean_id, bpelMessage.date_, bpelMessage.fault, bpelMessage.faultMessage, bpelMessage.faultName, bpelMessage.id, bpelMessage.namespace, bpelMessage.operation, bpelMessage.partner, bpelMessage.portType, bpelMessage.processName, bpelMessage.refPartner, bpelMessage.state, bpelMessage.statementNb, bpelMessage.targetNamespace, bpelMessage.type, bpelMessage.value",
				 Collections.singletonList(getJoinedTable()),
				 "bpelMessage.id = ?", false, false);    
  }

	/**
	 * Gets a query whose execution provides the list of instances
	 * which exist in the database.
	 */
	public void computeExtentQuery() throws ExpressionException {
		// Selects only the id of every row, since no condition is given; the query is computed
		// once and kept.
		if (extentQuery == null) {
      extentQuery = adapter.getQuery
        ("bpelMessage.id",
	 Collections.singletonList(getJoinedTable()),
	 null, false, false);
		}
	}

	/**
	 * Gets a query whose execution provides the list of instances
	 * with some prefetched fields which exist in the database.
	 */
	public void computePrefetchedExtentQuery() {
		if (prefetchedExtentQuery == null) {
      // Each column gets an alias named after its field, and the reference column is aliased
      // bPI_id, matching bPI_id_NAME. The id is then selected a second time under pk0, giving 18
      // columns in all, and the adapter supplies the alias syntax.
      prefetchedExtentQuery = adapter.getQuery
	(
"bpelMessage.BPIEntityBean_id"
+ adapter.getColumnAliasExpr("bPI_id")
+ ", bpelMessage.date_"
+ adapter.getColumnAliasExpr("date")
+ ", bpelMessage.fault"
+ adapter.getColumnAliasExpr("fault")
+ ", bpelMessage.faultMessage"
+ adapter.getColumnAliasExpr("faultMessage")
+ ", bpelMessage.faultName"
+ adapter.getColumnAliasExpr("faultName")
+ ", bpelMessage.id"
+ adapter.getColumnAliasExpr("id")
+ ", bpelMessage.namespace"
+ adapter.getColumnAliasExpr("namespace")
+ ", bpelMessage.operation"
+ adapter.getColumnAliasExpr("operation")
+ ", bpelMessage.partner"
+ adapter.getColumnAliasExpr("partner")
+ ", bpelMessage.portType"
+ adapter.getColumnAliasExpr("portType")
+ ", bpelMessage.processName"
+ adapter.getColumnAliasExpr("processName")
+ ", bpelMessage.refPartner"
+ adapter.getColumnAliasExpr("refPartner")
+ ", bpelMessage.state"
+ adapter.getColumnAliasExpr("state")
+ ", bpelMessage.statementNb"
+ adapter.getColumnAliasExpr("statementNb")
+ ", bpelMessage.targetNamespace"
+ adapter.getColumnAliasExpr("targetNamespace")
+ ", bpelMessage.type"
+ adapter.getColumnAliasExpr("type")
+ ", bpelMessage.value"
+ adapter.getColumnAliasExpr("value")
+ ", bpelMessage.id"
+ adapter.getColumnAliasExpr("pk0")
+ ""
	 ,
	 Collections.singletonList(getJoinedTable()),
	 null, false, false);
		}
	}
  
  /**
   * Reads the integer id at column count and decodes it with the class coder, so
   * setClassPNameCoder must have been called first.
   */
  public PName decode(ResultSet rs, int count, Object pc) throws IOException, SQLException, PException {
    return classPNC.decodeOint(adapter.getOint(rs, count, null));
  }

//************************************************************************
  // Logger setter & getter
  //************************************************************************
  
  /**
   * The logger for this class. Can be null.
   */
  public Logger logger;

  /**
   * The LoggerFactory.
   */
  public LoggerFactory loggerFactory;
  
  /**
   * The logger may stay null; every log call in this class tests it first.
   */
  public void setLogger(Logger l) { logger = l; }
  
  public void setLoggerFactory(LoggerFactory lf) { loggerFactory = lf; }
  
  public Logger getLogger() { return logger; }
  
  public LoggerFactory getLoggerFactory() { return loggerFactory; }

}
