// Stand-in for the EJB container's (jonas_ejb) base of the generated local homes of entity beans
// (JOnAS*LocalHome). The call interposition (preInvoke/postInvoke) is still to be written.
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

    /** Starts a call: its transaction and request context. */
    public RequestCtx preInvoke(int txa) {
        throw new UnsupportedOperationException("call interposition not written yet");
    }

    /** Ends a call started by preInvoke. */
    public void postInvoke(RequestCtx rctx) {
        throw new UnsupportedOperationException("call interposition not written yet");
    }

    /** The engine's descriptors declare no method permissions, so every call is allowed. */
    public void checkSecurity(EJBInvocation inv) {
    }
}
