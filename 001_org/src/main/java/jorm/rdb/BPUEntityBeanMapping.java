/*
 * Maps the persistent class jorm.BPUEntityBean onto the single table bpelBPU with JDBC statements,
 * and serves the JORM mapper as that class's mapping. The mapper first supplies a binder and the
 * bPI name coder, then calls init, which registers the table's seven columns and builds the read,
 * extent and prefetched-extent queries with the RDB adapter. Afterwards read, write and exist each
 * check the binding's state transition and run one statement on the connection narrowed from the
 * context. They copy columns to or from either the typed BPUEntityBeanAccessor or a generic
 * PAccessorGen. getPNameIterator streams identifiers through the extent queries, and the
 * cache-aware read fills accessors from prefetched tuples without issuing SQL.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import jorm.BPUEntityBeanAccessor;
import jorm.BPUEntityBeanBinding;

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
 * Acts both as the class mapping the mapper looks up by name and as the prefetch source for this
 * class. Its per-class state (binder, coders, adapter, built queries) is filled in by setters and
 * init before any data operation runs.
 */
public class BPUEntityBeanMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM {
  protected static final String MAPPER_NAME = "rdb";
  protected static final String PROJECT_NAME = "jonas";
  protected static final String bPI_NAME = "bPI";
  protected static final String currentScopeId_NAME = "currentScopeId";
  protected static final String id_NAME = "id";
  protected static final String monitor_NAME = "monitor";
  protected static final String process_NAME = "process";
  protected static final String state_NAME = "state";
  protected static final String statementNb_NAME = "statementNb";
  protected static final String bPI_id_NAME = "bPI_id";
  /**
   * Empty, so init creates the PType with no super types and getSuperClassNames reports none.
   */
  private static final String[][] SUPER_TYPES = new String[][] {  };
  protected static final String JORM_CLASS_NAME = "jorm.BPUEntityBean";
  /**
   * The PType lives in the binder, because getPType and setPType both delegate to it. setPBinder
   * must therefore run before init, which calls setPType.
   */
  private PBinder binder;
  private PNameCoder classPNC;
  private org.objectweb.jorm.metainfo.api.Class moc;
  private PMapper mapper;
  /**
   * Converts between the PName of the referenced jorm.BPIEntityBean and the Integer held in column
   * BPIEntityBean_id. It must be set, by setPNameCoder("bPI", ...) or configureRefFields, before
   * init, because init assigns its PType.
   */
  public PNameCoder bPIPnc;
  /**
   * Cache filled lazily by getSubPCMs and read by getDecodedPName.
   */
  private PClassMapping[] subPCMs = null;
  private int beginIndex = 0;
  private QueryTree queryTree = null;
  private FieldOperand[] fieldOperands = null;
  private String[] compositeFieldNames = null;

  public PNameCoder getBPIPNameCoder() {
      return bPIPnc;
  }

  /**
   * Only the per-reference overload below is supported; this class has no generic-class coder.
   */
  public void setPNameCoder(PNameCoder pnc) throws PException,UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public void setPNameCoder(String refName,PNameCoder pnc) throws PException,UnsupportedOperationException {
    // Only the reference name "bPI" is accepted. The cast means a coder that is not a
    // PNamingContext fails with ClassCastException instead of being stored.
    if (bPI_NAME.equals(refName)) {
      bPIPnc = (PNamingContext) pnc;
      return;
    }
    throw new UnsupportedOperationException("This class does\'nt contain field reference: " + refName);
  }

