/*
 * Maps persistent partner-link objects onto the single relational table bpelPartnerLink over a
 * JDBC connection, including a reference to a BPI entity that is stored as an integer foreign key
 * column. Setup runs through init(mapper, moc): it fixes the persistent types, gets the RDB
 * adapter, registers the table columns and builds three SELECT strings (read by id, extent of ids,
 * and extent with every column), which later reads and iterations then reuse. read and exist run
 * single-row SELECTs keyed on the encoded identifier. write chooses DELETE, INSERT or UPDATE from
 * the binding's status and asks PStateGraph for the next status. Values move either through the
 * typed PartnerLinkBeanAccessor or through a generic PAccessorGen addressed by field name, and
 * both paths use the same column positions.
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

import jorm.PartnerLinkBeanAccessor;
import jorm.PartnerLinkBeanBinding;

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
 * Serves both as the class mapping that reads and writes rows and as a prefetch source whose
 * column list, tables and extent query let whole rows be cached and later consumed by the
 * prefetching read overload.
 */
public class PartnerLinkBeanMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM {

// Constants

	protected static final String MAPPER_NAME = "rdb";
	protected static final String PROJECT_NAME = "jonas";
	protected static final String id_NAME = "id";
	protected static final String myRole_NAME = "myRole";
	protected static final String myRoleEndpoint_NAME = "myRoleEndpoint";
	protected static final String myRolePortType_NAME = "myRolePortType";
	protected static final String name_NAME = "name";
	protected static final String partnerRole_NAME = "partnerRole";
	protected static final String partnerRoleEndpoint_NAME = "partnerRoleEndpoint";
	protected static final String partnerRolePortType_NAME = "partnerRolePortType";
	protected static final String process_NAME = "process";
	protected static final String type_NAME = "type";
	protected static final String bPI_id_NAME = "bPI_id";
	protected static final String bPI_NAME = "bPI";
	/**
	 * Empty, so the PType built in init has no super types and getSuperClassNames returns an empty
	 * array.
	 */
	private static final String[][] SUPER_TYPES = new String[][] {  };
	/**
	 * Used to create the PType, to declare the class and its columns to the structures manager,
	 * and in error messages.
	 */
	protected static final String JORM_CLASS_NAME = "jorm.PartnerLinkBean";

// Fields

	private PBinder binder;
	/**
	 * Decodes row identifiers in decode; set from outside through setClassPNameCoder.
	 */
	private PNameCoder classPNC;
	/**
	 * Meta-information of the class, assigned in init and returned by getMetaInfo.
	 */
	private org.objectweb.jorm.metainfo.api.Class moc;

	/**
	 * Set by init(mapper, moc), or taken from the structures manager when init(pmsm) runs first
	 * with this still null.
	 */
	private PMapper mapper;
// -- Dependent Class[MAPPING]
	public PNameCoder bPIPnc;
	/**
	 * Lazily filled cache of sub-class mappings; getSubPCMs fills it and getDecodedPName reads it
	 * as it stands.
	 */
	private PClassMapping[] subPCMs = null;
	private int beginIndex = 0;
	private QueryTree queryTree = null;
	private FieldOperand[] fieldOperands = null;
	private String[] compositeFieldNames = null;
// *** Start of Logger part ***
	public Logger logger;
// -- Logger Factory
	public LoggerFactory loggerFactory;
// -- *** End of Logger part ***

	public PMapper getPMapper() {
		return mapper;
	}

	public PBinder getPBinder() {
		return binder;
	}

	public PNameCoder getClassPNameCoder() {
		return classPNC;
	}

	/**
	 * Not a generic-class mapping, so the single-coder form always throws; only the named form
	 * below can return a coder.
	 */
	public PNameCoder getPNameCoder() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	/**
	 * Only the bPI reference has a coder; any other field name is refused with
	 * UnsupportedOperationException.
	 */
	public PNameCoder getPNameCoder(String reflectionName) throws UnsupportedOperationException {
		if (bPI_NAME.equals(reflectionName))
			return bPIPnc;
		else
			throw new UnsupportedOperationException("This class does'nt contain field reference " + reflectionName);
	}

