// Stand-in for the EJB container's (jonas_ejb) entity factory as the generated beans see it with
// container-managed persistence: connections, name coders, relation mappings, keys and the
// queries of the finders.
package org.objectweb.jonas_ejb.container.jorm;

import javax.transaction.TransactionManager;

import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;

public interface MedorFactory {
    Object getConnection(Object hints) throws PException;

    void releaseConnection(Object conn) throws PException;

    /** The coder of the bean's persistent names, or of a reference field by its name. */
    PNameCoder getPNameCoder(String name);

    /** The mapping of a relation collection field by its name. */
    PClassMapping getGenClassMapping(String name);

    /** A new value for an automatic primary key. */
    int calculateAutomaticPk();

    /** Runs the query of a finder, by its number, with its parameters. */
    TupleCollection evaluate(Object conn, int queryNumber, ParameterOperand[] params)
        throws MedorException;

    boolean getSelectForUpdate();

    /** Stores modified instances before a select method reads the database. */
    void syncForSelect();

    TransactionManager getTransactionManager();
}
