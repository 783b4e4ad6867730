/*
 * Maps the persistent class jorm.ScopeBean onto the relational table bpelScope over JDBC, reading,
 * inserting, updating, deleting and testing the existence of rows through either a
 * ScopeBeanAccessor or a generic PAccessorGen. The naming coders and gen class mappings for the
 * references bPI and father and the collections children, cSs and variables must be installed
 * first, by configureRefFields or by the per-field setters. A binder must also be set through
 * setPBinder, because init types those coders and setPType writes through the binder. init then
 * takes the RdbAdapter from the mapper, describes the three collection gen classes, registers
 * table columns and builds the read, extent and prefetch queries that later operations reuse.
 * Every read path fills the accessor from the same eight columns in a fixed order, and each
 * operation moves the binding through PStateGraph, refusing to act when the next state would be 5.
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

import jorm.ScopeBeanAccessor;
import jorm.ScopeBeanBinding;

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
 * Besides being the class mapping, it supplies prefetch column lists, tables and identifier
 * decoding through RdbPrefetchablePCM and PClassMappingDecoder, so query evaluation can build
 * ScopeBean names from joined result rows.
 */
public class ScopeBeanMapping extends RdbFactory  implements  PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder, RdbPrefetchablePCM
{
	/**
	 * isConform checks mapper names against this prefix, so "rdb" and "rdb.postgres" both conform.
	 */
	protected static final String MAPPER_NAME = "rdb";
	/**
	 * Returned by getProjectName and used to pick the class project when getPNameIterator looks up
	 * the RDB mapping.
	 */
	protected static final String PROJECT_NAME = "jonas";

	/**
	 * Field names 
	 */
	protected static final String bPI_NAME = "bPI";
	protected static final String cSs_NAME = "cSs";
	protected static final String children_NAME = "children";
	protected static final String endDate_NAME = "endDate";
	protected static final String father_NAME = "father";
	protected static final String finished_NAME = "finished";
	/**
	 * id is both a direct field and the primary key; read also feeds its column value to the
	 * children, cSs and variables coders.
	 */
	protected static final String id_NAME = "id";
	protected static final String iter_NAME = "iter";
	protected static final String name_NAME = "name";
	protected static final String nb_NAME = "nb";
	protected static final String variables_NAME = "variables";

	/**
	 * Same text as the column aliases given to BPIEntityBean_id and ScopeBean_id in
	 * computePrefetchedExtentQuery.
	 */
	protected static final String bPI_id_NAME = "bPI_id";
	protected static final String father_id_NAME = "father_id";
	/**
	 * No supertypes: init creates this class's PType from it, and getSuperClassNames hands back
	 * this same shared array rather than a copy.
	 */
	private static final String[][] SUPER_TYPES = new String[0][];
	/**
	 * Used as the PType name, the name registered with the structures manager, and the element
	 * type of the children collection.
	 */
	protected static final String JORM_CLASS_NAME = "jorm.ScopeBean";

	/**
	 * getPType and setPType delegate to this binder, so setPBinder has to run before init calls
	 * setPType.
	 */
	private PBinder binder;
	/**
	 * Used by decode to turn an integer identifier read from a result set into a PName of this
	 * class.
	 */
	private PNameCoder classPNC;
	/**
	 * The class meta-object received in init; getMetaInfo returns it.
	 */
	private org.objectweb.jorm.metainfo.api.Class moc;
	/**
	 * Set by init(PMappingCallback, MetaObject), or fetched from the structures manager when
	 * init(PMappingStructuresManager) runs first.
	 */
	private PMapper mapper;

	/**
	 * Coder for the bPI reference, stored as an integer in column BPIEntityBean_id; init types it
	 * as jorm.BPIEntityBean.
	 */
	public PNameCoder bPIPnc;
	public PNameCoder cSsPnc;
	/**
	 * Gen class mapping behind the cSs collection, whose elements come from table bpelCS.
	 */
	PClassMapping cSsGCM;
	public PNameCoder childrenPnc;
	/**
	 * Gen class mapping behind the children collection; its element table is bpelScope itself.
	 */
	PClassMapping childrenGCM;
	/**
	 * Coder for the father reference, stored in column ScopeBean_id; init gives it this class's
	 * own PType name, so father names another ScopeBean.
	 */
	public PNameCoder fatherPnc;
	public PNameCoder variablesPnc;
	/**
	 * Gen class mapping behind the variables collection, whose elements come from table
	 * bpelVariable.
	 */
	PClassMapping variablesGCM;

	/**
	 * Filled lazily by getSubPCMs and read by getDecodedPName.
	 */
	private PClassMapping[] subPCMs = null;
	private int beginIndex = 0;
	private QueryTree queryTree = null;
	private FieldOperand[] fieldOperands = null;
	private String[] compositeFieldNames = null;

	public PNameCoder getBPIPNameCoder() {
		return bPIPnc;
	}

	public PNameCoder getCSsPNameCoder() {
		return cSsPnc;
	}

	public PNameCoder getChildrenPNameCoder() {
		return childrenPnc;
	}

	public PNameCoder getFatherPNameCoder() {
		return fatherPnc;
	}

	public PNameCoder getVariablesPNameCoder() {
		return variablesPnc;
	}