	public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	public PClassMapping getGenClassMapping(String reflectionName) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class does not contain references to generic class");
	}

	public String getClassName() {
		return JORM_CLASS_NAME;
	}

	public String getProjectName() {
		return PROJECT_NAME;
	}

	public boolean isConform(String compliantName) {
		// Prefix test on the mapper name, e.g. "rdb.postgres" conforms while "jdbc" does not; the
		// comparison is case-sensitive.
		return compliantName.startsWith(MAPPER_NAME);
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

	/**
	 * Must be set before decode is used, since decode relies on this coder to turn the integer key
	 * into a name.
	 */
	public void setClassPNameCoder(PNameCoder classPNC) throws PException {
		this.classPNC = classPNC;
	}

	public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	public void setPNameCoder(String reflectionName, PNameCoder pnc) throws PException, UnsupportedOperationException {
		// The coder is cast to PNamingContext, so a coder that is not a naming context fails here
		// with ClassCastException rather than later.
		if (bPI_NAME.equals(reflectionName))
			this.bPIPnc = (PNamingContext)pnc;
		else
			throw new UnsupportedOperationException("This class does'nt contain field reference: " + reflectionName);
	}

	public void setGenClassMapping(PClassMapping genClassMapping) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	public void setGenClassMapping(String reflectionName, PClassMapping pcMapping) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class does not contain references to generic class");
	}

	/**
	 * The project name is fixed to PROJECT_NAME, so the argument has no effect.
	 */
	public void setProjectName(String projectName) {
	}

	/**
	 * Requires the binder and the bPI coder to be set first: setPType delegates to the binder and
	 * the type of the reference is stored on bPIPnc. Query strings are computed last because each
	 * computation goes through the adapter fetched in the middle.
	 */
	public void init(PMappingCallback mapper, MetaObject moc) throws PException {
		if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
			logger.log(BasicLevel.DEBUG, "");
		// Both casts assume the callback is a PMapper and the meta object a class description;
		// anything else fails with ClassCastException.
		this.mapper = (PMapper)mapper;
		this.moc = (org.objectweb.jorm.metainfo.api.Class)moc;
		// Creates this class's type with no super types and stores it on the binder through
		// setPType.
		PType ptBase = (PType)this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES);
		setPType(ptBase);
		String[][] typersNames1 = new String[][] {   };
		// The type of the referenced BPI class is created with no typers and attached to the
		// reference coder so that decoded names carry it.
		PType ptFieldType1 = (PType)this.mapper.getPTypeSpace().createPType("jorm.BPIEntityBean", typersNames1);
		this.bPIPnc.setPType(ptFieldType1);
		try {
			// The adapter is required for SQL type codes, query text and value binding; its
			// absence stops initialization with a PException.
			adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
			if (adapter == null)
				throw new PException("No rdb adapter found on the mapper: " + this.mapper);
			init(this.mapper.getPMappingStructuresManager());
		} catch (Exception e) {
			if (e instanceof RdbAdapterException)
				throw new PException(e, "Column type computing error: ");
			if (e instanceof PException)
				throw (PException)e;
			throw new PException(e, "Error while initializing the mapping: ");
		}
		// readQuery is rebuilt on every call, while the two extent queries are built only when
		// still null.
		computeReadQuery();
		try {
			computeExtentQuery();
		} catch (ExpressionException e) {
			throw new PException(e);
		}
		computePrefetchedExtentQuery();
	}

	/**
	 * Declares the class, registers its eleven columns, records the dependency on the BPI class
	 * and then marks the class defined, in that order. It can run on its own: a missing mapper is
	 * taken from the structures manager and a missing adapter from the mapper.
	 */
	public void init(PMappingStructuresManager pmsm) throws PException {
		pmsm.declareClass(JORM_CLASS_NAME);
		try {
			// The cast assumes an RDB structures manager; any other kind fails here, and the catch
			// below turns that into a PException.
			RdbPMappingStructuresManager rpmsm = (RdbPMappingStructuresManager)pmsm;
			if (mapper == null)
				mapper = rpmsm.getPMapper();
			if (adapter == null) {
				adapter = ((PMapperRdb)mapper).getRdbAdapter();
				if (adapter == null)
					throw new PException("No rdb adapter found on the mapper: " + mapper);
			}
// -- bPI 's table
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "BPIEntityBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, true);
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "myRolePortType", adapter.getSqlType(PTypeSpace.SERIALIZED.getTypeCode(), false, -1, -1), false, false, true);
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "myRoleEndpoint", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "partnerRole", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "type", adapter.getSqlType(PTypeSpace.SERIALIZED.getTypeCode(), false, -1, -1), false, false, true);
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "myRole", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "partnerRoleEndpoint", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "process", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "partnerRolePortType", adapter.getSqlType(PTypeSpace.SERIALIZED.getTypeCode(), false, -1, -1), false, false, true);
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
			// The id column is the only one registered with the second getSqlType argument and the
			// two following booleans set to true; the other ten columns pass false for these and
			// differ only in their SQL type.
			rpmsm.addTableColumn(JORM_CLASS_NAME, "bpelPartnerLink", "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1), true, true, true);
			pmsm.addDependency(JORM_CLASS_NAME, "jorm.BPIEntityBean");
		} catch (Exception e) {
			// Only the message of the caught exception is kept; the original exception is not
			// attached as a cause.
			throw new PException("Error while registering mapping structures: " + e.getMessage());
		}
		// Called outside the try, so its PException reaches the caller unwrapped.
		classDefined(pmsm);
	}

	protected void classDefined() throws PException {
		classDefined(mapper.getPMappingStructuresManager());
	}

	public void classDefined(PMappingStructuresManager pmsm) throws PException {
		// A null manager is rejected so that the class is never half-registered.
		if (pmsm == null)
			throw new PException("PMappingStructureManager is null: " + JORM_CLASS_NAME + " cannot be registered in a cluster.");
		pmsm.classDefined(JORM_CLASS_NAME);
	}

	public PBinding createPBinding() throws PException {
		// Each call yields a new binding initialized against this mapping; bindings are not pooled
		// here.
		PBinding pb = new PartnerLinkBeanBinding();
		pb.init(this);
		return pb;
	}

	public PType getPType() {
		 // The PType is held by the binder, so getPType and setPType both need setPBinder to have
		 // been called first.
		 return binder.getPType();
	}

	public void setPType(PType ptype) {
		 binder.setPType(ptype);
	}

	public Iterator getPNameIterator(Object conn) throws PException {
		// Defaults to no row locking, no prefetching and no prefetch context, which selects the
		// id-only extent query.
		return getPNameIterator(conn, false, false, null);
	}

	/**
	 * The prepared statement and its open result set are handed to the returned iterator, so
	 * closing them is left to the iterator rather than done here.
	 */
	public PNameIterator getPNameIterator(Object conn, boolean forUpdate, boolean usePrefetchedData, Object prefetchContext) throws PException {
		java.sql.PreparedStatement pstmt = null;
		Connection cnx = RdbConnectionWrapper.narrow2SQL(conn);
		try {
			String mapperName = mapper.getMapperName();
			// Keeps the part before the first dot, e.g. "rdb.postgres" becomes "rdb"; a name
			// without a dot is used unchanged.
			if(mapperName.indexOf(".") != -1) {
				mapperName = mapperName.substring(0, mapperName.indexOf("."));
			}
			RdbClassMapping jcm = (RdbClassMapping)((RdbMapping)mapper.getMetaInfoManager().getClass(getClassName()).getClassProject(getProjectName()).getMapping(mapperName)).getClassMapping();
			String t = "";
			// Passed to the iterator as its fetch size.
			int fetchSize = 12;
			// The prefetched query returns every column plus the id aliased as pk0, so rows can be
			// cached; the plain extent query returns only ids.
			String query = (usePrefetchedData ? prefetchedExtentQuery : extentQuery);
			pstmt = cnx.prepareStatement(query);
			return new PartnerLinkBeanResultIterator(prefetchContext, pstmt, pstmt.executeQuery(), binder, usePrefetchedData, forUpdate, logger, fetchSize, this);
		} catch (SQLException e) {
			throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <PartnerLinkBean>.");
		} catch (MedorException e) {
			throw new PExceptionIO(e, "Medor problem while initializing the PName Iterator: class <PartnerLinkBean>.");
		}
	}

	/**
	 * Returns null rather than an empty array when the type has no sub-types.
	 */
	public PClassMapping[] getSubPCMs() throws PException {
		PType pt = getPType();
		if (pt == null) {
			throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
		}
		PType[] subPTypes = pt.getSubTypes();
		if ((subPTypes == null) || (subPTypes.length == 0)) {
			return null;
		}
		// The cache is rebuilt only when the number of sub-types changes; a change that keeps the
		// same count reuses the earlier entries.
		if ((subPCMs == null) || (subPCMs.length != subPTypes.length)) {
			subPCMs = new PClassMapping[subPTypes.length];
			for (int i = 0; i < subPTypes.length; i++) {
				// Each sub-type's mapping is found by its Jorm name and cast to PClassMapping.
				subPCMs[i] = (PClassMapping)mapper.lookup(subPTypes[i].getJormName());
			}
		}
		return subPCMs;
	}

	public synchronized PName resolve(Object conn, PName dsiPName) throws PException {
		// Names handed in are already final for this class, so they are returned unchanged.
		return dsiPName;
	}

	public boolean match(Object conn, boolean createMatchingQuery) throws PException {
		// Always answers false.
		return false;
	}

	/**
	 * Because match here always returns false, decoding always walks subPCMs. The loop stops at
	 * the first sub-mapping whose match is true, and pb keeps that mapping's binder. With no match
	 * a PException is raised. The name is re-encoded as an integer and decoded by the chosen
	 * binder.
	 */
	public PName getDecodedPName(TupleCollection tc, PName dsiPName, boolean configure) throws PException {
		PBinder pb = null;
		boolean found = false;
		if (match(tc, configure)) {
			pb = (PBinder)getPBinder();
		} else {
			for (int i = 0; (i < subPCMs.length) && (!found); i++) {
				found = subPCMs[i].match(tc, configure);
				pb = (PBinder)subPCMs[i].getPBinder();
			}
			if (!found) {
				throw new PException("Problem with Medor while resolving pname on the PCM " + JORM_CLASS_NAME + ". No class found for the pname " + dsiPName.toString() + '.');
			}
		}
		return pb.decodeOint(dsiPName.encodeOint());
	}

	public void configureRefFields(PClassMapping.ReferenceConfigurator prc) throws PException, UnsupportedOperationException {
		// Replaces any coder given through setPNameCoder with the naming context that the
		// configurator returns for the bPI field of this class.
		bPIPnc = (PNamingContext)prc.getPNameCoder(JORM_CLASS_NAME, bPI_NAME, "jorm.BPIEntityBean");
	}

	/**
	 * Accepts either the typed accessor or a generic one; any other accessor type, or null, is a
	 * protocol error raised before any SQL runs.
	 */
	public void write(PBinding pb, Object conn, PAccessor source) throws PException {
		PartnerLinkBeanAccessor acc = null;
		PAccessorGen gen = null;
		if (source == null)
			throw new PExceptionProtocol("Accessor must not be null");
		if (source instanceof PartnerLinkBeanAccessor) {
			acc = (PartnerLinkBeanAccessor)source;
		} else {
			if (source instanceof PAccessorGen)
				gen = (PAccessorGen)source;
			else
				throw new PExceptionProtocol("Wrong type of accessor: " + source);
		}
		byte status = pb.getStatus();
		// The next status comes from PStateGraph; a result of 5 is treated as a refused transition
		// and nothing is written.
		final byte WRITE = 7;
		byte newStatus = PStateGraph.nextStatePBinding(status, WRITE);
		if (newStatus == 5)
			throw new PExceptionProtocol("Unauthorized WRITE operation, status=" +status);
		Connection cnx = RdbConnectionWrapper.narrow2SQL(conn);
		try {
			String query = null;
			// As the log messages show, status 2 deletes, 3 inserts and 1 updates; any other
			// status runs no SQL but still receives the new status.
			if (status == 2) {
				if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
					logger.log(BasicLevel.DEBUG, "Remove");
				query = deletebpelPartnerLink0Table(cnx, conn, gen, acc, pb.getPName());
				// Each helper returns null only when exactly one row was affected; otherwise it
				// returns its SQL text, which becomes a PExceptionIO, so the binding status is
				// left unchanged.
				if (query != null)
					throw new PExceptionIO("Risk to loose modifications to class [PartnerLinkBean]: problematic SQL query -> {" + query + "}");
			} else if (status == 3) {
				if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
					logger.log(BasicLevel.DEBUG, "Insert");
				query = insertbpelPartnerLink0Table(cnx, conn, gen, acc, pb.getPName());
				if (query != null)
					throw new PExceptionIO("Risk to loose modifications to class [PartnerLinkBean]: problematic SQL query -> {" + query + "}");
			} else if (status == 1) {
				if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
					logger.log(BasicLevel.DEBUG, "Update");
				query = updatebpelPartnerLink0Table(cnx, conn, gen, acc, pb.getPName());
				if (query != null)
					throw new PExceptionIO("Risk to loose modifications to class [PartnerLinkBean]: problematic SQL query -> {" + query + "}");
			}
		} catch (java.sql.SQLException e) {
			// Each checked failure from the helpers is rethrown as a PExceptionIO, so the binding
			// keeps its old status.
			throw new PExceptionIO(e, "SQL problem while writing the DSI.");
		} catch (java.io.IOException e) {
			throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
		} catch (RdbAdapterException e) {
			throw new PExceptionIO(e, "SQL problem while writing the DSI.");
		}
		((PBindingCtrl)pb).setStatus(newStatus);
	}

	public void read(PBinding pb, Object conn, PAccessor dest) throws PException {
		read(pb, conn, dest, false);
	}

	/**
	 * Validates the accessor and the state transition before opening a statement. The new status
	 * is stored only after the row was read and the statement closed without error.
	 */
	public void read(PBinding pb, Object conn, PAccessor dest, boolean forUpdate) throws PException {
		if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
			logger.log(BasicLevel.DEBUG, "Read");
		byte status = pb.getStatus();
		PartnerLinkBeanAccessor acc = null;
		PAccessorGen gen = null;
		if (dest == null)
			throw new PExceptionProtocol("Accessor must not be null");
		if (dest instanceof PartnerLinkBeanAccessor) {
			acc = (PartnerLinkBeanAccessor)dest;
		} else {
			if (dest instanceof PAccessorGen)
				gen = (PAccessorGen)dest;
			else
				throw new PExceptionProtocol("Wrong type of accessor: " + dest);
		}
		final byte READ = 6;
		byte newStatus = PStateGraph.nextStatePBinding(status, READ);
		if (newStatus == 5)
			throw new PExceptionProtocol("Unauthorized READ operation, status=" +status);
		PName pn = pb.getPName();
		String query = null;
		Connection cnx = RdbConnectionWrapper.narrow2SQL(conn);
		java.sql.PreparedStatement pstmt = null;
		java.sql.ResultSet rs = null;
		PException cause = null;
		try {
			// FOR UPDATE is appended to a local copy, so the cached readQuery stays unchanged for
			// later calls.
			query = readQuery;
			if (forUpdate) {
				query += " FOR UPDATE";
			}
			pstmt = cnx.prepareStatement(query);
			// The single parameter is the identifier of the binding's name, encoded as an integer.
			adapter.setOint(pstmt, 1, pn.encodeOint());
			rs = pstmt.executeQuery();
			// Positions follow the readQuery select list: 1 BPIEntityBean_id, 2 id, 3 myRole, 4
			// myRoleEndpoint, 5 myRolePortType, 6 name, 7 partnerRole, 8 partnerRoleEndpoint, 9
			// partnerRolePortType, 10 process, 11 type.
			if (rs.next()) {
				if (acc != null) {
					acc.paSetId(adapter.getOint(rs, 2, null));
					acc.paSetMyRole(adapter.getString(rs, 3, null));
					acc.paSetMyRoleEndpoint(adapter.getString(rs, 4, null));
					acc.paSetMyRolePortType(adapter.getSerialized(rs, 5, null));
					acc.paSetName(adapter.getString(rs, 6, null));
					acc.paSetPartnerRole(adapter.getString(rs, 7, null));
					acc.paSetPartnerRoleEndpoint(adapter.getString(rs, 8, null));
					acc.paSetPartnerRolePortType(adapter.getSerialized(rs, 9, null));
					acc.paSetProcess(adapter.getString(rs, 10, null));
					acc.paSetType(adapter.getSerialized(rs, 11, null));
					// The foreign key is read last so that rs.wasNull, which reports on the most
					// recent column read, refers to column 1 and not to a scalar field.
					Integer bPIId = adapter.getOint(rs, 1, null);
					PName bPIPn = null;
					if (rs.wasNull()) {
						// A SQL NULL key is decoded from null, so the reference becomes the
						// coder's name for no object rather than a Java null.
						bPIPn = (PName)bPIPnc.decodeOint(null);
					} else {
						bPIPn = (PName)bPIPnc.decodeOint(bPIId);
					}
					acc.paSetBPI(bPIPn, conn);
				} else if (gen != null) {
					// The generic path addresses fields by the same names as the *_NAME constants
					// and reads the same column positions.
					gen.paSetOintField("id", adapter.getOint(rs, 2, null));
					gen.paSetStringField("myRole", adapter.getString(rs, 3, null));
					gen.paSetStringField("myRoleEndpoint", adapter.getString(rs, 4, null));
					gen.paSetSerializedField("myRolePortType", adapter.getSerialized(rs, 5, null));
					gen.paSetStringField("name", adapter.getString(rs, 6, null));
					gen.paSetStringField("partnerRole", adapter.getString(rs, 7, null));
					gen.paSetStringField("partnerRoleEndpoint", adapter.getString(rs, 8, null));
					gen.paSetSerializedField("partnerRolePortType", adapter.getSerialized(rs, 9, null));
					gen.paSetStringField("process", adapter.getString(rs, 10, null));
					gen.paSetSerializedField("type", adapter.getSerialized(rs, 11, null));
					Integer bPIId = adapter.getOint(rs, 1, null);
					if (rs.wasNull())
						gen.paSetRefField("bPI", bPIPnc.decodeOint(null), conn);
					else
						gen.paSetRefField("bPI", bPIPnc.decodeOint(bPIId), conn);
				}
			} else {
				// A missing row is raised inside the try, so it is caught below and rethrown only
				// after the result set and statement are closed.
				throw new PExceptionNoDSI("No entry matching with the following identifier: " + pn + ", query=" + query);
			}
		} catch (PException pe) {
			// Failures are held in cause so that cleanup always runs first; a PException is kept
			// as it is and any other exception is wrapped.
			cause = pe;
		} catch (Exception e) {
			cause = new PExceptionIO(e, "Problem while reading the DSI.");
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
			} catch (java.sql.SQLException e) {
				// A close failure is reported only when nothing failed earlier, so the first error
				// is the one thrown.
				if (cause == null)
					cause = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
			}
			if (cause != null)
				throw cause;
		}
		((PBindingCtrl)pb).setStatus(newStatus);
	}

	public void read(PBinding pb, Object conn, PAccessor dest, Object prefetchContext) throws PException {
		// Defaults to no row locking.
		read(pb, conn, dest, prefetchContext, false);
	}

	/**
	 * Uses a cached tuple when one exists and falls back to the SQL read when there is no prefetch
	 * cache, no context, or no tuple for this name.
	 */
	public void read(PBinding pb, Object conn, PAccessor dest, Object prefetchContext, boolean forUpdate) throws PException {
		PrefetchCache mpc = getPMapper().getPrefetchCache();
		if ((mpc == null) || (prefetchContext == null)) {
			read(pb, conn, dest, forUpdate);
			return;
		}
		PName pn = pb.getPName();
		try {
			// The tuple is looked up by name, mapping and context; null means this row was not
			// prefetched.
			Tuple prefetched = mpc.getPrefetchTuple(pn, this, prefetchContext);
			if (prefetched == null) {
				read(pb, conn, dest, forUpdate);
				return;
			}
			PartnerLinkBeanAccessor acc = null;
			PAccessorGen gen = null;
			// These checks come after the cache lookup, so a fallback read performs its own
			// validation.
			if (dest == null)
				throw new PExceptionProtocol("Accessor must not be null");
			if (dest instanceof PartnerLinkBeanAccessor) {
				acc = (PartnerLinkBeanAccessor)dest;
			} else {
				if (dest instanceof PAccessorGen)
					gen = (PAccessorGen)dest;
				else
					throw new PExceptionProtocol("Wrong type of accessor: " + dest);
			}
			byte status = pb.getStatus();
			final byte READ = 6;
			byte newStatus = PStateGraph.nextStatePBinding(status, READ);
			if (newStatus == 5)
				throw new PExceptionProtocol("Unauthorized READ operation, status=" +status);
			if (acc != null) {
				// Tuple position 1 holds the foreign key; when it is undefined the reference is
				// set to the coder's null name.
				Integer bPIKey = (Integer)(TupleAdapter.getObject(prefetched, 1, PTypeSpace.OBJINT));
				if (prefetched.isDefined(1)) {
					acc.paSetBPI((PName)bPIPnc.decodeOint(bPIKey), conn);
				} else {
					acc.paSetBPI((PName)bPIPnc.getNull(), conn);
				}
				// Tuple positions follow getPrefetchSelectCols, which uses the same order as
				// readQuery, so index 2 is id and 11 is type.
				acc.paSetId((Integer)(TupleAdapter.getObject(prefetched, 2, PTypeSpace.OBJINT)));
				acc.paSetMyRole(prefetched.getString(3));
				acc.paSetMyRoleEndpoint(prefetched.getString(4));
				acc.paSetMyRolePortType((Serializable)(prefetched.getObject(5)));
				acc.paSetName(prefetched.getString(6));
				acc.paSetPartnerRole(prefetched.getString(7));
				acc.paSetPartnerRoleEndpoint(prefetched.getString(8));
				acc.paSetPartnerRolePortType((Serializable)(prefetched.getObject(9)));
				acc.paSetProcess(prefetched.getString(10));
				acc.paSetType((Serializable)(prefetched.getObject(11)));
			} else if (gen != null) {
				Integer bPIKey = (Integer)(TupleAdapter.getObject(prefetched, 1, PTypeSpace.OBJINT));
				if (prefetched.isDefined(1)) {
					gen.paSetRefField("bPI", (PName)bPIPnc.decodeOint(bPIKey), conn);
				} else {
					gen.paSetRefField("bPI", (PName)bPIPnc.getNull(), conn);
				}
				gen.paSetOintField("id", (Integer)(TupleAdapter.getObject(prefetched, 2, PTypeSpace.OBJINT)));
				gen.paSetStringField("myRole", prefetched.getString(3));
				gen.paSetStringField("myRoleEndpoint", prefetched.getString(4));
				gen.paSetSerializedField("myRolePortType", (Serializable)(prefetched.getObject(5)));
				gen.paSetStringField("name", prefetched.getString(6));
				gen.paSetStringField("partnerRole", prefetched.getString(7));
				gen.paSetStringField("partnerRoleEndpoint", prefetched.getString(8));
				gen.paSetSerializedField("partnerRolePortType", (Serializable)(prefetched.getObject(9)));
				gen.paSetStringField("process", prefetched.getString(10));
				gen.paSetSerializedField("type", (Serializable)(prefetched.getObject(11)));
			}
			((PBindingCtrl)pb).setStatus(newStatus);
		} catch (MedorException me) {
			// Only Medor errors are wrapped here; a PException from decoding or from the status
			// check passes through unchanged.
			throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
		}
	}

	/**
	 * Tests for a row with the binding's id and answers true when the query returns at least one
	 * row.
	 */
	public boolean exist(PBinding pb, Object conn) throws PException {
		if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
			logger.log(BasicLevel.DEBUG, "Exist");
		byte status = pb.getStatus();
		final byte EXIST = 5;
		byte newStatus = PStateGraph.nextStatePBinding(status, EXIST);
		if (newStatus == 5)
			throw new PExceptionProtocol("Unauthorized EXIST operation, status=" +status);
		((PBindingCtrl)pb).setStatus(newStatus);
		PName pn = pb.getPName();
		String query = null;
		Connection cnx = RdbConnectionWrapper.narrow2SQL(conn);
		java.sql.PreparedStatement pstmt = null;
		java.sql.ResultSet rs = null;
		PExceptionIO cause = null;
		try {
			// Selects only the key column, since presence alone is what matters.
			query = "SELECT bpelPartnerLink.id FROM bpelPartnerLink WHERE bpelPartnerLink.id = ?";
			pstmt = cnx.prepareStatement(query);
			adapter.setOint(pstmt, 1, pn.encodeOint());
			rs = pstmt.executeQuery();
			// The finally block closes the result set and statement before the answer reaches the
			// caller.
			return rs.next();
		} catch (java.sql.SQLException e) {
			cause = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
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
			} catch (java.sql.SQLException e) {
				if (cause == null)
					cause = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
			}
			if (cause != null)
				throw cause;
		}
		return false;
	}

