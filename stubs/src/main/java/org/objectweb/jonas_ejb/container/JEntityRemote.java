// Stand-in for the EJB container's (jonas_ejb) base of the generated remote objects of entity
// beans (JOnAS*Remote): one identity, reached through its switch.
package org.objectweb.jonas_ejb.container;

import java.rmi.Remote;
import java.rmi.RemoteException;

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

    /**
     * The home object itself: it is the key coder of the bean's names, and RMI hands its stub to
     * a caller in another JVM.
     */
    public EJBHome getEJBHome() throws RemoteException {
        return (EJBHome) bf.getHome();
    }

    /** The same home (compared by RMI reference) and the same primary key. */
    public boolean isIdentical(EJBObject obj) throws RemoteException {
        return obj != null && Container.export((Remote) getEJBHome()).equals(Container.export((Remote) obj.getEJBHome()))
            && getPrimaryKey().equals(obj.getPrimaryKey());
    }
}
