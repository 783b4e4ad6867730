/*
 * Walks the rows of a JDBC result set and turns each into an object through
 * ScopeBeanMapping.decode. The constructor reads one row ahead. hasNext and next share the hasNext
 * and isForw flags, so the cursor moves only after a row has been handed out. With prefetching on,
 * cursor moves go through an RdbTupleCollection built over the same result set and statement. When
 * hasNext finds no more rows, or when close is called, both are released.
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

class ScopeBeanResultIterator implements PNameIterator {

  ResultSet rs;

  private PBinder binder;
  private ScopeBeanMapping pclassMapping;
  private boolean hasNext;
  /**
   * True while the row under the cursor has been read but not yet returned. For rows A and B: the
   * constructor reads A (true), next returns A (false), hasNext moves to B (true), next returns B
   * (false), and hasNext then finds no row and closes.
   */
  private boolean isForw;
  private PreparedStatement ps;
  private Logger logger;
  private boolean prefetching;
  private PPrefetchTupleCollection tc = null;
  private int pnameIndex;

  /**
   * @param rs           needed to decode the objects.
   * @param logger       used to log decoding errors.
   * @param pclassMapping needed to call its decode method. 
   */
  ScopeBeanResultIterator(Object owner,
			 PreparedStatement ps,
                         ResultSet rs,
                         PBinder binder,
			 boolean prefetching,
			 boolean enableCheckback,
	                 Logger logger,
			 int pnameIndex,
			 ScopeBeanMapping pclassMapping
			 ) throws SQLException, MedorException {
    this.ps = ps;
    this.binder = binder;
    this.prefetching = prefetching;
    this.rs = rs;
    this.logger = logger;
    this.pclassMapping = pclassMapping;
 
    /* 
     * Initialize Root PName index
     */
    if (!prefetching) {
      // Without prefetching, decode reads the name from column 1 and the pnameIndex argument is
      // ignored.
      this.pnameIndex = 1;
    } else {
      this.pnameIndex = pnameIndex;

      // With prefetching, every cursor move goes through tc, which wraps this same rs and ps.
      tc = new RdbTupleCollection(owner, rs, ps, this.pnameIndex,
				  this.logger, this.pclassMapping,
				  enableCheckback, this);
    }
    // For an empty result, hasNext starts false, so next throws NoSuchElementException at once.
    this.hasNext = (prefetching) ? tc.next() : this.rs.next();
    this.isForw = true;
  }

  public void finalize() throws Throwable {
    if (rs != null) {
      rs.close();
    }
    if (ps != null) {
      ps.close();
    }
    super.finalize();
  }
  /**
   * Releases rs and ps.
   */
  public void close() {
    if (rs != null) {
      try {
	rs.close();
      } catch (Exception e) {
	//ignore
      }
      rs = null;
    }
    if (ps != null) {
      try {
	ps.close();
      } catch (Exception e) {
	//ignore
      }
      ps = null;
    }
    // These values make later hasNext calls return false without using the nulled rs.
    hasNext = false;
    isForw = true;
  }

  public boolean hasNext() {
    boolean result;
    
    if (isForw) {
      result = hasNext;
    } else {
      // The previous row has already been returned, so the cursor advances here.
      isForw = true;
      try {
        hasNext = (prefetching) ? tc.next() : rs.next();
        result = hasNext;
      } catch(Exception e) {
        // A failed fetch releases rs and ps and leaves hasNext false before the error is rethrown
        // unchecked.
        close();
        throw new RuntimeException("Impossible to fetch the next element", e);
      }
    }
    
    /*
     * Once there is no more element, the PreparedStatement and the
     * ResultSet are closed here. Errors while closing are ignored and
     * the references are dropped.
     */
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
      } catch(SQLException e) {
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
        hasNext = (prefetching) ? tc.next() : rs.next();
        isForw = true;
      }
      if (!hasNext) {
        throw new NoSuchElementException();
      } else {
        isForw = false;
	//If we are in prefetching and forward mode, then
	//- current prefetch buffer must be obtained
	//- current prefetch tuple number must be incremented
	if (prefetching) {
	  (tc.getPrefetchBuffer()).addPrefetchTuple();
	}
        return pclassMapping.decode(rs, pnameIndex, null);
      }
    } catch (NoSuchElementException e) {
      throw e;
    } catch (Exception e) {
      // Fetch or decode failures are logged when a logger exists and are reported as
      // NoSuchElementException with the cause's message.
      if (logger != null) {
	logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
      }
      throw new NoSuchElementException("Impossible to decode to an ID PName: "
                                       + e.getMessage());
    }
  }
}
