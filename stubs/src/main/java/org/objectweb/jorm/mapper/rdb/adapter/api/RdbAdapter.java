// Stand-in for the persistence framework's (jorm) relational adapter: the typed reads and writes
// of field values on JDBC result sets and statements, the SQL column types and the query text the
// generated mappings use. Written for H2.
package org.objectweb.jorm.mapper.rdb.adapter.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;

public class RdbAdapter {

    // ---------------------------------------------------------------- reads

    public boolean getBoolean(ResultSet rs, int i, boolean nullValue) throws SQLException {
        boolean v = rs.getBoolean(i);
        return rs.wasNull() ? nullValue : v;
    }

    public Boolean getOboolean(ResultSet rs, int i, Boolean nullValue) throws SQLException {
        boolean v = rs.getBoolean(i);
        return rs.wasNull() ? nullValue : Boolean.valueOf(v);
    }

    public int getInt(ResultSet rs, int i, int nullValue) throws SQLException {
        int v = rs.getInt(i);
        return rs.wasNull() ? nullValue : v;
    }

    public Integer getOint(ResultSet rs, int i, Integer nullValue) throws SQLException {
        int v = rs.getInt(i);
        return rs.wasNull() ? nullValue : Integer.valueOf(v);
    }

    public long getLong(ResultSet rs, int i, long nullValue) throws SQLException {
        long v = rs.getLong(i);
        return rs.wasNull() ? nullValue : v;
    }

    public String getString(ResultSet rs, int i, String nullValue) throws SQLException {
        String v = rs.getString(i);
        return rs.wasNull() ? nullValue : v;
    }

    public Date getDate(ResultSet rs, int i, Date nullValue, Calendar cal) throws SQLException {
        Timestamp v = (cal == null) ? rs.getTimestamp(i) : rs.getTimestamp(i, cal);
        return rs.wasNull() ? nullValue : new Date(v.getTime());
    }

    /** A value stored as the bytes of its Java serialization. */
    public Serializable getSerialized(ResultSet rs, int i, Serializable nullValue)
        throws SQLException, IOException {
        byte[] bytes = rs.getBytes(i);
        if (rs.wasNull() || bytes == null) return nullValue;
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
            protected Class resolveClass(java.io.ObjectStreamClass desc)
                throws IOException, ClassNotFoundException {
                try {
                    return Class.forName(desc.getName(), false,
                        Thread.currentThread().getContextClassLoader());
                } catch (ClassNotFoundException e) {
                    return super.resolveClass(desc);
                }
            }
        };
        try {
            return (Serializable) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException("Cannot read a serialized value: " + e.getMessage(), e);
        } finally {
            in.close();
        }
    }

    // ---------------------------------------------------------------- writes

    public void setBoolean(PreparedStatement ps, int i, boolean v) throws SQLException {
        ps.setBoolean(i, v);
    }

    public void setOboolean(PreparedStatement ps, int i, Boolean v) throws SQLException {
        if (v == null) ps.setNull(i, Types.BOOLEAN);
        else ps.setBoolean(i, v.booleanValue());
    }

    public void setInt(PreparedStatement ps, int i, int v) throws SQLException {
        ps.setInt(i, v);
    }

    public void setOint(PreparedStatement ps, int i, Integer v) throws SQLException {
        if (v == null) ps.setNull(i, Types.INTEGER);
        else ps.setInt(i, v.intValue());
    }

    public void setLong(PreparedStatement ps, int i, long v) throws SQLException {
        ps.setLong(i, v);
    }

    public void setString(PreparedStatement ps, int i, String v) throws SQLException {
        ps.setString(i, v);
    }

    public void setDate(PreparedStatement ps, int i, Date v, Calendar cal) throws SQLException {
        if (v == null) ps.setNull(i, Types.TIMESTAMP);
        else if (cal == null) ps.setTimestamp(i, new Timestamp(v.getTime()));
        else ps.setTimestamp(i, new Timestamp(v.getTime()), cal);
    }

    public void setSerialized(PreparedStatement ps, int i, Serializable v)
        throws SQLException, IOException {
        if (v == null) {
            ps.setNull(i, Types.VARBINARY);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(v);
        out.close();
        ps.setBytes(i, bytes.toByteArray());
    }

    public void setNull(PreparedStatement ps, int i, int sqlTypeCode) throws SQLException {
        ps.setNull(i, sqlTypeCode);
    }

    // ---------------------------------------------------------------- types

    /**
     * The column type of a field of that type code (PTypeSpace), as a java.sql.Types code; the
     * key flag, size and scale do not change it for the types the mappings use.
     */
    public int getSqlType(int typeCode, boolean isPrimaryKey, int size, int scale)
        throws RdbAdapterException {
        try {
            return getSqlTypeCode(typeCode, null);
        } catch (IllegalArgumentException e) {
            throw new RdbAdapterException(e.getMessage());
        }
    }

    /** The java.sql.Types code of a field of that type code (PTypeSpace). */
    public int getSqlTypeCode(int typeCode, PType type) {
        if (typeCode == PTypeSpace.BOOLEAN.getTypeCode()
            || typeCode == PTypeSpace.OBJBOOLEAN.getTypeCode()) return Types.BOOLEAN;
        if (typeCode == PTypeSpace.INT.getTypeCode()
            || typeCode == PTypeSpace.OBJINT.getTypeCode()) return Types.INTEGER;
        if (typeCode == PTypeSpace.LONG.getTypeCode()) return Types.BIGINT;
        if (typeCode == PTypeSpace.DATE.getTypeCode()) return Types.TIMESTAMP;
        if (typeCode == PTypeSpace.SERIALIZED.getTypeCode()) return Types.VARBINARY;
        if (typeCode == PTypeSpace.STRING.getTypeCode()) return Types.VARCHAR;
        // Only the six families of type codes above map to a column type here, so any other code
        // (a byte, short, char, float or double field, for one) lands on this throw, which
        // getSqlType turns into an RdbAdapterException; the library's relational adapters map
        // those primitive types too.
        throw new IllegalArgumentException("No SQL type for the type code " + typeCode);
    }

    // ---------------------------------------------------------------- queries

    /** The text that gives a selected column that alias. */
    public String getColumnAliasExpr(String alias) {
        return " AS " + alias;
    }

    /**
     * SELECT selectList FROM the tables (JoinedTable) [WHERE where]. The two flags ask for
     * variants this stand-in does not write.
     */
    public String getQuery(String selectList, List tables, String where, boolean flag1,
                           boolean flag2) {
        if (flag1 || flag2) throw new UnsupportedOperationException("query variant not written");
        StringBuilder q = new StringBuilder("SELECT ").append(selectList).append(" FROM ");
        for (Iterator it = tables.iterator(); it.hasNext();) {
            q.append(((JoinedTable) it.next()).name);
            if (it.hasNext()) q.append(", ");
        }
        if (where != null && where.length() > 0) q.append(" WHERE ").append(where);
        return q.toString();
    }
}
