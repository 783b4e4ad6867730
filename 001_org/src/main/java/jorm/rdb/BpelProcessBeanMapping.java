/*
 * Maps the persistent class jorm.BpelProcessBean onto the relational table bpelProcess, and its
 * bPIs collection onto the table bpelBPI, through the RDB adapter taken from the mapper. Setup has
 * a required order. A binder must be set first, because the PType is stored through it. Next the
 * bPIs naming coder and generic class mapping must be supplied, through
 * setPNameCoder/setGenClassMapping or configureRefFields. init then configures that generic
 * mapping, declares every column and precomputes the read, extent and prefetched-extent SQL.
 * Afterwards read, write and exist each check the binding's next state in PStateGraph and run
 * prepared statements on the connection unwrapped from the DSI. They copy ten columns in a fixed
 * order to or from either the typed accessor or a generic PAccessorGen.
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

import jorm.BpelProcessBeanAccessor;
import jorm.BpelProcessBeanBinding;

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
 * Holds all per-class state for one mapped class: the mapper, the adapter, the binder, the naming
 * coders, the bPIs generic mapping and the precomputed SQL strings that the read, write and
 * iterator paths share.
 */
public class BpelProcessBeanMapping
        extends RdbFactory
        implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM {
    
    // ---------------------------------------------------------------------
    // Class level constants
    // ---------------------------------------------------------------------
    
    //constants for class definition
    protected static final String MAPPER_NAME = "rdb";
    /**
     * Returned by getProjectName and used in getPNameIterator to select this class's project in
     * the mapper's meta-information.
     */
    protected static final String PROJECT_NAME = "jonas";
    
    //Constants for field names (JORM fields)
    protected static final String creationDate_NAME = "creationDate";
    /**
     * JORM field names used as keys for every PAccessorGen get and set call. They must match the
     * generic accessor's field names. logLevel and traceLevel differ in case from the column names
     * loglevel and tracelevel used in the SQL.
     */
    protected static final String creator_NAME = "creator";
    protected static final String log_NAME = "log";
    protected static final String name_NAME = "name";
    protected static final String trace_NAME = "trace";
    protected static final String traceLevel_NAME = "traceLevel";
    protected static final String historic_NAME="historic";
    protected static final String deployed_NAME="deployed";

    /**
     * Also used as the element column name in bpelBPI and as the suffix of the owner column
     * BpelProcessBean_id.
     */
    protected static final String id_NAME = "id";
    /**
     * The only reference field of the class; every named coder or generic-mapping setter and
     * getter compares its argument to this exact string.
     */
    protected static final String bPIs_NAME = "bPIs";
    protected static final String logLevel_NAME = "logLevel";
    
    
    //super-class constants
    private static final String[][] SUPER_TYPES = {};
    
    //JORM class constants:
    protected static final String JORM_CLASS_NAME = "jorm.BpelProcessBean";
    
    // ---------------------------------------------------------------------
    // Instance level variables
    // ---------------------------------------------------------------------
    
    //class attributes
    private PBinder binder;
    /**
     * Decoder for this class's own PNames; decode() relies on it, so setClassPNameCoder must have
     * been called before result sets are decoded.
     */
    private PNameCoder classPNC;
    /**
     * Metaobject handed to init(PMappingCallback, MetaObject), exposed by getMetaInfo; stays null
     * if only init(PMappingStructuresManager) runs.
     */
    private org.objectweb.jorm.metainfo.api.Class moc;
    /**
     * Set by init(PMappingCallback, ...) or, when that has not run, taken from the structures
     * manager in init(PMappingStructuresManager).
     */
    private PMapper mapper;
    
    //PNAMES
    public PNameCoder bPIsPnc;

    //Reference fields:
    PClassMapping bPIsGCM;

    /**
     * Cache filled by getSubPCMs and read directly by getDecodedPName, so getSubPCMs must run
     * before sub-class decoding is attempted.
     */
    private PClassMapping [] subPCMs = null;
    
    private int beginIndex = 0;

    private QueryTree queryTree = null;

    private FieldOperand [] fieldOperands = null;

    private String [] compositeFieldNames = null;
    
    //logger ...
    public Logger logger;
    public LoggerFactory loggerFactory;
    
    
    // ---------------------------------------------------------------------
    // Constructor - PClassMapping Interface
    // ---------------------------------------------------------------------

    
    public BpelProcessBeanMapping() {
    }
    
    /**
     * Returns null until setPNameCoder("bPIs", ...) or configureRefFields has stored a coder.
     */
    public PNameCoder getBPIsPNameCoder() {
        return this.bPIsPnc;
    }
    
    
    // ---------------------------------------------------------------------
    // PClassMapping Interface
    // ---------------------------------------------------------------------

    // -----------------------------------------------------
    // PClassMapping Interface / Configuration
    // -----------------------------------------------------
    
    /**
     * This class is not a gen class.
     * Unsupports this method.
     */
    public void setPNameCoder(PNameCoder coder) throws PException, UnsupportedOperationException {
        // This mapping has only named reference fields, so the unnamed variant always throws.
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Only the bPIs reference field is supported.
     */
    public void setPNameCoder(String name, PNameCoder coder) throws PException, UnsupportedOperationException {
        // Exact, case-sensitive match; a null name falls to the else branch because equals(null)
        // is false. The cast means the coder must actually be a PNamingContext, otherwise a
        // ClassCastException escapes.
        if(BpelProcessBeanMapping.bPIs_NAME.equals(name)) {
            this.bPIsPnc = (PNamingContext) coder;
        }
        else{
            // Any name other than bPIs is rejected, so the class exposes a single reference field.
            throw new UnsupportedOperationException("This class does'nt contain field reference: "+name);
        }
    }
    
    /**
     * This class is not a gen class.
     * Unsupports this method.
     */
    public void setGenClassMapping(PClassMapping mapping) throws UnsupportedOperationException {
        // Unnamed variant rejected for the same reason as setPNameCoder(PNameCoder).
        throw new UnsupportedOperationException("This class is not a gen class");
    }
    
    /**
     * Only the bPIs reference field is supported.
     */
    public void setGenClassMapping(String name, PClassMapping mapping) throws UnsupportedOperationException {
        // Stores the mapping that init later casts to GenClassProp and RdbGenClassProp; a mapping
        // not implementing both makes init fail.
        if(BpelProcessBeanMapping.bPIs_NAME.equals(name)) {
            this.bPIsGCM = (PClassMapping) mapping;
            return;
        }
        // Not a field of this class
        throw new UnsupportedOperationException("This class does not contain a "+name+" field referencing a generic class");
    }
    
    /**
     * The argument is ignored; getProjectName keeps returning the fixed constant.
     */
    public void setProjectName(String name) {
        // Nothing to do
    }
    
    /**
     * Full initialisation. bPIsGCM, bPIsPnc and the binder must already be set, since this method
     * calls setPType (which goes through the binder) and configures both bPIs objects. Any failure
     * inside the try block ends as a PException. The SQL strings are built only after the adapter
     * is known.
     */
    public void init(PMappingCallback mapperJdbc, MetaObject theClass) throws PException {
        // Debug trace with an empty message, logged only when a logger was injected.
        if(logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "");
        }
        // Initialize the mapper
        this.mapper = mapperJdbc;
        // the metaobject
        this.moc = (org.objectweb.jorm.metainfo.api.Class) theClass;
        // Create the ptype
        setPType(mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));
        
        
        //ADAPTATION OF PCMS
        //FIELDS
        try {
            // A mapper that is not a PMapperRdb raises ClassCastException here, which the catch
            // below wraps as "Error while initializing the mapping".
            adapter=((PMapperRdb)mapper).getRdbAdapter();
            if(adapter==null) {
                throw new PException("No rdb adapter found on the mapper: "+mapper);
            }
            // Reused for the three descriptor arrays below; each assignment creates a new array.
            FieldDesc fieldDescs[] = null;
            
            //BpelProcessBean
            //...primary key
            fieldDescs = new FieldDesc[1];
            
            // Identifier of the bPIs collection: one OBJINT column BpelProcessBean_id in bpelBPI
            // holding the owning process id, the same column init(pmsm) registers. The SQL type is
            // computed with true as its second argument, as for the bpelProcess.id primary key.
            fieldDescs[0]=new RdbFieldDesc(JORM_CLASS_NAME+"_"+id_NAME, "", PTypeSpace.OBJINT, "BpelProcessBean_"+id_NAME,
               adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1,-1));
            ((GenClassProp)bPIsGCM).setIdentifierDesc(fieldDescs);
            //...index
            fieldDescs=new FieldDesc[0];
            ((GenClassProp)bPIsGCM).setIndexDesc(fieldDescs);
            //...additional fields
            fieldDescs=new FieldDesc[2];
            // Slot 1 describes the element itself, the id column of jorm.BPIEntityBean; slot 0,
            // filled next, is a REFTOP descriptor with null names. Both slots are set before
            // setElemDesc receives the array.
            fieldDescs[1]=new RdbFieldDesc("jorm.BPIEntityBean"+"_"+id_NAME, "", 
                PTypeSpace.OBJINT, id_NAME,
                adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1,-1));
            // GenClass mapping
            //...the generic class related fields
            fieldDescs[0] = new RdbFieldDesc(null, null,PTypeSpace.REFTOP, null, null);
            ((GenClassProp)bPIsGCM).setElemDesc(fieldDescs);
            ((RdbGenClassProp)bPIsGCM).setTableName("bpelBPI");
            ((RdbGenClassProp)bPIsGCM).setColocated(true);
            ((RdbGenClassProp)bPIsGCM).setColocatedMaster(false);
            ((RdbGenClassProp)bPIsGCM).setReadOnly(true);
            ((RdbGenClassProp)bPIsGCM).setTypeConverter(adapter);
            // ptype
            String[] typeClosure = new String[1];
            // The collection PType has closure java.util.Collection and element class
            // jorm.BPIEntityBean, with no super types.
            String[][] superTypes = new String[0][];
            typeClosure[0]="java.util.Collection";
            PTypeSpace pTypeSpace = mapper.getPTypeSpace();
            PType pType = pTypeSpace.createPType(typeClosure, "jorm.BPIEntityBean",superTypes);
            ((GenClassProp)bPIsGCM).setPType(pType);
            // The same PType object is given to the generic mapping and to the naming coder; a
            // null bPIsPnc throws NullPointerException here, which is wrapped as an initialisation
            // error.
            this.bPIsPnc.setPType(pType);
            // The generic mapping is initialised with a null metaobject, after its descriptors and
            // table flags are in place.
            bPIsGCM.init(mapper, null);
            
            // Registers columns and the class inside the same try block, so its PExceptions are
            // rethrown unchanged by the branch below.
            init(mapper.getPMappingStructuresManager());
        }catch (Exception e) {
            // Adapter type-computation errors get their own message; PExceptions pass through as
            // they are; anything else, such as a ClassCastException, is wrapped.
            if (e instanceof RdbAdapterException) {
                throw new PException(e,"Column type computing error: ");
            }
            else if (e instanceof PException) {
                throw (PException) e;
            }
            else {
                throw new PException(e, "Error while initializing the mapping: ");
            }
        }
        // The read query is rebuilt on every init. The extent and prefetched-extent queries are
        // built only while still null, so a second init keeps the first strings.
        this.computeReadQuery();
        try{
            this.computeExtentQuery();
        }catch (ExpressionException e) {
            throw new PException(e);
        }
        this.computePrefetchedExtentQuery();
        
    }
    /**
     * Declares the class and its columns to the structures manager. It can run without the full
     * init, in which case it pulls the mapper and adapter from the manager itself.
     */
    public void init(PMappingStructuresManager pmsm) throws PException{
        // Declare class
        pmsm.declareClass(JORM_CLASS_NAME);
        // Declare fields
        try {
            // The manager must be an RdbPMappingStructuresManager; otherwise the cast fails and
            // the error is reported as a registration error.
            RdbPMappingStructuresManager aManager = (RdbPMappingStructuresManager) pmsm;
            if(mapper==null){
                mapper=aManager.getPMapper();
            }
            // Reuses the adapter already set by init; only looks it up when this method runs
            // first.
            if(adapter==null) { 
                adapter=((PMapperRdb)mapper).getRdbAdapter();
                if(adapter==null) {
                    throw new PException("No rdb adapter found on the mapper: "+mapper);
                } 
            }
        
            //BpelProcessBean
            aManager.addTableColumn(JORM_CLASS_NAME, "bpelProcess", "loglevel", 
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,-1),
                    false, false, true);
            // All bpelProcess data columns use SQL types computed with false as the second
            // argument and pass false, false, true as the last three flags; only the id column
            // below differs.
            aManager.addTableColumn(JORM_CLASS_NAME, "bpelProcess", "log", 
                    adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1,-1),
                    false, false, true);
            aManager.addTableColumn(JORM_CLASS_NAME, "bpelProcess", "creator", 
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,-1),
                    false, false, true);
            aManager.addTableColumn(JORM_CLASS_NAME, "bpelProcess", "historic", 
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,-1),
                    false, false, true);
            aManager.addTableColumn(JORM_CLASS_NAME, "bpelProcess", "creationDate", 
                    adapter.getSqlType(PTypeSpace.DATE.getTypeCode(), false, -1,-1),
                    false, false, true);
            aManager.addTableColumn(JORM_CLASS_NAME, "bpelProcess", "tracelevel", 
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,-1),
                    false, false, true);
            aManager.addTableColumn(JORM_CLASS_NAME, "bpelProcess", "trace", 
                    adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1,-1),
                    false, false, true);
            aManager.addTableColumn(JORM_CLASS_NAME, "bpelProcess", "name", 
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1,-1),
                    false, false, true);
            aManager.addTableColumn(JORM_CLASS_NAME, "bpelProcess", "deployed", 
                    adapter.getSqlType(PTypeSpace.OBJBOOLEAN.getTypeCode(), false, -1,-1),
                    false, false, true);
            // The id column is the only one registered with true for the first two flags, and its
            // SQL type is computed like the primary-key descriptor in init.
            aManager.addTableColumn(JORM_CLASS_NAME, "bpelProcess", "id", 
                    adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1,-1),
                    true, true, true);
            
            // Table for the refs:
            aManager.addTableColumn(JORM_CLASS_NAME, "" + "bpelBPI",
                "BpelProcessBean_" + id_NAME,
                adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),false,-1,-1),
                false,false, false);

            // The id reference is indeed the pk of the contained class.
            aManager.addTableColumn(JORM_CLASS_NAME, "" + "bpelBPI",
                id_NAME,
                adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),false,-1,-1),
                false,false, false);

            // Records that this class's structures depend on those of jorm.BPIEntityBean.
            pmsm.addDependency(JORM_CLASS_NAME, "jorm.BPIEntityBean");
        }catch (Exception e) {
            // Any failure is rethrown as a PException carrying only the original message, not the
            // exception itself.
            throw new PException("Error while registering mapping structures: "+e.getMessage());
        }
        // Runs outside the try block, so a classDefined failure propagates directly.
        classDefined(pmsm);
    }
    
    /**
     * Convenience form that takes the manager from the mapper; the mapper must already be set.
     */
    protected void classDefined() throws PException{
        classDefined(mapper.getPMappingStructuresManager());
    }
    
    /**
     * A null manager is reported as a PException instead of being dereferenced.
     */
    public void classDefined(PMappingStructuresManager pmsm) throws PException{
        if(pmsm!=null)
            pmsm.classDefined(JORM_CLASS_NAME);
        else
            throw new PException("PMappingStructureManager is null: "+JORM_CLASS_NAME+" cannot be registered in a cluster.");
    }
    
    // -----------------------------------------------------
    // PClassMapping Interface / Identification
    // -----------------------------------------------------
    
    public PMapper getPMapper() {
        // Returns null until one of the init methods has run.
        return this.mapper;
    }
    
    public PBinder getPBinder() {
        return this.binder;
    }
    
    public PNameCoder getClassPNameCoder() {
        return this.classPNC;
    }
    
    /**
     * This class is not a gen class.
     * Unsupports this method.
     */
    public PNameCoder getPNameCoder() throws UnsupportedOperationException {
        // Unnamed variant rejected, as in setPNameCoder(PNameCoder).
        throw new UnsupportedOperationException("This class is not a gen class");
    }
    
    /**
     * Only the bPIs reference field is supported.
     */
    public PNameCoder getPNameCoder(String name) throws UnsupportedOperationException {
        // Same exact-name rule as the setter; returns whatever coder was stored, possibly null.
        if(BpelProcessBeanMapping.bPIs_NAME.equals(name)) {
            return this.bPIsPnc;
        }
        else{
            throw new UnsupportedOperationException("This class does'nt contain field reference "+name);
        }
    }
    
    public String getClassName() {
        return JORM_CLASS_NAME;
    }
    
    /**
     * This class is not a gen class.
     * Unsupports this method.
     */
    public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
        // Unnamed variant rejected; only the bPIs lookup below is supported.
        throw new UnsupportedOperationException("This class is not a gen class");
    }
    
    /**
     * Only the bPIs reference field is supported.
     */
    public PClassMapping getGenClassMapping(String name) throws UnsupportedOperationException {
        // Returns null if no generic mapping was stored for bPIs yet.
        if(BpelProcessBeanMapping.bPIs_NAME.equals(name)) {
            return this.bPIsGCM;
        }
        else{
            throw new UnsupportedOperationException("This class does not contain a "+name+" field which would reference a generic class");
        }
    }
    
    /**
     * Prefix test: "rdb" and "rdb.postgres" conform, "jdbc" does not. A null mapperName throws
     * NullPointerException.
     */
    public boolean isConform(String mapperName) {
        return mapperName.startsWith(MAPPER_NAME);
    }
    
    public String getProjectName() {
        return PROJECT_NAME;
    }
    
    /**
     * Null when only init(PMappingStructuresManager) has been called.
     */
    public MetaObject getMetaInfo() {
        return moc;
    }
    
    public String[][] getSuperClassNames() {
        return SUPER_TYPES;
    }
    
    /**
     * Must be called before init and before any getPType or setPType call, because both delegate
     * to the binder.
     */
    public void setPBinder(PBinder binder) {
        this.binder=binder;
    }
    
    public void setClassPNameCoder(PNameCoder name) throws PException {
        this.classPNC = name;
    }
    
    // -----------------------------------------------------
    // PClassMapping Interface / PBinding
    // -----------------------------------------------------
    
    public PBinding createPBinding() throws PException {
        // Each call creates a fresh BpelProcessBeanBinding and initialises it with this mapping.
        if(logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "");
        }
        PBinding binding = new BpelProcessBeanBinding();
        binding.init(this);
        return binding;
    }
    
    // -----------------------------------------------------
    // PClassMapping Interface / Extent PNameIterator
    // -----------------------------------------------------
    
    public Iterator getPNameIterator(Object dsi) throws PException {
        // Plain extent scan: not shared, no lock and no lock type, so the id-only extentQuery is
        // used.
        return getPNameIterator(dsi, false, false, null);
    }
    /**
     * Runs the extent query and wraps the open statement and result set in a
     * BpelProcessBeanResultIterator. This method does not close them; they are handed to the
     * iterator.
     */
    public PNameIterator getPNameIterator(Object theDSI, boolean shared, boolean lock, Object lockType) throws PException{
        Connection connection = null;
        connection = RdbConnectionWrapper.narrow2SQL(theDSI);
        try {
            // Keeps only the part before the first dot, so a mapper named "rdb.mysql" is looked up
            // in the meta-information as "rdb".
            String name = mapper.getMapperName();
            if (name.indexOf(".") != -1) {
                name = name.substring(0, name.indexOf("."));
            }
            RdbClassMapping rcm = (RdbClassMapping) 
            ((RdbMapping)mapper.getMetaInfoManager().getClass(getClassName())
            .getClassProject(getProjectName()).getMapping(name)).getClassMapping();
            
            String tableName;
            int bloc;
            
            tableName = "";
            bloc = 0;
            
            // With lock the prefetched query is used, returning every column plus the aliased pk0.
            // Without lock only bpelProcess.id is selected.
            String queryStr = (lock ? prefetchedExtentQuery : extentQuery);
            // Passed to the iterator as its resultsPerBlocs argument.
            int resultsPerBlocs=11;
            
            // The query string must already be computed by init; the result set is produced here
            // and handed over open.
            PreparedStatement pstmt= connection.prepareStatement(queryStr);
            
            return new BpelProcessBeanResultIterator(
              lockType,
              pstmt,
              pstmt.executeQuery(),
              binder,
              lock, 
              shared, 
              logger, resultsPerBlocs,
              this);
            
        } catch (SQLException e) {
            // SQL failures while preparing or executing the extent query are reported as
            // PExceptionIO.
            throw new PExceptionIO(e,
                "SQL problem while computing the PName Iterator: class <BpelProcessBean>.");
        }catch (MedorException e) {
            // Medor failures in this block are also reported as PExceptionIO, with their own
            // message.
            throw new PExceptionIO(e,
                "Medor problem while initializing the PName Iterator: class <BpelProcessBean>."); 
        }
        
    }
    
    // -----------------------------------------------------
    // PClassMapping Interface / Access
    // -----------------------------------------------------
    
    // -----------------------------------------------------
    // PClassMapping Interface / Access / Polymorphism
    // -----------------------------------------------------
    
    public PClassMapping[] getSubPCMs() throws PException{
        // Sub-class mappings come from the PType's subtypes; a missing PType is an error because
        // it means setPType was never called through the binder.
        PType mainType = getPType();
        if(mainType==null) {
            throw new PException("No PType defined for the PClassMapping of the class"
            +JORM_CLASS_NAME);
        }
        PType[] subTypes = mainType.getSubTypes();
        
        // Null, not an empty array, when the class has no subtypes; callers must test for null.
        if(subTypes==null||subTypes.length==0) {
            return null;
        }
        
        // The cache is rebuilt only when the subtype count changes. For example, with two subtypes
        // the first call looks up both by JORM name and later calls return the same array.
        if(subPCMs==null||subPCMs.length!=subTypes.length) {
            subPCMs = new PClassMapping[subTypes.length];
            for(int i=0;i<subTypes.length;i++) {
                subPCMs[i]=mapper.lookup(subTypes[i].getJormName());
            }
        }
        return subPCMs;
    }
    
    /**
     * Names are returned unchanged; no sub-class resolution happens here.
     */
    public synchronized PName resolve(Object dsi, PName pname) throws PException{
        return pname;
    }
    
    /**
     * Always false, so getDecodedPName always searches the sub-class mappings.
     */
    public boolean match(Object dsi, boolean forRead) throws PException{
        return false;
    }
    
    /**
     * Finds which mapping matches the tuple collection and re-decodes the oid through that
     * mapping's binder. Because match here returns false, the result always depends on subPCMs,
     * which must have been filled by getSubPCMs beforehand.
     */
    public PName getDecodedPName(TupleCollection col, PName oid, boolean forRead) throws PException{
        PBinder subPBinder = null;
        boolean found=false;
        if(match(col, forRead)) {
            subPBinder=getPBinder();
            found=true;
        }
        else {
            // Stops at the first sub-mapping whose match returns true; the binder is taken after
            // the test, so it belongs to the matching mapping when found.
            for(int i=0;i<subPCMs.length&&!found;i++) {
                found=subPCMs[i].match(col, forRead);
                subPBinder=subPCMs[i].getPBinder();
            }
            // If no mapping matches, the PException names the oid.
            if(!found)
                throw new PException("Problem with Medor while resolving pname on the PCM jorm.BpelProcessBean. " +
                    "No class found for the pname "+oid.toString()+".");
        }
        // Round-trips the identifier through its int encoding so the returned PName is bound to
        // the selected binder.
        return subPBinder.decodeOint(oid.encodeOint());
    }
    
    /**
     * Fetches the naming context and the gen class mapping of the bPIs field.
     */
    public void configureRefFields(ReferenceConfigurator configurator) throws PException, UnsupportedOperationException{
        // Asks the configurator for the coder and generic mapping of field bPIs, declared as a
        // java.util.Collection of jorm.BPIEntityBean, and stores both.
        PNameCoder childrenPnc = null;
        PClassMapping childrenPCM = null;
        
        //Supplied class
        childrenPnc=configurator.getPNameCoder("jorm.BpelProcessBean", BpelProcessBeanMapping.bPIs_NAME, new String[]{"java.util.Collection"});
        // The supplied coder must be a PNamingContext, as in setPNameCoder.
        this.bPIsPnc = (PNamingContext) childrenPnc;
        childrenPCM=configurator.getGenClassMapping("jorm.BpelProcessBean", BpelProcessBeanMapping.bPIs_NAME,
            new String[]{"java.util.Collection"},"jorm.BPIEntityBean");
        bPIsGCM = (PClassMapping) childrenPCM;
    }
    
    // -----------------------------------------------------
    // PClassMapping Interface / Access / Type
    // -----------------------------------------------------
    
    public PType getPType() {
        // Delegates to the binder, so a missing binder throws NullPointerException.
        return binder.getPType();
    }
    
    /**
     * Stores the type on the binder; this mapping keeps no PType field of its own.
     */
    public void setPType(PType theType) {
        binder.setPType(theType);
    }
    
    // -----------------------------------------------------
    // PClassMapping Interface / Access / Read-Write Operations
    // -----------------------------------------------------
    
    public void write(PBinding pbinding,Object dsi,PAccessor paccessor) throws PException{
        // Persists one binding according to its status: delete, insert or update of the
        // bpelProcess row. The binding's status advances only after the SQL succeeded.
        BpelProcessBeanAccessor acessor = null;
        PAccessorGen accessorgen = null;
        // A null accessor is a protocol error. A typed BpelProcessBeanAccessor is checked first,
        // so an accessor implementing both interfaces takes the typed path.
        if(paccessor==null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        if(paccessor instanceof BpelProcessBeanAccessor) {
            acessor=(BpelProcessBeanAccessor)paccessor;
        }
        else if(paccessor instanceof PAccessorGen) {
            accessorgen=(PAccessorGen)paccessor;
        }
        else {
            throw new PExceptionProtocol("Wrong type of accessor: "+paccessor);
        }
        // The next state is computed and checked before any SQL runs, so a refused write touches
        // neither the database nor the status.
        byte status = pbinding.getStatus();
        // 7: write operation, 5: no allowed next state
        byte nextStatus = PStateGraph.nextStatePBinding(status,(byte)7);
        if(nextStatus == 5) {
            throw new PExceptionProtocol("Unauthorized WRITE operation, status="+status);
        }
        Connection connection = null;
        connection = RdbConnectionWrapper.narrow2SQL(dsi);
        String sql = null;
        try {
            // Each helper returns null when exactly one row changed and otherwise returns its SQL.
            // A non-null result, for example an UPDATE that matched zero rows, becomes a
            // PExceptionIO carrying that SQL.
            if(status==2) {
                // deleted
                if(logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
                    logger.log(BasicLevel.DEBUG, "Remove");
                }
                // The delete key is the id held by the accessor, not the encoded PName.
                sql = deletebpelProcess9Table(connection,dsi,accessorgen,acessor,pbinding.getPName());
                if(sql!=null) throw new PExceptionIO(
                    "Risk to loose modifications to class [BpelProcessBean]: problematic SQL query -> {"+sql+"}");
            }
            else if(status==3) {
                // new
                if(logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
                    logger.log(BasicLevel.DEBUG, "Insert");
                }
                // The insert writes the id held by the accessor as the primary key.
                sql = insertbpelProcess9Table(connection,dsi,accessorgen,acessor,pbinding.getPName());
                if(sql!=null) throw new PExceptionIO(
                    "Risk to loose modifications to class [BpelProcessBean]: problematic SQL query -> {"+sql+"}");
            }
            else if(status==1) {
                // modified
                if(logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
                    logger.log(BasicLevel.DEBUG, "Update");
                }
                // Both the new id value and the WHERE key come from the accessor's id field.
                sql = updatebpelProcess9Table(connection,dsi,accessorgen,acessor,pbinding.getPName());
                if(sql!=null) throw new PExceptionIO(
                    "Risk to loose modifications to class [BpelProcessBean]: problematic SQL query -> {"+sql+"}");
            }
        }catch (SQLException e) {
            // Statuses other than 1, 2 and 3 run no SQL but still move the binding to nextStatus.
            // SQL, stream and adapter failures are all wrapped, leaving the status unchanged.
            throw new PExceptionIO(e,
                "SQL problem while writing the DSI.");
        }catch (IOException e) {
            throw new PExceptionIO(e,
                "Stream IO problem while writing the DSI.");
        }catch (RdbAdapterException e) {
            throw new PExceptionIO(e,
                "SQL problem while writing the DSI.");
        }
        ((PBindingCtrl)pbinding).setStatus(nextStatus);
    }
    
    /**
     * Plain read, without a row lock.
     */
    public void read(PBinding pbinding,Object dsi,PAccessor paccessor)throws PException {
        read(pbinding, dsi, paccessor, false);
    }
    /**
     * Loads one bpelProcess row by the binding's PName into the accessor. When forUpdate is set it
     * appends FOR UPDATE so the row is locked for the rest of the transaction.
     */
    public void read(PBinding pbinding,Object dsi,PAccessor paccessor,boolean forUpdate)throws PException{
        if(logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "Read");
        }
        // Status is read before the accessor checks, and the state transition is validated before
        // touching the database.
        byte status = pbinding.getStatus();
        
        
        BpelProcessBeanAccessor acessor = null;
        PAccessorGen generic=null;
        if(paccessor==null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        // Typed accessor wins over the generic one, as in write.
        if(paccessor instanceof BpelProcessBeanAccessor) {
            acessor=(BpelProcessBeanAccessor)paccessor;
        }
        else if(paccessor instanceof PAccessorGen) {
            generic=(PAccessorGen)paccessor;
        }
        else {
            throw new PExceptionProtocol("Wrong type of accessor: "+paccessor);
        }
        // 6: read operation, 5: no allowed next state
        byte nextStatus = PStateGraph.nextStatePBinding(status,(byte)6);
        // A transition that yields 5 is refused before any SQL is prepared.
        if(nextStatus == 5) {
            throw new PExceptionProtocol("Unauthorized READ operation, status="+status);
        }
        PName pname = null;
        pname=pbinding.getPName();
        Connection connection=null;
        connection = RdbConnectionWrapper.narrow2SQL(dsi);
        PException exc = null;
        // Uses the SELECT built by computeReadQuery; init must have run or this is null.
        String sql = readQuery;
        if(forUpdate)
            sql+=" FOR UPDATE";
        PreparedStatement thePreparedStatement = null;
        ResultSet result=null;
        try {
            thePreparedStatement = connection.prepareStatement(sql);
            // The single parameter is the PName's int encoding, matched against bpelProcess.id.
            adapter.setOint(thePreparedStatement, 1, pname.encodeOint());
            result=thePreparedStatement.executeQuery();
            // A missing row becomes PExceptionNoDSI. It is stored in exc and thrown only after the
            // statement and result set are closed.
            if(!result.next()) {
                throw new PExceptionNoDSI(
                    "No entry matching with the following identifier: "+pname+
                    ", query="+sql);
            }
            // Columns 1 to 10 follow the SELECT order creationDate, creator, deployed, historic,
            // id, log, loglevel, name, trace, tracelevel. Adding a column means changing
            // computeReadQuery and both branches here together.
            int i=1;
            if(acessor!=null) {
                acessor.paSetCreationDate(adapter.getDate(result, i++, null, null));
                acessor.paSetCreator(adapter.getString(result, i++, null));
                acessor.paSetDeployed(adapter.getOboolean(result, i++,null));
                acessor.paSetHistoric(adapter.getString(result, i++,null));
                acessor.paSetId(adapter.getOint(result, i++, null));
                acessor.paSetLog(adapter.getBoolean(result, i++,false));
                acessor.paSetLogLevel(adapter.getString(result, i++, null));
                acessor.paSetName(adapter.getString(result, i++, null));
                acessor.paSetTrace(adapter.getBoolean(result, i++,false));
                acessor.paSetTraceLevel(adapter.getString(result, i++, null));
                // the bPIs reference is keyed by the id column
                Integer value = adapter.getOint(result, 5, null);
                PName refPname = null;
                // wasNull refers to the column-5 read just above. A SQL NULL id gives
                // bPIsPnc.decodeOint(null); otherwise the id value is decoded into the reference.
                if(result.wasNull()) {
                    refPname = this.bPIsPnc.decodeOint(null);
                    acessor.paSetBPIs(refPname, dsi);
                } else {
                    acessor.paSetBPIs((PName)this.bPIsPnc.decodeOint(value), dsi);
                }
            }
            else if(generic!=null){
                // Same column order as the typed branch, addressed through the JORM field-name
                // constants.
                generic.paSetDateField(BpelProcessBeanMapping.creationDate_NAME,
                    adapter.getDate(result, i++, null, null));
                generic.paSetStringField(BpelProcessBeanMapping.creator_NAME,
                    adapter.getString(result, i++, null));
                generic.paSetObooleanField(BpelProcessBeanMapping.deployed_NAME,                    adapter.getOboolean(result, i++,null));
                generic.paSetStringField(BpelProcessBeanMapping.historic_NAME,
                    adapter.getString(result, i++,null));
                generic.paSetOintField(BpelProcessBeanMapping.id_NAME,
                    adapter.getOint(result, i++, null));
                generic.paSetBooleanField(BpelProcessBeanMapping.log_NAME,
                    adapter.getBoolean(result, i++,false));
                generic.paSetStringField(BpelProcessBeanMapping.logLevel_NAME,
                    adapter.getString(result, i++, null));
                generic.paSetStringField(BpelProcessBeanMapping.name_NAME,
                    adapter.getString(result, i++, null));
                generic.paSetBooleanField(BpelProcessBeanMapping.trace_NAME,
                    adapter.getBoolean(result, i++,false));
                generic.paSetStringField(BpelProcessBeanMapping.traceLevel_NAME,
                    adapter.getString(result, i++, null));
                // the bPIs reference is keyed by the id column
                Integer value = adapter.getOint(result, 5, null);
                PName refPname = null;
                // Same null handling as the typed branch; the resulting name is set through
                // paSetRefField.
                if(result.wasNull()) {
                    refPname = this.bPIsPnc.decodeOint(null);
                } else {
                    refPname = (PName)this.bPIsPnc.decodeOint(value);
                }
                generic.paSetRefField(BpelProcessBeanMapping.bPIs_NAME, refPname, dsi);
            }
        } catch (PException pe) {
            exc = pe;
        } catch (Exception e) {
            exc = new PExceptionIO(e,
                "Problem while reading the DSI.");
        } finally {
            try {
                if (result != null) {
                    result.close();
                    result = null;
                }
                if (thePreparedStatement != null) {
                    thePreparedStatement.close();
                    thePreparedStatement = null;
                }
            } catch (SQLException exc2) {
                // A close failure is reported only when no earlier error exists, so the first
                // cause is never hidden.
                if (exc == null) {
                    exc = new PExceptionIO(exc2, "Problem while closing "
                    + "ResultSet or Statment");
                }
            }
            // Rethrown from finally, so the status update after this block runs only when the read
            // fully succeeded.
            if (exc != null) {
                throw exc;
            }
        } //endfinally
        ((PBindingCtrl)pbinding).setStatus(nextStatus);
    }
    
    /**
     * Prefetch read without a row lock.
     */
    public void read(PBinding pbinding,
        Object dsi,
        PAccessor paccessor,
        Object prefetch)throws PException {
        read(pbinding, dsi, paccessor, prefetch, false);
    }
    
    /**
     * Reads from the prefetch cache when it holds a tuple for the binding,
     * otherwise falls back to a plain read.
     */
    public void read(PBinding pbinding,
        Object dsi,
        PAccessor paccessor,
        Object prefetch,
        boolean forUpdate) throws PException {
        // Serves the read from the mapper's prefetch cache when it holds a tuple for this PName.
        // Otherwise it falls back to the SQL read; the same accessor and state rules apply on both
        // paths.
        PrefetchCache pcache = getPMapper().getPrefetchCache();
        // Without a cache or a prefetch key, the method skips straight to the plain read at the
        // end.
        if (pcache != null && prefetch != null) {
            PName pname = pbinding.getPName();
            try {
                // The tuple is keyed by PName, this mapping and the prefetch object.
                Tuple tuple = pcache.getPrefetchTuple(pname, this, prefetch);
                if (tuple == null) { // Nothing prefetched for this pname: plain read
                    read(pbinding, dsi, paccessor, forUpdate);
                    return;
                }
                byte status = pbinding.getStatus();
                
                BpelProcessBeanAccessor acessor = null;
                PAccessorGen generic=null;
                if(paccessor==null) {
                    throw new PExceptionProtocol("Accessor must not be null");
                }
                if(paccessor instanceof BpelProcessBeanAccessor) {
                    acessor=(BpelProcessBeanAccessor)paccessor;
                }
                else if(paccessor instanceof PAccessorGen) {
                    generic=(PAccessorGen)paccessor;
                }
                else {
                    throw new PExceptionProtocol("Wrong type of accessor: "+paccessor);
                }
                // 6: read operation, 5: no allowed next state
                byte nextStatus = PStateGraph.nextStatePBinding(status,(byte)6);
                
                // A refused transition throws before any field is copied.
                if(nextStatus == 5) {
                    throw new PExceptionProtocol("Unauthorized READ operation, status="+status);
                }
                // Always 0 here, so the reference is taken from tuple column 5, the id column,
                // matching the prefetch column order.
                int extraRow = 0;
                if(acessor!=null) {
                    Integer value = (Integer) TupleAdapter.getObject(tuple, 5+extraRow,PTypeSpace.OBJINT);
                    // Unlike the plain read, an undefined id gives bPIsPnc.getNull() rather than
                    // decodeOint(null).
                    if(tuple.isDefined(5+extraRow)) {
                        PName refPname = (PName)this.bPIsPnc.decodeOint(value);
                        acessor.paSetBPIs(refPname, dsi);
                    } else {
                        PName refPname = this.bPIsPnc.getNull();
                        acessor.paSetBPIs(refPname, dsi);
                    }
                    // Fields 1 to 10 follow getPrefetchSelectCols. Nullable types go through
                    // TupleAdapter, while primitive booleans use getBoolean directly.
                    int i=1;
                    acessor.paSetCreationDate(tuple.getDate(i++));
                    acessor.paSetCreator(tuple.getString(i++));
                    acessor.paSetDeployed((Boolean)TupleAdapter.getObject(tuple, i++,PTypeSpace.OBJBOOLEAN));
                    acessor.paSetHistoric(tuple.getString(i++));
                    acessor.paSetId((Integer) TupleAdapter.getObject(tuple, i++,PTypeSpace.OBJINT));
                    acessor.paSetLog(tuple.getBoolean(i++));
                    acessor.paSetLogLevel(tuple.getString(i++));
                    acessor.paSetName(tuple.getString(i++));
                    acessor.paSetTrace(tuple.getBoolean(i++));
                    acessor.paSetTraceLevel(tuple.getString(i++));
                    
                }
                else if(generic!=null) {
                    Integer value = (Integer) TupleAdapter.getObject(tuple, 5+extraRow,PTypeSpace.OBJINT);
                    // Same reference rule as the typed branch: a defined id is decoded, otherwise
                    // the coder's null name is used.
                    if(tuple.isDefined(5+extraRow)) {
                        PName refPname = (PName)this.bPIsPnc.decodeOint(value);
                        generic.paSetRefField(bPIs_NAME, (PName)refPname, dsi);
                    } else {
                        PName refPname = this.bPIsPnc.getNull();
                        generic.paSetRefField(bPIs_NAME, (PName)refPname, dsi);
                    }
                    int i=1;
                    generic.paSetDateField(BpelProcessBeanMapping.creationDate_NAME,
                        tuple.getDate(i++));
                    generic.paSetStringField(BpelProcessBeanMapping.creator_NAME,
                        tuple.getString(i++));
                    generic.paSetObooleanField(BpelProcessBeanMapping.deployed_NAME,
                        (Boolean)TupleAdapter.getObject(tuple, i++,PTypeSpace.OBJBOOLEAN));
                    generic.paSetStringField(BpelProcessBeanMapping.historic_NAME,
                        tuple.getString(i++));
                    generic.paSetOintField(BpelProcessBeanMapping.id_NAME,
                        (Integer) TupleAdapter.getObject(tuple, i++,PTypeSpace.OBJINT));
                    generic.paSetBooleanField(BpelProcessBeanMapping.log_NAME,
                        tuple.getBoolean(i++));
                    generic.paSetStringField(BpelProcessBeanMapping.logLevel_NAME,
                        tuple.getString(i++));
                    generic.paSetStringField(BpelProcessBeanMapping.name_NAME,
                        tuple.getString(i++));
                    generic.paSetBooleanField(BpelProcessBeanMapping.trace_NAME,
                        tuple.getBoolean(i++));
                    generic.paSetStringField(BpelProcessBeanMapping.traceLevel_NAME,
                        tuple.getString(i++));
                }
                
                ((PBindingCtrl)pbinding).setStatus(nextStatus);
                // Returns after advancing the status, so the trailing plain read runs only when no
                // cache or prefetch key is available.
                return;
            } catch (MedorException e) {
                // Medor errors become PExceptionProtocol. PExceptions thrown inside the block are
                // not caught here and propagate as they are.
                throw new PExceptionProtocol(e, "Problem while trying to prefetch " +
                    "data from Medor");
            }
        }
        read(pbinding, dsi, paccessor, forUpdate);
    }
    
    // -----------------------------------------------------
    // PClassMapping Interface / Access / Existence
    // -----------------------------------------------------
    
    public boolean exist(PBinding pbinding,Object dsi) throws PException{
        // Checks whether a bpelProcess row with the binding's id exists. Unlike read and write,
        // the status is advanced before the query runs, so it changes even when the query fails.
        if(logger != null && logger.isLoggable(BasicLevel.DEBUG)){
            logger.log(BasicLevel.DEBUG, "Exist");
        }
        PName pname = null;
        byte status = pbinding.getStatus();
        
        // 5: exist operation, 5: no allowed next state
        byte nextStatus = PStateGraph.nextStatePBinding(status,(byte)5);
        
        // The EXIST transition is validated before the connection is touched.
        if(nextStatus == 5) {
            throw new PExceptionProtocol("Unauthorized EXIST operation, status="+status);
        }
        ((PBindingCtrl)pbinding).setStatus(nextStatus);
        pname = pbinding.getPName();
        Connection connection = null;
        connection = RdbConnectionWrapper.narrow2SQL(dsi);
        ResultSet result=null;
        PExceptionIO exc = null;
        boolean answer=false;
        PreparedStatement dbExecuteQuery=null;
        try {
            // Selects only the id, with the single parameter bound to the PName's int encoding.
            dbExecuteQuery= connection.prepareStatement(
            
            "SELECT bpelProcess.id FROM bpelProcess WHERE bpelProcess.id = ?");
            adapter.setOint(dbExecuteQuery, 1, pname.encodeOint());
            result=dbExecuteQuery.executeQuery();
            // True when at least one row is returned; an empty result gives false, not an
            // exception.
            answer= result.next();
        }catch (SQLException e) {
            exc = new PExceptionIO(e,
                "SQL problem while testing the existence of a DSI.");
        }finally {
            try {
                if (result != null) {
                    result.close();
                    result = null;
                }
                if (dbExecuteQuery != null) {
                    dbExecuteQuery.close();
                    dbExecuteQuery = null;
                }
            }catch (SQLException exc2) {
                // As in read, a close failure is kept only when no query failure was recorded.
                if(exc==null)
                    exc = new PExceptionIO(exc2,
                "Problem while closing ResultSet or Statment");
            }
            if (exc != null) {
                throw exc;
            }
        }
        return answer;
    }
    
    /**
     * Maps a child PClassMapping to its ordered index array.
     */
    private HashMap associationTable=new HashMap();
    /**
     * Public and set by init or init(pmsm); every SQL helper uses it for type codes and for
     * binding or reading values.
     */
    public RdbAdapter adapter;
    
    public HashMap getAssociationTable() {
        return associationTable;
    }
    /**
     * A second call for the same mapping replaces the earlier array.
     */
    public void addAssociation(PClassMapping pcm, int orderedChilds[]) {
        associationTable.put(pcm, orderedChilds);
    }
    /**
     * Returns null for a mapping that was never added.
     */
    public int[] getIndexesTable(PClassMapping pcm) {
        return ((int[]) associationTable.get(pcm));
    }
    
    /**
     * Updates the bpelProcess row keyed by the accessor's id. The SET list and the binding order
     * must stay aligned: 10 SET parameters, then the WHERE id as parameter 11. For example,
     * accessor id 42 binds SET id = 42 WHERE id = 42. Exactly one of accessor and accessorGen is
     * expected to be non-null, which write ensures.
     */
    private String updatebpelProcess9Table
    (Connection conn,Object dsi,PAccessorGen accessorGen,BpelProcessBeanAccessor accessor, PName pname)
    throws PException, SQLException, IOException, RdbAdapterException {
        PreparedStatement ps = null;
        String sql = null;
        try {
            if(accessor!=null){
                sql = "UPDATE bpelProcess SET loglevel = ?, log = ?, creator = ?, historic = ?, creationDate = ?, tracelevel = ?, trace = ?, name = ?, deployed = ?, id = ? WHERE id = ?";
                ps = conn.prepareStatement(sql);
                int i=1;
                String logLevel = accessor.paGetLogLevel();
                // Nullable values are bound with setNull using the SQL type code of their PType.
                // The primitive log and trace booleans are always bound directly.
                if(logLevel==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, logLevel);
                adapter.setBoolean(ps, i++,accessor.paGetLog());
                String Creator = accessor.paGetCreator();
                if(Creator==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, Creator);
                String Historic = accessor.paGetHistoric();
                if(Historic==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, Historic);
                Date CreationDate = accessor.paGetCreationDate();
                if(CreationDate==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.DATE.getTypeCode(), null));
                else
                    adapter.setDate(ps, i++, CreationDate, null);
                String TraceLevel = accessor.paGetTraceLevel();
                if(TraceLevel==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, TraceLevel);
                adapter.setBoolean(ps, i++,accessor.paGetTrace());
                String Name = accessor.paGetName();
                if(Name==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, Name);
                Boolean Deployed = accessor.paGetDeployed();
                if(Deployed==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
                else
                    adapter.setOboolean(ps, i++, Deployed);
                Integer aId = accessor.paGetId();
                if(aId==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.OBJINT.getTypeCode(), null));
                else
                    adapter.setOint(ps, i++, aId);
                //WHERE-SPECIFIC
                Integer whereaId = accessor.paGetId();
                // The WHERE key reads the same accessor id again, so the update targets the row
                // whose id equals the new id.
                if(whereaId==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.OBJINT.getTypeCode(), null));
                else
                    adapter.setOint(ps, i++, whereaId);
            }
            else if(accessorGen!=null) {
                sql = "UPDATE bpelProcess SET loglevel = ?, log = ?, creator = ?, historic = ?, creationDate = ?, tracelevel = ?, trace = ?, name = ?, deployed = ?, id = ? WHERE id = ?";
                ps = conn.prepareStatement(sql);
                int i=1;
                // Same parameter order as the typed branch, read through the field-name constants.
                String logLevel = accessorGen.paGetStringField(logLevel_NAME);
                if(logLevel==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, logLevel);
                adapter.setBoolean(ps, i++,accessorGen.paGetBooleanField(log_NAME));
                String Creator = accessorGen.paGetStringField(creator_NAME);
                if(Creator==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, Creator);
                String Historic = accessorGen.paGetStringField(BpelProcessBeanMapping.historic_NAME);
                if(Historic==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, Historic);
                Date CreationDate = accessorGen.paGetDateField(creationDate_NAME);
                if(CreationDate==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.DATE.getTypeCode(), null));
                else
                    adapter.setDate(ps, i++, CreationDate, null);
                String TraceLevel = accessorGen.paGetStringField(traceLevel_NAME);
                if(TraceLevel==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, TraceLevel);
                adapter.setBoolean(ps, i++,accessorGen.paGetBooleanField(trace_NAME));
                String Name = accessorGen.paGetStringField(name_NAME);
                if(Name==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, Name);
                Boolean Deployed = accessorGen.paGetObooleanField(BpelProcessBeanMapping.deployed_NAME);
                if(Deployed==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
                else
                    adapter.setOboolean(ps, i++, Deployed);
                Integer aId = accessorGen.paGetOintField(BpelProcessBeanMapping.id_NAME);
                if(aId==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.OBJINT.getTypeCode(), null));
                else
                    adapter.setOint(ps, i++, aId);
                //WHERE-SPECIFIC
                Integer whereaId =accessorGen.paGetOintField(BpelProcessBeanMapping.id_NAME);
                if(whereaId==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.OBJINT.getTypeCode(), null));
                else
                    adapter.setOint(ps, i++, whereaId);
            }
            // Exactly one affected row clears sql to signal success. Zero or several rows leave
            // the SQL string for write to report.
            if(ps.executeUpdate()==1) sql=null;
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return sql;
    }
    
    /**
     * Inserts one bpelProcess row with 10 parameters in column-list order, id last. It returns
     * null when exactly one row was inserted and otherwise the SQL.
     */
    private String insertbpelProcess9Table
    (Connection conn,Object dsi,PAccessorGen accessorGen,BpelProcessBeanAccessor accessor, PName pname)
    throws PException, SQLException, IOException, RdbAdapterException {
        PreparedStatement ps = null;
        String sql = null;
        try {
            if(accessor!=null){
                sql = "INSERT INTO bpelProcess (loglevel, log, creator, historic, creationDate, tracelevel, trace, name, deployed, id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                ps = conn.prepareStatement(sql);
                int i=1;
                // Each nullable value is bound with setNull and its PType's SQL type code when
                // absent, mirroring the update helper.
                String logLevel = accessor.paGetLogLevel();
                if(logLevel==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, logLevel);
                adapter.setBoolean(ps, i++, accessor.paGetLog());
                String creator = accessor.paGetCreator();
                if(creator==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, creator);
                String historic = accessor.paGetHistoric();
                if(historic==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, historic);
                Date creationDate = accessor.paGetCreationDate();
                if(creationDate==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.DATE.getTypeCode(), null));
                else
                    adapter.setDate(ps, i++, creationDate, null);
                String tracelevel = accessor.paGetTraceLevel();
                if(tracelevel==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, tracelevel);
                adapter.setBoolean(ps, i++, accessor.paGetTrace());
                String name = accessor.paGetName();
                if(name==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, name);
                Boolean deployed = accessor.paGetDeployed();
                if(deployed==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
                else
                    adapter.setOboolean(ps, i++, deployed);
                Integer id = accessor.paGetId();
                if(id==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.OBJINT.getTypeCode(), null));
                else
                    adapter.setOint(ps, i++, id);
            }
            else if(accessorGen!=null) {
                sql = "INSERT INTO bpelProcess (loglevel, log, creator, historic, creationDate, tracelevel, trace, name, deployed, id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                ps = conn.prepareStatement(sql);
                int i=1;
                // Generic path with the same order and null handling, keyed by JORM field names.
                String logLevel = accessorGen.paGetStringField(logLevel_NAME);
                if(logLevel==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, logLevel);
                adapter.setBoolean(ps, i++, accessorGen.paGetBooleanField(log_NAME));
                String creator = accessorGen.paGetStringField(creator_NAME);
                if(creator==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, creator);
                String historic = accessorGen.paGetStringField(historic_NAME);
                if(historic==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, historic);
                Date creationDate = accessorGen.paGetDateField(creationDate_NAME);
                if(creationDate==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.DATE.getTypeCode(), null));
                else
                    adapter.setDate(ps, i++, creationDate, null);
                String tracelevel = accessorGen.paGetStringField(traceLevel_NAME);
                if(tracelevel==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, tracelevel);
                adapter.setBoolean(ps, i++, accessorGen.paGetBooleanField(trace_NAME));
                String name = accessorGen.paGetStringField(name_NAME);
                if(name==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                else
                    adapter.setString(ps, i++, name);
                Boolean deployed = accessorGen.paGetObooleanField(deployed_NAME);
                if(deployed==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.OBJBOOLEAN.getTypeCode(), null));
                else
                    adapter.setOboolean(ps, i++, deployed);
                Integer id = accessorGen.paGetOintField(id_NAME);
                if(id==null)
                    adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                    PTypeSpace.OBJINT.getTypeCode(), null));
                else
                    adapter.setOint(ps, i++, id);
            }
            // Success is one inserted row. The statement is closed in finally even when binding or
            // execution throws.
            if(ps.executeUpdate()==1) sql=null;
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return sql;
    }
    
    /**
     * Deletes by id taken from the typed accessor when present, otherwise from the generic
     * accessor's id field. A null id is bound as SQL NULL.
     */
    private String deletebpelProcess9Table
    (Connection conn,Object dsi,PAccessorGen accessorGen,BpelProcessBeanAccessor accessor, PName pname)
    throws PException, SQLException, RdbAdapterException {
        PreparedStatement ps = null;
        String sql = null;
        try {
            sql = "DELETE FROM bpelProcess WHERE id = ?";
            ps = conn.prepareStatement(sql);
            //oid attr.
            int i=1;
            Integer aId = accessor != null ? accessor.paGetId() : accessorGen.paGetOintField(id_NAME);
            if(aId==null)
                adapter.setNull(ps, i++, adapter.getSqlTypeCode(
                PTypeSpace.OBJINT.getTypeCode(), null));
            else
                adapter.setOint(ps, i++, aId);
            // Returns null only when exactly one row was deleted.
            if(ps.executeUpdate()==1) sql=null;
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
        return sql;
    }
    
    /**
     * Built by computeReadQuery in init: SELECT of the ten columns WHERE bpelProcess.id = ?. read
     * appends FOR UPDATE to a copy of it.
     */
    public String readQuery = null;
    /**
     * Used by getPNameIterator when a lock is requested; built once by
     * computePrefetchedExtentQuery.
     */
    public String prefetchedExtentQuery = null;
    /**
     * Id-only extent query used for unlocked iteration; built once by computeExtentQuery.
     */
    public String extentQuery = null;
    
    /**
     * A new single-table JoinedTable on each call: every query here reads only bpelProcess, with
     * no joins.
     */
    private JoinedTable getJoinedTable() {
        JoinedTable table = new JoinedTable("bpelProcess");
        return table;
    }
    
    /**
     * Prefetch column order, which the prefetch read indexes from 1, so id sits at position 5. It
     * must stay in step with computeReadQuery and computePrefetchedExtentQuery.
     */
    public String[] getPrefetchSelectCols() {
        return new String[] {
            "bpelProcess.creationDate",
            "bpelProcess.creator",
            "bpelProcess.deployed",
            "bpelProcess.historic",
            "bpelProcess.id",
            "bpelProcess.log",
            "bpelProcess.loglevel",
            "bpelProcess.name",
            "bpelProcess.trace",
            "bpelProcess.tracelevel"
        };
    }
    
    /**
     * No extra filter is added to prefetch queries.
     */
    public String getPrefetchWhereClause() {
        return null;
    }
    
    // For BpelProcessBean's primary key
    public Properties getCNId2Column() {
        // The primary key maps to the single column bpelProcess.id.
        Properties cn2column = new Properties();
        cn2column.setProperty("", "bpelProcess.id");
        return cn2column;
    }
    public List getPrefetchTables() {
        return Collections.singletonList(getJoinedTable());
    }
    
    /**
     * The adapter assembles the dialect-specific SELECT of the ten columns from bpelProcess with
     * the id filter. It is rebuilt on each call, unlike the two extent queries.
     */
    public void computeReadQuery() {
        readQuery = adapter.getQuery("bpelProcess.creationDate, bpelProcess.creator, bpelProcess.deployed, bpelProcess.historic, bpelProcess.id, bpelProcess.log, bpelProcess.loglevel, bpelProcess.name, bpelProcess.trace, bpelProcess.tracelevel", Collections.singletonList(getJoinedTable()), "bpelProcess.id = ?", false, false);
    }
    
    /**
     * Built only while null; later calls keep the first string.
     */
    public void computeExtentQuery() throws ExpressionException {
        if (extentQuery == null) {
            extentQuery = adapter.getQuery("bpelProcess.id", Collections.singletonList(getJoinedTable()), null, false, false);
        }
    }
    
    public void computePrefetchedExtentQuery() {
        if (prefetchedExtentQuery == null) {
            // Aliases each of the ten columns, then selects bpelProcess.id again as pk0, giving 11
            // columns. id therefore appears at positions 5 and 11.
            prefetchedExtentQuery = adapter.getQuery( "bpelProcess.creationDate" + adapter.getColumnAliasExpr("creationDate") + ", bpelProcess.creator" + adapter.getColumnAliasExpr("creator") + ", bpelProcess.deployed" + adapter.getColumnAliasExpr("deployed") + ", bpelProcess.historic" + adapter.getColumnAliasExpr("historic") + ", bpelProcess.id" + adapter.getColumnAliasExpr("id") + ", bpelProcess.log" + adapter.getColumnAliasExpr("log") + ", bpelProcess.loglevel" + adapter.getColumnAliasExpr("logLevel") + ", bpelProcess.name" + adapter.getColumnAliasExpr("name") + ", bpelProcess.trace" + adapter.getColumnAliasExpr("trace") + ", bpelProcess.tracelevel" + adapter.getColumnAliasExpr("traceLevel") + ", " + "bpelProcess.id" + adapter.getColumnAliasExpr("pk0") + "", Collections.singletonList(getJoinedTable()), null, false, false);
        }
    }
    
    public PName decode(ResultSet rs, int column, Object dsi) throws IOException, SQLException, PException {
        // Reads an int column, possibly null, and decodes it through the class coder; classPNC
        // must be set.
        return classPNC.decodeOint(adapter.getOint(rs, column, null));
    }
    
    
    public void setLogger(Logger logger) {
        // Also forwards the logger to bPIsGCM, which must already be set and be Loggable,
        // otherwise this throws.
        this.logger=logger;
        ((Loggable)bPIsGCM).setLogger(logger);
    }
    
    public void setLoggerFactory(LoggerFactory loggerFactory) {
        this.loggerFactory=loggerFactory;
    }
    
    public Logger getLogger(){
        return logger;
    }
    
    public LoggerFactory getLoggerFactory(){
        return loggerFactory;
    }
    
}
