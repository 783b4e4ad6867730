// Stand-in for the query framework's (medor) prefetch buffer: takes the current row of a tuple
// collection into the prefetch cache.
package org.objectweb.medor.eval.prefetch.api;

import org.objectweb.medor.api.MedorException;

public interface PrefetchBuffer {
    void addPrefetchTuple() throws MedorException;
}