// Association table: get, set
	private HashMap associationTable = new HashMap();
	/**
	 * Returns the live map, so changes made by callers are seen by getIndexesTable.
	 */
	public HashMap getAssociationTable() {
		return associationTable;
	}

	public void addAssociation(PClassMapping cm, int[] indexes) {
		// Putting the same mapping again replaces its earlier index array.
		associationTable.put(cm, indexes);
	}

	// Indexes table: get
	public int[] getIndexesTable(PClassMapping cm) {
		// Returns null for a mapping that was never added.
		return (int[])associationTable.get(cm);
	}

// *** Start of UPDATE request definition ***

	private String updatebpelPartnerLink0Table(Connection cnx, Object conn, PAccessorGen gen, PartnerLinkBeanAccessor acc, PName dsiPName) throws PException, java.sql.SQLException, java.io.IOException, RdbAdapterException {
		// Returns null when exactly one row changed, and otherwise the statement text, which write
		// turns into an error. The statement is always closed in the finally block.
		String updateQuery = null;
		java.sql.PreparedStatement pstmt = null;
		try {
			if (acc != null) {
				// Twelve placeholders: eleven SET values, then the WHERE key. The id is bound at
				// both 11 and 12 from the same accessor, so the key is rewritten to its own value.
				updateQuery = "UPDATE bpelPartnerLink SET BPIEntityBean_id = ?, myRolePortType = ?, myRoleEndpoint = ?, partnerRole = ?, type = ?, myRole = ?, partnerRoleEndpoint = ?, process = ?, partnerRolePortType = ?, name = ?, id = ? WHERE id = ?";
				pstmt = cnx.prepareStatement(updateQuery);
				// The reference is encoded to its integer key; a null key is bound as SQL NULL
				// using the adapter's code for OBJINT.
				Integer f = bPIPnc.encodeOint((PName)(acc.paGetBPI(conn)));
				if (f == null) {
					adapter.setNull(pstmt, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
				} else {
					adapter.setOint(pstmt, 1, f);
				}
				Serializable o = acc.paGetMyRolePortType();
				// Each nullable value is bound through setNull with the SQL type code of its own
				// Jorm type, so the driver receives a typed NULL.
				if (o == null) {
					adapter.setNull(pstmt, 2, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 2, (Serializable)o);
				}
				String s = acc.paGetMyRoleEndpoint();
				if (s == null) {
					adapter.setNull(pstmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 3, (String)s);
				}
				s = acc.paGetPartnerRole();
				if (s == null) {
					adapter.setNull(pstmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 4, (String)s);
				}
				o = acc.paGetType();
				if (o == null) {
					adapter.setNull(pstmt, 5, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 5, (Serializable)o);
				}
				s = acc.paGetMyRole();
				if (s == null) {
					adapter.setNull(pstmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 6, (String)s);
				}
				s = acc.paGetPartnerRoleEndpoint();
				if (s == null) {
					adapter.setNull(pstmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 7, (String)s);
				}
				s = acc.paGetProcess();
				if (s == null) {
					adapter.setNull(pstmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 8, (String)s);
				}
				o = acc.paGetPartnerRolePortType();
				if (o == null) {
					adapter.setNull(pstmt, 9, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 9, (Serializable)o);
				}
				s = acc.paGetName();
				if (s == null) {
					adapter.setNull(pstmt, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 10, (String)s);
				}
				Integer i = acc.paGetId();
				if (i == null) {
					adapter.setNull(pstmt, 11, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
				} else {
					adapter.setOint(pstmt, 11, i);
				}
				// Read again for the WHERE clause, so the row is found by the id the accessor
				// holds now.
				i = acc.paGetId();
				if (i == null) {
					adapter.setNull(pstmt, 12, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
				} else {
					adapter.setOint(pstmt, 12, i);
				}
			} else if (gen != null) {
				// Same statement and positions as the typed path, with values fetched by field
				// name.
				updateQuery = "UPDATE bpelPartnerLink SET BPIEntityBean_id = ?, myRolePortType = ?, myRoleEndpoint = ?, partnerRole = ?, type = ?, myRole = ?, partnerRoleEndpoint = ?, process = ?, partnerRolePortType = ?, name = ?, id = ? WHERE id = ?";
				pstmt = cnx.prepareStatement(updateQuery);
				Integer f = (Integer)(bPIPnc.encodeOint((PName)(gen.paGetRefField("bPI", conn))));
				if (f == null) {
					adapter.setNull(pstmt, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
				} else {
					adapter.setOint(pstmt, 1, f);
				}
				Serializable o = gen.paGetSerializedField("myRolePortType");
				if (o == null) {
					adapter.setNull(pstmt, 2, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 2, (Serializable)o);
				}
				String s = gen.paGetStringField("myRoleEndpoint");
				if (s == null) {
					adapter.setNull(pstmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 3, (String)s);
				}
				s = gen.paGetStringField("partnerRole");
				if (s == null) {
					adapter.setNull(pstmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 4, (String)s);
				}
				o = gen.paGetSerializedField("type");
				if (o == null) {
					adapter.setNull(pstmt, 5, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 5, (Serializable)o);
				}
				s = gen.paGetStringField("myRole");
				if (s == null) {
					adapter.setNull(pstmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 6, (String)s);
				}
				s = gen.paGetStringField("partnerRoleEndpoint");
				if (s == null) {
					adapter.setNull(pstmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 7, (String)s);
				}
				s = gen.paGetStringField("process");
				if (s == null) {
					adapter.setNull(pstmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 8, (String)s);
				}
				o = gen.paGetSerializedField("partnerRolePortType");
				if (o == null) {
					adapter.setNull(pstmt, 9, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 9, (Serializable)o);
				}
				s = gen.paGetStringField("name");
				if (s == null) {
					adapter.setNull(pstmt, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 10, (String)s);
				}
				Integer i = (Integer)gen.paGetOintField("id");
				if (i == null) {
					adapter.setNull(pstmt, 11, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
				} else {
					adapter.setOint(pstmt, 11, i);
				}
				i = (Integer)gen.paGetOintField("id");
				if (i == null) {
					adapter.setNull(pstmt, 12, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
				} else {
					adapter.setOint(pstmt, 12, i);
				}
			}
			// Exactly one row clears the returned text. Zero rows, as for an id that is no longer
			// present, returns the statement text, and write then throws.
			int updateCount = pstmt.executeUpdate();
			if (updateCount == 1)
				updateQuery = null;
		} finally {
			// Closing runs even when binding or execution threw, so no statement is left open.
			if (pstmt != null) {
				pstmt.close();
				pstmt = null;
			}
		}
		return updateQuery;
	}
// *** End of UPDATE request definition ***

// *** Start of INSERT request definition ***

	private String insertbpelPartnerLink0Table(Connection cnx, Object conn, PAccessorGen gen, PartnerLinkBeanAccessor acc, PName dsiPName) throws PException, java.sql.SQLException, java.io.IOException, RdbAdapterException {
		// Inserts one row with eleven values and returns null only when exactly one row was
		// inserted.
		String insertQuery = null;
		PreparedStatement pstmt = null;
		try {
			if (acc != null) {
				// Binding positions follow this INSERT column list, which is not the readQuery
				// order: myRolePortType is 2 here but 5 when reading.
				insertQuery = "INSERT INTO bpelPartnerLink (BPIEntityBean_id, myRolePortType, myRoleEndpoint, partnerRole, type, myRole, partnerRoleEndpoint, process, partnerRolePortType, name, id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				pstmt = (PreparedStatement)cnx.prepareStatement(insertQuery);
				Integer f = bPIPnc.encodeOint((PName)(acc.paGetBPI(conn)));
				if (f == null) {
					adapter.setNull(pstmt, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
				} else {
					adapter.setOint(pstmt, 1, f);
				}
				Serializable o = acc.paGetMyRolePortType();
				if (o == null) {
					adapter.setNull(pstmt, 2, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 2, (Serializable)o);
				}
				String s = acc.paGetMyRoleEndpoint();
				if (s == null) {
					adapter.setNull(pstmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 3, (String)s);
				}
				s = acc.paGetPartnerRole();
				if (s == null) {
					adapter.setNull(pstmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 4, (String)s);
				}
				o = acc.paGetType();
				if (o == null) {
					adapter.setNull(pstmt, 5, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 5, (Serializable)o);
				}
				s = acc.paGetMyRole();
				if (s == null) {
					adapter.setNull(pstmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 6, (String)s);
				}
				s = acc.paGetPartnerRoleEndpoint();
				if (s == null) {
					adapter.setNull(pstmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 7, (String)s);
				}
				s = acc.paGetProcess();
				if (s == null) {
					adapter.setNull(pstmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 8, (String)s);
				}
				o = acc.paGetPartnerRolePortType();
				if (o == null) {
					adapter.setNull(pstmt, 9, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 9, (Serializable)o);
				}
				s = acc.paGetName();
				if (s == null) {
					adapter.setNull(pstmt, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 10, (String)s);
				}
				Integer i = acc.paGetId();
				if (i == null) {
					adapter.setNull(pstmt, 11, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
				} else {
					adapter.setOint(pstmt, 11, i);
				}
			} else if (gen != null) {
				insertQuery = "INSERT INTO bpelPartnerLink (BPIEntityBean_id, myRolePortType, myRoleEndpoint, partnerRole, type, myRole, partnerRoleEndpoint, process, partnerRolePortType, name, id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				pstmt = (PreparedStatement)cnx.prepareStatement(insertQuery);
				Integer f = (Integer)(bPIPnc.encodeOint((PName)(gen.paGetRefField("bPI", conn))));
				if (f == null) {
					adapter.setNull(pstmt, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
				} else {
					adapter.setOint(pstmt, 1, f);
				}
				Serializable o = gen.paGetSerializedField("myRolePortType");
				if (o == null) {
					adapter.setNull(pstmt, 2, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 2, (Serializable)o);
				}
				String s = gen.paGetStringField("myRoleEndpoint");
				if (s == null) {
					adapter.setNull(pstmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 3, (String)s);
				}
				s = gen.paGetStringField("partnerRole");
				if (s == null) {
					adapter.setNull(pstmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 4, (String)s);
				}
				o = gen.paGetSerializedField("type");
				if (o == null) {
					adapter.setNull(pstmt, 5, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 5, (Serializable)o);
				}
				s = gen.paGetStringField("myRole");
				if (s == null) {
					adapter.setNull(pstmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 6, (String)s);
				}
				s = gen.paGetStringField("partnerRoleEndpoint");
				if (s == null) {
					adapter.setNull(pstmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 7, (String)s);
				}
				s = gen.paGetStringField("process");
				if (s == null) {
					adapter.setNull(pstmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 8, (String)s);
				}
				o = gen.paGetSerializedField("partnerRolePortType");
				if (o == null) {
					adapter.setNull(pstmt, 9, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
				} else {
					adapter.setSerialized(pstmt, 9, (Serializable)o);
				}
				s = gen.paGetStringField("name");
				if (s == null) {
					adapter.setNull(pstmt, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
				} else {
					adapter.setString(pstmt, 10, (String)s);
				}
				Integer i = (Integer)gen.paGetOintField("id");
				if (i == null) {
					adapter.setNull(pstmt, 11, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
				} else {
					adapter.setOint(pstmt, 11, i);
				}
			}
			// Any count other than one keeps the statement text, which write reports as a
			// PExceptionIO.
			int updateCount = pstmt.executeUpdate();
			if (updateCount == 1)
				insertQuery = null;
		} finally {
			if (pstmt != null) {
				pstmt.close();
				pstmt = null;
			}
		}
		return insertQuery;
	}
// *** End of INSERT request definition ***

// *** Start of DELETE request definition ***

	private String deletebpelPartnerLink0Table(Connection cnx, Object conn, PAccessorGen gen, PartnerLinkBeanAccessor acc, PName dsiPName) throws PException, java.sql.SQLException, RdbAdapterException {
		// Deletes by id only; the other fields are not consulted.
		String deleteQuery = null;
		PreparedStatement pstmt = null;
		try {
			deleteQuery = "DELETE FROM bpelPartnerLink WHERE id = ?";
			pstmt = (PreparedStatement)cnx.prepareStatement(deleteQuery);
			// write guarantees that exactly one of acc and gen is set, so the id comes from
			// whichever accessor was supplied.
			Integer i = (acc != null) ? acc.paGetId() : (Integer)gen.paGetOintField("id");
			if (i == null) {
				adapter.setNull(pstmt, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null));
			} else {
				adapter.setOint(pstmt, 1, i);
			}
			// A delete that matches no row returns the statement text, and write reports it as an
			// error.
			int updateCount = pstmt.executeUpdate();
			if (updateCount == 1)
				deleteQuery = null;
		} finally {
			if (pstmt != null) {
				pstmt.close();
				pstmt = null;
			}
		}
		return deleteQuery;
	}
// *** End of DELETE request definition ***

	public RdbAdapter adapter;
	/**
	 * Rebuilt by every computeReadQuery call; read appends FOR UPDATE to a copy of it when asked.
	 */
	public String readQuery = null;
	/**
	 * Built at most once, the first time computePrefetchedExtentQuery runs.
	 */
	public String prefetchedExtentQuery = null;
	/**
	 * Built at most once, the first time computeExtentQuery runs.
	 */
	public String extentQuery = null;

	private JoinedTable getJoinedTable() {
		// A new single-table descriptor is made on each call; no joins are involved.
		JoinedTable jt = new JoinedTable("bpelPartnerLink");
		return jt;
	}

	public String[] getPrefetchSelectCols() {
		// The order of these columns fixes the tuple positions read by the prefetching read
		// overload.
		return new String[] {"bpelPartnerLink.BPIEntityBean_id","bpelPartnerLink.id","bpelPartnerLink.myRole","bpelPartnerLink.myRoleEndpoint","bpelPartnerLink.myRolePortType","bpelPartnerLink.name","bpelPartnerLink.partnerRole","bpelPartnerLink.partnerRoleEndpoint","bpelPartnerLink.partnerRolePortType","bpelPartnerLink.process","bpelPartnerLink.type"};
	}

	public String getPrefetchWhereClause() {
		// Null, so prefetching adds no filter beyond the table itself.
		return null;
	}

	public Properties getCNId2Column() {
		// A one-entry map whose value names the id column of the table.
		Properties props = new Properties();
		props.setProperty("", "bpelPartnerLink.id");
		return props;
	}

	public List getPrefetchTables() {
		return Collections.singletonList(getJoinedTable());
	}

	public void computeReadQuery() {
		// Selects the eleven columns in the order read back by read and filters on id; the adapter
		// formats the final text for its database.
		String selectCols = adapter.getQuery("bpelPartnerLink.BPIEntityBean_id, bpelPartnerLink.id, bpelPartnerLink.myRole, bpelPartnerLink.myRoleEndpoint, bpelPartnerLink.myRolePortType, bpelPartnerLink.name, bpelPartnerLink.partnerRole, bpelPartnerLink.partnerRoleEndpoint, bpelPartnerLink.partnerRolePortType, bpelPartnerLink.process, bpelPartnerLink.type",
		    Collections.singletonList(getJoinedTable()), "bpelPartnerLink.id = ?", false, false);
		readQuery = selectCols;
	}

	public void computeExtentQuery() throws ExpressionException {
		// Built once; later calls leave the existing string as it is.
		if (extentQuery == null) {
			extentQuery = adapter.getQuery("bpelPartnerLink.id", Collections.singletonList(getJoinedTable()), null, false, false);
		}
	}

	// Compute prefetched extent query
	public void computePrefetchedExtentQuery() {
		// Builds twelve aliased columns: the eleven data columns plus id again as pk0, each alias
		// written in the adapter's own alias syntax.
		if (prefetchedExtentQuery == null) {
			prefetchedExtentQuery = adapter.getQuery(//début SELECT
				"bpelPartnerLink.BPIEntityBean_id".concat(adapter.getColumnAliasExpr("bPI_id"))
		    .concat(", bpelPartnerLink.id").concat(adapter.getColumnAliasExpr("id"))
		    .concat(", bpelPartnerLink.myRole").concat(adapter.getColumnAliasExpr("myRole"))
		    .concat(", bpelPartnerLink.myRoleEndpoint").concat(adapter.getColumnAliasExpr("myRoleEndpoint"))
		    .concat(", bpelPartnerLink.myRolePortType").concat(adapter.getColumnAliasExpr("myRolePortType"))
		    .concat(", bpelPartnerLink.name").concat(adapter.getColumnAliasExpr("name"))
		    .concat(", bpelPartnerLink.partnerRole").concat(adapter.getColumnAliasExpr("partnerRole"))
		    .concat(", bpelPartnerLink.partnerRoleEndpoint").concat(adapter.getColumnAliasExpr("partnerRoleEndpoint"))
		    .concat(", bpelPartnerLink.partnerRolePortType").concat(adapter.getColumnAliasExpr("partnerRolePortType"))
		    .concat(", bpelPartnerLink.process").concat(adapter.getColumnAliasExpr("process"))
		    .concat(", bpelPartnerLink.type").concat(adapter.getColumnAliasExpr("type"))
		    .concat(", bpelPartnerLink.id").concat(adapter.getColumnAliasExpr("pk0"))//fin
			, Collections.singletonList(getJoinedTable()), null, false, false);//fin SELECT
		}
	}

	/**
	 * Implementation of PClassMappingDecoder interface
	 */
	public PName decode(ResultSet rsEC, int i, Object conn) throws IOException, SQLException, PException {
		// Reads column i as an integer through the adapter and turns it into a name with the class
		// coder, so classPNC must already be set.
		return (PName)classPNC.decodeOint(adapter.getOint(rsEC, i, null));
	}
// *** Start of Logger part ***
	public void setLogger(Logger logger) {
		// Logging stays optional: every log call first checks that the logger is not null.
		this.logger = logger;
	}

	public void setLoggerFactory(LoggerFactory lf) {
		loggerFactory = lf;
	}

	public Logger getLogger() {
		return logger;
	}

	public LoggerFactory getLoggerFactory() {
		return loggerFactory;
	}
// -- *** End of Logger part ***

}
