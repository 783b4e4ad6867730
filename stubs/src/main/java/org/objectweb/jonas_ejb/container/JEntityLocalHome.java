// Stand-in for the EJB container's (jonas_ejb) base of the generated local homes of entity beans
// (JOnAS*LocalHome). Calls run in the container's transactions (ContainerTx).
package org.objectweb.jonas_ejb.container;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

public abstract class JEntityLocalHome {
    /** The bean's factory (a JEntityFactory). */
    protected final JEntityFactory bf;
    protected final EntityDesc dd;

    protected JEntityLocalHome(EntityDesc dd, JEntityFactory bf) {
        this.dd = dd;
        this.bf = bf;
    }

    /** The local object of a new identity of the bean. */
    public abstract JEntityLocal createLocalObject();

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
}
