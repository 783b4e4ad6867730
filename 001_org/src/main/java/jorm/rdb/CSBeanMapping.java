/*
 * Maps the persistent class jorm.CSBean onto the single relational table bpelCS, with columns
 * csName, ScopeBean_id, BPIId, csValue and id, turning object fields into SQL rows and back. init
 * must run after the binder and the scope name coder are set. It registers the PTypes, declares
 * the table layout with the mapping-structures manager, and precomputes the read, extent and
 * prefetched-extent queries that later calls reuse. write, read and exist each first ask
 * PStateGraph whether the binding's current status allows the operation, then run JDBC statements
 * through the RdbAdapter. Field values move either through a typed CSBeanAccessor or a generic
 * PAccessorGen addressed by field-name constants, and the scope reference travels as an integer
 * key in ScopeBean_id, encoded and decoded by scopePnc.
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

import jorm.CSBeanAccessor;
import jorm.CSBeanBinding;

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
 * Combines the JORM mapping contracts with the RDB prefetch contract. The binder, the name coders,
 * the adapter and the three cached query strings declared at the end form the shared state that
 * every read and write path depends on.
 */
public class CSBeanMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM {

    /**
     * Returns the name coder for the reference field scope, which is null until setPNameCoder with
     * "scope" or configureRefFields assigns it.
     */
    public PNameCoder getScopePNameCoder() {
        return this.scopePnc;
    }

