// Stand-in for the EJB container's (jonas_ejb) base of the generated remote homes of entity beans
// (JOnAS*Home). Calls run in the container's transactions (ContainerTx).
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public abstract class JEntityHome {
    /** The bean's factory (a JEntityFactory). */
    protected final JEntityFactory bf;
    protected final EntityDesc dd;

    protected JEntityHome(EntityDesc dd, JEntityFactory bf) throws RemoteException {
        this.dd = dd;
        this.bf = bf;
    }

    /** The remote object of a new identity of the bean. */
    public abstract JEntityRemote createRemoteObject() throws RemoteException;

    /** Starts a call: in the thread's transaction, begun if there is none. */
    public RequestCtx preInvoke(int txa) throws RemoteException {
        return ContainerTx.preInvoke();
    }

    /** Ends a call started by preInvoke; the outermost call ends the transaction. */
    public void postInvoke(RequestCtx rctx) throws RemoteException {
        try {
            ContainerTx.postInvoke(rctx);
        } catch (javax.ejb.EJBException e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /** The engine's descriptors declare no method permissions, so every call is allowed. */
    public void checkSecurity(EJBInvocation inv) {
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        return new HomeReference(this, false, false);
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        return new HomeReference(this, false, false);
    }
}
