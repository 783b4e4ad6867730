/*
 * Maps one persistent class, stored in the single relational table bpelDfltSetup with six columns,
 * onto JDBC statements for a JORM mapper. Initialization stores the mapper and metadata, sets the
 * class PType through the binder, fetches the RDB adapter, registers the table columns and then
 * builds the read, extent and prefetched extent query strings that later calls reuse. Reads fill
 * either the class-specific accessor or a generic accessor keyed by field name, from a result set
 * or from a prefetched tuple. Writes choose INSERT, UPDATE or DELETE from the binding's prior
 * status, and each operation moves the binding's status through PStateGraph. Extent iteration
 * hands a prepared query to a result iterator. Shared state is the mapper, adapter, binder, name
 * coder, cached sub-mappings and the computed query strings.
 */
package jorm.rdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import jorm.BpelDfltSetupBeanAccessor;
import jorm.BpelDfltSetupBeanBinding;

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
 * Acts as the RDB factory base, the class mapping, the decoder of identifiers from result sets and
 * the source of prefetch columns and tables. One instance serves one persistent class, and its
 * query strings are built during init.
 */
public class BpelDfltSetupBeanMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM {

  /**
   * Prefix that isConform tests mapping type names against.
   */
  protected final static String MAPPER_NAME = "rdb";
  protected final static String PROJECT_NAME = "jonas";
 
  /**
   * Field names that key the generic accessor in read and in the write helpers; the same strings
   * are used as column aliases in the prefetched extent query.
   */
  protected static final String dHistoric_NAME = "dHistoric";
  protected static final String dLog_NAME = "dLog";
  protected static final String dLogLevel_NAME = "dLogLevel";
  protected static final String dTrace_NAME = "dTrace";
  protected static final String dTraceLevel_NAME = "dTraceLevel";
  protected static final String id_NAME = "id";

  /**
   * Empty because the class declares no superclass. init passes it to createPType, and
   * getSuperClassNames returns this same array.
   */
  private final static String[][] SUPER_TYPES = new String[][] {};

  // The JORM name of the root persistent class.
  protected final static String JORM_CLASS_NAME = "jorm.BpelDfltSetupBean"; 

  // The binder of the persistent class.
  private PBinder binder;

  // The PNameCoder of persistent class.
  private PNameCoder classPNC;

  // The MetaObjectClass of the persistent class.
  private org.objectweb.jorm.metainfo.api.Class moc;

  // The mapper of the persistent class.
  private PMapper mapper;

  //
  // Stuff for sub classes implementation
  //
  private PClassMapping[] subPCMs = null;

  //
  // Stuff for prefetch implementation
  //
  private int beginIndex = 0;
  private QueryTree queryTree = null;
  private FieldOperand[] fieldOperands = null;
  private String[] compositeFieldNames = null;

  //
  // Constructor
  //

  public BpelDfltSetupBeanMapping() {
    super();
  }

  //
  // Getter methods
  //