    public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Only the field name "scope" is accepted, and the coder must be a PNamingContext or the cast
     * throws ClassCastException.
     */
    public void setPNameCoder(String fieldName, PNameCoder pnc) throws PException, UnsupportedOperationException {
        if (scope_NAME.equals(fieldName)) {
            scopePnc = (PNamingContext) pnc;
        } else {
            throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldName);
        }
    }

    public void setGenClassMapping(PClassMapping pcm) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    public void setGenClassMapping(String fieldName, PClassMapping pcm) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    /**
     * Ignored, because getProjectName always returns the fixed constant.
     */
    public void setProjectName(String projectName) {
    }

    /**
     * Must be called after setPBinder and after scopePnc is set: setPType forwards to the binder,
     * and the second PType is pushed into scopePnc, so either one being null ends in a
     * NullPointerException.
     */
    public void init(PMappingCallback callBack, MetaObject moc) throws PException {
        if (this.logger != null && this.logger.isLoggable(BasicLevel.DEBUG)) {
            this.logger.log(BasicLevel.DEBUG, "");
        }
        this.mapper = callBack;
        // The meta object must be a JORM Class, and any other MetaObject fails this cast.
        this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;

        // Create and register the PType for this class.
        PType pt = mapper.getPTypeSpace().createPType(this.JORM_CLASS_NAME, SUPER_TYPES);
        setPType(pt);

        // Registers a PType for the referenced class, with the same empty super-type list, and
        // attaches it to the scope name coder.
        pt = mapper.getPTypeSpace().createPType("jorm.ScopeBean", SUPER_TYPES);
        scopePnc.setPType(pt);

        // Configure the mappingdata
        try {
            // Get the mapper adapter
            adapter = ((PMapperRdb) mapper).getRdbAdapter();
            // A mapper without an adapter is rejected here, before any SQL column type is
            // computed.
            if (adapter == null) {
                throw new PException("No rdb adapter found on the mapper: " + mapper);
            }
            // Declare the mapping structures
            init(mapper.getPMappingStructuresManager());

        } catch (Exception e) {
            // Failures are sorted: adapter errors come from computing SQL column types,
            // PExceptions pass through unchanged, and everything else is wrapped.
            if (e instanceof RdbAdapterException) {
                throw new PException(e, "Column type computing error: ");
            }
            if (e instanceof PException) {
                throw (PException) e;
            }
            throw new PException(e, "Error while initializing the mapping: ");
        }

        // The queries are built only after the adapter is known, because each one comes from
        // adapter.getQuery. The two extent queries are computed once and kept, while the read
        // query is rebuilt on every init.
        computeReadQuery();
        try {
            computeExtentQuery();
        } catch (ExpressionException ee) {
            throw new PException(ee);
        }
        computePrefetchedExtentQuery();
    }

    /**
     * Can also be called on its own, without init(PMappingCallback, MetaObject). The null checks
     * then recover the mapper from the RDB structures manager and the adapter from that mapper.
     */
    public void init(PMappingStructuresManager mappingStructuresManager) throws PException {
        // Make the class known
        mappingStructuresManager.declareClass(JORM_CLASS_NAME);
        try {
            // Declare table and columns
            RdbPMappingStructuresManager pmsm = (RdbPMappingStructuresManager) mappingStructuresManager;
            // Get the mapper
            if (mapper == null) {
                mapper = pmsm.getPMapper();
            }

            // Get the mapper adapter
            if (adapter == null) {
                adapter = ((PMapperRdb) mapper).getRdbAdapter();
                if (adapter == null) {
                    throw new PException("No rdb adapter found on the mapper: " + mapper);
                }
            }

            // Free fields
            pmsm.addTableColumn(JORM_CLASS_NAME, "bpelCS", "csName", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "bpelCS", "ScopeBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "bpelCS", "BPIId", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "bpelCS", "csValue", adapter.getSqlType(PTypeSpace.SERIALIZED.getTypeCode(), false, -1, -1), false, false, true);
            // The id column gets a different boolean in getSqlType and different values in the
            // next two flags than the four other columns. Read, update, delete and exist all use
            // it as the row key.
            pmsm.addTableColumn(JORM_CLASS_NAME, "bpelCS", "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1), true, true, true);

            // Dependency on the referenced class
            mappingStructuresManager.addDependency(JORM_CLASS_NAME, "jorm.ScopeBean");

        } catch (Exception e) {
            // Every failure above, including a manager that is not an
            // RdbPMappingStructuresManager, is reported as a PException carrying only the cause's
            // message.
            throw new PException("Error while registering mapping structures: " + e.getMessage());
        }

        // The class is marked as defined only after its columns and its dependency on
        // jorm.ScopeBean are registered.
        classDefined(mappingStructuresManager);
    }

    protected void classDefined() throws PException {
        // Uses the structures manager held by the mapper, so init must have set the mapper first.
        classDefined(mapper.getPMappingStructuresManager());
    }

    public void classDefined(PMappingStructuresManager mappingStructuresManager) throws PException {
        // A null manager is rejected with an explicit message instead of failing later with a
        // NullPointerException.
        if (mappingStructuresManager == null) {
            throw new PException("PMappingStructureManager is null: " + JORM_CLASS_NAME + " cannot be registered in a cluster.");
        }
        mappingStructuresManager.classDefined(JORM_CLASS_NAME);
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

    public PNameCoder getPNameCoder(String fieldName) throws UnsupportedOperationException {
        if (scope_NAME.equals(fieldName)) {
            return scopePnc;
        } else {
            throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldName);
        }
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
     * Accepts any mapper name that begins with "rdb", for example "rdb" or "rdb.x".
     */
    public boolean isConform(String mappingName) {
        return mappingName.startsWith(MAPPER_NAME);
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

    public void setPBinder(PBinder binder) {
        this.binder = binder;
    }

    public void setClassPNameCoder(PNameCoder pnc) throws PException {
        this.classPNC = pnc;
    }

    /**
     * Each call creates a fresh CSBeanBinding and initialises it with this mapping.
     */
    public PBinding createPBinding() throws PException {
        if (this.logger != null && this.logger.isLoggable(BasicLevel.DEBUG)) {
            this.logger.log(BasicLevel.DEBUG, "");
        }
        PBinding pb = new CSBeanBinding();
        pb.init(this);
        return pb;
    }

    /**
     * Shorthand for a non-leaf, non-dereferencing iteration without context, which therefore runs
     * extentQuery.
     */
    public Iterator getPNameIterator(Object dsc) throws PException {
        return getPNameIterator(dsc, false, false, null);
    }

    /**
     * Executes one of the extent queries and hands the statement, its result set, the binder and
     * this mapping to CSBeanResultIterator. The statement is left open here, so its lifetime rests
     * with the returned iterator.
     */
    public PNameIterator getPNameIterator(Object dsc, boolean isLeaf, boolean dereferenceMode, Object context) throws PException {

        CSBeanResultIterator riter = null;

        Connection connection = RdbConnectionWrapper.narrow2SQL(dsc);
        try {
            // Get the mapper name without its suffix
            String mapperName = mapper.getMapperName();
            // Keeps only the part before the first dot, so a mapper name "a.b" becomes "a" for the
            // metadata lookup.
            if (mapperName.indexOf(".") != -1) {
                mapperName = mapperName.substring(0, mapperName.indexOf("."));
            }
            // The lookup throws if the class, project or mapping is unknown to the
            // meta-information manager.
            RdbClassMapping rcm = (RdbClassMapping) ((RdbMapping) mapper.getMetaInfoManager()
                    .getClass(getClassName()).getClassProject(getProjectName()).getMapping(mapperName))
                    .getClassMapping();

            // Build the SQL query
            String query = dereferenceMode ? prefetchedExtentQuery : extentQuery;

            // Passed unchanged to the result iterator.
            int fetchSize = 6;

            PreparedStatement preparedStatement = connection.prepareStatement(query);

            riter = new CSBeanResultIterator(context, preparedStatement, preparedStatement.executeQuery(), binder, dereferenceMode, isLeaf, logger, fetchSize, this);

        } catch (SQLException e) {
            throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <" + "CSBean" + ">.");
        } catch (MedorException e) {
            throw new PExceptionIO(e, "Medor problem while initializing the PName Iterator: class <" + "CSBean" + ">.");
        }

        return riter;
    }

    /**
     * Returns null when the PType has no subtypes. Otherwise it looks up each subtype's mapping by
     * JORM name and caches the array, rebuilding it only when the number of subtypes differs from
     * the cached length.
     */
    public PClassMapping[] getSubPCMs() throws PException {
        PType jormPType = getPType();
        // The PType is read from the binder, so this also needs setPBinder to have been called.
        if (jormPType == null) {
            throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
        }
        PType[] subPTypes = jormPType.getSubTypes();
        if (subPTypes == null || subPTypes.length == 0) {
            return null;
        }
        // For example, with two subtypes and a cached array of length two, the cached array is
        // returned without new lookups.
        if ((subPCMs == null) || (subPCMs.length != subPTypes.length)) {
            subPCMs = new PClassMapping[subPTypes.length];
            for (int i = 0; i < subPTypes.length; i++) {
                subPCMs[i] = mapper.lookup(subPTypes[i].getJormName());
            }
        }
        return this.subPCMs;
    }

    /**
     * Names need no resolution in this mapping, so the given name is returned as is.
     */
    public synchronized PName resolve(Object dsc, PName pname) throws PException {
        return pname;
    }

    /**
     * Always reports no match, so getDecodedPName always searches the sub-mappings.
     */
    public boolean match(Object tuple, boolean dereferenceMode) throws PException {
        return false;
    }

    /**
     * match returns false here, so the binder comes from subPCMs, which getSubPCMs must have
     * filled. The loop stops at the first sub-mapping that matches, and binder keeps that
     * mapping's binder. The name is then rebuilt by passing its integer encoding through that
     * binder's decodeOint.
     */
    public PName getDecodedPName(TupleCollection tupleIter, PName pNameWithoutClass, boolean dereferenceMode) throws PException {

        PBinder binder = null;
        if (match(tupleIter, dereferenceMode)) {
            binder = getPBinder();
        } else {
            boolean match = false;
            for (int i = 0; (i < subPCMs.length) && !match; i++) {
                match = subPCMs[i].match(tupleIter, dereferenceMode);
                binder = subPCMs[i].getPBinder();
            }
            // If no sub-mapping claims the tuple, the name cannot be tied to a class and decoding
            // fails.
            if (!match) {
                throw new PException("Problem with Medor while resolving pname on the PCM jorm.CSBean. No class found for the pname " + pNameWithoutClass.toString() + ".");
            }
        }
        return binder.decodeOint(pNameWithoutClass.encodeOint());
    }

    public void configureRefFields(PClassMapping.ReferenceConfigurator refConf) throws PException, UnsupportedOperationException {
        // Fetches the coder for the reference field scope of jorm.CSBean, which points at
        // jorm.ScopeBean. The result must be a PNamingContext.
        this.scopePnc = (PNamingContext) refConf.getPNameCoder(JORM_CLASS_NAME, "scope", "jorm.ScopeBean");
    }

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
     * The PType is stored in the binder rather than in this mapping, so getPType and setPType both
     * need setPBinder first.
     */
    public PType getPType() {
        return binder.getPType();
    }

    public void setPType(PType mappablePType) {
        binder.setPType(mappablePType);
    }

    /**
     * Applies the binding's pending change to table bpelCS. The current status picks delete,
     * insert or update, and the status moves forward only when the statement changed exactly one
     * row.
     */
    public void write(PBinding pb, Object dsc, PAccessor acc) throws PException {
        CSBeanAccessor csa = null;
        PAccessorGen pag = null;

        // CSBeanAccessor is tried before PAccessorGen, so an accessor implementing both is used
        // through its typed methods. After this block exactly one of csa and pag is non-null.
        if (acc == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        } else {
            if (acc instanceof CSBeanAccessor) {
                csa = (CSBeanAccessor) acc;
            } else {
                if (acc instanceof PAccessorGen) {
                    pag = (PAccessorGen) acc;
                } else {
                    throw new PExceptionProtocol("Wrong type of accessor: " + acc);
                }
            }
        }

        // Check if the write operation (7) is accepted; 5 means refused
        byte status = pb.getStatus();
        // The new state is computed before any SQL runs, but it is stored only at the end.
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 7);
        if (newStatus == 5) {
            throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
        }

        // The data store handle is narrowed to a JDBC Connection. No commit or rollback is issued
        // here.
        Connection connection = RdbConnectionWrapper.narrow2SQL(dsc);

        try {
            String q = null;
            // Status 2 is handled as a removal, 3 as an insertion and 1 as an update, as the debug
            // messages show. Any other accepted status runs no SQL and only advances the status.
            if (status == 2) {
                if (this.logger != null && this.logger.isLoggable(BasicLevel.DEBUG)) {
                    this.logger.log(BasicLevel.DEBUG, "Remove");
                }
                // delete the DSI
                if ((q = deletebpelCS1Table(connection, dsc, pag, csa, pb.getPName())) != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [" + "CSBean" + "]: problematic SQL query -> {" + q + "}");
                }
            } else if (status == 3) {
                if (this.logger != null && this.logger.isLoggable(BasicLevel.DEBUG)) {
                    this.logger.log(BasicLevel.DEBUG, "Insert");
                }
                // Insert the DSI
                if ((q = insertbpelCS1Table(connection, dsc, pag, csa, pb.getPName())) != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [" + "CSBean" + "]: problematic SQL query -> {" + q + "}");
                }
            } else if (status == 1) {
                if (this.logger != null && this.logger.isLoggable(BasicLevel.DEBUG)) {
                    this.logger.log(BasicLevel.DEBUG, "Update");
                }
                // Update the DSI
                if ((q = updatebpelCS1Table(connection, dsc, pag, csa, pb.getPName())) != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [" + "CSBean" + "]: problematic SQL query -> {" + q + "}");
                }
            }
        } catch (SQLException e) {
            // SQL, stream and adapter failures are all rethrown as PExceptionIO, so callers see a
            // single exception type for storage errors.
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        } catch (IOException e) {
            throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
        } catch (RdbAdapterException e) {
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        }

        // Set the new status
        ((PBindingCtrl) pb).setStatus(newStatus);
    }

    /**
     * Plain read without row locking.
     */
    public void read(PBinding pb, Object dsc, PAccessor acc) throws PException {
        read(pb, dsc, acc, false);
    }

    /**
     * Loads the row whose id equals the binding name's integer encoding into the accessor, and
     * advances the status only after the row was copied and the statement closed.
     */
    public void read(PBinding pb, Object dsc, PAccessor acc, boolean forUpdate) throws PException {
        if (this.logger != null && this.logger.isLoggable(BasicLevel.DEBUG)) {
            this.logger.log(BasicLevel.DEBUG, "Read");
        }
        // Check if the operation is accepted
        byte status = pb.getStatus();

        CSBeanAccessor csa = null;
        PAccessorGen pag = null;

        if (acc == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        } else {
            if (acc instanceof CSBeanAccessor) {
                csa = (CSBeanAccessor) acc;
            } else {
                if (acc instanceof PAccessorGen) {
                    pag = (PAccessorGen) acc;
                } else {
                    throw new PExceptionProtocol("Wrong type of accessor: " + acc);
                }
            }
        }

        // Check if the read operation (6) is accepted; 5 means refused
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
        if (newStatus == 5) {
            throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
        }

        PName pn = pb.getPName();

        Connection connection = RdbConnectionWrapper.narrow2SQL(dsc);

        // Kept outside the try block so that finally can close whatever was opened before a
        // failure.
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        PException pioe = null;
        try {
            String q = this.readQuery;
            if (forUpdate) {
                // Appending FOR UPDATE asks the database to lock the selected row for the current
                // transaction.
                q += " FOR UPDATE";
            }
            preparedStatement = connection.prepareStatement(q);

            // The only parameter is the id from the binding's name, matching the clause bpelCS.id
            // = ? in readQuery.
            adapter.setOint(preparedStatement, 1, pn.encodeOint());

            // Execute the query
            resultSet = preparedStatement.executeQuery();
            // Get only the first result
            if (resultSet.next()) {
                Object temp;
                PName tempPName;
                // Column indexes follow readQuery's select list, not the order in which fields are
                // set: BPIId is 1, ScopeBean_id 2, csName 3, csValue 4 and id 5.
                if (csa != null) {
                    // Free fields
                    temp = adapter.getOint(resultSet, 1, null);
                    csa.paSetBPIId((Integer) temp);

                    temp = adapter.getString(resultSet, 3, null);
                    csa.paSetCSName((String) temp);

                    temp = adapter.getSerialized(resultSet, 4, null);
                    csa.paSetCSValue((Serializable) temp);
                    temp = adapter.getOint(resultSet, 5, null);
                    csa.paSetId((Integer) temp);

                    // The scope key is read last among the columns so that wasNull, which reports
                    // on the most recent getter, refers to column 2. A SQL NULL is decoded through
                    // decodeOint(null) instead of being cast.
                    temp = adapter.getOint(resultSet, 2, null);
                    if (resultSet.wasNull()) {
                        tempPName = scopePnc.decodeOint(null);
                    } else {
                        tempPName = scopePnc.decodeOint((Integer) temp);
                    }
                    csa.paSetScope(tempPName, dsc);

                } else if (pag != null) {
                    // Free fields
                    temp = adapter.getOint(resultSet, 1, null);
                    pag.paSetOintField(bPIId_NAME, (Integer) temp);

                    temp = adapter.getString(resultSet, 3, null);
                    pag.paSetStringField(cSName_NAME, (String) temp);

                    temp = adapter.getSerialized(resultSet, 4, null);
                    pag.paSetSerializedField(cSValue_NAME, (Serializable) temp);
                    temp = adapter.getOint(resultSet, 5, null);
                    pag.paSetOintField(id_NAME, (Integer) temp);

                    temp = adapter.getOint(resultSet, 2, null);
                    if (resultSet.wasNull()) {
                        tempPName = scopePnc.decodeOint(null);
                    } else {
                        tempPName = scopePnc.decodeOint((Integer) temp);
                    }
                    pag.paSetRefField(scope_NAME, tempPName, dsc);

                }

            } else {
                // No entry matching with the identifier
                throw new PExceptionNoDSI("No entry matching with the following identifier: " + pn + ", query=" + q);
            }

        } catch (PException pe) {
            // Any failure, including the missing-row PExceptionNoDSI, is held until the result set
            // and statement are closed in finally.
            pioe = pe;
        } catch (Exception e) {
            pioe = new PExceptionIO(e, "Problem while reading the DSI.");
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
                if (preparedStatement != null) {
                    preparedStatement.close();
                    preparedStatement = null;
                }
            } catch (SQLException se) {
                // A close failure is reported only when nothing failed earlier, so the first error
                // is the one thrown.
                if (pioe == null) {
                    pioe = new PExceptionIO(se, "Problem while closing ResultSet or Statment");
                }
            }
            if (pioe != null) {
                throw pioe;
            }
        }
        // Set the new status
        ((PBindingCtrl) pb).setStatus(newStatus);
    }

    /**
     * Context-aware read without row locking.
     */
    public void read(PBinding pb, Object dsc, PAccessor acc, Object c) throws PException {
        read(pb, dsc, acc, c, false);
    }

    /**
     * Tries the prefetch cache first and falls back to a SQL read when there is no cache, no
     * context, or no tuple cached for this name.
     */
    public void read(PBinding pb, Object dsc, PAccessor acc, Object context, boolean forUpdate) throws PException {
        PrefetchCache prefetchCache = getPMapper().getPrefetchCache();
        if (prefetchCache == null || context == null) {
            read(pb, dsc, acc, forUpdate);
        } else {
            PName pn = pb.getPName();
            try {
                // The tuple is looked up by name, by this mapping and by the context under which
                // the cache was filled.
                Tuple tuple = prefetchCache.getPrefetchTuple(pn, this, context);
                // forUpdate is only passed on in the fallback reads. A tuple served from the cache
                // takes no row lock.
                if (tuple == null) {
                    // The object is outside of the prefetched data
                    read(pb, dsc, acc, forUpdate);
                    return;
                }

                // Accessor and status checks run only on the cached path, because the fallback
                // read performs its own.
                CSBeanAccessor csa = null;
                PAccessorGen pag = null;

                if (acc == null) {
                    throw new PExceptionProtocol("Accessor must not be null");
                } else {
                    if (acc instanceof CSBeanAccessor) {
                        csa = (CSBeanAccessor) acc;
                    } else {
                        if (acc instanceof PAccessorGen) {
                            pag = (PAccessorGen) acc;
                        } else {
                            throw new PExceptionProtocol("Wrong type of accessor: " + acc);
                        }
                    }
                }

                // Check if the read operation (6) is accepted; 5 means refused
                byte status = pb.getStatus();
                byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
                if (newStatus == 5) {
                    throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
                }

                Object temp;
                if (csa != null) {
                    // Free fields
                    temp = TupleAdapter.getObject(tuple, 1, PTypeSpace.OBJINT);
                    csa.paSetBPIId((Integer) temp);

                    temp = tuple.getString(3);
                    csa.paSetCSName((String) temp);

                    temp = tuple.getObject(4);
                    csa.paSetCSValue((Serializable) temp);
                    temp = TupleAdapter.getObject(tuple, 5, PTypeSpace.OBJINT);
                    csa.paSetId((Integer) temp);

                    temp = TupleAdapter.getObject(tuple, 2, PTypeSpace.OBJINT);
                    // An undefined position 2 means no scope reference, so the coder's null name
                    // is set instead of decoding a value.
                    if (tuple.isDefined(2)) {
                        csa.paSetScope(scopePnc.decodeOint((Integer) temp), dsc);
                    } else {
                        csa.paSetScope(scopePnc.getNull(), dsc);
                    }

                } else if (pag != null) {
                    // Free fields
                    temp = TupleAdapter.getObject(tuple, 1, PTypeSpace.OBJINT);
                    pag.paSetOintField(bPIId_NAME, (Integer) temp);

                    temp = tuple.getString(3);
                    pag.paSetStringField(cSName_NAME, (String) temp);

                    temp = tuple.getObject(4);
                    pag.paSetSerializedField(cSValue_NAME, (Serializable) temp);
                    temp = TupleAdapter.getObject(tuple, 5, PTypeSpace.OBJINT);
                    pag.paSetOintField(id_NAME, (Integer) temp);

                    temp = TupleAdapter.getObject(tuple, 2, PTypeSpace.OBJINT);
                    if (tuple.isDefined(2)) {
                        pag.paSetRefField(scope_NAME, scopePnc.decodeOint((Integer) temp), dsc);
                    } else {
                        pag.paSetRefField(scope_NAME, scopePnc.getNull(), dsc);
                    }
                }

                // Set the new status
                ((PBindingCtrl) pb).setStatus(newStatus);

            } catch (MedorException e) {
                // Medor failures while reading the cache surface as protocol exceptions, not IO
                // exceptions.
                throw new PExceptionProtocol(e, "Problem while trying to prefetch data from Medor");
            }
        }
    }

    /**
     * Checks by id whether a row exists. The status is advanced before the query runs, so it
     * changes even when the query then fails.
     */
    public boolean exist(PBinding pb, Object dsc) throws PException {
        if (this.logger != null && this.logger.isLoggable(BasicLevel.DEBUG)) {
            this.logger.log(BasicLevel.DEBUG, "Exist");
        }
        // Check if the exist operation (5) is accepted; 5 means refused
        byte status = pb.getStatus();
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
        if (newStatus == 5) {
            throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + status);
        }
        // Set the new status
        ((PBindingCtrl) pb).setStatus(newStatus);

        PName pn = pb.getPName();

        Connection connection = RdbConnectionWrapper.narrow2SQL(dsc);

        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        PExceptionIO pioe = null;
        try {
            // Selects only the key column, and the answer is whether at least one row came back.
            String q = "SELECT bpelCS.id" + " FROM bpelCS" + " WHERE bpelCS.id = ?";
            preparedStatement = connection.prepareStatement(q);

            adapter.setOint(preparedStatement, 1, pn.encodeOint());
            // Execute the query
            resultSet = preparedStatement.executeQuery();
            // Return the result
            return resultSet.next();

        } catch (SQLException e) {
            // SQL errors are held and thrown from finally after cleanup. A close failure after a
            // successful query replaces the returned value with an exception.
            pioe = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
                if (preparedStatement != null) {
                    preparedStatement.close();
                    preparedStatement = null;
                }
            } catch (SQLException se) {
                if (pioe == null) {
                    pioe = new PExceptionIO(se, "Problem while closing ResultSet or Statment");
                }
            }
            if (pioe != null) {
                throw pioe;
            }
        }
        return false;
    }

    /**
     * Maps an associated class mapping to its int array.
     */
    public HashMap getAssociationTable() {
        return associationTable;
    }

    /**
     * Replaces any earlier entry for the same mapping, since HashMap keeps one value per key.
     */
    public void addAssociation(PClassMapping ref, int[] extraNbIdentifications) {
        associationTable.put(ref, extraNbIdentifications);
    }

    /**
     * Returns null for a mapping that was never added.
     */
    public int[] getIndexesTable(PClassMapping associatedCM) {
        return (int[]) associationTable.get(associatedCM);
    }

    /**
     * Binds six parameters in statement order: csName, ScopeBean_id, BPIId, csValue, then id
     * twice, once for SET and once for WHERE. nb is pre-incremented, so the first bind uses index
     * 1 and the last uses index 6. Returns null when exactly one row changed, else the query text.
     */
    private String updatebpelCS1Table(Connection connection, Object dsc, PAccessorGen pag, CSBeanAccessor csa, PName pn) throws PException, SQLException, IOException, RdbAdapterException {
        String query = null;
        PreparedStatement preparedStatement = null;
        int nb = 0;
        Object temp = null;
        PName tempPName = null;

        try {

            if (csa != null) {

                // Both the new id and the WHERE key come from the accessor's id field rather than
                // from pn, so the row is located by the id currently held in memory.
                query = "UPDATE bpelCS SET csName = ?, ScopeBean_id = ?, BPIId = ?, csValue = ?, id = ? WHERE id = ?";
                preparedStatement = connection.prepareStatement(query);

                temp = csa.paGetCSName();
                if (temp == null) {
                    // Null field values are bound as typed SQL NULLs, using the SQL type code of
                    // the field's PType.
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(preparedStatement, ++nb, (String) temp);
                }

                tempPName = csa.paGetScope(dsc);
                // The scope name is turned into its integer key, and a null key writes NULL into
                // ScopeBean_id.
                temp = scopePnc.encodeOint(tempPName);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

                temp = csa.paGetBPIId();
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

                temp = csa.paGetCSValue();
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
                } else {
                    adapter.setSerialized(preparedStatement, ++nb, (Serializable) temp);
                }

                temp = csa.paGetId();
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

                temp = csa.paGetId();
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

            } else if (pag != null) {

                // Same statement and bind order as the typed branch, with fields read by name from
                // the generic accessor.
                query = "UPDATE bpelCS SET csName = ?, ScopeBean_id = ?, BPIId = ?, csValue = ?, id = ? WHERE id = ?";
                preparedStatement = connection.prepareStatement(query);

                temp = pag.paGetStringField(cSName_NAME);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(preparedStatement, ++nb, (String) temp);
                }

                tempPName = pag.paGetRefField(scope_NAME, dsc);
                temp = scopePnc.encodeOint(tempPName);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

                temp = pag.paGetOintField(bPIId_NAME);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

                temp = pag.paGetSerializedField(cSValue_NAME);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
                } else {
                    adapter.setSerialized(preparedStatement, ++nb, (Serializable) temp);
                }

                temp = pag.paGetOintField(id_NAME);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

                temp = pag.paGetOintField(id_NAME);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

            }

            // A count of 0 or more than 1 leaves query set, and write then reports the statement
            // as problematic. For example, updating an id with no matching row returns the UPDATE
            // text.
            if (preparedStatement.executeUpdate() == 1) {
                query = null; // The modification has been done
            }
        } finally {
            // Closing in finally releases the statement even when a bind or the update throws.
            if (preparedStatement != null) {
                preparedStatement.close();
                preparedStatement = null;
            }
        }
        return query;
    }

    /**
     * Binds five parameters in the INSERT's column order: csName, ScopeBean_id, BPIId, csValue,
     * id. No key is generated here, so the id comes from the accessor like the other fields.
     */
    private String insertbpelCS1Table(Connection connection, Object dsc, PAccessorGen pag, CSBeanAccessor csa, PName pn) throws PException, SQLException, IOException, RdbAdapterException {
        String query = null;
        PreparedStatement preparedStatement = null;
        int nb = 0;
        Object temp = null;
        PName tempPName = null;

        try {

            if (csa != null) {

                // The VALUES list has exactly as many placeholders as bind calls below, and adding
                // a column means changing both together.
                query = "INSERT INTO bpelCS (csName, ScopeBean_id, BPIId, csValue, id) VALUES (?, ?, ?, ?, ?)";
                preparedStatement = connection.prepareStatement(query);

                temp = csa.paGetCSName();
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(preparedStatement, ++nb, (String) temp);
                }

                tempPName = csa.paGetScope(dsc);
                // A null scope name encodes to a null key, which is stored as SQL NULL.
                temp = scopePnc.encodeOint(tempPName);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

                temp = csa.paGetBPIId();
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

                temp = csa.paGetCSValue();
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
                } else {
                    adapter.setSerialized(preparedStatement, ++nb, (Serializable) temp);
                }

                temp = csa.paGetId();
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

            } else if (pag != null) {

                query = "INSERT INTO bpelCS (csName, ScopeBean_id, BPIId, csValue, id) VALUES (?, ?, ?, ?, ?)";
                preparedStatement = connection.prepareStatement(query);

                temp = pag.paGetStringField(cSName_NAME);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(preparedStatement, ++nb, (String) temp);
                }

                tempPName = pag.paGetRefField(scope_NAME, dsc);
                temp = scopePnc.encodeOint(tempPName);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

                temp = pag.paGetOintField(bPIId_NAME);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

                temp = pag.paGetSerializedField(cSValue_NAME);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
                } else {
                    adapter.setSerialized(preparedStatement, ++nb, (Serializable) temp);
                }

                temp = pag.paGetOintField(id_NAME);
                if (temp == null) {
                    adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
                } else {
                    adapter.setOint(preparedStatement, ++nb, (Integer) temp);
                }

            }

            // The insert counts as done only when the driver returns an update count of exactly 1.
            if (preparedStatement.executeUpdate() == 1) {
                query = null; // The modification has been done
            }
        } finally {
            if (preparedStatement != null) {
                preparedStatement.close();
                preparedStatement = null;
            }
        }
        return query;
    }

    /**
     * Deletes by the id held in the accessor. write guarantees that csa or pag is non-null, so the
     * ternary always has an accessor to read.
     */
    private String deletebpelCS1Table(Connection connection, Object dsc, PAccessorGen pag, CSBeanAccessor csa, PName pn) throws PException, SQLException, RdbAdapterException {
        String query = null;
        PreparedStatement preparedStatement = null;
        int nb = 0;
        Object temp = null;

        try {

            query = "DELETE FROM bpelCS WHERE id = ?";
            preparedStatement = connection.prepareStatement(query);

            temp = csa != null ? csa.paGetId() : pag.paGetOintField(id_NAME);
            if (temp == null) {
                adapter.setNull(preparedStatement, ++nb, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
            } else {
                adapter.setOint(preparedStatement, ++nb, (Integer) temp);
            }

            // A count other than 1, such as 0 when the row is already gone, returns the query text
            // to write.
            if (preparedStatement.executeUpdate() == 1) {
                query = null; // The delete has been done
            }
        } finally {
            if (preparedStatement != null) {
                preparedStatement.close();
                preparedStatement = null;
            }
        }
        return query;
    }

    /**
     * The table set is a single table with no joins, and every query builder here wraps it in a
     * one-element list.
     */
    private JoinedTable getJoinedTable() {
        JoinedTable jt = new JoinedTable("bpelCS");
        return jt;
    }

    /**
     * This column order defines the tuple positions that the context-aware read uses, so the two
     * must change together.
     */
    public String[] getPrefetchSelectCols() {
        String[] pfCols = {
            "bpelCS.BPIId",
            "bpelCS.ScopeBean_id",
            "bpelCS.csName",
            "bpelCS.csValue",
            "bpelCS.id"
        };
        return pfCols;
    }

    /**
     * Returns no extra filter, so prefetching covers the whole table.
     */
    public String getPrefetchWhereClause() {
        return null;
    }

    /**
     * The only entry maps to the key column bpelCS.id.
     */
    public Properties getCNId2Column() {
        Properties colNames = new Properties();
        colNames.setProperty("", "bpelCS.id");
        return colNames;
    }

    public List getPrefetchTables() {
        return Collections.singletonList(getJoinedTable());
    }

    /**
     * Selects the five columns in the order read expects and filters on bpelCS.id = ?. It is
     * recomputed on every init.
     */
    public void computeReadQuery() {
        readQuery = adapter.getQuery(
                "bpelCS.BPIId, bpelCS.ScopeBean_id, bpelCS.csName, bpelCS.csValue, bpelCS.id", Collections.singletonList(getJoinedTable()), "bpelCS.id = ?", false, false);
    }

    public void computeExtentQuery() throws ExpressionException {
        // Computed once, so later calls keep the first query string even after a new adapter is
        // set.
        if (extentQuery == null) {
            extentQuery = adapter.getQuery(
                    "bpelCS.id", Collections.singletonList(getJoinedTable()), null, false, false);
        }
    }

    /**
     * Each column is followed by the adapter's alias expression for its field name, and the list
     * ends with a second copy of bpelCS.id aliased pk0. The result reads bpelCS.BPIId<alias
     * bPIId>, bpelCS.ScopeBean_id<alias scope_id>, bpelCS.csName<alias cSName>,
     * bpelCS.csValue<alias cSValue>, bpelCS.id<alias id>, bpelCS.id<alias pk0>.
     */
    public void computePrefetchedExtentQuery() {
        if (prefetchedExtentQuery == null) {
            StringBuffer projClause = new StringBuffer("bpelCS.BPIId");
            projClause.append(adapter.getColumnAliasExpr(bPIId_NAME)).append(", bpelCS.ScopeBean_id");
            projClause.append(adapter.getColumnAliasExpr(scope_id_NAME)).append(", bpelCS.csName");
            projClause.append(adapter.getColumnAliasExpr(cSName_NAME)).append(", bpelCS.csValue");
            projClause.append(adapter.getColumnAliasExpr(cSValue_NAME)).append(", bpelCS.id");
            projClause.append(adapter.getColumnAliasExpr(id_NAME)).append(", ");

            projClause.append("bpelCS.id").append(adapter.getColumnAliasExpr("pk0"));
            prefetchedExtentQuery = adapter.getQuery(projClause.toString(), Collections.singletonList(getJoinedTable()), null, false, false);
        }
    }

    /**
     * Reads an integer key from column col and turns it into a name through the class name coder,
     * which setClassPNameCoder must have set.
     */
    public PName decode(ResultSet rs, int col, Object dsc) throws IOException, SQLException, PException {
        return classPNC.decodeOint(adapter.getOint(rs, col, null));
    }

    protected static final String MAPPER_NAME = "rdb";
    protected static final String PROJECT_NAME = "jonas";
    /**
     * Field names used both as keys for the generic accessor and as alias names in the prefetched
     * extent query.
     */
    protected static final String bPIId_NAME = "bPIId";
    protected static final String cSName_NAME = "cSName";
    protected static final String cSValue_NAME = "cSValue";
    protected static final String id_NAME = "id";
    protected static final String scope_NAME = "scope";
    protected static final String scope_id_NAME = "scope_id";
    /**
     * Empty, because the class declares no super types; the same array is used for both PTypes
     * created in init.
     */
    private static final String[][] SUPER_TYPES = new String[0][];
    protected static final String JORM_CLASS_NAME = "jorm.CSBean";

    private PBinder binder;
    private PNameCoder classPNC;
    private org.objectweb.jorm.metainfo.api.Class moc;
    private PMapper mapper;
    /**
     * Public, and assigned by setPNameCoder or configureRefFields. init and every read and write
     * of the scope reference depend on it.
     */
    public PNameCoder scopePnc;

    /**
     * Filled lazily by getSubPCMs, and read by getDecodedPName.
     */
    private PClassMapping[] subPCMs = null;
    private int beginIndex = 0;
    private QueryTree queryTree = null;
    private FieldOperand[] fieldOperands = null;
    private String[] compositeFieldNames = null;

    public Logger logger;
    public LoggerFactory loggerFactory;

    /**
     * Keyed by PClassMapping, with int arrays as values.
     */
    private HashMap associationTable = new HashMap();
    /**
     * Set during init. Every query string and every parameter bind or column read goes through it.
     */
    public RdbAdapter adapter;

    /**
     * Filled by init through the compute methods. readQuery has a single id parameter, and the
     * extent queries have none.
     */
    public String readQuery = null;
    public String prefetchedExtentQuery = null;
    public String extentQuery = null;
}
