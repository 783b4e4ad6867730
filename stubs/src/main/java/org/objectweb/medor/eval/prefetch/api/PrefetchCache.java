// Stand-in for the query framework's (medor) prefetch cache: rows read ahead by a query, kept for
// the reads that follow in the same context.
package org.objectweb.medor.eval.prefetch.api;

import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.tuple.api.Tuple;

public interface PrefetchCache {
    /** The prefetched row of that object in that context, or null. */
    Tuple getPrefetchTuple(Object index, Object category, Object context) throws MedorException;
}
