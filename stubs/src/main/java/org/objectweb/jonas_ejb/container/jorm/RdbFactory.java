// Stand-in for the EJB container's (jonas_ejb) entity factory of a bean whose state is kept in a
// relational database. The generated jorm.rdb.*Mapping classes extend it: one object is both the
// class mapping of the bean's rows and the container's factory of the bean. It keeps the table of
// identities (one switch per key), makes the instances and their contexts, hands out the
// transaction's connection, numbers new keys and runs the finders' queries, which the bean's
// descriptor holds by number.
package org.objectweb.jonas_ejb.container.jorm;

import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.sql.DataSource;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import org.objectweb.jonas_ejb.container.ContainerTx;
import org.objectweb.jonas_ejb.container.EntityContextImpl;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityHome;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.JEntitySwitchCST;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.medor.tuple.lib.ResultTupleCollection;

public abstract class RdbFactory implements JEntityFactory, MedorFactory {
    /** The adapter of the database, taken from the mapper at init. */
    protected RdbAdapter adapter;

    private final Map switches = new HashMap();
    private final AtomicInteger lastKey = new AtomicInteger();
    private DataSource dataSource;
    private TransactionManager tm;
    private Properties queries = new Properties();
    private Class beanClass;
    private Constructor localObjects;
    private JEntityHome home;
    private JEntityLocalHome localHome;

    /**
     * Deployment by the container: the database, the transaction manager, the finders' queries by
     * number, the bean class, its local object class (used when the bean has no local home) and
     * the highest key stored so far. Mappings that keep an adapter of their own hide the field
     * above, so the container's is set here too.
     */
    public void deploy(DataSource ds, RdbAdapter adapter, TransactionManager tm, Properties queries,
                       Class beanClass, Class localClass, int lastKey) throws NoSuchMethodException {
        this.dataSource = ds;
        this.adapter = adapter;
        this.tm = tm;
        this.queries = queries;
        this.beanClass = beanClass;
        this.localObjects = localClass == null ? null : localClass.getConstructor(JEntityFactory.class);
        this.lastKey.set(lastKey);
    }

    public void setHomes(JEntityHome home, JEntityLocalHome localHome) {
        this.home = home;
        this.localHome = localHome;
    }

    /** A new local object of the bean. */
    public JEntityLocal newLocalObject() {
        if (localHome != null) return localHome.createLocalObject();
        try {
            return (JEntityLocal) localObjects.newInstance(this);
        } catch (Exception e) {
            throw new EJBException("Cannot make a local object", e);
        }
    }

    private static Integer key(Object pk) {
        try {
            return ((PName) pk).encodeOint();
        } catch (PException e) {
            throw new EJBException("Bad persistent name " + pk, e);
        }
    }

    public JEntitySwitch getEJB(Object pk) {
        synchronized (switches) {
            JEntitySwitch es = (JEntitySwitch) switches.get(key(pk));
            if (es == null) {
                JEntitySwitchCST s = (JEntitySwitchCST) getJEntitySwitch();
                s.setPrimaryKey(pk);
                switches.put(key(pk), es = s);
            }
            return es;
        }
    }

    public JEntitySwitch existEJB(Object pk, JEntitySwitch es) {
        JEntitySwitchCST created;
        synchronized (switches) {
            created = (JEntitySwitchCST) switches.get(key(pk));
        }
        // an identity that another transaction is creating is there once that one has ended
        if (created != null) created.awaitCreator(ContainerTx.current());
        synchronized (switches) {
            JEntitySwitch found = (JEntitySwitch) switches.get(key(pk));
            if (found != null) return found;
            ((JEntitySwitchCST) es).setPrimaryKey(pk);
            switches.put(key(pk), es);
            return null;
        }
    }

    /** A new switch: a binding of the class mapping, with no identity yet. */
    public JEntitySwitch getJEntitySwitch() {
        try {
            JEntitySwitchCST es = (JEntitySwitchCST) ((PClassMapping) this).createPBinding();
            es.setFactory(this);
            return es;
        } catch (PException e) {
            throw new EJBException("Cannot make an entity switch", e);
        }
    }

