// Stand-in for the EJB container's (jonas_ejb) context of one session bean instance, which the
// generated session wrappers reach through RequestCtx.ejbContext.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;
import javax.ejb.SessionContext;

public interface JSessionContext extends SessionContext {
    /** The bean instance (the session bean class of the engine). */
    Object getInstance();

    /** Marks the instance removed: the container calls its ejbRemove and drops it. */
    void setRemoved() throws RemoteException, RemoveException;
}
