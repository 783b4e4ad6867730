// Stand-in for the EJB container's (jonas_ejb) context of one entity bean instance (the generated
// JOnAS*Bean class): the identity (switch) it serves, whether its state is loaded and modified,
// and its load, store, removal and discard.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;
import java.security.Identity;
import java.security.Principal;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.RemoveException;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;

import org.objectweb.jonas_ejb.container.jorm.Coder;

public class EntityContextImpl implements JEntityContext {
    private final JEntityFactory factory;
    private final EntityBean instance;
    private JEntitySwitchCST es;
    private boolean dirty;
    boolean loaded;
    private boolean created;
    private boolean removed;
    private int state;

    public EntityContextImpl(JEntityFactory factory, EntityBean instance) {
        this.factory = factory;
        this.instance = instance;
        try {
            instance.setEntityContext(this);
        } catch (RemoteException e) {
            throw new javax.ejb.EJBException(e);
        }
    }

    public JEntityFactory getEntityFactory() {
        return factory;
    }

    public JEntitySwitch getEntitySwitch() {
        return es;
    }

    public void setEntitySwitch(JEntitySwitch es) {
        this.es = (JEntitySwitchCST) es;
    }

    public EntityBean getInstance() {
        return instance;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** The instance holds the state it was just created with. */
    public void setNewInstance() {
        created = true;
        loaded = true;
        ContainerTx tx = ContainerTx.current();
        if (tx != null) tx.enlist(this);
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Removes the entity: ejbRemove deletes its row, and its identity is dropped. */
    public void setRemoved() throws RemoteException, RemoveException {
        instance.ejbRemove();
        removed = true;
        if (es != null) es.removed(this);
    }

    /** Reads the identity's state into the instance. */
    void load() {
        try {
            instance.ejbActivate();
            instance.ejbLoad();
        } catch (RemoteException e) {
            throw new javax.ejb.EJBException(e);
        }
        loaded = true;
    }

    /** Writes the instance's changes (the bean checks what changed). */
    void store() {
        if (!loaded || removed || es == null || !es.serves(this)) return;
        try {
            instance.ejbStore();
        } catch (RemoteException e) {
            throw new javax.ejb.EJBException(e);
        }
    }

    /** After a rollback: the instance no longer matches the database. */
    void discard() {
        if (es != null) es.discard(this, created);
    }

    /** At the end of its transaction a created instance is seen by the others. */
    void ended() {
        if (es != null) es.ended();
    }

    public EJBLocalObject get2EJBLocalObject() {
        return (EJBLocalObject) es.getLocal();
    }

    public EJBLocalObject getEJBLocalObject() {
        return get2EJBLocalObject();
    }

    /**
     * With no remote home the switch gives null, so this returns null; EntityContext instead
     * throws IllegalStateException for a bean without a remote interface.
     */
    public EJBObject getEJBObject() {
        return (EJBObject) es.getRemote();
    }

    /** The bean's primary key (not the persistent name the switch holds). */
    public Object getPrimaryKey() {
        Coder coder = (Coder) (factory.getLocalHome() != null ? factory.getLocalHome() : factory.getHome());
        try {
            return coder.encode((org.objectweb.jorm.naming.api.PName) es.getPrimaryKey());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot encode the primary key", e);
        }
    }

    public EJBHome getEJBHome() {
        return (EJBHome) factory.getHome();
    }

    public EJBLocalHome getEJBLocalHome() {
        return (EJBLocalHome) factory.getLocalHome();
    }

    public Properties getEnvironment() {
        throw new UnsupportedOperationException("no bean environment in the stand-in container");
    }

    public Identity getCallerIdentity() {
        throw new UnsupportedOperationException("no security in the stand-in container");
    }

    public Principal getCallerPrincipal() {
        throw new UnsupportedOperationException("no security in the stand-in container");
    }

    public boolean isCallerInRole(Identity role) {
        throw new UnsupportedOperationException("no security in the stand-in container");
    }

    public boolean isCallerInRole(String roleName) {
        throw new UnsupportedOperationException("no security in the stand-in container");
    }

    public UserTransaction getUserTransaction() {
        throw new IllegalStateException("entity beans do not demarcate transactions");
    }

    public void setRollbackOnly() {
        ContainerTx tx = ContainerTx.current();
        if (tx == null) throw new IllegalStateException("No transaction");
        tx.setRollbackOnly();
    }

    public boolean getRollbackOnly() {
        ContainerTx tx = ContainerTx.current();
        if (tx == null) throw new IllegalStateException("No transaction");
        return tx.getStatus() == javax.transaction.Status.STATUS_MARKED_ROLLBACK;
    }

    public TimerService getTimerService() {
        throw new UnsupportedOperationException("no timer service in the stand-in container");
    }

    public Object lookup(String name) {
        throw new UnsupportedOperationException("no bean environment in the stand-in container");
    }
}
