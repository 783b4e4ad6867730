// Stand-in for the EJB container's (jonas_ejb) base of the generated entity handles
// (JOnAS*Handle): the serializable home handle and primary key that find the entity again.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

public abstract class JEntityHandle implements Handle {
    protected HomeHandle homehandle;
    /** The primary key; the generated subclass sets it. */
    protected Object pk;

    protected JEntityHandle(JEntityRemote remote) {
        try {
            homehandle = remote.getEJBHome().getHomeHandle();
        } catch (RemoteException e) {
            throw new EJBException("Cannot get the home handle", e);
        }
    }

    public Object getPK() {
        return pk;
    }
}
