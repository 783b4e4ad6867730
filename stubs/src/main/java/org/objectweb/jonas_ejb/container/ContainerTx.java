// Stand-in for the EJB container's (jonas_ejb) transactions: one transaction per outermost bean
// call of a thread, on one JDBC connection. At its end the entity instances it used are stored
// (ejbStore) and the connection committed; after a system exception it is rolled back and those
// instances are discarded, to be loaded again. The Manager is the container's JTA manager.
package org.objectweb.jonas_ejb.container;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;
import javax.sql.DataSource;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAResource;

public final class ContainerTx implements Transaction {
    private static final ThreadLocal CURRENT = new ThreadLocal();
    private int depth;
    private int status = Status.STATUS_ACTIVE;
    private Connection connection;
    private final List enlisted = new ArrayList();
    private final List synchronizations = new ArrayList();

    /** The transaction of the calling thread, or null. */
    public static ContainerTx current() {
        return (ContainerTx) CURRENT.get();
    }

    /** Starts a bean call: in the thread's transaction, begun if there is none. */
    static RequestCtx preInvoke() {
        ContainerTx tx = current();
        if (tx == null) CURRENT.set(tx = new ContainerTx());
        tx.depth++;
        RequestCtx rctx = new RequestCtx();
        rctx.currTx = tx;
        return rctx;
    }

    /** Ends a bean call; the outermost one ends the transaction. */
    static void postInvoke(RequestCtx rctx) {
        ContainerTx tx = (ContainerTx) rctx.currTx;
        if (tx == null || --tx.depth > 0) return;
        if (rctx.sysExc != null || tx.status == Status.STATUS_MARKED_ROLLBACK) tx.end(false);
        else tx.end(true);
    }

    /** The transaction's connection, opened on first use. */
    public Connection connection(DataSource ds) throws SQLException {
        if (connection == null) {
            connection = ds.getConnection();
            connection.setAutoCommit(false);
        }
        return connection;
    }

    public boolean owns(Object conn) {
        return conn != null && conn == connection;
    }

    /** Keeps an instance used in this transaction, to store or discard it at the end. */
    void enlist(EntityContextImpl ctx) {
        if (!enlisted.contains(ctx)) enlisted.add(ctx);
    }

    /** Stores the modified instances, so that a query sees their state. */
    public void storeAll() {
        for (int i = 0; i < enlisted.size(); i++) ((EntityContextImpl) enlisted.get(i)).store();
    }

    /**
     * Ends the transaction. It stays the thread's transaction (depth 1) while its instances are
     * stored, so that their writes go through its connection and bean calls made meanwhile do not
     * end it again.
     */
    private void end(boolean commit) {
        ContainerTx outer = current();
        CURRENT.set(this);
        depth = 1;
        try {
            for (int i = 0; i < synchronizations.size(); i++)
                ((Synchronization) synchronizations.get(i)).beforeCompletion();
            if (commit) {
                try {
                    storeAll();
                    if (connection != null) connection.commit();
                    status = Status.STATUS_COMMITTED;
                } catch (RuntimeException | SQLException e) {
                    rollback0();
                    throw new EJBException("Transaction rolled back: " + e.getMessage(),
                        e);
                }
            } else {
                rollback0();
            }
        } finally {
            for (int i = 0; i < enlisted.size(); i++) ((EntityContextImpl) enlisted.get(i)).ended();
            depth = 0;
            if (outer == null || outer == this) CURRENT.remove();
            else CURRENT.set(outer);
            close();
            for (int i = 0; i < synchronizations.size(); i++)
                ((Synchronization) synchronizations.get(i)).afterCompletion(status);
        }
    }

    private void rollback0() {
        status = Status.STATUS_ROLLEDBACK;
        try {
            if (connection != null) connection.rollback();
        } catch (SQLException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "rollback failed", e);
        }
        for (int i = 0; i < enlisted.size(); i++) ((EntityContextImpl) enlisted.get(i)).discard();
    }

    private void close() {
        if (connection == null) return;
        try {
            connection.close();
        } catch (SQLException e) {
            TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "close failed", e);
        }
        connection = null;
    }

    // ---------------------------------------------------------------- Transaction

    public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
        SystemException {
        boolean rollbackOnly = status == Status.STATUS_MARKED_ROLLBACK;
        end(!rollbackOnly);
        if (rollbackOnly) throw new RollbackException("The transaction was marked for rollback");
    }

    public void rollback() {
        end(false);
    }

    public void setRollbackOnly() {
        status = Status.STATUS_MARKED_ROLLBACK;
    }

    public int getStatus() {
        return status;
    }

    public void registerSynchronization(Synchronization sync) {
        synchronizations.add(sync);
    }

    public boolean enlistResource(XAResource res) {
        throw new UnsupportedOperationException("the stand-in transactions hold one JDBC connection");
    }

    public boolean delistResource(XAResource res, int flag) {
        throw new UnsupportedOperationException("the stand-in transactions hold one JDBC connection");
    }

    /** The container's transaction manager: the transactions of the calling thread. */
    public static final class Manager implements org.objectweb.transaction.jta.TransactionManager {
        public void begin() throws NotSupportedException {
            if (current() != null) throw new NotSupportedException("The thread already has a transaction");
            ContainerTx tx = new ContainerTx();
            tx.depth = 1;
            CURRENT.set(tx);
        }

        public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException,
            SystemException {
            ContainerTx tx = current();
            if (tx == null) throw new IllegalStateException("No transaction");
            tx.commit();
        }

        public void rollback() throws SystemException {
            ContainerTx tx = current();
            if (tx == null) throw new IllegalStateException("No transaction");
            tx.rollback();
        }

        public int getStatus() {
            ContainerTx tx = current();
            return tx == null ? Status.STATUS_NO_TRANSACTION : tx.status;
        }

        public Transaction getTransaction() {
            return current();
        }

        public void setRollbackOnly() {
            ContainerTx tx = current();
            if (tx == null) throw new IllegalStateException("No transaction");
            tx.setRollbackOnly();
        }

        public void setTransactionTimeout(int seconds) {
        }

        public Transaction suspend() {
            ContainerTx tx = current();
            CURRENT.remove();
            return tx;
        }

        public void resume(Transaction tx) throws InvalidTransactionException {
            if (!(tx instanceof ContainerTx)) throw new InvalidTransactionException("Not a container transaction");
            CURRENT.set(tx);
        }
    }
}
