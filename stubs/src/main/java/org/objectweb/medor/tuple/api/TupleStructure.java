// Stand-in for the query framework's (medor) description of the columns of a tuple collection.
package org.objectweb.medor.tuple.api;

import org.objectweb.medor.api.MedorException;

public interface TupleStructure {
    /** The number of columns. */
    int getSize() throws MedorException;
}
