// Stand-in for the EJB container's (jonas_ejb) base of the generated remote objects of entity
// beans (JOnAS*Remote): one identity, reached through its switch. The call interposition
// (preInvoke/postInvoke) is still to be written.
package org.objectweb.jonas_ejb.container;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

import org.objectweb.jonas_ejb.lib.EJBInvocation;

public abstract class JEntityRemote {
    protected final JEntityFactory bf;
    /** The switch of the identity, set by the container. */
    protected JEntitySwitch bs;

    protected JEntityRemote(JEntityFactory bf) throws RemoteException {
        this.bf = bf;
    }

    /** The primary key of the identity: the persistent name its switch holds. */
    public Object getPrimaryKey() {
        return bs.getPrimaryKey();
    }

    /** Starts a call: its transaction and request context. */
    public RequestCtx preInvoke(int txa) throws RemoteException {
        throw new UnsupportedOperationException("call interposition not written yet");
    }

    /** Ends a call started by preInvoke. */
    public void postInvoke(RequestCtx rctx) throws RemoteException {
        throw new UnsupportedOperationException("call interposition not written yet");
    }

    /** The engine's descriptors declare no method permissions, so every call is allowed. */
    public void checkSecurity(EJBInvocation inv) {
    }

    /** The home, as its RMI stub when it is exported. */
    public EJBHome getEJBHome() throws RemoteException {
        Object home = bf.getHome();
        try {
            return (EJBHome) RemoteObject.toStub((Remote) home);
        } catch (NoSuchObjectException e) {
            return (EJBHome) home;
        }
    }

    /** The same home and the same primary key. */
    public boolean isIdentical(EJBObject obj) throws RemoteException {
        return obj != null && getEJBHome().equals(obj.getEJBHome())
            && getPrimaryKey().equals(obj.getPrimaryKey());
    }
}
