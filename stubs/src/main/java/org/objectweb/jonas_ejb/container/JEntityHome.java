// Stand-in for the EJB container's (jonas_ejb) base of the generated remote homes of entity beans
// (JOnAS*Home). The call interposition (preInvoke/postInvoke) is still to be written.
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

    public EJBMetaData getEJBMetaData() throws RemoteException {
        throw new UnsupportedOperationException("home meta data not written yet");
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        throw new UnsupportedOperationException("home handle not written yet");
    }
}
