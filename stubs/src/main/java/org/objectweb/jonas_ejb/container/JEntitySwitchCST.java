// Stand-in for the EJB container's (jonas_ejb) entity switch for container-managed state. The
// generated jorm.*Binding classes extend it, so one object is both the identity the container
// manages and the binding of its stored state. It holds the identity's local and remote objects
// and the one instance context that serves it, loaded on first use and kept while it matches the
// database; every transaction that uses it enlists it.
package org.objectweb.jonas_ejb.container;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.NoSuchObjectLocalException;
import javax.transaction.Transaction;

import org.objectweb.jonas_ejb.container.jorm.RdbFactory;

public abstract class JEntitySwitchCST implements JEntitySwitch {
    private RdbFactory bf;
    private Object pk;
    private JEntityLocal local;
    private JEntityRemote remote;
    private EntityContextImpl ictx;
    private boolean removed;
    /** The transaction that created the identity, until it ends. */
    private ContainerTx creator;

    /** Set by the factory that made this switch. */
    public void setFactory(RdbFactory bf) {
        this.bf = bf;
    }

    /** Set by the factory when it registers the switch under its identity. */
    public void setPrimaryKey(Object pk) {
        this.pk = pk;
    }

    public Object getPrimaryKey() {
        return pk;
    }

    public synchronized JEntityLocal getLocal() {
        if (local == null) {
            local = bf.newLocalObject();
            local.bs = this;
        }
        return local;
    }

    /** The remote object, exported for RMI; null when the bean has no remote view. */
    public synchronized JEntityRemote getRemote() {
        if (remote == null && bf.getHome() != null) {
            try {
                JEntityRemote r = bf.getHome().createRemoteObject();
                r.bs = this;
                Container.export((Remote) r);
                remote = r;
            } catch (RemoteException e) {
                throw new javax.ejb.EJBException("Cannot export the remote object", e);
            }
        }
        return remote;
    }

    public JEntityContext getICtx(Transaction tx, boolean checkr) throws RemoteException {
        return getICtx(tx, (JEntityContext) null);
    }

    /** The context serving the identity (bctx if none does yet), its state loaded. */
    public synchronized JEntityContext getICtx(Transaction tx, JEntityContext bctx) throws RemoteException {
        if (removed) throw new NoSuchObjectLocalException("The entity " + pk + " was removed");
        if (ictx == null) {
            ictx = (EntityContextImpl) (bctx != null ? bctx : bf.getJContext(this));
            ictx.setEntitySwitch(this);
            ictx.loaded = false;
        }
        if (!ictx.loaded) ictx.load();
        if (tx instanceof ContainerTx) ((ContainerTx) tx).enlist(ictx);
        return ictx;
    }

    /** Binds the context of a new entity, created with its state. */
    public synchronized void bindICtx(Transaction tx, JEntityContext bctx) {
        ictx = (EntityContextImpl) bctx;
        ictx.loaded = true;
        if (tx instanceof ContainerTx) creator = (ContainerTx) tx;
        if (tx instanceof ContainerTx) ((ContainerTx) tx).enlist(ictx);
    }

    /** Binds a found entity's context, to be loaded on first use, unless one serves it already. */
    public synchronized boolean tryBindICtx(Transaction tx, JEntityContext bctx, boolean simple) {
        if (ictx != null) return false;
        ictx = (EntityContextImpl) bctx;
        ictx.setEntitySwitch(this);
        ictx.loaded = false;
        return true;
    }

    /** Drops the context and forgets the identity (its create or find failed). */
    public synchronized void forceDiscardICtx(Transaction tx) {
        ictx = null;
        bf.forget(this);
    }

    /**
     * Waits, as a lock on the new row would, until the transaction that created the identity has
     * ended, unless it is tx (a minute at most).
     */
    public synchronized void awaitCreator(Object tx) {
        long end = System.currentTimeMillis() + 60000;
        while (creator != null && creator != tx && System.currentTimeMillis() < end) {
            try {
                wait(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The transaction that created the identity has ended. */
    synchronized void ended() {
        creator = null;
        notifyAll();
    }

    /** True while that context serves the identity. */
    synchronized boolean serves(EntityContextImpl ctx) {
        return ictx == ctx;
    }

    /** The entity was removed: no context serves it any more. */
    synchronized void removed(EntityContextImpl ctx) {
        removed = true;
        ictx = null;
        bf.forget(this);
        if (remote != null) Container.unexport((Remote) remote);
    }

    /** A rollback made the context stale; a created identity no longer exists. */
    synchronized void discard(EntityContextImpl ctx, boolean created) {
        if (ictx == ctx) ictx = null;
        if (created) bf.forget(this);
    }
}
