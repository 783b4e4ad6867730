// Stand-in for the EJB container's (jonas_ejb) base of the generated local objects of entity
// beans (JOnAS*Local): one identity, reached through its switch.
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
        return (EJBLocalHome) bf.getLocalHome();
    }

    /** The same bean and the same primary key. */
    public boolean isIdentical(EJBLocalObject obj) throws EJBException {
        if (!(obj instanceof JEntityLocal)) return false;
        JEntityLocal other = (JEntityLocal) obj;
        return other.bf == bf && getPrimaryKey().equals(other.getPrimaryKey());
    }
}
