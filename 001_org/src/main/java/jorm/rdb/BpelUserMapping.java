/*
 * Maps the persistent class jorm.BpelUser to the BpelUser table, and its bpelAuthRoles collection
 * to the UserAuthRoleJoin table through a separate generic class mapping. Before
 * init(PMappingCallback, MetaObject) runs, the binder and the bpelAuthRoles coder and mapping must
 * already be set, either by configureRefFields or by the field setters. Init then configures the
 * generic mapping, registers the tables and columns with the structures manager, and builds the
 * read, extent and prefetched-extent SQL strings. read, write and exist check each PBinding state
 * change against PStateGraph. They then run prepared statements whose parameters the shared
 * RdbAdapter binds and reads.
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

import jorm.BpelUserAccessor;
import jorm.BpelUserBinding;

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
 * Holds the per-class mapping state: the mapper, binder and adapter, the name coders, and the SQL
 * strings built during init. Several fields, including adapter, logger and the query strings, are
 * declared further down but are shared by every read and write method.
 */
public class BpelUserMapping extends RdbFactory
  implements PClassMapping, PClassMappingCtrl, Loggable,
  PClassMappingDecoder, RdbPrefetchablePCM {

  /**
   * isConform matches this as a prefix, so both "rdb" and "rdb.postgres" conform.
   */
  protected static final String MAPPER_NAME = "rdb";
  protected static final String PROJECT_NAME = "jonas";
  /**
   * These field-name constants are the keys used with the generic PAccessorGen, and in
   * computePrefetchedExtentQuery they become the column aliases.
   */
  protected static final String bpelAuthRoles_NAME = "bpelAuthRoles";
  protected static final String creationDate_NAME = "creationDate";
  protected static final String email_NAME = "email";
  protected static final String id_NAME = "id";
  protected static final String modificationDate_NAME = "modificationDate";
  protected static final String name_NAME = "name";
  protected static final String password_NAME = "password";
  /**
   * The array is empty, so the class declares no super types. It is passed to every createPType
   * call and is returned unchanged by getSuperClassNames.
   */
  private static final String[][] SUPER_TYPES = {
    };

  /**
   * This JORM name is used for declareClass, as the owner of every registered column, for the
   * class PType, and as the prefix of the join table identifier field.
   */
  protected static final String JORM_CLASS_NAME = "jorm.BpelUser";

  /**
   * getPType and setPType delegate to the binder, so setPBinder must be called before init;
   * otherwise setPType throws a NullPointerException.
   */
  private PBinder binder;
  /**
   * decode uses this coder to turn an id column value into a PName. It is only ever set through
   * setClassPNameCoder.
   */
  private PNameCoder classPNC;
  private org.objectweb.jorm.metainfo.api.Class moc;
  private PMapper mapper;

  /* reference fields descriptors */
  public PNameCoder bpelAuthRolesPnc;

  /**
   * This is the generic class mapping for the bpelAuthRoles collection. init configures it, and
   * setLogger casts it, so it must be assigned before either of them runs.
   */
  PClassMapping bpelAuthRolesGCM;

  /**
   * getSubPCMs fills this cache lazily. getDecodedPName reads it directly without refreshing it.
   */
  private PClassMapping[] subPCMs = null;
  private int beginIndex = 0;
  private QueryTree queryTree = null;

  private FieldOperand[] fieldOperands = null;
  private String[] compositeFieldNames = null;

  public PNameCoder getBpelAuthRolesPNameCoder() { return bpelAuthRolesPnc; }

  /**
   * setter corresponding to the "Gen Class" abstraction
   */
  public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * setter corresponding to the "Gen Class" abstraction
   */
  public void setPNameCoder(String field, PNameCoder pnc) throws PException, UnsupportedOperationException {
    // The only reference field this accepts is "bpelAuthRoles". The coder is cast to
    // PNamingContext, so a coder that is not a naming context fails with a ClassCastException.
    if ("bpelAuthRoles".equals(field)) {
      this.bpelAuthRolesPnc = (PNamingContext)pnc;
    } else {
      throw new UnsupportedOperationException("This class does'nt contain field reference: " + field);
    }
  }

  /**
   * setter corresponding to the "Gen Class" abstraction
   */
  public void setGenClassMapping(PClassMapping gcm) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * setter corresponding to the "Gen Class" abstraction
   */
  public void setGenClassMapping(String field, PClassMapping gcm) throws UnsupportedOperationException {
    // As with the coder setter, the only field accepted is "bpelAuthRoles"; any other name is
    // rejected.
    if ("bpelAuthRoles".equals(field)) {
      this.bpelAuthRolesGCM = gcm;
    } else {
      throw new UnsupportedOperationException("This class does not contain a " + field + " field referencing a generic class");
    }
  }

  /**
   * the project name is fixed, nothing is set
   */
  public void setProjectName(String projectName) {}

  /**
   * initialization method of the mapping
   */
  public void init(PMappingCallback pmapper, MetaObject mc) throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "");
    // The callback is later cast to PMapperRdb to obtain the adapter, so only an RDB mapper can
    // complete this init.
    this.mapper = pmapper;
    this.moc = (org.objectweb.jorm.metainfo.api.Class)mc;
    // This step runs outside the try block, so a missing binder surfaces as a raw
    // NullPointerException and not as a PException.
    this.setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));

    try {
      this.adapter=((PMapperRdb)pmapper).getRdbAdapter();
      if(adapter == null) {
        throw new PException("No rdb adapter found on the mapper: " + pmapper);
      }
      // The join table identifier is the userId column. It holds the owning BpelUser id and uses
      // the same OBJINT SQL type as BpelUser.id.
      FieldDesc[] idDesc = null;
      idDesc = new FieldDesc[]{
        new RdbFieldDesc(JORM_CLASS_NAME+"_id", "", PTypeSpace.OBJINT, "userId", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1,-1)),
      };
      ((GenClassProp)bpelAuthRolesGCM).setIdentifierDesc(idDesc);
      // The index descriptor is empty, so the collection elements get no position column in the
      // join table.
      FieldDesc[] indexDesc = null;
      indexDesc = new FieldDesc[]{
      };
      ((GenClassProp)bpelAuthRolesGCM).setIndexDesc(indexDesc);
      // The element descriptor has two entries. The first is a REFTOP entry with no names or SQL
      // type. The second maps the authRoleId column to the jorm.BpelAuthRole identifier.
      FieldDesc[] elemDesc = null;
      elemDesc = new FieldDesc[]{
        new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null),
        new RdbFieldDesc("jorm.BpelAuthRole_id", "", PTypeSpace.OBJINT, "authRoleId", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1,-1)),
      };
      ((GenClassProp)bpelAuthRolesGCM).setElemDesc(elemDesc);
      ((RdbGenClassProp)bpelAuthRolesGCM).setTableName("UserAuthRoleJoin");
      ((RdbGenClassProp)bpelAuthRolesGCM).setColocated(false);
      ((RdbGenClassProp)bpelAuthRolesGCM).setColocatedMaster(false);
      ((RdbGenClassProp)bpelAuthRolesGCM).setReadOnly(false);
      ((RdbGenClassProp)bpelAuthRolesGCM).setTypeConverter(adapter);
      // The element PType is a java.util.Collection of jorm.BpelAuthRole. The generic mapping and
      // the bpelAuthRoles naming context are both given this same PType.
      PType elemPType = pmapper.getPTypeSpace().createPType(new String[]{"java.util.Collection"}, "jorm.BpelAuthRole", SUPER_TYPES);
      ((GenClassProp)bpelAuthRolesGCM).setPType(elemPType);
      bpelAuthRolesPnc.setPType(elemPType);
      // The generic mapping is initialised first. Only then are this class's own tables declared
      // through init(PMappingStructuresManager).
      bpelAuthRolesGCM.init(pmapper, null);
      this.init(this.mapper.getPMappingStructuresManager());
    } catch (Exception e) {
      // RdbAdapterExceptions are wrapped as column type errors, PExceptions pass through
      // unchanged, and anything else, including a NullPointerException from an unset reference
      // field, is wrapped generically.
      if (e instanceof RdbAdapterException) {
        throw new PException(e, "Column type computing error: ");
      } else if (e instanceof PException) {
        throw (PException) e;
      } else {
        throw new PException(e, "Error while initializing the mapping: ");
      }
    }

    // The queries are built only after the adapter has been obtained. The read query is rebuilt on
    // every init, while the two extent queries are built only while they are still null.
    computeReadQuery();
    try {
      computeExtentQuery();
    } catch (ExpressionException ee) {
      throw new PException(ee);
    }
    computePrefetchedExtentQuery();
  }

  /**
   * registers the tables and columns of the class
   */
  public void init(PMappingStructuresManager pmsm) throws PException {
    // The class is declared before any of its columns are added, and classDefined is called last,
    // once every column and the dependency are registered.
    pmsm.declareClass(JORM_CLASS_NAME);
    try {
      RdbPMappingStructuresManager rpmsm = (RdbPMappingStructuresManager)pmsm;
      // When this overload is called on its own, without the callback init, the mapper and adapter
      // are still null, so they are taken from the structures manager.
      if (mapper == null) {
        mapper = rpmsm.getPMapper();
      }
      if(this.adapter==null) {
        this.adapter=((PMapperRdb)mapper).getRdbAdapter();
        if(adapter == null) {
          throw new PException("No rdb adapter found on the mapper: " + mapper);
        }
      }
      // The BpelUser columns use lower-case names such as creationdate, which differ from the
      // field names. Only the id column is registered with the second and third boolean flags set
      // to true.
      rpmsm.addTableColumn(JORM_CLASS_NAME, "BpelUser", 
        "password", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,-1), false, false, true);
      rpmsm.addTableColumn(JORM_CLASS_NAME, "BpelUser", 
        "email", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,-1), false, false, true);
      rpmsm.addTableColumn(JORM_CLASS_NAME, "BpelUser", 
        "name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,-1), false, false, true);
      rpmsm.addTableColumn(JORM_CLASS_NAME, "BpelUser", 
        "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1,-1), true, true, true);
      rpmsm.addTableColumn(JORM_CLASS_NAME, "BpelUser", 
        "creationdate", adapter.getSqlType(PTypeSpace.DATE.getTypeCode(), false, -1,-1), false, false, true);
      rpmsm.addTableColumn(JORM_CLASS_NAME, "BpelUser", 
        "modificationdate", adapter.getSqlType(PTypeSpace.DATE.getTypeCode(), false, -1,-1), false, false, true);
      // The two join table columns are registered with every flag false, unlike every BpelUser
      // column, which has the last flag set to true.
      rpmsm.addTableColumn(JORM_CLASS_NAME, "UserAuthRoleJoin", 
        "authRoleId", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1,-1), false, false, false);
      rpmsm.addTableColumn(JORM_CLASS_NAME, "UserAuthRoleJoin", 
        "userId", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1,-1), false, false, false);
      // The dependency on jorm.BpelAuthRole is declared so the structures manager knows about the
      // join table's reference to that class.
      pmsm.addDependency(JORM_CLASS_NAME, "jorm.BpelAuthRole");
    } catch (Exception e) {
      // Any failure is rethrown as a PException carrying only the original message, not the cause.
      // This includes a ClassCastException when the manager is not an RDB one.
      throw new PException("Error while registering mapping structures: " + e.getMessage());
    }
    this.classDefined(pmsm);
  }

  /**
   * Notification method for initialization
   */
  protected void classDefined() throws PException {
    // This overload uses the mapper's own structures manager, so the mapper must already be set.
    this.classDefined(this.mapper.getPMappingStructuresManager());
  }

  /**
   * Notification method for initialization
   */
  public void classDefined(PMappingStructuresManager pmsm) throws PException {
    // A null manager is rejected with a PException and is never dereferenced.
    if (pmsm != null) {
      pmsm.classDefined(JORM_CLASS_NAME);
    } else {
      throw new PException("PMappingStructureManager is null: jorm.BpelUser cannot be registered in a cluster.");
    }
  }

  /**
   * getter method for the PMapper
   */
  public PMapper getPMapper() {
    return mapper;
  }

  /**
   * getter method for the PBinder
   */
  public PBinder getPBinder() {
    return binder;
  }

  /**
   * getter method for the PNameCoder
   */
  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }

  /**
   * getter method corresponding to the "Gen Class" abstraction
   */
  public PNameCoder getPNameCoder() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * getter method corresponding to the "Gen Class" abstraction
   */
  public PNameCoder getPNameCoder(String field) throws UnsupportedOperationException {
    if ("bpelAuthRoles".equals(field)) {
      return bpelAuthRolesPnc;
    }
    throw new UnsupportedOperationException("This class does'nt contain field reference " + field);
  }

  /**
   * getter method for the JORM name of the mapped class
   */
  public String getClassName() {
    return JORM_CLASS_NAME;
  }

  /**
   * getter method corresponding to the "Generic Class" abstraction:
   * this class is not a gen class
   */
  public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * getter method corresponding to the "Generic Class" abstraction
   */
  public PClassMapping getGenClassMapping(String field) throws UnsupportedOperationException {
    if ("bpelAuthRoles".equals(field)) {
      return bpelAuthRolesGCM;
    }
    throw new UnsupportedOperationException("This class does not contain a " + field + " field which would reference a generic class");
  }

  /**
   * Verifies if the mapper name is supported
   */
  public boolean isConform(String mapperName) {
    // This is a prefix test, so "rdbms" also conforms. A null mapper name throws a
    // NullPointerException.
    return mapperName.startsWith(MAPPER_NAME);
  }

  /**
   * getter method for the project name
   */
  public String getProjectName() {
    return PROJECT_NAME;
  }

  /**
   * generic getter method for the MetaObject
   */
  public MetaObject getMetaInfo() {
    return moc;
  }

  /**
   * getter method corresponding to the "Inheritance" abstraction
   */
  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }

  /**
   * setter for the PBinder
   */
  public void setPBinder(PBinder binder) {
    this.binder = binder;
  }

  /**
   * setter for the PNameCoder
   */
  public void setClassPNameCoder(PNameCoder classPNC) throws PException {
    this.classPNC = classPNC;
  }
  /**
   * Returns a new empty PBinding
   */
  public PBinding createPBinding() throws PException{
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "");
    // Each call returns a fresh BpelUserBinding whose init receives this mapping.
    PBinding binding = new BpelUserBinding();
    binding.init(this);
    return binding;
  }

  /**
   * This overload delegates with no rewinding, no prefetching and no prefetch context.
   */
  public Iterator getPNameIterator(Object dsi) throws PException {
    return getPNameIterator(dsi, false, false, null);
  }

  public PNameIterator getPNameIterator(Object dsi, boolean rewindable,
                                        boolean prefetch, Object prefContext)
    throws PException {
    PNameIterator result=null;
    Connection conn=null;
    conn = RdbConnectionWrapper.narrow2SQL(dsi);
    try {
      String rdbMapName=mapper.getMapperName();
      // Only the part of the mapper name before the first dot is used as the mapping name, so
      // "rdb.postgres" becomes "rdb".
      if (rdbMapName.indexOf(".") != -1) {
        rdbMapName = rdbMapName.substring(0,rdbMapName.indexOf("."));
      }
      RdbClassMapping rcm =  (RdbClassMapping)((RdbMapping)mapper.
        getMetaInfoManager().
        getClass(getClassName()).
        getClassProject(getProjectName()).
        getMapping(rdbMapName)).
        getClassMapping();
      String fields = "";
      int argNumber = 0;

      String queryString="";
      // Both query strings are built during init, so calling this before init hands null to
      // prepareStatement.
      queryString = prefetch ? prefetchedExtentQuery : extentQuery;
      int resultType = 7;

      // This method does not close the statement. Both the statement and its result set are handed
      // to BpelUserResultIterator.
      PreparedStatement stmt = conn.prepareStatement(queryString);
      return new BpelUserResultIterator(prefContext, stmt,
                stmt.executeQuery(), binder, prefetch, rewindable, logger,  resultType, this);
    } catch (SQLException e) {
      throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <BpelUser>.");
    } catch (org.objectweb.medor.api.MedorException me) {
      throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: class <BpelUser>.");
    }
  }

  /**
   * The method returns null when the PType has no subtypes. Otherwise the cached array is rebuilt
   * only when the subtype count changes. For example, with 2 subtypes it holds 2 mappings looked
   * up by their JORM names.
   */
  public PClassMapping[] getSubPCMs() throws PException {
    PType pt = this.getPType();
    if (pt == null) {
      throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
    }

    PType[] subpt = pt.getSubTypes();

    if (subpt == null || subpt.length == 0) {
      return null;
    }

    if (subPCMs == null || subPCMs.length != subpt.length) {
      subPCMs = new PClassMapping[subpt.length];
      for (int i = 0; i < subpt.length; i++)
        subPCMs[i] = mapper.lookup(subpt[i].getJormName());
    }
    return subPCMs;
  }

  /**
   * resolves a PName: it is returned unchanged
   */
  public synchronized PName resolve(Object context, PName pname) throws PException {
    // The PName is returned as given, with no lookup in the context.
    return pname;
  }

  /**
   * This always returns false, so getDecodedPName always searches the sub mappings.
   */
  public boolean match(Object dsi, boolean supportTransients) throws PException {
    return false;
  }

  public PName getDecodedPName(TupleCollection tc, PName oid, boolean supportTransients)
      throws PException {
    PBinder pBinder = null;
    if (match(tc, supportTransients)) {
      pBinder = getPBinder();
    } else {
      boolean found = false;
      // The loop stops at the first sub mapping whose match succeeds. pBinder then holds that
      // mapping's binder, and if none matches, an exception follows.
      for (int j = 0; j < subPCMs.length && !found; j++) {
        found = subPCMs[j].match(tc, supportTransients);
        pBinder = subPCMs[j].getPBinder();
      }
      if (!found){
        throw new PException("Problem with Medor while resolving pname on the PCM " + JORM_CLASS_NAME + ". No class found for the pname " + oid.toString() + ".");
      }
    }
    // The PName is re-created by encoding it to an oint and decoding it with the binder that was
    // chosen.
    return pBinder.decodeOint(oid.encodeOint());
  }

  /**
   * The coder and the generic mapping for bpelAuthRoles are fetched with the Collection type and
   * the jorm.BpelAuthRole element class. Both must be in place before init and setLogger.
   */
  public void configureRefFields(ReferenceConfigurator references) throws PException, UnsupportedOperationException {
    PNameCoder pnc = null;
    bpelAuthRolesPnc = (PNamingContext)references.getPNameCoder(JORM_CLASS_NAME, "bpelAuthRoles", new String[]{"java.util.Collection"});
    bpelAuthRolesGCM = references.getGenClassMapping(JORM_CLASS_NAME, "bpelAuthRoles", new String[]{"java.util.Collection"}, "jorm.BpelAuthRole");
    pnc = bpelAuthRolesPnc;
  }

  /**
   * getter for the PType
   */
  public PType getPType() {
    // getPType and setPType hold no PType themselves; they read and store it in the binder.
    return binder.getPType();
  }

  /**
   * setter for the PType
   */
  public void setPType(PType type) {
    binder.setPType(type);
  }

  /**
   * The accessor must be either the typed BpelUserAccessor or a generic PAccessorGen. Exactly one
   * of pau and genericPa ends up non-null, and the SQL helpers rely on that.
   */
  public void write(PBinding pb, Object dsi, PAccessor pa) throws PException {
    BpelUserAccessor pau = null;
    PAccessorGen genericPa = null;
    if (pa != null) {
      if (pa instanceof BpelUserAccessor) {
        pau = (BpelUserAccessor)pa;
      } else if (pa instanceof PAccessorGen) {
        genericPa = (PAccessorGen)pa;
      } else {
        throw new PExceptionProtocol("Wrong type of accessor: " + pa);
      }
    } else {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    byte state = pb.getStatus();
    // 7: write transition; 5: transition not allowed
    byte newState=PStateGraph.nextStatePBinding(state,(byte) 7);
    // The transition is checked before any SQL runs, so a forbidden write leaves the database and
    // the binding untouched.
    if(newState==5){
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + state);
    }

    Connection conn = null;
    conn = RdbConnectionWrapper.narrow2SQL(dsi);
    try {
      // Status 2 runs the delete, status 3 the insert and status 1 the update. Any other permitted
      // status runs no SQL but still has its new state stored after the try block.
      if (state == 2) {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
          logger.log(BasicLevel.DEBUG, "Remove");
        // Each helper returns null when exactly one row changed. Any other row count returns the
        // SQL text, which is turned into this exception before the status is updated.
        String errorquery = deleteBpelUser5Table(conn, dsi, genericPa, pau, pb.getPName());
        if (errorquery !=null) {
          throw new PExceptionIO("Risk to loose modifications to class [BpelUser]: problematic SQL query -> {" + errorquery + "}");
        }
      } else {
          if (state == 3) {
            if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
              logger.log(BasicLevel.DEBUG, "Insert");
            String errorquery =  insertBpelUser5Table(conn, dsi, genericPa, pau, pb.getPName());
            if (errorquery !=null) {
              throw new PExceptionIO("Risk to loose modifications to class [BpelUser]: problematic SQL query -> {" + errorquery + "}");
            }
          } else if (state == 1) {
            if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
              logger.log(BasicLevel.DEBUG, "Update");
            String errorquery = updateBpelUser5Table(conn, dsi, genericPa, pau, pb.getPName());
            if (errorquery !=null) {
              throw new PExceptionIO("Risk to loose modifications to class [BpelUser]: problematic SQL query -> {" + errorquery + "}");
            }
          }
      }
    } catch (SQLException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } catch (IOException e) {
      throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException e2) {
      throw new PExceptionIO(e2, "SQL problem while writing the DSI.");
    }
    ((PBindingCtrl)pb).setStatus(newState);
  }

  /**
   * This overload reads without appending FOR UPDATE.
   */
  public void read(PBinding pb, Object dsi, PAccessor pa) throws PException {
    read(pb, dsi, pa, false);
  }

  /**
   * The binding status is stored only after the row has been loaded and the statement closed. A
   * failed read leaves the status unchanged.
   */
  public void read(PBinding pb, Object dsi, PAccessor pa, boolean forUpdate) throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Read");
    byte state = pb.getStatus();
    BpelUserAccessor pau = null;
    PAccessorGen genericPa = null;
    if (pa != null) {
      if (pa instanceof BpelUserAccessor) {
        pau = (BpelUserAccessor)pa;
      } else if (pa instanceof PAccessorGen) {
        genericPa = (PAccessorGen)pa;
      } else {
        throw new PExceptionProtocol("Wrong type of accessor: " + pa);
      }
    } else {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    // 6: read transition; 5: transition not allowed
    byte newState=PStateGraph.nextStatePBinding(state,(byte) 6);
    if(newState==5){
      throw new PExceptionProtocol("Unauthorized READ operation, status=" + state);
    }
    PName pname = pb.getPName();
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    PException returnException =null;
    try {
      // With forUpdate set, " FOR UPDATE" is appended to the adapter-built read query, so the row
      // lock applies to that statement.
      String query = readQuery;
      if (forUpdate) {
        query += " FOR UPDATE";
      }
      pstmt = conn.prepareStatement(query);
      // The read query has one parameter, the key, which is taken from the binding's PName and not
      // from the accessor.
      adapter.setOint(pstmt,1,pname.encodeOint());
      // Execute the query
      rs = pstmt.executeQuery();
      // Gets the result
      if (rs.next()) {
        // The column positions follow the select list in computeReadQuery: 1 creationdate, 2
        // email, 3 id, 4 modificationdate, 5 name, 6 password.
        if (pau != null) {
          pau.paSetCreationDate(adapter.getDate(rs,1,null,null));
          pau.paSetEmail(adapter.getString(rs,2,null));
          pau.paSetId(adapter.getOint(rs,3,null));
          pau.paSetModificationDate(adapter.getDate(rs,4,null,null));
          pau.paSetName(adapter.getString(rs,5,null));
          pau.paSetPassword(adapter.getString(rs,6,null));
        } else {
          genericPa.paSetDateField(creationDate_NAME,adapter.getDate(rs,1,null,null));
          genericPa.paSetStringField(email_NAME,adapter.getString(rs,2,null));
          genericPa.paSetOintField(id_NAME,adapter.getOint(rs,3,null));
          genericPa.paSetDateField(modificationDate_NAME,adapter.getDate(rs,4,null,null));
          genericPa.paSetStringField(name_NAME,adapter.getString(rs,5,null));
          genericPa.paSetStringField(password_NAME,adapter.getString(rs,6,null));
        }
        Integer rsvalue;

        // for a FK pointing at us, we need the value of ours PK
        rsvalue = adapter.getOint(rs,3,null); // pk = pk0

        PName val = null;
        // wasNull reports on the most recently read column. The check therefore relies on the id
        // read just above being the last read from rs.
        if(rs.wasNull()) {
          val=bpelAuthRolesPnc.decodeOint(null);
        } else {
          val=bpelAuthRolesPnc.decodeOint((Integer)rsvalue);
        }
        if (pau != null) {
          pau.paSetBpelAuthRoles(val, dsi);
        } else {
          genericPa.paSetRefField(bpelAuthRoles_NAME, val, dsi);
        }
      } else {
        // No data... Exception.
        throw new PExceptionNoDSI("No entry matching with the following identifier: " + pname + ", query=" + query);
      }
    } catch (org.objectweb.jorm.api.PException pe) {
      // PExceptions are kept as they are, including the no-data case, and other failures are
      // wrapped. Either way the exception is thrown only after the result set and statement are
      // closed.
      returnException = pe;
    } catch (Exception e) {
      returnException = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (pstmt != null) {
          pstmt.close();
          pstmt = null;
        }
      } catch (SQLException sqle) {
        // A failure while closing is reported only when nothing earlier failed, so the first error
        // wins.
        if (returnException == null) {
          returnException = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
        }
      }

      if (returnException != null) {
        throw returnException;
      }
    }
    ((PBindingCtrl)pb).setStatus(newState);
  }

  public void read(PBinding pb, Object dsi, PAccessor pa, Object tuple) throws PException {
    read(pb, dsi, pa, tuple, false);
  }

  /**
   * The SQL read is used instead when there is no prefetch cache, no tuple, or no cached tuple for
   * this PName.
   */
  public void read(PBinding pb, Object dsi, PAccessor pa, Object tuple, boolean forUpdate)
        throws PException {
    PrefetchCache cache = getPMapper().getPrefetchCache();
    if(cache == null || tuple == null) {
      read(pb, dsi, pa, forUpdate);
      return;
    }
    PName pname = pb.getPName();

    // Try to obtain the necessary Tuple from the prefetch cache for the current object.
    Tuple tu=null;
    try {
      tu=cache.getPrefetchTuple(pname, this, tuple);
      if (tu == null) {
        read(pb, dsi, pa, forUpdate);
        return;
      }
      BpelUserAccessor pau = null;
      PAccessorGen genericPa = null;
      if (pa != null) {
        if (pa instanceof BpelUserAccessor) {
          pau = (BpelUserAccessor)pa;
        } else if (pa instanceof PAccessorGen) {
          genericPa = (PAccessorGen)pa;
        } else {
          throw new PExceptionProtocol("Wrong type of accessor: " + pa);
        }
      } else {
        throw new PExceptionProtocol("Accessor must not be null");
      }
      // The state transition is checked only on a cache hit; on a miss, the SQL read performs its
      // own check.
      byte state = pb.getStatus();
      // 6: read transition; 5: transition not allowed
      byte newState = PStateGraph.nextStatePBinding(state,(byte) 6);
      if(newState == 5){
        throw new PExceptionProtocol("Unauthorized READ operation, status=" + state);
      }

      // The tuple positions match getPrefetchSelectCols: 1 creationdate, 2 email, 3 id, 4
      // modificationdate, 5 name, 6 password. The bpelAuthRoles reference comes from the id at
      // position 3, and an undefined id gives the coder's null PName.
      if (pau != null) { // - Go to the accessor methods, not the genericPa ones.
        Integer column_0 = (Integer)TupleAdapter.getObject(tu,3,PTypeSpace.OBJINT);
        if (tu.isDefined(3)) {
          pau.paSetBpelAuthRoles(bpelAuthRolesPnc.decodeOint(column_0), dsi);
        } else {
          pau.paSetBpelAuthRoles(bpelAuthRolesPnc.getNull(), dsi);
        }
        pau.paSetCreationDate(tu.getDate(1));
        pau.paSetEmail(tu.getString(2));
        pau.paSetId((Integer)TupleAdapter.getObject(tu,3,PTypeSpace.OBJINT));
        pau.paSetModificationDate(tu.getDate(4));
        pau.paSetName(tu.getString(5));
        pau.paSetPassword(tu.getString(6));
      }
      else if(genericPa != null) {
        Integer column_0 = (Integer)TupleAdapter.getObject(tu,3,PTypeSpace.OBJINT);
        if (tu.isDefined(3)) {
          genericPa.paSetRefField(bpelAuthRoles_NAME, bpelAuthRolesPnc.decodeOint(column_0), dsi);
        } else {
          genericPa.paSetRefField(bpelAuthRoles_NAME, bpelAuthRolesPnc.getNull(), dsi);
        }
        genericPa.paSetDateField(creationDate_NAME, tu.getDate(1));
        genericPa.paSetStringField(email_NAME, tu.getString(2));
        genericPa.paSetOintField(id_NAME, (Integer)TupleAdapter.getObject(tu,3,PTypeSpace.OBJINT));
        genericPa.paSetDateField(modificationDate_NAME, tu.getDate(4));
        genericPa.paSetStringField(name_NAME, tu.getString(5));
        genericPa.paSetStringField(password_NAME, tu.getString(6));
      }
      ((PBindingCtrl)pb).setStatus(newState);
    } catch (MedorException me) {
      // Medor failures from the cache or the tuple are turned into protocol exceptions; any other
      // PException propagates as is.
      throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
    }
  }

  /**
   * Unlike read, the new status is stored before the query runs, so it has already changed even if
   * the SELECT fails.
   */
  public boolean exist(PBinding pb, Object dsi) throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "Exist");
    byte state=pb.getStatus();
    // 5: exist transition as argument, transition not allowed as result
    byte newState=PStateGraph.nextStatePBinding(state,(byte) 5);
    if(newState==5) {
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + state);
    } else {
      ((PBindingCtrl)pb).setStatus(newState);
    }
    PName pname = pb.getPName();
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
    PreparedStatement pstmt = null;
    PException returnException = null;
    ResultSet rs = null;
    boolean ok = false;
    try {
      pstmt = conn.prepareStatement("SELECT BpelUser.id FROM BpelUser WHERE BpelUser.id = ?");
      adapter.setOint(pstmt,1,pname.encodeOint());
      // Execute the query
      rs = pstmt.executeQuery();
      // The method returns true as soon as one row with the id exists.
      ok = rs.next();
    } catch (SQLException sqle) {
        returnException = new PExceptionIO(sqle,"SQL problem while testing the existence of a DSI.");
    } finally {
      try{
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (pstmt != null) {
          pstmt.close();
          pstmt = null;
        }
      } catch (SQLException sqle) {
        if (returnException == null) {
          returnException = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
        }
      }
      if (returnException != null) {
        throw returnException;
      }
    }
    return ok;
  }

  /**
   * The association table maps a generic class mapping to its index array. addAssociation replaces
   * the array when a key is added twice, and getIndexesTable returns null for an unknown mapping.
   */
  private HashMap associationTable = new HashMap();
  /**
   * The adapter is set by either init overload and is used for all SQL type lookups, parameter
   * binding and column reads.
   */
  public RdbAdapter adapter;

  /**Accessor to association table*/
  public HashMap getAssociationTable() {
    return this.associationTable;
  }

  public void addAssociation(PClassMapping gcm, int[] indexes) {
    associationTable.put(gcm, indexes);
  }

  public int[] getIndexesTable(PClassMapping gcm) {
    return (int[])associationTable.get(gcm);
  }

  /**
   * Both accessor branches bind the same seven parameters: the six SET values in query order, then
   * the id again for the WHERE clause. Because the id comes from the accessor, SET id writes back
   * the value it was matched on. Null values are bound as typed SQL nulls.
   */
  private String updateBpelUser5Table(Connection conn, Object dsi ,PAccessorGen pag, BpelUserAccessor pau, PName pname) throws PException, SQLException, IOException, RdbAdapterException{
    PreparedStatement pstmt =null;
    PName ret = null;
    String query = null;
    try {
      if (pau != null) {
        query="UPDATE BpelUser SET password = ?, email = ?, name = ?, id = ?, creationdate = ?, modificationdate = ? WHERE id = ?";
        pstmt = conn.prepareStatement(query);
        int nextArg = 1;
        String v0 = pau.paGetPassword();
        if (v0 == null) {
          adapter.setNull(pstmt, nextArg,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
          adapter.setString(pstmt, nextArg ,v0);
        }
        nextArg=nextArg+1;
        String v1 = pau.paGetEmail();
        if (v1 == null) {
          adapter.setNull(pstmt, nextArg,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
          adapter.setString(pstmt, nextArg ,v1);
        }
        nextArg=nextArg+1;
        String v2 = pau.paGetName();
        if (v2 == null) {
          adapter.setNull(pstmt, nextArg,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
          adapter.setString(pstmt, nextArg ,v2);
        }
        nextArg=nextArg+1;
        Integer v3 = pau.paGetId();
        if (v3 == null) {
          adapter.setNull(pstmt, nextArg,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
          adapter.setOint(pstmt, nextArg ,(Integer)v3);
        }
        nextArg=nextArg+1;
        Date v4 = pau.paGetCreationDate();
        if (v4 == null) {
          adapter.setNull(pstmt, nextArg,adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(),null));
        } else {
          adapter.setDate(pstmt, nextArg ,(Date)v4,null);
        }
        nextArg=nextArg+1;
        Date v5 = pau.paGetModificationDate();
        if (v5 == null) {
          adapter.setNull(pstmt, nextArg,adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(),null));
        } else {
          adapter.setDate(pstmt, nextArg ,(Date)v5,null);
        }
        // Fill the unique key of the WHERE clause
        nextArg=nextArg+1;
        Integer nextId =pau.paGetId();
        if (nextId == null) {
          adapter.setNull(pstmt, nextArg,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
          adapter.setOint(pstmt, nextArg ,(Integer)nextId);
        }
      } else if (pag != null) {
        query="UPDATE BpelUser SET password = ?, email = ?, name = ?, id = ?, creationdate = ?, modificationdate = ? WHERE id = ?";
        pstmt= conn.prepareStatement(query);
        int nextArg=1;
        String v0 = (String) pag.paGetStringField(password_NAME);
        if (v0 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
          adapter.setString(pstmt, nextArg ,v0);
        }
        nextArg=nextArg+1;
        String v1 = (String) pag.paGetStringField(email_NAME);
        if (v1 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
          adapter.setString(pstmt, nextArg ,v1);
        }
        nextArg=nextArg+1;
        String v2 = (String) pag.paGetStringField(name_NAME);
        if (v2 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
        } else {
          adapter.setString(pstmt, nextArg ,v2);
        }
        nextArg=nextArg+1;
        Integer v3 = (Integer) pag.paGetOintField(id_NAME);
        if (v3 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
          adapter.setOint(pstmt, nextArg ,(Integer)v3);
        }
        nextArg=nextArg+1;
        Date v4 = (Date) pag.paGetDateField(creationDate_NAME);
        if (v4 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(),null));
        } else {
          adapter.setDate(pstmt, nextArg ,(Date)v4,null);
        }
        nextArg=nextArg+1;
        Date v5 = (Date) pag.paGetDateField(modificationDate_NAME);
        if (v5 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(),null));
        } else {
          adapter.setDate(pstmt, nextArg ,(Date)v5,null);
        }
        // Fill the unique key of the WHERE clause
        nextArg=nextArg+1;
        Integer nextId = (Integer) pag.paGetOintField(id_NAME);
        if (nextId == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),null));
        } else {
          adapter.setOint(pstmt, nextArg ,(Integer)nextId);
        }
      }
      // Zero rows, for a missing user, or more than one row leaves query set, and write turns that
      // into an error.
      if (pstmt.executeUpdate() == 1) {
        query = null;
      }
    } finally {
      if (pstmt != null) {
        pstmt.close();
        pstmt = null;
      }
    }
    return query;
  }

  /**
   * The six values are bound in the column order of the INSERT: password, email, name, id,
   * creationdate, modificationdate. Nulls are bound as typed SQL nulls.
   */
  private String insertBpelUser5Table(Connection conn, Object dsi, PAccessorGen pag, BpelUserAccessor pau, PName pname)
    throws PException, SQLException, IOException, RdbAdapterException {
    PName retval = null;
    PreparedStatement pstmt = null;
    String query = null;
    try {
      if (pau != null) {
        query = "INSERT INTO BpelUser (password, email, name, id, creationdate, modificationdate) VALUES (?, ?, ?, ?, ?, ?)";
        pstmt = conn.prepareStatement(query);
        int nextArg=1;
        String v0 = pau.paGetPassword();
        if (v0 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(pstmt, nextArg, (String)v0);
        }
        nextArg=nextArg+1;
        String v1 = pau.paGetEmail();
        if (v1 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(pstmt, nextArg, (String)v1);
        }
        nextArg=nextArg+1;
        String v2 = pau.paGetName();
        if (v2 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(pstmt, nextArg, (String)v2);
        }
        nextArg=nextArg+1;
        Integer v3 = pau.paGetId();
        if (v3 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(pstmt, nextArg, (Integer)v3);
        }
        nextArg=nextArg+1;
        Date v4 = pau.paGetCreationDate();
        if (v4 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null));
        } else {
          adapter.setDate(pstmt, nextArg, (Date)v4, null);
        }
        nextArg=nextArg+1;
        Date v5 = pau.paGetModificationDate();
        if (v5 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null));
        } else {
        adapter.setDate(pstmt, nextArg, (Date)v5, null);
        }
        nextArg=nextArg+1;
      } else if (pag != null) {
        query = "INSERT INTO BpelUser (password, email, name, id, creationdate, modificationdate) VALUES (?, ?, ?, ?, ?, ?)";
        pstmt = conn.prepareStatement(query);
        int nextArg=1;
        String v0 = (String)pag.paGetStringField(password_NAME);
        if (v0 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(pstmt, nextArg, (String)v0);
        }
        nextArg=nextArg+1;
        String v1 = (String)pag.paGetStringField(email_NAME);
        if (v1 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(pstmt, nextArg, (String)v1);
        }
        nextArg=nextArg+1;
        String v2 = (String)pag.paGetStringField(name_NAME);
        if (v2 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(pstmt, nextArg, (String)v2);
        }
        nextArg=nextArg+1;
        Integer v3 = (Integer)pag.paGetOintField(id_NAME);
        if (v3 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
        } else {
          adapter.setOint(pstmt, nextArg, (Integer)v3);
        }
        nextArg=nextArg+1;
        Date v4 = (Date)pag.paGetDateField(creationDate_NAME);
        if (v4 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null));
        } else {
          adapter.setDate(pstmt, nextArg, (Date)v4, null);
        }
        nextArg=nextArg+1;
        Date v5 = (Date)pag.paGetDateField(modificationDate_NAME);
        if (v5 == null) {
          adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null));
        } else {
          adapter.setDate(pstmt, nextArg, (Date)v5, null);
        }
        nextArg=nextArg+1;
      }
      // Any insert that does not report exactly one row returns the query text as the error.
      if (pstmt.executeUpdate() == 1) {
        query = null;
      }
    } finally {
      if (pstmt != null) {
        pstmt.close();
        pstmt = null;
      }
    }
    return query;
  }

  /**
   * The key comes from the accessor's id, not from the pname argument. Whichever accessor write
   * resolved supplies it.
   */
  private String deleteBpelUser5Table(Connection conn, Object dsi, PAccessorGen pag, BpelUserAccessor pau, PName pname)
      throws PException, SQLException, RdbAdapterException {
    PreparedStatement pstmt =null;
    String query = null;
    try {
      query = "DELETE FROM BpelUser WHERE id = ?";
      pstmt = conn.prepareStatement(query);
      int nextArg = 1;
      // Fill the unique key
      Integer nextId = pau != null ? pau.paGetId() : (Integer) pag.paGetOintField(id_NAME);
      if (nextId == null) {
        adapter.setNull(pstmt, nextArg, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
      } else {
        adapter.setOint(pstmt, nextArg, (Integer)nextId);
      }
      // A delete that matches no row also returns the query, so write reports deleting an absent
      // user as an error.
      if (pstmt.executeUpdate() == 1) {
        query = null;
      }
    } finally {
      if (pstmt != null) {
        pstmt.close();
        pstmt = null;
      }
    }
    return query;
  }

  /**
   * These SQL strings are filled in during init by the compute methods. The read and iterator
   * methods use them directly.
   */
  public String readQuery=null;
  public String prefetchedExtentQuery=null;
  public String extentQuery=null;

  /**
   * The table list holds BpelUser alone, and it is shared by all three generated queries and the
   * prefetch table list.
   */
  private JoinedTable getJoinedTable() {
    JoinedTable joins=new JoinedTable("BpelUser");
    // NO JOIN
    return joins;
  }

  /**
   * The six prefetch columns are listed in the same order as the read query, which is what the
   * tuple positions in the cached read depend on.
   */
  public String[] getPrefetchSelectCols() {
    String[] result=new String[]{
      "BpelUser.creationdate",
      "BpelUser.email",
      "BpelUser.id",
      "BpelUser.modificationdate",
      "BpelUser.name",
      "BpelUser.password",
    };
    return result;
  }

  /**
   * Returning null adds no extra filter to prefetch queries.
   */
  public String getPrefetchWhereClause() {
    return null;
  }

  /**
   * The result holds a single entry, whose value is the BpelUser.id column.
   */
  public Properties getCNId2Column() {
    Properties result=new Properties();
    // NO SUBCLASS
    result.setProperty("","BpelUser.id");
    return result;
  }

  public List getPrefetchTables() {
    // NO JOIN
    return Collections.singletonList(getJoinedTable());
  }

  /**
   * The read query selects the six mapped columns of one row, filtered by BpelUser.id, and has one
   * parameter for the key.
   */
  public void computeReadQuery() {
    readQuery=adapter.getQuery(
      "BpelUser.creationdate, BpelUser.email, BpelUser.id, BpelUser.modificationdate, BpelUser.name, BpelUser.password",
      Collections.singletonList(getJoinedTable()), "BpelUser.id = ?", false, false);
  }

  /**
   * The extent query is built only once, and it selects just the id column of every BpelUser row
   * for the PName iterator.
   */
  public void computeExtentQuery() throws ExpressionException {
    if (extentQuery == null) {
      // NO COMPOSITE FIELD
      extentQuery=adapter.getQuery("BpelUser.id", Collections.singletonList(getJoinedTable()), null, false, false);
    }
  }

  /**
   * Each mapped column is aliased with its field name, and BpelUser.id is selected a second time
   * under the alias pk0, giving seven columns in total.
   */
  public void computePrefetchedExtentQuery() {
    if (prefetchedExtentQuery == null) {
      prefetchedExtentQuery=adapter.getQuery(
        "BpelUser.creationdate"+adapter.getColumnAliasExpr(creationDate_NAME)+", "+
        "BpelUser.email"+adapter.getColumnAliasExpr(email_NAME)+", "+
        "BpelUser.id"+adapter.getColumnAliasExpr(id_NAME)+", "+
        "BpelUser.modificationdate"+adapter.getColumnAliasExpr(modificationDate_NAME)+", "+
        "BpelUser.name"+adapter.getColumnAliasExpr(name_NAME)+", "+
        "BpelUser.password"+adapter.getColumnAliasExpr(password_NAME)+", "+ 
        "BpelUser.id"+adapter.getColumnAliasExpr("pk0")+"",
        Collections.singletonList(getJoinedTable()), null, false, false);
    }
  }

  /**
   * The oint in the given column is decoded with the class coder, and the obj argument is not
   * used.
   */
  public PName decode(ResultSet rs, int col, Object obj)
      throws IOException, SQLException, PException {
    PName result=null;
    Object val=null;
    val=adapter.getOint(rs, col, null);
    return classPNC.decodeOint((Integer)val);
  }

  /**
   * setter for the Logger
   */
  public void setLogger(Logger logger) {
    // The logger is also passed to the bpelAuthRoles generic mapping, which must already be set
    // and must implement Loggable.
    this.logger = logger;
    ((Loggable)bpelAuthRolesGCM).setLogger(logger);
  }

  /**
   * setter for the LoggerFactory
   */
  public void setLoggerFactory(LoggerFactory loggerFactory) {
    this.loggerFactory = loggerFactory;
  }

  public Logger getLogger(){
    return logger;
  }

  public LoggerFactory getLoggerFactory(){
    return loggerFactory;
  }

  /**
   * The logger may be null, which is why every debug log in this class first checks it.
   */
  public Logger logger;
  public LoggerFactory loggerFactory;
}
