// Stand-in for the RMI settings framework's exception helper (carol), used by the generated
// remote wrappers after each failed call.
package org.objectweb.carol.rmi.exception;

import java.rmi.RemoteException;

public final class RmiUtility {

    private RmiUtility() {
    }

    /**
     * Gives a protocol its chance to throw its own form of a remote failure. The stand-in's remote
     * calls run on the JDK's RMI (JRMP), whose RemoteException is already the form callers catch,
     * so it returns and the caller throws the exception as it is.
     */
    public static void rethrowRmiException(RemoteException e) throws RemoteException {
    }
}
