// Stand-in for the EJB container's (jonas_ejb) base of the generated local objects of session
// beans (JOnAS*Local). Calls run in the container's transactions (ContainerTx).
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

import org.objectweb.jonas_ejb.lib.EJBInvocation;

public abstract class JSessionLocal {
    protected final JSessionFactory bf;
    /** The switch of the session object, set by the container. */
    protected JSessionSwitch bs;

    protected JSessionLocal(JSessionFactory bf) {
        this.bf = bf;
    }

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

    public EJBLocalHome getEJBLocalHome() throws EJBException {
        // Any factory but a StatelessFactory gives ClassCastException here, whereas the EJB
        // contract gives every session object its home.
        return (EJBLocalHome) ((StatelessFactory) bf).getLocalHome();
    }

    /** A session object has no primary key. */
    public Object getPrimaryKey() throws EJBException {
        throw new EJBException("A session bean has no primary key");
    }

    /** Objects of one stateless bean are all identical; a stateful one only to itself. */
    public boolean isIdentical(EJBLocalObject obj) throws EJBException {
        if (obj == this) return true;
        return obj instanceof JSessionLocal && ((JSessionLocal) obj).bf == bf
            && bf instanceof JStatelessFactory;
    }
}
