/*
 * Maps objects of class jorm.BpelAuthRole to the BpelAuthRole table (columns name, id and
 * bpelRoleGroup). Their bpelUsers collection goes through a separate generic class mapping backed
 * by the UserAuthRoleJoin table. The mapper first supplies the collection's naming coder and
 * generic mapping (configureRefFields or the field-named setters), then calls init, which
 * describes the join table to that generic mapping, registers table columns and builds the read,
 * extent and prefetched-extent SQL strings once the adapter is known. read, write and exist then
 * move state between a binding's accessor and the database, checking the binding's state
 * transition first and storing the new status only after the I/O succeeds. getPNameIterator runs
 * an extent query to list stored identifiers, and the prefetch methods describe columns and tables
 * so a prefetch cache can serve reads without a new query.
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

import jorm.BpelAuthRoleAccessor;
import jorm.BpelAuthRoleBinding;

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
 * Holds per-class state (binder, coders, mapper, adapter, SQL strings) shared by every I/O method,
 * so the configuration setters and init must run before any read, write, exist or iterator call. A
 * binding or accessor may be either the bean-specific type or the generic PAccessorGen; each I/O
 * method branches on that type.
 */
public class BpelAuthRoleMapping
    extends RdbFactory
    implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM
{
    // Constant strings
    
    protected final static String MAPPER_NAME = "rdb";
    /**
     * Returned by getProjectName and used in getPNameIterator to pick the class project from the
     * mapper's meta information.
     */
    protected final static String PROJECT_NAME = "jonas";
    // start attributes
    protected final static String bpelRoleGroup_NAME = "bpelRoleGroup";
    protected final static String bpelUsers_NAME = "bpelUsers";
    protected final static String id_NAME = "id";
    protected final static String name_NAME = "name";
    // end attributes

    private final static String[][] SUPER_TYPES = {};

    /**
     * Used as the PType name, as the class declared to the structures manager and as the owner of
     * every registered column, including those of the join table.
     */
    protected final static String JORM_CLASS_NAME = "jorm.BpelAuthRole";

    /**
     * getPType and setPType delegate to this binder, and init calls setPType, so setPBinder must
     * be called before init or a NullPointerException follows.
     */
    private PBinder binder;
    /**
     * Used by decode to turn an id column value into a name; set only through setClassPNameCoder.
     */
    private PNameCoder classPNC;
    private org.objectweb.jorm.metainfo.api.Class moc;
    private PMapper mapper;

  // references

   public PNameCoder bpelUsersPnc;
   /**
    * Together with bpelUsersPnc, set by configureRefFields or the field-named setters; init casts
    * and configures both without null checks, and setLogger forwards to this mapping, so both must
    * be set first.
    */
   PClassMapping bpelUsersGCM;

    /**
     * Cache for getSubPCMs, rebuilt only when the number of subtypes changes.
     */
    private PClassMapping[] subPCMs = null;

    private int beginIndex = 0;
    private QueryTree queryTree = null;
    private FieldOperand[] fieldOperands = null;
    private String[] compositeFieldNames = null;

    /**
     * Checked for null before every debug log call, so the mapping works without a logger.
     */
    public Logger logger;
    public LoggerFactory loggerFactory;

    public PNameCoder getBpelUsersPNameCoder() {
        return bpelUsersPnc;
    }

  /**
   * Not applicable on a Generic classes
   */
  public void  setPNameCoder(PNameCoder pnc)
    throws PException, UnsupportedOperationException {
    // Only field-specific coders exist here, so the class-level form always throws.
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public void  setPNameCoder(String fieldName, PNameCoder pnc)
    throws PException, UnsupportedOperationException {
    // Only the bpelUsers field is accepted; the coder is cast to PNamingContext, so a coder of
    // another kind fails with ClassCastException instead of the UnsupportedOperationException
    // below.
    if (bpelUsers_NAME.equals(fieldName)) {
          bpelUsersPnc =  (PNamingContext)pnc;
          return;
    } 
    else 
    {
          throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldName);
    }
  }
  
  public void setGenClassMapping(PClassMapping gcm)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
     * Sets the generic class mapping of a field referencing a generic class.
     */
  public void setGenClassMapping(String fieldName, PClassMapping pClassMapping)
    throws UnsupportedOperationException {
    // Unlike setPNameCoder, the mapping is stored with no cast; the casts to GenClassProp and
    // RdbGenClassProp happen later in init.
    if (bpelUsers_NAME.equals(fieldName)) {
      bpelUsersGCM = pClassMapping;
      return;
    }
    else {
      throw new UnsupportedOperationException("This class does not contain a " + fieldName + " field referencing a generic class");
    }    
  }

  /**
   * The project name of this mapping is fixed, so nothing is set here.
   */
  public void setProjectName(String projectName) {
  }

