// Stand-in for the EJB container's (jonas_ejb) base of the generated local objects of entity
// beans (JOnAS*Local): one identity, reached through its switch. The call interposition
// (preInvoke/postInvoke) is still to be written.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

import org.objectweb.jonas_ejb.lib.EJBInvocation;

public abstract class JEntityLocal {
    protected final JEntityFactory bf;
    /** The switch of the identity, set by the container. */
    protected JEntitySwitch bs;

    protected JEntityLocal(JEntityFactory bf) {
        this.bf = bf;
    }

    /** The primary key of the identity: the persistent name its switch holds. */
    public Object getPrimaryKey() {
        return bs.getPrimaryKey();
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
        return (EJBLocalHome) bf.getLocalHome();
    }

    /** The same bean and the same primary key. */
    public boolean isIdentical(EJBLocalObject obj) throws EJBException {
        if (!(obj instanceof JEntityLocal)) return false;
        JEntityLocal other = (JEntityLocal) obj;
        return other.bf == bf && getPrimaryKey().equals(other.getPrimaryKey());
    }
}