    /** Forgets an identity that was removed or never came to exist. */
    public void forget(JEntitySwitch es) {
        synchronized (switches) {
            Object pk = es.getPrimaryKey();
            if (pk != null && switches.get(key(pk)) == es) switches.remove(key(pk));
        }
    }

    /** A new instance of the bean in its context (the stand-in keeps no pool). */
    public JEntityContext getJContext(JEntitySwitch es) {
        try {
            EntityContextImpl ctx = new EntityContextImpl(this, (EntityBean) beanClass.newInstance());
            if (es != null) ctx.setEntitySwitch(es);
            return ctx;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new EJBException("Cannot make an instance of " + beanClass, e);
        }
    }

    public void releaseJContext(JEntityContext ctx) {
        try {
            ctx.getInstance().unsetEntityContext();
        } catch (Exception e) {
            throw new EJBException("unsetEntityContext failed", e);
        }
    }

    public boolean rebindEJB(Transaction tx, JEntityContext ctx, Object pk) {
        JEntitySwitchCST es = (JEntitySwitchCST) ctx.getEntitySwitch();
        es.setPrimaryKey(pk);
        synchronized (switches) {
            switches.put(key(pk), es);
        }
        return true;
    }

    public void syncForFind(Transaction tx) {
        if (tx instanceof ContainerTx) ((ContainerTx) tx).storeAll();
    }

    public void syncForSelect() {
        syncForFind(ContainerTx.current());
    }

    /**
     * Set before a remove by key. The stand-in has no mode to switch: a key with no entity fails
     * in ejbFindByPrimaryKey, and the generated home reports it.
     */
    public void dummyFinderException(boolean value) {
    }

    public JEntityHome getHome() {
        return home;
    }

    public JEntityLocalHome getLocalHome() {
        return localHome;
    }

    /** The connection of the thread's transaction, or one of its own outside any. */
    public Object getConnection(Object hints) throws PException {
        try {
            ContainerTx tx = ContainerTx.current();
            return tx != null ? tx.connection(dataSource) : dataSource.getConnection();
        } catch (SQLException e) {
            throw new PExceptionIO(e, "No connection to the database");
        }
    }

    public void releaseConnection(Object conn) throws PException {
        ContainerTx tx = ContainerTx.current();
        if (tx != null && tx.owns(conn)) return;
        try {
            ((Connection) conn).close();
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot close a connection");
        }
    }

    public int calculateAutomaticPk() {
        return lastKey.incrementAndGet();
    }

    /** Runs the finder query of that number, its parameters bound in order. */
    public TupleCollection evaluate(Object conn, int queryNumber, ParameterOperand[] params)
        throws MedorException {
        String query = queries.getProperty(String.valueOf(queryNumber));
        if (query == null) throw new MedorException("No query number " + queryNumber + " for " + beanClass.getName());
        try (PreparedStatement ps = ((Connection) conn).prepareStatement(query)) {
            for (int i = 0; i < params.length; i++) {
                BasicParameterOperand p = (BasicParameterOperand) params[i];
                Object v = p.getValue();
                if (v == null) ps.setNull(i + 1, adapter.getSqlTypeCode(p.getType().getTypeCode(), null));
                else if (p.getType().getTypeCode() == PTypeSpace.SERIALIZED.getTypeCode())
                    adapter.setSerialized(ps, i + 1, (java.io.Serializable) v);
                else ps.setObject(i + 1, v);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return new ResultTupleCollection(rs, ((PClassMapping) this).getPBinder());
            }
        } catch (SQLException | java.io.IOException e) {
            throw new MedorException("Query " + queryNumber + " failed: " + query, e);
        }
    }

    public boolean getSelectForUpdate() {
        return false;
    }

    public TransactionManager getTransactionManager() {
        return tm;
    }
}
