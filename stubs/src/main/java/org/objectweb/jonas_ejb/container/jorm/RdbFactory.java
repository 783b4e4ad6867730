// Stand-in for the EJB container's (jonas_ejb) entity factory of a bean whose state is kept in a
// relational database. The generated jorm.rdb.*Mapping classes extend it: one object is both the
// class mapping of the bean's rows and the container's factory of the bean. The container part
// is still to be written.
package org.objectweb.jonas_ejb.container.jorm;

import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityHome;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;

public abstract class RdbFactory implements JEntityFactory, MedorFactory {
    /** The adapter of the database, taken from the mapper at init. */
    protected RdbAdapter adapter;

    private static UnsupportedOperationException notYet() {
        return new UnsupportedOperationException("entity factory not written yet");
    }

    public JEntitySwitch getEJB(Object pk) {
        throw notYet();
    }

    public JEntitySwitch existEJB(Object pk, JEntitySwitch es) {
        throw notYet();
    }

    public JEntitySwitch getJEntitySwitch() {
        throw notYet();
    }

    public JEntityContext getJContext(JEntitySwitch es) {
        throw notYet();
    }

    public void releaseJContext(JEntityContext ctx) {
        throw notYet();
    }

    public boolean rebindEJB(Transaction tx, JEntityContext ctx, Object pk) {
        throw notYet();
    }

    public void syncForFind(Transaction tx) {
        throw notYet();
    }

    public void dummyFinderException(boolean value) {
        throw notYet();
    }

    public JEntityHome getHome() {
        throw notYet();
    }

    public JEntityLocalHome getLocalHome() {
        throw notYet();
    }

    public Object getConnection(Object hints) throws PException {
        throw notYet();
    }

    public void releaseConnection(Object conn) throws PException {
        throw notYet();
    }

    public PNameCoder getPNameCoder(String name) {
        throw notYet();
    }

    public PClassMapping getGenClassMapping(String name) {
        throw notYet();
    }

    public int calculateAutomaticPk() {
        throw notYet();
    }

    public TupleCollection evaluate(Object conn, int queryNumber, ParameterOperand[] params)
        throws MedorException {
        throw notYet();
    }

    public boolean getSelectForUpdate() {
        throw notYet();
    }

    public void syncForSelect() {
        throw notYet();
    }

    public TransactionManager getTransactionManager() {
        throw notYet();
    }
}
