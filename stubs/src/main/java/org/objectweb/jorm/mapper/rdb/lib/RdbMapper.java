// Stand-in for the persistence framework's (jorm) relational mapper: the registry of the class
// mappings of one database, their binders, the coders and collection mappings of their fields,
// the class types, and the tables and columns they declare (checked against the database).
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PClassMappingCtrl;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.api.PMappingStructuresManager;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassMapping;
import org.objectweb.jorm.metainfo.api.MetaInfoManager;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.lib.IntBinder;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;

public class RdbMapper implements PMappingCallback, PMapperRdb, RdbPMappingStructuresManager,
    PTypeSpace, PClassMapping.ReferenceConfigurator {

    private static final int CLASS_TYPECODE = 9;
    private final DataSource dataSource;
    private final RdbAdapter adapter = new RdbAdapter();
    private final Map mappings = new LinkedHashMap();
    private final Map binders = new HashMap();
    private final Map types = new HashMap();
    /** jorm class name -> list of {table, column} declared by addTableColumn. */
    private final Map columns = new HashMap();
    /** jorm class name -> {table, column} of its primary key. */
    private final Map keys = new HashMap();

    public RdbMapper(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** Registers the class mapping of a class and gives it its binder. */
    public void register(String jormClassName, PClassMapping mapping) throws PException {
        IntBinder binder = new IntBinder(mapping);
        mappings.put(jormClassName, mapping);
        binders.put(jormClassName, binder);
        ((PClassMappingCtrl) mapping).setPBinder(binder);
        ((PClassMappingCtrl) mapping).setClassPNameCoder(binder);
    }

    /** Configures the fields of every registered mapping, then initializes them. */
    public void initAll() throws PException {
        for (Iterator it = mappings.values().iterator(); it.hasNext();)
            ((PClassMappingCtrl) it.next()).configureRefFields(this);
        for (Iterator it = mappings.values().iterator(); it.hasNext();)
            ((PClassMapping) it.next()).init(this, null);
    }

    /** The highest key stored for that class, or 0. */
    public int maxKey(String jormClassName) throws PException {
        String[] key = (String[]) keys.get(jormClassName);
        if (key == null) throw new PException("No primary key column declared for " + jormClassName);
        try (Connection con = dataSource.getConnection(); Statement st = con.createStatement();
             ResultSet rs = st.executeQuery("SELECT MAX(" + key[1] + ") FROM " + key[0])) {
            rs.next();
            return rs.getInt(1);
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot read the keys of " + jormClassName);
        }
    }

    // ---------------------------------------------------------------- PMapper

    public String getMapperName() {
        return "rdb";
    }

    public MetaInfoManager getMetaInfoManager() {
        // This stub always throws here, whereas jorm's mapper returns the MetaInfoManager it was
        // set up with, so any caller that needs meta information fails against this stub.
        throw new UnsupportedOperationException("the stand-in mapper keeps no meta information");
    }

    public PMappingStructuresManager getPMappingStructuresManager() {
        return this;
    }

    public PTypeSpace getPTypeSpace() {
        return this;
    }

    /** No prefetch cache: the class mappings then read each object's row. */
    public PrefetchCache getPrefetchCache() {
        return null;
    }

    public PClassMapping lookup(String jormClassName) {
        return (PClassMapping) mappings.get(jormClassName);
    }

    public RdbAdapter getRdbAdapter() {
        return adapter;
    }

    // ---------------------------------------------------------------- structures

    public void declareClass(String jormClassName) {
        columns.put(jormClassName, new ArrayList());
    }

    public void addDependency(String jormClassName, String dependsOn) {
    }

    public void addTableColumn(String jormClassName, String tableName, String columnName, int sqlType,
                               boolean notNull, boolean primaryKey, boolean colocated) {
        List cols = (List) columns.get(jormClassName);
        if (cols == null) columns.put(jormClassName, cols = new ArrayList());
        cols.add(new String[] {tableName, columnName});
        if (primaryKey) keys.put(jormClassName, new String[] {tableName, columnName});
    }

    /** Checks that the database holds every column the class declared. */
    public void classDefined(String jormClassName) throws PException {
        List cols = (List) columns.get(jormClassName);
        if (cols == null) return;
        try (Connection con = dataSource.getConnection()) {
            DatabaseMetaData md = con.getMetaData();
            for (Iterator it = cols.iterator(); it.hasNext();) {
                String[] c = (String[]) it.next();
                try (ResultSet rs = md.getColumns(null, null, c[0].toUpperCase(), c[1].toUpperCase())) {
                    if (!rs.next())
                        throw new PException("The database has no column " + c[0] + "." + c[1] + " for " + jormClassName);
                }
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot check the tables of " + jormClassName);
        }
    }

    public PMapper getPMapper() {
        return this;
    }

    // ---------------------------------------------------------------- types

    public synchronized PType createPType(String jormClassName, String[][] superClassNames) {
        PType t = (PType) types.get(jormClassName);
        if (t == null) types.put(jormClassName, t = classType(jormClassName));
        return t;
    }

    public PType createPType(String[] implementedTypes, String jormClassName, String[][] superClassNames) {
        return classType(jormClassName);
    }

    private static PType classType(final String name) {
        return new PType() {
            public String getJormName() {
                return name;
            }

            public PType[] getSubTypes() {
                return new PType[0];
            }

            public int getTypeCode() {
                return CLASS_TYPECODE;
            }

            public String toString() {
                return name;
            }
        };
    }

    // ---------------------------------------------------------------- field configuration

    /** A reference to a class is named by that class's binder. */
    public PNameCoder getPNameCoder(String className, String fieldName, String referencedClassName)
        throws PException {
        PNameCoder c = (PNameCoder) binders.get(referencedClassName);
        if (c == null) throw new PException("No class mapping registered for " + referencedClassName);
        return c;
    }

    /** A relation collection is named by its own context, after its owner. */
    public PNameCoder getPNameCoder(String className, String fieldName, String[] collectionTypes) {
        return new IntBinder(null);
    }

    public PClassMapping getGenClassMapping(String className, String fieldName, String[] collectionTypes,
                                            String elementClassName) {
        return new RdbGenClassMapping(this, elementClassName);
    }
}
