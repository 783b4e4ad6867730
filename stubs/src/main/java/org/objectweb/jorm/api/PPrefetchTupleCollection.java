// Stand-in for the persistence framework's (jorm) tuple collection that feeds a prefetch buffer.
package org.objectweb.jorm.api;

import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.prefetch.api.PrefetchBuffer;

public interface PPrefetchTupleCollection {
    PrefetchBuffer getPrefetchBuffer() throws MedorException;

    boolean next() throws MedorException;
}
