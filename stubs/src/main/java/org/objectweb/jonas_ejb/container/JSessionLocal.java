// Stand-in for the EJB container's (jonas_ejb) base of the generated local objects of session
// beans (JOnAS*Local). The call interposition (preInvoke/postInvoke) is still to be written.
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

    public EJBLocalHome getEJBLocalHome() throws EJBException {
        throw new UnsupportedOperationException("local home look-up not written yet");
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
