// Stand-in for the EJB container's (jonas_ejb) entity switch for container-managed state. The
// generated jorm.*Binding classes extend it, so one object is both the identity the container
// manages and the binding of its stored state. The container part is still to be written.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.transaction.Transaction;

public abstract class JEntitySwitchCST implements JEntitySwitch {

    public Object getPrimaryKey() {
        throw new UnsupportedOperationException("entity switch not written yet");
    }

    public JEntityLocal getLocal() {
        throw new UnsupportedOperationException("entity switch not written yet");
    }

    public JEntityRemote getRemote() {
        throw new UnsupportedOperationException("entity switch not written yet");
    }

    public JEntityContext getICtx(Transaction tx, boolean checkr) throws RemoteException {
        throw new UnsupportedOperationException("entity switch not written yet");
    }

    public JEntityContext getICtx(Transaction tx, JEntityContext bctx) throws RemoteException {
        throw new UnsupportedOperationException("entity switch not written yet");
    }

    public void bindICtx(Transaction tx, JEntityContext bctx) throws RemoteException {
        throw new UnsupportedOperationException("entity switch not written yet");
    }

    public boolean tryBindICtx(Transaction tx, JEntityContext bctx, boolean simple) {
        throw new UnsupportedOperationException("entity switch not written yet");
    }

    public void forceDiscardICtx(Transaction tx) {
        throw new UnsupportedOperationException("entity switch not written yet");
    }
}
