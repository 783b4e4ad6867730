/*
 * Maps objects of the JORM class jorm.VariableBean onto rows of the single table bpelVariable,
 * keyed by its id column. The init that takes a mapper creates the class PType and the PTypes of
 * the two reference fields, registers the nine columns and the class's dependencies, then builds
 * the read, extent and prefetched-extent SQL that later calls reuse. read fills a typed or generic
 * accessor either from the row selected by the binding's PName or from a prefetch cache tuple.
 * write runs DELETE, INSERT or UPDATE depending on the binding's status, exist probes the id
 * column, and getPNameIterator walks the extent. The binder and the two reference PNameCoders must
 * be set before init, because setPType and the reference PType setup go through them.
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

import jorm.VariableBeanAccessor;
import jorm.VariableBeanBinding;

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
 * JORM mapping class : RDB mapping definition for the VariableBean class.
 */
public class VariableBeanMapping
    extends RdbFactory
    implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM{

    /** Static name for Mapper */
    protected final static String MAPPER_NAME        = "rdb";

    /** Static name for Project */
    protected final static String PROJECT_NAME       = "jonas";

    /** Static name attribute for JORM Class */
    protected final static String bPELJType_NAME           = "bPELJType";

    /** Static name attribute for JORM Class */
    protected final static String bPI_NAME           = "bPI";

    /** Static name attribute for JORM Class */
    protected final static String element_NAME           = "element";

    /** Static name attribute for JORM Class */
    protected final static String id_NAME           = "id";

    /** Static name attribute for JORM Class */
    protected final static String messageType_NAME           = "messageType";

    /** Static name attribute for JORM Class */
    protected final static String name_NAME           = "name";

    /** Static name attribute for JORM Class */
    protected final static String scope_NAME           = "scope";

    /** Static name attribute for JORM Class */
    protected final static String type_NAME           = "type";

    /** Static name attribute for JORM Class */
    protected final static String value_NAME           = "value";

    /** Static name attribute reference for JORM Class */
    protected final static String bPI_id_NAME        = "bPI_id";

    /** Static name attribute reference for JORM Class */
    protected final static String scope_id_NAME        = "scope_id";


    /**
     * Empty array of supertype names, so the PType created in init has no supertypes and
     * getSuperClassNames returns an empty array.
     */
    private final static String[][]  SUPER_TYPES       = {};

    /** The principal name for the JORM class */
    protected final static String JORM_CLASS_NAME    = "jorm.VariableBean";


    /** Binder */
    private PBinder                  binder;
    /** Preferred PNameCoder for the class */
    private PNameCoder               classPNC;
    /** The Class MetaObject for the Class*/
    private org.objectweb.jorm.metainfo.api.Class      moc;

    /** The PMapper */
    private PMapper                  mapper;

    /** Special pnamecoder for the attribute bPI */
    public PNameCoder                  bPIPnc;
    /** Special pnamecoder for the attribute scope */
    public PNameCoder                  scopePnc;


    /** The PClassMappings that are subclasses of this one */
    private PClassMapping[]          subPCMs           = null;

    private int                      beginIndex        = 0;
    private QueryTree                queryTree         = null;
    private FieldOperand[]           fieldOperands     = null;
    private String[]                 compositeFieldNames = null;

    public Logger                    logger;
    public LoggerFactory             loggerFactory;

    /** Get the PNameCoder for fields of type Reference */
    public PNameCoder getBPIPNameCoder(){
	// Returns whatever configureRefFields or setPNameCoder last stored; the field is also public,
	// so it can be assigned directly.
	return bPIPnc;
    }

    /**
     * Same as getBPIPNameCoder, for the scope reference field.
     */
    public PNameCoder getScopePNameCoder(){
	return scopePnc;
    }

    /** Set the PNameCoder for this class (for generic class mappings) */
    public void setPNameCoder(PNameCoder pnc)

        throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /** Set the PNameCoder for a field (for generic class mappings) */
    public void setPNameCoder(String fieldName, PNameCoder pnc)
        throws PException, UnsupportedOperationException {
	// Only the two reference field names are accepted; the coder is cast to PNamingContext before
	// being stored, so a coder of another kind fails with ClassCastException and the field keeps
	// its old value.
	if (bPI_NAME.equals(fieldName)){
            bPIPnc = (PNamingContext)pnc;
            return;
        }
	if (scope_NAME.equals(fieldName)){
            scopePnc = (PNamingContext)pnc;
            return;
        }
	// Any other field name, null included, ends here, because the equals tests above are made on
	// the constant names.
	throw new UnsupportedOperationException ("This class does'nt contain field reference: "+fieldName);
    }

    /** Set a PClassMapping for this class (for generic class mappings) */
    public void setGenClassMapping(PClassMapping pcm)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /** Set a PClassMapping for a field (for generic class mappings) */
    public void setGenClassMapping(String fieldName, PClassMapping pcm)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class does not contain" +
                                                " references to generic " +
                                                "class");
    }

    /** Set the project name */
    public void setProjectName(String projectName){}

    /**
     * Init the class
     * @param mapper The PMapper
     * @param moc  The Class MetaObject
     * @exception PException PJorm Exception
     */
    public void init(PMappingCallback mapper, MetaObject moc)
        throws PException {

        // The debug trace carries an empty message and is skipped when no logger has been
        // injected.
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG,"");
        // The callback is kept as the PMapper, and the later cast to PMapperRdb requires it to be
        // an RDB mapper.
        this.mapper = mapper;
        this.moc    = (org.objectweb.jorm.metainfo.api.Class)moc;


	// setPType stores the type in the binder, so setPBinder must already have been called; the
	// PType is named jorm.VariableBean with no supertypes.
	setPType (this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));

        //types for attributes of type Reference
	String[][] bPIsuperTypes = {};

	// Each reference coder is given the PType of its target class, so bPIPnc and scopePnc must
	// already hold coders from configureRefFields or setPNameCoder before init runs.
	PType bPITable = this.mapper.getPTypeSpace().createPType("jorm.BPIEntityBean", bPIsuperTypes);
	bPIPnc.setPType( bPITable );
	String[][] scopesuperTypes = {};

	PType scopeTable = this.mapper.getPTypeSpace().createPType("jorm.ScopeBean", scopesuperTypes);
	scopePnc.setPType( scopeTable );

	// Get a reference onto the adapter
	try{
	    // A mapper that is not a PMapperRdb fails this cast; that ClassCastException is caught
	    // below and wrapped as a general initialization error.
	    adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
	    if (adapter == null){
		throw new PException ("No rdb adapter found on the mapper: "+this.mapper);
	    }
	    // Delegates column and dependency registration to the second init, which ends by marking
	    // the class defined.
	    init(this.mapper.getPMappingStructuresManager());
	}
	catch(Exception re){
	    // Failures are sorted by type: adapter errors get a column-type message, PExceptions pass
	    // through unchanged, and anything else is wrapped with a general initialization message.
	    if (re instanceof RdbAdapterException){
		throw new PException (re, "Column type computing error: ");
	    }
	    if (re instanceof PException){
		throw (PException) re;
	    }
	    throw new PException (re, "Error while initializing the mapping: ");
	}

	//Compute some SQL queries
	computeReadQuery();
	// The queries are built only after the adapter is known, since each one is rendered by it;
	// only the extent query can raise ExpressionException, which is converted to PException here.
	try {
	    computeExtentQuery();
	} catch (ExpressionException ee) {
	    throw new PException(ee);
	}
	computePrefetchedExtentQuery();
    }


    /**
     * Compute the mapping structures generation
     * @exception PException Any exception during the structures generation
     */
    public void init(PMappingStructuresManager manager) throws PException{
	// The class is declared before any column or dependency is registered under its name, and
	// classDefined is called only after all of them.
	manager.declareClass(JORM_CLASS_NAME);
	try {
	    RdbPMappingStructuresManager rdbManager =
                (RdbPMappingStructuresManager)manager;

	    // When the structures manager calls this init directly rather than through the first one,
	    // mapper and adapter can still be null, so they are recovered from the manager and its
	    // mapper; a manager of another type fails the cast and is reported as a registration
	    // error.
	    if (mapper == null){
		mapper = ((RdbPMappingStructuresManager)(rdbManager)).getPMapper();
	    }

	    if (adapter == null){
		adapter = ((PMapperRdb)mapper).getRdbAdapter();
		if (adapter == null){
		    throw new PException ("No rdb adapter found on the mapper: "+mapper);
		}
	    }
	    //Register the table bpelVariable
	    rdbManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable",
			       "BPIEntityBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),
							      false, -1, -1), false, false, true);
	    rdbManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable",
			       "element", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),
							      false, -1, -1), false, false, true);
	    // Types are chosen per column: OBJINT for the two reference id columns and id, SERIALIZED
	    // for value, and STRING for the rest.
	    rdbManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable",
			       "value", adapter.getSqlType(PTypeSpace.SERIALIZED.getTypeCode(),
							      false, -1, -1), false, false, true);
	    rdbManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable",
			       "ScopeBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),
							      false, -1, -1), false, false, true);
	    rdbManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable",
			       "type", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),
							      false, -1, -1), false, false, true);
	    rdbManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable",
			       "name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),
							      false, -1, -1), false, false, true);
	    rdbManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable",
			       "BPELJType", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),
							      false, -1, -1), false, false, true);
	    // The id column is the only one registered with true as the adapter's second argument and
	    // as the two flags that follow; every other column passes false for all three.
	    rdbManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable",
			       "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(),
							      true, -1, -1), true, true, true);
	    rdbManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable",
			       "messageType", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),
							      false, -1, -1), false, false, true);


	    //Register dependencies beetween mappings
	    manager.addDependency(JORM_CLASS_NAME, "jorm.BPIEntityBean");
	    // The two dependencies name the same target classes given to the reference coders in init
	    // and configureRefFields.
	    manager.addDependency(JORM_CLASS_NAME, "jorm.ScopeBean");
	} catch (Exception e){
	    // The new PException carries only the message text of the caught exception, not the
	    // exception itself as a cause.
	    throw new PException("Error while registering mapping structures: "+
				 e.getMessage());
	}
	// Reached only when every registration above succeeded; a PException from classDefined
	// propagates without being rewrapped.
	classDefined(manager);
    }

    protected void classDefined() throws PException{

	// Uses the mapper's own structures manager, so this overload needs mapper to be set first.
	classDefined(mapper.getPMappingStructuresManager());
    }

    public void classDefined(PMappingStructuresManager manager)
        throws PException{

	// A null manager is reported as an error instead of being skipped, so the class is never
	// silently left unregistered.
	if (manager!=null){
	    manager.classDefined(JORM_CLASS_NAME);
	}
	else{
	    throw new PException ("PMappingStructureManager is null: "+
				  JORM_CLASS_NAME+" cannot be registered in a cluster.");
	}
    }


    /** Get a reference onto the mapper */
    public PMapper getPMapper(){
	return mapper;
    }

    /** Get the binder */
    public PBinder getPBinder(){
	return binder;
    }

    /** Get the preferred PNameCoder for the class */
    public PNameCoder getClassPNameCoder(){
	return classPNC;
    }

    /** Get the PNameCoder for this class (for generic class mappings) */
    public PNameCoder getPNameCoder()
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /** Get the PNameCoder of a reference field */
    public PNameCoder getPNameCoder(String fieldName)
        throws UnsupportedOperationException {
	if (bPI_NAME.equals(fieldName)){
            return bPIPnc;
        }
	if (scope_NAME.equals(fieldName)){
            return scopePnc;
        }
	throw new UnsupportedOperationException ("This class does'nt contain field reference "+fieldName);
    }

    /** Get the name of the JORM Class*/
    public String getClassName(){
	return JORM_CLASS_NAME;
    }

    /** Get the PClassMapping for this class (for generic class mappings) */
    public PClassMapping getGenClassMapping()
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }


    /** Get the PClassMapping for a field (for generic class mappings) */
    public PClassMapping getGenClassMapping(String fieldName)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class does not contain" +
                                                " references to generic " +
                                                "class");
    }

    /** Does the mapper name belong to this mapping's mapper */
    public boolean isConform(String mapperName){
	// A prefix test, so both "rdb" and "rdb.x" conform, while "x.rdb" does not; a null name throws
	// NullPointerException.
	if (mapperName.startsWith(MAPPER_NAME))
	    return true;
	else
	    return false;
    }

    /** Get the project name */
    public String getProjectName(){
	return PROJECT_NAME;
    }

    /** Get the MetaInfo for the Class */
    public MetaObject getMetaInfo(){
	return moc;
    }

    /** Get the names of the superclasses */
    public String[][] getSuperClassNames(){
	return SUPER_TYPES;
    }


    /** Set the binder */
    public void setPBinder(PBinder binder){
	this.binder = binder;
    }

    /** Set the preferred PNameCoder for the class */
    public void setClassPNameCoder(PNameCoder classPNC)
	throws PException{
	this.classPNC = classPNC;
    }


    /** Create a new PBinding */
    public PBinding createPBinding()
        throws PException {
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG,"");
	// Each call returns a new VariableBeanBinding initialised with this mapping as its class
	// mapping.
	PBinding binding= new VariableBeanBinding();
	binding.init(this);
	return binding;
    }


    public Iterator getPNameIterator(Object dsi)
	throws PException {
	// Plain extent: bindings not deletable, the id-only query, and no bso.
	return getPNameIterator(dsi, false, false, null);
    }

    /**
     * Get the PNameIterator
     * @param dsi The data source
     * @exception PException Any exception during the operation
     */
    public PNameIterator getPNameIterator(Object dsi, boolean isBSODeletable,
					  boolean usePrefetchQuery, Object bso)
        throws PException {

        ResultSet rs = null;

	// The data source object is narrowed to a JDBC Connection by the JORM RDB wrapper before any
	// SQL runs.
	Connection connection = RdbConnectionWrapper.narrow2SQL(dsi);

	try {
            String basicMapperName=mapper.getMapperName();
            // The mapper name is cut at its first dot, e.g. "rdb.x" becomes "rdb", and that base
            // name is used to look up the RDB mapping of the class in the meta-information.
            if (basicMapperName.indexOf(".")!=-1){
                basicMapperName=basicMapperName.
		    substring(0,basicMapperName.indexOf("."));
            }
	    RdbMapping rdbMapping=
		(RdbMapping)mapper.getMetaInfoManager().getClass(getClassName()).
		getClassProject(getProjectName()).getMapping(basicMapperName);

	    RdbClassMapping roc=(RdbClassMapping)rdbMapping.getClassMapping();

	    String filter="";
	    int timeout=0;
	    // usePrefetchQuery selects the query returning every column plus the id aliased pk0;
	    // otherwise only ids are read. Both strings are built by init, so init must come first.
	    String  sql = usePrefetchQuery?prefetchedExtentQuery:extentQuery;

            int fetchSize=10;
	    // The statement and result set are passed open to VariableBeanResultIterator together with
	    // the bso, the flags, the binder and this mapping; this method never closes them.
	    PreparedStatement ps = connection.prepareStatement(sql);
	    rs = ps.executeQuery();
	    return new VariableBeanResultIterator (bso, ps, rs, binder, usePrefetchQuery, isBSODeletable, logger, fetchSize, this);
	} catch (SQLException se) {
	    // SQL and Medor failures both become PExceptionIO with messages naming the class.
	    throw new PExceptionIO(se, "SQL problem while computing the PName Iterator: class <VariableBean>.");
	} catch (MedorException me) {
	    throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: class <VariableBean>.");
	}
    }

    public PClassMapping[] getSubPCMs()
	throws PException {
	// A binder without a PType raises PException instead of returning no subclasses.
	PType pt = getPType();
	if (pt==null){
	    throw new PException ("No PType defined for the PClassMapping of the class"+JORM_CLASS_NAME);
	}
	PType[] subPTypes = pt.getSubTypes();
	// Returns null, not an empty array, when the PType has no subtypes.
	if (subPTypes==null || subPTypes.length==0)
	    return null;
	// The looked-up mappings are cached in subPCMs and looked up again only when the cache is
	// missing or its length differs from the subtype count; e.g. two subtypes and a cached array
	// of length 2 reuse the cache unchanged.
	if (subPCMs==null || subPCMs.length!=subPTypes.length){
	    subPCMs = new PClassMapping[subPTypes.length];
	    for (int i=0;i<subPTypes.length;i++){
		subPCMs[i] = mapper.
		    lookup(subPTypes[i].getJormName());
	    }
	}
	return subPCMs;
    }

    /**
     * Returns the given PName unchanged, whatever the attribute.
     */
    public synchronized PName resolve(Object attribute, PName pName)
	throws PException {
	return pName;
    }

    /**
     * Answers false for every row and either flag value, so getDecodedPName goes to the subclass
     * scan.
     */
    public boolean match(Object row, boolean noHierarchy)
	throws PException {
	return false;
    }

    /**
     * The binder comes from this mapping when match accepts the tuples, otherwise from the first
     * subclass mapping whose match does; the loop stops once one matches, so pb then belongs to
     * it. With no match a PException names the pname, and otherwise the chosen binder decodes the
     * pname's oint encoding.
     */
    public PName getDecodedPName(TupleCollection tuples, PName pname, boolean resolveRef)
	throws PException {
	PBinder pb = null;
	if (match(tuples, resolveRef)){
	    pb = getPBinder();
	}
	else{
	    boolean resolved = false;
	    for (int i=0;i<subPCMs.length && !resolved;i++){
		resolved = subPCMs[i].match(tuples, resolveRef);
		pb = subPCMs[i].getPBinder();
	    }
	    if (!resolved){
		throw new PException("Problem with Medor while resolving pname on the PCM "+JORM_CLASS_NAME+". No class found for the pname "+pname.toString()+".");
	    }
	}
	return pb.decodeOint(pname.encodeOint());
    }


    /**
     * Configure reference fields during initialization:
     * get the PNameCoder of each reference field from the configurator.
     * @exception PException Any exception during the operation
     */
    public void configureRefFields(ReferenceConfigurator rc)
	throws PException, UnsupportedOperationException{
	// Fetches the coders of the bPI and scope fields from the configurator, each keyed by this
	// class, the field name and its target class; each must be a PNamingContext or the cast fails.
	bPIPnc = (PNamingContext) rc.getPNameCoder(JORM_CLASS_NAME, bPI_NAME,
		"jorm.BPIEntityBean");
	scopePnc = (PNamingContext) rc.getPNameCoder(JORM_CLASS_NAME, scope_NAME,
		"jorm.ScopeBean");
    }


    public PType getPType(){
	// The PType is kept in the binder rather than in this mapping, so getPType and setPType both
	// need setPBinder to have been called.
	return binder.getPType();
    }

    public void setPType(PType pType) {
	binder.setPType(pType );
    }

    /**
     * Accepts either the typed VariableBeanAccessor or a generic PAccessorGen; after the checks
     * below exactly one of the two locals is non-null, and the SQL helpers branch on which one.
     */
    public void write(PBinding pb, Object dsi, PAccessor pAccessor)
        throws PException {

	PAccessorGen pAccessorGen = null;
	VariableBeanAccessor accessor = null;

	if (pAccessor==null)
	    throw new PExceptionProtocol ("Accessor must not be null");

	if (pAccessor instanceof VariableBeanAccessor){
	    accessor = (VariableBeanAccessor)pAccessor;
	}
	else if (pAccessor instanceof PAccessorGen){
	    pAccessorGen = (PAccessorGen)pAccessor;
	}
	else{
	    throw new PExceptionProtocol ("Wrong type of accessor: "+pAccessor);
	}

	// 7: write action
	byte OP        = 7;
	// The next binding status comes from the JORM state graph for operation 7; a result of 5
	// rejects the write before any connection is obtained.
	byte oldStatus = pb.getStatus();
	byte newStatus = PStateGraph.nextStatePBinding(oldStatus, OP);
	// 5: transition not allowed
	if(newStatus==5)
	    throw new PExceptionProtocol("Unauthorized WRITE operation, status="+oldStatus);
	Connection conn =  RdbConnectionWrapper.narrow2SQL(dsi);
	try {
	    // An old status of 2 deletes the row, 3 inserts it and 1 updates it; any other permitted
	    // status runs no SQL but still advances the status. Each helper returns null on success or
	    // its SQL text when the affected row count was not 1, and that text becomes a PExceptionIO
	    // here.
	    if(oldStatus==2){
		if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG, "Remove");
		String sql = deletebpelVariable2Table(conn, dsi, pAccessorGen, accessor, pb.getPName());
		if (sql != null){
		    throw new PExceptionIO(
				"Risk to loose modifications to class [VariableBean]: " +
				"problematic SQL query -> {"+sql+"}");
		}
	    }
	    else if(oldStatus==3){
		if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG, "Insert");
		String sql = insertbpelVariable2Table(conn, dsi, pAccessorGen, accessor, pb.getPName());
		if (sql != null){
		    throw new PExceptionIO(
				"Risk to loose modifications to class [VariableBean]: " +
				"problematic SQL query -> {"+sql+"}");
		}
	    }
	    else if (oldStatus==1){
		if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG, "Update");
		String sql = updatebpelVariable2Table(conn, dsi, pAccessorGen, accessor, pb.getPName());
		if (sql != null){
		    throw new PExceptionIO(
				"Risk to loose modifications to class [VariableBean]: " +
				"problematic SQL query -> {"+sql+"}");
		}
	    }
	}
	catch (SQLException sqle){
	    // SQL, stream and adapter failures all become PExceptionIO; the status is set after this
	    // block only when nothing escaped, so a failed write leaves the binding's status
	    // unchanged.
	    throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
	}
	catch (IOException ioe){
	    throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
	} catch (RdbAdapterException re){
	    throw new PExceptionIO(re, "SQL problem while writing the DSI.");
	}
	((PBindingCtrl)pb).setStatus(newStatus);
    }


    public void read(PBinding pb, Object dsi, PAccessor pMember)
        throws PException {
        // Plain read, without FOR UPDATE.
        read(pb, dsi, pMember, false);
    };


    public void read(PBinding pb, Object dsi, PAccessor pAccessor, boolean forUpdate)
        throws PException {

	if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG, "Read");

	byte oldStatus = pb.getStatus();

	// The typed accessor
	VariableBeanAccessor accessor = null;
	PAccessorGen accessorGen   = null;
	if (pAccessor==null)
	    throw new PExceptionProtocol ("Accessor must not be null");

	if (pAccessor instanceof VariableBeanAccessor){
	    accessor = (VariableBeanAccessor)pAccessor;
	}
	else if (pAccessor instanceof PAccessorGen){
	    accessorGen = (PAccessorGen)pAccessor;
	}
	else{
	    throw new PExceptionProtocol ("Wrong type of accessor: "+pAccessor);
	}

	// 6: read action
	byte OP        = 6;
	// Checked against the state graph for operation 6 before any SQL runs; a result of 5 rejects
	// the read.
	byte newStatus = PStateGraph.nextStatePBinding(oldStatus, OP);
	if(newStatus==5)
	    throw new PExceptionProtocol("Unauthorized READ operation, status="+oldStatus);
	PName pName = pb.getPName();

	// Use a JDBC statement
	Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
	PreparedStatement st = null;
	ResultSet rs = null;
        PException exc=null;
	try	{
	    // A local copy is extended, so the shared readQuery stays unchanged; with forUpdate the
	    // query ends in "WHERE bpelVariable.id = ? FOR UPDATE".
	    String query=this.readQuery;
	    if (forUpdate){
		query+=" FOR UPDATE";
	    }
	    st = conn.prepareStatement(query);
	    // The single parameter is the oint encoding of the binding's PName, compared with
	    // bpelVariable.id.
	    adapter.setOint(st,1,pName.encodeOint());
	    rs = st.executeQuery();
	    // Retrieve the Tuple which has the identifier pName
	    if (rs.next()) {
		// The query has computed a new tuple matching with the identifier
		// Read RS in the accessor
		if (accessor!=null){
		    // Column positions follow the read query's select list: 1 BPELJType, 2
		    // BPIEntityBean_id, 3 ScopeBean_id, 4 element, 5 id, 6 messageType, 7 name, 8 type, 9
		    // value.
		    accessor.paSetBPELJType(adapter.getString(rs, 1, null));
		    accessor.paSetElement(adapter.getString(rs, 4, null));
		    accessor.paSetId(adapter.getOint(rs, 5, null));
		    accessor.paSetMessageType(adapter.getString(rs, 6, null));
		    accessor.paSetName(adapter.getString(rs, 7, null));
		    accessor.paSetType(adapter.getString(rs, 8, null));
		    accessor.paSetValue(adapter.getSerialized(rs, 9, null));
		    // wasNull reports on the column read last, so it has to follow this getOint directly;
		    // a SQL NULL is decoded from null rather than from the returned Integer, and the same
		    // pattern is used for column 2 below.
		    Integer scopeTMP = adapter.getOint(rs, 3, null);
                    PName scope;
                    if (rs.wasNull()){
                        scope = scopePnc.decodeOint(null);
                    }else{
                        scope = scopePnc.decodeOint(scopeTMP);
                    }

		    accessor.paSetScope(scope, dsi);
		    Integer bPITMP = adapter.getOint(rs, 2, null);
                    PName bPI;
                    if (rs.wasNull()){
                        bPI = bPIPnc.decodeOint(null);
                    }else{
                        bPI = bPIPnc.decodeOint(bPITMP);
                    }

		    accessor.paSetBPI(bPI, dsi);
		}
		else if (accessorGen!=null){
		    // The same positions are written through field names on the generic accessor; here bPI
		    // is read before scope, but each wasNull still directly follows its own getOint.
		    accessorGen.paSetStringField(bPELJType_NAME, adapter.getString(rs, 1, null));
		    accessorGen.paSetStringField(element_NAME, adapter.getString(rs, 4, null));
		    accessorGen.paSetOintField(id_NAME, adapter.getOint(rs, 5, null));
		    accessorGen.paSetStringField(messageType_NAME, adapter.getString(rs, 6, null));
		    accessorGen.paSetStringField(name_NAME, adapter.getString(rs, 7, null));
		    accessorGen.paSetStringField(type_NAME, adapter.getString(rs, 8, null));
		    accessorGen.paSetSerializedField(value_NAME, adapter.getSerialized(rs, 9, null));
		    Integer bPITMP = adapter.getOint(rs, 2, null);
                    PName bPI;
                    if (rs.wasNull()){
                        bPI = bPIPnc.decodeOint(null);
                    }else{
                        bPI = bPIPnc.decodeOint(bPITMP);
                    }

		    accessorGen.paSetRefField(bPI_NAME, bPI, dsi);
		    Integer scopeTMP = adapter.getOint(rs, 3, null);
                    PName scope;
                    if (rs.wasNull()){
                        scope = scopePnc.decodeOint(null);
                    }else{
                        scope = scopePnc.decodeOint(scopeTMP);
                    }

		    accessorGen.paSetRefField(scope_NAME, scope, dsi);
		}
	    }
	    else {
		// No row for the identifier raises PExceptionNoDSI naming the query; being a PException,
		// it passes through the first catch unchanged.
		throw new PExceptionNoDSI ("No entry matching with the following identifier: "+pName+", query="+query);
	    }
	}
	catch (PException re){
            // Failures are held in exc rather than thrown, so the result set and statement are
            // closed first; a close failure is reported only when nothing failed earlier, and the
            // status is set after finally only on success.
            exc=re;
        }
	catch (Exception e){
            exc=new PExceptionIO(e, "Problem while reading the DSI.");
        }
	finally {
	    try {
		if (rs!=null){ rs.close(); rs=null; }
		if (st!=null){ st.close(); st=null; }
	    } catch (SQLException se){
                if (exc==null){
                    exc=new PExceptionIO(se, "Problem while closing ResultSet or Statment");
                }
            }
            if (exc!=null){
                throw exc;
            }
	}
	// update the status of pBinding
	((PBindingCtrl)pb).setStatus(newStatus);
    }


    public void read(PBinding pb, Object dsi, PAccessor pAccessor, Object bso)
        throws PException {

        // Prefetch-aware read without FOR UPDATE.
        read(pb, dsi, pAccessor, bso, false);

    }


    public void read(PBinding pb, Object dsi, PAccessor pAccessor, Object bso, boolean forUpdate)
        throws PException {

 	// The cache is used only when the mapper has one and a bso is given; otherwise, or when the
 	// cache holds no tuple for this PName and mapping, the JDBC read runs and does its own
 	// accessor and status checks.
 	PrefetchCache cache = getPMapper().getPrefetchCache();
	if (cache!=null && bso!=null){
	    PName pName = pb.getPName();
	    try {
		Tuple tuple = cache.getPrefetchTuple(pName, this, bso);
		if (tuple==null){
		    read(pb, dsi, pAccessor,forUpdate);
		}
		else {
		    // The typed accessor
		    VariableBeanAccessor accessor = null;
		    PAccessorGen accessorGen   = null;
		    if (pAccessor==null)
			throw new PExceptionProtocol ("Accessor must not be null");

		    if (pAccessor instanceof VariableBeanAccessor){
			accessor = (VariableBeanAccessor)pAccessor;
		    }
		    else if (pAccessor instanceof PAccessorGen){
			accessorGen = (PAccessorGen)pAccessor;
		    }
		    else{
			throw new PExceptionProtocol ("Wrong type of accessor: "+pAccessor);
		    }

		    // 6: read action
		    byte OP        = 6;
		    byte oldStatus = pb.getStatus();
		    byte newStatus = PStateGraph.nextStatePBinding(oldStatus, OP);
		    if(newStatus==5)
			throw new PExceptionProtocol("Unauthorized READ operation, status="+oldStatus);
		    if (accessor!=null){
			// Tuple positions follow getPrefetchSelectCols, the same order as the read query.
			accessor.paSetBPELJType((String) tuple.getString(1));
			Integer bPITMP = (Integer)TupleAdapter.getObject(tuple, 2, PTypeSpace.OBJINT);
			PName bPI;
			// An undefined reference column yields the coder's getNull PName, while the JDBC path
			// decodes null instead.
			if (tuple.isDefined(2))
			    bPI = bPIPnc.decodeOint((Integer)bPITMP);
			else
			    bPI = bPIPnc.getNull();
			accessor.paSetBPI(bPI, dsi);
			accessor.paSetElement((String) tuple.getString(4));
			accessor.paSetId((Integer)TupleAdapter.getObject(tuple, 5, PTypeSpace.OBJINT));
			accessor.paSetMessageType((String) tuple.getString(6));
			accessor.paSetName((String) tuple.getString(7));
			Integer scopeTMP = (Integer)TupleAdapter.getObject(tuple, 3, PTypeSpace.OBJINT);
			PName scope;
			if (tuple.isDefined(3))
			    scope = scopePnc.decodeOint((Integer)scopeTMP);
			else
			    scope = scopePnc.getNull();
			accessor.paSetScope(scope, dsi);
			accessor.paSetType((String) tuple.getString(8));
			accessor.paSetValue((Serializable) tuple.getObject(9));
		    }
		    else if (accessorGen!=null){
			// Same positions and null handling as the typed branch, written through field names on
			// the generic accessor.
			accessorGen.paSetStringField(bPELJType_NAME, (String) tuple.getString(1));
			Integer bPITMP = (Integer)TupleAdapter.getObject(tuple, 2, PTypeSpace.OBJINT);
			PName bPI;
			if (tuple.isDefined(2))
			    bPI = bPIPnc.decodeOint((Integer)bPITMP);
			else
			    bPI = bPIPnc.getNull();
			accessorGen.paSetRefField(bPI_NAME, bPI, dsi);
			accessorGen.paSetStringField(element_NAME, (String) tuple.getString(4));
			accessorGen.paSetOintField(id_NAME, (Integer)TupleAdapter.getObject(tuple, 5, PTypeSpace.OBJINT));
			accessorGen.paSetStringField(messageType_NAME, (String) tuple.getString(6));
			accessorGen.paSetStringField(name_NAME, (String) tuple.getString(7));
			Integer scopeTMP = (Integer)TupleAdapter.getObject(tuple, 3, PTypeSpace.OBJINT);
			PName scope;
			if (tuple.isDefined(3))
			    scope = scopePnc.decodeOint((Integer)scopeTMP);
			else
			    scope = scopePnc.getNull();
			accessorGen.paSetRefField(scope_NAME, scope, dsi);
			accessorGen.paSetStringField(type_NAME, (String) tuple.getString(8));
			accessorGen.paSetSerializedField(value_NAME, (Serializable) tuple.getObject(9));
		    }
		    // Update the status
		    ((PBindingCtrl)pb).setStatus(newStatus);
		}
	    }
	    catch(MedorException me){
		// Medor failures while reading from the cache become PExceptionProtocol.
		throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
	    }
	}
	else {
	    read( pb, dsi, pAccessor, forUpdate);
	}
    }


    public boolean exist(PBinding pb, Object dsi)
        throws PException {
	// Trace
	if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG, "Exist");

	byte oldStatus = pb.getStatus();
	// 5: exist action
	byte OP        = 5;
	// Checked against the state graph for operation 5; unlike read and write, the status is set
	// before the query, so it changes even when the probe fails.
	byte newStatus = PStateGraph.nextStatePBinding(oldStatus, OP);
	if(newStatus==5)
	    throw new PExceptionProtocol("Unauthorized EXIST operation, status="+oldStatus);
	((PBindingCtrl)pb).setStatus(newStatus);  // set the next status

	PName pName = pb.getPName();
	boolean result = false;

	// Use a JDBC statement
	Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
	PreparedStatement st = null;
	ResultSet rs = null;
        PException exc=null;
	try{
	    // A fixed SQL string, not rendered by the adapter; it selects the id compared with the
	    // PName's oint encoding, and the answer is whether any row came back.
	    String sql = "SELECT bpelVariable.id FROM bpelVariable";
	    sql += " WHERE bpelVariable.id = ?";
	    st = conn.prepareStatement(sql);
	    adapter.setOint(st,1,pName.encodeOint());
	    rs = st.executeQuery();
	    // True when a row matches the identifier
	    return (rs.next());
	}
	catch (SQLException e){
	    // The exception is stored and thrown from finally after closing, so this false return
	    // never reaches the caller.
	    exc=new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
	    return result;
        }
        finally {
	    try {
		if (rs!=null){ rs.close(); rs=null; }
		if (st!=null){ st.close(); st=null; }
	    } catch (SQLException se){
                if (exc==null){
                    exc=new PExceptionIO(se, "Problem while closing ResultSet or Statment");
                }
            }
            if (exc!=null){
                throw exc;
            }
	}
    }

    /**
     * Keyed by PClassMapping with the int[] given to addAssociation; adding the same mapping again
     * replaces its array, and getIndexesTable returns null for a mapping never added.
     */
    private HashMap associationTable = new HashMap();

    /**
     * Shared by every SQL path and every query builder; set by either init and left null until
     * then.
     */
    public RdbAdapter adapter;

    public HashMap getAssociationTable() {
	return associationTable;
    }

    public void addAssociation(PClassMapping pcm, int[] indexes) {
	associationTable.put(pcm, indexes);
    }

    public int[] getIndexesTable(PClassMapping pcm) {
	return (int[]) associationTable.get(pcm);
    }

    /** Copy JORM object values into the JORM-RDB mapping table*/
    private String updatebpelVariable2Table(Connection conn, Object dsi,
					    PAccessorGen pAccessorGen,
					    VariableBeanAccessor accessor,
					    PName pName)
	throws PException, SQLException, IOException, RdbAdapterException {

	PException exc        = null;
	Throwable excNotPExc  = null;
	// The returned value
	String ret            = null;
	String sql            = null;
	// The Statement
	PreparedStatement st  = null;

	try{
	    if (accessor!=null){
		// Ten parameters: the nine SET columns in table order, then the WHERE id. The sql copy is
		// the text returned when the update count is not 1.
		sql = "UPDATE bpelVariable SET BPIEntityBean_id = ?, element = ?, value = ?, ScopeBean_id = ?, type = ?, name = ?, BPELJType = ?, id = ?, messageType = ?";
		sql += " WHERE id = ?" ;
		st = conn.prepareStatement("UPDATE bpelVariable SET BPIEntityBean_id = ?, element = ?, value = ?, ScopeBean_id = ?, type = ?, name = ?, BPELJType = ?, id = ?, messageType = ?" +
		    " WHERE id = ?" );

		// Each value is bound with its typed setter, or as SQL NULL using the adapter's code for
		// its PType when null; reference fields are first encoded by their coder, e.g. a null
		// encoded scope binds NULL at position 4.
		Integer bPITmp = bPIPnc.encodeOint(accessor.paGetBPI(dsi));
                if (bPITmp==null){
		    adapter.setNull(st,1, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,1, bPITmp.intValue());
		}
		String element = accessor.paGetElement();
		if (element==null){
		    adapter.setNull(st,2, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,2, element);
		}
		Serializable value = accessor.paGetValue();
		if (value==null){
		    adapter.setNull(st,3, adapter.
			getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(),
				       null));
		}
		else{
		    adapter.setSerialized(st,3, value);
		}
		Integer scopeTmp = scopePnc.encodeOint(accessor.paGetScope(dsi));
                if (scopeTmp==null){
		    adapter.setNull(st,4, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,4, scopeTmp.intValue());
		}
		String type = accessor.paGetType();
		if (type==null){
		    adapter.setNull(st,5, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,5, type);
		}
		String tmpname = accessor.paGetName();
		if (tmpname==null){
		    adapter.setNull(st,6, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,6, tmpname);
		}
		String bPELJType = accessor.paGetBPELJType();
		if (bPELJType==null){
		    adapter.setNull(st,7, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,7, bPELJType);
		}
		Integer idTmp = accessor.paGetId();
                if (idTmp==null){
		    adapter.setNull(st,8, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,8, idTmp.intValue());
		}
		String messageType = accessor.paGetMessageType();
		if (messageType==null){
		    adapter.setNull(st,9, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,9, messageType);
		}
		// Both the SET id at position 8 and the WHERE id at position 10 come from the accessor's
		// id, not from pName, so the row is located by the object's current id value.
		idTmp = accessor.paGetId();
		if (idTmp==null){
		    adapter.setNull(st,10, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
                    adapter.setOint(st,10, idTmp.intValue());
		}
            }
	    else if (pAccessorGen!=null){
		sql = "UPDATE bpelVariable SET BPIEntityBean_id = ?, element = ?, value = ?, ScopeBean_id = ?, type = ?, name = ?, BPELJType = ?, id = ?, messageType = ?";
		sql += " WHERE id = ?" ;
		st = conn.prepareStatement("UPDATE bpelVariable SET BPIEntityBean_id = ?, element = ?, value = ?, ScopeBean_id = ?, type = ?, name = ?, BPELJType = ?, id = ?, messageType = ?" +
		    " WHERE id = ?" );

		// The generic branch binds the same ten positions, reading each value by the literal field
		// name that read uses.
		Integer bPITmp = bPIPnc.encodeOint(pAccessorGen
			  .paGetRefField("bPI", dsi));
                if (bPITmp==null){
		    adapter.setNull(st,1, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,1, bPITmp.intValue());
		}
		String element = pAccessorGen
				  .paGetStringField("element");
		if (element==null){
		    adapter.setNull(st,2, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,2, element);
		}
		Serializable value = pAccessorGen
				  .paGetSerializedField("value");
		if (value==null){
		    adapter.setNull(st,3, adapter.
			getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(),
				       null));
		}
		else{
		    adapter.setSerialized(st,3, value);
		}
		Integer scopeTmp = scopePnc.encodeOint(pAccessorGen
			  .paGetRefField("scope", dsi));
                if (scopeTmp==null){
		    adapter.setNull(st,4, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,4, scopeTmp.intValue());
		}
		String type = pAccessorGen
				  .paGetStringField("type");
		if (type==null){
		    adapter.setNull(st,5, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,5, type);
		}
		String tmpname = pAccessorGen
				  .paGetStringField("name");
		if (tmpname==null){
		    adapter.setNull(st,6, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,6, tmpname);
		}
		String bPELJType = pAccessorGen
				  .paGetStringField("bPELJType");
		if (bPELJType==null){
		    adapter.setNull(st,7, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,7, bPELJType);
		}
		Integer idTmp = pAccessorGen
				  .paGetOintField("id");
                if (idTmp==null){
		    adapter.setNull(st,8, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,8, idTmp.intValue());
		}
		String messageType = pAccessorGen
				  .paGetStringField("messageType");
		if (messageType==null){
		    adapter.setNull(st,9, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,9, messageType);
		}
		idTmp = pAccessorGen.paGetOintField("id");
		if (idTmp==null){
		    adapter.setNull(st,10, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
                    adapter.setOint(st,10, idTmp.intValue());
		}
            }
	    // Exactly one row affected returns null; zero rows, e.g. no row with that id, or more than
	    // one returns the SQL, which write turns into an error. The statement is closed in finally
	    // even when binding throws.
	    int result = st.executeUpdate();
	    if (result!=1){
		// Report the query that did not update exactly one row
		ret = sql;
	    }
	    else {
		ret = null;
	    }
	}
	finally{
	    // close the statement
	    if (st!=null){ st.close(); st=null; }
	}
	return ret;
    }


    /** Copy JORM object values into the JORM-RDB mapping table*/
    private String insertbpelVariable2Table(Connection conn,
					    Object dsi,
					    PAccessorGen pAccessorGen,
					    VariableBeanAccessor accessor,
					    PName pName)
	throws PException, SQLException, IOException, RdbAdapterException {

	PException exc        = null;
	Throwable excNotPExc  = null;
	// The returned value
	String ret            = null;
	String sql            = null;
	// The Statement
	PreparedStatement st  = null;

	try{
	    if (accessor!=null){
		// Nine parameters in the INSERT's column order, with no WHERE; the id stored comes from
		// the accessor, and pName is not consulted.
		sql = "INSERT INTO bpelVariable (BPIEntityBean_id, element, value, ScopeBean_id, type, name, BPELJType, id, messageType) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
		st = conn.prepareStatement("INSERT INTO bpelVariable (BPIEntityBean_id, element, value, ScopeBean_id, type, name, BPELJType, id, messageType) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");

		Integer bPITmp = bPIPnc.encodeOint(accessor.paGetBPI(dsi));
                if (bPITmp==null){
		    adapter.setNull(st,1, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,1, bPITmp.intValue());
		}
		String element = accessor.paGetElement();
		if (element==null){
		    adapter.setNull(st,2, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,2, element);
		}
		Serializable value = accessor.paGetValue();
		if (value==null){
		    adapter.setNull(st,3, adapter.
			getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(),
				       null));
		}
		else{
		    adapter.setSerialized(st,3, value);
		}
		Integer scopeTmp = scopePnc.encodeOint(accessor.paGetScope(dsi));
                if (scopeTmp==null){
		    adapter.setNull(st,4, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,4, scopeTmp.intValue());
		}
		String type = accessor.paGetType();
		if (type==null){
		    adapter.setNull(st,5, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,5, type);
		}
		String tmpname = accessor.paGetName();
		if (tmpname==null){
		    adapter.setNull(st,6, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,6, tmpname);
		}
		String bPELJType = accessor.paGetBPELJType();
		if (bPELJType==null){
		    adapter.setNull(st,7, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,7, bPELJType);
		}
		Integer idTmp = accessor.paGetId();
                if (idTmp==null){
		    adapter.setNull(st,8, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,8, idTmp.intValue());
		}
		String messageType = accessor.paGetMessageType();
		if (messageType==null){
		    adapter.setNull(st,9, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,9, messageType);
		}
            }
	    else if (pAccessorGen!=null){
		sql = "INSERT INTO bpelVariable (BPIEntityBean_id, element, value, ScopeBean_id, type, name, BPELJType, id, messageType) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
		st = conn.prepareStatement("INSERT INTO bpelVariable (BPIEntityBean_id, element, value, ScopeBean_id, type, name, BPELJType, id, messageType) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");

		// Same nine positions, read from the generic accessor by field name.
		Integer bPITmp = bPIPnc.encodeOint(pAccessorGen
			  .paGetRefField("bPI", dsi));
                if (bPITmp==null){
		    adapter.setNull(st,1, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,1, bPITmp.intValue());
		}
		String element = pAccessorGen
				  .paGetStringField("element");
		if (element==null){
		    adapter.setNull(st,2, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,2, element);
		}
		Serializable value = pAccessorGen
				  .paGetSerializedField("value");
		if (value==null){
		    adapter.setNull(st,3, adapter.
			getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(),
				       null));
		}
		else{
		    adapter.setSerialized(st,3, value);
		}
		Integer scopeTmp = scopePnc.encodeOint(pAccessorGen
			  .paGetRefField("scope", dsi));
                if (scopeTmp==null){
		    adapter.setNull(st,4, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,4, scopeTmp.intValue());
		}
		String type = pAccessorGen
				  .paGetStringField("type");
		if (type==null){
		    adapter.setNull(st,5, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,5, type);
		}
		String tmpname = pAccessorGen
				  .paGetStringField("name");
		if (tmpname==null){
		    adapter.setNull(st,6, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,6, tmpname);
		}
		String bPELJType = pAccessorGen
				  .paGetStringField("bPELJType");
		if (bPELJType==null){
		    adapter.setNull(st,7, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,7, bPELJType);
		}
		Integer idTmp = pAccessorGen
				  .paGetOintField("id");
                if (idTmp==null){
		    adapter.setNull(st,8, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,8, idTmp.intValue());
		}
		String messageType = pAccessorGen
				  .paGetStringField("messageType");
		if (messageType==null){
		    adapter.setNull(st,9, adapter.
			getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),
				       null));
		}
		else{
		    adapter.setString(st,9, messageType);
		}
            }
	    // Same return rule as the update: null for one inserted row, the SQL text otherwise.
	    int result = st.executeUpdate();
	    if (result!=1){
		// Report the query that did not insert exactly one row
		ret = sql;
	    }
	    else {
		ret = null;
	    }
	}
	finally{
	    // close the statement
	    if (st!=null){ st.close(); st=null; }
	}
	return ret;
    }

    /** Remove the JORM object row from the JORM-RDB mapping table*/
    private String deletebpelVariable2Table(Connection conn,
					    Object dsi,
					    PAccessorGen pAccessorGen,
					    VariableBeanAccessor accessor,
					    PName pName)
	throws PException, SQLException,  RdbAdapterException {

	PException exc        = null;
	Throwable excNotPExc  = null;
	// The returned value
	String ret            = null;
	String sql            = null;
	// The Statement
	PreparedStatement st  = null;

	try{
	    sql = "DELETE FROM bpelVariable WHERE id = ?";
	    st = conn.prepareStatement("DELETE FROM bpelVariable WHERE id = ?");

	    // The id comes from the typed accessor when one was given, else from the generic
	    // accessor's "id" field; a null id binds SQL NULL.
	    Integer idTmp = (accessor!=null) ? accessor.paGetId()
		    : pAccessorGen.paGetOintField("id");
                if (idTmp==null){
		    adapter.setNull(st,1, adapter.
			getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(),
				       null));
		}
		else{
		    adapter.setOint(st,1, idTmp.intValue());
		}

	    // Same return rule: null for exactly one deleted row, the SQL text for zero or several.
	    int result = st.executeUpdate();
	    if (result!=1){
		// Report the query that did not delete exactly one row
		ret = sql;
	    }
	    else {
		ret = null;
	    }
	}
	finally{
	    // close the statement
	    if (st!=null){ st.close(); st=null; }
	}
	return ret;
    }


    /**
     * Built by computeReadQuery during init and reused by every JDBC read; null before init.
     */
    public String readQuery = null;

    /**
     * Built once by computePrefetchedExtentQuery and used by getPNameIterator when prefetching is
     * requested.
     */
    public String prefetchedExtentQuery = null;

    /**
     * Built once by computeExtentQuery; lists only ids.
     */
    public String extentQuery = null;

    /**
     * A new JoinedTable for bpelVariable alone with no joins added, so each query here reads one
     * table.
     */
    private JoinedTable getJoinedTable()
    {
	JoinedTable jt;
	jt = new JoinedTable("bpelVariable");
	return jt;
    }

    /**
     * The order of these nine columns fixes the tuple positions 1 to 9 read by the prefetch path.
     */
    public String[] getPrefetchSelectCols()
    {
	return new String[]
		{"bpelVariable.BPELJType",
		"bpelVariable.BPIEntityBean_id",
		"bpelVariable.ScopeBean_id",
		"bpelVariable.element",
		"bpelVariable.id",
		"bpelVariable.messageType",
		"bpelVariable.name",
		"bpelVariable.type",
		"bpelVariable.value"};
    }

    /**
     * No extra condition is added to prefetch queries.
     */
    public String getPrefetchWhereClause()
    {return null;}

    /**
     * One property, whose value is bpelVariable.id, the column that identifies a row.
     */
    public Properties getCNId2Column()
    {
	Properties res = new Properties();
	res.setProperty("","bpelVariable.id");
	return res;
    }

    /**
     * Same single-table list used by the query builders below.
     */
    public List getPrefetchTables()
    {return Collections.singletonList(getJoinedTable());}

    public void computeReadQuery(){
	// Rebuilt on every call, unlike the two extent queries; the WHERE clause holds the single
	// parameter that read and the prefetch fallback bind to the PName's oint.
	readQuery =  adapter.getQuery("bpelVariable.BPELJType, bpelVariable.BPIEntityBean_id, bpelVariable.ScopeBean_id, bpelVariable.element, bpelVariable.id, bpelVariable.messageType, bpelVariable.name, bpelVariable.type, bpelVariable.value", Collections.singletonList(getJoinedTable()), "bpelVariable.id = ?", false, false);
    }

    public void computeExtentQuery() throws ExpressionException{
	if (extentQuery==null){
	    // Only the id column of every row, with no condition; kept once built.
	    extentQuery = adapter.getQuery("bpelVariable.id", Collections.singletonList(getJoinedTable()), null, false, false);
	}
    }

    public void computePrefetchedExtentQuery(){
	if (prefetchedExtentQuery==null){
	    // Each column gets the adapter's alias expression for its field name, and id is selected a
	    // second time aliased pk0, giving ten columns in all.
	    prefetchedExtentQuery = adapter.getQuery(
		"bpelVariable.BPELJType"+
		adapter.getColumnAliasExpr("bPELJType")+", "+
		"bpelVariable.BPIEntityBean_id"+
		adapter.getColumnAliasExpr("bPI_id")+", "+
		"bpelVariable.ScopeBean_id"+
		adapter.getColumnAliasExpr("scope_id")+", "+
		"bpelVariable.element"+
		adapter.getColumnAliasExpr("element")+", "+
		"bpelVariable.id"+
		adapter.getColumnAliasExpr("id")+", "+
		"bpelVariable.messageType"+
		adapter.getColumnAliasExpr("messageType")+", "+
		"bpelVariable.name"+
		adapter.getColumnAliasExpr("name")+", "+
		"bpelVariable.type"+
		adapter.getColumnAliasExpr("type")+", "+
		"bpelVariable.value"+
		adapter.getColumnAliasExpr("value")+", "+
		"bpelVariable.id" +
		adapter.getColumnAliasExpr("pk0") + "", Collections.singletonList(getJoinedTable()), null, false, false);
	}
    }

    public PName decode(ResultSet rs, int index, Object dsi)
	throws IOException, SQLException, PException{
	// Reads the oint at the given result-set index and decodes it with the class coder, so
	// setClassPNameCoder must have been called.
	return classPNC.decodeOint(adapter.getOint(rs, index, null));
    }

    public void setLogger(Logger l) {
	// The injected logger guards every trace in this class, which skips tracing while it is null.
	this.logger=l;
    }

    public void setLoggerFactory(LoggerFactory lf) {
	// Stored for getLoggerFactory only; nothing in this class creates loggers from it.
	this.loggerFactory=lf;
    }

    public Logger getLogger() {
	return logger;
    }

    public LoggerFactory getLoggerFactory() {
	return loggerFactory;
    }
}
