// Stand-in for the query framework's (medor) tuple collection: the rows of a query result, with a
// cursor that starts on the first row.
package org.objectweb.medor.tuple.api;

import org.objectweb.medor.api.MedorException;

public interface TupleCollection {
    void close() throws MedorException;

    TupleStructure getMetaData() throws MedorException;

    Tuple getTuple() throws MedorException;

    boolean isEmpty() throws MedorException;

    boolean isLast() throws MedorException;

    boolean next() throws MedorException;
}