  public PBinder getPBinder() {
    return binder;
  }

  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }

  /**
   * getPType and setPType both go through whichever binder is set at that moment, so a binder must
   * be in place before init calls setPType.
   */
  public void setPBinder(PBinder binder) {
    this.binder = binder;
  }

  /**
   * decode uses this coder to turn identifier values read from result sets into names, so it must
   * be set before decode is called.
   */
  public void setClassPNameCoder(PNameCoder pnc) throws PException {
    classPNC = pnc;
  }

  public String getClassName() {
    return JORM_CLASS_NAME;
  }

  /**
   * Holds the metadata class stored by init; it is null before init runs.
   */
  public MetaObject getMetaInfo() {
    return moc;
  }

  public String getProjectName() {
    return PROJECT_NAME;
  }

  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }

  //
  // PClassMapping implementation
  //

  /**
   * Throws an <code>UnsupportedOperationException</code>.
   */
  public void setPNameCoder(PNameCoder pnc) 
          throws PException, UnsupportedOperationException{
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Throws an <code>UnsupportedOperationException</code>.
   */
  public void setPNameCoder(String fieldName, PNameCoder pnc) 
          throws PException, UnsupportedOperationException{
    throw new UnsupportedOperationException
            ("This class does'nt contain field reference: " + fieldName);
  }

  /**
   * Throws an <code>UnsupportedOperationException</code>.
   */
  public void setGenClassMapping(PClassMapping pcm) 
          throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Throws an <code>UnsupportedOperationException</code>.
   */
  public void setGenClassMapping(String fieldName, PClassMapping pcm) 
          throws UnsupportedOperationException {
    throw new UnsupportedOperationException
            ("This class does not contain references to generic class");
  }

  /**
   * Does nothing: the project name is fixed.
   */
  public void setProjectName(String pjName) {
  }

  /**
   * Initializes the mapping object.
   */
  public void init(PMappingCallback mapper, MetaObject moc) throws PException {
    // The logger may be unset, so every debug call in this class first checks it for null.
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG,"");
    // Order matters here. The mapper and moc are stored before setPType, which needs the binder.
    // They are also stored before the adapter lookup and the structure registration, both of which
    // go through the mapper.
    this.mapper = mapper;
    this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;
    setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME,
                                                     SUPER_TYPES));

    try{
       // The cast requires an RDB mapper. Any other mapper type raises ClassCastException, which
       // the catch below wraps as a generic initialization error.
       adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
       if (adapter == null)
         throw new PException("No rdb adapter found on the mapper: " + this.mapper);

       // mapper and adapter are already set at this point, so the overload skips its own lookups
       // and only registers the columns.
       init(this.mapper.getPMappingStructuresManager());

    } catch(Exception e) {
      // Adapter errors get a column-type message, and existing PExceptions pass through unchanged.
      // Anything else is wrapped with a generic message.
      if (e instanceof org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException)
        throw new PException(e, "Column type computing error: ");
      if (e instanceof PException)
        throw (PException) e;
      throw new PException(e, "Error while initializing the mapping: ");
    }
    // Query building needs the adapter, so it runs only after the block above has succeeded. The
    // read query is rebuilt on every init, while the extent and prefetched extent queries are
    // built only while they are still null.
    computeReadQuery();
    try {
      computeExtentQuery();
    } catch (ExpressionException exc) {
      throw new PException(exc);
    }
    computePrefetchedExtentQuery();
  }

  /**
   * Declares the class, registers its columns and then marks it defined, in that order. If
   * registration fails, the class stays declared but classDefined is never reached, because that
   * call sits after the try block.
   */
  public void init(PMappingStructuresManager mgr) throws PException {
    String typeName = JORM_CLASS_NAME;

    mgr.declareClass(JORM_CLASS_NAME);
    try{
      RdbPMappingStructuresManager pmgr = (RdbPMappingStructuresManager) mgr;

      // init also mapper and adapter if the method is called from cluster

      if (mapper == null)
        mapper = pmgr.getPMapper();

      if (adapter == null) {
        adapter = ((PMapperRdb)mapper).getRdbAdapter();
        if (adapter == null)
          throw new PException("No rdb adapter found on the mapper: " + mapper);
      }

      
          {
      // Each column's SQL type comes from the adapter for a JORM type code: strings for loglevel,
      // historic and tracelevel, and booleans for log and trace. The id column below is an object
      // integer, and it is the only column passed true for the adapter flag and for the first two
      // column flags.
      pmgr.addTableColumn(typeName, "bpelDfltSetup", "loglevel",
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                          false, false, true);
      pmgr.addTableColumn(typeName, "bpelDfltSetup", "log",
                          adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1, -1),
                          false, false, true);
      pmgr.addTableColumn(typeName, "bpelDfltSetup", "historic",
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                          false, false, true);
      pmgr.addTableColumn(typeName, "bpelDfltSetup", "tracelevel",
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                          false, false, true);
      pmgr.addTableColumn(typeName, "bpelDfltSetup", "trace",
                          adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1, -1),
                          false, false, true);
      pmgr.addTableColumn(typeName, "bpelDfltSetup", "id",
                          adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1),
                          true, true, true);

          }

    } catch(Exception e) {
      // Any failure, including a ClassCastException when the manager is not an RDB manager, is
      // reported using only its message text.
      throw new PException
              ("Error while registering mapping structures: " + e.getMessage());
    }
    classDefined(mgr);
  }

  /**
   * Fetches the structures manager from the mapper, so the mapper must already be set.
   */
  protected void classDefined() throws PException {
    PMappingStructuresManager mgr = mapper.getPMappingStructuresManager();

    classDefined(mgr);
  }

  /**
   * Use this method when the PClassMapping has been initialized from the
   * cluster.
   */
  public void classDefined(PMappingStructuresManager mgr)
          throws PException {
    String typeName = JORM_CLASS_NAME;

    // A null manager, which can occur in the cluster case, is rejected before anything is
    // registered.
    if (mgr == null) {
      throw new PException("PMappingStructureManager is null: " + typeName +
                           " cannot be registered in a cluster.");
    }
    mgr.classDefined(typeName);
  }

  /**
   * Get the <code>PMapper</code> for this class mapping.
   */
  public PMapper getPMapper() {
    return mapper;
  }

  /**
   * Throws an <code>UnsupportedOperationException</code>.
   */
  public PNameCoder getPNameCoder() throws UnsupportedOperationException{
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Throws an <code>UnsupportedOperationException</code>.
   */
  public PNameCoder getPNameCoder(String fieldname) throws UnsupportedOperationException{
    throw new UnsupportedOperationException("This class does'nt contain field reference "+fieldname);
  }

  /**
   * Throws an <code>UnsupportedOperationException</code>.
   */
  public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Throws an <code>UnsupportedOperationException</code>.
   */
  public PClassMapping getGenClassMapping(String fieldName) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }

  /**
   * Returns <code>true</code> if the mapping is conform to the given
   * mapping type.
   */
  public boolean isConform(String mappingType) {
    // Matches by prefix, so "rdb" and any name that starts with it, such as "rdb.x", conform. A
    // null mappingType throws NullPointerException.
    return (mappingType.startsWith(MAPPER_NAME));
  }

  public PBinding createPBinding() throws PException {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG,"");

    // Each call creates a new binding tied to this mapping; bindings are not cached here.
    PBinding pbinding = new BpelDfltSetupBeanBinding();
    pbinding.init(this);
    return pbinding;
  }

  // Default method
  public Iterator getPNameIterator(Object dsi)
          throws PException {
    // Defaults to a plain iterator that is neither for update nor prefetched, with no connection
    // object passed on to it.
    return getPNameIterator(dsi, false, false, null);
  }

  public PNameIterator getPNameIterator(Object dsi, 
          boolean forUpdate, boolean prefetched, Object connection)
          throws PException{

    // The SQL connection is taken from dsi, while the connection argument is only passed on to the
    // iterator.
    Connection sqlConnection = RdbConnectionWrapper.narrow2SQL(dsi);

    try {
      // Cuts the mapper name at its first dot, so "rdb.x" becomes "rdb", before the class mapping
      // is looked up in the metadata for that name.
      String mMapperName = mapper.getMapperName();
      if (mMapperName.indexOf(".") != -1) {
        mMapperName = mMapperName.substring(0,mMapperName.indexOf("."));
      }
      RdbClassMapping cMapping = (RdbClassMapping)((RdbMapping) mapper.getMetaInfoManager().getClass(getClassName())
              .getClassProject(getProjectName()).getMapping(mMapperName)).getClassMapping();
      String query = "";
      int idx = 0;
      PreparedStatement st;

    // The prefetched query selects every field plus the identifier again under the alias pk0,
    // while the extent query selects only the id column.
    if (prefetched) {
      query = prefetchedExtentQuery;
    } else {
      query = extentQuery;
    }
    // Seven matches the column count of the prefetched extent query: six fields plus id repeated
    // as pk0.
    final int fNum = 7;

      // The statement and its result set go to the iterator; nothing in this method closes them,
      // so they stay open for it.
      st = sqlConnection.prepareStatement(query);

      return (new BpelDfltSetupBeanResultIterator(connection,st,st.executeQuery(),binder, prefetched, forUpdate,logger, fNum, this));
    } catch(SQLException exc) {
      throw new PExceptionIO(exc, "SQL problem while computing the PName Iterator: class <BpelDfltSetupBean>.");
    } catch(MedorException exc) {
      throw new PExceptionIO(exc, "Medor problem while initializing the PName Iterator: class <BpelDfltSetupBean>.");
    }
  }

  /**
   * Lazily builds and caches the mappings for the subtypes reported by the PType. It returns null,
   * not an empty array, when there are none.
   */
  public PClassMapping[] getSubPCMs() throws PException {
    PType pType = getPType();
    // The PType is set by init, so calling this before init throws here.
    if (pType == null) {
      throw new PException
              ("No PType defined for the PClassMapping of the class" +
                      JORM_CLASS_NAME);
    }
    PType[] subTypes = pType.getSubTypes();
    if (subTypes == null || subTypes.length == 0)
      return null;
    // The cache is rebuilt only when the number of subtypes changes; a change that keeps the same
    // count keeps the old entries.
    if (subPCMs == null || subPCMs.length != subTypes.length) {
      subPCMs = new PClassMapping[subTypes.length];
      for (int i = 0; i < subTypes.length; i++)
        subPCMs[i] = mapper.lookup(subTypes[i].getJormName());
    }
    return subPCMs;
  }

  /**
   * Names need no translation for this class, so the given name is returned unchanged.
   */
  public synchronized PName resolve(Object dsi, PName pName)
          throws PException{
    return pName;
  }

  /**
   * Always reports no match, which sends getDecodedPName straight to the sub-mappings.
   */
  public boolean match(Object dsi, boolean isNull) throws PException{
    return false;
  }

  /**
   * Finds the mapping whose match accepts the tuples and decodes the identifier again with that
   * mapping's binder. subPCMs must already have been filled by getSubPCMs.
   */
  public PName getDecodedPName(TupleCollection tuples, PName oidPName,
                               boolean isNull) throws PException {
    PBinder binder = null;
    if (match(tuples, isNull)) {
      binder = getPBinder();
    } else {
      boolean stopSearch = false;
      // Stops at the first sub-mapping that matches. binder is assigned on every pass, so after a
      // match it holds that mapping's binder.
      for (int i = 0; i < subPCMs.length && !stopSearch; i++) {
        stopSearch = subPCMs[i].match(tuples, isNull);
        binder = subPCMs[i].getPBinder();
      }
      if (!stopSearch)
        throw new PException("Problem with Medor while resolving pname on the "+
                "PCM "+JORM_CLASS_NAME+ ". No class found for the pname "+
                oidPName.toString()+".");
    }
    // The name is encoded to its integer form and decoded by the chosen binder, producing a name
    // owned by that binder.
    return binder.decodeOint(oidPName.encodeOint());
  }

  /**
   * Nothing to configure, because the class has no reference fields.
   */
  public void configureRefFields(PClassMapping.ReferenceConfigurator rc)
          throws PException, UnsupportedOperationException {

  }

  public PType getPType() {
    // setPBinder must have been called first; init calls setPType.
    return binder.getPType();
  }

  /**
   * Stores the type on the binder rather than in this mapping.
   */
  public void setPType(PType type) {
    binder.setPType(type);
  }

  //
  // PMappingCtrl implementation
  //

  /**
   * Inserts / removes / updates an entry matching the given identifier.
   */
  public void write(PBinding dsi, Object connection, PAccessor acc)
          throws PException {
    // Exactly one of spDsi and genDsi ends up non-null. The statement helpers test spDsi first.
    BpelDfltSetupBeanAccessor spDsi = null;
    PAccessorGen genDsi = null;

    if (acc == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (acc instanceof BpelDfltSetupBeanAccessor)
      spDsi = (BpelDfltSetupBeanAccessor) acc;
    else if (acc instanceof PAccessorGen)
      genDsi = (PAccessorGen) acc;
    else
      throw new PExceptionProtocol
              ("Wrong type of accessor: " + acc);
    // The next state is computed before any SQL runs and stored only after the SQL succeeds, so a
    // failed write leaves the binding in its old status.
    byte oldState = dsi.getStatus();
    // 7: write command
    byte newState = PStateGraph.nextStatePBinding(oldState,
            (byte) 7);
    // 5: error state
    if (newState == 5)
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" +
              oldState);

    String query;
    Connection conn = RdbConnectionWrapper.narrow2SQL(connection);
 
    // Only prior states 2, 3 and 1 issue SQL. Any other state the graph allows skips straight to
    // the status update.
    try{   
      
    // 2: removing
    if (oldState == 2) {
      if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
        logger.log(BasicLevel.DEBUG,"Remove");

      // Each helper returns null when exactly one row was affected and otherwise returns its SQL
      // text. For example, a delete that matches no row returns "DELETE FROM bpelDfltSetup WHERE
      // id = ?", which is reported in this exception.
      query = deletebpelDfltSetup8Table(conn, connection, genDsi, spDsi, dsi.getPName());
      if (query != null){
        throw new PExceptionIO("Risk to loose modifications to class [" + "BpelDfltSetupBean" + "]: problematic SQL query -> {"+query+"}");
      }
    // 3: creating
    } else if (oldState == 3) {
      if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
        logger.log(BasicLevel.DEBUG,"Insert");
      query = insertbpelDfltSetup8Table(conn, connection, genDsi, spDsi, dsi.getPName());
      if (query != null){
        throw new PExceptionIO("Risk to loose modifications to class [" + "BpelDfltSetupBean" + "]: problematic SQL query -> {"+query+"}");
      }
    // 1: modifying
    } else if (oldState == 1) {
      if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
        logger.log(BasicLevel.DEBUG,"Update");
      query = updatebpelDfltSetup8Table(conn, connection, genDsi, spDsi, dsi.getPName());
      if (query != null){
        throw new PExceptionIO("Risk to loose modifications to class [" + "BpelDfltSetupBean" + "]: problematic SQL query -> {"+query+"}");
      }
    } 
       } catch(SQLException exc) {
    // SQL, stream and adapter failures are all rethrown as I/O exceptions, so the status update
    // below is skipped.
    throw new PExceptionIO(exc, "SQL problem while writing the DSI.");
       } catch(java.io.IOException exc) {
    throw new PExceptionIO(exc, "Stream IO problem while writing the DSI.");
       } catch(RdbAdapterException exc) {
    throw new PExceptionIO(exc, "SQL problem while writing the DSI.");
    }

    ((PBindingCtrl)dsi).setStatus(newState);
  }

  /**
   * Reads an entry matching the given identifier.
   */
  // Default method
  public void read(PBinding dsi, Object connection, PAccessor acc)
          throws PException {
    read(dsi, connection, acc, false);
  }

  /**
   * Reads the row whose id equals the binding's identifier and copies its six columns into the
   * accessor. With forUpdate, the query gets the SQL FOR UPDATE suffix so the row is locked for
   * the transaction.
   */
  public void read(PBinding dsi, Object connection, PAccessor acc, boolean forUpdate)
          throws PException {

    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG,"Read");

    byte oldState = dsi.getStatus();
    BpelDfltSetupBeanAccessor spDsi = null;
    PAccessorGen genDsi = null;

    if (acc == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (acc instanceof BpelDfltSetupBeanAccessor)
      spDsi = (BpelDfltSetupBeanAccessor) acc;
    else if (acc instanceof PAccessorGen)
      genDsi = (PAccessorGen) acc;
    else
      throw new PExceptionProtocol
              ("Wrong type of accessor: " + acc);

    // 6: read command
    byte newState = PStateGraph.nextStatePBinding(oldState,
            (byte) 6);
    // 5: error state
    if (newState == 5)
      throw new PExceptionProtocol("Unauthorized READ operation, status=" +
              oldState);

    PName oid = dsi.getPName();
            Connection sqlConnection = RdbConnectionWrapper.narrow2SQL(connection);
            PreparedStatement st = null;
            ResultSet rs = null;
            PException error = null;

      try {
        String readQ = readQuery;
        if (forUpdate) readQ += " FOR UPDATE";
        st = sqlConnection.prepareStatement(readQ);
        // Binds the identifier as the only parameter, the id in the read query's WHERE clause.
        adapter.setOint(st, 1, oid.encodeOint());

        rs = st.executeQuery();

        // Column positions follow the read query's select list: 1 historic, 2 id, 3 log, 4
        // loglevel, 5 trace, 6 tracelevel. Only the first row is used.
        if (rs.next()) {
          if (spDsi != null) {
             spDsi.paSetDHistoric(adapter.getString(rs, 1, null));
             spDsi.paSetId(adapter.getOint(rs, 2, null));
             spDsi.paSetDLog(adapter.getBoolean(rs, 3, false));
             spDsi.paSetDLogLevel(adapter.getString(rs, 4, null));
             spDsi.paSetDTrace(adapter.getBoolean(rs, 5, false));
             spDsi.paSetDTraceLevel(adapter.getString(rs, 6, null));
          } else if (genDsi != null) {
             genDsi.paSetStringField(dHistoric_NAME, adapter.getString(rs, 1, null));
             genDsi.paSetOintField(id_NAME, adapter.getOint(rs, 2, null));
             genDsi.paSetBooleanField(dLog_NAME, adapter.getBoolean(rs, 3, false));
             genDsi.paSetStringField(dLogLevel_NAME, adapter.getString(rs, 4, null));
             genDsi.paSetBooleanField(dTrace_NAME, adapter.getBoolean(rs, 5, false));
             genDsi.paSetStringField(dTraceLevel_NAME, adapter.getString(rs, 6, null));
          }
        } else {
          // A missing row raises PExceptionNoDSI carrying the identifier and the query; the catch
          // below keeps it as is.
          throw new PExceptionNoDSI("No entry matching with the following identifier: " + oid + ", query=" + readQ);
        }

      } catch(PException exc) {
        // PExceptions are kept unchanged and other failures are wrapped as I/O errors. In both
        // cases the error is thrown only after the result set and statement have been closed.
        error = exc;
      } catch(Exception exc) {
        error = new PExceptionIO(exc, "Problem while reading the DSI.");
      } finally {
        try {
          if (rs != null) {
            rs.close();
            rs = null;
          }
          if (st != null) {
            st.close();
            st = null;
          }
        } catch(SQLException exc) {
          // A close failure is reported only when nothing failed earlier, so the first error wins.
          // Because the finally block throws, the status update below runs only after a successful
          // read.
          if (error == null)
            error = new PExceptionIO(exc, "Problem while closing ResultSet or Statment");
        }
        if (error != null)
          throw error;
      }

    ((PBindingCtrl)dsi).setStatus(newState);
  }

  /**
   * Reads an entry, using prefetched data when available.
   */
  public void read(PBinding dsi, Object connection, PAccessor acc,
          Object pfk) throws PException {
    read(dsi, connection, acc, pfk, false);
  }
 
  /**
   * Uses the prefetch cache only when the cache and the key both exist and a tuple is found for
   * the identifier; otherwise it falls back to a database read. The accessor and status checks run
   * only on the cached path, since the fallback read performs them itself.
   */
  public void read(PBinding dsi, Object connection, PAccessor acc, 
          Object pfk, boolean forUpdate)
          throws PException {
    PrefetchCache cache = getPMapper().getPrefetchCache();
    if (cache == null || pfk == null) {
      read(dsi, connection, acc, forUpdate);
      return;
    }

    PName oid = dsi.getPName();

    try {
      Tuple tuple = cache.getPrefetchTuple(oid, this, pfk);
      if (tuple != null) {
        BpelDfltSetupBeanAccessor spDsi = null;
        PAccessorGen genDsi = null;

        if (acc == null)
          throw new PExceptionProtocol("Accessor must not be null");
        else if (acc instanceof BpelDfltSetupBeanAccessor)
          spDsi = (BpelDfltSetupBeanAccessor) acc;
        else if (acc instanceof PAccessorGen)
          genDsi = (PAccessorGen) acc;
        else
          throw new PExceptionProtocol("Wrong type of accessor: " + acc);

        byte oldState = dsi.getStatus();
        // 6: read command
        byte newState = PStateGraph.nextStatePBinding(oldState, (byte) 6);
        // 5: error state
        if (newState == 5)
          throw new PExceptionProtocol("Unauthorized READ operation, status=" + oldState);

        // Tuple indexes follow the prefetched select list, with historic at 1 through tracelevel
        // at 6 and id at 2. id is read through TupleAdapter to get an Integer object for the
        // object-integer type.
        if (spDsi != null) {
          spDsi.paSetDHistoric(tuple.getString(1));
          spDsi.paSetDLog(tuple.getBoolean(3));
          spDsi.paSetDLogLevel(tuple.getString(4));
          spDsi.paSetDTrace(tuple.getBoolean(5));
          spDsi.paSetDTraceLevel(tuple.getString(6));
          spDsi.paSetId((Integer) TupleAdapter.getObject(tuple, 2, PTypeSpace.OBJINT));
        } else if (genDsi != null) {
          genDsi.paSetStringField(dHistoric_NAME, tuple.getString(1));
          genDsi.paSetBooleanField(dLog_NAME, tuple.getBoolean(3));
          genDsi.paSetStringField(dLogLevel_NAME, tuple.getString(4));
          genDsi.paSetBooleanField(dTrace_NAME, tuple.getBoolean(5));
          genDsi.paSetStringField(dTraceLevel_NAME, tuple.getString(6));
          genDsi.paSetOintField(id_NAME, (Integer) TupleAdapter.getObject(tuple, 2, PTypeSpace.OBJINT));
        }
        ((PBindingCtrl)dsi).setStatus(newState);
        return;
      }
    } catch(MedorException exc) {
      // Cache errors end the call and are not retried through a database read.
      throw new PExceptionProtocol(exc, "Problem while trying to prefetch data from Medor");
    }

    // Reached only when the cache had no tuple for this identifier.
    read(dsi, connection, acc, forUpdate);
  }

  /**
   * Checks the existence of a DSI.
   */
  public boolean exist(PBinding dsi, Object connection) throws PException {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG,"Exist");

    // Unlike read and write, this stores the new status before the query runs, so the status
    // changes even when the query fails.
    byte oldState = dsi.getStatus();
    // 5: exist command
    byte newState = PStateGraph.nextStatePBinding(oldState,
            (byte) 5);
    // 5: error state
    if (newState == 5)
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" +
              oldState);
    ((PBindingCtrl)dsi).setStatus(newState);

    PName oid = dsi.getPName();
    Connection sqlConnection = RdbConnectionWrapper.narrow2SQL(connection);
    PreparedStatement st = null;
    ResultSet rs = null;
    PExceptionIO error = null;
    boolean returnValue = false;
    try {
      // Selects only the id, because the presence of any row answers the question.
      st = sqlConnection.prepareStatement
               ("SELECT bpelDfltSetup.id FROM bpelDfltSetup WHERE bpelDfltSetup.id = ?");
      adapter.setOint(st, 1, oid.encodeOint());

      rs = st.executeQuery();
      returnValue = rs.next();
      return returnValue;
    } catch(SQLException sqle) {
      // The return below does not reach the caller: the finally block throws this error, and a
      // throw in finally replaces a pending return.
      error = new PExceptionIO
              (sqle, "SQL problem while testing the existence of a DSI.");
      return returnValue;
    } finally {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (st != null) {
          st.close();
          st = null;
        }
      } catch(SQLException exc) {
        if (error == null)
          error = new PExceptionIO(exc,
                  "Problem while closing ResultSet or Statment");
      }
      if (error != null)
        throw error;
    }
  }

  //
  // PClassMappingDecoder implementation
  //

  public PName decode(ResultSet rs, int beginIndex, Object connection) throws java.io.IOException, SQLException, PException {
    // Uses the beginIndex parameter, not the field of the same name, as the result-set column of
    // the identifier. Both adapter and classPNC must be set.
    return classPNC.decodeOint(adapter.getOint(rs, beginIndex, null));
    }


  //
  // Utility methods
  //

    // Index arrays registered per PClassMapping
    private HashMap associationTable = new HashMap();
    /**
     * Returns the live map, so changes made by callers affect the stored associations.
     */
    public HashMap getAssociationTable() { return associationTable; }
    /**
     * A later call for the same mapping replaces its earlier index array.
     */
    public void addAssociation (PClassMapping pcm, int[] indexes) {
        associationTable.put(pcm, indexes);
    }
    /**
     * Returns null when no array has been registered for pcm.
     */
    public int[] getIndexesTable(PClassMapping pcm) {
        return (int [])associationTable.get(pcm);
    }

  /**
   * Set by either init overload from the RDB mapper. Every query builder and statement helper in
   * this class depends on it.
   */
  public RdbAdapter adapter;

    // methods to persist the local fields of the class 
      private String updatebpelDfltSetup8Table(Connection conn, Object dsi, PAccessorGen genDsi,BpelDfltSetupBeanAccessor spDsi, PName oid) 
          throws PException, SQLException, java.io.IOException, RdbAdapterException
      {
        // Binds all six columns in SET-list order and uses the accessor's id again as the WHERE
        // parameter, so the row is found by the id the accessor currently holds and the oid
        // argument is not used. Returns null after exactly one updated row, and the SQL text
        // otherwise.
        PreparedStatement st = null;   
        String query = null;
        try{
     if (spDsi != null) {
        query = "UPDATE bpelDfltSetup SET loglevel = ?, log = ?, historic = ?, tracelevel = ?, trace = ?, id = ? WHERE id = ?";
        st = conn.prepareStatement
          ("UPDATE bpelDfltSetup SET loglevel = ?, log = ?, historic = ?, tracelevel = ?, trace = ?, id = ? WHERE id = ?");
          String $tLogLevel =  spDsi.paGetDLogLevel();
        // A null string is bound with setNull and the SQL type code of the JORM string type,
        // because a bare null carries no type.
        if ($tLogLevel == null) {
          adapter.setNull(st, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 1, (String)$tLogLevel);
        }
          // Booleans arrive as primitives, so they are bound directly without a null check.
          adapter.setBoolean(st, 2, spDsi.paGetDLog());
          String $tHistoric =  spDsi.paGetDHistoric();
        if ($tHistoric == null) {
          adapter.setNull(st, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 3, (String)$tHistoric);
        }
          String $tTraceLevel =  spDsi.paGetDTraceLevel();
        if ($tTraceLevel == null) {
          adapter.setNull(st, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 4, (String)$tTraceLevel);
        }
          adapter.setBoolean(st, 5, spDsi.paGetDTrace());
          Integer $tId =  spDsi.paGetId();
        if ($tId == null) {
          adapter.setNull(st, 6, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(st, 6, (Integer)$tId);
        }
          Integer $oid =  spDsi.paGetId();
        if ($oid == null) {
          adapter.setNull(st, 7, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(st, 7, (Integer)$oid);
        }
    } else if (genDsi != null) {
        query = "UPDATE bpelDfltSetup SET loglevel = ?, log = ?, historic = ?, tracelevel = ?, trace = ?, id = ? WHERE id = ?";
        st = conn.prepareStatement
          ("UPDATE bpelDfltSetup SET loglevel = ?, log = ?, historic = ?, tracelevel = ?, trace = ?, id = ? WHERE id = ?");
          String $tLogLevel =  genDsi.paGetStringField(dLogLevel_NAME);
        if ($tLogLevel == null) {
          adapter.setNull(st, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 1, (String)$tLogLevel);
        }
          adapter.setBoolean(st, 2, genDsi.paGetBooleanField(dLog_NAME));
          String $tHistoric =  genDsi.paGetStringField(dHistoric_NAME);
        if ($tHistoric == null) {
          adapter.setNull(st, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 3, (String)$tHistoric);
        }
          String $tTraceLevel =  genDsi.paGetStringField(dTraceLevel_NAME);
        if ($tTraceLevel == null) {
          adapter.setNull(st, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 4, (String)$tTraceLevel);
        }
          adapter.setBoolean(st, 5, genDsi.paGetBooleanField(dTrace_NAME));
          Integer $tId =  genDsi.paGetOintField(id_NAME);
        if ($tId == null) {
          adapter.setNull(st, 6, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(st, 6, (Integer)$tId);
        }
          Integer $oid =  genDsi.paGetOintField(id_NAME);
        if ($oid == null) {
          adapter.setNull(st, 7, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));

        } else {
          adapter.setOint(st, 7, (Integer)$oid);
        }
    }

        // A count other than 1, for example 0 when no row has this id, leaves query set, and write
        // turns that into an exception.
        int nb = st.executeUpdate();
        if (nb == 1) {
          query = null;
        }
      }
      finally {
        // Closes the statement even when binding or execution throws.
        if (st != null) {
          st.close();
          st = null;
        }
      }
      return query;
    }

    /**
     * Binds the same six values in column-list order as the update, but with no WHERE parameter;
     * the new row's id comes from the accessor. Returns null on exactly one inserted row.
     */
    private String insertbpelDfltSetup8Table(Connection conn, Object dsi, PAccessorGen genDsi,BpelDfltSetupBeanAccessor spDsi, PName oid) 
          throws PException, SQLException, java.io.IOException, RdbAdapterException
    {
        PreparedStatement st = null;
        try {
          String query = null;
     if (spDsi != null) {
         query = "INSERT INTO bpelDfltSetup (loglevel, log, historic, tracelevel, trace, id) VALUES (?, ?, ?, ?, ?, ?)";
        st = conn.prepareStatement
          ("INSERT INTO bpelDfltSetup (loglevel, log, historic, tracelevel, trace, id) VALUES (?, ?, ?, ?, ?, ?)");
          String $tLogLevel =  spDsi.paGetDLogLevel();
        if ($tLogLevel == null) {
          adapter.setNull(st, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 1, (String)$tLogLevel);
        }
          adapter.setBoolean(st, 2, spDsi.paGetDLog());
          String $tHistoric =  spDsi.paGetDHistoric();
        if ($tHistoric == null) {
          adapter.setNull(st, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 3, (String)$tHistoric);
        }
          String $tTraceLevel =  spDsi.paGetDTraceLevel();
        if ($tTraceLevel == null) {
          adapter.setNull(st, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 4, (String)$tTraceLevel);
        }
          adapter.setBoolean(st, 5, spDsi.paGetDTrace());
          Integer $tId =  spDsi.paGetId();
        if ($tId == null) {
          adapter.setNull(st, 6, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(st, 6, (Integer)$tId);
        }
    } else if (genDsi != null) {
       query = "INSERT INTO bpelDfltSetup (loglevel, log, historic, tracelevel, trace, id) VALUES (?, ?, ?, ?, ?, ?)";
        st = conn.prepareStatement
          ("INSERT INTO bpelDfltSetup (loglevel, log, historic, tracelevel, trace, id) VALUES (?, ?, ?, ?, ?, ?)");
          String $tLogLevel =  genDsi.paGetStringField(dLogLevel_NAME);
        if ($tLogLevel == null) {
          adapter.setNull(st, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 1, (String)$tLogLevel);
        }
          adapter.setBoolean(st, 2, genDsi.paGetBooleanField(dLog_NAME));
          String $tHistoric =  genDsi.paGetStringField(dHistoric_NAME);
        if ($tHistoric == null) {
          adapter.setNull(st, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 3, (String)$tHistoric);
        }
          String $tTraceLevel =  genDsi.paGetStringField(dTraceLevel_NAME);
        if ($tTraceLevel == null) {
          adapter.setNull(st, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(st, 4, (String)$tTraceLevel);
        }
          adapter.setBoolean(st, 5, genDsi.paGetBooleanField(dTrace_NAME));
          Integer $tId =  genDsi.paGetOintField(id_NAME);
        if ($tId == null) {
          adapter.setNull(st, 6, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(st, 6, (Integer)$tId);
        }
    }

        int nb = st.executeUpdate();
        if (nb == 1) {
          query = null;
        }
            return query;
        } finally {
            if (st != null) {
                st.close();
        st = null;
            }
        }
    }

    /**
     * Deletes by the id held in the accessor, using the generic accessor when the class-specific
     * one is absent.
     */
    private String deletebpelDfltSetup8Table(Connection conn, Object dsi, PAccessorGen genDsi,BpelDfltSetupBeanAccessor spDsi, PName oid) 
          throws PException, SQLException, RdbAdapterException
    {
        PreparedStatement st = null;
        String query = null;
        try {
          query = "DELETE FROM bpelDfltSetup WHERE id = ?";
          st = conn.prepareStatement("DELETE FROM bpelDfltSetup WHERE id = ?");
          Integer $oid =  (spDsi != null) ? spDsi.paGetId() : genDsi.paGetOintField(id_NAME);
          // A null id is bound as SQL NULL. In SQL, "id = NULL" is never true, so no row matches
          // and the query text is returned as a failure.
          if ($oid == null) {
            adapter.setNull(st, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));

        } else {
          adapter.setOint(st, 1, (Integer)$oid);
        }

          int nb = st.executeUpdate();
          if (nb == 1) {
            query = null;
        }
            return query;
        } finally {
            if (st != null) {
                st.close();
        st = null;
            }
        }
    }

    /**
     * Filled by the compute methods during init and read by read and getPNameIterator, so init
     * must have run before either is used.
     */
    public String readQuery = null;
    public String prefetchedExtentQuery = null;
    public String extentQuery = null;


    /**
     * Every query targets this single table, with no join and no discriminator added.
     */
    private JoinedTable getJoinedTable() {
      JoinedTable jt = new JoinedTable("bpelDfltSetup");
      String $discriminatorColumn = null;
      return jt;
    }
    
    /**
     * The same six columns as the read query, in the same order, so prefetch tuples and read
     * results share positions.
     */
    public String[] getPrefetchSelectCols() {
        return new String[] {
            "bpelDfltSetup.historic", 
            "bpelDfltSetup.id", 
            "bpelDfltSetup.log", 
            "bpelDfltSetup.loglevel", 
            "bpelDfltSetup.trace", 
            "bpelDfltSetup.tracelevel"};
    }
    
    /**
     * A null clause means the prefetch selects every row without a filter.
     */
    public String getPrefetchWhereClause() {
        String $wClause = null;
        
        return $wClause;    
    } 
    
    /**
     * Maps the identifier's single component to the id column.
     */
    public Properties getCNId2Column() {
    Properties cnId2Column = new Properties();
    
    cnId2Column.setProperty("", "bpelDfltSetup.id");
           
    return cnId2Column;
    }
    
    /**
     * The same single-table list that the compute methods build.
     */
    public List getPrefetchTables() {
        JoinedTable jt = getJoinedTable();
        List tables = Collections.singletonList(jt);
        return tables;
    }
    
  
    
    /**
     * Rebuilt on every call. The adapter combines the six columns, the table and the id filter
     * into the final query string.
     */
    public void computeReadQuery() {
        
        JoinedTable jt = getJoinedTable();
        List tables = Collections.singletonList(jt);
        
        String selectCols = "bpelDfltSetup.historic, bpelDfltSetup.id, bpelDfltSetup.log, bpelDfltSetup.loglevel, bpelDfltSetup.trace, bpelDfltSetup.tracelevel";
        String where = "bpelDfltSetup.id = ?";
      
        String q = adapter.getQuery(selectCols, tables, where, false, false);
        readQuery = q;
    }

    /**
     * Selects only ids from the whole table. It is built once and then kept for as long as the
     * field is non-null.
     */
    public void computeExtentQuery() throws ExpressionException {
        
        if (extentQuery == null) {
    
          JoinedTable jt = getJoinedTable();
          List tables = Collections.singletonList(jt);
          String $tableId = "bpelDfltSetup.id";

          String where = null;
      
          String cExtentQuery = adapter.getQuery($tableId, tables, where, 
         false, false);
      
          extentQuery = cExtentQuery;
        }
    }
    /**
     * Aliases each column with its field name through the adapter, then repeats id as pk0. That
     * yields the seven columns getPNameIterator declares.
     */
    public void computePrefetchedExtentQuery() {
      
      if (prefetchedExtentQuery == null) {
      
        JoinedTable jt = getJoinedTable();
        List tables = Collections.singletonList(jt);
      
        StringBuffer selectCols = new StringBuffer();
        
        selectCols.append("bpelDfltSetup.historic").append(adapter.getColumnAliasExpr("dHistoric"));
        selectCols.append(", bpelDfltSetup.id").append(adapter.getColumnAliasExpr("id"));
        selectCols.append(", bpelDfltSetup.log").append(adapter.getColumnAliasExpr("dLog"));
        selectCols.append(", bpelDfltSetup.loglevel").append(adapter.getColumnAliasExpr("dLogLevel"));
        selectCols.append(", bpelDfltSetup.trace").append(adapter.getColumnAliasExpr("dTrace"));
        selectCols.append(", bpelDfltSetup.tracelevel").append(adapter.getColumnAliasExpr("dTraceLevel"));

        selectCols.append(", bpelDfltSetup.id").append(adapter.getColumnAliasExpr("pk0"));

        selectCols.append("");
      
      String where = null;
      
      String q = adapter.getQuery(selectCols.toString(), tables, where, false, false);
      
      prefetchedExtentQuery = q;
      }
    }


  /**
   * Every logging call in this class checks for null, so leaving the logger unset only turns off
   * debug output.
   */
  public void setLogger(Logger logger) {
    this.logger = logger;
  }

  public void setLoggerFactory(LoggerFactory loggerFactory) {
    this.loggerFactory = loggerFactory;
  }
  public Logger getLogger() {
    return logger;
  }
  public LoggerFactory getLoggerFactory() {
    return loggerFactory;
  }
  /**
   * Public, and passed to the result iterator by getPNameIterator.
   */
  public Logger logger;
  public LoggerFactory loggerFactory;

}
