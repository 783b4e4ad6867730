// Stand-in for the EJB container's (jonas_ejb) base of the generated local homes of session beans
// (JOnAS*LocalHome). Calls run in the container's transactions (ContainerTx).
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public abstract class JSessionLocalHome {
    /** The bean's factory (a JSessionFactory). */
    protected final JSessionFactory bf;
    protected final SessionDesc dd;

    protected JSessionLocalHome(SessionDesc dd, JSessionFactory bf) {
        this.dd = dd;
        this.bf = bf;
    }

    /** The local object of a new session object. */
    public abstract JSessionLocal createLocalObject();

    /** Starts a call: in the thread's transaction, begun if there is none. */
    public RequestCtx preInvoke(int txa) {
        return ContainerTx.preInvoke();
    }

    /** Ends a call started by preInvoke; the outermost call ends the transaction. */
    public void postInvoke(RequestCtx rctx) {
        ContainerTx.postInvoke(rctx);
    }

    /** The engine's descriptors declare no method permissions, so every call is allowed. */
    public void checkSecurity(EJBInvocation inv) {
    }

    /** A session object has no primary key to remove it by. */
    public void remove(Object pk) throws RemoveException, EJBException {
        throw new RemoveException("A session bean cannot be removed by primary key");
    }
}