	/**
	 * Always throws; this class takes coders per field through the two-argument overload.
	 */
	public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	/**
	 * Accepts only the five reference fields; each coder is cast to PNamingContext, so a coder of
	 * another kind raises ClassCastException. Direct fields such as name or id fall to the last
	 * branch.
	 */
	public void setPNameCoder(String fieldName, PNameCoder pnc) throws PException, UnsupportedOperationException {
		if (bPI_NAME.equals(fieldName)) {
			bPIPnc = (PNamingContext) pnc;
		}
		else if (cSs_NAME.equals(fieldName)) {
			cSsPnc = (PNamingContext) pnc;
		}
		else if (children_NAME.equals(fieldName)) {
			childrenPnc = (PNamingContext) pnc;
		}
		else if (father_NAME.equals(fieldName)) {
			fatherPnc = (PNamingContext) pnc;
		}
		else if (variables_NAME.equals(fieldName)) {
			variablesPnc = (PNamingContext) pnc;
		}
		else {
			throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldName);
		}
	}

	/**
	 * Always throws; gen class mappings are taken per collection field through the two-argument
	 * overload.
	 */
	public void setGenClassMapping(PClassMapping gcm) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	/**
	 * Only the three collection fields have gen class mappings; bPI and father are single
	 * references and are rejected here.
	 */
	public void setGenClassMapping(String fieldName, PClassMapping gcm) throws UnsupportedOperationException {
		if (cSs_NAME.equals(fieldName)) {
			cSsGCM = gcm;
		}
		else if (children_NAME.equals(fieldName)) {
			childrenGCM = gcm;
		}
		else if (variables_NAME.equals(fieldName)) {
			variablesGCM = gcm;
		}
		else {
			throw new UnsupportedOperationException("This class does not contain a " + fieldName + " field referencing a generic class");
		}
	}

	/**
	 * Ignored: the project name is fixed by PROJECT_NAME.
	 */
	public void setProjectName(String projectName) {
	}

	/**
	 * Steps must run in this order: type the class and its reference coders, obtain the adapter,
	 * configure and initialise each collection gen class, register table structures, then build
	 * the queries, which need the adapter.
	 */
	public void init(PMappingCallback mapper, MetaObject moc) throws PException {
		
		// Logs an empty message at DEBUG level, so only the logger's own metadata marks the call.
		if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
			logger.log(BasicLevel.DEBUG, "");
		}
		this.mapper = mapper;
		this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;
		// setPType stores through the binder, so a missing binder fails here before anything else
		// is set up.
		setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));


		// bPIPnc and fatherPnc must already be assigned, or these setPType calls throw
		// NullPointerException before the try block.
		String[][] superTypes_bPIPnc = new String[0][];
		PType type_bPIPnc = this.mapper.getPTypeSpace().createPType("jorm.BPIEntityBean", superTypes_bPIPnc);
		bPIPnc.setPType(type_bPIPnc);

		String[][] superTypes_fatherPnc = new String[0][];
		PType type_fatherPnc = this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, superTypes_fatherPnc);
		fatherPnc.setPType(type_fatherPnc);

		try {
			// The mapper is cast to PMapperRdb; a ClassCastException here is caught below and
			// wrapped as a generic initialisation error.
			adapter = ((PMapperRdb) this.mapper).getRdbAdapter();
			if (adapter == null) {
				throw new PException("No rdb adapter found on the mapper: " + this.mapper);
			}

			FieldDesc[] fdesc = null;

			/**
			 * One-to-many Generic Class
			 */
			fdesc = new FieldDesc[1];
			// The children gen class is identified by column ScopeBean_id; read later hands the
			// children coder this scope's own id value from column 5.
			fdesc[0] = new RdbFieldDesc("jorm.ScopeBean_id1", "", PTypeSpace.OBJINT, "ScopeBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
			((GenClassProp) childrenGCM).setIdentifierDesc(fdesc);
			// An empty index descriptor: no index columns are described for the collection.
			fdesc = new FieldDesc[0];
			((GenClassProp) childrenGCM).setIndexDesc(fdesc);
			fdesc = new FieldDesc[2];
			// Slot 1 describes the element's id column; slot 0 is a REFTOP descriptor with no
			// names or SQL type.
			fdesc[1] = new RdbFieldDesc("jorm.ScopeBean_id2", "", PTypeSpace.OBJINT, "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
			fdesc[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
			((GenClassProp) childrenGCM).setElemDesc(fdesc);
			((RdbGenClassProp) childrenGCM).setTableName("bpelScope");
			((RdbGenClassProp) childrenGCM).setColocated(true);
			((RdbGenClassProp) childrenGCM).setColocatedMaster(false);
			((RdbGenClassProp) childrenGCM).setReadOnly(true);
			((RdbGenClassProp) childrenGCM).setTypeConverter(adapter);

			// The collection PType implements java.util.Collection with this class as element
			// type, and the same PType is given to the gen class and to childrenPnc so the two
			// agree.
			String[] childrenImplementedTypes = {"java.util.Collection"};
			String[][] childrenSuperTypes = new String[0][];
			PType type_children = this.mapper.getPTypeSpace().createPType(childrenImplementedTypes, JORM_CLASS_NAME, childrenSuperTypes);
			((GenClassProp) childrenGCM).setPType(type_children);
			childrenPnc.setPType(type_children);
			// Initialised with a null meta-object, after all its descriptors, table, flags and
			// PType are in place.
			childrenGCM.init(mapper, null);

			/**
			 * One-to-many Generic Class
			 */
			fdesc = new FieldDesc[1];
			// The cSs collection follows the same pattern on table bpelCS, identified by
			// ScopeBean_id, with elements of jorm.CSBean keyed by id.
			fdesc[0] = new RdbFieldDesc("jorm.ScopeBean_id", "", PTypeSpace.OBJINT, "ScopeBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
			((GenClassProp) cSsGCM).setIdentifierDesc(fdesc);
			fdesc = new FieldDesc[0];
			((GenClassProp) cSsGCM).setIndexDesc(fdesc);
			fdesc = new FieldDesc[2];
			fdesc[1] = new RdbFieldDesc("jorm.CSBean_id", "", PTypeSpace.OBJINT, "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
			fdesc[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
			((GenClassProp) cSsGCM).setElemDesc(fdesc);
			((RdbGenClassProp) cSsGCM).setTableName("bpelCS");
			((RdbGenClassProp) cSsGCM).setColocated(true);
			((RdbGenClassProp) cSsGCM).setColocatedMaster(false);
			((RdbGenClassProp) cSsGCM).setReadOnly(true);
			((RdbGenClassProp) cSsGCM).setTypeConverter(adapter);

			String[] cSsImplementedTypes = {"java.util.Collection"};
			String[][] cSsSuperTypes = new String[0][];
			PType type_cSs = this.mapper.getPTypeSpace().createPType(cSsImplementedTypes, "jorm.CSBean", cSsSuperTypes);
			((GenClassProp) cSsGCM).setPType(type_cSs);
			cSsPnc.setPType(type_cSs);
			// Like children, cSs is colocated, not master and read-only, with the adapter as type
			// converter.
			cSsGCM.init(mapper, null);

			/**
			 * One-to-many Generic Class
			 */
			fdesc = new FieldDesc[1];
			// The variables collection follows the same pattern on table bpelVariable, with
			// elements of jorm.VariableBean keyed by id.
			fdesc[0] = new RdbFieldDesc("jorm.ScopeBean_id", "", PTypeSpace.OBJINT, "ScopeBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
			((GenClassProp) variablesGCM).setIdentifierDesc(fdesc);
			fdesc = new FieldDesc[0];
			((GenClassProp) variablesGCM).setIndexDesc(fdesc);
			fdesc = new FieldDesc[2];
			fdesc[1] = new RdbFieldDesc("jorm.VariableBean_id", "", PTypeSpace.OBJINT, "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1));
			fdesc[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
			((GenClassProp) variablesGCM).setElemDesc(fdesc);
			((RdbGenClassProp) variablesGCM).setTableName("bpelVariable");
			((RdbGenClassProp) variablesGCM).setColocated(true);
			((RdbGenClassProp) variablesGCM).setColocatedMaster(false);
			((RdbGenClassProp) variablesGCM).setReadOnly(true);
			((RdbGenClassProp) variablesGCM).setTypeConverter(adapter);

			String[] variablesImplementedTypes = {"java.util.Collection"};
			String[][] variablesSuperTypes = new String[0][];
			PType type_variables = this.mapper.getPTypeSpace().createPType(variablesImplementedTypes, "jorm.VariableBean", variablesSuperTypes);
			((GenClassProp) variablesGCM).setPType(type_variables);
			variablesPnc.setPType(type_variables);
			variablesGCM.init(mapper, null);


			// Registers tables, columns and dependencies; the adapter and mapper are already set,
			// so that method skips its own lookups.
			init(this.mapper.getPMappingStructuresManager());
		} catch (Exception e) {
			// An RdbAdapterException, which getSqlType can raise, becomes a column-type error;
			// PExceptions pass through unchanged; anything else, including failed casts, is
			// wrapped.
			if (e instanceof RdbAdapterException) {
				throw new PException(e, "Column type computing error: ");
			}
			if (e instanceof PException) {
				throw (PException) e;
			}
			throw new PException(e, "Error while initializing the mapping: ");
		}
		// The queries are built after the adapter is obtained above.
		computeReadQuery();
		// Only computeExtentQuery declares ExpressionException; it is rewrapped so init throws
		// only PException.
		try {
			computeExtentQuery();
		} catch (ExpressionException ee) {
			throw new PException(ee);
		}
		// After this, extentQuery and prefetchedExtentQuery are fixed for the life of the mapping
		// because both compute methods skip when already set.
		computePrefetchedExtentQuery();

	}

	/**
	 * Declares the class, adds column definitions for bpelScope and the two element tables,
	 * records dependencies on the three referenced classes, and finally marks the class defined.
	 */
	public void init(PMappingStructuresManager pmsm) throws PException {

		// Called outside the try block, so a failure here propagates as thrown rather than being
		// rewrapped below.
		pmsm.declareClass("jorm.ScopeBean");
		try {
			RdbPMappingStructuresManager pmappingStructuresManager = (RdbPMappingStructuresManager) pmsm;

			// When this runs on its own instead of from the callback init, mapper and adapter are
			// taken from the manager; the cast to RdbPMappingStructuresManager must succeed first.
			if (mapper == null) {
				mapper = pmappingStructuresManager.getPMapper();
			}
			if (adapter == null) {
				adapter = ((PMapperRdb) mapper).getRdbAdapter();
				if (adapter == null) {
					throw new PException("No rdb adapter found on the mapper: " + mapper);
				}
			}

			// The eight bpelScope columns of this class, each with a final argument of true; only
			// id passes true as getSqlType's second argument and for the two booleans before the
			// last.
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelScope", "BPIEntityBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, true);
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelScope", "nb", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelScope", "ScopeBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, true);
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelScope", "finished", adapter.getSqlType(PTypeSpace.OBJBOOLEAN.getTypeCode(), false, -1, -1), false, false, true);
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelScope", "iter", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, true);
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelScope", "endDate", adapter.getSqlType(PTypeSpace.DATE.getTypeCode(), false, -1, -1), false, false, true);
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelScope", "name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelScope", "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), true, -1, -1), true, true, true);


			// The pairs below, with a final argument of false, repeat the identifier and element
			// columns given to the children, cSs and variables gen classes in init.
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelScope", "ScopeBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelScope", "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);


			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelCS", "ScopeBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelCS", "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);


			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable", "ScopeBean_id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);
			pmappingStructuresManager.addTableColumn(JORM_CLASS_NAME, "bpelVariable", "id", adapter.getSqlType(PTypeSpace.OBJINT.getTypeCode(), false, -1, -1), false, false, false);




			// Records that ScopeBean depends on the three classes its references and collections
			// point to.
			pmsm.addDependency(JORM_CLASS_NAME, "jorm.CSBean");
			pmsm.addDependency(JORM_CLASS_NAME, "jorm.VariableBean");
			pmsm.addDependency(JORM_CLASS_NAME, "jorm.BPIEntityBean");
		} catch (Exception e) {
			throw new PException("Error while registering mapping structures: " + e.getMessage());
		}
		// Reached only when every registration above succeeded.
		classDefined(pmsm);
	}

	/**
	 * Uses the mapper's own structures manager; if the mapper returns none, the overload below
	 * throws.
	 */
	protected void classDefined() throws PException {
		classDefined(mapper.getPMappingStructuresManager());
	}

	/**
	 * A null manager is refused with a PException instead of a NullPointerException.
	 */
	public void classDefined(PMappingStructuresManager pmsm) throws PException {
		if (pmsm == null) {
			throw new PException("PMappingStructureManager is null: jorm.ScopeBean cannot be registered in a cluster.");
		}
		pmsm.classDefined(JORM_CLASS_NAME);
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

	/**
	 * Always throws; only the per-field lookup below applies.
	 */
	public PNameCoder getPNameCoder() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	/**
	 * Mirrors setPNameCoder: the same five reference fields map to their coders, and any other
	 * name throws UnsupportedOperationException.
	 */
	public PNameCoder getPNameCoder(String fieldName) throws UnsupportedOperationException {
		if (bPI_NAME.equals(fieldName)) {
			return bPIPnc;
		}
		else if (cSs_NAME.equals(fieldName)) {
			return cSsPnc;
		}
		else if (children_NAME.equals(fieldName)) {
			return childrenPnc;
		}
		else if (father_NAME.equals(fieldName)) {
			return fatherPnc;
		}
		else if (variables_NAME.equals(fieldName)) {
			return variablesPnc;
		}
		else {
			throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldName);
		}
	}

	public String getClassName() {
		return JORM_CLASS_NAME;
	}

	public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	/**
	 * Mirrors setGenClassMapping: only cSs, children and variables return a mapping.
	 */
	public PClassMapping getGenClassMapping(String fieldName) throws UnsupportedOperationException {
		if (cSs_NAME.equals(fieldName)) {
			return cSsGCM;
		}
		else if (children_NAME.equals(fieldName)) {
			return childrenGCM;
		}
		else if (variables_NAME.equals(fieldName)) {
			return variablesGCM;
		}
		else {
			throw new UnsupportedOperationException("This class does not contain a " + fieldName + " field which would reference a generic class");
		}
	}

	/**
	 * Prefix test, so "rdb.mysql" conforms while "jdbc" does not; a null name throws
	 * NullPointerException.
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

	/**
	 * Returns the shared static array itself, which is empty.
	 */
	public String[][] getSuperClassNames() {
		return SUPER_TYPES;
	}

	public void setPBinder(PBinder binder) {
		this.binder = binder;
	}

	public void setClassPNameCoder(PNameCoder pnc) throws PException {
		classPNC = pnc;
	}

	/**
	 * Each call builds a new ScopeBeanBinding initialised with this mapping.
	 */
	public PBinding createPBinding() throws PException {
		
		if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
			logger.log(BasicLevel.DEBUG, "");
		}
		PBinding binding = new ScopeBeanBinding();
		binding.init(this);
		return binding;
	}

	/**
	 * Shorthand for the plain extent: no subclasses, no prefetch and no prefetched class.
	 */
	public Iterator getPNameIterator(Object connection) throws PException {
		return getPNameIterator(connection, false, false, null);
	}

	/**
	 * Runs either the identifier-only extent query or the nine-column prefetch query and wraps the
	 * open result in a ScopeBeanResultIterator.
	 */
	public PNameIterator getPNameIterator(Object sconection, boolean includeSubClass, boolean forPrefetch, Object prefetchedClass) throws PException {
		String unmappedFields = "";
		int unmappedFieldIndex = 0;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection connection = RdbConnectionWrapper.narrow2SQL(sconection);
		try {
			// Keeps only the part before the first dot, so "rdb.postgres" becomes "rdb" when
			// looking up the mapping.
			String mappername = mapper.getMapperName();
			if (mappername.indexOf(".") != -1) {
				mappername = mappername.substring(0, mappername.indexOf("."));
			}
			// The meta-information lookup runs before the query, so a missing class, project or
			// mapping fails here.
			RdbMapping mapping = (RdbMapping) mapper.getMetaInfoManager().getClass(getClassName()).getClassProject(getProjectName()).getMapping(mappername);
			RdbClassMapping classMapping = (RdbClassMapping) mapping.getClassMapping();
			// Both queries are built in init, so calling this before init prepares a null query.
			String preparedQuery = forPrefetch ? prefetchedExtentQuery : extentQuery;
			// position of the identifier column in the prefetch query
			int index = 9;
			// The statement and result set are not closed in this method; both are passed to the
			// iterator.
			ps = connection.prepareStatement(preparedQuery);
			rs = ps.executeQuery();
			// The iterator also receives this mapping, the binder and index 9, the position of the
			// pk0 column in the prefetch query.
			return new ScopeBeanResultIterator(prefetchedClass, ps, rs, binder, forPrefetch, includeSubClass,logger, index, this);
		} catch (SQLException e) {
			throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: " + "class <ScopeBean>.");
		} catch (MedorException me) {
			throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: " + "class <ScopeBean>.");
		}
	}

	/**
	 * Returns null when the PType has no subtypes; otherwise it looks up each subtype's mapping by
	 * JORM name and reuses the cached array while the subtype count stays the same.
	 */
	public PClassMapping[] getSubPCMs() throws PException {
		PType ptype = getPType();
		if (ptype == null) {
			throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
		}
		else {
			PType[] tmp = ptype.getSubTypes();
			if ((tmp == null) || (tmp.length == 0)) {
				return null;
			}
			else {
				if ((subPCMs == null) || (subPCMs.length != tmp.length)) {
					subPCMs = new PClassMapping[tmp.length];
					for (int i = 0; i < tmp.length; i++) {
						subPCMs[i] = mapper.lookup(tmp[i].getJormName());
					}
				}
				return subPCMs;
			}
		}
	}

	/**
	 * Returns the given name unchanged, with no lookup.
	 */
	public synchronized PName resolve(Object scope, PName pn) throws PException {
		return pn;
	}

	/**
	 * Always false, so getDecodedPName never uses this mapping's own binder.
	 */
	public boolean match(Object connection, boolean allowSub) throws PException {
		return false;
	}

	/**
	 * Because match always returns false, decoding goes through the subclass mappings cached in
	 * subPCMs; the loop stops at the first one whose match is true, and the binder of the last
	 * mapping examined is used.
	 */
	public PName getDecodedPName(TupleCollection tc, PName pname, boolean allowSubClass) throws PException {
		boolean identical = false;
		boolean subclassIdentical = false;
		PBinder binder = null;
		if (match(tc, allowSubClass)) {
			binder = getPBinder();
		}
		else {
			for (int i = 0; (i < subPCMs.length) && !subclassIdentical; i++) {
				subclassIdentical = subPCMs[i].match(tc, allowSubClass);
				binder = subPCMs[i].getPBinder();
			}
			identical = identical || subclassIdentical;
			// No subclass matched, so the name cannot be decoded and a PException naming it is
			// thrown.
			if (!identical) {
				throw new PException("Problem with Medor while resolving pname on the PCM " + JORM_CLASS_NAME + ". No class found for the pname " + pname.toString() + ".");
			}
		}
		// Re-decodes the name from its integer encoding with the chosen binder, so the result
		// belongs to that binder.
		return binder.decodeOint(pname.encodeOint());
	}

	/**
	 * Obtains every reference coder and collection gen class mapping from the configurator; it is
	 * the alternative to the per-field setters and must come before init.
	 */
	public void configureRefFields(ReferenceConfigurator rc) throws PException, UnsupportedOperationException {
		String[] bPImetas = null;
		bPIPnc = (PNamingContext) rc.getPNameCoder(JORM_CLASS_NAME, bPI_NAME, "jorm.BPIEntityBean");
		String[] cSsmetas = {"java.util.Collection"};
		// The collection fields ask for a coder with metadata java.util.Collection, while bPI and
		// father ask by target class name.
		cSsPnc = (PNamingContext) rc.getPNameCoder(JORM_CLASS_NAME, cSs_NAME, cSsmetas);
		cSsGCM = rc.getGenClassMapping(JORM_CLASS_NAME, cSs_NAME, cSsmetas, "jorm.CSBean");

		String[] childrenmetas = {"java.util.Collection"};
		childrenPnc = (PNamingContext) rc.getPNameCoder(JORM_CLASS_NAME, children_NAME, childrenmetas);
		// children's element class is this class itself.
		childrenGCM = rc.getGenClassMapping(JORM_CLASS_NAME, children_NAME, childrenmetas, JORM_CLASS_NAME);

		String[] fathermetas = {};
		fatherPnc = (PNamingContext) rc.getPNameCoder(JORM_CLASS_NAME, father_NAME, JORM_CLASS_NAME);

		String[] variablesmetas = {"java.util.Collection"};
		variablesPnc = (PNamingContext) rc.getPNameCoder(JORM_CLASS_NAME, variables_NAME, variablesmetas);
		variablesGCM = rc.getGenClassMapping(JORM_CLASS_NAME, variables_NAME, variablesmetas, "jorm.VariableBean");

	}

	/**
	 * Both PType accessors go through the binder, so they throw NullPointerException until
	 * setPBinder has been called.
	 */
	public PType getPType() {
		return binder.getPType();
	} // public PType getPType()

	public void setPType(PType ptype) {
		binder.setPType(ptype);
	} // setPType(PType type)

	/**
	 * WRITE method
	 */
	public void write(PBinding binding, Object scope, PAccessor pa) throws PException {
		// Exactly one of spa and pag is set after the checks below; a ScopeBeanAccessor is
		// preferred even if it also implements PAccessorGen.
		ScopeBeanAccessor spa = null;
		PAccessorGen pag = null;
		
		if (pa==null) throw new PExceptionProtocol("Accessor must not be null");

		if (pa instanceof ScopeBeanAccessor) {
			spa = (ScopeBeanAccessor) pa;
		} else if (pa instanceof PAccessorGen) {
			pag = (PAccessorGen) pa;
		} else  throw new PExceptionProtocol("Wrong type of accessor: "+pa);

		byte status = binding.getStatus();
		// Action code 7 drives the transition; a next state of 5 means the operation is refused
		// and nothing is written.
		byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 7);
		if (newStatus == 5)
			throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
		// The scope object is unwrapped to the JDBC connection used by all three helpers.
		Connection con = RdbConnectionWrapper.narrow2SQL(scope);

		try {
			// Status 3 selects the INSERT path.
			if (status == 3) {
				if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
					logger.log(BasicLevel.DEBUG, "Insert");
				}
				// Each helper returns null when exactly one row changed, otherwise its SQL text,
				// which is turned into an exception so a write that touched no row is not silently
				// lost.
				String sql=insertbpelScope6Table(con, scope, pag, spa, binding.getPName());
				if (sql != null) {
					throw new PExceptionIO("Risk to loose modifications to class [ScopeBean]: problematic SQL query -> {"+sql +"}");
				}
			}
			else if (status == 2) {
				if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
					logger.log(BasicLevel.DEBUG, "Remove");
				}
				String sql=deletebpelScope6Table(con, scope, pag, spa, binding.getPName());
				if (sql != null) {
					throw new PExceptionIO("Risk to loose modifications to class [ScopeBean]: problematic SQL query -> {"+sql +"}");
				}
			}
			else if (status == 1) {
				if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
					logger.log(BasicLevel.DEBUG, "Update");
				}
				String sql=updatebpelScope6Table(con, scope, pag, spa, binding.getPName());
				if (sql != null) {
					throw new PExceptionIO("Risk to loose modifications to class [ScopeBean]: problematic SQL query -> {"+sql +"}");
				}
			}
		} catch (SQLException sqle) {
			throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
		} catch (IOException ioe2) {
			throw new PExceptionIO(ioe2, "Stream IO problem while writing the DSI.");
		} catch(RdbAdapterException rae) {
			throw new PExceptionIO(rae, "SQL problem while writing the DSI.");
		}


		((PBindingCtrl) binding).setStatus(newStatus);
	}

	/**
	 * READ method
	 */
	public void read(PBinding binding, Object scope, PAccessor pa) throws PException {
		// Plain read without row locking.
		read(binding, scope, pa, false);
	}

	/**
	 * Loads one bpelScope row by identifier into the accessor and advances the binding only after
	 * the row was read and the statement closed.
	 */
	public void read(PBinding binding, Object scope, PAccessor pa, boolean forUpdate) throws PException {

		if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
			logger.log(BasicLevel.DEBUG, "Read");
		}
		byte status = binding.getStatus();

		ScopeBeanAccessor spa = null;
		PAccessorGen pag = null;
		if (pa==null) throw new PExceptionProtocol("Accessor must not be null");
		if (pa instanceof ScopeBeanAccessor) {
			spa = (ScopeBeanAccessor) pa;
		} else if (pa instanceof PAccessorGen) {
			pag = (PAccessorGen) pa;
		} else  throw new PExceptionProtocol("Wrong type of accessor: "+pa);

		// Action code 6 is the read transition; a next state of 5 refuses the read before any SQL
		// runs.
		byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
		if (newStatus == 5)
			throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);

		PName pName = binding.getPName();
		Connection con = RdbConnectionWrapper.narrow2SQL(scope);

		String sql = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Exception except = null;


		try {

			// With forUpdate the adapter-built query gets " FOR UPDATE" appended, so "SELECT ...
			// WHERE bpelScope.id = ?" becomes "SELECT ... WHERE bpelScope.id = ? FOR UPDATE".
			sql = readQuery;
			if (forUpdate) {
				sql += " FOR UPDATE";
			}
			ps = con.prepareStatement(sql);
			// The binding's name encodes to the integer id bound to the only placeholder.
			Integer ok = pName.encodeOint();
			adapter.setOint(ps, 1, ok);
			rs = ps.executeQuery();
			// Only the first row is used; an empty result ends in PExceptionNoDSI below.
			if (rs.next()) { // ok, there is a record
			if (spa != null) {
				String sTmp=null;
				Boolean oTmp=null;
				Date dTmp=null;
				Integer iTmp=null;
				// direct mapped fields
				dTmp = adapter.getDate(rs, 3, null, null); spa.paSetEndDate(dTmp); 
				oTmp = adapter.getOboolean(rs, 4, null); spa.paSetFinished(oTmp); 
				iTmp = adapter.getOint(rs, 5, null); spa.paSetId(iTmp); 
				iTmp = adapter.getOint(rs, 6, null); spa.paSetIter(iTmp); 
				sTmp = adapter.getString(rs, 7, null); spa.paSetName(sTmp); 
				sTmp = adapter.getString(rs, 8, null); spa.paSetNb(sTmp); 
				// reference fields
				Integer fk = null; PName pnFK = null;
				// The variables, cSs and children collections all take this row's own id from
				// column 5 as their key.
				fk = adapter.getOint(rs, 5, null);
				// wasNull reports the last column fetched, so a SQL NULL is handed to the coder as
				// null rather than as a number.
				if (rs.wasNull()) {
					pnFK = variablesPnc.decodeOint(null);
				} else
					pnFK = variablesPnc.decodeOint((Integer)fk);
				spa.paSetVariables(pnFK, scope);
				fk = null; pnFK = null;
				fk = adapter.getOint(rs, 5, null);
				if (rs.wasNull()) {
					pnFK = cSsPnc.decodeOint(null);
				} else
					pnFK = cSsPnc.decodeOint((Integer)fk);
				spa.paSetCSs(pnFK, scope);
				fk = null; pnFK = null;
				// father comes from column 2, ScopeBean_id, the same column the children gen class
				// uses as its identifier.
				fk = adapter.getOint(rs, 2, null);
				if (rs.wasNull()) {
					pnFK = fatherPnc.decodeOint(null);
				} else
					pnFK = fatherPnc.decodeOint((Integer)fk);
				spa.paSetFather(pnFK, scope);
				fk = null; pnFK = null;
				fk = adapter.getOint(rs, 5, null);
				if (rs.wasNull()) {
					pnFK = childrenPnc.decodeOint(null);
				} else
					pnFK = childrenPnc.decodeOint((Integer)fk);
				spa.paSetChildren(pnFK, scope);
				fk = null; pnFK = null;
				// bPI comes from column 1, BPIEntityBean_id.
				fk = adapter.getOint(rs, 1, null);
				if (rs.wasNull()) {
					pnFK = bPIPnc.decodeOint(null);
				} else
					pnFK = bPIPnc.decodeOint((Integer)fk);
				spa.paSetBPI(pnFK, scope);
			} else if (pag != null) {
				String sTmp=null;
				Boolean oTmp=null;
				Date dTmp=null;
				Integer iTmp=null;
				// direct mapped fields
				dTmp = adapter.getDate(rs, 3, null, null); pag.paSetDateField("endDate",dTmp); 
				oTmp = adapter.getOboolean(rs, 4, null); pag.paSetObooleanField("finished",oTmp); 
				iTmp = adapter.getOint(rs, 5, null); pag.paSetOintField("id",iTmp); 
				iTmp = adapter.getOint(rs, 6, null); pag.paSetOintField("iter",iTmp); 
				sTmp = adapter.getString(rs, 7, null); pag.paSetStringField("name",sTmp); 
				sTmp = adapter.getString(rs, 8, null); pag.paSetStringField("nb",sTmp); 
				// reference fields
				Integer fk = null; PName pnFK = null;
				fk = adapter.getOint(rs, 5, null);
				if (rs.wasNull()) {
					pnFK = variablesPnc.decodeOint(null);
				} else
					pnFK = variablesPnc.decodeOint((Integer)fk);
				pag.paSetRefField("variables", pnFK, scope);
				fk = null; pnFK = null;
				fk = adapter.getOint(rs, 5, null);
				if (rs.wasNull()) {
					pnFK = cSsPnc.decodeOint(null);
				} else
					pnFK = cSsPnc.decodeOint((Integer)fk);
				pag.paSetRefField("cSs", pnFK, scope);
				fk = null; pnFK = null;
				fk = adapter.getOint(rs, 2, null);
				if (rs.wasNull()) {
					pnFK = fatherPnc.decodeOint(null);
				} else
					pnFK = fatherPnc.decodeOint((Integer)fk);
				pag.paSetRefField("father", pnFK, scope);
				fk = null; pnFK = null;
				fk = adapter.getOint(rs, 5, null);
				if (rs.wasNull()) {
					pnFK = childrenPnc.decodeOint(null);
				} else
					pnFK = childrenPnc.decodeOint((Integer)fk);
				pag.paSetRefField("children", pnFK, scope);
				fk = null; pnFK = null;
				fk = adapter.getOint(rs, 1, null);
				if (rs.wasNull()) {
					pnFK = bPIPnc.decodeOint(null);
				} else
					pnFK = bPIPnc.decodeOint((Integer)fk);
				pag.paSetRefField("bPI", pnFK, scope);
			}

			// if there is no record, throw an exception
			} else
				throw new PExceptionNoDSI("No entry matching with the following identifier: " + pName + ", query=" + sql);
		} catch (PException pe) {
			// PExceptions, including PExceptionNoDSI, are kept as thrown; any other failure is
			// wrapped so the finally block can rethrow it as a PException.
			except = pe;
		} catch (Exception e) {
			except = new PExceptionIO(e, "Problem while reading the DSI.");
		} finally {
			// Result set and statement are always closed, on success and on failure.
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
				if (ps != null) {
					ps.close();
					ps = null;
				}
			} catch (SQLException sqle) {
				// A close failure is reported only when nothing went wrong earlier, so the first
				// error wins.
				if (except == null)
					except = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
			}
			// Throwing from finally skips the status update below, so a failed read leaves the
			// binding in its old state.
			if (except != null)
				throw (PException) except;
		}
		((PBindingCtrl) binding).setStatus(newStatus);
	}


	/**
	 * Prefetched READ method
	 */
	public void read(PBinding binding, Object scope, PAccessor pa, Object prefetchedClass) throws PException {
		// Prefetch-aware read without row locking.
		read(binding, scope, pa, prefetchedClass, false);
	}


	/**
	 * Serves the read from a prefetched tuple when one is cached for this name and prefetched
	 * class, otherwise falls back to the SQL read.
	 */
	public void read(PBinding binding, Object scope, PAccessor pa, Object prefetchedClass, boolean forUpdate) throws PException {
		PrefetchCache cache = getPMapper().getPrefetchCache();
		// Without a prefetch cache or a prefetched class, the read goes straight to SQL.
		if (cache != null && prefetchedClass != null) {
			PName pName = binding.getPName();
			try {
				// A null tuple means nothing was prefetched for this name, which also falls back
				// to the SQL read.
				Tuple prefetchedFields = cache.getPrefetchTuple(pName, this, prefetchedClass);
				if (prefetchedFields != null) {
					ScopeBeanAccessor spa = null;
					PAccessorGen pag = null;
					
					if (pa==null) throw new PExceptionProtocol("Accessor must not be null");
					if (pa instanceof ScopeBeanAccessor) {
						spa = (ScopeBeanAccessor) pa;
					} else if (pa instanceof PAccessorGen) {
						pag = (PAccessorGen) pa;
					} else  throw new PExceptionProtocol("Wrong type of accessor: "+pa);

					// The state check comes only once a tuple exists; the fallback read performs
					// its own check.
					byte status = binding.getStatus();
					byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
					if (newStatus == 5)
						throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);


					if (spa != null) {
						Integer fk = null; PName pnFK = null;
						// Tuple indexes match the read query's column order; an undefined slot
						// gives the coder's null name from getNull instead of decodeOint(null) as
						// in the SQL read.
						Integer value = (Integer) TupleAdapter.getObject(prefetchedFields, 1, PTypeSpace.OBJINT);
						if (!prefetchedFields.isDefined(1)) {
							pnFK = bPIPnc.getNull();
						} else {
							pnFK = bPIPnc.decodeOint((Integer) value);
						}
						spa.paSetBPI(pnFK, scope);
						fk = null; pnFK = null;
						// As in the SQL read, cSs, children and variables all use the id in slot
						// 5.
						value = (Integer) TupleAdapter.getObject(prefetchedFields, 5, PTypeSpace.OBJINT);
						if (!prefetchedFields.isDefined(5)) {
							pnFK = cSsPnc.getNull();
						} else {
							pnFK = cSsPnc.decodeOint((Integer) value);
						}
						spa.paSetCSs(pnFK, scope);
						fk = null; pnFK = null;
						value = (Integer) TupleAdapter.getObject(prefetchedFields, 5, PTypeSpace.OBJINT);
						if (!prefetchedFields.isDefined(5)) {
							pnFK = childrenPnc.getNull();
						} else {
							pnFK = childrenPnc.decodeOint((Integer) value);
						}
						spa.paSetChildren(pnFK, scope);
						String sTmp=null;
						Boolean oTmp=null;
						Date dTmp=null;
						Integer iTmp=null;
						// direct mapped field endDate
						dTmp = prefetchedFields.getDate(3);
  			spa.paSetEndDate(dTmp);
						fk = null; pnFK = null;
						// father from slot 2, bPI from slot 1, matching the SQL read.
						value = (Integer) TupleAdapter.getObject(prefetchedFields, 2, PTypeSpace.OBJINT);
						if (!prefetchedFields.isDefined(2)) {
							pnFK = fatherPnc.getNull();
						} else {
							pnFK = fatherPnc.decodeOint((Integer) value);
						}
						spa.paSetFather(pnFK, scope);
						// Boolean and integer fields are converted through TupleAdapter with the
						// OBJBOOLEAN and OBJINT types.
						oTmp = (Boolean) TupleAdapter.getObject(prefetchedFields, 4, PTypeSpace.OBJBOOLEAN);
						spa.paSetFinished(oTmp);
						iTmp = (Integer) TupleAdapter.getObject(prefetchedFields, 5, PTypeSpace.OBJINT);
						spa.paSetId(iTmp);
						iTmp = (Integer) TupleAdapter.getObject(prefetchedFields, 6, PTypeSpace.OBJINT);
						spa.paSetIter(iTmp);
						sTmp = prefetchedFields.getString(7);
  			spa.paSetName(sTmp);
						sTmp = prefetchedFields.getString(8);
  			spa.paSetNb(sTmp);
						fk = null; pnFK = null;
						value = (Integer) TupleAdapter.getObject(prefetchedFields, 5, PTypeSpace.OBJINT);
						if (!prefetchedFields.isDefined(5)) {
							pnFK = variablesPnc.getNull();
						} else {
							pnFK = variablesPnc.decodeOint((Integer) value);
						}
						spa.paSetVariables(pnFK, scope);
					} else if (pag != null) {
						Integer fk = null; PName pnFK = null;
						Integer value = (Integer) TupleAdapter.getObject(prefetchedFields, 1, PTypeSpace.OBJINT);
						if (!prefetchedFields.isDefined(1)) {
							pnFK = bPIPnc.getNull();
						} else {
							pnFK = bPIPnc.decodeOint((Integer) value);
						}
						pag.paSetRefField("bPI", pnFK, scope);
						fk = null; pnFK = null;
						value = (Integer) TupleAdapter.getObject(prefetchedFields, 5, PTypeSpace.OBJINT);
						if (!prefetchedFields.isDefined(5)) {
							pnFK = cSsPnc.getNull();
						} else {
							pnFK = cSsPnc.decodeOint((Integer) value);
						}
						pag.paSetRefField("cSs", pnFK, scope);
						fk = null; pnFK = null;
						value = (Integer) TupleAdapter.getObject(prefetchedFields, 5, PTypeSpace.OBJINT);
						if (!prefetchedFields.isDefined(5)) {
							pnFK = childrenPnc.getNull();
						} else {
							pnFK = childrenPnc.decodeOint((Integer) value);
						}
						pag.paSetRefField("children", pnFK, scope);
						String sTmp=null;
						Boolean oTmp=null;
						Date dTmp=null;
						// direct mapped field endDate
						dTmp = prefetchedFields.getDate(3);
  			pag.paSetDateField("endDate",dTmp);
						fk = null; pnFK = null;
						value = (Integer) TupleAdapter.getObject(prefetchedFields, 2, PTypeSpace.OBJINT);
						if (!prefetchedFields.isDefined(2)) {
							pnFK = fatherPnc.getNull();
						} else {
							pnFK = fatherPnc.decodeOint((Integer) value);
						}
						pag.paSetRefField("father", pnFK, scope);
						oTmp = (Boolean) TupleAdapter.getObject(prefetchedFields, 4, PTypeSpace.OBJBOOLEAN);
						pag.paSetObooleanField("finished",oTmp);
						Integer iTmp = (Integer) TupleAdapter.getObject(prefetchedFields, 5, PTypeSpace.OBJINT);
						pag.paSetOintField("id",iTmp);
						iTmp = (Integer) TupleAdapter.getObject(prefetchedFields, 6, PTypeSpace.OBJINT);
						pag.paSetOintField("iter",iTmp);
						sTmp = prefetchedFields.getString(7);
  			pag.paSetStringField("name",sTmp);
						sTmp = prefetchedFields.getString(8);
  			pag.paSetStringField("nb",sTmp);
						fk = null; pnFK = null;
						value = (Integer) TupleAdapter.getObject(prefetchedFields, 5, PTypeSpace.OBJINT);
						if (!prefetchedFields.isDefined(5)) {
							pnFK = variablesPnc.getNull();
						} else {
							pnFK = variablesPnc.decodeOint((Integer) value);
						}
						pag.paSetRefField("variables", pnFK, scope);
					}

					((PBindingCtrl) binding).setStatus(newStatus);
				} else
					read(binding, scope, pa, forUpdate);
			} catch (MedorException me) {
				// Medor failures while reading the tuple become protocol exceptions; the fallback
				// SQL read is not tried.
				throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
			}
		} else
			read(binding, scope, pa, forUpdate);
	}


	/**
	 * EXIST method
	 */
	public boolean exist(PBinding binding, Object scope) throws PException {
		// Checks by identifier whether a bpelScope row exists; it binds the encoded name as the
		// only parameter and closes everything in finally.
		if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
			logger.log(BasicLevel.DEBUG, "Exist");
		}

		byte status = binding.getStatus();
		// Action code 5 is the existence transition; the new status is stored before the query
		// runs, so it stays changed even if the query fails.
		byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
		if (newStatus == 5)
			throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + status);
		((PBindingCtrl) binding).setStatus(newStatus);

		PName pName = binding.getPName();
		Connection con = RdbConnectionWrapper.narrow2SQL(scope);

		PreparedStatement ps = null;
		ResultSet rs = null;
		PExceptionIO except = null;
		boolean exist = false;
		try {
			// Only the id column is selected, since only the presence of a row matters.
			String sql="SELECT bpelScope.id FROM bpelScope WHERE bpelScope.id = ?";
			ps = con.prepareStatement(sql);
			Integer ok = pName.encodeOint();
			adapter.setOint(ps, 1, ok);
			rs = ps.executeQuery();
			// True when at least one row matches.
			exist = rs.next();
		} catch (SQLException e) {
			// Only SQLException is caught; other exceptions propagate after the finally block
			// closes the result set and statement.
			except = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
		} finally {
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
				if (ps != null) {
					ps.close();
					ps = null;
				}
			} catch (SQLException sqle) {
				// A close failure is kept only when the query itself succeeded.
				if (except == null)
					except = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
			}
			if (except != null)
				throw except;
		}
		return exist;
	}


	/**
	 * Maps a class mapping to the column positions its data occupies; getIndexesTable returns null
	 * for mappings never added.
	 */
	private HashMap associationTable = new HashMap();


	public HashMap getAssociationTable() {
		return associationTable;
	}

	/**
	 * Adding the same mapping again replaces its earlier indexes.
	 */
	public void addAssociation(PClassMapping cm, int[] columnIndex) {
		associationTable.put(cm, columnIndex);
	}

	public int[] getIndexesTable(PClassMapping cm) {
		return (int[]) associationTable.get(cm);
	}

	/**
	 * Set by init; every SQL-building and column-reading step uses it.
	 */
	public RdbAdapter adapter=null;


	/**
	 * Updates all eight columns of the row whose id equals the accessor's id; returns null when
	 * exactly one row changed, otherwise the SQL text.
	 */
	private java.lang.String updatebpelScope6Table(java.sql.Connection conn, Object scope, PAccessorGen pag, ScopeBeanAccessor spa, PName pn) throws PException, java.sql.SQLException, java.io.IOException, RdbAdapterException {
		String sqlCommand=null;
		PreparedStatement ps = null;
		try {
			if (spa != null) {
				// The command string is kept only so it can be returned for the error message; the
				// statement is prepared from the same literal.
				sqlCommand="UPDATE bpelScope SET BPIEntityBean_id = ?, nb = ?, ScopeBean_id = ?, finished = ?, iter = ?, endDate = ?, name = ?, id = ? WHERE id = ?";
				ps=conn.prepareStatement("UPDATE bpelScope SET BPIEntityBean_id = ?, nb = ?, ScopeBean_id = ?, finished = ?, iter = ?, endDate = ?, name = ?, id = ? WHERE id = ?");
				// direct mapped fields update
				Integer iTmp=null;
				// References are written as their integer encoding; when the coder yields null,
				// the column is set to SQL NULL with the type code for OBJINT.
				iTmp = bPIPnc.encodeOint(spa.paGetBPI(scope)); if (iTmp == null) { adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); } else { adapter.setOint(ps, 1, iTmp.intValue()); }
				String ot=spa.paGetNb();
				// Each nullable value follows the same rule: null becomes setNull with its SQL
				// type code, otherwise the typed setter is used.
				if (ot==null) adapter.setNull(ps,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null)); else adapter.setString(ps,2,(String)ot);
				iTmp = fatherPnc.encodeOint(spa.paGetFather(scope)); if (iTmp == null) { adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); } else { adapter.setOint(ps, 3, iTmp.intValue()); }
				Boolean ox=spa.paGetFinished();
				if (ox==null) adapter.setNull(ps,4,adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null)); else adapter.setOboolean(ps,4,(Boolean)ox);
				Integer oy=spa.paGetIter();
				if (oy==null) adapter.setNull(ps,5,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,5,(Integer)oy);
				Date oa=spa.paGetEndDate();
				if (oa==null) adapter.setNull(ps,6,adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null)); else adapter.setDate(ps,6,(Date)oa, null); 
				String ob=spa.paGetName();
				if (ob==null) adapter.setNull(ps,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null)); else adapter.setString(ps,7,(String)ob);
				Integer oc=spa.paGetId();
				// SET id writes back the accessor's id, the same value bound to the WHERE clause
				// below.
				if (oc==null) adapter.setNull(ps,8,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,8,(Integer)oc);

				// primary key field update
				oc = spa.paGetId();
				// The WHERE parameter is the accessor's id, so a null id matches no row and the
				// update is reported as failed.
				if (oc==null) adapter.setNull(ps,9,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,9,(Integer)oc);
			} else if (pag != null) {
				sqlCommand="UPDATE bpelScope SET BPIEntityBean_id = ?, nb = ?, ScopeBean_id = ?, finished = ?, iter = ?, endDate = ?, name = ?, id = ? WHERE id = ?";
				ps=conn.prepareStatement("UPDATE bpelScope SET BPIEntityBean_id = ?, nb = ?, ScopeBean_id = ?, finished = ?, iter = ?, endDate = ?, name = ?, id = ? WHERE id = ?");
				// direct mapped fields update
				Integer iTmp=null;
				iTmp = bPIPnc.encodeOint(pag.paGetRefField("bPI",scope)); if (iTmp == null) { adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); } else { adapter.setOint(ps, 1, iTmp.intValue()); }
				String ot=pag.paGetStringField("nb");
				if (ot==null) adapter.setNull(ps,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null)); else adapter.setString(ps,2,(String)ot);
				iTmp = fatherPnc.encodeOint(pag.paGetRefField("father",scope)); if (iTmp == null) { adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); } else { adapter.setOint(ps, 3, iTmp.intValue()); }
				Boolean ox=pag.paGetObooleanField("finished");
				if (ox==null) adapter.setNull(ps,4,adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null)); else adapter.setOboolean(ps,4,(Boolean)ox);
				Integer oy=pag.paGetOintField("iter");
				if (oy==null) adapter.setNull(ps,5,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,5,(Integer)oy);
				Date oa=pag.paGetDateField("endDate");
				if (oa==null) adapter.setNull(ps,6,adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null)); else adapter.setDate(ps,6,(Date)oa, null); 
				String ob=pag.paGetStringField("name");
				if (ob==null) adapter.setNull(ps,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null)); else adapter.setString(ps,7,(String)ob);
				Integer oc=pag.paGetOintField("id");
				if (oc==null) adapter.setNull(ps,8,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,8,(Integer)oc);

				// primary key field update
				oc = pag.paGetOintField("id");
				if (oc==null) adapter.setNull(ps,9,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,9,(Integer)oc);
			}
			// Zero or several rows changed leaves sqlCommand set, which write turns into an
			// exception.
			int nb=ps.executeUpdate();
			if (nb == 1) {
				sqlCommand=null;
			}
		} finally {
			// The statement is closed even when binding or execution throws.
			if (ps!=null) {
				ps.close();
				ps=null;
			}
		}
		return sqlCommand;
	}


	/**
	 * Inserts one row with all eight columns in the same parameter order as the update; null
	 * values go in as SQL NULL, and the same one-row rule decides the return value.
	 */
	private java.lang.String insertbpelScope6Table(java.sql.Connection conn, Object scope, PAccessorGen pag, ScopeBeanAccessor spa, PName pn) throws PException, java.sql.SQLException, java.io.IOException, RdbAdapterException {
		String sqlCommand=null;
		PreparedStatement ps = null;
		try {
			if (spa != null) {
				sqlCommand="INSERT INTO bpelScope (BPIEntityBean_id, nb, ScopeBean_id, finished, iter, endDate, name, id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
				ps=conn.prepareStatement("INSERT INTO bpelScope (BPIEntityBean_id, nb, ScopeBean_id, finished, iter, endDate, name, id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
				// direct mapped fields insert
				Integer iTmp=null;
				iTmp = bPIPnc.encodeOint(spa.paGetBPI(scope)); if (iTmp == null) { adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); } else { adapter.setOint(ps, 1, iTmp.intValue()); }
				String ot=spa.paGetNb();
				if (ot==null) adapter.setNull(ps,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null)); else adapter.setString(ps,2,(String)ot);
				iTmp = fatherPnc.encodeOint(spa.paGetFather(scope)); if (iTmp == null) { adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); } else { adapter.setOint(ps, 3, iTmp.intValue()); }
				Boolean ox=spa.paGetFinished();
				if (ox==null) adapter.setNull(ps,4,adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null)); else adapter.setOboolean(ps,4,(Boolean)ox);
				Integer oy=spa.paGetIter();
				if (oy==null) adapter.setNull(ps,5,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,5,(Integer)oy);
				Date oa=spa.paGetEndDate();
				if (oa==null) adapter.setNull(ps,6,adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null)); else adapter.setDate(ps,6,(Date)oa, null); 
				String ob=spa.paGetName();
				if (ob==null) adapter.setNull(ps,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null)); else adapter.setString(ps,7,(String)ob);
				Integer oc=spa.paGetId();
				if (oc==null) adapter.setNull(ps,8,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,8,(Integer)oc);
			} else if (pag != null) {
				sqlCommand="INSERT INTO bpelScope (BPIEntityBean_id, nb, ScopeBean_id, finished, iter, endDate, name, id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
				ps=conn.prepareStatement("INSERT INTO bpelScope (BPIEntityBean_id, nb, ScopeBean_id, finished, iter, endDate, name, id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
				// direct mapped fields insert
				Integer iTmp=null;
				iTmp = bPIPnc.encodeOint(pag.paGetRefField("bPI",scope)); if (iTmp == null) { adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); } else { adapter.setOint(ps, 1, iTmp.intValue()); }
				String ot=pag.paGetStringField("nb");
				if (ot==null) adapter.setNull(ps,2,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null)); else adapter.setString(ps,2,(String)ot);
				iTmp = fatherPnc.encodeOint(pag.paGetRefField("father",scope)); if (iTmp == null) { adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); } else { adapter.setOint(ps, 3, iTmp.intValue()); }
				Boolean ox=pag.paGetObooleanField("finished");
				if (ox==null) adapter.setNull(ps,4,adapter.getSqlTypeCode(PTypeSpace.OBJBOOLEAN.getTypeCode(), null)); else adapter.setOboolean(ps,4,(Boolean)ox);
				Integer oy=pag.paGetOintField("iter");
				if (oy==null) adapter.setNull(ps,5,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,5,(Integer)oy);
				Date oa=pag.paGetDateField("endDate");
				if (oa==null) adapter.setNull(ps,6,adapter.getSqlTypeCode(PTypeSpace.DATE.getTypeCode(), null)); else adapter.setDate(ps,6,(Date)oa, null); 
				String ob=pag.paGetStringField("name");
				if (ob==null) adapter.setNull(ps,7,adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null)); else adapter.setString(ps,7,(String)ob);
				Integer oc=pag.paGetOintField("id");
				if (oc==null) adapter.setNull(ps,8,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,8,(Integer)oc);
			}
			// An INSERT normally reports 1; any other count returns the SQL text.
			int nb=ps.executeUpdate();
			if (nb == 1) {
				sqlCommand=null;
			}
		} finally {
			if (ps!=null) {
				ps.close();
				ps=null;
			}
		}
		return sqlCommand;
	}


	/**
	 * Deletes the row whose id comes from whichever accessor write selected; null when exactly one
	 * row was removed.
	 */
	private java.lang.String deletebpelScope6Table(java.sql.Connection conn, Object scope, PAccessorGen pag, ScopeBeanAccessor spa, PName pn) throws PException, java.sql.SQLException, RdbAdapterException {
		String sqlCommand=null;
		PreparedStatement ps = null;
		try {
			sqlCommand="DELETE FROM bpelScope WHERE id = ?";
			ps=conn.prepareStatement("DELETE FROM bpelScope WHERE id = ?");
			Integer oc;
			// primary key field delete
			oc = (spa != null) ? spa.paGetId() : pag.paGetOintField("id");
			if (oc==null) adapter.setNull(ps,1,adapter.getSqlTypeCode(PTypeSpace.OBJINT.getTypeCode(), null)); else adapter.setOint(ps,1,(Integer)oc);
			int nb=ps.executeUpdate();
			if (nb == 1) {
				sqlCommand=null;
			}
		} finally {
			if (ps!=null) {
				ps.close();
				ps=null;
			}
		}
		return sqlCommand;
	}


	/**
	 * Built by computeReadQuery with one placeholder for bpelScope.id; read appends FOR UPDATE to
	 * a local copy, not to this field.
	 */
	public String readQuery = null;


	/**
	 * Nine-column query used by getPNameIterator when prefetching.
	 */
	public String prefetchedExtentQuery = null;

	/**
	 * Identifier-only extent query used by getPNameIterator otherwise.
	 */
	public String extentQuery = null;


	/**
	 * A new single-table description each call; every query and prefetch list here involves only
	 * bpelScope.
	 */
	private JoinedTable getJoinedTable() {
		JoinedTable result = new JoinedTable("bpelScope");
		return result;
	}

	/**
	 * Same column order as the read query, without the trailing identifier column of the prefetch
	 * query.
	 */
	public String[] getPrefetchSelectCols() {
		String[] tmp = { 
			"bpelScope.BPIEntityBean_id", "bpelScope.ScopeBean_id", "bpelScope.endDate", "bpelScope.finished", "bpelScope.id", "bpelScope.iter", "bpelScope.name", "bpelScope.nb"};
		return tmp;
	}

	/**
	 * No extra filter for prefetching.
	 */
	public String getPrefetchWhereClause() {
		return null;
	} // getPrefetchWhereClause()

	/**
	 * Returns a new Properties each call with one entry whose value is bpelScope.id.
	 */
	public Properties getCNId2Column() {
		Properties cnId2Column = new Properties();
		cnId2Column.setProperty("", "bpelScope.id");
		return cnId2Column;
	} // getCNId2Column()

	public List getPrefetchTables() {
		return Collections.singletonList(getJoinedTable());
	} // getPrefetchTables()


	/**
	 * Unlike the two extent queries, this one is rebuilt on every call; it needs the adapter, so
	 * it must run after init obtained it.
	 */
	public void computeReadQuery() {
		String selectCols = "bpelScope.BPIEntityBean_id, bpelScope.ScopeBean_id, bpelScope.endDate, bpelScope.finished, bpelScope.id, bpelScope.iter, bpelScope.name, bpelScope.nb";
		String whereClause = "bpelScope.id = ?";
		readQuery = adapter.getQuery(selectCols, Collections.singletonList(getJoinedTable()), whereClause, false, false);
	}

	/**
	 * Built once: later calls keep the first query.
	 */
	public void computeExtentQuery() throws ExpressionException {
		if (extentQuery == null) {
			extentQuery = adapter.getQuery("bpelScope.id", Collections.singletonList(getJoinedTable()), null, false, false);
		}
	}

	/**
	 * Columns get aliases in order bPI_id, father_id, endDate, finished, id, iter, name, nb, then
	 * bpelScope.id again as pk0, the ninth column that getPNameIterator passes as index 9.
	 */
	public void computePrefetchedExtentQuery() {
		if (prefetchedExtentQuery == null) {
			StringBuffer selectCols = new StringBuffer();
			selectCols.append("bpelScope.BPIEntityBean_id").append(adapter.getColumnAliasExpr("bPI_id"));
			selectCols.append(", bpelScope.ScopeBean_id").append(adapter.getColumnAliasExpr("father_id"));
			selectCols.append(", bpelScope.endDate").append(adapter.getColumnAliasExpr("endDate"));
			selectCols.append(", bpelScope.finished").append(adapter.getColumnAliasExpr("finished"));
			selectCols.append(", bpelScope.id").append(adapter.getColumnAliasExpr("id"));
			selectCols.append(", bpelScope.iter").append(adapter.getColumnAliasExpr("iter"));
			selectCols.append(", bpelScope.name").append(adapter.getColumnAliasExpr("name"));
			selectCols.append(", bpelScope.nb").append(adapter.getColumnAliasExpr("nb"));
			// identifier column
			selectCols.append(", bpelScope.id").append(adapter.getColumnAliasExpr("pk0"));
			prefetchedExtentQuery = adapter.getQuery(selectCols.toString(), Collections.singletonList(getJoinedTable()), null, false, false);
		}
	}

	/**
	 * Reads an integer identifier from the given column through the adapter and decodes it with
	 * the class coder; the prefetched class argument is not consulted.
	 */
	public PName decode(ResultSet rs, int colNb, Object prefetchedClass) throws IOException, java.sql.SQLException, PException {
		return classPNC.decodeOint(adapter.getOint(rs, colNb, null));
	}




	/**
	 * Stays null until setLogger; every debug call checks for null first.
	 */
	public Logger logger = null;
	public LoggerFactory loggerFactory = null;

	/**
	 * Also pushes the logger into the three gen class mappings, which must already be assigned and
	 * implement Loggable.
	 */
	public void setLogger(Logger _logger) {
		logger = _logger;
		((Loggable)cSsGCM).setLogger(logger);
		((Loggable)childrenGCM).setLogger(logger);
		((Loggable)variablesGCM).setLogger(logger);
	}


	public void setLoggerFactory(LoggerFactory _loggerFactory) {
		this.loggerFactory = _loggerFactory;
	}


	public Logger getLogger() {
		return logger;
	}


	public LoggerFactory getLoggerFactory() {
		return loggerFactory;
	}

}
