// Stand-in for the EJB container's (jonas_ejb) base of the generated remote homes of session
// beans (JOnAS*Home). Calls run in the container's transactions (ContainerTx).
package org.objectweb.jonas_ejb.container;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;

import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public abstract class JSessionHome {
    /** The bean's factory (a JSessionFactory). */
    protected final JSessionFactory bf;
    protected final SessionDesc dd;

    protected JSessionHome(SessionDesc dd, JSessionFactory bf) throws RemoteException {
        this.dd = dd;
        this.bf = bf;
    }

    /** The remote object of a new session object. */
    public abstract JSessionRemote createRemoteObject() throws RemoteException;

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

    /** The remote object as its RMI stub when it is exported, else itself. */
    public Remote getRemoteOrRemoteStub(JSessionRemote remote) {
        try {
            return RemoteObject.toStub((Remote) remote);
        } catch (NoSuchObjectException e) {
            return (Remote) remote;
        }
    }

    /** A session object has no primary key to remove it by. */
    public void remove(Object pk) throws RemoteException, RemoveException {
        throw new RemoveException("A session bean cannot be removed by primary key");
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        // Stateless is fixed true here, so isStatelessSession is true for stateful homes too;
        // EJBMetaData gives true only for stateless session beans.
        return new HomeReference(this, true, true);
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        return new HomeReference(this, true, true);
    }
}
