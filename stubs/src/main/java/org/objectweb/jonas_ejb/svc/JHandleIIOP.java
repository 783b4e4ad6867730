// Stand-in for the EJB container's (jonas_ejb) handle for the IIOP protocol: keeps the remote
// reference of the bean object itself (its RMI stub when it is exported).
package org.objectweb.jonas_ejb.svc;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

public class JHandleIIOP implements Handle {
    private final EJBObject ejbObject;

    public JHandleIIOP(EJBObject obj) {
        EJBObject ref = obj;
        try {
            ref = (EJBObject) RemoteObject.toStub((Remote) obj);
        } catch (NoSuchObjectException e) {
            // not exported: the object itself
        }
        ejbObject = ref;
    }

    public EJBObject getEJBObject() throws RemoteException {
        return ejbObject;
    }
}
