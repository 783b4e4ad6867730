// Stand-in for the persistence framework's (jorm) tuple collection over the rows of a relational
// query, used when a name iterator prefetches the state of the objects it lists.
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.api.PPrefetchTupleCollection;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.prefetch.api.PrefetchBuffer;
import org.objectweb.util.monolog.api.Logger;

public class RdbTupleCollection implements PPrefetchTupleCollection {
    private final Object owner;
    private final ResultSet rs;
    private final PreparedStatement ps;
    private final int pnameIndex;
    private final Logger logger;
    private final Object pcm;
    private final boolean enableCheckback;
    private final PNameIterator iterator;

    public RdbTupleCollection(Object owner, ResultSet rs, PreparedStatement ps, int pnameIndex,
                              Logger logger, Object pcm, boolean enableCheckback,
                              PNameIterator iterator) throws MedorException {
        this.owner = owner;
        this.rs = rs;
        this.ps = ps;
        this.pnameIndex = pnameIndex;
        this.logger = logger;
        this.pcm = pcm;
        this.enableCheckback = enableCheckback;
        this.iterator = iterator;
    }

    public boolean next() throws MedorException {
        try {
            return rs.next();
        } catch (SQLException e) {
            throw new MedorException(e);
        }
    }

    /** The buffer of the prefetch cache: the stand-in mapper keeps none (RdbMapper.getPrefetchCache). */
    public PrefetchBuffer getPrefetchBuffer() throws MedorException {
        throw new UnsupportedOperationException("no prefetch cache");
    }
}