    /**
     * Order matters: the PType is stored first, then the adapter is fetched, the join-table
     * columns are described to the generic mapping, the generic mapping is initialised, structures
     * are registered, and only then are the SQL strings built, because they need the adapter.
     */
    public void init(PMappingCallback parent, MetaObject meta)
        throws PException
    {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
              logger.log(BasicLevel.DEBUG,"");
        }
        // The callback is kept as the mapper and used by every later lookup, including getPMapper
        // and the prefetch cache lookup.
        mapper = parent;
        moc = (org.objectweb.jorm.metainfo.api.Class) meta;

        
        // The class type has no supertypes; it is stored through the binder, not in a field of
        // this class.
        PType pt = mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES);
        setPType(pt);
        
        try {
            // A mapper that is not relational fails this cast; the ClassCastException is wrapped
            // by the last branch of the catch below.
            adapter = ((PMapperRdb)mapper).getRdbAdapter();
            if (adapter == null) {
                throw new PException("No rdb adapter found on the mapper: " 
                                     + mapper);
            }
            
            // references
            FieldDesc[] idFields = null;

            // identifier properties
            idFields = new FieldDesc[1];
            ((FieldDesc[])idFields)[0] = new RdbFieldDesc("jorm.BpelAuthRole_id", "", PTypeSpace.OBJINT, "authRoleId", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
            ((GenClassProp)bpelUsersGCM).setIdentifierDesc(idFields);         

            // index properties
            idFields = new FieldDesc[0];
            ((GenClassProp)bpelUsersGCM).setIndexDesc(idFields);
            // element properties
            idFields = new FieldDesc[2];
            ((FieldDesc[])idFields)[1] = new RdbFieldDesc("jorm.BpelUser_id", "", PTypeSpace.OBJINT, "userId", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
            ((FieldDesc[])idFields)[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
            ((GenClassProp)bpelUsersGCM).setElemDesc(idFields);

            ((RdbGenClassProp)bpelUsersGCM).setTableName("UserAuthRoleJoin");
            ((RdbGenClassProp)bpelUsersGCM).setColocated(false);
            ((RdbGenClassProp)bpelUsersGCM).setColocatedMaster(false);
            ((RdbGenClassProp)bpelUsersGCM).setReadOnly(true);
            ((RdbGenClassProp)bpelUsersGCM).setTypeConverter(adapter);
            
            // By this point the generic mapping knows the join table: identifier column
            // authRoleId, no index columns, and an element made of a REFTOP placeholder then
            // userId, read-only and not colocated. Its element type is now built as
            // java.util.Collection of jorm.BpelUser.
            String fieldType = "jorm.BpelUser";
            PType fieldPType;
            String[][] fieldSuperTypes = {};
    
            fieldPType = mapper.getPTypeSpace().createPType(
                             new String[]{"java.util.Collection"},
                             fieldType, 
                             fieldSuperTypes);
            ((GenClassProp)bpelUsersGCM).setPType(fieldPType);
            // The same collection PType goes to both the generic mapping and its naming coder,
            // after which the generic mapping is initialised with null meta information.
            bpelUsersPnc.setPType(fieldPType);
            // Call init for classmapping
            bpelUsersGCM.init(parent, null);

            // Register the mapping structures
            init(mapper.getPMappingStructuresManager());
        } catch (Exception e) {
            // Adapter column-type errors get their own message, a PException passes through
            // unchanged and anything else, such as a failed cast, is wrapped.
            if (e instanceof RdbAdapterException) {
                throw new PException(e, "Column type computing error: ");
            } else if (e instanceof PException) {
                throw (PException) e;
            } else {
                throw new PException(e, "Error while initializing the mapping: ");
            }
        }

        // computeReadQuery always rebuilds its string, while the extent and prefetched-extent
        // queries are built only if still null, so a later init keeps the first ones.
        computeReadQuery();
        try {
            computeExtentQuery();
        } catch (ExpressionException ee) {
            throw new PException(ee);
        }
        computePrefetchedExtentQuery();        
    }

    /**
     * Declares the class, registers the columns of BpelAuthRole and UserAuthRoleJoin with a
     * dependency on jorm.BpelUser, then marks the class defined. It can also be called without the
     * other init, in which case the mapper and adapter come from the structures manager.
     */
    public void init(PMappingStructuresManager pmsm)
        throws PException
    {
        pmsm.declareClass(JORM_CLASS_NAME);

        try {
            RdbPMappingStructuresManager pmsmRdb = (RdbPMappingStructuresManager) pmsm;
            // Filled from the structures manager only when the other init has not run; the cast
            // above requires a relational structures manager.
            if (mapper == null) {
                // init(PMappingCallback, MetaObject) has not been called
                mapper = pmsmRdb.getPMapper();
            }
            if (adapter == null) {
                adapter = ((PMapperRdb)mapper).getRdbAdapter();
                if (adapter == null) {
                    throw new PException("No rdb adapter found on the mapper: " 
                                         + mapper);
                }                
            }
            // start attributes
            pmsmRdb.addTableColumn(JORM_CLASS_NAME,"BpelAuthRole", "name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            // Only id gets true for the second and third boolean arguments; it is the column every
            // WHERE clause in this class filters on.
            pmsmRdb.addTableColumn(JORM_CLASS_NAME,"BpelAuthRole", "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1), true, true, true);
            pmsmRdb.addTableColumn(JORM_CLASS_NAME,"BpelAuthRole", "bpelRoleGroup", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            // end attributes 
            // join table of the bpelUsers reference
            pmsmRdb.addTableColumn(JORM_CLASS_NAME,"UserAuthRoleJoin", "authRoleId", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);
            // The join-table columns are registered under this class with all three flags false,
            // and the dependency below ties this class to jorm.BpelUser.
            pmsmRdb.addTableColumn(JORM_CLASS_NAME,"UserAuthRoleJoin", "userId", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);
            pmsm.addDependency(JORM_CLASS_NAME, "jorm.BpelUser");
        } catch (Exception e) {
            // Only the message of the caught exception is kept in the new PException.
            throw new PException("Error while registering mapping structures: "+e.getMessage());
        }
        // Outside the try, so the class is marked defined only when all columns were registered
        // without error.
        classDefined(pmsm);
    }
    
    /**
     * Needs mapper to be set already, since it reads the structures manager from it.
     */
    protected void classDefined()
        throws PException
    {
        classDefined(mapper.getPMappingStructuresManager());
    }

    public void classDefined(PMappingStructuresManager pmsm)
        throws PException
    {
        // A null manager is reported as an error rather than skipped.
        if (pmsm == null) {
            throw new PException("PMappingStructureManager is null: " + 
                                 JORM_CLASS_NAME + 
                                 " cannot be registered in a cluster.");
        }
        pmsm.classDefined(JORM_CLASS_NAME);
    }

    // Class-related methods

    /** Get the mapper of this class */
    public PMapper getPMapper()
    {
        return mapper;
    }

    /** Get the PName factory for this bean */
    public PBinder getPBinder()
    {
        return binder;
    }

    /** Get the PName coder for this bean */
    public PNameCoder getClassPNameCoder()
    {
        return classPNC;
    }

    public PNameCoder getPNameCoder()
      throws UnsupportedOperationException {
      throw new UnsupportedOperationException("This class is not a gen class");
    }

    public PNameCoder getPNameCoder(String fieldName)
      throws UnsupportedOperationException {
      // Same single-field rule as setPNameCoder; any other name throws.
      if (bpelUsers_NAME.equals(fieldName)) {
        return bpelUsersPnc;
      }
      else {
        throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldName);
      }
    }

    /** Get the name of this class */
    public String getClassName()
    {
        return JORM_CLASS_NAME;
    }

    public PClassMapping getGenClassMapping() 
      throws UnsupportedOperationException {
      throw new UnsupportedOperationException("This class is not a gen class");
    }

    public PClassMapping getGenClassMapping(String fieldName)
      throws UnsupportedOperationException {
      // Returns whatever was stored for bpelUsers, which is null until a setter or
      // configureRefFields has run.
      if (bpelUsers_NAME.equals(fieldName)) { 
          return bpelUsersGCM; 
      }
      else {
        throw new UnsupportedOperationException("This class does not contain a " + fieldName + " field which would reference a generic class");
      }
    }

    /** 
     * Return true if the mapper name corresponds to this mapping.
     */
    public boolean isConform(String mapperName)
    {
        // Prefix match, so "rdb" and names such as "rdb.x" both conform; a null name throws
        // NullPointerException.
        return mapperName.startsWith(MAPPER_NAME);
    }

    /** Get the project name */
    public String getProjectName()
    {
        return PROJECT_NAME;
    }

    public MetaObject getMetaInfo()
    {
        return moc;
    }

    /** Return the names of the ancestors of this class */
    public String[][] getSuperClassNames()
    {
        return SUPER_TYPES;
    }

    /** Set the PName factory for this bean */
    public void setPBinder(PBinder binder)
    {
        this.binder = binder;
    }

    /** Set the PName coder for this bean */
    public void setClassPNameCoder(PNameCoder pnCoder)
        throws PException
    {
          // Stored with no checks; decode depends on it.
          this.classPNC = pnCoder;
    }

    // Instance-related methods

    /** Create an instance of this class */
    public PBinding createPBinding()
        throws PException
    {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
              logger.log(BasicLevel.DEBUG,"");
        }
        // The new binding is initialised with this mapping before being returned.
        PBinding pBinding = new BpelAuthRoleBinding();
        pBinding.init(this);
        return pBinding;
    }

    public Iterator getPNameIterator(Object session)
        throws PException
    {
        // Defaults to no update lock, identifier-only query and no partition.
        return getPNameIterator(session, false, false, null);
    }

    /**
     * Runs the extent query, or the prefetched-extent query when read is true, and hands the open
     * statement and result set to a result iterator along with the binder and partition.
     */
    public PNameIterator getPNameIterator(Object session, boolean forUpdate,
        boolean read, Object partition)
        throws PException
    {
        BpelAuthRoleResultIterator prefetchedRI = null;
        Connection connection = RdbConnectionWrapper.narrow2SQL(session);
        try {
            // Keeps the part of the mapper name before the first dot, e.g. "rdb.x" becomes "rdb",
            // to look up the mapping in the meta information.
            String method = this.mapper.getMapperName();
            if (method.indexOf(".") != -1) {
                method = method.substring(0, method.indexOf("."));
            }
            RdbMapping rdbMappingRef = (RdbMapping) mapper.getMetaInfoManager().getClass(getClassName()).getClassProject(getProjectName()).getMapping(method);
            RdbClassMapping rdbClassMapping = (RdbClassMapping) rdbMappingRef.getClassMapping();            
            String tableAliases = "";
            int index = 0;
            // The prefetched query selects all three attributes plus the id aliased as pk0, while
            // the plain extent query selects only id.
            String query = read?prefetchedExtentQuery:extentQuery;
            int resultSetType = 4;

            // The statement and result set are not closed here; they are passed to the iterator.
            final PreparedStatement stmt = connection.prepareStatement(query);

            ResultSet rs = stmt.executeQuery();
            prefetchedRI = new BpelAuthRoleResultIterator(
                    partition, stmt, rs, binder, read, forUpdate, logger, resultSetType, this);
        } catch (SQLException e) {
            throw new PExceptionIO(e,
                "SQL problem while computing the PName Iterator: class <BpelAuthRole>.");
        } catch (MedorException e) {
            throw new PExceptionIO(e,
                    "Medor problem while initializing the PName Iterator: class <BpelAuthRole>.");
        }
        return prefetchedRI;
    }

    /**
     * Returns the inherited PClassMapping for this PClassMapping, null if no
     * inherited PClassMapping is found.
     */
    public PClassMapping[] getSubPCMs()
        throws PException
    {
        // The PType comes from the binder, so setPBinder and init must have run.
        PType pt = getPType();
        if(pt == null)
        {
            throw new PException(
                "No PType defined for the PClassMapping of the class" 
               + JORM_CLASS_NAME);
        }
        PType[] subsPT = pt.getSubTypes();        
        // Returns null, not an empty array, when there are no subtypes.
        if (subsPT == null || subsPT.length == 0) {
            return null;
        } 
        else {
            // The cache is rebuilt only when the subtype count changes; each entry is looked up
            // from the mapper by the subtype's name.
            if (subPCMs == null || subPCMs.length != subsPT.length) {
                subPCMs = new PClassMapping[subsPT.length];
                for (int i=0; i<subsPT.length; i++) {
                    subPCMs[i] = 
                        mapper.lookup(subsPT[i].getJormName());
                }
            }
            return  subPCMs;
        }    
    }

  /**
   * Names are returned unchanged, with no lookup.
   */
  public synchronized PName resolve(Object session, PName pName) 
    throws PException {
    return pName;
  }

  /**
   * Always false, so getDecodedPName always falls through to the sub-mappings.
   */
  public boolean match(Object session, boolean fromCurrentObject)
    throws PException {
    return false;
  }
  
  /**
   * Because match here returns false, the result depends on subPCMs, which only getSubPCMs fills.
   * The loop stops at the first sub-mapping that matches and keeps its binder; the name is then
   * re-decoded by that binder from its integer encoding.
   */
  public PName getDecodedPName(TupleCollection tc, PName pName, boolean checkIfReadOnly) 
    throws PException {
    PBinder binder = null;
    if (match(tc, checkIfReadOnly)) 
    {
      binder = getPBinder();
    }
    else {
      boolean found = false;
      for (int i=0; i<subPCMs.length && !found; i++) {
        found = subPCMs[i].match(tc, checkIfReadOnly);
        binder = subPCMs[i].getPBinder();
      }
      // If no sub-mapping matches, an exception names this class and the name being resolved.
      if (!found) {
        throw new PException("Problem with Medor while resolving pname "+
            "on the PCM " + JORM_CLASS_NAME + ". " +
            "No class found for the pname " + pName.toString() + ".");
      }
    }
    return binder.decodeOint(pName.encodeOint());
  }

  /**
   * Asks the configurator for the bpelUsers naming coder and generic mapping, both typed as
   * java.util.Collection of jorm.BpelUser; the coder is cast to PNamingContext.
   */
  public void configureRefFields(PClassMapping.ReferenceConfigurator configurator)
    throws PException, UnsupportedOperationException
    {
    PClassMapping pcm;
    // Information concerning the gen class reference
    String bpelUsers_jName = "jorm.BpelUser";

    {
      // Get the GenClassMapping and the PNameCoder
      bpelUsersPnc = (PNamingContext) configurator.getPNameCoder(JORM_CLASS_NAME, bpelUsers_NAME, new String[]{"java.util.Collection"});
      bpelUsersGCM = configurator.getGenClassMapping(JORM_CLASS_NAME, bpelUsers_NAME, new String[]{"java.util.Collection"}, bpelUsers_jName);
      pcm = bpelUsersGCM;
    }
  }

    
  /**
   * Delegates to the binder, so it fails with NullPointerException before setPBinder.
   */
  public PType getPType()
  {
      return binder.getPType();
  }

    /**
     * Stores the type on the binder rather than in this class.
     */
    public void setPType(PType pt)
    {
        binder.setPType(pt);
    }


    // I/O methods

    public void write(PBinding pBinding, Object session, PAccessor pAccessor)
        throws PException
    {
        // Accepts either the bean-specific accessor or a generic one; the chosen variable is
        // non-null and the other stays null for the table helpers.
        BpelAuthRoleAccessor pa = null;
        PAccessorGen pag = null;

        if(pAccessor == null)
        {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        if(pAccessor instanceof BpelAuthRoleAccessor)
        {
            // Bean-specific accessor
            pa = (BpelAuthRoleAccessor) pAccessor;
        }
        else if(pAccessor instanceof PAccessorGen)
        {
            // Generic accessor
            pag = (PAccessorGen) pAccessor;
        }
        else
        {
            throw new PExceptionProtocol("Wrong type of accessor: " + pAccessor);
        }

        // The transition is checked before any SQL runs; the state graph answers 5 for a write it
        // refuses, which is raised as a protocol error.
        byte status = pBinding.getStatus();

        // PROTOCOL CHECK
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 7);

        if(newStatus == 5)
        {
            throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
        }

        String requestSql = null;
        
        Connection conn = RdbConnectionWrapper.narrow2SQL(session);
        try {
            // Status 2 deletes, 3 inserts and 1 updates; any other status runs no SQL but still
            // receives the new status at the end.
            if(status == 2)
            {
                if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
                      logger.log(BasicLevel.DEBUG,"Remove");
                }
            // start query writer
                requestSql = deleteBpelAuthRole3Table(conn,session , pag, pa, pBinding.getPName());
                // Each helper returns null only when exactly one row changed; otherwise its SQL
                // text comes back and is raised, so the binding status is not updated.
                if (requestSql != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [BpelAuthRole]: problematic SQL query -> {" + requestSql + "}");
                }
            // end query writer
            }
            else
            if(status == 3) {
                if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
                      logger.log(BasicLevel.DEBUG,"Insert");
                }
            // start query writer
                requestSql = insertBpelAuthRole3Table(conn,session , pag, pa, pBinding.getPName());
                if (requestSql != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [BpelAuthRole]: problematic SQL query -> {" + requestSql + "}");
                }
            // end query writer
            }
            else
            if(status == 1)
            {
                if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
                      logger.log(BasicLevel.DEBUG,"Update");
                }
            // start query writer
                requestSql = updateBpelAuthRole3Table(conn,session , pag, pa, pBinding.getPName());
                if (requestSql != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [BpelAuthRole]: problematic SQL query -> {" + requestSql + "}");
                }
            // end query writer
            }
        } catch (SQLException e) {
            // SQL, stream and adapter failures are all reported as I/O exceptions, leaving the
            // status unchanged.
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        } catch (IOException e) {
            throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
        } catch (RdbAdapterException e) {
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        }

        ((PBindingCtrl) pBinding).setStatus(newStatus);
    }

    /**
     * Reads without a row lock.
     */
    public void read(PBinding pBinding, Object session, PAccessor pa)
        throws PException
    {
        read(pBinding, session, pa, false);
    }

    /**
     * Runs the read query for one id and copies the row into the accessor; the new status is
     * stored only when nothing failed, including while closing.
     */
    public void read(PBinding pBinding, Object session, PAccessor pa, boolean loadForUpdate)
        throws PException
    {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
              logger.log(BasicLevel.DEBUG,"Read");
        }

        byte status = pBinding.getStatus();
        // Bean-specific accessor
        BpelAuthRoleAccessor pab = null;
        // Generic accessor
        PAccessorGen pag = null;

        
        if(pa == null)
        {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        if(pa instanceof BpelAuthRoleAccessor)
        {
            // Bean-specific accessor
            pab = (BpelAuthRoleAccessor) pa;
        }
        else if(pa instanceof PAccessorGen)
        {
            // Generic accessor
            pag = (PAccessorGen) pa;
        }
        else
        {
            throw new PExceptionProtocol("Wrong type of accessor: " + pa);
        }
        
        // PROTOCOL CHECK
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
        if(newStatus == 5)
        {
            throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
        }


        PName pName = pBinding.getPName();

        Connection conn = RdbConnectionWrapper.narrow2SQL(session);
        PreparedStatement stmt = null;
        ResultSet rs = null;
        PException cumulativeEx = null;
        try {

            // The read query's only parameter is the id; with loadForUpdate the string gets " FOR
            // UPDATE" appended to lock the row.
            String sql = readQuery;
            if (loadForUpdate) {
                sql += " FOR UPDATE";
            }
            stmt = conn.prepareStatement(sql);
            // The name's integer encoding is the id value bound to the single placeholder.
            adapter.setOint(stmt, 1, pName.encodeOint());

            rs = stmt.executeQuery();
            
            // A missing row becomes PExceptionNoDSI, which is caught below, rethrown after closing
            // and leaves the status unchanged.
            if(!rs.next()) {
              throw new PExceptionNoDSI("No entry matching with the following identifier: " + pName + ", query=" + sql);
            }

            // start query selector
            if (pab != null)
            {
              // Column positions follow the select list of readQuery: 1 bpelRoleGroup, 2 id, 3
              // name.
              pab.paSetBpelRoleGroup(adapter.getString(rs, 1, null));
              pab.paSetId(adapter.getOint(rs, 2, null));
              pab.paSetName(adapter.getString(rs, 3, null));
            // Loader for generic classes
            {
              Integer fk;
              // The collection name is decoded from the role's own id (column 2), the value stored
              // in the join table's authRoleId; a SQL NULL id decodes from null instead.
              fk = adapter.getOint(rs, 2, null);
              if (rs.wasNull())
                pab.paSetBpelUsers(bpelUsersPnc.decodeOint(null), session);
              else
                pab.paSetBpelUsers(bpelUsersPnc.decodeOint((Integer)fk), session);
            }
            }
            else
            if (pag != null)
            {
              // Same column order as the bean-specific branch, written through field names instead
              // of typed setters.
              pag.paSetStringField(bpelRoleGroup_NAME, adapter.getString(rs, 1, null));
              pag.paSetOintField(id_NAME, adapter.getOint(rs, 2, null));
              pag.paSetStringField(name_NAME, adapter.getString(rs, 3, null));
            {
              Integer fk;
              // Read corresponding pName
              fk = adapter.getOint(rs, 2, null);
              if (rs.wasNull()) {
                pag.paSetRefField(bpelUsers_NAME, bpelUsersPnc.decodeOint(null), session);
              }
              else {                
                pag.paSetRefField(bpelUsers_NAME, bpelUsersPnc.decodeOint((Integer)fk), session);
              }
            }
            }
            // end query selector

        } catch (PException pe) {
            // PExceptions are kept as they are and other failures wrapped; a failure while closing
            // is reported only when nothing failed before it.
            cumulativeEx = pe;
        } catch (Exception e) {
            cumulativeEx = new PExceptionIO(e, "Problem while reading the DSI."); 
        } finally {
            // Close ResultSet and Statement
            try{
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                if (cumulativeEx == null) {
                    cumulativeEx = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
                }
            }

            // Thrown from finally after both resources are closed, so an error never leaves the
            // statement open.
            if (cumulativeEx != null) {
                throw cumulativeEx;
            }
        }

        ((PBindingCtrl) pBinding).setStatus(newStatus);
    }



  /**
   * Passes forUpdate as false.
   */
  public void read(PBinding pBinding, Object session, PAccessor accessor, Object partKey) 
      throws PException {
    read(pBinding, session, accessor, partKey, false);
  }

  /**
   * Serves the read from the prefetch cache when one exists, a partition key is given and the
   * cache holds a tuple for this name; otherwise it falls back to the JDBC read.
   */
  public void read(PBinding pBinding, Object session, PAccessor accessor, Object partKey, boolean forUpdate) 
      throws PException {
    PrefetchCache pool = getPMapper().getPrefetchCache();
    // With no cache or no partition key, the read goes straight to the database.
    if (pool == null || partKey == null) {
      // Just do a JDBC read of this field
      read(pBinding, session, accessor, forUpdate);
    } else {
      // The prefetched tuple containing the return value of prefetchedExtentQuery
      // for this object.
      Tuple moTuple = null;
      PName pName = pBinding.getPName();
      try {
          // A cache miss also falls back to the database read and returns at once.
          moTuple = pool.getPrefetchTuple(pName, this, partKey);
          if(moTuple == null) {
              // Just do a JDBC read of this field
              read(pBinding, session, accessor, forUpdate);
              return;
          }
      
          // Else read the entire field

          // Bean-specific accessor
          BpelAuthRoleAccessor pab = null;
          // Generic accessor
          PAccessorGen pag = null;

          // Accessor checks happen only after a cache hit; on the fallback paths the JDBC read
          // makes the same checks.
          if(accessor == null)
          {
              throw new PExceptionProtocol("Accessor must not be null");
          }
          else if(accessor instanceof BpelAuthRoleAccessor)
          {
              pab = (BpelAuthRoleAccessor) accessor;
          }
          else if(accessor instanceof PAccessorGen)
          {
              pag = (PAccessorGen) accessor;
          }
          else
          {
              throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
          }

          byte status = pBinding.getStatus();        
        
          // PROTOCOL CHECK
          byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);

          // Same refused-read check as the JDBC path, with the state graph answering 5 for a
          // refused read.
          if(newStatus == 5) {
              throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
          }

          // Tuple positions follow getPrefetchSelectCols: 1 bpelRoleGroup, 2 id, 3 name. The id
          // also names the bpelUsers collection, and an undefined id gives the coder's null name.
          if(pab != null) {
                  // Selectors
            pab.paSetBpelRoleGroup(moTuple.getString(1));
            // Loader for generic classes
            Integer tmpOint;
            tmpOint = (Integer) TupleAdapter.getObject(moTuple, 2, PTypeSpace.OBJINT);
            if (moTuple.isDefined(2))
                pab.paSetBpelUsers(bpelUsersPnc.decodeOint((Integer)tmpOint), session);
            else 
                pab.paSetBpelUsers(bpelUsersPnc.getNull(), session);
            pab.paSetId((Integer) TupleAdapter.getObject(moTuple, 2, PTypeSpace.OBJINT));
            pab.paSetName(moTuple.getString(3));
        } else if (pag != null) {
            // Generic accessor
                  
                  // Selectors
            pag.paSetStringField(bpelRoleGroup_NAME, moTuple.getString(1));
            // Loader for generic classes
            Integer tmpOint;
            tmpOint = (Integer) TupleAdapter.getObject(moTuple, 2, PTypeSpace.OBJINT);
            if (moTuple.isDefined(2))
                pag.paSetRefField(bpelUsers_NAME, bpelUsersPnc.decodeOint((Integer)tmpOint), session);
            else 
                pag.paSetRefField(bpelUsers_NAME, bpelUsersPnc.getNull(), session);
            pag.paSetOintField(id_NAME, (Integer) TupleAdapter.getObject(moTuple, 2, PTypeSpace.OBJINT));
            pag.paSetStringField(name_NAME, moTuple.getString(3));
        }
          
          ((PBindingCtrl) pBinding).setStatus(newStatus);
          
      } catch (MedorException me) {
          // Tuple access failures become protocol exceptions, and the status is left unchanged.
          throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
      }
    }
  }

    /**
     * Checks whether a row with the binding's id exists. The new status is stored before the
     * query, so it stays even if the query fails.
     */
    public boolean exist(PBinding pBinding, Object session)
        throws PException
    {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
              logger.log(BasicLevel.DEBUG,"Exist");
        }

        byte status = pBinding.getStatus();

        // PROTOCOL CHECK
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
        // The state graph answers 5 for a refused existence check.
        if(newStatus == 5)
        {
            throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + status);
        }

        ((PBindingCtrl) pBinding).setStatus(newStatus);
        
        PName pName = pBinding.getPName();

        Connection conn = RdbConnectionWrapper.narrow2SQL(session);
        PreparedStatement stmt = null;
        ResultSet rs = null;
        PException cumulativeEx = null;
        boolean found = false;
        try {
          // Selects only the id, since only the presence of a row matters.
          String sql = "SELECT BpelAuthRole.id FROM BpelAuthRole WHERE BpelAuthRole.id = ?";
          stmt = conn.prepareStatement(sql);
          adapter.setOint(stmt, 1, pName.encodeOint());
          
          rs = stmt.executeQuery();

          // True when at least one row matches.
          found = rs.next();
        } catch (SQLException e) {
          // The SQL failure is kept and thrown from finally after closing; a close failure is
          // reported only if the query itself succeeded.
          cumulativeEx = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
        } finally {
            // Close ResultSet and Statement
            try{
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                if (cumulativeEx == null) {
                    cumulativeEx = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
                }
            }
        
            if (cumulativeEx != null) {
                throw cumulativeEx;
            }
            
        }
        return found;
    }

    // Association table methods
    private HashMap associationTable = new HashMap();

    /** Get the association table */
    public HashMap getAssociationTable()
    {
        // Returns the live map, not a copy.
        return associationTable;
    }

    /** 
     * Add an entry in the association table
     * 
     * @param collectionType The type of the collection
     * @param indexes The indexes of the primary key of the association table
     */
    public void addAssociation(PClassMapping collectionType, int[] indexes)
    {
        // A second call with the same collection mapping replaces its indexes.
        associationTable.put(collectionType, indexes);
    }

    /**
     * Get the primary key indexes specific to a collection
     * 
     * @param collectionType The type of the collection
     */
    public int[] getIndexesTable(PClassMapping collectionType)
    {
        // Returns null when nothing was added for that collection mapping.
        return (int[]) associationTable.get(collectionType);
    }
    

    /**
     * Update a Table
     */
    private String updateBpelAuthRole3Table(Connection conn,
               Object session, PAccessorGen pag, BpelAuthRoleAccessor pa, PName pName)
        throws PException, SQLException, IOException, RdbAdapterException {
        // Parameters 1 to 3 take the new name, id and bpelRoleGroup, and parameter 4 takes the id
        // again for the WHERE clause, so the accessor's id both sets and selects the row. A null
        // value is bound as a typed SQL NULL.
        PreparedStatement stmt = null;
        String sql = null;
        Integer OintInd = null;
        try {// start table updater
            if (pa != null) {
               sql = "UPDATE BpelAuthRole SET name = ?, id = ?, bpelRoleGroup = ? WHERE id = ?";
               stmt = conn.prepareStatement(sql);
               String strValue = null;
               strValue = pa.paGetName();
               if (strValue != null) {
                 adapter.setString(stmt, 1, (String) strValue);
              } else {
                 adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
              }
              Integer intValue = null;
              intValue = pa.paGetId();
              if (intValue != null) {
                adapter.setOint(stmt, 2, (Integer) intValue);
             } else {
                adapter.setNull(stmt, 2, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
             }
              strValue = null;
              strValue = pa.paGetBpelRoleGroup();
              if (strValue != null) {
                 adapter.setString(stmt, 3, (String) strValue);
              } else {
                 adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
              }
              intValue = null;
              intValue = pa.paGetId();
              if (intValue != null) {
                adapter.setOint(stmt, 4, (Integer) intValue);
             } else {
                adapter.setNull(stmt, 4, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
             }
          } else if (pag != null) {
             // Same statement as above, read through field names of the generic accessor.
             sql = "UPDATE BpelAuthRole SET name = ?, id = ?, bpelRoleGroup = ? WHERE id = ?";
             stmt = conn.prepareStatement(sql);
             String strValue = null;
             strValue = pag.paGetStringField(name_NAME);
             if (strValue != null) {
                 adapter.setString(stmt, 1, (String) strValue);
              } else {
                 adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
              }
              Integer intValue = null;
              intValue = pag.paGetOintField(id_NAME);
              if (intValue != null) {
                adapter.setOint(stmt, 2, (Integer) intValue);
             } else {
                adapter.setNull(stmt, 2, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
             }
              strValue = null;
              strValue = pag.paGetStringField(bpelRoleGroup_NAME);
              if (strValue != null) {
                 adapter.setString(stmt, 3, (String) strValue);
              } else {
                 adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
              }
              intValue = null;
              intValue = pag.paGetOintField(id_NAME);
              if (intValue != null) {
                adapter.setOint(stmt, 4, (Integer) intValue);
             } else {
                adapter.setNull(stmt, 4, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
             }
          }
          // The SQL text is cleared only when exactly one row changed; zero rows (no row with that
          // id) or several leave it set for write to raise.
          if (stmt.executeUpdate()==1) {
            sql = null;
          }
        } finally {
          if (stmt != null) {
            // The statement is closed whether the update succeeded or threw.
            stmt.close();
            stmt = null;
          }
        }
        // end table updater
        return sql;
    }
   
    /**
     * Insert into a Table
     */
    private String insertBpelAuthRole3Table(Connection conn,
               Object session, PAccessorGen pag, BpelAuthRoleAccessor pa, PName pName)
        throws PException, SQLException, IOException, RdbAdapterException {
        // Binds name, id and bpelRoleGroup in the column order of the INSERT; null values become
        // typed SQL NULLs.
        PreparedStatement stmt = null;
        String sql = null;
        Integer OintInd = null;
        try {// start table updater
          if (pa != null) {
             sql = "INSERT INTO BpelAuthRole (name, id, bpelRoleGroup) VALUES (?, ?, ?)";
             stmt = conn.prepareStatement(sql);
             String strValue = null;
             strValue = pa.paGetName();
             if (strValue != null) {
                 adapter.setString(stmt, 1, (String) strValue);
              } else {
                 adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
              }
              Integer intValue = null;
              intValue = pa.paGetId();
              if (intValue != null) {
                adapter.setOint(stmt, 2, (Integer) intValue);
             } else {
                adapter.setNull(stmt, 2, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
             }
              strValue = null;
              strValue = pa.paGetBpelRoleGroup();
              if (strValue != null) {
                 adapter.setString(stmt, 3, (String) strValue);
              } else {
                 adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
              }
          } else if (pag != null) {
             sql = "INSERT INTO BpelAuthRole (name, id, bpelRoleGroup) VALUES (?, ?, ?)";
             stmt = conn.prepareStatement(sql);
             String strValue = null;
             strValue = pag.paGetStringField(name_NAME);
             if (strValue != null) {
                 adapter.setString(stmt, 1, (String) strValue);
              } else {
                 adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
              }
              Integer intValue = null;
              intValue = pag.paGetOintField(id_NAME);
              if (intValue != null) {
                adapter.setOint(stmt, 2, (Integer) intValue);
             } else {
                adapter.setNull(stmt, 2, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
             }
              strValue = null;
              strValue = pag.paGetStringField(bpelRoleGroup_NAME);
              if (strValue != null) {
                 adapter.setString(stmt, 3, (String) strValue);
              } else {
                 adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
              }
          }
          // As with update, only a single inserted row clears the SQL text.
          if (stmt.executeUpdate()==1) {
            sql = null;
          }
        } finally {
          if (stmt != null) {
            stmt.close();
            stmt = null;
          }
        }
        // end table updater
        return sql;
    }

    /**
     * Delete from a Table
     */
    private String deleteBpelAuthRole3Table(Connection conn, 
               Object session, PAccessorGen pag, BpelAuthRoleAccessor pa, PName pName)
        throws PException, SQLException, RdbAdapterException {
        // Deletes the row whose id comes from whichever accessor is present.
        PreparedStatement stmt = null;
        String sql = null;
        Integer OintInd = null;
        try {// start table updater
          sql = "DELETE FROM BpelAuthRole WHERE id = ?";
          stmt = conn.prepareStatement(sql);
          Integer intValue = null;
          // With a null id, NULL is bound and "id = NULL" matches no row in SQL, so the SQL text
          // is returned and write raises it.
          intValue = pa != null ? pa.paGetId() : pag.paGetOintField(id_NAME);
          if (intValue != null) {
            adapter.setOint(stmt, 1, (Integer) intValue);
         } else {
            adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
         }
          // Zero or several deleted rows leave the SQL text set, which write turns into an
          // exception.
          if (stmt.executeUpdate()==1) {
            sql = null;
          }
        } finally {
          if (stmt != null) {
            stmt.close();
            stmt = null;
          }
        }
        // end table updater
        return sql;
    }

    /**
     * Built by the compute methods during init; read uses readQuery, and getPNameIterator chooses
     * between the two extent queries.
     */
    public String readQuery = null;
    public String  prefetchedExtentQuery = null;
    public String extentQuery = null;
    /**
     * Relational adapter that builds queries and binds or reads values; init obtains it from the
     * mapper.
     */
    public RdbAdapter adapter;

    /**
     * A single table with no joins; every query in this class reads only BpelAuthRole.
     */
    private JoinedTable getJoinedTable() {
        JoinedTable jt = new JoinedTable("BpelAuthRole");

        return jt;
    }    

    // Prefetch related methods

    /**
     * Returns the names of the columns (table_name.column_name) that
     * are selected in the prefetched extent query.
     */
    public String[] getPrefetchSelectCols() {
      // The order matches the tuple positions read by the prefetch read: bpelRoleGroup 1, id 2,
      // name 3.
      return new String[] { "BpelAuthRole.bpelRoleGroup", "BpelAuthRole.id", "BpelAuthRole.name"};
    }

    /**
     * No filter, so prefetching covers every row of the table.
     */
    public String getPrefetchWhereClause() {
      return null;
    }

  /**
  * Return the coupling information between the ConnectorNames of this query
  * and their containing table.column (here: "" -> BpelAuthRole.id).
  *
  * @return the mapping of connector names to columns.
  */
  public Properties getCNId2Column() {
    // The only key, the empty connector name, maps to the id column, since the identifier is a
    // single integer.
    Properties mapping = new Properties();
    mapping.setProperty("", "BpelAuthRole.id");
    return mapping;
  }


    /**
     * Returns the same single-table description used by the queries.
     */
    public List getPrefetchTables() {
        return Collections.singletonList(getJoinedTable());
    }

    /**
     * Selects the three attributes in the order read uses, filtered by one id placeholder.
     */
    public void computeReadQuery() {
        readQuery = adapter.getQuery(
            "BpelAuthRole.bpelRoleGroup, BpelAuthRole.id, BpelAuthRole.name",
            Collections.singletonList(getJoinedTable()),
            "BpelAuthRole.id = ?", false, false);
    
    }

    /**
     * Built once; a second call keeps the existing string.
     */
    public void computeExtentQuery()
        throws ExpressionException
    {
        if (extentQuery == null) {
            extentQuery = adapter.getQuery("BpelAuthRole.id",   
                Collections.singletonList(getJoinedTable()), null, false, false);
        }

    } 

    public void computePrefetchedExtentQuery() { 
        String joinedTableIndex = "";
    
        if (prefetchedExtentQuery == null) {
            // The id appears twice, once as the id attribute and once aliased as pk0, so the row's
            // key is selected apart from its attributes.
            prefetchedExtentQuery = adapter.getQuery(
                "BpelAuthRole.bpelRoleGroup" + adapter.getColumnAliasExpr("bpelRoleGroup")                + ", " +
                "BpelAuthRole.id" + adapter.getColumnAliasExpr("id")                + ", " +
                "BpelAuthRole.name" + adapter.getColumnAliasExpr("name")                + ", " +
                "BpelAuthRole.id" + adapter.getColumnAliasExpr("pk0") +
                joinedTableIndex,
                Collections.singletonList(getJoinedTable()), null, false,
                false);
        }
    }

    /**
     * Reads the integer at column col and decodes it with the class coder, so setClassPNameCoder
     * must have run.
     */
    public PName decode(ResultSet rs, int col, Object session)
        throws IOException, SQLException, PException {
        Integer o1 = null;
        // start query decoder
        o1 = adapter.getOint(rs, col, null);
        return classPNC.decodeOint(o1);
        // end query decoder
    }    

    /** Set the logger */
    public void setLogger(Logger logger)
    {
        // Also passes the logger to the bpelUsers generic mapping, which must already be set and
        // be Loggable.
        this.logger = logger;
    // references
        ((Loggable)bpelUsersGCM).setLogger(logger);
    }

    /** Set the logger factory */
    public void setLoggerFactory(LoggerFactory loggerFactory)
    {
        this.loggerFactory = loggerFactory;
    }

    /** Get the logger */
    public Logger getLogger()
    {
        return logger;
    }

    /** Get the logger factory */
    public LoggerFactory getLoggerFactory()
    {
        return loggerFactory;
    }
}
