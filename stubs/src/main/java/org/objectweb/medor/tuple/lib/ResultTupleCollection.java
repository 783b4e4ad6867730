// Stand-in for the query framework's (medor) evaluated tuple collection: the rows of one query
// result, read at once; a column labelled PK holds a key of the queried class and reads as its
// persistent name.
package org.objectweb.medor.tuple.lib;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.medor.tuple.api.TupleStructure;

public class ResultTupleCollection implements TupleCollection, TupleStructure, Tuple {
    private final List rows = new ArrayList();
    private final int size;
    private final int keyColumn;
    private final PNameCoder coder;
    private int cursor;

    /** Reads every row of rs; coder decodes the values of the PK column. */
    public ResultTupleCollection(ResultSet rs, PNameCoder coder) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        size = md.getColumnCount();
        int key = 0;
        for (int i = 1; i <= size; i++) if ("PK".equalsIgnoreCase(md.getColumnLabel(i))) key = i;
        keyColumn = key;
        this.coder = coder;
        while (rs.next()) {
            Object[] row = new Object[size];
            for (int i = 0; i < size; i++) row[i] = rs.getObject(i + 1);
            rows.add(row);
        }
    }

    public void close() {
        rows.clear();
    }

    public TupleStructure getMetaData() {
        return this;
    }

    public int getSize() {
        return size;
    }

    public Tuple getTuple() throws MedorException {
        if (cursor >= rows.size()) throw new MedorException("No current row");
        return this;
    }

    public boolean isEmpty() {
        return rows.isEmpty();
    }

    public boolean isLast() {
        return cursor >= rows.size() - 1;
    }

    public boolean next() {
        if (cursor < rows.size()) cursor++;
        return cursor < rows.size();
    }

    private Object value(int i) throws MedorException {
        if (i < 1 || i > size) throw new MedorException("No column " + i);
        return ((Object[]) rows.get(cursor))[i - 1];
    }

    public Object getObject(int i) throws MedorException {
        Object v = value(i);
        if (i != keyColumn) return v;
        try {
            return coder.decodeOint(v == null ? null : Integer.valueOf(((Number) v).intValue()));
        } catch (Exception e) {
            throw new MedorException("Cannot decode the key " + v, e);
        }
    }

    public boolean getBoolean(int i) throws MedorException {
        Object v = value(i);
        return v != null && ((Boolean) v).booleanValue();
    }

    public Date getDate(int i) throws MedorException {
        Object v = value(i);
        return v == null ? null : new Date(((Date) v).getTime());
    }

    public int getInt(int i) throws MedorException {
        Object v = value(i);
        return v == null ? 0 : ((Number) v).intValue();
    }

    public long getLong(int i) throws MedorException {
        Object v = value(i);
        return v == null ? 0L : ((Number) v).longValue();
    }

    public String getString(int i) throws MedorException {
        Object v = value(i);
        return v == null ? null : v.toString();
    }

    public boolean isDefined(int i) throws MedorException {
        return value(i) != null;
    }
}
