// Stand-in for the EJB container's (jonas_ejb) session switch: one session object, with its local
// and remote objects and the instance context that serves a call.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.transaction.Transaction;

public interface JSessionSwitch {
    JSessionContext getICtx(Transaction tx) throws RemoteException;

    JSessionLocal getLocal();

    JSessionRemote getRemote();
}
