// Stand-in for the EJB container's (jonas_ejb) base of the generated remote objects of session
// beans (JOnAS*Remote). Calls run in the container's transactions (ContainerTx).
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import org.objectweb.jonas_ejb.lib.EJBInvocation;

public abstract class JSessionRemote {
    protected final JSessionFactory bf;
    /** The switch of the session object, set by the container. */
    protected JSessionSwitch bs;

    protected JSessionRemote(JSessionFactory bf) throws RemoteException {
        this.bf = bf;
    }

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

    public EJBHome getEJBHome() throws RemoteException {
        // As in the local object, only a StatelessFactory yields a home here; any other factory
        // throws ClassCastException.
        return (EJBHome) ((StatelessFactory) bf).getHome();
    }

    public Handle getHandle() throws RemoteException {
        return new org.objectweb.jonas_ejb.svc.JHandleIIOP((EJBObject) this);
    }

    /** A session object has no primary key. */
    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("A session bean has no primary key");
    }

    /** Objects of one stateless bean are all identical; a stateful one only to itself. */
    public boolean isIdentical(EJBObject obj) throws RemoteException {
        if (obj == this) return true;
        if (obj instanceof JSessionRemote)
            return ((JSessionRemote) obj).bf == bf && bf instanceof JStatelessFactory;
        if (obj == null) return false;
        if (bf instanceof JStatelessFactory)
            return Container.export((java.rmi.Remote) getEJBHome()).equals(Container.export((java.rmi.Remote) obj.getEJBHome()));
        return Container.export((java.rmi.Remote) this).equals(obj);
    }
}
