// Stand-in for the EJB container's (jonas_ejb) factory of one session bean.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

public interface JSessionFactory {
    /** A new session object: its switch gives its local and remote objects. */
    JSessionSwitch createEJB() throws RemoteException;
}
