/*
 * Goes through a JDBC result set and decodes each row into a PName by the BpelProcessBeanMapping's
 * decode. The cursor is kept one step ahead: the constructor moves to the first row, hasNext
 * returns the cached answer, and next decodes the current row and marks it consumed, so the
 * following hasNext or next moves on. When no row is left, the result set and statement are
 * closed. With prefetching, each move goes through an RdbTupleCollection built on the same result
 * set and statement.
 */
package jorm.rdb;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.api.PPrefetchTupleCollection;
import org.objectweb.jorm.mapper.rdb.lib.RdbTupleCollection;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;

class BpelProcessBeanResultIterator implements PNameIterator {

    ResultSet rs = null;
    private PreparedStatement ps;
    private Logger logger;
    private PBinder binder;
    private boolean isForw;
    private boolean hasNext;
    private int pnameIndex;

    private BpelProcessBeanMapping pclassMapping = null;
    private boolean prefetching = false;
    private PPrefetchTupleCollection tc = null;

    /**
     * If prefetching is off, the PName comes from column 1 and pnameIndex is ignored; if on, the
     * given index is used and the tuple collection shares rs and ps. The first move takes place
     * here, so an empty result has hasNext false from the start, and a failure on it leaves the
     * constructor.
     */
    BpelProcessBeanResultIterator(Object connContext,
                                     PreparedStatement ps,
                                     ResultSet rs,
                                     PBinder binder,
                                     boolean prefetching,
                                     boolean forUpdate,
                                     Logger logger,
                                     int pnameIndex,
		                             BpelProcessBeanMapping pclassMapping)
	throws SQLException, MedorException {
        this.ps = ps;
        this.binder = binder;
        this.prefetching = prefetching;
        this.rs = rs;
        this.logger = logger;
        this.pclassMapping = pclassMapping;
        if (!prefetching) {
            this.pnameIndex = 1;
        } else {
            this.pnameIndex = pnameIndex;
            tc = new RdbTupleCollection(connContext,
                                        rs,
                                        ps,
                                        pnameIndex,
                                        logger,
                                        pclassMapping,
                                        forUpdate,
                                        this);
        }
        hasNext = (!prefetching) ? rs.next() : tc.next();
        isForw = true;
    }

    @Override
	public void finalize() throws Throwable {
        if (rs != null) rs.close();
        if (ps != null) ps.close();
        super.finalize();
    }

    /**
     * Close failures are swallowed and both references cleared, so later calls and finalize skip
     * them; afterwards hasNext gives false and next throws NoSuchElementException.
     */
    public void close() {
        if (rs != null) {
            try {
                rs.close();
            } catch (Exception e) {
                /* just do nothing */
            }
            rs = null;
        }
        if (ps != null) {
            try {
                ps.close();
            } catch (Exception e) {
                /* just do nothing */
            }
            ps = null;
        }
        hasNext = false;
        isForw = true;
    }

    /**
     * Example with two rows: the constructor puts the cursor on row 1, so hasNext is true without
     * moving; after next decodes row 1, hasNext moves to row 2; after row 2 is decoded, hasNext
     * moves past the end, returns false and releases the JDBC objects.
     */
    public boolean hasNext() {
        boolean result;
        if (isForw) {
            result = hasNext;
        } else {
            isForw = true;
            try {
                hasNext = (!prefetching) ? rs.next() : tc.next();
                result = hasNext;
            } catch (Exception e) {
                close();
                throw new RuntimeException("Impossible to fetch the next element", e);
            }
        }
        // Should closing throw, the references are still dropped; the null tests make later false
        // answers do nothing.
        if (!result) {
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
                rs = null;
                ps = null;
            }
        }
        return result;
    }

    public void remove() throws UnsupportedOperationException,
        IllegalStateException {
	throw new UnsupportedOperationException();
    }

    public Object next() throws NoSuchElementException {
        try {
            if (!isForw) {
                hasNext = (!prefetching) ? rs.next() : tc.next();
                isForw = true;
            }
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            // Marks the row consumed yet keeps the cursor on it, so the prefetch buffer and decode
            // below still read this row.
            isForw = false;
            if (prefetching) {
                tc.getPrefetchBuffer().addPrefetchTuple();
            }
            return pclassMapping.decode(rs,
                                        pnameIndex,
                                        null);
        } catch (NoSuchElementException nsee) {
            throw nsee;
        } catch (Exception e) {
            // Any SQL or decoding failure is logged if a logger is present and turned into
            // NoSuchElementException with the cause's message; the JDBC objects stay open here.
            if (logger != null) {
                logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
            }
            throw new NoSuchElementException("Impossible to decode to an ID PName: "+
                                             e.getMessage());
        }
    }

}
