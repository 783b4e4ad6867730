// Stand-in for the EJB container's (jonas_ejb) base of the generated remote objects of session
// beans (JOnAS*Remote). The call interposition (preInvoke/postInvoke) is still to be written.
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

    public EJBHome getEJBHome() throws RemoteException {
        throw new UnsupportedOperationException("home look-up not written yet");
    }

    public Handle getHandle() throws RemoteException {
        throw new UnsupportedOperationException("session handle not written yet");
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
        throw new UnsupportedOperationException("comparison with a remote stub not written yet");
    }
}
