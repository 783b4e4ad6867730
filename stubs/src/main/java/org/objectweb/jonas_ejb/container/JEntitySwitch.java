// Stand-in for the EJB container's (jonas_ejb) entity switch: one object identity, with its local
// and remote objects and the instance context that serves it in each transaction.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.ObjectNotFoundException;
import javax.transaction.Transaction;

public interface JEntitySwitch {
    Object getPrimaryKey();

    JEntityLocal getLocal();

    JEntityRemote getRemote();

    /** The instance context serving this identity in that transaction (loaded if needed). */
    JEntityContext getICtx(Transaction tx, boolean checkr) throws RemoteException;

    /** As getICtx, using the given context if none serves the identity yet. */
    JEntityContext getICtx(Transaction tx, JEntityContext bctx) throws RemoteException;

    void bindICtx(Transaction tx, JEntityContext bctx) throws RemoteException;

    /** Binds the context if none serves the identity yet; false if another one already does. */
    boolean tryBindICtx(Transaction tx, JEntityContext bctx, boolean simple)
        throws ObjectNotFoundException;

    void forceDiscardICtx(Transaction tx);
}