  public void setGenClassMapping(PClassMapping gcm) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public void setGenClassMapping(String field,PClassMapping gcm) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }

  /**
   * The project name is fixed to PROJECT_NAME, so the given value is ignored.
   */
  public void setProjectName(String projectName) {
  }

  /**
   * Runs in a required order: keep the mapper and meta class, create this class's PType and the
   * bPI target PType, fetch the RDB adapter, register the table structures, and then build the
   * SQL. Query building comes last because every query is produced by the adapter.
   */
  public void init(PMappingCallback mcb,MetaObject meta) throws PException {
    if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG,"");
    mapper = mcb;
    moc = (org.objectweb.jorm.metainfo.api.Class) meta;
    // Goes through binder.setPType, so a binder must already be set.
    setPType(mapper.getPTypeSpace().createPType(JORM_CLASS_NAME,SUPER_TYPES));
    PType pt = mapper.getPTypeSpace().createPType("jorm.BPIEntityBean",new String[][] {  });
    bPIPnc.setPType(pt);
    try {
      // The mapper must be an RDB mapper; a null adapter is reported as a PException.
      adapter = ((PMapperRdb) mapper).getRdbAdapter();
      if (adapter == null)
        throw new PException("No rdb adapter found on the mapper: " + mapper);
      init(mapper.getPMappingStructuresManager());
      
    } catch (Exception e) {
      // Adapter type errors, PExceptions and anything else are each rethrown as a PException with
      // their own message.
      if (e instanceof RdbAdapterException)
        throw new PException(e, "Column type computing error: ");
      if (e instanceof PException)
        throw (PException) e;
      throw new PException(e, "Error while initializing the mapping: ");
    }
    // readQuery is rebuilt on every init, while the two extent queries are built only while still
    // null.
    computeReadQuery();
    try {
      computeExtentQuery();
    }
    catch (ExpressionException ee) {
      throw new PException(ee);
    }
    computePrefetchedExtentQuery();
  }

  /**
   * Registers table bpelBPU and its columns under this class name, then marks the class as
   * defined. It can also be called by the structures manager on its own, so it fills in the mapper
   * and adapter when init has not set them.
   */
  public void init(PMappingStructuresManager psm) throws PException {
    psm.declareClass(JORM_CLASS_NAME);
    try {
      RdbPMappingStructuresManager rpsm = (RdbPMappingStructuresManager) psm;
      if (mapper == null)
        mapper = rpsm.getPMapper();
      if (adapter == null) {
        adapter = ((PMapperRdb) mapper).getRdbAdapter();
        if (adapter == null)
          throw new PException("No rdb adapter found on the mapper: " + mapper);
      }
      // Each call registers one bpelBPU column with the SQL type the adapter derives from a JORM
      // type code. id alone passes true to getSqlType and to the first two trailing flags; every
      // other column passes false, false, true.
      rpsm.addTableColumn(JORM_CLASS_NAME,"bpelBPU","BPIEntityBean_id",adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),false,-1,-1),false,false,true);
      rpsm.addTableColumn(JORM_CLASS_NAME,"bpelBPU",process_NAME,adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),false,-1,-1),false,false,true);
      rpsm.addTableColumn(JORM_CLASS_NAME,"bpelBPU",currentScopeId_NAME,adapter.getSqlType(PTypeSpace.INT.getTypeCode(),false,-1,-1),false,false,true);
      rpsm.addTableColumn(JORM_CLASS_NAME,"bpelBPU",state_NAME,adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),false,-1,-1),false,false,true);
      rpsm.addTableColumn(JORM_CLASS_NAME,"bpelBPU",statementNb_NAME,adapter.getSqlType(PTypeSpace.INT.getTypeCode(),false,-1,-1),false,false,true);
      rpsm.addTableColumn(JORM_CLASS_NAME,"bpelBPU",id_NAME,adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),true,-1,-1),true,true,true);
      rpsm.addTableColumn(JORM_CLASS_NAME,"bpelBPU",monitor_NAME,adapter.getSqlType(PTypeSpace.SERIALIZED.getTypeCode(),false,-1,-1),false,false,true);
      // Records the dependency on jorm.BPIEntityBean, the class the bPI reference points to.
      psm.addDependency(JORM_CLASS_NAME,"jorm.BPIEntityBean");
    }  catch (Exception e) {
      // Only the cause's message is kept in the new exception.
      throw new PException("Error while registering mapping structures: " + e.getMessage());
    }
    classDefined(psm);
  }

  /**
   * Uses the structures manager of the mapper, so the mapper must already be set.
   */
  protected void classDefined() throws PException {
    classDefined(mapper.getPMappingStructuresManager());
  }

  public void classDefined(PMappingStructuresManager psm) throws PException {
    // A null manager is refused outright, so the class is never registered without one.
    if (psm==null)
      throw new PException("PMappingStructureManager is null: jorm.BPUEntityBean cannot be registered in a cluster.");
    psm.classDefined(JORM_CLASS_NAME);
  }

  public PMapper getPMapper() {
    return mapper;
  }

  public PBinder getPBinder() {
    return binder;
  }

  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }

  public PNameCoder getPNameCoder() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PNameCoder getPNameCoder(String refName) throws UnsupportedOperationException {
    if (bPI_NAME.equals(refName))
      return bPIPnc;
    throw new UnsupportedOperationException("This class does\'nt contain field reference " + refName);
  }

  public String getClassName() {
    return JORM_CLASS_NAME;
  }

  public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PClassMapping getGenClassMapping(String fieldName) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }

  /**
   * Prefix test only: "rdb" and any name that starts with it conform, e.g. "rdb.x"; any other name
   * does not.
   */
  public boolean isConform(String mapperName) {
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

  public void setPBinder(PBinder pb) {
    binder = pb;
  }

  public void setClassPNameCoder(PNameCoder pnc) throws PException {
    classPNC = pnc;
  }

  /**
   * Each call yields a new binding initialised against this mapping.
   */
  public PBinding createPBinding() throws PException {
    if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG,"");
    PBinding ret = new BPUEntityBeanBinding();
    ret.init(this);
    return ret;
  }

  /**
   * Default iteration: plain extent query, no Medor, no prefetch, no iterator context.
   */
  public Iterator getPNameIterator(Object ctx) throws PException {
    return getPNameIterator(ctx,false,false,null);
  }

  /**
   * Chooses the prefetched or plain extent query, runs it, and returns an iterator over the
   * results. The statement and its result set go to the BPUEntityBeanResultIterator together with
   * the binder and this mapping, and are not closed here.
   */
  public PNameIterator getPNameIterator(Object ctx,boolean useMedor,boolean prefetched,Object iterContext) throws PException {
    Connection cnx = RdbConnectionWrapper.narrow2SQL(ctx);
    try {
      String mn = mapper.getMapperName();
      // Keeps only the part before the first dot, e.g. "rdb.x" becomes "rdb", to look up the RDB
      // mapping in the meta-information.
      if (mn.indexOf(".") != -1)
        mn = mn.substring(0,mn.indexOf("."));
      RdbClassMapping rcm = (RdbClassMapping) ((RdbMapping) mapper.getMetaInfoManager().getClass(getClassName()).getClassProject(getProjectName()).getMapping(mn)).getClassMapping();
      String sql = "";
      // Prefetch batch size handed to the iterator.
      int prefetchSize = 8;
      sql = (prefetched ? prefetchedExtentQuery : extentQuery);
      PreparedStatement pstmt =  cnx.prepareStatement(sql);
      return new BPUEntityBeanResultIterator(iterContext,pstmt,pstmt.executeQuery(),binder, prefetched, useMedor,logger,prefetchSize, this);
    }
    catch (SQLException e) {
      throw new PExceptionIO(e,"SQL problem while computing the PName Iterator: class <BPUEntityBean>.");
    }
    catch (MedorException me) {
      throw new PExceptionIO(me,"Medor problem while initializing the PName Iterator: class <BPUEntityBean>.");
    }
  }

  /**
   * Returns null when the PType has no sub-types. Otherwise it returns one mapping per sub-type,
   * looked up in the mapper by the sub-type's JORM name.
   */
  public PClassMapping[] getSubPCMs() throws PException {
    PType pType = getPType();
    if (pType==null)
      throw new PException("No PType defined for the PClassMapping of the class"+JORM_CLASS_NAME);
    PType[] subPTypes = pType.getSubTypes();
    if ((subPTypes==null) || (subPTypes.length==0)) {
      return null;
    } else {
      // The cache is rebuilt whenever the number of sub-types differs. For example, a cached array
      // of 2 with 3 sub-types now present leads to all 3 being looked up again.
      if ((subPCMs==null) || (subPCMs.length!=subPTypes.length)) {
         subPCMs = new PClassMapping[subPTypes.length];
         for (int i=0; i<subPTypes.length; i++) {
            subPCMs[i]=mapper.lookup(subPTypes[i].getJormName());
         }
      }
      return subPCMs;
    }
  }

  /**
   * Names need no further resolution for this class, so the decoded name is returned unchanged.
   */
  public synchronized PName resolve(Object conn,PName decodedPName) throws PException {
    return decodedPName;
  }

  /**
   * Always false, so getDecodedPName always searches the sub-class mappings.
   */
  public boolean match(Object obj, boolean allowMultipleRootLeaves) throws PException {
    return false;
  }

  /**
   * Finds the mapping whose tuples match, then re-decodes the name through that mapping's binder.
   * It relies on subPCMs having been filled by an earlier getSubPCMs call.
   */
  public PName getDecodedPName(TupleCollection tupleColl,PName pName,boolean allowMultipleRootLeaves) throws PException {
    PBinder binder = null;
    if (match(tupleColl,allowMultipleRootLeaves)) {
       binder=getPBinder();
    } else {
      boolean found=false;
      // Stops at the first sub-mapping that matches; binder then holds that sub-mapping's binder.
      // If none matches, a PException naming the PName is thrown.
      for (int i=0; ((i<subPCMs.length) && (!found)); i++) {
        found=subPCMs[i].match(tupleColl,allowMultipleRootLeaves);
        binder=subPCMs[i].getPBinder();
      }
      if (!found)
         throw new PException("Problem with Medor while resolving pname on the PCM " + JORM_CLASS_NAME + ". No class found for the pname " + pName.toString() + ".");
    }
    // Moves the name to the chosen binder through its integer encoding.
    return binder.decodeOint(pName.encodeOint());
  }

  public void configureRefFields(PClassMapping.ReferenceConfigurator rc) throws PException,UnsupportedOperationException {
    // Asks the configurator for the coder of the bPI field of this class, with jorm.BPIEntityBean
    // as the target class.
    bPIPnc = (PNamingContext)rc.getPNameCoder(JORM_CLASS_NAME,bPI_NAME,"jorm.BPIEntityBean");
  }


  public PType getPType() {
    return binder.getPType();
  }

  public void setPType(PType pt) {
    binder.setPType(pt);
  }

  /**
   * Writes one object according to its binding state. A deleted, new or modified state runs
   * DELETE, INSERT or UPDATE, and any other allowed state runs no SQL. The binding moves to its
   * next state only when no exception was thrown.
   */
  public void write(PBinding pb, Object ctx, PAccessor acc) throws PException {
    BPUEntityBeanAccessor paccess = null;
    PAccessorGen paccess2 = null;
    if (acc == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (acc instanceof BPUEntityBeanAccessor)
    	paccess = (BPUEntityBeanAccessor)acc;
    else  if (acc instanceof PAccessorGen)
    	paccess2 = (PAccessorGen)acc;
    else
      throw new PExceptionProtocol("Wrong type of accessor: " + acc);
    byte state = pb.getStatus();
    // Action code 7 is the write transition; a next state of 5 is treated as refused, and the
    // status is left untouched.
    byte nextState = PStateGraph.nextStatePBinding(state,(byte) 7);
    if (nextState == 5)
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + state);
    Connection cnx = RdbConnectionWrapper.narrow2SQL(ctx);
    String err = null;
    try {
     // State 2 deletes, 3 inserts and 1 updates. A helper that returns non-null touched a row
     // count other than one, and its SQL goes into the exception message.
     if (state == 2) {
 if ((logger != null) && (logger.isLoggable(BasicLevel.DEBUG))) 
 logger.log(BasicLevel.DEBUG,"Remove");
 	err = deletebpelBPU4Table(cnx, ctx,  paccess2, paccess,pb.getPName());
 	if (err != null)
 	  throw new PExceptionIO("Risk to loose modifications to class [BPUEntityBean]: problematic SQL query -> {" + err + "}");
    } else {
      if (state == 3) {
 if ((logger != null) && (logger.isLoggable(BasicLevel.DEBUG))) 
 logger.log(BasicLevel.DEBUG,"Insert");
 	err = insertbpelBPU4Table(cnx, ctx,  paccess2, paccess,pb.getPName());
 	if (err != null)
 	  throw new PExceptionIO("Risk to loose modifications to class [BPUEntityBean]: problematic SQL query -> {" + err + "}");
    } else {
      if (state == 1) {
 if ((logger != null) && (logger.isLoggable(BasicLevel.DEBUG))) 
 logger.log(BasicLevel.DEBUG,"Update");
 	err = updatebpelBPU4Table(cnx, ctx,  paccess2, paccess,pb.getPName());
 	if (err != null)
 	  throw new PExceptionIO("Risk to loose modifications to class [BPUEntityBean]: problematic SQL query -> {" + err + "}");
    }}}
 }  catch (java.sql.SQLException e) {
      throw new PExceptionIO(e,"SQL problem while writing the DSI.");
     }
 catch (java.io.IOException e) {
      throw new PExceptionIO(e,"Stream IO problem while writing the DSI.");
     }
 catch (org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException e) {
      throw new PExceptionIO(e,"SQL problem while writing the DSI.");
     }
    ((PBindingCtrl) pb).setStatus(nextState);
    }

  public void read(PBinding pb, Object ctx, PAccessor acc) throws PException {
    read(pb, ctx, acc, false);
  }

  /**
   * Loads one row by the binding's PName into the accessor. forUpdate asks the database to lock
   * the row. The status advances only after the row was copied and the statement closed.
   */
  public void read(PBinding pb, Object ctx, PAccessor acc, boolean forUpdate) throws PException {
    if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG,"Read");
    byte state = pb.getStatus();
    BPUEntityBeanAccessor paccess = null;
    PAccessorGen paccess2 = null;
    if (acc == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (acc instanceof BPUEntityBeanAccessor)
    	paccess = (BPUEntityBeanAccessor)acc;
    else  if (acc instanceof PAccessorGen)
    	paccess2 = (PAccessorGen)acc;
    else
      throw new PExceptionProtocol("Wrong type of accessor: " + acc);
    // Action code 6 is the read transition; a next state of 5 is refused before any SQL runs.
    byte nextState = PStateGraph.nextStatePBinding(state,(byte) 6);
    if (nextState == 5)
      throw new PExceptionProtocol("Unauthorized READ operation, status=" + state);
    PName pn = pb.getPName();
    java.sql.Connection cnx = RdbConnectionWrapper.narrow2SQL(ctx);
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rset = null;
    PException err = null;
    try {
    	// With forUpdate the text becomes readQuery plus " FOR UPDATE", e.g. "... WHERE bpelBPU.id
    	// = ? FOR UPDATE".
    	String sqlQuery = readQuery;
      if (forUpdate)
        sqlQuery += " FOR UPDATE";
      stmt = cnx.prepareStatement(sqlQuery);
      // The single placeholder is bpelBPU.id, bound to the integer encoding of the PName.
      adapter.setOint(stmt,1,pn.encodeOint());
    rset = stmt.executeQuery();
     // Only the first row is used; no row at all raises PExceptionNoDSI naming the identifier and
     // the query.
     if (rset.next()) {
 if (paccess != null) {
 	// Column positions follow readQuery's select list: 1 BPIEntityBean_id, 2 currentScopeId, 3 id,
 	// 4 monitor, 5 process, 6 state, 7 statementNb. Reordering that list would shift every value
 	// here.
 	paccess.paSetCurrentScopeId(adapter.getInt(rset,2,-1));		paccess.paSetId(adapter.getOint(rset,3,null));		paccess.paSetMonitor((java.io.Serializable)adapter.getSerialized(rset,4,null));		paccess.paSetProcess(adapter.getString(rset,5,null));		paccess.paSetState(adapter.getString(rset,6,null));		paccess.paSetStatementNb(adapter.getInt(rset,7,-1));			java.lang.Integer bPITmpId ;
 	  PName bPITmpPName ;
 	  bPITmpId = adapter.getOint(rset,1,(java.lang.Integer)null);
 	  // wasNull is checked right after column 1 was read, so it reports on the bPI column; a SQL
 	  // NULL is decoded from a null integer.
 	  if (rset.wasNull())
 	  bPITmpPName = bPIPnc.decodeOint(null);
 	  else 
 	  bPITmpPName = bPIPnc.decodeOint((java.lang.Integer)bPITmpId);
paccess.paSetBPI(bPITmpPName, ctx);	}
 else if (paccess2 != null) {
 	// Same column mapping as the typed branch, but each value is set by field name through the
 	// generic accessor.
 	paccess2.paSetIntField(currentScopeId_NAME,adapter.getInt(rset,2,-1));		paccess2.paSetOintField(id_NAME,adapter.getOint(rset,3,null));		paccess2.paSetSerializedField(monitor_NAME,adapter.getSerialized(rset,4,null));		paccess2.paSetStringField(process_NAME,adapter.getString(rset,5,null));		paccess2.paSetStringField(state_NAME,adapter.getString(rset,6,null));		paccess2.paSetIntField(statementNb_NAME,adapter.getInt(rset,7,-1));			java.lang.Integer bPITmpId ;
 	  PName bPITmpPName ;
 	  bPITmpId = adapter.getOint(rset,1,(java.lang.Integer)null);
 	  if (rset.wasNull())
 	  bPITmpPName = bPIPnc.decodeOint(null);
 	  else 
 	  bPITmpPName = bPIPnc.decodeOint((java.lang.Integer)bPITmpId);
paccess2.paSetRefField(bPI_NAME,bPITmpPName,ctx);	}
} else
 throw new PExceptionNoDSI("No entry matching with the following identifier: " + pn + ", query=" + sqlQuery);
 } catch (PException e) {
 // PExceptions keep their type; other failures are wrapped, and both are thrown only after
 // cleanup.
 err = e;
}  catch (Exception e) {
      err = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
        // The result set is closed before its statement.
        try {
          if (rset != null) {
            rset.close();
            rset = null;
          }
          if (stmt != null) {
            stmt.close();
            stmt = null;
          }
        } catch (SQLException e) {
          // A close failure is reported only when nothing failed earlier, so the first error wins.
          if (err == null)
            err=new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
        if (err != null)
          throw err;
      }
    ((PBindingCtrl) pb).setStatus(nextState);
    }

  public void read(PBinding pb, Object ctx, PAccessor acc, Object cacheContext) throws PException {
    read(pb, ctx, acc, cacheContext, false);
  }

  /**
   * Uses a prefetched tuple for this PName when the mapper has a prefetch cache and a cache
   * context was given. It falls back to the SQL read when either is missing or the cache holds no
   * tuple. The cached path runs the same accessor and state checks as the SQL read.
   */
  public void read(PBinding pb, Object ctx, PAccessor acc, Object cacheContext, boolean forUpdate) throws PException {
    PrefetchCache prefetchCache = (PrefetchCache)getPMapper().getPrefetchCache();
    if ((prefetchCache != null) && (cacheContext != null)) {
      PName pName = pb.getPName();
      try {
        Tuple prefetchedTuple = prefetchCache.getPrefetchTuple(pName,this,cacheContext);
        if (prefetchedTuple == null)
          read(pb, ctx, acc,forUpdate);
        else {
          BPUEntityBeanAccessor paccess = null;
          PAccessorGen paccess2 = null;
          if (acc == null)
            throw new PExceptionProtocol("Accessor must not be null");
          if (acc instanceof BPUEntityBeanAccessor)
          paccess = (BPUEntityBeanAccessor)acc;
          else  if (acc instanceof PAccessorGen)
          paccess2 = (PAccessorGen)acc;
          else
          throw new PExceptionProtocol("Wrong type of accessor: " + acc);
          byte state = pb.getStatus();
          byte nextState = PStateGraph.nextStatePBinding(state,(byte) 6);
          if (nextState == 5)
            throw new PExceptionProtocol("Unauthorized READ operation, status=" + state);
 if (paccess != null) {
 // Tuple positions follow getPrefetchSelectCols: 1 bPI, 2 currentScopeId, 3 id, 4 monitor, 5
 // process, 6 state, 7 statementNb. An undefined bPI value becomes the coder's null name.
 java.lang.Integer bPITmpId = (java.lang.Integer)TupleAdapter.getObject(prefetchedTuple,1,PTypeSpace.OBJINT);
 if (prefetchedTuple.isDefined(1))
 paccess.paSetBPI(bPIPnc.decodeOint(bPITmpId), ctx);
 else
 paccess.paSetBPI(bPIPnc.getNull(), ctx);
 		// The remaining fields are copied straight from tuple positions 2 to 7 with no extra null
 		// checks.
 		paccess.paSetCurrentScopeId(prefetchedTuple.getInt(2));
 		paccess.paSetId((java.lang.Integer)TupleAdapter.getObject(prefetchedTuple,3,PTypeSpace.OBJINT));
 		paccess.paSetMonitor((java.io.Serializable)prefetchedTuple.getObject(4));
 		paccess.paSetProcess(prefetchedTuple.getString(5));
 		paccess.paSetState(prefetchedTuple.getString(6));
 		paccess.paSetStatementNb(prefetchedTuple.getInt(7));
	}
 else if (paccess2 != null) {
 // Same tuple mapping as the typed branch, set by field name through the generic accessor.
 java.lang.Integer bPITmpId = (java.lang.Integer)TupleAdapter.getObject(prefetchedTuple,1,PTypeSpace.OBJINT);
 if (prefetchedTuple.isDefined(1))
 paccess2.paSetRefField(bPI_NAME,bPIPnc.decodeOint(bPITmpId), ctx);
 else
 paccess2.paSetRefField(bPI_NAME,bPIPnc.getNull(), ctx);
 		paccess2.paSetIntField(currentScopeId_NAME,prefetchedTuple.getInt(2));
 		paccess2.paSetOintField(id_NAME,(java.lang.Integer)TupleAdapter.getObject(prefetchedTuple,3,PTypeSpace.OBJINT));
 		paccess2.paSetSerializedField(monitor_NAME,(java.io.Serializable)prefetchedTuple.getObject(4));
 		paccess2.paSetStringField(process_NAME,prefetchedTuple.getString(5));
 		paccess2.paSetStringField(state_NAME,prefetchedTuple.getString(6));
 		paccess2.paSetIntField(statementNb_NAME,prefetchedTuple.getInt(7));
	}
          ((PBindingCtrl) pb).setStatus(nextState);
        }
      }
      catch (MedorException e) {
        // Cache lookups and tuple reads that fail with a MedorException become a
        // PExceptionProtocol.
        throw new PExceptionProtocol(e,"Problem while trying to prefetch data from Medor");
      }
    }
    else {
      read(pb, ctx, acc,forUpdate);
    }
  }

  /**
   * Tells whether a bpelBPU row with the binding's id exists.
   */
  public boolean exist(PBinding pb, Object ctx) throws PException {
    if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG,"Exist");
    byte state = pb.getStatus();
    boolean ret = false;
    // Action code 5 is the exist transition. The status is set before the query runs, so it has
    // already advanced even when the query fails.
    byte nextState = PStateGraph.nextStatePBinding(state,(byte) 5);
    if (nextState == 5)
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + state);
     ((PBindingCtrl) pb).setStatus(nextState);
    PName pn = pb.getPName();
    java.sql.Connection cnx = RdbConnectionWrapper.narrow2SQL(ctx);
    java.sql.PreparedStatement stmt = null;
    java.sql.ResultSet rset = null;
    PExceptionIO err = null;
     try {
      // Selects only the key column, because only the presence of a row matters.
      stmt = cnx.prepareStatement("SELECT bpelBPU.id FROM bpelBPU WHERE bpelBPU.id = ?");
      adapter.setOint(stmt,1,pn.encodeOint());
      rset = stmt.executeQuery();
      // True when at least one row matches; resources are closed in the finally block before the
      // value reaches the caller.
      return rset.next();
    } catch (SQLException e) {
      err = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
    } finally {
        try {
          if (rset != null) {
            rset.close();
            rset = null;
          }
          if (stmt != null) {
            stmt.close();
            stmt = null;
          }
        } catch (SQLException e) {
          if (err == null)
            err=new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
        if (err != null)
          throw err;
      }
      return ret;
  }

  /**
   * Maps another class mapping to an int array of indexes registered through addAssociation; a
   * later put for the same mapping replaces the earlier array.
   */
  private HashMap associationTable = new HashMap();
  public RdbAdapter adapter;

  public HashMap getAssociationTable() {
	return associationTable;
  }

  public void addAssociation(PClassMapping frg,int[] ref) {
	associationTable.put(frg, ref);
  }

  /**
   * Returns null for a mapping that was never registered.
   */
  public int[] getIndexesTable(PClassMapping frg) {
	return (int[])associationTable.get(frg);
  }

  // Returns the query text when the update did not touch exactly one row, null otherwise
  private String updatebpelBPU4Table(java.sql.Connection cnx, Object ctx,  PAccessorGen paccess2
, BPUEntityBeanAccessor  paccess, PName name)
    throws PException, java.sql.SQLException, java.io.IOException, RdbAdapterException {
   // Binds all seven columns from the accessor and runs the UPDATE.
   String  updatebpelBPU4Table_query  = null;
	 java.sql.PreparedStatement stmt = null;
	 try{
  if (paccess != null) {
	updatebpelBPU4Table_query = "UPDATE bpelBPU SET BPIEntityBean_id = ?, process = ?, currentScopeId = ?, state = ?, statementNb = ?, id = ?, monitor = ? WHERE id = ?" ;
  // Parameter order differs from the read select list: 1 BPIEntityBean_id, 2 process, 3
  // currentScopeId, 4 state, 5 statementNb, 6 id, 7 monitor, and 8 the WHERE id.
  stmt = cnx.prepareStatement("UPDATE bpelBPU SET BPIEntityBean_id = ?, process = ?, currentScopeId = ?, state = ?, statementNb = ?, id = ?, monitor = ? WHERE id = ?");
		java.lang.Object updatebpelBPU4Table_fieldOrig;
		 // A null encoded reference is bound as SQL NULL with the SQL type code for OBJINT, not
		 // through setOint.
		 updatebpelBPU4Table_fieldOrig = bPIPnc.encodeOint(paccess.paGetBPI(ctx));
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,1,(java.lang.Integer) updatebpelBPU4Table_fieldOrig);		 updatebpelBPU4Table_fieldOrig = paccess.paGetProcess();
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		else adapter.setString(stmt,2,(java.lang.String) updatebpelBPU4Table_fieldOrig);		 updatebpelBPU4Table_fieldOrig = new Integer (paccess.paGetCurrentScopeId());
		// The int getters are boxed into a new Integer, so this value is never null and column 3,
		// like column 5, is always bound with setInt.
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,3,adapter.getSqlTypeCode(PTypeSpace.INT.getTypeCode(), null));
		else adapter.setInt(stmt,3,((java.lang.Integer) updatebpelBPU4Table_fieldOrig).intValue());		 updatebpelBPU4Table_fieldOrig = paccess.paGetState();
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		else adapter.setString(stmt,4,(java.lang.String) updatebpelBPU4Table_fieldOrig);		 updatebpelBPU4Table_fieldOrig = new Integer (paccess.paGetStatementNb());
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,5,adapter.getSqlTypeCode(PTypeSpace.INT.getTypeCode(), null));
		else adapter.setInt(stmt,5,((java.lang.Integer) updatebpelBPU4Table_fieldOrig).intValue());		 updatebpelBPU4Table_fieldOrig = paccess.paGetId();
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,6,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,6,(java.lang.Integer) updatebpelBPU4Table_fieldOrig);		 updatebpelBPU4Table_fieldOrig = paccess.paGetMonitor();
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,7,adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
		else adapter.setSerialized(stmt,7,(java.io.Serializable) updatebpelBPU4Table_fieldOrig);		 updatebpelBPU4Table_fieldOrig = paccess.paGetId();
		// The WHERE value is the accessor's id, the same value bound to parameter 6, not the
		// binding's PName.
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,8,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,8,(java.lang.Integer) updatebpelBPU4Table_fieldOrig);	} else if (paccess2 != null) {
	updatebpelBPU4Table_query = "UPDATE bpelBPU SET BPIEntityBean_id = ?, process = ?, currentScopeId = ?, state = ?, statementNb = ?, id = ?, monitor = ? WHERE id = ?" ;
  stmt = cnx.prepareStatement("UPDATE bpelBPU SET BPIEntityBean_id = ?, process = ?, currentScopeId = ?, state = ?, statementNb = ?, id = ?, monitor = ? WHERE id = ?");
		java.lang.Object updatebpelBPU4Table_fieldOrig;
		 // Same eight parameters as the typed branch, read by field name from the generic
		 // accessor.
		 updatebpelBPU4Table_fieldOrig = bPIPnc.encodeOint(paccess2.paGetRefField(bPI_NAME,ctx));
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,1,(java.lang.Integer) updatebpelBPU4Table_fieldOrig);		 updatebpelBPU4Table_fieldOrig = paccess2.paGetStringField(process_NAME);
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		else adapter.setString(stmt,2,(java.lang.String) updatebpelBPU4Table_fieldOrig);		 updatebpelBPU4Table_fieldOrig = new Integer (paccess2.paGetIntField(currentScopeId_NAME));
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,3,adapter.getSqlTypeCode(PTypeSpace.INT.getTypeCode(), null));
		else adapter.setInt(stmt,3,((java.lang.Integer) updatebpelBPU4Table_fieldOrig).intValue());		 updatebpelBPU4Table_fieldOrig = paccess2.paGetStringField(state_NAME);
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		else adapter.setString(stmt,4,(java.lang.String) updatebpelBPU4Table_fieldOrig);		 updatebpelBPU4Table_fieldOrig = new Integer (paccess2.paGetIntField(statementNb_NAME));
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,5,adapter.getSqlTypeCode(PTypeSpace.INT.getTypeCode(), null));
		else adapter.setInt(stmt,5,((java.lang.Integer) updatebpelBPU4Table_fieldOrig).intValue());		 updatebpelBPU4Table_fieldOrig = paccess2.paGetOintField(id_NAME);
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,6,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,6,(java.lang.Integer) updatebpelBPU4Table_fieldOrig);		 updatebpelBPU4Table_fieldOrig = paccess2.paGetSerializedField(monitor_NAME);
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,7,adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
		else adapter.setSerialized(stmt,7,(java.io.Serializable) updatebpelBPU4Table_fieldOrig);		 updatebpelBPU4Table_fieldOrig = paccess2.paGetOintField(id_NAME);
		if (updatebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,8,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,8,(java.lang.Integer) updatebpelBPU4Table_fieldOrig);	}
   // Exactly one affected row clears the returned text; e.g. 0 rows, when no row has that id,
   // keeps it, and write then throws.
   if (stmt.executeUpdate()==1)
	updatebpelBPU4Table_query = null;
}
	finally {
    // The statement is closed even when binding or executing fails.
    if (stmt!=null) {
    stmt.close();
          stmt=null;
  }	}
  return updatebpelBPU4Table_query;
    }
	// Returns the query text when the insert did not touch exactly one row, null otherwise
	private String insertbpelBPU4Table(java.sql.Connection cnx, Object ctx,  PAccessorGen paccess2
, BPUEntityBeanAccessor  paccess, PName name)
    throws PException, java.sql.SQLException, java.io.IOException, RdbAdapterException {
   // Binds the same seven columns, in the same order as the UPDATE's first seven parameters, and
   // runs the INSERT.
   String  insertbpelBPU4Table_query  = null;
	 java.sql.PreparedStatement stmt = null;
	 try{
  if (paccess != null) {
	insertbpelBPU4Table_query = "INSERT INTO bpelBPU (BPIEntityBean_id, process, currentScopeId, state, statementNb, id, monitor) VALUES (?, ?, ?, ?, ?, ?, ?)";
  stmt = cnx.prepareStatement("INSERT INTO bpelBPU (BPIEntityBean_id, process, currentScopeId, state, statementNb, id, monitor) VALUES (?, ?, ?, ?, ?, ?, ?)");
		java.lang.Object insertbpelBPU4Table_fieldOrig;
		 insertbpelBPU4Table_fieldOrig = bPIPnc.encodeOint(paccess.paGetBPI(ctx));
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,1,(java.lang.Integer) insertbpelBPU4Table_fieldOrig);		 insertbpelBPU4Table_fieldOrig = paccess.paGetProcess();
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		else adapter.setString(stmt,2,(java.lang.String) insertbpelBPU4Table_fieldOrig);		 insertbpelBPU4Table_fieldOrig = new Integer (paccess.paGetCurrentScopeId());
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,3,adapter.getSqlTypeCode(PTypeSpace.INT.getTypeCode(), null));
		else adapter.setInt(stmt,3,((java.lang.Integer) insertbpelBPU4Table_fieldOrig).intValue());		 insertbpelBPU4Table_fieldOrig = paccess.paGetState();
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		else adapter.setString(stmt,4,(java.lang.String) insertbpelBPU4Table_fieldOrig);		 insertbpelBPU4Table_fieldOrig = new Integer (paccess.paGetStatementNb());
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,5,adapter.getSqlTypeCode(PTypeSpace.INT.getTypeCode(), null));
		else adapter.setInt(stmt,5,((java.lang.Integer) insertbpelBPU4Table_fieldOrig).intValue());		 insertbpelBPU4Table_fieldOrig = paccess.paGetId();
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,6,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,6,(java.lang.Integer) insertbpelBPU4Table_fieldOrig);		 insertbpelBPU4Table_fieldOrig = paccess.paGetMonitor();
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,7,adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
		else adapter.setSerialized(stmt,7,(java.io.Serializable) insertbpelBPU4Table_fieldOrig);	} else if (paccess2 != null) {
	insertbpelBPU4Table_query = "INSERT INTO bpelBPU (BPIEntityBean_id, process, currentScopeId, state, statementNb, id, monitor) VALUES (?, ?, ?, ?, ?, ?, ?)";
  stmt = cnx.prepareStatement("INSERT INTO bpelBPU (BPIEntityBean_id, process, currentScopeId, state, statementNb, id, monitor) VALUES (?, ?, ?, ?, ?, ?, ?)");
		java.lang.Object insertbpelBPU4Table_fieldOrig;
		 insertbpelBPU4Table_fieldOrig = bPIPnc.encodeOint(paccess2.paGetRefField(bPI_NAME,ctx));
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,1,(java.lang.Integer) insertbpelBPU4Table_fieldOrig);		 insertbpelBPU4Table_fieldOrig = paccess2.paGetStringField(process_NAME);
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		else adapter.setString(stmt,2,(java.lang.String) insertbpelBPU4Table_fieldOrig);		 insertbpelBPU4Table_fieldOrig = new Integer (paccess2.paGetIntField(currentScopeId_NAME));
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,3,adapter.getSqlTypeCode(PTypeSpace.INT.getTypeCode(), null));
		else adapter.setInt(stmt,3,((java.lang.Integer) insertbpelBPU4Table_fieldOrig).intValue());		 insertbpelBPU4Table_fieldOrig = paccess2.paGetStringField(state_NAME);
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,4,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		else adapter.setString(stmt,4,(java.lang.String) insertbpelBPU4Table_fieldOrig);		 insertbpelBPU4Table_fieldOrig = new Integer (paccess2.paGetIntField(statementNb_NAME));
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,5,adapter.getSqlTypeCode(PTypeSpace.INT.getTypeCode(), null));
		else adapter.setInt(stmt,5,((java.lang.Integer) insertbpelBPU4Table_fieldOrig).intValue());		 insertbpelBPU4Table_fieldOrig = paccess2.paGetOintField(id_NAME);
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,6,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,6,(java.lang.Integer) insertbpelBPU4Table_fieldOrig);		 insertbpelBPU4Table_fieldOrig = paccess2.paGetSerializedField(monitor_NAME);
		if (insertbpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,7,adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
		else adapter.setSerialized(stmt,7,(java.io.Serializable) insertbpelBPU4Table_fieldOrig);	}
   // A row count other than one keeps the INSERT text as the return value.
   if (stmt.executeUpdate()==1)
	insertbpelBPU4Table_query = null;
}
	finally {
    if (stmt!=null) {
    stmt.close();
          stmt=null;
  }	}
  return insertbpelBPU4Table_query;
    }
	// Returns the query text when the delete did not touch exactly one row, null otherwise
	private String deletebpelBPU4Table(java.sql.Connection cnx, Object ctx,  PAccessorGen paccess2
, BPUEntityBeanAccessor  paccess, PName name)
    throws PException, java.sql.SQLException, RdbAdapterException {
   // Deletes the row whose id equals the accessor's id.
   String  deletebpelBPU4Table_query  = null;
	 java.sql.PreparedStatement stmt = null;
	 try{
	deletebpelBPU4Table_query = "DELETE FROM bpelBPU WHERE id = ?" ;
  stmt = cnx.prepareStatement("DELETE FROM bpelBPU WHERE id = ?");
		java.lang.Object deletebpelBPU4Table_fieldOrig;
		 // Uses the typed accessor when present, otherwise the generic one. write always provides
		 // one of the two.
		 deletebpelBPU4Table_fieldOrig = (paccess != null) ? paccess.paGetId() : paccess2.paGetOintField(id_NAME);
		if (deletebpelBPU4Table_fieldOrig == null)adapter.setNull(stmt,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
		else adapter.setOint(stmt,1,(java.lang.Integer) deletebpelBPU4Table_fieldOrig);
   // A count other than one, e.g. 0 for a row already gone, keeps the DELETE text for write's
   // error message.
   if (stmt.executeUpdate()==1)
	deletebpelBPU4Table_query = null;
}
	finally {
    if (stmt!=null) {
    stmt.close();
          stmt=null;
  }	}
  return deletebpelBPU4Table_query;
    }

/**
 * Built by computeReadQuery during init and used by every SQL read.
 */
public String readQuery  = null;
/**
 * Eight-column extent query with aliased columns, used by getPNameIterator when prefetching.
 */
public String prefetchedExtentQuery  = null;
/**
 * Key-only extent query, used by getPNameIterator without prefetch.
 */
public String extentQuery  = null;

/**
 * The class maps onto bpelBPU alone, so the array holds a single table with no joins.
 */
private JoinedTable[] getJoinedTables() {
	JoinedTable[] joinedTables = null;
	JoinedTable jt = new JoinedTable("bpelBPU");
	joinedTables = new JoinedTable[]{jt};
	return joinedTables;
}

/**
 * This order defines the tuple positions 1 to 7 that the cache-aware read depends on.
 */
public String[] getPrefetchSelectCols() {
	String[] selectColumns = new String[]{
	 "bpelBPU.BPIEntityBean_id", "bpelBPU.currentScopeId", "bpelBPU.id", "bpelBPU.monitor", "bpelBPU.process", "bpelBPU.state", "bpelBPU.statementNb" };
 return selectColumns;
}

/**
 * Null means prefetch reads the whole table with no filter.
 */
public String getPrefetchWhereClause() {
	String whereClause = null;
 return whereClause;
}

/**
 * The empty key maps to the key column bpelBPU.id; computeExtentQuery selects that entry.
 */
public Properties getCNId2Column() {
	Properties cnId2Column = new Properties();
	cnId2Column.setProperty("", "bpelBPU.id");
 return cnId2Column;
}

/**
 * The one table from getJoinedTables, as a single-element list.
 */
public List getPrefetchTables() {
	final JoinedTable[] joinedTables = getJoinedTables();
	return Collections.singletonList(joinedTables[0]);
}

  /**
   * Selects the seven columns in the order the SQL read relies on, filtered by one id placeholder.
   */
  public void computeReadQuery()  {
    final JoinedTable[] joinedTables = getJoinedTables();
	final String whereClause = "bpelBPU.id = ?";
    readQuery =  adapter.getQuery("bpelBPU.BPIEntityBean_id, bpelBPU.currentScopeId, bpelBPU.id, bpelBPU.monitor, bpelBPU.process, bpelBPU.state, bpelBPU.statementNb",Collections.singletonList(joinedTables[0]),whereClause,false,false);
}

/**
 * Selects only the key column, found through the empty-key entry of getCNId2Column, over the whole
 * table.
 */
public void computeExtentQuery() throws ExpressionException {
	final JoinedTable[] joinedTables = getJoinedTables();
	if (extentQuery == null)
      extentQuery = adapter.getQuery(getCNId2Column().getProperty(""),Collections.singletonList(joinedTables[0]),null,false,false);
}

/**
 * Selects the seven fields, each aliased through the adapter, plus bpelBPU.id a second time under
 * the alias "pk0", for eight columns in all.
 */
public void computePrefetchedExtentQuery() {
	final JoinedTable[] joinedTables = getJoinedTables();
	if (prefetchedExtentQuery == null) {
      prefetchedExtentQuery = adapter.getQuery("bpelBPU.BPIEntityBean_id" + adapter.getColumnAliasExpr(bPI_id_NAME) + ", bpelBPU.currentScopeId" + adapter.getColumnAliasExpr(currentScopeId_NAME) + ", bpelBPU.id" + adapter.getColumnAliasExpr(id_NAME) + ", bpelBPU.monitor" + adapter.getColumnAliasExpr(monitor_NAME) + ", bpelBPU.process" + adapter.getColumnAliasExpr(process_NAME) + ", bpelBPU.state" + adapter.getColumnAliasExpr(state_NAME) + ", bpelBPU.statementNb" + adapter.getColumnAliasExpr(statementNb_NAME) + ", bpelBPU.id" + adapter.getColumnAliasExpr("pk0") + "",Collections.singletonList(joinedTables[0]),null,false,false);
	}
}

/* PClassMappingDecoder method */
public PName decode(ResultSet rSet, int columnIndex, Object ctx) throws IOException, SQLException, PException {
    // Reads the integer at columnIndex through the adapter and decodes it with the class coder.
    return classPNC.decodeOint(adapter.getOint(rSet, columnIndex, null));
}

/** fields related to Loggable interface */
public Logger logger;
/**
 * Kept for the Loggable contract; nothing in this class reads it besides its getter.
 */
public LoggerFactory loggerFactory;
public void setLogger(Logger logger) { this.logger = logger; }

public void setLoggerFactory(LoggerFactory lf) { this.loggerFactory = lf; }

  public Logger getLogger() { return logger; }

public LoggerFactory getLoggerFactory() { return this.loggerFactory; }

}
