// Stand-in for the persistence framework's (jorm) relational mapping of a generic class: the
// stored form of a relation collection (the keys of its elements, by the key of its owner), read
// and written for the container's relation Set.
package org.objectweb.jorm.mapper.rdb.genclass;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PType;

public class RdbGenClassMapping implements PClassMapping, RdbGenClassProp {
    private final String elementClassName;
    private PMapper mapper;
    private String tableName;
    private String idColumn;
    private String elementColumn;
    private boolean readOnly;
    private PType type;

    public RdbGenClassMapping(PMapper mapper, String elementClassName) {
        this.mapper = mapper;
        this.elementClassName = elementClassName;
    }

    public void setIdentifierDesc(FieldDesc[] fields) {
        idColumn = ((RdbFieldDesc) fields[0]).columnName;
    }

    public void setIndexDesc(FieldDesc[] fields) {
        if (fields != null && fields.length > 0) throw new UnsupportedOperationException("indexed collections");
    }

    /** The element's key column is the last described field that has one. */
    public void setElemDesc(FieldDesc[] fields) {
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null && ((RdbFieldDesc) fields[i]).columnName != null)
                elementColumn = ((RdbFieldDesc) fields[i]).columnName;
        }
    }

    public void setPType(PType type) {
        this.type = type;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /** Colocated: the keys sit in the element's own table (a one-to-many foreign key). */
    public void setColocated(boolean colocated) {
    }

    /**
     * In this stub, setColocatedMaster and setColocated just above ignore their flags, whereas
     * jorm's relational generic class mapping records them and uses them when it builds the
     * collection's SQL.
     */
    public void setColocatedMaster(boolean colocatedMaster) {
    }

    /** Read-only: the other side of the relation stores it. */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * In this stub the adapter is dropped, whereas jorm keeps it to convert column values; here
     * the keys are read with getInt and written with setObject instead.
     */
    public void setTypeConverter(RdbAdapter adapter) {
    }

    public void init(PMappingCallback mapper, MetaObject mo) throws PException {
        this.mapper = mapper;
    }

    /** The class mapping of the elements (the container's factory of their bean). */
    public PClassMapping getElementMapping() {
        return mapper.lookup(elementClassName);
    }

    /** The keys of the elements of the collection owned by ownerKey. */
    public List readElements(Connection con, Integer ownerKey) throws PException {
        String q = "SELECT " + elementColumn + " FROM " + tableName + " WHERE " + idColumn + " = ?";
        try (PreparedStatement ps = con.prepareStatement(q)) {
            ps.setObject(1, ownerKey);
            List keys = new ArrayList();
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) keys.add(Integer.valueOf(rs.getInt(1)));
            }
            return keys;
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot read the collection: " + q);
        }
    }

    /** Stores the element keys of the collection owned by ownerKey, unless the other side does. */
    public void writeElements(Connection con, Integer ownerKey, Collection elementKeys) throws PException {
        if (readOnly) return;
        try (PreparedStatement del = con.prepareStatement(
                 "DELETE FROM " + tableName + " WHERE " + idColumn + " = ?");
             PreparedStatement ins = con.prepareStatement(
                 "INSERT INTO " + tableName + " (" + idColumn + ", " + elementColumn + ") VALUES (?, ?)")) {
            del.setObject(1, ownerKey);
            del.executeUpdate();
            for (Iterator it = elementKeys.iterator(); it.hasNext();) {
                ins.setObject(1, ownerKey);
                ins.setObject(2, it.next());
                ins.executeUpdate();
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot write the collection in " + tableName);
        }
    }

    /** A binding that only holds the collection's name: the Set reads and writes it. */
    public PBinding createPBinding() throws PException {
        return new GenClassBinding();
    }

    public PBinder getPBinder() {
        throw new UnsupportedOperationException("a relation collection has no binder of its own");
    }

    public boolean exist(PBinding binding, Object conn) throws PException {
        throw new UnsupportedOperationException("relation collections are read through the container's Set");
    }

    public boolean match(Object dsi, boolean avoidObjectCheck) throws PException {
        return false;
    }

    public void read(PBinding binding, Object conn, PAccessor pa) throws PException {
        throw new UnsupportedOperationException("relation collections are read through the container's Set");
    }

    public void read(PBinding binding, Object conn, PAccessor pa, Object txctx) throws PException {
        read(binding, conn, pa);
    }

    public void read(PBinding binding, Object conn, PAccessor pa, Object txctx, boolean forUpdate)
        throws PException {
        read(binding, conn, pa);
    }

    public void write(PBinding binding, Object conn, PAccessor pa) throws PException {
        throw new UnsupportedOperationException("relation collections are written through the container's Set");
    }

    private final class GenClassBinding implements PBinding, org.objectweb.jorm.api.PBindingCtrl {
        private PName pname;
        private byte status = 4;

        public void bind(PName pn) {
            pname = pn;
            status = 1;
        }

        public boolean exist(Object conn) throws PException {
            return RdbGenClassMapping.this.exist(this, conn);
        }

        public PName export(Object conn, Object hints) throws PException {
            throw new UnsupportedOperationException("a collection is named after its owner");
        }

        public PName getPName() {
            return pname;
        }

        public byte getStatus() {
            return status;
        }

        public void setStatus(byte status) {
            this.status = status;
        }

        public void setPName(PName pn) {
            pname = pn;
        }

        public void init(PClassMapping pcm) {
            status = 4;
        }

        public void read(Object conn, org.objectweb.jorm.api.PAccessor pa, Object txctx, boolean forUpdate)
            throws PException {
            RdbGenClassMapping.this.read(this, conn, pa);
        }

        public void unbind() {
            pname = null;
            status = 4;
        }

        public void unexport(Object conn) {
            status = 2;
        }

        public void write(Object conn, org.objectweb.jorm.api.PAccessor pa) throws PException {
            RdbGenClassMapping.this.write(this, conn, pa);
        }
    }
}
